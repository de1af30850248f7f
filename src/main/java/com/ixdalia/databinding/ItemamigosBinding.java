/*
 * Wraps R.layout.itemamigos, a LinearLayout root holding a TextView and a CircleImageView from the
 * hdodenhof library. inflate creates the layout and passes its root to bind. bind finds both
 * children by ID, reuses the root as layoutGeneral, and builds the binding only when both lookups
 * succeed.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemamigosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * This view is not looked up: bind passes the root here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  private ItemamigosBinding(@NonNull LinearLayout rootView, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutGeneral) {
    this.rootView = rootView;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemamigosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemamigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters because attachToRoot is false, so bind receives the
    // row root. Adding the row happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.itemamigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemamigosBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // If destinatarios is missing, its ID is reported even when the image is missing too, because
    // the lookups run in this order.
    missingId: {
      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      return new ItemamigosBinding((LinearLayout) rootView, destinatarios, image, layoutGeneral);
    }
    // The resource name of the failing ID goes into the message in place of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
