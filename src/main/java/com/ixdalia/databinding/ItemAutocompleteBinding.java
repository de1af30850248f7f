/*
 * Exposes the TextView and circular image of the item_autocomplete layout, along with its
 * LinearLayout root, which is also published as layoutGeneral. inflate builds the view and
 * delegates to bind. bind finds the two children by ID and returns the binding, or throws a
 * NullPointerException that names the first ID not found.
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

public final class ItemAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * The same LinearLayout instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  private ItemAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinatarios, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutGeneral) {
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
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root instead of the parent. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // destinatarios is checked before image. If both are missing, the message names destinatarios.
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

      // Taken by casting the root rather than by lookup, so this step adds no missing-view case,
      // only a ClassCastException for a non-LinearLayout root.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      return new ItemAutocompleteBinding((LinearLayout) rootView, destinatarios, image,
          layoutGeneral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
