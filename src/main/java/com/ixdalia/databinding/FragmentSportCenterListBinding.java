/*
 * Inflates or wraps the fragment_sport_center_list layout and exposes its FrameLayout root, a
 * ProgressBar and a ListView. Both inflate overloads end in bind. bind looks up the two children
 * in a fixed order and throws a NullPointerException naming the first one absent, so a returned
 * object holds all three views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentSportCenterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.progress_bar, the same ID the sport center map binding uses for its own
   * progress bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView sportCenterList;

  private FragmentSportCenterListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ListView sportCenterList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sportCenterList = sportCenterList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportCenterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views below the root but not the root itself, so a matching
      // ID on the root would not be found.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      // Checked only after the progress bar, so if both views are missing the message names
      // progress_bar.
      ListView sportCenterList = ViewBindings.findChildViewById(rootView, R.id.sport_center_list);
      if (sportCenterList == null) {
        id = R.id.sport_center_list;
        break missingId;
      }
      // The cast assumes the layout's top element is a FrameLayout. If it is not,
      // ClassCastException is thrown here instead of the missing-view error.
      return new FragmentSportCenterListBinding((FrameLayout) rootView, progressBar,
          sportCenterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
