/*
 * Binds the item_deporte_nivel layout. It holds a LevelIndicatorVerticalView, an ImageView and a
 * TextView under a LinearLayout root, which is also exposed as layoutSportLevel. inflate creates
 * the tree and passes it to bind. bind looks up the three children by ID and either returns the
 * binding or throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorVerticalView;

public final class ItemDeporteNivelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The result of the generic lookup is assigned to this type, so a view with this ID of another
   * class would throw ClassCastException.
   */
  @NonNull
  public final LevelIndicatorVerticalView barra;

  @NonNull
  public final ImageView image;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutSportLevel;

  @NonNull
  public final TextView levelText;

  private ItemDeporteNivelBinding(@NonNull LinearLayout rootView,
      @NonNull LevelIndicatorVerticalView barra, @NonNull ImageView image,
      @NonNull LinearLayout layoutSportLevel, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.barra = barra;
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
  public static ItemDeporteNivelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeporteNivelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root, which bind needs. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_deporte_nivel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeporteNivelBinding bind(@NonNull View rootView) {
    int id;
    // barra and image are checked before the root cast, and levelText after it. The first failure
    // ends the block with id still pointing at it.
    missingId: {
      id = R.id.barra;
      LevelIndicatorVerticalView barra = ViewBindings.findChildViewById(rootView, id);
      if (barra == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself, so this step adds no missing-view
      // case.
      LinearLayout layoutSportLevel = (LinearLayout) rootView;

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      return new ItemDeporteNivelBinding((LinearLayout) rootView, barra, image, layoutSportLevel,
          levelText);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
