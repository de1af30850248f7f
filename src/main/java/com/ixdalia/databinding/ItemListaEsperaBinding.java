/*
 * Holds the views of one item_lista_espera row and exposes its child views as typed final fields.
 * inflate builds the tree and passes it to bind, which looks up each child by id in a fixed order
 * and stops at the first one absent, throwing with that id's resource name. The root is exposed
 * twice, through getRoot() and as layoutGeneral, and both refer to one object.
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
import com.google.android.material.card.MaterialCardView;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListaEsperaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView LayoutTelefono;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final MaterialButton bRechazar;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for an id.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textTelefono;

  private ItemListaEsperaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView LayoutTelefono, @NonNull MaterialButton bAceptar,
      @NonNull MaterialButton bRechazar, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutGeneral,
      @NonNull TextView textFecha, @NonNull TextView textTelefono) {
    this.rootView = rootView;
    this.LayoutTelefono = LayoutTelefono;
    this.bAceptar = bAceptar;
    this.bRechazar = bRechazar;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
    this.textFecha = textFecha;
    this.textTelefono = textTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaEsperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaEsperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_lista_espera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaEsperaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.LayoutTelefono;
      MaterialCardView LayoutTelefono = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTelefono == null) {
        break missingId;
      }

      id = R.id.bAceptar;
      // Checks run in field order; with bAceptar and textFecha both absent, the break happens at
      // bAceptar and the message names it alone.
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

      // No lookup and no change to id here: layoutGeneral is the root, and the cast throws
      // ClassCastException if rootView is not a LinearLayout, before the later lookups run.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      id = R.id.textFecha;
      TextView textFecha = ViewBindings.findChildViewById(rootView, id);
      if (textFecha == null) {
        break missingId;
      }

      id = R.id.textTelefono;
      TextView textTelefono = ViewBindings.findChildViewById(rootView, id);
      if (textTelefono == null) {
        break missingId;
      }

      // The root is passed both as rootView and as layoutGeneral, so changes made through either
      // field affect the same view.
      return new ItemListaEsperaBinding((LinearLayout) rootView, LayoutTelefono, bAceptar, bRechazar,
          destinatarios, image, layoutGeneral, textFecha, textTelefono);
    }
    // id holds the last id tried and never the root's, since the root was not looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
