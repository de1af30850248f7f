/*
 * Wraps one user_booking_row layout whose LinearLayout root contains three text views: date, price
 * and sport center. inflate creates the tree, and bind looks the three views up in that order. A
 * missing view makes bind throw a NullPointerException with the resource name of the first missing
 * id.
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

import com.ixdalia.R;

public final class UserBookingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sportCenter;

  private UserBookingRowBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView price, @NonNull TextView sportCenter) {
    this.rootView = rootView;
    this.date = date;
    this.price = price;
    this.sportCenter = sportCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBookingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. When attachToParent is true, the root is
    // added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_booking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBookingRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sport_center;
      TextView sportCenter = ViewBindings.findChildViewById(rootView, id);
      if (sportCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and this check comes only
      // after all three lookups succeed.
      return new UserBookingRowBinding((LinearLayout) rootView, date, price, sportCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the integer id, so the missing view is
    // readable in the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
