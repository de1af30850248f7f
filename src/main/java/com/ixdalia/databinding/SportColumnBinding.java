/*
 * Wraps one inflated sport_column layout. inflate builds the view tree from R.layout.sport_column,
 * can add it to a parent, and hands the root to bind. bind looks up the required child views by id
 * and stores them in final fields. The root itself doubles as sportColumn, so getRoot and
 * sportColumn return the same LinearLayout. A missing child stops bind with a NullPointerException
 * naming the first absent id.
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

public final class SportColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sport;

  @NonNull
  public final TextView sportCenterName;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout sportColumn;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ImageView sportTick;

  private SportColumnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sport,
      @NonNull TextView sportCenterName, @NonNull LinearLayout sportColumn,
      @NonNull ImageView sportIcon, @NonNull ImageView sportTick) {
    this.rootView = rootView;
    this.sport = sport;
    this.sportCenterName = sportCenterName;
    this.sportColumn = sportColumn;
    this.sportIcon = sportIcon;
    this.sportTick = sportTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attaching is done by hand below, so
    // bind always receives the layout's own root. With attachToParent true and a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.sport_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportColumnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed. If only
    // sport_center_name is absent, sport is found, id becomes R.id.sport_center_name, and the
    // thrown message names that id.
    missingId: {
      id = R.id.sport;
      LinearLayout sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.sport_center_name;
      TextView sportCenterName = ViewBindings.findChildViewById(rootView, id);
      if (sportCenterName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      LinearLayout sportColumn = (LinearLayout) rootView;

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.sport_tick;
      ImageView sportTick = ViewBindings.findChildViewById(rootView, id);
      if (sportTick == null) {
        break missingId;
      }

      return new SportColumnBinding((LinearLayout) rootView, sport, sportCenterName, sportColumn,
          sportIcon, sportTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
