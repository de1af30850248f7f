/*
 * Binds the views of the itemmiembrosfila_partidos layout to typed, non-null fields so that
 * calling code can reach every required child without its own lookups. Control enters through
 * inflate, which builds the view tree and hands its root to bind, or directly through bind when a
 * tree already exists. bind resolves each child ID against the root, and only when every lookup
 * succeeds does it call the private constructor, which stores the root and all children. The
 * resulting object holds fixed references and no other state. Most views come in mirrored A and B
 * pairs, with a few single views between them.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.ixdalia.R;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorHorizontalView;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorVerticalView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, so every public field has passed its null check and points
 * into the same view tree as getRoot.
 */
public final class ItemmiembrosfilaPartidosBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the exact View that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the view IDs: an ID that already starts with a capital stays as it is,
   * while snake_case IDs such as alpha_level_textA become camelCase fields such as
   * alphaLevelTextA.
   */
  @NonNull
  public final MaterialCardView LayoutTelefonoA;

  @NonNull
  public final MaterialCardView LayoutTelefonoB;

  @NonNull
  public final TextView alphaLevelTextA;

  @NonNull
  public final TextView alphaLevelTextB;

  @NonNull
  public final LinearLayout bColumnaA;

  @NonNull
  public final LinearLayout bColumnaB;

  /**
   * findChildViewById is generic, so the cast to this custom view type happens where bind assigns
   * the result; if the layout declares a different element type under barraA, bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final LevelIndicatorVerticalView barraA;

  @NonNull
  public final LevelIndicatorVerticalView barraB;

  @NonNull
  public final ConstraintLayout circleAlphaLevelA;

  @NonNull
  public final ConstraintLayout circleAlphaLevelB;

  /**
   * One of the few views with no A/B partner.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView iconBalonA;

  @NonNull
  public final ImageView iconBalonB;

  @NonNull
  public final ImageView iconSancionadoA;

  @NonNull
  public final ImageView iconSancionadoB;

  @NonNull
  public final ImageView iconSilvatoA;

  @NonNull
  public final ImageView iconSilvatoB;

  @NonNull
  public final ImageView iconSinConfirmarA;

  @NonNull
  public final ImageView iconSinConfirmarB;

  /**
   * Typed with the CircleImageView class from the de.hdodenhof library, so the layout must declare
   * that same class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imageA;

  @NonNull
  public final CircleImageView imageB;

  @NonNull
  public final ImageView imgParejaFija;

  @NonNull
  public final LinearLayout layoutAbajoA;

  @NonNull
  public final LinearLayout layoutAbajoB;

  @NonNull
  public final LinearLayout layoutGoles;

  @NonNull
  public final LinearLayout layoutIconoExpandir;

  @NonNull
  public final LevelIndicatorHorizontalView levelEquipoA;

  @NonNull
  public final LevelIndicatorHorizontalView levelEquipoB;

  @NonNull
  public final TextView levelTextA;

  @NonNull
  public final TextView levelTextB;

  @NonNull
  public final LinearLayout numericLevelA;

  @NonNull
  public final LinearLayout numericLevelB;

  @NonNull
  public final TextView tIconoExpandir;

  @NonNull
  public final TextView tNumeroA;

  @NonNull
  public final TextView tNumeroB;

  @NonNull
  public final TextView tResultadoA;

  @NonNull
  public final TextView tResultadoB;

  @NonNull
  public final TextView tTelefonoA;

  @NonNull
  public final TextView tTelefonoB;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ImageView tiketA;

  @NonNull
  public final ImageView tiketB;

  /**
   * The parameter order must match the argument list in bind exactly; many neighbours share a type
   * (for example textA and textB), so swapping two of them would still compile but would bind each
   * field to the wrong view.
   */
  private ItemmiembrosfilaPartidosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView LayoutTelefonoA, @NonNull MaterialCardView LayoutTelefonoB,
      @NonNull TextView alphaLevelTextA, @NonNull TextView alphaLevelTextB,
      @NonNull LinearLayout bColumnaA, @NonNull LinearLayout bColumnaB,
      @NonNull LevelIndicatorVerticalView barraA, @NonNull LevelIndicatorVerticalView barraB,
      @NonNull ConstraintLayout circleAlphaLevelA, @NonNull ConstraintLayout circleAlphaLevelB,
      @NonNull MaterialDivider divider, @NonNull ImageView iconBalonA,
      @NonNull ImageView iconBalonB, @NonNull ImageView iconSancionadoA,
      @NonNull ImageView iconSancionadoB, @NonNull ImageView iconSilvatoA,
      @NonNull ImageView iconSilvatoB, @NonNull ImageView iconSinConfirmarA,
      @NonNull ImageView iconSinConfirmarB, @NonNull CircleImageView imageA,
      @NonNull CircleImageView imageB, @NonNull ImageView imgParejaFija,
      @NonNull LinearLayout layoutAbajoA, @NonNull LinearLayout layoutAbajoB,
      @NonNull LinearLayout layoutGoles, @NonNull LinearLayout layoutIconoExpandir,
      @NonNull LevelIndicatorHorizontalView levelEquipoA,
      @NonNull LevelIndicatorHorizontalView levelEquipoB, @NonNull TextView levelTextA,
      @NonNull TextView levelTextB, @NonNull LinearLayout numericLevelA,
      @NonNull LinearLayout numericLevelB, @NonNull TextView tIconoExpandir,
      @NonNull TextView tNumeroA, @NonNull TextView tNumeroB, @NonNull TextView tResultadoA,
      @NonNull TextView tResultadoB, @NonNull TextView tTelefonoA, @NonNull TextView tTelefonoB,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull ImageView tiketA,
      @NonNull ImageView tiketB) {
    // Plain reference copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.LayoutTelefonoA = LayoutTelefonoA;
    this.LayoutTelefonoB = LayoutTelefonoB;
    this.alphaLevelTextA = alphaLevelTextA;
    this.alphaLevelTextB = alphaLevelTextB;
    this.bColumnaA = bColumnaA;
    this.bColumnaB = bColumnaB;
    this.barraA = barraA;
    this.barraB = barraB;
    this.circleAlphaLevelA = circleAlphaLevelA;
    this.circleAlphaLevelB = circleAlphaLevelB;
    this.divider = divider;
    this.iconBalonA = iconBalonA;
    this.iconBalonB = iconBalonB;
    this.iconSancionadoA = iconSancionadoA;
    this.iconSancionadoB = iconSancionadoB;
    this.iconSilvatoA = iconSilvatoA;
    this.iconSilvatoB = iconSilvatoB;
    this.iconSinConfirmarA = iconSinConfirmarA;
    this.iconSinConfirmarB = iconSinConfirmarB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imgParejaFija = imgParejaFija;
    this.layoutAbajoA = layoutAbajoA;
    this.layoutAbajoB = layoutAbajoB;
    this.layoutGoles = layoutGoles;
    this.layoutIconoExpandir = layoutIconoExpandir;
    this.levelEquipoA = levelEquipoA;
    this.levelEquipoB = levelEquipoB;
    this.levelTextA = levelTextA;
    this.levelTextB = levelTextB;
    this.numericLevelA = numericLevelA;
    this.numericLevelB = numericLevelB;
    this.tIconoExpandir = tIconoExpandir;
    this.tNumeroA = tNumeroA;
    this.tNumeroB = tNumeroB;
    this.tResultadoA = tResultadoA;
    this.tResultadoB = tResultadoB;
    this.tTelefonoA = tTelefonoA;
    this.tTelefonoB = tTelefonoB;
    this.textA = textA;
    this.textB = textB;
    this.tiketA = tiketA;
    this.tiketB = tiketB;
  }

  /**
   * Returns the root as LinearLayout instead of View, which is allowed because this covariant
   * return type narrows the interface method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to generate LayoutParams from and
   * ignores the layout_ attributes on the root element.
   */
  @NonNull
  public static ItemmiembrosfilaPartidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root that match that parent,
   * even when the root is not attached.
   */
  @NonNull
  public static ItemmiembrosfilaPartidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new root, when it attaches; bind must receive the inflated root itself.
    View root = inflater.inflate(R.layout.itemmiembrosfila_partidos, parent, false);
    // With attachToParent true the parent must be non-null; a null parent throws
    // NullPointerException at addView, after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the new root whether or not it was attached, so attaching first changes
    // nothing about what bind finds.
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; it never returns a binding with a missing
   * view. It also accepts a root inflated elsewhere, as long as that root is a LinearLayout
   * holding every required ID.
   */
  @NonNull
  public static ItemmiembrosfilaPartidosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its ID is reported in the exception below.
    int id;
    // break missingId skips the return at the end of this block, so control reaches the throw
    // below with id still holding the failing ID.
    missingId: {
      // Lookup order sets which ID is reported: if both barraA and tiketB were absent, the
      // exception would name barraA, because its check runs first and stops the search.
      id = R.id.LayoutTelefonoA;
      // findChildViewById searches the root's descendants through its children, so an ID set on
      // the root view itself would not match here.
      MaterialCardView LayoutTelefonoA = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTelefonoA == null) {
        break missingId;
      }

      id = R.id.LayoutTelefonoB;
      MaterialCardView LayoutTelefonoB = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTelefonoB == null) {
        break missingId;
      }

      id = R.id.alpha_level_textA;
      TextView alphaLevelTextA = ViewBindings.findChildViewById(rootView, id);
      if (alphaLevelTextA == null) {
        break missingId;
      }

      id = R.id.alpha_level_textB;
      TextView alphaLevelTextB = ViewBindings.findChildViewById(rootView, id);
      if (alphaLevelTextB == null) {
        break missingId;
      }

      id = R.id.bColumnaA;
      LinearLayout bColumnaA = ViewBindings.findChildViewById(rootView, id);
      if (bColumnaA == null) {
        break missingId;
      }

      id = R.id.bColumnaB;
      LinearLayout bColumnaB = ViewBindings.findChildViewById(rootView, id);
      if (bColumnaB == null) {
        break missingId;
      }

      id = R.id.barraA;
      LevelIndicatorVerticalView barraA = ViewBindings.findChildViewById(rootView, id);
      if (barraA == null) {
        break missingId;
      }

      id = R.id.barraB;
      LevelIndicatorVerticalView barraB = ViewBindings.findChildViewById(rootView, id);
      if (barraB == null) {
        break missingId;
      }

      id = R.id.circleAlphaLevelA;
      ConstraintLayout circleAlphaLevelA = ViewBindings.findChildViewById(rootView, id);
      if (circleAlphaLevelA == null) {
        break missingId;
      }

      id = R.id.circleAlphaLevelB;
      ConstraintLayout circleAlphaLevelB = ViewBindings.findChildViewById(rootView, id);
      if (circleAlphaLevelB == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconBalonA;
      ImageView iconBalonA = ViewBindings.findChildViewById(rootView, id);
      if (iconBalonA == null) {
        break missingId;
      }

      id = R.id.iconBalonB;
      ImageView iconBalonB = ViewBindings.findChildViewById(rootView, id);
      if (iconBalonB == null) {
        break missingId;
      }

      id = R.id.iconSancionadoA;
      ImageView iconSancionadoA = ViewBindings.findChildViewById(rootView, id);
      if (iconSancionadoA == null) {
        break missingId;
      }

      id = R.id.iconSancionadoB;
      ImageView iconSancionadoB = ViewBindings.findChildViewById(rootView, id);
      if (iconSancionadoB == null) {
        break missingId;
      }

      id = R.id.iconSilvatoA;
      ImageView iconSilvatoA = ViewBindings.findChildViewById(rootView, id);
      if (iconSilvatoA == null) {
        break missingId;
      }

      id = R.id.iconSilvatoB;
      ImageView iconSilvatoB = ViewBindings.findChildViewById(rootView, id);
      if (iconSilvatoB == null) {
        break missingId;
      }

      id = R.id.iconSinConfirmarA;
      ImageView iconSinConfirmarA = ViewBindings.findChildViewById(rootView, id);
      if (iconSinConfirmarA == null) {
        break missingId;
      }

      id = R.id.iconSinConfirmarB;
      ImageView iconSinConfirmarB = ViewBindings.findChildViewById(rootView, id);
      if (iconSinConfirmarB == null) {
        break missingId;
      }

      id = R.id.imageA;
      CircleImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageB;
      CircleImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.imgParejaFija;
      ImageView imgParejaFija = ViewBindings.findChildViewById(rootView, id);
      if (imgParejaFija == null) {
        break missingId;
      }

      id = R.id.layout_abajoA;
      LinearLayout layoutAbajoA = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbajoA == null) {
        break missingId;
      }

      id = R.id.layout_abajoB;
      LinearLayout layoutAbajoB = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbajoB == null) {
        break missingId;
      }

      id = R.id.layoutGoles;
      LinearLayout layoutGoles = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoles == null) {
        break missingId;
      }

      id = R.id.layoutIconoExpandir;
      LinearLayout layoutIconoExpandir = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconoExpandir == null) {
        break missingId;
      }

      id = R.id.levelEquipoA;
      LevelIndicatorHorizontalView levelEquipoA = ViewBindings.findChildViewById(rootView, id);
      if (levelEquipoA == null) {
        break missingId;
      }

      id = R.id.levelEquipoB;
      LevelIndicatorHorizontalView levelEquipoB = ViewBindings.findChildViewById(rootView, id);
      if (levelEquipoB == null) {
        break missingId;
      }

      id = R.id.level_textA;
      TextView levelTextA = ViewBindings.findChildViewById(rootView, id);
      if (levelTextA == null) {
        break missingId;
      }

      id = R.id.level_textB;
      TextView levelTextB = ViewBindings.findChildViewById(rootView, id);
      if (levelTextB == null) {
        break missingId;
      }

      id = R.id.numericLevelA;
      LinearLayout numericLevelA = ViewBindings.findChildViewById(rootView, id);
      if (numericLevelA == null) {
        break missingId;
      }

      id = R.id.numericLevelB;
      LinearLayout numericLevelB = ViewBindings.findChildViewById(rootView, id);
      if (numericLevelB == null) {
        break missingId;
      }

      id = R.id.tIconoExpandir;
      TextView tIconoExpandir = ViewBindings.findChildViewById(rootView, id);
      if (tIconoExpandir == null) {
        break missingId;
      }

      id = R.id.tNumeroA;
      TextView tNumeroA = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroA == null) {
        break missingId;
      }

      id = R.id.tNumeroB;
      TextView tNumeroB = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroB == null) {
        break missingId;
      }

      id = R.id.tResultadoA;
      TextView tResultadoA = ViewBindings.findChildViewById(rootView, id);
      if (tResultadoA == null) {
        break missingId;
      }

      id = R.id.tResultadoB;
      TextView tResultadoB = ViewBindings.findChildViewById(rootView, id);
      if (tResultadoB == null) {
        break missingId;
      }

      id = R.id.tTelefonoA;
      TextView tTelefonoA = ViewBindings.findChildViewById(rootView, id);
      if (tTelefonoA == null) {
        break missingId;
      }

      id = R.id.tTelefonoB;
      TextView tTelefonoB = ViewBindings.findChildViewById(rootView, id);
      if (tTelefonoB == null) {
        break missingId;
      }

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textB;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = R.id.tiketA;
      ImageView tiketA = ViewBindings.findChildViewById(rootView, id);
      if (tiketA == null) {
        break missingId;
      }

      id = R.id.tiketB;
      ImageView tiketB = ViewBindings.findChildViewById(rootView, id);
      if (tiketB == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout; it
      // runs only after every child lookup has succeeded.
      return new ItemmiembrosfilaPartidosBinding((LinearLayout) rootView, LayoutTelefonoA,
          LayoutTelefonoB, alphaLevelTextA, alphaLevelTextB, bColumnaA, bColumnaB, barraA, barraB,
          circleAlphaLevelA, circleAlphaLevelB, divider, iconBalonA, iconBalonB, iconSancionadoA,
          iconSancionadoB, iconSilvatoA, iconSilvatoB, iconSinConfirmarA, iconSinConfirmarB, imageA,
          imageB, imgParejaFija, layoutAbajoA, layoutAbajoB, layoutGoles, layoutIconoExpandir,
          levelEquipoA, levelEquipoB, levelTextA, levelTextB, numericLevelA, numericLevelB,
          tIconoExpandir, tNumeroA, tNumeroB, tResultadoA, tResultadoB, tTelefonoA, tTelefonoB,
          textA, textB, tiketA, tiketB);
    }
    // getResourceName returns the full package:type/entry form, so a missing tiketB is reported
    // with a name ending in :id/tiketB.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resource name in the message, so a
    // caller that catches a different exception type will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
