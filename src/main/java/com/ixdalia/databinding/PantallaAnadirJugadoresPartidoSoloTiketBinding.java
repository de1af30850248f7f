/*
 * Binds three required views of pantalla_anadir_jugadores_partido_solo_tiket to typed fields: a
 * back button, a button and a list. The layout is inflated through inflate, and both overloads
 * finish in bind. bind checks the ids in the order bAtras, bEnviarInvitaciones, list and throws
 * naming the first one not found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Built only by bind, so all three public fields are non-null for the lifetime of the binding.
 */
public final class PantallaAnadirJugadoresPartidoSoloTiketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bEnviarInvitaciones;

  @NonNull
  public final RecyclerView list;

  private PantallaAnadirJugadoresPartidoSoloTiketBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bEnviarInvitaciones,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEnviarInvitaciones = bEnviarInvitaciones;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaAnadirJugadoresPartidoSoloTiketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaAnadirJugadoresPartidoSoloTiketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the call returns the inflated root rather than the parent,
    // which keeps the cast in bind correct.
    View root = inflater.inflate(R.layout.pantalla_anadir_jugadores_partido_solo_tiket, parent, false);
    // parent has to be non-null whenever attachToParent is true, because it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAnadirJugadoresPartidoSoloTiketBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, a failed lookup exits with id still on that
    // view. If only list is missing, the message names R.id.list.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEnviarInvitaciones;
      MaterialButton bEnviarInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarInvitaciones == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new PantallaAnadirJugadoresPartidoSoloTiketBinding((LinearLayout) rootView, bAtras,
          bEnviarInvitaciones, list);
    }
    // Builds a readable resource name from the id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
