/*
 * Binds the views of the iteminvitacionesevento layout to typed fields, so callers reach its two
 * buttons, four text views and circular image without doing their own lookups. A caller gets an
 * instance from either inflate overload, which inflates the layout and passes the root to bind. A
 * caller can also call bind directly on a view that is already inflated. bind resolves each
 * required child by ID and throws a NullPointerException naming the first one absent. The root
 * must be a LinearLayout, and it is also exposed as layoutGeneral.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IteminvitacioneseventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final MaterialButton bRechazar;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * This is the same object as rootView: bind assigns it from the root, not through an ID lookup,
   * so it is never a separate child view.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textInvitadoPor;

  @NonNull
  public final TextView textoExtra;

  private IteminvitacioneseventoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAceptar, @NonNull MaterialButton bRechazar,
      @NonNull TextView destinatarios, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutGeneral, @NonNull TextView textFecha,
      @NonNull TextView textInvitadoPor, @NonNull TextView textoExtra) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.bRechazar = bRechazar;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
    this.textFecha = textFecha;
    this.textInvitadoPor = textInvitadoPor;
    this.textoExtra = textoExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IteminvitacioneseventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IteminvitacioneseventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root using the parent's layout params,
    // while attaching is left to the check below. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.iteminvitacionesevento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IteminvitacioneseventoBinding bind(@NonNull View rootView) {
    // id always holds the ID last tried, so after a break the message below names exactly the
    // missing view. Lookups run in the order shown and the first absent one is reported; for
    // example, if bAceptar is found and bRechazar is not, the message reports bRechazar.
    int id;
    missingId: {
      id = R.id.bAceptar;
      MaterialButton bAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bAceptar == null) {
        break missingId;
      }

      id = R.id.bRechazar;
      MaterialButton bRechazar = ViewBindings.findChildViewById(rootView, id);
      if (bRechazar == null) {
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

      // The root is cast, not looked up: a root that is not a LinearLayout throws
      // ClassCastException here, before textFecha and the later lookups run.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      id = R.id.textFecha;
      TextView textFecha = ViewBindings.findChildViewById(rootView, id);
      if (textFecha == null) {
        break missingId;
      }

      id = R.id.textInvitadoPor;
      TextView textInvitadoPor = ViewBindings.findChildViewById(rootView, id);
      if (textInvitadoPor == null) {
        break missingId;
      }

      id = R.id.textoExtra;
      TextView textoExtra = ViewBindings.findChildViewById(rootView, id);
      if (textoExtra == null) {
        break missingId;
      }

      return new IteminvitacioneseventoBinding((LinearLayout) rootView, bAceptar, bRechazar,
          destinatarios, image, layoutGeneral, textFecha, textInvitadoPor, textoExtra);
    }
    // Turns the numeric ID into a readable name, for example "com.ixdalia:id/bAceptar", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
