/*
 * Holds the views of one sportcenter_row layout with a RelativeLayout root. inflate creates the
 * tree, can add it to a parent, and passes the root to bind. bind fills the fields by looking up
 * four child views in the order distance, image, name, price. rowSportCenter and getRoot return
 * the same RelativeLayout. A missing view ends bind with a NullPointerException carrying the
 * resource name of the first id not found, and the remaining ids are not checked.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class SportcenterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rowSportCenter;

  @NonNull
  public final TextView sportCenterDistance;

  @NonNull
  public final ImageView sportCenterImage;

  @NonNull
  public final TextView sportCenterName;

  @NonNull
  public final TextView sportCenterPrice;

  private SportcenterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowSportCenter, @NonNull TextView sportCenterDistance,
      @NonNull ImageView sportCenterImage, @NonNull TextView sportCenterName,
      @NonNull TextView sportCenterPrice) {
    this.rootView = rootView;
    this.rowSportCenter = rowSportCenter;
    this.sportCenterDistance = sportCenterDistance;
    this.sportCenterImage = sportCenterImage;
    this.sportCenterName = sportCenterName;
    this.sportCenterPrice = sportCenterPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportcenterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportcenterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. When
    // attachToParent is true it is added afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.sportcenter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportcenterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException before a missing id could be reported.
      RelativeLayout rowSportCenter = (RelativeLayout) rootView;

      id = R.id.sport_center_distance;
      // The result type is inferred from the variable, so a view with this id of another class
      // fails here with ClassCastException rather than reaching the null check.
      TextView sportCenterDistance = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterDistance == null) {
        break missingId;
      }

      id = R.id.sport_center_image;
      ImageView sportCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterImage == null) {
        break missingId;
      }

      id = R.id.sport_center_name;
      TextView sportCenterName = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterName == null) {
        break missingId;
      }

      id = R.id.sport_center_price;
      TextView sportCenterPrice = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterPrice == null) {
        break missingId;
      }

      return new SportcenterRowBinding((RelativeLayout) rootView, rowSportCenter,
          sportCenterDistance, sportCenterImage, sportCenterName, sportCenterPrice);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // id/sport_center_price when only the price view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
