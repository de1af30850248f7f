/*
 * Wraps the spinner_dropdown_item_big layout, whose root is a single CheckedTextView. The root is
 * exposed both through getRoot and through the text1 field, and both point at the same view.
 * inflate inflates the layout and passes the root to bind. bind only null-checks and casts the
 * root.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class SpinnerDropdownItemBigBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is the root itself, not a child view. Changing it changes what getRoot returns.
   */
  @NonNull
  public final CheckedTextView text1;

  private SpinnerDropdownItemBigBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent true with a null parent throws a NullPointerException at addView above.
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBigBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, so this check turns it into a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the text1 id, so no lookup is needed. A root that is not a CheckedTextView
    // throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerDropdownItemBigBinding((CheckedTextView) rootView, text1);
  }
}
