/*
 * Binds a LinearLayout rating row made of a RatingBar and a votes text view, with the root itself
 * exposed as LRatingPRO. bind casts the root, finds the two children by id, and throws with the
 * missing id's resource name if either is absent. The inflate overloads create the view from its
 * layout and call bind.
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

public final class ItemProRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LRatingPRO;

  @NonNull
  public final RatingBar ratingPRO;

  @NonNull
  public final TextView votesRatingInfoPRO;

  private ItemProRatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LRatingPRO,
      @NonNull RatingBar ratingPRO, @NonNull TextView votesRatingInfoPRO) {
    this.rootView = rootView;
    this.LRatingPRO = LRatingPRO;
    this.ratingPRO = ratingPRO;
    this.votesRatingInfoPRO = votesRatingInfoPRO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pro_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProRatingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the child checks.
    LinearLayout LRatingPRO = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.ratingPRO;
      RatingBar ratingPRO = ViewBindings.findChildViewById(rootView, id);
      if (ratingPRO == null) {
        break missingId;
      }

      // This is checked only after ratingPRO was found, so if both are missing, only ratingPRO is
      // reported.
      id = R.id.votesRatingInfoPRO;
      TextView votesRatingInfoPRO = ViewBindings.findChildViewById(rootView, id);
      if (votesRatingInfoPRO == null) {
        break missingId;
      }

      return new ItemProRatingBinding((LinearLayout) rootView, LRatingPRO, ratingPRO,
          votesRatingInfoPRO);
    }
    // getResourceName turns the numeric id left in id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
