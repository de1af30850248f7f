/*
 * Binds the itemmensaje layout to six typed fields: four text views, a circular image and a plain
 * image view, all children of a LinearLayout root. The inflate overloads inflate the layout and
 * pass its root to bind, and bind can also wrap a view inflated elsewhere. bind resolves the
 * children by ID in field order. On the first one not found, it throws a NullPointerException
 * whose message carries that view's resource name. No field here refers to the root; it is
 * reachable only through getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemmensajeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView leido;

  @NonNull
  public final TextView textAsunto;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textMensaje;

  private ItemmensajeBinding(@NonNull LinearLayout rootView, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull ImageView leido, @NonNull TextView textAsunto,
      @NonNull TextView textFecha, @NonNull TextView textMensaje) {
    this.rootView = rootView;
    this.destinatarios = destinatarios;
    this.image = image;
    this.leido = leido;
    this.textAsunto = textAsunto;
    this.textFecha = textFecha;
    this.textMensaje = textMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemmensajeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemmensajeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because passing true would make inflate
    // return the parent instead of the inflated row. Adding the root to parent by hand below means
    // bind always receives the row view itself.
    View root = inflater.inflate(R.layout.itemmensaje, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemmensajeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it identifies the missing view. If no view is
    // missing, the block returns and this value goes unused.
    int id;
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

      id = R.id.leido;
      ImageView leido = ViewBindings.findChildViewById(rootView, id);
      if (leido == null) {
        break missingId;
      }

      id = R.id.textAsunto;
      TextView textAsunto = ViewBindings.findChildViewById(rootView, id);
      if (textAsunto == null) {
        break missingId;
      }

      id = R.id.textFecha;
      TextView textFecha = ViewBindings.findChildViewById(rootView, id);
      if (textFecha == null) {
        break missingId;
      }

      id = R.id.textMensaje;
      TextView textMensaje = ViewBindings.findChildViewById(rootView, id);
      if (textMensaje == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout, a case
      // the lookups above do not check.
      return new ItemmensajeBinding((LinearLayout) rootView, destinatarios, image, leido, textAsunto,
          textFecha, textMensaje);
    }
    // Produces a name such as "com.ixdalia:id/leido" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
