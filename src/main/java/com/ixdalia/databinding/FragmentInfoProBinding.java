/*
 * Wraps the fragment_info_pro layout, a NestedScrollView whose four TextViews and one included
 * rating block are resolved once into typed fields. inflate builds the tree and calls bind. bind
 * looks up five ids in order, hands the rating block to ItemProRatingBinding.bind, and constructs
 * the holder only when nothing is missing. A missing id ends in a NullPointerException carrying
 * that id's resource name.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentInfoProBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutUsInfoPRO;

  @NonNull
  public final TextView locationInfoPRO;

  /**
   * Nested binding for the included rating view; callers reach its children through this object,
   * not through fields of this class.
   */
  @NonNull
  public final ItemProRatingBinding proRating;

  @NonNull
  public final TextView showInMapButton;

  @NonNull
  public final TextView sportsInfoPRO;

  private FragmentInfoProBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutUsInfoPRO, @NonNull TextView locationInfoPRO,
      @NonNull ItemProRatingBinding proRating, @NonNull TextView showInMapButton,
      @NonNull TextView sportsInfoPRO) {
    this.rootView = rootView;
    this.aboutUsInfoPRO = aboutUsInfoPRO;
    this.locationInfoPRO = locationInfoPRO;
    this.proRating = proRating;
    this.showInMapButton = showInMapButton;
    this.sportsInfoPRO = sportsInfoPRO;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View may be passed, but it must be this layout's NestedScrollView root, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentInfoProBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.aboutUsInfoPRO;
      TextView aboutUsInfoPRO = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsInfoPRO == null) {
        break missingId;
      }

      id = R.id.locationInfoPRO;
      TextView locationInfoPRO = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoPRO == null) {
        break missingId;
      }

      id = R.id.proRating;
      View proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }
      // Bound before the later lookups, so a failure inside the nested bind surfaces before
      // showInMapButton or sportsInfoPRO is checked.
      ItemProRatingBinding binding_proRating = ItemProRatingBinding.bind(proRating);

      id = R.id.showInMapButton;
      TextView showInMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showInMapButton == null) {
        break missingId;
      }

      id = R.id.sportsInfoPRO;
      TextView sportsInfoPRO = ViewBindings.findChildViewById(rootView, id);
      if (sportsInfoPRO == null) {
        break missingId;
      }

      // The nested binding, not the raw proRating view, goes to the constructor.
      return new FragmentInfoProBinding((NestedScrollView) rootView, aboutUsInfoPRO,
          locationInfoPRO, binding_proRating, showInMapButton, sportsInfoPRO);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
