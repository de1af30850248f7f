/*
 * Binds the booking error layout. Its root LinearLayout also serves as the errorContent field, and
 * it holds two TextViews for the error image and the error text. Either inflate overload ends in
 * bind, which checks the two child ids in order and throws a NullPointerException naming the first
 * one absent.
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

public final class BookingErrorContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, exposed under its own name so callers can refer to the container
   * directly.
   */
  @NonNull
  public final LinearLayout errorContent;

  /**
   * Declared as a TextView, so the error_image view must be a TextView for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final TextView errorImage;

  @NonNull
  public final TextView errorText;

  private BookingErrorContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorContent, @NonNull TextView errorImage,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorContent = errorContent;
    this.errorImage = errorImage;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingErrorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingErrorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_error_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingErrorContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Taken from the root instead of looked up, so it can never take the missing-id path. A root
      // that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout errorContent = (LinearLayout) rootView;

      id = R.id.error_image;
      TextView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new BookingErrorContentBinding((LinearLayout) rootView, errorContent, errorImage,
          errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
