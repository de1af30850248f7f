/*
 * Holds direct references to the six views of one inflated item layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds each child by id,
 * stops at the first absent one with an error naming it, and only then runs the private
 * constructor. The root LinearLayout is returned by getRoot and is also stored as layoutGeneral,
 * the same object.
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

public final class ItemmisgruposorganizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutFlecha;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView miembros;

  @NonNull
  public final TextView municipio;

  private ItemmisgruposorganizarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutFlecha, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutGeneral,
      @NonNull TextView miembros, @NonNull TextView municipio) {
    this.rootView = rootView;
    this.LayoutFlecha = LayoutFlecha;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
    this.miembros = miembros;
    this.municipio = municipio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemmisgruposorganizarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the call returns the item root rather than parent, which bind
   * needs, while parent still supplies layout params; attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ItemmisgruposorganizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemmisgruposorganizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemmisgruposorganizarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order; e.g. if miembros is absent, id still holds R.id.miembros at the
    // break, so the message names it and municipio is never searched.
    missingId: {
      id = R.id.LayoutFlecha;
      LinearLayout LayoutFlecha = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFlecha == null) {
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

      // layoutGeneral is the root itself, so there is no lookup and no id change; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      id = R.id.miembros;
      TextView miembros = ViewBindings.findChildViewById(rootView, id);
      if (miembros == null) {
        break missingId;
      }

      id = R.id.municipio;
      TextView municipio = ViewBindings.findChildViewById(rootView, id);
      if (municipio == null) {
        break missingId;
      }

      return new ItemmisgruposorganizarBinding((LinearLayout) rootView, LayoutFlecha, destinatarios,
          image, layoutGeneral, miembros, municipio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
