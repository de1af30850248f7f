/*
 * Gives typed access to the views of the pantalla_pagar_evento layout, whose root must be a
 * RelativeLayout. The inflate overloads build the tree and pass the root to bind, or a caller can
 * bind an existing root directly. bind resolves twenty-two children by id in field order, takes
 * the root itself as LMainRatingsPro, and calls the private constructor only after every lookup
 * has succeeded, so all twenty-three public fields of a returned binding are non-null. The first
 * id that cannot be resolved ends bind with a NullPointerException carrying that id's resource
 * name, and the views after it are never searched.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import ui.FButton;

public final class PantallaPagarEventoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as a LinearLayout; a view with this id of another type throws ClassCastException in
   * bind.
   */
  @NonNull
  public final LinearLayout LChild;

  /**
   * Not a lookup result: bind stores the root here, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout LMainRatingsPro;

  @NonNull
  public final ImageView bannerYaap;

  /**
   * Typed as ui.FButton, so the view carrying this id in the layout must be an FButton or a
   * subclass of it.
   */
  @NonNull
  public final FButton buttonJoinGame;

  /**
   * The Cash and Tiket fields form parallel pairs (iconCash/iconTiket,
   * tEventPriceCash/tEventPriceTiket, tFeeCash/tFeeTiket, tTotalCash/tTotalTiket); each half of a
   * pair is a separate view resolved by its own id.
   */
  @NonNull
  public final ImageView iconCash;

  @NonNull
  public final ImageView iconTiket;

  @NonNull
  public final LinearLayout layoutJoinGame;

  @NonNull
  public final LinearLayout layoutSelectPaymentMethod;

  @NonNull
  public final LinearLayout layoutServiceFee;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final TextView tEventPriceCash;

  @NonNull
  public final TextView tEventPriceTiket;

  @NonNull
  public final TextView tFeeCash;

  @NonNull
  public final TextView tFeeTiket;

  @NonNull
  public final TextView tPaymentEfectivo;

  @NonNull
  public final TextView tPaymentTiket;

  @NonNull
  public final TextView tTotalCash;

  @NonNull
  public final TextView tTotalTiket;

  @NonNull
  public final TextView textExplicationPayment;

  @NonNull
  public final TextView textHowPay;

  @NonNull
  public final TextView textInfoRefund;

  @NonNull
  public final TextView textInfoServiceFee;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Twelve of the parameters are TextView, so swapping two same-typed arguments still compiles but
   * binds the wrong views; the order must match the call in bind.
   */
  private PantallaPagarEventoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LChild,
      @NonNull RelativeLayout LMainRatingsPro, @NonNull ImageView bannerYaap,
      @NonNull FButton buttonJoinGame, @NonNull ImageView iconCash, @NonNull ImageView iconTiket,
      @NonNull LinearLayout layoutJoinGame, @NonNull LinearLayout layoutSelectPaymentMethod,
      @NonNull LinearLayout layoutServiceFee, @NonNull LinearLayout layoutTotalPrice,
      @NonNull TextView tEventPriceCash, @NonNull TextView tEventPriceTiket,
      @NonNull TextView tFeeCash, @NonNull TextView tFeeTiket, @NonNull TextView tPaymentEfectivo,
      @NonNull TextView tPaymentTiket, @NonNull TextView tTotalCash, @NonNull TextView tTotalTiket,
      @NonNull TextView textExplicationPayment, @NonNull TextView textHowPay,
      @NonNull TextView textInfoRefund, @NonNull TextView textInfoServiceFee,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.LChild = LChild;
    this.LMainRatingsPro = LMainRatingsPro;
    this.bannerYaap = bannerYaap;
    this.buttonJoinGame = buttonJoinGame;
    this.iconCash = iconCash;
    this.iconTiket = iconTiket;
    this.layoutJoinGame = layoutJoinGame;
    this.layoutSelectPaymentMethod = layoutSelectPaymentMethod;
    this.layoutServiceFee = layoutServiceFee;
    this.layoutTotalPrice = layoutTotalPrice;
    this.tEventPriceCash = tEventPriceCash;
    this.tEventPriceTiket = tEventPriceTiket;
    this.tFeeCash = tFeeCash;
    this.tFeeTiket = tFeeTiket;
    this.tPaymentEfectivo = tPaymentEfectivo;
    this.tPaymentTiket = tPaymentTiket;
    this.tTotalCash = tTotalCash;
    this.tTotalTiket = tTotalTiket;
    this.textExplicationPayment = textExplicationPayment;
    this.textHowPay = textHowPay;
    this.textInfoRefund = textInfoRefund;
    this.textInfoServiceFee = textInfoServiceFee;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaPagarEventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaPagarEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: parent only lets the inflater build layout params for the
    // root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.pantalla_pagar_evento, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaPagarEventoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and breaks out of this block on null, so id is left on the
    // failing lookup. For example, if tFeeTiket is absent, id is R.id.tFeeTiket, the nine lookups
    // after it never run, and the message names that view.
    missingId: {
      id = R.id.LChild;
      LinearLayout LChild = ViewBindings.findChildViewById(rootView, id);
      if (LChild == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after LChild has already been found.
      RelativeLayout LMainRatingsPro = (RelativeLayout) rootView;

      id = R.id.bannerYaap;
      ImageView bannerYaap = ViewBindings.findChildViewById(rootView, id);
      if (bannerYaap == null) {
        break missingId;
      }

      id = R.id.buttonJoinGame;
      // The generic lookup result is cast to FButton at this assignment, so a plain view carrying
      // this id throws ClassCastException rather than being reported as missing.
      FButton buttonJoinGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinGame == null) {
        break missingId;
      }

      id = R.id.iconCash;
      ImageView iconCash = ViewBindings.findChildViewById(rootView, id);
      if (iconCash == null) {
        break missingId;
      }

      id = R.id.iconTiket;
      ImageView iconTiket = ViewBindings.findChildViewById(rootView, id);
      if (iconTiket == null) {
        break missingId;
      }

      id = R.id.layoutJoinGame;
      LinearLayout layoutJoinGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinGame == null) {
        break missingId;
      }

      id = R.id.layoutSelectPaymentMethod;
      LinearLayout layoutSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutServiceFee;
      LinearLayout layoutServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceFee == null) {
        break missingId;
      }

      id = R.id.layoutTotalPrice;
      LinearLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.tEventPriceCash;
      TextView tEventPriceCash = ViewBindings.findChildViewById(rootView, id);
      if (tEventPriceCash == null) {
        break missingId;
      }

      id = R.id.tEventPriceTiket;
      TextView tEventPriceTiket = ViewBindings.findChildViewById(rootView, id);
      if (tEventPriceTiket == null) {
        break missingId;
      }

      id = R.id.tFeeCash;
      TextView tFeeCash = ViewBindings.findChildViewById(rootView, id);
      if (tFeeCash == null) {
        break missingId;
      }

      id = R.id.tFeeTiket;
      TextView tFeeTiket = ViewBindings.findChildViewById(rootView, id);
      if (tFeeTiket == null) {
        break missingId;
      }

      id = R.id.tPaymentEfectivo;
      TextView tPaymentEfectivo = ViewBindings.findChildViewById(rootView, id);
      if (tPaymentEfectivo == null) {
        break missingId;
      }

      id = R.id.tPaymentTiket;
      TextView tPaymentTiket = ViewBindings.findChildViewById(rootView, id);
      if (tPaymentTiket == null) {
        break missingId;
      }

      id = R.id.tTotalCash;
      TextView tTotalCash = ViewBindings.findChildViewById(rootView, id);
      if (tTotalCash == null) {
        break missingId;
      }

      id = R.id.tTotalTiket;
      TextView tTotalTiket = ViewBindings.findChildViewById(rootView, id);
      if (tTotalTiket == null) {
        break missingId;
      }

      id = R.id.textExplicationPayment;
      TextView textExplicationPayment = ViewBindings.findChildViewById(rootView, id);
      if (textExplicationPayment == null) {
        break missingId;
      }

      id = R.id.textHowPay;
      TextView textHowPay = ViewBindings.findChildViewById(rootView, id);
      if (textHowPay == null) {
        break missingId;
      }

      id = R.id.textInfoRefund;
      TextView textInfoRefund = ViewBindings.findChildViewById(rootView, id);
      if (textInfoRefund == null) {
        break missingId;
      }

      id = R.id.textInfoServiceFee;
      TextView textInfoServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textInfoServiceFee == null) {
        break missingId;
      }

      // viewFlipper is the last lookup; getting past this check means all twenty-two children were
      // found.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as LMainRatingsPro.
      return new PantallaPagarEventoBinding((RelativeLayout) rootView, LChild, LMainRatingsPro,
          bannerYaap, buttonJoinGame, iconCash, iconTiket, layoutJoinGame, layoutSelectPaymentMethod,
          layoutServiceFee, layoutTotalPrice, tEventPriceCash, tEventPriceTiket, tFeeCash,
          tFeeTiket, tPaymentEfectivo, tPaymentTiket, tTotalCash, tTotalTiket, textExplicationPayment,
          textHowPay, textInfoRefund, textInfoServiceFee, viewFlipper);
    }
    // Only reachable through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
