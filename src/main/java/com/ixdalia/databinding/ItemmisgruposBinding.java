/*
 * Binds the views of the itemmisgrupos layout to typed, non-null fields in the same way: inflate
 * builds the tree and passes its root to bind, which checks each required child ID in turn and
 * only then constructs the binding. Unlike the children, layoutGeneral is not looked up; it is the
 * root view itself, so that field and getRoot return the same object.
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

/**
 * A binding built by bind keeps the references it was given and has no other state.
 */
public final class ItemmisgruposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutFlecha;

  @NonNull
  public final TextView amigosComunes;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final ImageView iconAdmin;

  @NonNull
  public final CircleImageView image;

  /**
   * Holds the same LinearLayout as rootView, so any change made through this field also changes
   * the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView miembros;

  @NonNull
  public final TextView municipio;

  @NonNull
  public final TextView tNumeroSolicitudes;

  @NonNull
  public final TextView tProximosEventos;

  private ItemmisgruposBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutFlecha,
      @NonNull TextView amigosComunes, @NonNull TextView destinatarios,
      @NonNull ImageView iconAdmin, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutGeneral, @NonNull TextView miembros,
      @NonNull TextView municipio, @NonNull TextView tNumeroSolicitudes,
      @NonNull TextView tProximosEventos) {
    this.rootView = rootView;
    this.LayoutFlecha = LayoutFlecha;
    this.amigosComunes = amigosComunes;
    this.destinatarios = destinatarios;
    this.iconAdmin = iconAdmin;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
    this.miembros = miembros;
    this.municipio = municipio;
    this.tNumeroSolicitudes = tNumeroSolicitudes;
    this.tProximosEventos = tProximosEventos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemmisgruposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemmisgruposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.itemmisgrupos, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemmisgruposBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its ID is reported in the exception below.
    int id;
    // If several IDs are missing, the one checked first is the one reported, for example
    // LayoutFlecha before miembros.
    missingId: {
      id = R.id.LayoutFlecha;
      LinearLayout LayoutFlecha = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFlecha == null) {
        break missingId;
      }

      id = R.id.amigosComunes;
      TextView amigosComunes = ViewBindings.findChildViewById(rootView, id);
      if (amigosComunes == null) {
        break missingId;
      }

      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.iconAdmin;
      ImageView iconAdmin = ViewBindings.findChildViewById(rootView, id);
      if (iconAdmin == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because findChildViewById only
      // searches below the root. The id variable is not updated for this step, so a root of the
      // wrong type fails with ClassCastException rather than the missing-view message.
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

      id = R.id.tNumeroSolicitudes;
      TextView tNumeroSolicitudes = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroSolicitudes == null) {
        break missingId;
      }

      id = R.id.tProximosEventos;
      TextView tProximosEventos = ViewBindings.findChildViewById(rootView, id);
      if (tProximosEventos == null) {
        break missingId;
      }

      return new ItemmisgruposBinding((LinearLayout) rootView, LayoutFlecha, amigosComunes,
          destinatarios, iconAdmin, image, layoutGeneral, miembros, municipio, tNumeroSolicitudes,
          tProximosEventos);
    }
    // A missing miembros, for example, is reported with a resource name ending in :id/miembros.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
