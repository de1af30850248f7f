/*
 * Binds a list screen rooted at a LinearLayout: a title, a button, a RecyclerView, progress views,
 * two empty-state panels and an included block that has its own binding. inflate creates the tree
 * and defers to bind, which looks up every required child in a fixed order. If any lookup returns
 * null, the labelled block is left and a NullPointerException names that view's resource. Only
 * when all twelve views are found is the binding constructed, so every public field is non-null
 * for the binding's lifetime.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class ListaPartidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCercanos;

  @NonNull
  public final LinearLayout barraVerde;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView imageProgressbar;

  /**
   * Holds the nested binding for the included view found under R.id.lVerOtros, not the raw view,
   * so its children are reached through this object.
   */
  @NonNull
  public final PantallalistapartidosAbajoBinding lVerOtros;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView mensajeNoPartidosInteresantes;

  @NonNull
  public final LinearLayout noPartidos;

  @NonNull
  public final LinearLayout noPartidosInteresantes;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tTitulo;

  @NonNull
  public final TextView textNoPartidos;

  private ListaPartidosBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bCercanos,
      @NonNull LinearLayout barraVerde, @NonNull LinearLayout footer,
      @NonNull ImageView imageProgressbar, @NonNull PantallalistapartidosAbajoBinding lVerOtros,
      @NonNull RecyclerView list, @NonNull TextView mensajeNoPartidosInteresantes,
      @NonNull LinearLayout noPartidos, @NonNull LinearLayout noPartidosInteresantes,
      @NonNull ProgressBar progressbar, @NonNull TextView tTitulo,
      @NonNull TextView textNoPartidos) {
    this.rootView = rootView;
    this.bCercanos = bCercanos;
    this.barraVerde = barraVerde;
    this.footer = footer;
    this.imageProgressbar = imageProgressbar;
    this.lVerOtros = lVerOtros;
    this.list = list;
    this.mensajeNoPartidosInteresantes = mensajeNoPartidosInteresantes;
    this.noPartidos = noPartidos;
    this.noPartidosInteresantes = noPartidosInteresantes;
    this.progressbar = progressbar;
    this.tTitulo = tTitulo;
    this.textNoPartidos = textNoPartidos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaPartidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaPartidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; bind needs that root to
    // search its children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.lista_partidos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaPartidosBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.bCercanos;
      // findChildViewById returns null when no view below rootView has this id; the typed
      // assignment casts the match, so a view of another class fails with ClassCastException.
      MaterialButton bCercanos = ViewBindings.findChildViewById(rootView, id);
      if (bCercanos == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      LinearLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageProgressbar;
      ImageView imageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressbar == null) {
        break missingId;
      }

      id = R.id.lVerOtros;
      View lVerOtros = ViewBindings.findChildViewById(rootView, id);
      if (lVerOtros == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before later
      // lookups run.
      PantallalistapartidosAbajoBinding binding_lVerOtros = PantallalistapartidosAbajoBinding.bind(lVerOtros);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mensajeNoPartidosInteresantes;
      TextView mensajeNoPartidosInteresantes = ViewBindings.findChildViewById(rootView, id);
      if (mensajeNoPartidosInteresantes == null) {
        break missingId;
      }

      id = R.id.noPartidos;
      LinearLayout noPartidos = ViewBindings.findChildViewById(rootView, id);
      if (noPartidos == null) {
        break missingId;
      }

      id = R.id.noPartidosInteresantes;
      LinearLayout noPartidosInteresantes = ViewBindings.findChildViewById(rootView, id);
      if (noPartidosInteresantes == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tTitulo;
      TextView tTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tTitulo == null) {
        break missingId;
      }

      id = R.id.textNoPartidos;
      TextView textNoPartidos = ViewBindings.findChildViewById(rootView, id);
      if (textNoPartidos == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup has succeeded, so a wrong root type
      // is reported as ClassCastException rather than as a missing view.
      return new ListaPartidosBinding((LinearLayout) rootView, bCercanos, barraVerde, footer,
          imageProgressbar, binding_lVerOtros, list, mensajeNoPartidosInteresantes, noPartidos,
          noPartidosInteresantes, progressbar, tTitulo, textNoPartidos);
    }
    // For example, if bCercanos and barraVerde are found but footer is not, id still equals
    // R.id.footer here, so the message names footer's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
