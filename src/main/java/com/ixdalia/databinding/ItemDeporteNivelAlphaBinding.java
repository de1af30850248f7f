/*
 * Binds the item_deporte_nivel_alpha layout. It holds a ConstraintLayout child, an ImageView and a
 * TextView, and also exposes the LinearLayout root as layoutSportLevel. inflate builds the view
 * and hands it to bind. bind locates the children by ID, casts the root between lookups, and
 * either returns the binding or throws a NullPointerException that names the first missing ID.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemDeporteNivelAlphaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout circleLevel;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the root LinearLayout, the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutSportLevel;

  @NonNull
  public final TextView levelText;

  /**
   * bind passes the root twice, once as rootView and once as layoutSportLevel.
   */
  private ItemDeporteNivelAlphaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout circleLevel, @NonNull ImageView image,
      @NonNull LinearLayout layoutSportLevel, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.circleLevel = circleLevel;
    this.image = image;
    this.layoutSportLevel = layoutSportLevel;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeporteNivelAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeporteNivelAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_deporte_nivel_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeporteNivelAlphaBinding bind(@NonNull View rootView) {
    int id;
    // The order is circleLevel, then image, then the root cast, then levelText. A break leaves id
    // on the ID that failed.
    missingId: {
      id = R.id.circleLevel;
      ConstraintLayout circleLevel = ViewBindings.findChildViewById(rootView, id);
      if (circleLevel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Takes the root by cast instead of lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before levelText is checked.
      LinearLayout layoutSportLevel = (LinearLayout) rootView;

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      return new ItemDeporteNivelAlphaBinding((LinearLayout) rootView, circleLevel, image,
          layoutSportLevel, levelText);
    }
    // Reached only after a break. It gives the package:type/name form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
