/*
 * Wraps R.layout.itemeditardeportes, a LinearLayout root with a MaterialCheckBox, a TextView and
 * an ImageView. inflate creates the layout and passes its root to bind. bind looks up the three
 * children and builds the binding only when all of them are present. Unlike several sibling
 * bindings, the root is exposed only through getRoot(), not as a separate field.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.R;

public final class ItemeditardeportesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox chkItem;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final ImageView image;

  /**
   * The constructor is private, so bind's lookups always run before any instance exists.
   */
  private ItemeditardeportesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkItem, @NonNull TextView destinatarios,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.chkItem = chkItem;
    this.destinatarios = destinatarios;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemeditardeportesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemeditardeportesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent, while
    // parent still decides the layout parameters. The add is done below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.itemeditardeportes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemeditardeportesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in the order chkItem, destinatarios, image. The first null exits with id set to
    // that view's ID, so a row missing both the checkbox and the image reports only the checkbox.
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
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all three lookups have succeeded.
      return new ItemeditardeportesBinding((LinearLayout) rootView, chkItem, destinatarios, image);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
