/*
 * Gives list rows built from R.layout.item_amigos_no_ixdalia typed access to their views. The
 * inflate overloads produce a row and pass it to bind, which finds destinatarios and image, takes
 * layoutGeneral from the root, then finds layoutImageChkItemMail and layoutImageChkItemSMS. Only
 * when all four lookups succeed does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * Typed references to the views of R.layout.item_amigos_no_ixdalia. The root must be a
 * LinearLayout, and layoutGeneral is that same root rather than a separate child.
 */
public final class ItemAmigosNoIxdaliaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final ImageView image;

  /**
   * getRoot and this field return the same object, so a change made through one is visible through
   * the other.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutImageChkItemMail;

  @NonNull
  public final LinearLayout layoutImageChkItemSMS;

  private ItemAmigosNoIxdaliaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinatarios, @NonNull ImageView image,
      @NonNull LinearLayout layoutGeneral, @NonNull LinearLayout layoutImageChkItemMail,
      @NonNull LinearLayout layoutImageChkItemSMS) {
    this.rootView = rootView;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
    this.layoutImageChkItemMail = layoutImageChkItemMail;
    this.layoutImageChkItemSMS = layoutImageChkItemSMS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmigosNoIxdaliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmigosNoIxdaliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, parent only shapes the LayoutParams; the row is added to parent below
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_amigos_no_ixdalia, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmigosNoIxdaliaBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view itself is the layoutGeneral view
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-id error.
      id = R.id.layoutImageChkItemMail;
      LinearLayout layoutImageChkItemMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageChkItemMail == null) {
        break missingId;
      }

      id = R.id.layoutImageChkItemSMS;
      LinearLayout layoutImageChkItemSMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageChkItemSMS == null) {
        break missingId;
      }

      return new ItemAmigosNoIxdaliaBinding((LinearLayout) rootView, destinatarios, image,
          layoutGeneral, layoutImageChkItemMail, layoutImageChkItemSMS);
    }
    // Reached only through a break; layoutGeneral never gets here because it involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
