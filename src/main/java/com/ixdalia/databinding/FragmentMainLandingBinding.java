/*
 * Inflates or wraps the fragment_main_landing layout, whose root is a RelativeLayout with no child
 * views bound, so the object exposes only that root.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class FragmentMainLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMainLandingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; with a
    // null parent that flag makes addView throw.
    View root = inflater.inflate(R.layout.fragment_main_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLandingBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself. A root that is not a
    // RelativeLayout fails later, with ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainLandingBinding((RelativeLayout) rootView);
  }
}
