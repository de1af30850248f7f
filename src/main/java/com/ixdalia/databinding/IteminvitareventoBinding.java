/*
 * Binds the iteminvitarevento layout, a LinearLayout root holding a checkbox, a text view and a
 * circular image, to typed fields. Either inflate overload inflates the layout and delegates to
 * bind. bind resolves the three children by ID and throws a NullPointerException naming the first
 * one absent. layoutGeneral is the root itself, so getRoot and layoutGeneral return the same
 * object.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IteminvitareventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox chkItem;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutGeneral;

  private IteminvitareventoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkItem, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutGeneral) {
    this.rootView = rootView;
    this.chkItem = chkItem;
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
  public static IteminvitareventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IteminvitareventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.iteminvitarevento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IteminvitareventoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the exception after the block can name whichever view
    // caused the break.
    int id;
    missingId: {
      id = R.id.chkItem;
      MaterialCheckBox chkItem = ViewBindings.findChildViewById(rootView, id);
      if (chkItem == null) {
        break missingId;
      }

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

      // If the root is not a LinearLayout, this cast throws ClassCastException; all three child
      // lookups have already succeeded by then.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      return new IteminvitareventoBinding((LinearLayout) rootView, chkItem, destinatarios, image,
          layoutGeneral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
