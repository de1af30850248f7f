/*
 * Binds the booking details header layout: a LinearLayout root holding the booking date and sport
 * centre name texts, a court spinner, an empty-case text and two images. Both inflate overloads
 * funnel into bind, which resolves six children by id and fails fast with a NullPointerException
 * naming the first one not found. The resulting object keeps final references, so it stays tied to
 * the one view tree it was built from; a new view needs a new call to bind.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class BookingDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final Spinner courtSpinner;

  @NonNull
  public final TextView emptyCaseText;

  @NonNull
  public final ImageView sportCenterImage;

  @NonNull
  public final TextView sportCenterName;

  @NonNull
  public final ImageView sportIcon;

  private BookingDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingDate, @NonNull Spinner courtSpinner,
      @NonNull TextView emptyCaseText, @NonNull ImageView sportCenterImage,
      @NonNull TextView sportCenterName, @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.bookingDate = bookingDate;
    this.courtSpinner = courtSpinner;
    this.emptyCaseText = emptyCaseText;
    this.sportCenterImage = sportCenterImage;
    this.sportCenterName = sportCenterName;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding the view by hand afterwards keeps the
    // return value the header root, which bind needs.
    View root = inflater.inflate(R.layout.booking_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDetailsHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.booking_date;
      // findChildViewById takes its type from the variable, so a view with this id that is not a
      // TextView fails with ClassCastException rather than the missing-view error.
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.court_spinner;
      Spinner courtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (courtSpinner == null) {
        break missingId;
      }

      id = R.id.empty_case_text;
      TextView emptyCaseText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCaseText == null) {
        break missingId;
      }

      id = R.id.sport_center_image;
      ImageView sportCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterImage == null) {
        break missingId;
      }

      id = R.id.sport_center_name;
      TextView sportCenterName = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterName == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded; the cast requires the header
      // layout's top element to be a LinearLayout.
      return new BookingDetailsHeaderBinding((LinearLayout) rootView, bookingDate, courtSpinner,
          emptyCaseText, sportCenterImage, sportCenterName, sportIcon);
    }
    // Example: if only court_spinner is absent, booking_date is found first, id still holds
    // R.id.court_spinner at the break, and the message names that id rather than any later one
    // such as sport_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
