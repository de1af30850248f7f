/*
 * Gives the player-profile screen typed access to the views of R.layout.infojugador, whose root
 * must be a LinearLayout. Either inflate overload builds the view tree and passes its root to
 * bind, or a caller that already has the tree calls bind directly. bind looks up all 31 child
 * views by id in a fixed order and calls the private constructor only when every lookup succeeded.
 * The first id not found stops the search and raises a NullPointerException naming that id.
 * getRoot hands back the top-level LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and non-null once construction finishes, so callers can read any of
 * them with no null check.
 */
public final class InfojugadorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name mirrors the layout id R.id.LayoutEvolution exactly.
   */
  @NonNull
  public final MaterialCardView LayoutEvolution;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bDejarSeguir;

  @NonNull
  public final MaterialButton bEnviarMensaje;

  @NonNull
  public final MaterialButton bEnviarPeticionAmistad;

  @NonNull
  public final MaterialButton bSeguir;

  @NonNull
  public final ImageView banPlayer;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final ConstraintLayout expandedImageLayout;

  /**
   * Bound from R.id.image_view, so the underscore id appears here as camel-case imageView.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout layoutAmonestaciones;

  @NonNull
  public final ViewPager2 pagerInfoSports;

  @NonNull
  public final ImageView profileBkg;

  @NonNull
  public final ConstraintLayout profileHeader;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ProgressBar progressbarBotones;

  @NonNull
  public final TextView tAsistencia;

  @NonNull
  public final TextView tDondeJuega;

  /**
   * Typed as MaterialButton even though its prefix matches the TextView fields, so button APIs
   * such as icons and click listeners apply to it.
   */
  @NonNull
  public final MaterialButton tEliminarAmigo;

  @NonNull
  public final TextView tEvolution;

  @NonNull
  public final TextView tJugadosLabel;

  @NonNull
  public final TextView tJugadosNum;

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
  public final TextView tRedCards;

  /**
   * Also a MaterialButton despite the text-style prefix.
   */
  @NonNull
  public final MaterialButton tUnbanPlayer;

  @NonNull
  public final TextView tYellowCards;

  @NonNull
  public final TabLayout tabLayoutInfoSports;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view it passes in.
   */
  private InfojugadorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView LayoutEvolution, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bDejarSeguir, @NonNull MaterialButton bEnviarMensaje,
      @NonNull MaterialButton bEnviarPeticionAmistad, @NonNull MaterialButton bSeguir,
      @NonNull ImageView banPlayer, @NonNull ImageView expandedImage,
      @NonNull ConstraintLayout expandedImageLayout, @NonNull CircleImageView imageView,
      @NonNull LinearLayout layoutAmonestaciones, @NonNull ViewPager2 pagerInfoSports,
      @NonNull ImageView profileBkg, @NonNull ConstraintLayout profileHeader,
      @NonNull ProgressBar progressbar, @NonNull ProgressBar progressbarBotones,
      @NonNull TextView tAsistencia, @NonNull TextView tDondeJuega,
      @NonNull MaterialButton tEliminarAmigo, @NonNull TextView tEvolution,
      @NonNull TextView tJugadosLabel, @NonNull TextView tJugadosNum, @NonNull TextView tMvpLabel,
      @NonNull TextView tMvpNum, @NonNull TextView tNombre, @NonNull TextView tOrganizadosLabel,
      @NonNull TextView tOrganizadosNum, @NonNull TextView tRedCards,
      @NonNull MaterialButton tUnbanPlayer, @NonNull TextView tYellowCards,
      @NonNull TabLayout tabLayoutInfoSports) {
    this.rootView = rootView;
    this.LayoutEvolution = LayoutEvolution;
    this.bAtras = bAtras;
    this.bDejarSeguir = bDejarSeguir;
    this.bEnviarMensaje = bEnviarMensaje;
    this.bEnviarPeticionAmistad = bEnviarPeticionAmistad;
    this.bSeguir = bSeguir;
    this.banPlayer = banPlayer;
    this.expandedImage = expandedImage;
    this.expandedImageLayout = expandedImageLayout;
    this.imageView = imageView;
    this.layoutAmonestaciones = layoutAmonestaciones;
    this.pagerInfoSports = pagerInfoSports;
    this.profileBkg = profileBkg;
    this.profileHeader = profileHeader;
    this.progressbar = progressbar;
    this.progressbarBotones = progressbarBotones;
    this.tAsistencia = tAsistencia;
    this.tDondeJuega = tDondeJuega;
    this.tEliminarAmigo = tEliminarAmigo;
    this.tEvolution = tEvolution;
    this.tJugadosLabel = tJugadosLabel;
    this.tJugadosNum = tJugadosNum;
    this.tMvpLabel = tMvpLabel;
    this.tMvpNum = tMvpNum;
    this.tNombre = tNombre;
    this.tOrganizadosLabel = tOrganizadosLabel;
    this.tOrganizadosNum = tOrganizadosNum;
    this.tRedCards = tRedCards;
    this.tUnbanPlayer = tUnbanPlayer;
    this.tYellowCards = tYellowCards;
    this.tabLayoutInfoSports = tabLayoutInfoSports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfojugadorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; without a parent the inflated root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfojugadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent without
    // adding the view yet; adding happens only below, on request.
    View root = inflater.inflate(R.layout.infojugador, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfojugadorBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding exactly the view
    // that was absent; later ids are never checked.
    missingId: {
      id = R.id.LayoutEvolution;
      // findChildViewById searches beneath rootView and returns null when nothing there carries
      // this id.
      MaterialCardView LayoutEvolution = ViewBindings.findChildViewById(rootView, id);
      if (LayoutEvolution == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bDejarSeguir;
      MaterialButton bDejarSeguir = ViewBindings.findChildViewById(rootView, id);
      if (bDejarSeguir == null) {
        break missingId;
      }

      id = R.id.bEnviarMensaje;
      MaterialButton bEnviarMensaje = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarMensaje == null) {
        break missingId;
      }

      id = R.id.bEnviarPeticionAmistad;
      MaterialButton bEnviarPeticionAmistad = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarPeticionAmistad == null) {
        break missingId;
      }

      id = R.id.bSeguir;
      MaterialButton bSeguir = ViewBindings.findChildViewById(rootView, id);
      if (bSeguir == null) {
        break missingId;
      }

      id = R.id.banPlayer;
      ImageView banPlayer = ViewBindings.findChildViewById(rootView, id);
      if (banPlayer == null) {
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

      // The resource id keeps its underscore form, image_view, while the local and field use
      // imageView.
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

      id = R.id.progressbarBotones;
      ProgressBar progressbarBotones = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBotones == null) {
        break missingId;
      }

      id = R.id.tAsistencia;
      TextView tAsistencia = ViewBindings.findChildViewById(rootView, id);
      if (tAsistencia == null) {
        break missingId;
      }

      id = R.id.tDondeJuega;
      TextView tDondeJuega = ViewBindings.findChildViewById(rootView, id);
      if (tDondeJuega == null) {
        break missingId;
      }

      id = R.id.tEliminarAmigo;
      MaterialButton tEliminarAmigo = ViewBindings.findChildViewById(rootView, id);
      if (tEliminarAmigo == null) {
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

      id = R.id.tRedCards;
      TextView tRedCards = ViewBindings.findChildViewById(rootView, id);
      if (tRedCards == null) {
        break missingId;
      }

      id = R.id.tUnbanPlayer;
      MaterialButton tUnbanPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tUnbanPlayer == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even though
      // all children were found.
      return new InfojugadorBinding((LinearLayout) rootView, LayoutEvolution, bAtras, bDejarSeguir,
          bEnviarMensaje, bEnviarPeticionAmistad, bSeguir, banPlayer, expandedImage,
          expandedImageLayout, imageView, layoutAmonestaciones, pagerInfoSports, profileBkg,
          profileHeader, progressbar, progressbarBotones, tAsistencia, tDondeJuega, tEliminarAmigo,
          tEvolution, tJugadosLabel, tJugadosNum, tMvpLabel, tMvpNum, tNombre, tOrganizadosLabel,
          tOrganizadosNum, tRedCards, tUnbanPlayer, tYellowCards, tabLayoutInfoSports);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name in
    // package:id/entry form; for instance, if bAtras were absent the message would end with the
    // name of R.id.bAtras.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so callers do not have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
