/*
 * Binds the item_estado_invitaciones layout. Its LinearLayout root holds two text views and a
 * circular image, and each is exposed as a public final field. inflate builds the view and
 * delegates to bind. bind finds the three children by ID and either returns the binding or throws
 * a NullPointerException naming the first absent ID.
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

public final class ItemEstadoInvitacionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final TextView estado;

  @NonNull
  public final CircleImageView image;

  /**
   * Called only from bind, once all three views have been found.
   */
  private ItemEstadoInvitacionesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinatarios, @NonNull TextView estado, @NonNull CircleImageView image) {
    this.rootView = rootView;
    this.destinatarios = destinatarios;
    this.estado = estado;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstadoInvitacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstadoInvitacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's root rather than parent. The separate addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_estado_invitaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstadoInvitacionesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order destinatarios, estado, image. If estado and image are both missing,
    // only estado is reported.
    missingId: {
      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.estado;
      TextView estado = ViewBindings.findChildViewById(rootView, id);
      if (estado == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEstadoInvitacionesBinding((LinearLayout) rootView, destinatarios, estado,
          image);
    }
    // Looks up the name of the id left by the break so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
