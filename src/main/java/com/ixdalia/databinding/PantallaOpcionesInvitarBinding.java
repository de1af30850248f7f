/*
 * Binds a pantalla_opciones_invitar view tree to its two LinearLayouts under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which finds layoutAgendaContactos and then
 * layoutWhatsapp and builds the binding only when both are present. A missing view ends in a
 * NullPointerException naming its id, so a returned binding never holds null fields.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binding for pantalla_opciones_invitar: the two invite channels (phone contacts and WhatsApp).
 */
public final class PantallaOpcionesInvitarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAgendaContactos;

  @NonNull
  public final LinearLayout layoutWhatsapp;

  private PantallaOpcionesInvitarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAgendaContactos, @NonNull LinearLayout layoutWhatsapp) {
    this.rootView = rootView;
    this.layoutAgendaContactos = layoutAgendaContactos;
    this.layoutWhatsapp = layoutWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaOpcionesInvitarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaOpcionesInvitarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent is what bind needs, so false is passed and
    // attaching is done below.
    View root = inflater.inflate(R.layout.pantalla_opciones_invitar, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaOpcionesInvitarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so if layoutAgendaContactos is missing it is reported and
    // layoutWhatsapp is never looked up.
    missingId: {
      id = R.id.layoutAgendaContactos;
      LinearLayout layoutAgendaContactos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgendaContactos == null) {
        break missingId;
      }

      id = R.id.layoutWhatsapp;
      LinearLayout layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PantallaOpcionesInvitarBinding((LinearLayout) rootView, layoutAgendaContactos,
          layoutWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
