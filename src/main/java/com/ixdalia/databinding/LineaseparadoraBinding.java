/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views, so the binding
 * holds only that root. inflate builds and optionally attaches the view, then bind null-checks and
 * casts it.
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

public final class LineaseparadoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineaseparadoraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineaseparadoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineaseparadoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LinearLayout itself rather than parent, which bind
    // requires for its cast.
    View root = inflater.inflate(R.layout.lineaseparadora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineaseparadoraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
    return new LineaseparadoraBinding((LinearLayout) rootView);
  }
}
