/*
 * Binds the successful payment layout. It has a LinearLayout root that doubles as successContent,
 * an image, and texts for the message, sport centre name and booking date. Both inflate overloads
 * end in bind, which checks four child ids in a set order and throws a NullPointerException naming
 * the first one missing. The booking process screen also binds it as a nested section, where its
 * root is found by id rather than inflated here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class BookingSuccessPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView successBookingDate;

  /**
   * Same LinearLayout as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout successContent;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView successSportCenterName;

  @NonNull
  public final TextView successText;

  private BookingSuccessPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView successBookingDate, @NonNull LinearLayout successContent,
      @NonNull ImageView successImage, @NonNull TextView successSportCenterName,
      @NonNull TextView successText) {
    this.rootView = rootView;
    this.successBookingDate = successBookingDate;
    this.successContent = successContent;
    this.successImage = successImage;
    this.successSportCenterName = successSportCenterName;
    this.successText = successText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_success_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingSuccessPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.success_booking_date;
      TextView successBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (successBookingDate == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it is never reported as missing. Because it sits
      // between lookups, a root that is not a LinearLayout fails only after success_booking_date
      // was found.
      LinearLayout successContent = (LinearLayout) rootView;

      id = R.id.success_image;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.success_sport_center_name;
      TextView successSportCenterName = ViewBindings.findChildViewById(rootView, id);
      if (successSportCenterName == null) {
        break missingId;
      }

      id = R.id.success_text;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      // Example: a layout with success_image and success_text but no success_sport_center_name
      // exits at that check and never looks up success_text.
      return new BookingSuccessPaymentBinding((LinearLayout) rootView, successBookingDate,
          successContent, successImage, successSportCenterName, successText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
