/*
 * Wraps the root LinearLayout of the pick_friends_activity layout and its FrameLayout with id
 * friend_picker_fragment, exposed as friendPickerFragment. inflate inflates the layout and passes
 * the root to bind. bind finds that FrameLayout and throws a NullPointerException naming the id if
 * it is missing.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PickFriendsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout friendPickerFragment;

  private PickFriendsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout friendPickerFragment) {
    this.rootView = rootView;
    this.friendPickerFragment = friendPickerFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickFriendsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickFriendsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pick_friends_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickFriendsActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.friend_picker_fragment;
      FrameLayout friendPickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (friendPickerFragment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PickFriendsActivityBinding((LinearLayout) rootView, friendPickerFragment);
    }
    // id can only be friend_picker_fragment here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
