/*
 * Binds a pantalla_lista_espera_evento view tree to three typed fields held under a LinearLayout
 * root. inflate creates the tree and passes it to bind, and bind can also be used alone on an
 * existing tree. bind checks list, then noEspera, then progressbarListaEsperaEvento, and throws on
 * the first that cannot be found, so a returned instance always has all three.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binds R.layout.pantalla_lista_espera_evento: RecyclerView list, TextView noEspera, ProgressBar progressbarListaEsperaEvento under a LinearLayout root.
 */
public final class PantallaListaEsperaEventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noEspera;

  @NonNull
  public final ProgressBar progressbarListaEsperaEvento;

  private PantallaListaEsperaEventoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull TextView noEspera, @NonNull ProgressBar progressbarListaEsperaEvento) {
    this.rootView = rootView;
    this.list = list;
    this.noEspera = noEspera;
    this.progressbarListaEsperaEvento = progressbarListaEsperaEvento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaListaEsperaEventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaListaEsperaEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind needs; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.pantalla_lista_espera_evento, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaListaEsperaEventoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break lets the code after the block name
    // exactly the view that was missing.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noEspera;
      TextView noEspera = ViewBindings.findChildViewById(rootView, id);
      if (noEspera == null) {
        break missingId;
      }

      id = R.id.progressbarListaEsperaEvento;
      ProgressBar progressbarListaEsperaEvento = ViewBindings.findChildViewById(rootView, id);
      if (progressbarListaEsperaEvento == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PantallaListaEsperaEventoBinding((LinearLayout) rootView, list, noEspera, progressbarListaEsperaEvento);
    }
    // The resource name, in package:id/name form, is resolved only on failure, so a successful
    // bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
