/*
 * Binds layout simple_spinner_item_custom, whose root is itself a TextView. There are no child
 * lookups, and the binding holds only that root, returned by getRoot.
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

public final class SimpleSpinnerItemCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleSpinnerItemCustomBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the TextView root. addView attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemCustomBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null check is the only validation. A null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other type raises ClassCastException.
    return new SimpleSpinnerItemCustomBinding((TextView) rootView);
  }
}
