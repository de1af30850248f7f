/*
 * Binds the pantalla_elegir_pareja_jugador layout, a ConstraintLayout root holding two TextViews,
 * a header LinearLayout, a RecyclerView and a ProgressBar. Either inflate overload creates the
 * tree and passes it to bind. bind resolves the five children by id in a fixed order and builds
 * the binding only when all of them exist; otherwise it throws a NullPointerException naming the
 * first id not found. getRoot then exposes the root as a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaElegirParejaJugadorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView elegirParejaCaption;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView listJugadoresDisponibles;

  @NonNull
  public final TextView noJugadores;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way in and every stored view is known to be non-null.
   */
  private PantallaElegirParejaJugadorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView elegirParejaCaption, @NonNull LinearLayout header,
      @NonNull RecyclerView listJugadoresDisponibles, @NonNull TextView noJugadores,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.elegirParejaCaption = elegirParejaCaption;
    this.header = header;
    this.listJugadoresDisponibles = listJugadoresDisponibles;
    this.noJugadores = noJugadores;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaElegirParejaJugadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaElegirParejaJugadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, while passing parent
    // still lets its layout params be applied.
    View root = inflater.inflate(R.layout.pantalla_elegir_pareja_jugador, parent, false);
    // A null parent with attachToParent true fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaElegirParejaJugadorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The first lookup that returns null skips the return below while id still holds that view's
    // id; if header is missing, elegirParejaCaption has already passed and the error names header.
    missingId: {
      id = R.id.elegirParejaCaption;
      TextView elegirParejaCaption = ViewBindings.findChildViewById(rootView, id);
      if (elegirParejaCaption == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listJugadoresDisponibles;
      // The generic lookup is checked against RecyclerView at this assignment, so a view of
      // another class under this id throws ClassCastException.
      RecyclerView listJugadoresDisponibles = ViewBindings.findChildViewById(rootView, id);
      if (listJugadoresDisponibles == null) {
        break missingId;
      }

      id = R.id.noJugadores;
      TextView noJugadores = ViewBindings.findChildViewById(rootView, id);
      if (noJugadores == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only once every child has been found.
      return new PantallaElegirParejaJugadorBinding((ConstraintLayout) rootView, elegirParejaCaption,
          header, listJugadoresDisponibles, noJugadores, progressBar);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
