/*
 * Wraps a view built from the item_anadir_grupo layout, whose root is a LinearLayout. It exposes a
 * check box, a text view and a circular image as public final fields. Either inflate overload
 * builds the tree and hands the root to bind. bind finds the three children by ID and returns a
 * filled binding, or throws an exception naming the first ID it could not find.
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

public final class ItemAnadirGrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox chkItem;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * Reached only from bind, after all three views have been found.
   */
  private ItemAnadirGrupoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkItem, @NonNull TextView destinatarios,
      @NonNull CircleImageView image) {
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
  public static ItemAnadirGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnadirGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. The addView call
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_anadir_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnadirGrupoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order chkItem, destinatarios, image. A break leaves id on the failing
    // entry so the message below can name it.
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

      // Casting to LinearLayout fails with ClassCastException if the root passed in is some other
      // view type.
      return new ItemAnadirGrupoBinding((LinearLayout) rootView, chkItem, destinatarios, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
