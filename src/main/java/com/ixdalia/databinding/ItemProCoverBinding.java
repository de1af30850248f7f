/*
 * Binds a LinearLayout card showing a cover image, a circular avatar, a name, a rating bar and two
 * counts. Each inflate path goes through bind, which looks up six child ids in a fixed order and
 * reuses the root as layoutCoverPRO. bind returns the binding only when every lookup found a view;
 * the first miss ends the search with an exception naming that id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarPRO;

  @NonNull
  public final ImageView coverPRO;

  @NonNull
  public final LinearLayout layoutCoverPRO;

  @NonNull
  public final TextView namePRO;

  @NonNull
  public final TextView numEvents;

  @NonNull
  public final TextView numUsers;

  @NonNull
  public final RatingBar ratingPRO;

  private ItemProCoverBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarPRO,
      @NonNull ImageView coverPRO, @NonNull LinearLayout layoutCoverPRO, @NonNull TextView namePRO,
      @NonNull TextView numEvents, @NonNull TextView numUsers, @NonNull RatingBar ratingPRO) {
    this.rootView = rootView;
    this.avatarPRO = avatarPRO;
    this.coverPRO = coverPRO;
    this.layoutCoverPRO = layoutCoverPRO;
    this.namePRO = namePRO;
    this.numEvents = numEvents;
    this.numUsers = numUsers;
    this.ratingPRO = ratingPRO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters
    // without adding it. addView below does the adding and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pro_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProCoverBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here so the shared failure path after the block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.avatarPRO;
      CircleImageView avatarPRO = ViewBindings.findChildViewById(rootView, id);
      if (avatarPRO == null) {
        break missingId;
      }

      id = R.id.coverPRO;
      ImageView coverPRO = ViewBindings.findChildViewById(rootView, id);
      if (coverPRO == null) {
        break missingId;
      }

      // layoutCoverPRO is taken from the root itself rather than found among the children, so it
      // can't be missing. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout layoutCoverPRO = (LinearLayout) rootView;

      id = R.id.namePRO;
      TextView namePRO = ViewBindings.findChildViewById(rootView, id);
      if (namePRO == null) {
        break missingId;
      }

      id = R.id.numEvents;
      TextView numEvents = ViewBindings.findChildViewById(rootView, id);
      if (numEvents == null) {
        break missingId;
      }

      id = R.id.numUsers;
      TextView numUsers = ViewBindings.findChildViewById(rootView, id);
      if (numUsers == null) {
        break missingId;
      }

      id = R.id.ratingPRO;
      RatingBar ratingPRO = ViewBindings.findChildViewById(rootView, id);
      if (ratingPRO == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, so none of the arguments is null.
      return new ItemProCoverBinding((LinearLayout) rootView, avatarPRO, coverPRO, layoutCoverPRO,
          namePRO, numEvents, numUsers, ratingPRO);
    }
    // For example, if ratingPRO is absent, id is R.id.ratingPRO when the block is left, and
    // getResourceName turns it into a name ending in id/ratingPRO for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
