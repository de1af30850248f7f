/*
 * Binds the booking process screen: a LinearLayout root holding a toolbar and three included
 * sections for error, payment in progress and successful payment. bind finds each section's root
 * by id and hands it to that section's own bind, so the outer holder exposes nested holders
 * instead of plain views. A failure can come from either level. A missing section root is reported
 * here with the section's id, while a missing view inside a section is reported by that section's
 * bind with the inner id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class BookingProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are nested holders, not views; reach a section's widgets through them, for example
   * bookingErrorContentLayout.errorText.
   */
  @NonNull
  public final BookingErrorContentBinding bookingErrorContentLayout;

  @NonNull
  public final BookingsProcessingPaymentBinding bookingProcessingPaymentLayout;

  @NonNull
  public final BookingSuccessPaymentBinding bookingSuccessPaymentLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private BookingProcessBinding(@NonNull LinearLayout rootView,
      @NonNull BookingErrorContentBinding bookingErrorContentLayout,
      @NonNull BookingsProcessingPaymentBinding bookingProcessingPaymentLayout,
      @NonNull BookingSuccessPaymentBinding bookingSuccessPaymentLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bookingErrorContentLayout = bookingErrorContentLayout;
    this.bookingProcessingPaymentLayout = bookingProcessingPaymentLayout;
    this.bookingSuccessPaymentLayout = bookingSuccessPaymentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingProcessBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bookingErrorContentLayout;
      View bookingErrorContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingErrorContentLayout == null) {
        break missingId;
      }
      // The section is bound right after it is found, so a broken error section throws before the
      // later sections are looked up. The inner bind also requires this view to be a LinearLayout.
      BookingErrorContentBinding binding_bookingErrorContentLayout = BookingErrorContentBinding.bind(bookingErrorContentLayout);

      id = R.id.bookingProcessingPaymentLayout;
      View bookingProcessingPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessingPaymentLayout == null) {
        break missingId;
      }
      BookingsProcessingPaymentBinding binding_bookingProcessingPaymentLayout = BookingsProcessingPaymentBinding.bind(bookingProcessingPaymentLayout);

      id = R.id.bookingSuccessPaymentLayout;
      View bookingSuccessPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingSuccessPaymentLayout == null) {
        break missingId;
      }
      BookingSuccessPaymentBinding binding_bookingSuccessPaymentLayout = BookingSuccessPaymentBinding.bind(bookingSuccessPaymentLayout);

      // The toolbar is looked up last, so its absence is reported only when all three sections
      // bound without error.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires the screen root to be a LinearLayout; the nested holders hold references
      // into this same view tree.
      return new BookingProcessBinding((LinearLayout) rootView, binding_bookingErrorContentLayout,
          binding_bookingProcessingPaymentLayout, binding_bookingSuccessPaymentLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
