/*
 * Binds a LinearLayout row holding three columns, each made of a container, an image and a text
 * view, and exposes all nine as typed fields. The inflate overloads create the tree from its
 * layout resource and pass it to bind. bind resolves the nine ids in order and either returns the
 * binding or throws with the name of the first id it could not find.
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

public final class ItemPantallaCrearUsuarioDeportesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These are the column containers, numbered 1 to 3 and matched by number with the imageColumna
   * and textColumna fields below.
   */
  @NonNull
  public final LinearLayout bColumna1;

  @NonNull
  public final LinearLayout bColumna2;

  @NonNull
  public final LinearLayout bColumna3;

  @NonNull
  public final ImageView imageColumna1;

  @NonNull
  public final ImageView imageColumna2;

  @NonNull
  public final ImageView imageColumna3;

  @NonNull
  public final TextView textColumna1;

  @NonNull
  public final TextView textColumna2;

  @NonNull
  public final TextView textColumna3;

  private ItemPantallaCrearUsuarioDeportesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bColumna1, @NonNull LinearLayout bColumna2,
      @NonNull LinearLayout bColumna3, @NonNull ImageView imageColumna1,
      @NonNull ImageView imageColumna2, @NonNull ImageView imageColumna3,
      @NonNull TextView textColumna1, @NonNull TextView textColumna2,
      @NonNull TextView textColumna3) {
    this.rootView = rootView;
    this.bColumna1 = bColumna1;
    this.bColumna2 = bColumna2;
    this.bColumna3 = bColumna3;
    this.imageColumna1 = imageColumna1;
    this.imageColumna2 = imageColumna2;
    this.imageColumna3 = imageColumna3;
    this.textColumna1 = textColumna1;
    this.textColumna2 = textColumna2;
    this.textColumna3 = textColumna3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPantallaCrearUsuarioDeportesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the convenience overload: with no parent, the root is inflated without parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPantallaCrearUsuarioDeportesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given. Attaching is done by the
    // following addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pantalla_crear_usuario_deportes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPantallaCrearUsuarioDeportesBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a failed lookup breaks out, the exception
    // message names the view that was missing.
    int id;
    missingId: {
      id = R.id.bColumna1;
      LinearLayout bColumna1 = ViewBindings.findChildViewById(rootView, id);
      if (bColumna1 == null) {
        break missingId;
      }

      id = R.id.bColumna2;
      LinearLayout bColumna2 = ViewBindings.findChildViewById(rootView, id);
      if (bColumna2 == null) {
        break missingId;
      }

      id = R.id.bColumna3;
      LinearLayout bColumna3 = ViewBindings.findChildViewById(rootView, id);
      if (bColumna3 == null) {
        break missingId;
      }

      id = R.id.imageColumna1;
      ImageView imageColumna1 = ViewBindings.findChildViewById(rootView, id);
      if (imageColumna1 == null) {
        break missingId;
      }

      id = R.id.imageColumna2;
      ImageView imageColumna2 = ViewBindings.findChildViewById(rootView, id);
      if (imageColumna2 == null) {
        break missingId;
      }

      id = R.id.imageColumna3;
      ImageView imageColumna3 = ViewBindings.findChildViewById(rootView, id);
      if (imageColumna3 == null) {
        break missingId;
      }

      id = R.id.textColumna1;
      TextView textColumna1 = ViewBindings.findChildViewById(rootView, id);
      if (textColumna1 == null) {
        break missingId;
      }

      id = R.id.textColumna2;
      TextView textColumna2 = ViewBindings.findChildViewById(rootView, id);
      if (textColumna2 == null) {
        break missingId;
      }

      id = R.id.textColumna3;
      TextView textColumna3 = ViewBindings.findChildViewById(rootView, id);
      if (textColumna3 == null) {
        break missingId;
      }

      // No field here is the root itself, so all nine come from lookups. The root is only cast to
      // LinearLayout here, which throws ClassCastException for another root type.
      return new ItemPantallaCrearUsuarioDeportesBinding((LinearLayout) rootView, bColumna1,
          bColumna2, bColumna3, imageColumna1, imageColumna2, imageColumna3, textColumna1,
          textColumna2, textColumna3);
    }
    // If, say, textColumna2 is missing, the first seven lookups succeed, id is left at
    // R.id.textColumna2, and its resource name ends the message. The lookup for textColumna3 never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
