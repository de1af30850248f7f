/*
 * Builds a typed holder for the views of pantalla_amigos_tuyos_en_ixdalia, either by inflating the
 * layout or by binding a view tree that has already been inflated. Both inflate overloads end in
 * bind. bind looks up each of the seven child views by id and refuses to build an instance if any
 * one is absent. A caller therefore either gets every field non-null or gets an exception naming
 * the missing view.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Typed handle on the views of pantalla_amigos_tuyos_en_ixdalia. Every field is non-null
 * because bind refuses to build an instance when any of these views is absent, so callers need no
 * null checks.
 */
public final class PantallaAmigosTuyosEnIxdaliaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bContinuar;

  @NonNull
  public final TextView bSaltarPaso;

  @NonNull
  public final TextView bSeleccionarTodos;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tcabecera2;

  @NonNull
  public final TextView tcabeceralista;

  /**
   * Private, so bind is the only place that builds an instance, and it passes each view only after
   * its null check.
   */
  private PantallaAmigosTuyosEnIxdaliaBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bContinuar,
      @NonNull TextView bSaltarPaso, @NonNull TextView bSeleccionarTodos,
      @NonNull RecyclerView list, @NonNull TextView tcabecera2, @NonNull TextView tcabeceralista) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bContinuar = bContinuar;
    this.bSaltarPaso = bSaltarPaso;
    this.bSeleccionarTodos = bSeleccionarTodos;
    this.list = list;
    this.tcabecera2 = tcabecera2;
    this.tcabeceralista = tcabeceralista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaAmigosTuyosEnIxdaliaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is left detached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaAmigosTuyosEnIxdaliaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attach set to false, and only then added by hand. This way
    // inflate returns the layout's own root rather than the parent, and that root is what bind
    // expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pantalla_amigos_tuyos_en_ixdalia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAmigosTuyosEnIxdaliaBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each moment, so the code after the block can name whichever
    // view was missing first.
    int id;
    // Each failed lookup leaves the labelled block with break. Only the code after the block
    // throws, and the return inside the block is reached only when all seven views were found.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bContinuar;
      MaterialButton bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.bSaltarPaso;
      TextView bSaltarPaso = ViewBindings.findChildViewById(rootView, id);
      if (bSaltarPaso == null) {
        break missingId;
      }

      id = R.id.bSeleccionarTodos;
      TextView bSeleccionarTodos = ViewBindings.findChildViewById(rootView, id);
      if (bSeleccionarTodos == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tcabecera2;
      TextView tcabecera2 = ViewBindings.findChildViewById(rootView, id);
      if (tcabecera2 == null) {
        break missingId;
      }

      id = R.id.tcabeceralista;
      TextView tcabeceralista = ViewBindings.findChildViewById(rootView, id);
      if (tcabeceralista == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Passing bind any other kind of
      // view throws ClassCastException.
      return new PantallaAmigosTuyosEnIxdaliaBinding((LinearLayout) rootView, bAtras,
          bContinuar, bSaltarPaso, bSeleccionarTodos, list, tcabecera2, tcabeceralista);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
