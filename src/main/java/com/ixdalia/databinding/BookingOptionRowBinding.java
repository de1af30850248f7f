/*
 * Binds one booking option row: a check box, price and extra texts, a price container and a sport
 * centre name, all under a LinearLayout root. Both inflate overloads return through bind. bind
 * resolves five children by id, reuses the root as rowContainer, then resolves the name text last.
 * Any id not found ends the lookups and raises a NullPointerException with that id's resource
 * name. Each inflation yields an independent holder for its own views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.R;

public final class BookingOptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox courtCheck;

  @NonNull
  public final TextView courtExtra;

  @NonNull
  public final TextView courtPrice;

  @NonNull
  public final TextView courtPriceDescription;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * The row's root under a second name; rootView and rowContainer refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView sportCenterName;

  private BookingOptionRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox courtCheck, @NonNull TextView courtExtra,
      @NonNull TextView courtPrice, @NonNull TextView courtPriceDescription,
      @NonNull LinearLayout priceContainer, @NonNull LinearLayout rowContainer,
      @NonNull TextView sportCenterName) {
    this.rootView = rootView;
    this.courtCheck = courtCheck;
    this.courtExtra = courtExtra;
    this.courtPrice = courtPrice;
    this.courtPriceDescription = courtPriceDescription;
    this.priceContainer = priceContainer;
    this.rowContainer = rowContainer;
    this.sportCenterName = sportCenterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the given container supply layout
    // parameters without the inflater adding the row; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.booking_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingOptionRowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.court_check;
      MaterialCheckBox courtCheck = ViewBindings.findChildViewById(rootView, id);
      if (courtCheck == null) {
        break missingId;
      }

      id = R.id.court_extra;
      TextView courtExtra = ViewBindings.findChildViewById(rootView, id);
      if (courtExtra == null) {
        break missingId;
      }

      id = R.id.court_price;
      TextView courtPrice = ViewBindings.findChildViewById(rootView, id);
      if (courtPrice == null) {
        break missingId;
      }

      id = R.id.court_price_description;
      TextView courtPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (courtPriceDescription == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // No lookup here. The cast throws ClassCastException if the root is not a LinearLayout, and
      // only after the five earlier ids were found.
      LinearLayout rowContainer = (LinearLayout) rootView;

      // This id is checked last. If both it and court_check are missing, the error names
      // court_check, the earlier lookup.
      id = R.id.sport_center_name;
      TextView sportCenterName = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterName == null) {
        break missingId;
      }

      return new BookingOptionRowBinding((LinearLayout) rootView, courtCheck, courtExtra,
          courtPrice, courtPriceDescription, priceContainer, rowContainer, sportCenterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
