/*
 * Binds a LinearLayout header that combines a cover image, a circular avatar, follow and settings
 * buttons and two count labels. bind resolves six children by id in order and takes layoutCoverPRO
 * from the root itself. It builds the binding only if all six are present; otherwise it throws
 * with the first missing id's resource name. Both inflate overloads end in bind.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProCoverActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarPRO;

  @NonNull
  public final MaterialButton bFollowPRO;

  @NonNull
  public final ImageButton bSettingPRO;

  @NonNull
  public final ImageView coverPRO;

  @NonNull
  public final LinearLayout layoutCoverPRO;

  @NonNull
  public final TextView numEvents;

  @NonNull
  public final TextView numUsers;

  private ItemProCoverActionsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarPRO, @NonNull MaterialButton bFollowPRO,
      @NonNull ImageButton bSettingPRO, @NonNull ImageView coverPRO,
      @NonNull LinearLayout layoutCoverPRO, @NonNull TextView numEvents,
      @NonNull TextView numUsers) {
    this.rootView = rootView;
    this.avatarPRO = avatarPRO;
    this.bFollowPRO = bFollowPRO;
    this.bSettingPRO = bSettingPRO;
    this.coverPRO = coverPRO;
    this.layoutCoverPRO = layoutCoverPRO;
    this.numEvents = numEvents;
    this.numUsers = numUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProCoverActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProCoverActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the view is added here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pro_cover_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProCoverActionsBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress and is read only after a break, to build the error
    // message.
    int id;
    missingId: {
      id = R.id.avatarPRO;
      CircleImageView avatarPRO = ViewBindings.findChildViewById(rootView, id);
      if (avatarPRO == null) {
        break missingId;
      }

      id = R.id.bFollowPRO;
      MaterialButton bFollowPRO = ViewBindings.findChildViewById(rootView, id);
      if (bFollowPRO == null) {
        break missingId;
      }

      id = R.id.bSettingPRO;
      ImageButton bSettingPRO = ViewBindings.findChildViewById(rootView, id);
      if (bSettingPRO == null) {
        break missingId;
      }

      id = R.id.coverPRO;
      ImageView coverPRO = ViewBindings.findChildViewById(rootView, id);
      if (coverPRO == null) {
        break missingId;
      }

      // layoutCoverPRO is the root view, so it has no null check. This cast and the one in the
      // return both require the root to be a LinearLayout.
      LinearLayout layoutCoverPRO = (LinearLayout) rootView;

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

      // The root appears twice in this call, once as rootView for getRoot and once as
      // layoutCoverPRO.
      return new ItemProCoverActionsBinding((LinearLayout) rootView, avatarPRO, bFollowPRO,
          bSettingPRO, coverPRO, layoutCoverPRO, numEvents, numUsers);
    }
    // Example: with numUsers absent, five lookups pass, id stays R.id.numUsers, and the thrown
    // message carries that id's package:id/numUsers name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
