/*
 * Wraps the rating-header layout R.layout.item_rating_header_pro and exposes its views as final
 * fields. The root is a LinearLayout, and for each of five star levels it holds a ProgressBar, a
 * RatingBar and a TextView. Callers either call inflate, which inflates the layout and passes its
 * root to bind, or call bind on a view already inflated from this layout. bind finds all fifteen
 * children by ID before it constructs anything, so a binding either has every field set or is
 * never created.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Only bind creates instances, so every public field refers to a view found under the same root,
 * and no field is reassigned afterwards.
 */
public final class ItemRatingHeaderProBinding implements ViewBinding {
  /**
   * This is the same object as layoutHeaderRating, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar fiveProgressRating;

  @NonNull
  public final RatingBar fiveStarsRating;

  @NonNull
  public final TextView fiveValueRating;

  @NonNull
  public final ProgressBar fourProgressRating;

  @NonNull
  public final RatingBar fourStarsRating;

  @NonNull
  public final TextView fourValueRating;

  /**
   * This view is not looked up by ID: bind assigns the root itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutHeaderRating;

  @NonNull
  public final ProgressBar oneProgressRating;

  @NonNull
  public final RatingBar oneStarsRating;

  @NonNull
  public final TextView oneValueRating;

  @NonNull
  public final ProgressBar threeProgressRating;

  @NonNull
  public final RatingBar threeStarsRating;

  @NonNull
  public final TextView threeValueRating;

  @NonNull
  public final ProgressBar twoProgressRating;

  @NonNull
  public final RatingBar twoStarsRating;

  @NonNull
  public final TextView twoValueRating;

  /**
   * The constructor is private so that bind is the only way in. It stores the references as given
   * and does no checks of its own.
   */
  private ItemRatingHeaderProBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar fiveProgressRating, @NonNull RatingBar fiveStarsRating,
      @NonNull TextView fiveValueRating, @NonNull ProgressBar fourProgressRating,
      @NonNull RatingBar fourStarsRating, @NonNull TextView fourValueRating,
      @NonNull LinearLayout layoutHeaderRating, @NonNull ProgressBar oneProgressRating,
      @NonNull RatingBar oneStarsRating, @NonNull TextView oneValueRating,
      @NonNull ProgressBar threeProgressRating, @NonNull RatingBar threeStarsRating,
      @NonNull TextView threeValueRating, @NonNull ProgressBar twoProgressRating,
      @NonNull RatingBar twoStarsRating, @NonNull TextView twoValueRating) {
    this.rootView = rootView;
    this.fiveProgressRating = fiveProgressRating;
    this.fiveStarsRating = fiveStarsRating;
    this.fiveValueRating = fiveValueRating;
    this.fourProgressRating = fourProgressRating;
    this.fourStarsRating = fourStarsRating;
    this.fourValueRating = fourValueRating;
    this.layoutHeaderRating = layoutHeaderRating;
    this.oneProgressRating = oneProgressRating;
    this.oneStarsRating = oneStarsRating;
    this.oneValueRating = oneValueRating;
    this.threeProgressRating = threeProgressRating;
    this.threeStarsRating = threeStarsRating;
    this.threeValueRating = threeValueRating;
    this.twoProgressRating = twoProgressRating;
    this.twoStarsRating = twoStarsRating;
    this.twoValueRating = twoValueRating;
  }

  /**
   * This is the view that inflate adds to parent when attachToParent is true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingHeaderProBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot resolve the root's layout attributes against a
    // container, so the caller must supply layout parameters when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingHeaderProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that suit it. attachToRoot stays
    // false because with true the inflater would return parent instead of the layout's root, and
    // bind needs that root, so the view is added by hand below.
    View root = inflater.inflate(R.layout.item_rating_header_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingHeaderProBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // When a lookup fails, control leaves this labelled block with id still holding the failed ID
    // and falls through to the exception after it. Lookups run in a fixed order, so if
    // fiveStarsRating and twoValueRating were both missing, only fiveStarsRating would be named.
    missingId: {
      id = R.id.fiveProgressRating;
      ProgressBar fiveProgressRating = ViewBindings.findChildViewById(rootView, id);
      if (fiveProgressRating == null) {
        break missingId;
      }

      id = R.id.fiveStarsRating;
      RatingBar fiveStarsRating = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarsRating == null) {
        break missingId;
      }

      id = R.id.fiveValueRating;
      TextView fiveValueRating = ViewBindings.findChildViewById(rootView, id);
      if (fiveValueRating == null) {
        break missingId;
      }

      id = R.id.fourProgressRating;
      ProgressBar fourProgressRating = ViewBindings.findChildViewById(rootView, id);
      if (fourProgressRating == null) {
        break missingId;
      }

      id = R.id.fourStarsRating;
      RatingBar fourStarsRating = ViewBindings.findChildViewById(rootView, id);
      if (fourStarsRating == null) {
        break missingId;
      }

      id = R.id.fourValueRating;
      TextView fourValueRating = ViewBindings.findChildViewById(rootView, id);
      if (fourValueRating == null) {
        break missingId;
      }

      // This field is taken from the root itself rather than by lookup. If rootView is not a
      // LinearLayout, the cast throws ClassCastException before any of the later IDs are checked.
      LinearLayout layoutHeaderRating = (LinearLayout) rootView;

      id = R.id.oneProgressRating;
      ProgressBar oneProgressRating = ViewBindings.findChildViewById(rootView, id);
      if (oneProgressRating == null) {
        break missingId;
      }

      id = R.id.oneStarsRating;
      RatingBar oneStarsRating = ViewBindings.findChildViewById(rootView, id);
      if (oneStarsRating == null) {
        break missingId;
      }

      id = R.id.oneValueRating;
      TextView oneValueRating = ViewBindings.findChildViewById(rootView, id);
      if (oneValueRating == null) {
        break missingId;
      }

      id = R.id.threeProgressRating;
      ProgressBar threeProgressRating = ViewBindings.findChildViewById(rootView, id);
      if (threeProgressRating == null) {
        break missingId;
      }

      id = R.id.threeStarsRating;
      RatingBar threeStarsRating = ViewBindings.findChildViewById(rootView, id);
      if (threeStarsRating == null) {
        break missingId;
      }

      id = R.id.threeValueRating;
      TextView threeValueRating = ViewBindings.findChildViewById(rootView, id);
      if (threeValueRating == null) {
        break missingId;
      }

      id = R.id.twoProgressRating;
      ProgressBar twoProgressRating = ViewBindings.findChildViewById(rootView, id);
      if (twoProgressRating == null) {
        break missingId;
      }

      id = R.id.twoStarsRating;
      RatingBar twoStarsRating = ViewBindings.findChildViewById(rootView, id);
      if (twoStarsRating == null) {
        break missingId;
      }

      id = R.id.twoValueRating;
      TextView twoValueRating = ViewBindings.findChildViewById(rootView, id);
      if (twoValueRating == null) {
        break missingId;
      }

      // This line is reached only after all fifteen lookups have returned non-null views.
      return new ItemRatingHeaderProBinding((LinearLayout) rootView, fiveProgressRating,
          fiveStarsRating, fiveValueRating, fourProgressRating, fourStarsRating, fourValueRating,
          layoutHeaderRating, oneProgressRating, oneStarsRating, oneValueRating,
          threeProgressRating, threeStarsRating, threeValueRating, twoProgressRating,
          twoStarsRating, twoValueRating);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
