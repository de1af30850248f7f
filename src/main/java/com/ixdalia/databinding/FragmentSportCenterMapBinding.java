/*
 * Inflates or wraps the fragment_sport_center_map layout and exposes its FrameLayout root, a
 * ProgressBar and a LinearLayout. Both inflate overloads end in bind. bind finds progress_bar
 * first and then sport_center_info; the first one absent is reported by resource name in a
 * NullPointerException, so a returned object has every field set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentSportCenterMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same progress_bar ID as the sport center list layout, so code that toggles it can
   * treat both bindings alike.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sportCenterInfo;

  private FragmentSportCenterMapBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sportCenterInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.sportCenterInfo = sportCenterInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportCenterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportCenterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is added to parent only when asked, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sport_center_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportCenterMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      // Reached only once progress_bar is present, so this ID is reported only when it alone is
      // missing.
      LinearLayout sportCenterInfo = ViewBindings.findChildViewById(rootView, R.id.sport_center_info);
      if (sportCenterInfo == null) {
        id = R.id.sport_center_info;
        break missingId;
      }
      return new FragmentSportCenterMapBinding((FrameLayout) rootView, progressBar, sportCenterInfo
          );
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
