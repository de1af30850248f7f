/*
 * Binds the dialog_fancybox layout: its root LinearLayout plus six required descendants, among
 * them a MaterialButton, an ImageView and two TextViews. Both inflate overloads end in bind, which
 * resolves the six views by id in a fixed order and throws on the first one missing. bind may also
 * be called directly on a root inflated elsewhere. Every public field is final and non-null once
 * construction succeeds.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class DialogFancyboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCancelar;

  @NonNull
  public final LinearLayout contenedorBoton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tTexto;

  @NonNull
  public final TextView tTitulo;

  private DialogFancyboxBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bCancelar,
      @NonNull LinearLayout contenedorBoton, @NonNull ImageView image,
      @NonNull LinearLayout layoutLogin, @NonNull TextView tTexto, @NonNull TextView tTitulo) {
    this.rootView = rootView;
    this.bCancelar = bCancelar;
    this.contenedorBoton = contenedorBoton;
    this.image = image;
    this.layoutLogin = layoutLogin;
    this.tTexto = tTexto;
    this.tTitulo = tTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFancyboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFancyboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the returned view is the dialog root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dialog_fancybox, parent, false);
    if (attachToParent) {
      // When attachToParent is true, this adds the root to parent; a null parent then throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFancyboxBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The six checks run in field order. With two views missing, say image and tTitulo, the error
    // names image, because the break fires there and tTitulo is never looked up.
    missingId: {
      id = R.id.bCancelar;
      MaterialButton bCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bCancelar == null) {
        break missingId;
      }

      id = R.id.contenedorBoton;
      LinearLayout contenedorBoton = ViewBindings.findChildViewById(rootView, id);
      if (contenedorBoton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.tTexto;
      TextView tTexto = ViewBindings.findChildViewById(rootView, id);
      if (tTexto == null) {
        break missingId;
      }

      id = R.id.tTitulo;
      TextView tTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tTitulo == null) {
        break missingId;
      }

      return new DialogFancyboxBinding((LinearLayout) rootView, bCancelar, contenedorBoton, image,
          layoutLogin, tTexto, tTitulo);
    }
    // For example, a missing tTexto yields the message text followed by that id's full resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
