/*
 * Binds the payment-in-progress layout: a ProgressBar and a state TextView under a LinearLayout
 * root that is also exposed as progressContent. bind checks the two child ids in order and throws
 * a NullPointerException with the first missing id's resource name; both inflate overloads end in
 * that call. The booking process screen binds it as one of its nested sections.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class BookingsProcessingPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout progressContent;

  @NonNull
  public final TextView stateText;

  private BookingsProcessingPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContent,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressContent = progressContent;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingsProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingsProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookings_processing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingsProcessingPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The view with id progress_bar must be a ProgressBar; any other view type fails with
      // ClassCastException on this assignment instead of the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      LinearLayout progressContent = (LinearLayout) rootView;

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Both children were found; the root cast needs a LinearLayout, the same type the nested use
      // in the booking process screen relies on.
      return new BookingsProcessingPaymentBinding((LinearLayout) rootView, progressBar,
          progressContent, stateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
