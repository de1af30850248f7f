/*
 * Exposes the two views of fragment_free_sport_centers_list, a TextView and a RecyclerView under a
 * FrameLayout root, through typed fields. inflate produces the tree and passes it to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first one it cannot
 * find. No field aliases the root; callers reach it only through getRoot().
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentFreeSportCentersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyCaseText;

  @NonNull
  public final RecyclerView sportCenterList;

  private FragmentFreeSportCentersListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyCaseText, @NonNull RecyclerView sportCenterList) {
    this.rootView = rootView;
    this.emptyCaseText = emptyCaseText;
    this.sportCenterList = sportCenterList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeSportCentersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeSportCentersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below instead of through inflate's third argument, so bind
    // always receives the inflated layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_free_sport_centers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeSportCentersListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.empty_case_text;
      TextView emptyCaseText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCaseText == null) {
        break missingId;
      }

      id = R.id.sportCenterList;
      RecyclerView sportCenterList = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterList == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last, so a root of the wrong type passes both lookups and
      // then throws ClassCastException.
      return new FragmentFreeSportCentersListBinding((FrameLayout) rootView, emptyCaseText,
          sportCenterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
