/*
 * Holds final references to the seven views of one item layout: four TextViews, a MaterialButton,
 * an ImageView and a CircleImageView, with the root LinearLayout doubling as layoutGeneral. The
 * inflate overloads inflate the layout and pass the root to bind, which resolves children by id in
 * field order, throws naming the first absent one and otherwise builds the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemsugerenciasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amigosComunes;

  @NonNull
  public final MaterialButton bAceptar;

  /**
   * An ImageView, unlike the MaterialButton bAceptar; bind's assignment casts the found view, so a
   * view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final ImageView bRechazar;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView textInvitadoPor;

  private ItemsugerenciasBinding(@NonNull LinearLayout rootView, @NonNull TextView amigosComunes,
      @NonNull MaterialButton bAceptar, @NonNull ImageView bRechazar,
      @NonNull TextView destinatarios, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutGeneral, @NonNull TextView textInvitadoPor) {
    this.rootView = rootView;
    this.amigosComunes = amigosComunes;
    this.bAceptar = bAceptar;
    this.bRechazar = bRechazar;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
    this.textInvitadoPor = textInvitadoPor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsugerenciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false on the inflater call so it returns the item root; attachToParent true
   * then adds it via addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemsugerenciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemsugerencias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsugerenciasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order; e.g. with textInvitadoPor absent, all five earlier lookups
    // succeed, id is R.id.textInvitadoPor at the break, and the message names it.
    missingId: {
      id = R.id.amigosComunes;
      TextView amigosComunes = ViewBindings.findChildViewById(rootView, id);
      if (amigosComunes == null) {
        break missingId;
      }

      id = R.id.bAceptar;
      MaterialButton bAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bAceptar == null) {
        break missingId;
      }

      id = R.id.bRechazar;
      ImageView bRechazar = ViewBindings.findChildViewById(rootView, id);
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

      // layoutGeneral is the root, not a lookup, so id still holds R.id.image here; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      id = R.id.textInvitadoPor;
      TextView textInvitadoPor = ViewBindings.findChildViewById(rootView, id);
      if (textInvitadoPor == null) {
        break missingId;
      }

      return new ItemsugerenciasBinding((LinearLayout) rootView, amigosComunes, bAceptar, bRechazar,
          destinatarios, image, layoutGeneral, textInvitadoPor);
    }
    // getResourceName gives the readable name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
