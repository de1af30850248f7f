/*
 * Wraps the simple_spinner_item_custom_bold layout, whose root is a single TextView with no
 * children to look up. inflate inflates the layout and passes the root to bind. bind only checks
 * for null and casts, so getRoot returns that TextView.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class SimpleSpinnerItemCustomBoldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleSpinnerItemCustomBoldBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemCustomBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemCustomBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_item_custom_bold, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemCustomBoldBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new SimpleSpinnerItemCustomBoldBinding((TextView) rootView);
  }
}
