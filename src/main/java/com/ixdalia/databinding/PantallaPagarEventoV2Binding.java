/*
 * Holds typed references to the views of the pantalla_pagar_evento_v2 layout: a LinearLayout root
 * plus 29 descendants found by id. The descendants include table rows, material cards and buttons,
 * a spinner, image views and text views. Either inflate overload builds the view tree and hands
 * its root to bind, which resolves every id against that root and only then calls the private
 * constructor. If any id cannot be found, bind throws instead of returning a partial object, so
 * every public field of a returned instance is set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixdalia.R;

public final class PantallaPagarEventoV2Binding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot, whose return type
   * narrows the interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerYaap;

  @NonNull
  public final MaterialButton buttonJoinGame;

  @NonNull
  public final MaterialCardView cardPaymentMethod;

  @NonNull
  public final TextView dateEvent;

  @NonNull
  public final TextView deporte;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ImageView infoServiceFee;

  @NonNull
  public final LinearLayout layoutInfoPartido;

  @NonNull
  public final TextView lugarText;

  /**
   * The row fields and tableRow1 are looked up by id anywhere beneath the root, so they need not
   * be direct children of the LinearLayout.
   */
  @NonNull
  public final TableRow rowEventPrice;

  @NonNull
  public final TableRow rowFee;

  @NonNull
  public final TableRow rowHasBalance;

  @NonNull
  public final TableRow rowTotalPrice;

  @NonNull
  public final MaterialCardView selectFriendsButton;

  @NonNull
  public final MaterialCardView selectPaymentMethodButton;

  @NonNull
  public final Spinner spinnerPaymentMethod;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textCountEventPriceFriends;

  @NonNull
  public final TextView textCountFeeFriends;

  @NonNull
  public final TextView textCurrentBalance;

  @NonNull
  public final TextView textEventPrice;

  @NonNull
  public final TextView textFriendsSelected;

  @NonNull
  public final TextView textInfoPayment;

  @NonNull
  public final TextView textInfoWarning;

  @NonNull
  public final TextView textPriceBase;

  @NonNull
  public final TextView textRemoveFriendsSelected;

  @NonNull
  public final TextView textServiceFee;

  @NonNull
  public final TextView textTotalPrice;

  /**
   * Private, so instances come only from bind, which passes the 30 views in this exact order;
   * adding a view to the layout means adding a parameter here, a field above and a matching lookup
   * in bind, keeping the argument order identical.
   */
  private PantallaPagarEventoV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerYaap, @NonNull MaterialButton buttonJoinGame,
      @NonNull MaterialCardView cardPaymentMethod, @NonNull TextView dateEvent,
      @NonNull TextView deporte, @NonNull ImageView icon, @NonNull LinearLayout info,
      @NonNull ImageView infoServiceFee, @NonNull LinearLayout layoutInfoPartido,
      @NonNull TextView lugarText, @NonNull TableRow rowEventPrice, @NonNull TableRow rowFee,
      @NonNull TableRow rowHasBalance, @NonNull TableRow rowTotalPrice,
      @NonNull MaterialCardView selectFriendsButton,
      @NonNull MaterialCardView selectPaymentMethodButton, @NonNull Spinner spinnerPaymentMethod,
      @NonNull TableRow tableRow1, @NonNull TextView textCountEventPriceFriends,
      @NonNull TextView textCountFeeFriends, @NonNull TextView textCurrentBalance,
      @NonNull TextView textEventPrice, @NonNull TextView textFriendsSelected,
      @NonNull TextView textInfoPayment, @NonNull TextView textInfoWarning,
      @NonNull TextView textPriceBase, @NonNull TextView textRemoveFriendsSelected,
      @NonNull TextView textServiceFee, @NonNull TextView textTotalPrice) {
    this.rootView = rootView;
    this.bannerYaap = bannerYaap;
    this.buttonJoinGame = buttonJoinGame;
    this.cardPaymentMethod = cardPaymentMethod;
    this.dateEvent = dateEvent;
    this.deporte = deporte;
    this.icon = icon;
    this.info = info;
    this.infoServiceFee = infoServiceFee;
    this.layoutInfoPartido = layoutInfoPartido;
    this.lugarText = lugarText;
    this.rowEventPrice = rowEventPrice;
    this.rowFee = rowFee;
    this.rowHasBalance = rowHasBalance;
    this.rowTotalPrice = rowTotalPrice;
    this.selectFriendsButton = selectFriendsButton;
    this.selectPaymentMethodButton = selectPaymentMethodButton;
    this.spinnerPaymentMethod = spinnerPaymentMethod;
    this.tableRow1 = tableRow1;
    this.textCountEventPriceFriends = textCountEventPriceFriends;
    this.textCountFeeFriends = textCountFeeFriends;
    this.textCurrentBalance = textCurrentBalance;
    this.textEventPrice = textEventPrice;
    this.textFriendsSelected = textFriendsSelected;
    this.textInfoPayment = textInfoPayment;
    this.textInfoWarning = textInfoWarning;
    this.textPriceBase = textPriceBase;
    this.textRemoveFriendsSelected = textRemoveFriendsSelected;
    this.textServiceFee = textServiceFee;
    this.textTotalPrice = textTotalPrice;
  }

  /**
   * Returns the same LinearLayout that was given to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root element's
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static PantallaPagarEventoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the result's root is attached to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static PantallaPagarEventoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated for that parent, but
    // attachment is false here so the view is added separately below and inflate returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.pantalla_pagar_evento_v2, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this line throws a
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the inflated layout makes bind throw, so inflate never returns a
    // partially bound object.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout; every id looked up below must be present beneath it.
   */
  @NonNull
  public static PantallaPagarEventoV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out on the first one missing.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it; id always
    // holds the id of the lookup that failed, because it is assigned just before each search.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // sequence is reported; for example, with both rowFee and textTotalPrice absent the message
      // names rowFee.
      id = R.id.bannerYaap;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared type, so a view with this id but another class raises
      // ClassCastException instead of reaching the null check.
      ImageView bannerYaap = ViewBindings.findChildViewById(rootView, id);
      if (bannerYaap == null) {
        break missingId;
      }

      id = R.id.buttonJoinGame;
      MaterialButton buttonJoinGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinGame == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      MaterialCardView cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.dateEvent;
      TextView dateEvent = ViewBindings.findChildViewById(rootView, id);
      if (dateEvent == null) {
        break missingId;
      }

      id = R.id.deporte;
      TextView deporte = ViewBindings.findChildViewById(rootView, id);
      if (deporte == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoServiceFee;
      ImageView infoServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (infoServiceFee == null) {
        break missingId;
      }

      id = R.id.layoutInfoPartido;
      LinearLayout layoutInfoPartido = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPartido == null) {
        break missingId;
      }

      id = R.id.lugarText;
      TextView lugarText = ViewBindings.findChildViewById(rootView, id);
      if (lugarText == null) {
        break missingId;
      }

      id = R.id.rowEventPrice;
      TableRow rowEventPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowEventPrice == null) {
        break missingId;
      }

      id = R.id.rowFee;
      TableRow rowFee = ViewBindings.findChildViewById(rootView, id);
      if (rowFee == null) {
        break missingId;
      }

      id = R.id.rowHasBalance;
      TableRow rowHasBalance = ViewBindings.findChildViewById(rootView, id);
      if (rowHasBalance == null) {
        break missingId;
      }

      id = R.id.rowTotalPrice;
      TableRow rowTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowTotalPrice == null) {
        break missingId;
      }

      id = R.id.selectFriendsButton;
      MaterialCardView selectFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (selectFriendsButton == null) {
        break missingId;
      }

      id = R.id.selectPaymentMethodButton;
      MaterialCardView selectPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMethod;
      Spinner spinnerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textCountEventPriceFriends;
      TextView textCountEventPriceFriends = ViewBindings.findChildViewById(rootView, id);
      if (textCountEventPriceFriends == null) {
        break missingId;
      }

      id = R.id.textCountFeeFriends;
      TextView textCountFeeFriends = ViewBindings.findChildViewById(rootView, id);
      if (textCountFeeFriends == null) {
        break missingId;
      }

      id = R.id.textCurrentBalance;
      TextView textCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentBalance == null) {
        break missingId;
      }

      id = R.id.textEventPrice;
      TextView textEventPrice = ViewBindings.findChildViewById(rootView, id);
      if (textEventPrice == null) {
        break missingId;
      }

      id = R.id.textFriendsSelected;
      TextView textFriendsSelected = ViewBindings.findChildViewById(rootView, id);
      if (textFriendsSelected == null) {
        break missingId;
      }

      id = R.id.textInfoPayment;
      TextView textInfoPayment = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPayment == null) {
        break missingId;
      }

      id = R.id.textInfoWarning;
      TextView textInfoWarning = ViewBindings.findChildViewById(rootView, id);
      if (textInfoWarning == null) {
        break missingId;
      }

      id = R.id.textPriceBase;
      TextView textPriceBase = ViewBindings.findChildViewById(rootView, id);
      if (textPriceBase == null) {
        break missingId;
      }

      id = R.id.textRemoveFriendsSelected;
      TextView textRemoveFriendsSelected = ViewBindings.findChildViewById(rootView, id);
      if (textRemoveFriendsSelected == null) {
        break missingId;
      }

      id = R.id.textServiceFee;
      TextView textServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textServiceFee == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null; the cast requires the root itself to
      // be a LinearLayout.
      return new PantallaPagarEventoV2Binding((LinearLayout) rootView, bannerYaap, buttonJoinGame,
          cardPaymentMethod, dateEvent, deporte, icon, info, infoServiceFee, layoutInfoPartido,
          lugarText, rowEventPrice, rowFee, rowHasBalance, rowTotalPrice, selectFriendsButton,
          selectPaymentMethodButton, spinnerPaymentMethod, tableRow1, textCountEventPriceFriends,
          textCountFeeFriends, textCurrentBalance, textEventPrice, textFriendsSelected,
          textInfoPayment, textInfoWarning, textPriceBase, textRemoveFriendsSelected,
          textServiceFee, textTotalPrice);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
