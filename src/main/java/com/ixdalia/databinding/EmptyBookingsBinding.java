/*
 * Gives typed access to layout empty_bookings, whose binding holds only the root. bind looks up no
 * children; it casts the root and stores it twice, both as the private root and as the public
 * field emptyBookingsList.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class EmptyBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the root to this field as well, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyBookingsList;

  private EmptyBookingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyBookingsList) {
    this.rootView = rootView;
    this.emptyBookingsList = emptyBookingsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBookingsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check before the cast; a null root throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout; it is cast again for the
    // constructor's first argument, so both fields hold the same object.
    LinearLayout emptyBookingsList = (LinearLayout) rootView;

    return new EmptyBookingsBinding((LinearLayout) rootView, emptyBookingsList);
  }
}
