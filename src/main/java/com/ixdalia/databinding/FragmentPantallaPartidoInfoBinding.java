/*
 * Holds typed references to the views of the fragment_pantalla_partido_info layout, so callers can
 * reach each one without looking it up by ID. Instances come only from the static factories.
 * inflate builds the view tree from the layout and can attach it to a parent, and bind wraps a
 * tree that already exists; every inflate call ends in bind. bind casts the root to LinearLayout
 * and resolves each other field by resource ID in a fixed order. It then either passes all the
 * views to the private constructor or throws a NullPointerException naming the first ID it could
 * not find. Every field is final and set once, so a binding always points at the same views it was
 * created with.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.like.LikeButton;
import com.ixdalia.R;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorVerticalView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FragmentPantallaPartidoInfoBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind fills it with the view passed in, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind passes the root itself here, so this field and rootView always refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout LMainPantallaPartido;

  @NonNull
  public final LinearLayout LayoutLeveled;

  @NonNull
  public final LinearLayout LayoutNombreMVP;

  @NonNull
  public final LinearLayout LayoutPromoFree;

  @NonNull
  public final LinearLayout LayoutRating;

  @NonNull
  public final TextView alphaLevelMax;

  @NonNull
  public final TextView alphaLevelMin;

  @NonNull
  public final Chip competitive;

  @NonNull
  public final ImageView copamvp;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView estrellaValorar;

  @NonNull
  public final CircleImageView fotomvp;

  @NonNull
  public final ImageView iconCourtType;

  @NonNull
  public final ImageView iconLeveled;

  /**
   * Filled from R.id.image_candado; the layout ID uses underscores while the field uses camelCase,
   * so a search in the layout XML must use the underscore form.
   */
  @NonNull
  public final ImageView imageCandado;

  /**
   * Filled from R.id.image_partido, so the field name and the layout ID differ in form.
   */
  @NonNull
  public final ImageView imagePartido;

  @NonNull
  public final ImageView imageSexo;

  @NonNull
  public final CircleImageView imgOrganizador;

  @NonNull
  public final LinearLayout layoutAlphaLevel;

  /**
   * Filled from R.id.layout_barra_ganador_mvp rather than an ID spelled like the field.
   */
  @NonNull
  public final LinearLayout layoutBarraGanadorMvp;

  @NonNull
  public final LinearLayout layoutCabeceraPartido;

  @NonNull
  public final LinearLayout layoutEventDelegate;

  @NonNull
  public final LinearLayout layoutHelpText;

  @NonNull
  public final LinearLayout layoutNivel;

  @NonNull
  public final LinearLayout layoutPistaPartido;

  /**
   * Filled from R.id.layout_valorar_organizador; renaming that ID in the layout changes the lookup
   * in bind too.
   */
  @NonNull
  public final LinearLayout layoutValorarOrganizador;

  /**
   * Filled from R.id.layout_votar_mvp.
   */
  @NonNull
  public final LinearLayout layoutVotarMvp;

  /**
   * A custom view class; the layout element under R.id.levelIndicator must be this class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LevelIndicatorVerticalView levelIndicator;

  @NonNull
  public final TextView leveledInfo;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView myHora;

  @NonNull
  public final TextView nameDelegate;

  @NonNull
  public final TextView nlikes;

  @NonNull
  public final LinearLayout partidos1;

  @NonNull
  public final TextView phoneDelegate;

  @NonNull
  public final CircleImageView picDelegate;

  @NonNull
  public final CircleImageView picOrganizer;

  @NonNull
  public final TextView promoFreeInfo;

  @NonNull
  public final TextView ratingInfo;

  @NonNull
  public final RatingBar ratingStars;

  /**
   * Filled from R.id.row_countdown.
   */
  @NonNull
  public final TextView rowCountdown;

  /**
   * Filled from R.id.save_calendar.
   */
  @NonNull
  public final ImageView saveCalendar;

  @NonNull
  public final ScrollView scrollViewPantallaPartido;

  /**
   * Filled from R.id.share_whatsapp.
   */
  @NonNull
  public final ImageView shareWhatsapp;

  /**
   * A SwipeRefreshLayout from AndroidX, found among the root's descendants like any other view
   * here.
   */
  @NonNull
  public final SwipeRefreshLayout swipePartidoInfo;

  @NonNull
  public final TextView tCampoPartido;

  @NonNull
  public final TextView tDeportePartido;

  @NonNull
  public final TextView tHelpText;

  @NonNull
  public final TextView tInscritos;

  @NonNull
  public final TextView tNombreMVP;

  @NonNull
  public final TextView tPistaPartido;

  @NonNull
  public final TextView tPrecio;

  @NonNull
  public final TextView tSectionOrganizer;

  @NonNull
  public final TextView tShowRules;

  @NonNull
  public final TextView tTituloPartido;

  @NonNull
  public final TextView tValorarOrganizador;

  @NonNull
  public final TextView tVotarMVP;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and many
   * share the type TextView, so a swapped pair would still compile but bind the wrong views.
   * Adding a view means changing the field, this parameter list, these assignments, the lookup in
   * bind and the constructor call together.
   */
  private FragmentPantallaPartidoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LMainPantallaPartido, @NonNull LinearLayout LayoutLeveled,
      @NonNull LinearLayout LayoutNombreMVP, @NonNull LinearLayout LayoutPromoFree,
      @NonNull LinearLayout LayoutRating, @NonNull TextView alphaLevelMax,
      @NonNull TextView alphaLevelMin, @NonNull Chip competitive, @NonNull ImageView copamvp,
      @NonNull TextView dayNum, @NonNull TextView dayText, @NonNull ImageView estrellaValorar,
      @NonNull CircleImageView fotomvp, @NonNull ImageView iconCourtType,
      @NonNull ImageView iconLeveled, @NonNull ImageView imageCandado,
      @NonNull ImageView imagePartido, @NonNull ImageView imageSexo,
      @NonNull CircleImageView imgOrganizador, @NonNull LinearLayout layoutAlphaLevel,
      @NonNull LinearLayout layoutBarraGanadorMvp, @NonNull LinearLayout layoutCabeceraPartido,
      @NonNull LinearLayout layoutEventDelegate, @NonNull LinearLayout layoutHelpText,
      @NonNull LinearLayout layoutNivel, @NonNull LinearLayout layoutPistaPartido,
      @NonNull LinearLayout layoutValorarOrganizador, @NonNull LinearLayout layoutVotarMvp,
      @NonNull LevelIndicatorVerticalView levelIndicator, @NonNull TextView leveledInfo,
      @NonNull LikeButton likeButton, @NonNull TextView month, @NonNull TextView myHora,
      @NonNull TextView nameDelegate, @NonNull TextView nlikes, @NonNull LinearLayout partidos1,
      @NonNull TextView phoneDelegate, @NonNull CircleImageView picDelegate,
      @NonNull CircleImageView picOrganizer, @NonNull TextView promoFreeInfo,
      @NonNull TextView ratingInfo, @NonNull RatingBar ratingStars,
      @NonNull TextView rowCountdown, @NonNull ImageView saveCalendar,
      @NonNull ScrollView scrollViewPantallaPartido, @NonNull ImageView shareWhatsapp,
      @NonNull SwipeRefreshLayout swipePartidoInfo, @NonNull TextView tCampoPartido,
      @NonNull TextView tDeportePartido, @NonNull TextView tHelpText,
      @NonNull TextView tInscritos, @NonNull TextView tNombreMVP,
      @NonNull TextView tPistaPartido, @NonNull TextView tPrecio,
      @NonNull TextView tSectionOrganizer, @NonNull TextView tShowRules,
      @NonNull TextView tTituloPartido, @NonNull TextView tValorarOrganizador,
      @NonNull TextView tVotarMVP) {
    // Receives the cast root from bind, the same object that is passed again as
    // LMainPantallaPartido on the next line.
    this.rootView = rootView;
    this.LMainPantallaPartido = LMainPantallaPartido;
    this.LayoutLeveled = LayoutLeveled;
    this.LayoutNombreMVP = LayoutNombreMVP;
    this.LayoutPromoFree = LayoutPromoFree;
    this.LayoutRating = LayoutRating;
    this.alphaLevelMax = alphaLevelMax;
    this.alphaLevelMin = alphaLevelMin;
    this.competitive = competitive;
    this.copamvp = copamvp;
    this.dayNum = dayNum;
    this.dayText = dayText;
    this.estrellaValorar = estrellaValorar;
    this.fotomvp = fotomvp;
    this.iconCourtType = iconCourtType;
    this.iconLeveled = iconLeveled;
    this.imageCandado = imageCandado;
    this.imagePartido = imagePartido;
    this.imageSexo = imageSexo;
    this.imgOrganizador = imgOrganizador;
    this.layoutAlphaLevel = layoutAlphaLevel;
    this.layoutBarraGanadorMvp = layoutBarraGanadorMvp;
    this.layoutCabeceraPartido = layoutCabeceraPartido;
    this.layoutEventDelegate = layoutEventDelegate;
    this.layoutHelpText = layoutHelpText;
    this.layoutNivel = layoutNivel;
    this.layoutPistaPartido = layoutPistaPartido;
    this.layoutValorarOrganizador = layoutValorarOrganizador;
    this.layoutVotarMvp = layoutVotarMvp;
    this.levelIndicator = levelIndicator;
    this.leveledInfo = leveledInfo;
    this.likeButton = likeButton;
    this.month = month;
    this.myHora = myHora;
    this.nameDelegate = nameDelegate;
    this.nlikes = nlikes;
    this.partidos1 = partidos1;
    this.phoneDelegate = phoneDelegate;
    this.picDelegate = picDelegate;
    this.picOrganizer = picOrganizer;
    this.promoFreeInfo = promoFreeInfo;
    this.ratingInfo = ratingInfo;
    this.ratingStars = ratingStars;
    this.rowCountdown = rowCountdown;
    this.saveCalendar = saveCalendar;
    this.scrollViewPantallaPartido = scrollViewPantallaPartido;
    this.shareWhatsapp = shareWhatsapp;
    this.swipePartidoInfo = swipePartidoInfo;
    this.tCampoPartido = tCampoPartido;
    this.tDeportePartido = tDeportePartido;
    this.tHelpText = tHelpText;
    this.tInscritos = tInscritos;
    this.tNombreMVP = tNombreMVP;
    this.tPistaPartido = tPistaPartido;
    this.tPrecio = tPrecio;
    this.tSectionOrganizer = tSectionOrganizer;
    this.tShowRules = tShowRules;
    this.tTituloPartido = tTituloPartido;
    this.tValorarOrganizador = tValorarOrganizador;
    this.tVotarMVP = tVotarMVP;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use the root's LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root element gets no LayoutParams from a parent during inflation;
   * the caller attaches the returned root later, if at all.
   */
  @NonNull
  public static FragmentPantallaPartidoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch in the three-argument overload
    // never runs on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPantallaPartidoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root
    // rather than the parent, which is what bind needs. A non-null parent is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pantalla_partido_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      // Attachment happens before binding, so if bind then throws, the inflated root stays added
      // to parent.
      parent.addView(root);
    }
    // Any absent required view surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPantallaPartidoInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // Declared outside the labeled block so that its value survives a break; on the error path it
    // always holds the ID of the lookup that just returned null.
    int id;
    // Labeled block: a break skips the remaining lookups and the return, and lands on the error
    // code after the block. Finishing every lookup reaches the return instead, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.LayoutLeveled;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view under this ID of another class causes a ClassCastException rather than a null. It
      // searches the root's descendants, not the root itself.
      LinearLayout LayoutLeveled = ViewBindings.findChildViewById(rootView, id);
      if (LayoutLeveled == null) {
        break missingId;
      }

      // Example: if LayoutLeveled is found but nothing carries R.id.LayoutNombreMVP, id holds that
      // ID when the break runs, and the thrown message names LayoutNombreMVP.
      id = R.id.LayoutNombreMVP;
      LinearLayout LayoutNombreMVP = ViewBindings.findChildViewById(rootView, id);
      if (LayoutNombreMVP == null) {
        break missingId;
      }

      id = R.id.LayoutPromoFree;
      LinearLayout LayoutPromoFree = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPromoFree == null) {
        break missingId;
      }

      id = R.id.LayoutRating;
      LinearLayout LayoutRating = ViewBindings.findChildViewById(rootView, id);
      if (LayoutRating == null) {
        break missingId;
      }

      id = R.id.alphaLevelMax;
      TextView alphaLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (alphaLevelMax == null) {
        break missingId;
      }

      id = R.id.alphaLevelMin;
      TextView alphaLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (alphaLevelMin == null) {
        break missingId;
      }

      id = R.id.competitive;
      // Chip is a Material Components widget; the layout element must be a Chip or a subclass for
      // this assignment to succeed.
      Chip competitive = ViewBindings.findChildViewById(rootView, id);
      if (competitive == null) {
        break missingId;
      }

      id = R.id.copamvp;
      ImageView copamvp = ViewBindings.findChildViewById(rootView, id);
      if (copamvp == null) {
        break missingId;
      }

      id = R.id.dayNum;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.estrellaValorar;
      ImageView estrellaValorar = ViewBindings.findChildViewById(rootView, id);
      if (estrellaValorar == null) {
        break missingId;
      }

      id = R.id.fotomvp;
      CircleImageView fotomvp = ViewBindings.findChildViewById(rootView, id);
      if (fotomvp == null) {
        break missingId;
      }

      id = R.id.iconCourtType;
      ImageView iconCourtType = ViewBindings.findChildViewById(rootView, id);
      if (iconCourtType == null) {
        break missingId;
      }

      id = R.id.iconLeveled;
      ImageView iconLeveled = ViewBindings.findChildViewById(rootView, id);
      if (iconLeveled == null) {
        break missingId;
      }

      // Lookups use the R.id constants, which keep the layout's underscore spelling even where the
      // local name is camelCase.
      id = R.id.image_candado;
      ImageView imageCandado = ViewBindings.findChildViewById(rootView, id);
      if (imageCandado == null) {
        break missingId;
      }

      id = R.id.image_partido;
      ImageView imagePartido = ViewBindings.findChildViewById(rootView, id);
      if (imagePartido == null) {
        break missingId;
      }

      id = R.id.imageSexo;
      ImageView imageSexo = ViewBindings.findChildViewById(rootView, id);
      if (imageSexo == null) {
        break missingId;
      }

      id = R.id.imgOrganizador;
      CircleImageView imgOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (imgOrganizador == null) {
        break missingId;
      }

      id = R.id.layoutAlphaLevel;
      LinearLayout layoutAlphaLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlphaLevel == null) {
        break missingId;
      }

      id = R.id.layout_barra_ganador_mvp;
      LinearLayout layoutBarraGanadorMvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarraGanadorMvp == null) {
        break missingId;
      }

      id = R.id.layoutCabeceraPartido;
      LinearLayout layoutCabeceraPartido = ViewBindings.findChildViewById(rootView, id);
      if (layoutCabeceraPartido == null) {
        break missingId;
      }

      id = R.id.layoutEventDelegate;
      LinearLayout layoutEventDelegate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDelegate == null) {
        break missingId;
      }

      id = R.id.layoutHelpText;
      LinearLayout layoutHelpText = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpText == null) {
        break missingId;
      }

      id = R.id.layoutNivel;
      LinearLayout layoutNivel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNivel == null) {
        break missingId;
      }

      id = R.id.layoutPistaPartido;
      LinearLayout layoutPistaPartido = ViewBindings.findChildViewById(rootView, id);
      if (layoutPistaPartido == null) {
        break missingId;
      }

      id = R.id.layout_valorar_organizador;
      LinearLayout layoutValorarOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (layoutValorarOrganizador == null) {
        break missingId;
      }

      id = R.id.layout_votar_mvp;
      LinearLayout layoutVotarMvp = ViewBindings.findChildViewById(rootView, id);
      if (layoutVotarMvp == null) {
        break missingId;
      }

      id = R.id.levelIndicator;
      // Same lookup as the others; the generic return type adapts to the custom view class on the
      // left.
      LevelIndicatorVerticalView levelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelIndicator == null) {
        break missingId;
      }

      id = R.id.leveledInfo;
      TextView leveledInfo = ViewBindings.findChildViewById(rootView, id);
      if (leveledInfo == null) {
        break missingId;
      }

      id = R.id.likeButton;
      // LikeButton comes from an external library; only its class must match, as with every
      // lookup.
      LikeButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.myHora;
      TextView myHora = ViewBindings.findChildViewById(rootView, id);
      if (myHora == null) {
        break missingId;
      }

      id = R.id.nameDelegate;
      TextView nameDelegate = ViewBindings.findChildViewById(rootView, id);
      if (nameDelegate == null) {
        break missingId;
      }

      id = R.id.nlikes;
      TextView nlikes = ViewBindings.findChildViewById(rootView, id);
      if (nlikes == null) {
        break missingId;
      }

      id = R.id.partidos1;
      LinearLayout partidos1 = ViewBindings.findChildViewById(rootView, id);
      if (partidos1 == null) {
        break missingId;
      }

      id = R.id.phoneDelegate;
      TextView phoneDelegate = ViewBindings.findChildViewById(rootView, id);
      if (phoneDelegate == null) {
        break missingId;
      }

      id = R.id.picDelegate;
      CircleImageView picDelegate = ViewBindings.findChildViewById(rootView, id);
      if (picDelegate == null) {
        break missingId;
      }

      id = R.id.picOrganizer;
      CircleImageView picOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (picOrganizer == null) {
        break missingId;
      }

      id = R.id.promoFreeInfo;
      TextView promoFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (promoFreeInfo == null) {
        break missingId;
      }

      id = R.id.ratingInfo;
      TextView ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      // The view under R.id.ratingStars must be a RatingBar for the assignment to succeed.
      RatingBar ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.row_countdown;
      TextView rowCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rowCountdown == null) {
        break missingId;
      }

      id = R.id.save_calendar;
      ImageView saveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (saveCalendar == null) {
        break missingId;
      }

      id = R.id.scrollViewPantallaPartido;
      ScrollView scrollViewPantallaPartido = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPantallaPartido == null) {
        break missingId;
      }

      id = R.id.share_whatsapp;
      ImageView shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = R.id.swipePartidoInfo;
      // A nested SwipeRefreshLayout is found like any other descendant; lookups do not stop at
      // container views.
      SwipeRefreshLayout swipePartidoInfo = ViewBindings.findChildViewById(rootView, id);
      if (swipePartidoInfo == null) {
        break missingId;
      }

      id = R.id.tCampoPartido;
      TextView tCampoPartido = ViewBindings.findChildViewById(rootView, id);
      if (tCampoPartido == null) {
        break missingId;
      }

      id = R.id.tDeportePartido;
      TextView tDeportePartido = ViewBindings.findChildViewById(rootView, id);
      if (tDeportePartido == null) {
        break missingId;
      }

      id = R.id.tHelpText;
      TextView tHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tHelpText == null) {
        break missingId;
      }

      id = R.id.tInscritos;
      TextView tInscritos = ViewBindings.findChildViewById(rootView, id);
      if (tInscritos == null) {
        break missingId;
      }

      id = R.id.tNombreMVP;
      TextView tNombreMVP = ViewBindings.findChildViewById(rootView, id);
      if (tNombreMVP == null) {
        break missingId;
      }

      id = R.id.tPistaPartido;
      TextView tPistaPartido = ViewBindings.findChildViewById(rootView, id);
      if (tPistaPartido == null) {
        break missingId;
      }

      id = R.id.tPrecio;
      TextView tPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tPrecio == null) {
        break missingId;
      }

      id = R.id.tSectionOrganizer;
      TextView tSectionOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tSectionOrganizer == null) {
        break missingId;
      }

      id = R.id.tShowRules;
      TextView tShowRules = ViewBindings.findChildViewById(rootView, id);
      if (tShowRules == null) {
        break missingId;
      }

      id = R.id.tTituloPartido;
      TextView tTituloPartido = ViewBindings.findChildViewById(rootView, id);
      if (tTituloPartido == null) {
        break missingId;
      }

      id = R.id.tValorarOrganizador;
      TextView tValorarOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (tValorarOrganizador == null) {
        break missingId;
      }

      id = R.id.tVotarMVP;
      // Last lookup in the sequence; a new required view would be added after it, before the
      // return, so a failing check still reports its own ID.
      TextView tVotarMVP = ViewBindings.findChildViewById(rootView, id);
      if (tVotarMVP == null) {
        break missingId;
      }

      // The root is passed twice: the cast copy becomes rootView and rootView_ becomes
      // LMainPantallaPartido, both the same object. The remaining arguments must follow the
      // constructor's parameter order exactly, since positions are what pair each view with its
      // field.
      return new FragmentPantallaPartidoInfoBinding((LinearLayout) rootView, rootView_,
          LayoutLeveled, LayoutNombreMVP, LayoutPromoFree, LayoutRating, alphaLevelMax, alphaLevelMin,
          competitive, copamvp, dayNum, dayText, estrellaValorar, fotomvp, iconCourtType, iconLeveled,
          imageCandado, imagePartido, imageSexo, imgOrganizador, layoutAlphaLevel,
          layoutBarraGanadorMvp, layoutCabeceraPartido, layoutEventDelegate, layoutHelpText,
          layoutNivel, layoutPistaPartido, layoutValorarOrganizador, layoutVotarMvp, levelIndicator,
          leveledInfo, likeButton, month, myHora, nameDelegate, nlikes, partidos1, phoneDelegate,
          picDelegate, picOrganizer, promoFreeInfo, ratingInfo, ratingStars, rowCountdown, saveCalendar,
          scrollViewPantallaPartido, shareWhatsapp, swipePartidoInfo, tCampoPartido, tDeportePartido,
          tHelpText, tInscritos, tNombreMVP, tPistaPartido, tPrecio, tSectionOrganizer, tShowRules,
          tTituloPartido, tValorarOrganizador, tVotarMVP);
    }
    // Reached only through a break, so id is the first absent ID in lookup order. getResourceName
    // returns the form package:type/entry, such as a name ending in id/LayoutNombreMVP. This
    // String local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view; views after it in the lookup order are never checked, so
    // several absent IDs surface one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
