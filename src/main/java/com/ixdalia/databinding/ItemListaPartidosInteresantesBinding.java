/*
 * Gives typed access to the views of the item_lista_partidos_interesantes layout: its
 * RelativeLayout root plus thirty-two descendants found by id, among them Material chips, a
 * ChipGroup, a LikeButton, a CircleImageView and a LevelIndicatorVerticalView. Both inflate
 * overloads build the tree and hand it to bind, which resolves the descendants one by one in the
 * same order as the fields and casts each to its declared type. The first missing id ends the
 * search and raises a NullPointerException carrying that id's resource name. Only a complete set
 * reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.like.LikeButton;
import com.ixdalia.R;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorVerticalView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListaPartidosInteresantesBinding implements ViewBinding {
  /**
   * Root of the inflated row; bind casts the given view to RelativeLayout, so a root of another
   * class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alphaLevelMax;

  @NonNull
  public final TextView alphaLevelMin;

  @NonNull
  public final ImageView arrowForward;

  @NonNull
  public final Chip competitive;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout headerEndInfo;

  @NonNull
  public final TextView horaGrande;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imagenGrande;

  @NonNull
  public final CircleImageView imgOrganizador;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ConstraintLayout infoFooter;

  @NonNull
  public final ConstraintLayout infoHeader;

  @NonNull
  public final ChipGroup infoTags;

  @NonNull
  public final LikeButton interestedButton;

  @NonNull
  public final LinearLayout layoutAlphaLevel;

  /**
   * Not looked up: bind stores the root itself here, so layoutGeneral and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutHora;

  @NonNull
  public final ConstraintLayout layoutInfoPartido;

  @NonNull
  public final LinearLayout layoutNivel;

  @NonNull
  public final LevelIndicatorVerticalView levelIndicator;

  @NonNull
  public final ImageView lugarIcon;

  @NonNull
  public final TextView lugarText;

  @NonNull
  public final TextView nombreOrganizador;

  @NonNull
  public final Chip pareja;

  @NonNull
  public final Chip premios;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rowCountdown;

  @NonNull
  public final TextView rowDeporte;

  @NonNull
  public final TextView rowInscritos;

  @NonNull
  public final Chip sexo;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; its arguments follow the field order,
   * and layoutGeneral receives the same object as rootView.
   */
  private ItemListaPartidosInteresantesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alphaLevelMax, @NonNull TextView alphaLevelMin,
      @NonNull ImageView arrowForward, @NonNull Chip competitive, @NonNull TextView dayText,
      @NonNull TextView duration, @NonNull LinearLayout headerEndInfo, @NonNull TextView horaGrande,
      @NonNull ImageView icon, @NonNull ImageView imagenGrande,
      @NonNull CircleImageView imgOrganizador, @NonNull ConstraintLayout info,
      @NonNull ConstraintLayout infoFooter, @NonNull ConstraintLayout infoHeader,
      @NonNull ChipGroup infoTags, @NonNull LikeButton interestedButton,
      @NonNull LinearLayout layoutAlphaLevel, @NonNull RelativeLayout layoutGeneral,
      @NonNull LinearLayout layoutHora, @NonNull ConstraintLayout layoutInfoPartido,
      @NonNull LinearLayout layoutNivel, @NonNull LevelIndicatorVerticalView levelIndicator,
      @NonNull ImageView lugarIcon, @NonNull TextView lugarText,
      @NonNull TextView nombreOrganizador, @NonNull Chip pareja, @NonNull Chip premios,
      @NonNull TextView price, @NonNull TextView rowCountdown, @NonNull TextView rowDeporte,
      @NonNull TextView rowInscritos, @NonNull Chip sexo, @NonNull TextView title) {
    this.rootView = rootView;
    this.alphaLevelMax = alphaLevelMax;
    this.alphaLevelMin = alphaLevelMin;
    this.arrowForward = arrowForward;
    this.competitive = competitive;
    this.dayText = dayText;
    this.duration = duration;
    this.headerEndInfo = headerEndInfo;
    this.horaGrande = horaGrande;
    this.icon = icon;
    this.imagenGrande = imagenGrande;
    this.imgOrganizador = imgOrganizador;
    this.info = info;
    this.infoFooter = infoFooter;
    this.infoHeader = infoHeader;
    this.infoTags = infoTags;
    this.interestedButton = interestedButton;
    this.layoutAlphaLevel = layoutAlphaLevel;
    this.layoutGeneral = layoutGeneral;
    this.layoutHora = layoutHora;
    this.layoutInfoPartido = layoutInfoPartido;
    this.layoutNivel = layoutNivel;
    this.levelIndicator = levelIndicator;
    this.lugarIcon = lugarIcon;
    this.lugarText = lugarText;
    this.nombreOrganizador = nombreOrganizador;
    this.pareja = pareja;
    this.premios = premios;
    this.price = price;
    this.rowCountdown = rowCountdown;
    this.rowDeporte = rowDeporte;
    this.rowInscritos = rowInscritos;
    this.sexo = sexo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, narrowing the ViewBinding return type, so
    // callers can use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemListaPartidosInteresantesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row: with a null parent the inflater cannot create parent layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaPartidosInteresantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params made for parent without adding
    // it; addView below adds it only on request, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_lista_partidos_interesantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaPartidosInteresantesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.alphaLevelMax;
      // ViewBindings.findChildViewById is generic, so its result is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than reaching the null check.
      TextView alphaLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (alphaLevelMax == null) {
        break missingId;
      }

      // alphaLevelMax is checked before alphaLevelMin, so with both missing only alphaLevelMax is
      // named in the message.
      id = R.id.alphaLevelMin;
      TextView alphaLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (alphaLevelMin == null) {
        break missingId;
      }

      id = R.id.arrowForward;
      ImageView arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.competitive;
      // A lookup such as this one returns the chip even when it is hidden; bind checks presence in
      // the tree only, not visibility.
      Chip competitive = ViewBindings.findChildViewById(rootView, id);
      if (competitive == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.headerEndInfo;
      LinearLayout headerEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerEndInfo == null) {
        break missingId;
      }

      id = R.id.horaGrande;
      TextView horaGrande = ViewBindings.findChildViewById(rootView, id);
      if (horaGrande == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imagenGrande;
      ImageView imagenGrande = ViewBindings.findChildViewById(rootView, id);
      if (imagenGrande == null) {
        break missingId;
      }

      id = R.id.imgOrganizador;
      CircleImageView imgOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (imgOrganizador == null) {
        break missingId;
      }

      id = R.id.info;
      // The three ConstraintLayouts info, infoFooter and infoHeader are looked up separately; if
      // infoFooter is absent, id equals R.id.infoFooter at the break and infoHeader is never
      // searched.
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoFooter;
      ConstraintLayout infoFooter = ViewBindings.findChildViewById(rootView, id);
      if (infoFooter == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      ConstraintLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.infoTags;
      ChipGroup infoTags = ViewBindings.findChildViewById(rootView, id);
      if (infoTags == null) {
        break missingId;
      }

      id = R.id.interestedButton;
      // LikeButton comes from the com.like package; bind finds and casts it like any other view.
      LikeButton interestedButton = ViewBindings.findChildViewById(rootView, id);
      if (interestedButton == null) {
        break missingId;
      }

      id = R.id.layoutAlphaLevel;
      LinearLayout layoutAlphaLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlphaLevel == null) {
        break missingId;
      }

      // The root is taken as is, with no id assignment, so id still holds R.id.layoutAlphaLevel
      // here; a root that is not a RelativeLayout throws ClassCastException before layoutHora is
      // checked.
      RelativeLayout layoutGeneral = (RelativeLayout) rootView;

      id = R.id.layoutHora;
      LinearLayout layoutHora = ViewBindings.findChildViewById(rootView, id);
      if (layoutHora == null) {
        break missingId;
      }

      id = R.id.layoutInfoPartido;
      ConstraintLayout layoutInfoPartido = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPartido == null) {
        break missingId;
      }

      id = R.id.layoutNivel;
      LinearLayout layoutNivel = ViewBindings.findChildViewById(rootView, id);
      if (layoutNivel == null) {
        break missingId;
      }

      id = R.id.levelIndicator;
      // LevelIndicatorVerticalView is the app's own class under customViews; the lookup matches
      // it, or a subclass, by id only.
      LevelIndicatorVerticalView levelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (levelIndicator == null) {
        break missingId;
      }

      id = R.id.lugarIcon;
      ImageView lugarIcon = ViewBindings.findChildViewById(rootView, id);
      if (lugarIcon == null) {
        break missingId;
      }

      id = R.id.lugarText;
      TextView lugarText = ViewBindings.findChildViewById(rootView, id);
      if (lugarText == null) {
        break missingId;
      }

      id = R.id.nombreOrganizador;
      TextView nombreOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (nombreOrganizador == null) {
        break missingId;
      }

      id = R.id.pareja;
      Chip pareja = ViewBindings.findChildViewById(rootView, id);
      if (pareja == null) {
        break missingId;
      }

      id = R.id.premios;
      Chip premios = ViewBindings.findChildViewById(rootView, id);
      if (premios == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rowCountdown;
      TextView rowCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rowCountdown == null) {
        break missingId;
      }

      // The resource id is R.id.row_deporte while the field is rowDeporte, so a missing view is
      // reported under the name row_deporte, and a rename in the layout must be matched here.
      id = R.id.row_deporte;
      TextView rowDeporte = ViewBindings.findChildViewById(rootView, id);
      if (rowDeporte == null) {
        break missingId;
      }

      id = R.id.rowInscritos;
      TextView rowInscritos = ViewBindings.findChildViewById(rootView, id);
      if (rowInscritos == null) {
        break missingId;
      }

      id = R.id.sexo;
      Chip sexo = ViewBindings.findChildViewById(rootView, id);
      if (sexo == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so its absence is found only after every other lookup has
      // succeeded.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed; the root goes in twice, as rootView and
      // as layoutGeneral.
      return new ItemListaPartidosInteresantesBinding((RelativeLayout) rootView, alphaLevelMax,
          alphaLevelMin, arrowForward, competitive, dayText, duration, headerEndInfo, horaGrande,
          icon, imagenGrande, imgOrganizador, info, infoFooter, infoHeader, infoTags,
          interestedButton, layoutAlphaLevel, layoutGeneral, layoutHora, layoutInfoPartido,
          layoutNivel, levelIndicator, lugarIcon, lugarText, nombreOrganizador, pareja, premios,
          price, rowCountdown, rowDeporte, rowInscritos, sexo, title);
    }
    // getResourceName turns the failed id back into its full resource name in the form
    // package:id/entry, for example ending in id/title when title is the first missing view, and
    // that name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
