/*
 * Binds the fragment_free_sport_centers_map layout: a RelativeLayout root, a LinearLayout child
 * and an included row whose own views are bound by SportcenterRowBinding. inflate hands the tree
 * to bind, which finds both children by id. The included row is first found as a plain View and
 * then passed to SportcenterRowBinding.bind, so callers reach its fields through
 * sportCenterLayout.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentFreeSportCentersMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout sportCenterInfo;

  /**
   * A nested binding rather than a View; its root is the view found under
   * R.id.sport_center_layout.
   */
  @NonNull
  public final SportcenterRowBinding sportCenterLayout;

  private FragmentFreeSportCentersMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout sportCenterInfo, @NonNull SportcenterRowBinding sportCenterLayout) {
    this.rootView = rootView;
    this.sportCenterInfo = sportCenterInfo;
    this.sportCenterLayout = sportCenterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeSportCentersMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeSportCentersMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_free_sport_centers_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeSportCentersMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.sport_center_info;
      LinearLayout sportCenterInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterInfo == null) {
        break missingId;
      }

      id = R.id.sport_center_layout;
      View sportCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterLayout == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from the nested bind passes straight out,
      // since nothing here catches it, and so it never reaches the missing-id message below.
      SportcenterRowBinding binding_sportCenterLayout = SportcenterRowBinding.bind(sportCenterLayout);

      return new FragmentFreeSportCentersMapBinding((RelativeLayout) rootView, sportCenterInfo,
          binding_sportCenterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
