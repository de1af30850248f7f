/*
 * Wraps the rating row layout R.layout.item_rating_pro, a LinearLayout with one RatingBar and
 * three TextViews, and exposes each as a final field. inflate creates the layout and hands its
 * root to bind. bind can also be called on a view already inflated from this layout, and it looks
 * up all four children before it builds the object.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemRatingProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorDateRating;

  @NonNull
  public final TextView commentRating;

  @NonNull
  public final RatingBar starsRating;

  @NonNull
  public final TextView titleRating;

  /**
   * Only bind calls this constructor, so the four fields are set only after every lookup has
   * succeeded.
   */
  private ItemRatingProBinding(@NonNull LinearLayout rootView, @NonNull TextView authorDateRating,
      @NonNull TextView commentRating, @NonNull RatingBar starsRating,
      @NonNull TextView titleRating) {
    this.rootView = rootView;
    this.authorDateRating = authorDateRating;
    this.commentRating = commentRating;
    this.starsRating = starsRating;
    this.titleRating = titleRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive fitting layout parameters. attachToRoot stays false so that
    // the row's own root is returned for bind, and the optional add is done just below.
    View root = inflater.inflate(R.layout.item_rating_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingProBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id set to that
    // view's ID. For example, a row missing both commentRating and titleRating reports only
    // commentRating.
    missingId: {
      id = R.id.authorDateRating;
      TextView authorDateRating = ViewBindings.findChildViewById(rootView, id);
      if (authorDateRating == null) {
        break missingId;
      }

      id = R.id.commentRating;
      TextView commentRating = ViewBindings.findChildViewById(rootView, id);
      if (commentRating == null) {
        break missingId;
      }

      id = R.id.starsRating;
      RatingBar starsRating = ViewBindings.findChildViewById(rootView, id);
      if (starsRating == null) {
        break missingId;
      }

      id = R.id.titleRating;
      TextView titleRating = ViewBindings.findChildViewById(rootView, id);
      if (titleRating == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout but still holds all four
      // children fails with ClassCastException.
      return new ItemRatingProBinding((LinearLayout) rootView, authorDateRating, commentRating,
          starsRating, titleRating);
    }
    // getResourceName converts the failing ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
