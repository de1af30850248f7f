/*
 * Gives typed, non-null access to the views of the fragment_perfil_jugador layout, whose root is a
 * ConstraintLayout. A caller can inflate the layout through either inflate method, both of which
 * end in bind, or pass an existing root view straight to bind. bind looks up 41 child views by id,
 * one after another, and builds the object only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Once built, the object only hands
 * back the references it was given and holds no other state.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set only by the private constructor, and only bind calls that
 * constructor, so each instance reflects one successful lookup over a single view tree.
 */
public final class FragmentPerfilJugadorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from a lookup that bind has already checked against null,
   * so code holding a binding can use these views without null checks of its own.
   */
  @NonNull
  public final LinearLayout LayoutAmigos;

  @NonNull
  public final LinearLayout LayoutBookings;

  @NonNull
  public final LinearLayout LayoutDeportes;

  @NonNull
  public final LinearLayout LayoutEvolution;

  @NonNull
  public final LinearLayout LayoutInvitarAmigos;

  @NonNull
  public final LinearLayout LayoutMensajes;

  @NonNull
  public final LinearLayout LayoutPrefHorarias;

  /**
   * Declared as MaterialButton, so the view under this id must be a MaterialButton or a subclass,
   * or bind fails with a ClassCastException; bSalirPerfil, by contrast, only needs to be an
   * ImageView.
   */
  @NonNull
  public final MaterialButton bFormularioPadel;

  @NonNull
  public final MaterialButton bRecargar;

  @NonNull
  public final ImageView bSalirPerfil;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ConstraintLayout expandedImageLayout;

  /**
   * Filled from the layout id image_view, not imageView, so a search of the layout for this
   * field's name finds nothing.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout layoutAmonestaciones;

  @NonNull
  public final LinearLayout layoutMonedero;

  @NonNull
  public final ViewPager2 pagerInfoSports;

  @NonNull
  public final ImageView profileBkg;

  @NonNull
  public final ConstraintLayout profileHeader;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipePerfilJugador;

  @NonNull
  public final TextView tAmigos;

  @NonNull
  public final TextView tAmigosNuevos;

  @NonNull
  public final TextView tAsistencia;

  @NonNull
  public final TextView tBookings;

  @NonNull
  public final TextView tDondeJuega;

  @NonNull
  public final TextView tEvolution;

  @NonNull
  public final TextView tJugadosLabel;

  @NonNull
  public final TextView tJugadosNum;

  @NonNull
  public final TextView tMensajes;

  @NonNull
  public final TextView tMensajesNuevos;

  @NonNull
  public final TextView tMvpLabel;

  @NonNull
  public final TextView tMvpNum;

  @NonNull
  public final TextView tNombre;

  @NonNull
  public final TextView tOrganizadosLabel;

  @NonNull
  public final TextView tOrganizadosNum;

  @NonNull
  public final TextView tPrefHorarias;

  @NonNull
  public final TextView tRedCards;

  @NonNull
  public final TextView tSaldo;

  @NonNull
  public final TextView tYellowCards;

  /**
   * Looked up independently of pagerInfoSports; nothing in this class links the tabs to the pager,
   * so any such linking is left to the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabLayoutInfoSports;

  @NonNull
  public final TextView tdeportesquepracticas;

  /**
   * Only assigns and performs no checks, so the non-null guarantee comes entirely from bind. The
   * argument order must match the new expression in bind exactly: many parameters share the type
   * TextView or LinearLayout, so a swapped pair would still compile but bind the wrong views.
   */
  private FragmentPerfilJugadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LayoutAmigos, @NonNull LinearLayout LayoutBookings,
      @NonNull LinearLayout LayoutDeportes, @NonNull LinearLayout LayoutEvolution,
      @NonNull LinearLayout LayoutInvitarAmigos, @NonNull LinearLayout LayoutMensajes,
      @NonNull LinearLayout LayoutPrefHorarias, @NonNull MaterialButton bFormularioPadel,
      @NonNull MaterialButton bRecargar, @NonNull ImageView bSalirPerfil,
      @NonNull ImageView expandedImage, @NonNull ConstraintLayout expandedImageLayout,
      @NonNull CircleImageView imageView, @NonNull LinearLayout layoutAmonestaciones,
      @NonNull LinearLayout layoutMonedero, @NonNull ViewPager2 pagerInfoSports,
      @NonNull ImageView profileBkg, @NonNull ConstraintLayout profileHeader,
      @NonNull ProgressBar progressbar, @NonNull SwipeRefreshLayout swipePerfilJugador,
      @NonNull TextView tAmigos, @NonNull TextView tAmigosNuevos, @NonNull TextView tAsistencia,
      @NonNull TextView tBookings, @NonNull TextView tDondeJuega, @NonNull TextView tEvolution,
      @NonNull TextView tJugadosLabel, @NonNull TextView tJugadosNum, @NonNull TextView tMensajes,
      @NonNull TextView tMensajesNuevos, @NonNull TextView tMvpLabel, @NonNull TextView tMvpNum,
      @NonNull TextView tNombre, @NonNull TextView tOrganizadosLabel,
      @NonNull TextView tOrganizadosNum, @NonNull TextView tPrefHorarias,
      @NonNull TextView tRedCards, @NonNull TextView tSaldo, @NonNull TextView tYellowCards,
      @NonNull TabLayout tabLayoutInfoSports, @NonNull TextView tdeportesquepracticas) {
    this.rootView = rootView;
    this.LayoutAmigos = LayoutAmigos;
    this.LayoutBookings = LayoutBookings;
    this.LayoutDeportes = LayoutDeportes;
    this.LayoutEvolution = LayoutEvolution;
    this.LayoutInvitarAmigos = LayoutInvitarAmigos;
    this.LayoutMensajes = LayoutMensajes;
    this.LayoutPrefHorarias = LayoutPrefHorarias;
    this.bFormularioPadel = bFormularioPadel;
    this.bRecargar = bRecargar;
    this.bSalirPerfil = bSalirPerfil;
    this.expandedImage = expandedImage;
    this.expandedImageLayout = expandedImageLayout;
    this.imageView = imageView;
    this.layoutAmonestaciones = layoutAmonestaciones;
    this.layoutMonedero = layoutMonedero;
    this.pagerInfoSports = pagerInfoSports;
    this.profileBkg = profileBkg;
    this.profileHeader = profileHeader;
    this.progressbar = progressbar;
    this.swipePerfilJugador = swipePerfilJugador;
    this.tAmigos = tAmigos;
    this.tAmigosNuevos = tAmigosNuevos;
    this.tAsistencia = tAsistencia;
    this.tBookings = tBookings;
    this.tDondeJuega = tDondeJuega;
    this.tEvolution = tEvolution;
    this.tJugadosLabel = tJugadosLabel;
    this.tJugadosNum = tJugadosNum;
    this.tMensajes = tMensajes;
    this.tMensajesNuevos = tMensajesNuevos;
    this.tMvpLabel = tMvpLabel;
    this.tMvpNum = tMvpNum;
    this.tNombre = tNombre;
    this.tOrganizadosLabel = tOrganizadosLabel;
    this.tOrganizadosNum = tOrganizadosNum;
    this.tPrefHorarias = tPrefHorarias;
    this.tRedCards = tRedCards;
    this.tSaldo = tSaldo;
    this.tYellowCards = tYellowCards;
    this.tabLayoutInfoSports = tabLayoutInfoSports;
    this.tdeportesquepracticas = tdeportesquepracticas;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout, so callers that
   * need the layout type can skip a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout params are not built against any parent.
   */
  @NonNull
  public static FragmentPerfilJugadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so it can build the root's layout params; the
   * root is added to parent afterwards, and only when attachToParent is true. Passing true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentPerfilJugadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's own root rather than the
    // parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.fragment_perfil_jugador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. If every lookup passes but the root is not a
   * ConstraintLayout, the cast in the final constructor call throws a ClassCastException.
   */
  @NonNull
  public static FragmentPerfilJugadorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // This block cannot finish normally, because its last statement returns, so the code after it
    // runs only when a lookup has broken out.
    missingId: {
      id = R.id.LayoutAmigos;
      // findChildViewById returns null when no view with this id is found under rootView. If a
      // view with the id exists but is not a LinearLayout, the assignment throws a
      // ClassCastException instead of reaching the null check; the same two rules hold for each
      // lookup below.
      LinearLayout LayoutAmigos = ViewBindings.findChildViewById(rootView, id);
      if (LayoutAmigos == null) {
        break missingId;
      }

      id = R.id.LayoutBookings;
      LinearLayout LayoutBookings = ViewBindings.findChildViewById(rootView, id);
      if (LayoutBookings == null) {
        break missingId;
      }

      id = R.id.LayoutDeportes;
      LinearLayout LayoutDeportes = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDeportes == null) {
        break missingId;
      }

      id = R.id.LayoutEvolution;
      LinearLayout LayoutEvolution = ViewBindings.findChildViewById(rootView, id);
      if (LayoutEvolution == null) {
        break missingId;
      }

      id = R.id.LayoutInvitarAmigos;
      LinearLayout LayoutInvitarAmigos = ViewBindings.findChildViewById(rootView, id);
      if (LayoutInvitarAmigos == null) {
        break missingId;
      }

      id = R.id.LayoutMensajes;
      LinearLayout LayoutMensajes = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMensajes == null) {
        break missingId;
      }

      id = R.id.LayoutPrefHorarias;
      LinearLayout LayoutPrefHorarias = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPrefHorarias == null) {
        break missingId;
      }

      id = R.id.bFormularioPadel;
      MaterialButton bFormularioPadel = ViewBindings.findChildViewById(rootView, id);
      if (bFormularioPadel == null) {
        break missingId;
      }

      id = R.id.bRecargar;
      MaterialButton bRecargar = ViewBindings.findChildViewById(rootView, id);
      if (bRecargar == null) {
        break missingId;
      }

      id = R.id.bSalirPerfil;
      ImageView bSalirPerfil = ViewBindings.findChildViewById(rootView, id);
      if (bSalirPerfil == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.expandedImageLayout;
      ConstraintLayout expandedImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedImageLayout == null) {
        break missingId;
      }

      // The id here is image_view, so when this view is absent the exception names image_view
      // rather than the field name imageView.
      id = R.id.image_view;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutAmonestaciones;
      LinearLayout layoutAmonestaciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmonestaciones == null) {
        break missingId;
      }

      id = R.id.layoutMonedero;
      LinearLayout layoutMonedero = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonedero == null) {
        break missingId;
      }

      id = R.id.pagerInfoSports;
      ViewPager2 pagerInfoSports = ViewBindings.findChildViewById(rootView, id);
      if (pagerInfoSports == null) {
        break missingId;
      }

      id = R.id.profileBkg;
      ImageView profileBkg = ViewBindings.findChildViewById(rootView, id);
      if (profileBkg == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      ConstraintLayout profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipePerfilJugador;
      SwipeRefreshLayout swipePerfilJugador = ViewBindings.findChildViewById(rootView, id);
      if (swipePerfilJugador == null) {
        break missingId;
      }

      id = R.id.tAmigos;
      TextView tAmigos = ViewBindings.findChildViewById(rootView, id);
      if (tAmigos == null) {
        break missingId;
      }

      id = R.id.tAmigosNuevos;
      TextView tAmigosNuevos = ViewBindings.findChildViewById(rootView, id);
      if (tAmigosNuevos == null) {
        break missingId;
      }

      id = R.id.tAsistencia;
      TextView tAsistencia = ViewBindings.findChildViewById(rootView, id);
      if (tAsistencia == null) {
        break missingId;
      }

      id = R.id.tBookings;
      TextView tBookings = ViewBindings.findChildViewById(rootView, id);
      if (tBookings == null) {
        break missingId;
      }

      id = R.id.tDondeJuega;
      TextView tDondeJuega = ViewBindings.findChildViewById(rootView, id);
      if (tDondeJuega == null) {
        break missingId;
      }

      id = R.id.tEvolution;
      TextView tEvolution = ViewBindings.findChildViewById(rootView, id);
      if (tEvolution == null) {
        break missingId;
      }

      id = R.id.tJugadosLabel;
      TextView tJugadosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tJugadosLabel == null) {
        break missingId;
      }

      id = R.id.tJugadosNum;
      TextView tJugadosNum = ViewBindings.findChildViewById(rootView, id);
      if (tJugadosNum == null) {
        break missingId;
      }

      id = R.id.tMensajes;
      TextView tMensajes = ViewBindings.findChildViewById(rootView, id);
      if (tMensajes == null) {
        break missingId;
      }

      id = R.id.tMensajesNuevos;
      TextView tMensajesNuevos = ViewBindings.findChildViewById(rootView, id);
      if (tMensajesNuevos == null) {
        break missingId;
      }

      id = R.id.tMvpLabel;
      TextView tMvpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tMvpLabel == null) {
        break missingId;
      }

      id = R.id.tMvpNum;
      TextView tMvpNum = ViewBindings.findChildViewById(rootView, id);
      if (tMvpNum == null) {
        break missingId;
      }

      id = R.id.tNombre;
      TextView tNombre = ViewBindings.findChildViewById(rootView, id);
      if (tNombre == null) {
        break missingId;
      }

      id = R.id.tOrganizadosLabel;
      TextView tOrganizadosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tOrganizadosLabel == null) {
        break missingId;
      }

      id = R.id.tOrganizadosNum;
      TextView tOrganizadosNum = ViewBindings.findChildViewById(rootView, id);
      if (tOrganizadosNum == null) {
        break missingId;
      }

      id = R.id.tPrefHorarias;
      TextView tPrefHorarias = ViewBindings.findChildViewById(rootView, id);
      if (tPrefHorarias == null) {
        break missingId;
      }

      id = R.id.tRedCards;
      TextView tRedCards = ViewBindings.findChildViewById(rootView, id);
      if (tRedCards == null) {
        break missingId;
      }

      id = R.id.tSaldo;
      TextView tSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tSaldo == null) {
        break missingId;
      }

      id = R.id.tYellowCards;
      TextView tYellowCards = ViewBindings.findChildViewById(rootView, id);
      if (tYellowCards == null) {
        break missingId;
      }

      id = R.id.tabLayoutInfoSports;
      TabLayout tabLayoutInfoSports = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutInfoSports == null) {
        break missingId;
      }

      // This is the last of the lookups, so if only this view is absent, all 40 earlier lookups
      // have already run before the method throws.
      id = R.id.tdeportesquepracticas;
      TextView tdeportesquepracticas = ViewBindings.findChildViewById(rootView, id);
      if (tdeportesquepracticas == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null, which matches the
      // constructor's @NonNull parameters. The cast of rootView also happens only here, after all
      // lookups.
      return new FragmentPerfilJugadorBinding((ConstraintLayout) rootView, LayoutAmigos,
          LayoutBookings, LayoutDeportes, LayoutEvolution, LayoutInvitarAmigos, LayoutMensajes,
          LayoutPrefHorarias, bFormularioPadel, bRecargar, bSalirPerfil, expandedImage,
          expandedImageLayout, imageView, layoutAmonestaciones, layoutMonedero, pagerInfoSports,
          profileBkg, profileHeader, progressbar, swipePerfilJugador, tAmigos, tAmigosNuevos,
          tAsistencia, tBookings, tDondeJuega, tEvolution, tJugadosLabel, tJugadosNum, tMensajes,
          tMensajesNuevos, tMvpLabel, tMvpNum, tNombre, tOrganizadosLabel, tOrganizadosNum,
          tPrefHorarias, tRedCards, tSaldo, tYellowCards, tabLayoutInfoSports, tdeportesquepracticas);
    }
    // Only the first missing id in lookup order is reported. For example, if both tSaldo and
    // tNombre are absent, the message names tNombre, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so neither bind nor inflate ever yields
    // null for a layout that lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
