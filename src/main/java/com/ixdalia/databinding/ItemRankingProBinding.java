/*
 * Binds a LinearLayout ranking row with a position, a name, points, an evolution label and icon, a
 * circular image and a divider. bind looks up seven children by id in order, uses the root as
 * layoutInfoRank, and throws with the name of the first missing id. Otherwise it returns a binding
 * whose fields all refer to views inside the given root. The inflate overloads create that root
 * from its layout and pass it to bind.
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

import com.google.android.material.divider.MaterialDivider;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankingProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evolution;

  @NonNull
  public final ImageView evolutionIcon;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final LinearLayout layoutInfoRank;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView position;

  @NonNull
  public final MaterialDivider separator;

  private ItemRankingProBinding(@NonNull LinearLayout rootView, @NonNull TextView evolution,
      @NonNull ImageView evolutionIcon, @NonNull CircleImageView img,
      @NonNull LinearLayout layoutInfoRank, @NonNull TextView name, @NonNull TextView points,
      @NonNull TextView position, @NonNull MaterialDivider separator) {
    this.rootView = rootView;
    this.evolution = evolution;
    this.evolutionIcon = evolutionIcon;
    this.img = img;
    this.layoutInfoRank = layoutInfoRank;
    this.name = name;
    this.points = points;
    this.position = position;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but is not attached by the
    // inflater. With attachToParent true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingProBinding bind(@NonNull View rootView) {
    // id tracks the id of the current lookup. The labeled block below is left with break on the
    // first null, which leaves id at that lookup's value.
    int id;
    missingId: {
      id = R.id.evolution;
      TextView evolution = ViewBindings.findChildViewById(rootView, id);
      if (evolution == null) {
        break missingId;
      }

      id = R.id.evolutionIcon;
      ImageView evolutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (evolutionIcon == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // layoutInfoRank is the root view itself, so it is cast rather than looked up and has no
      // null check.
      LinearLayout layoutInfoRank = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.separator;
      MaterialDivider separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. The root is passed both as rootView and as
      // layoutInfoRank.
      return new ItemRankingProBinding((LinearLayout) rootView, evolution, evolutionIcon, img,
          layoutInfoRank, name, points, position, separator);
    }
    // Example: a layout lacking the divider passes six lookups and leaves id at R.id.separator, so
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
