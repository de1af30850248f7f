/*
 * Holds typed references to the six views of the navigation_header_partido layout under its
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind checks the six ids
 * in declaration order and throws a NullPointerException at the first one it cannot find, so an
 * instance exists only when every view was found.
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
import com.ixdalia.customViews.BotonAtras;

/**
 * Binds R.layout.navigation_header_partido: BotonAtras bAtras, ImageView bCompartir, MaterialButton bComprarTiketInscrito, MaterialButton bJuego, MaterialButton bUsarMiTiket, TextView tituloPantalla under a LinearLayout root.
 */
public final class NavigationHeaderPartidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  /**
   * Unlike the MaterialButton fields beside it, this one is typed as a plain ImageView, so only
   * ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView bCompartir;

  @NonNull
  public final MaterialButton bComprarTiketInscrito;

  @NonNull
  public final MaterialButton bJuego;

  @NonNull
  public final MaterialButton bUsarMiTiket;

  @NonNull
  public final TextView tituloPantalla;

  private NavigationHeaderPartidoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras, @NonNull ImageView bCompartir, @NonNull MaterialButton bComprarTiketInscrito, @NonNull MaterialButton bJuego, @NonNull MaterialButton bUsarMiTiket, @NonNull TextView tituloPantalla) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bCompartir = bCompartir;
    this.bComprarTiketInscrito = bComprarTiketInscrito;
    this.bJuego = bJuego;
    this.bUsarMiTiket = bUsarMiTiket;
    this.tituloPantalla = tituloPantalla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderPartidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderPartidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params but does not attach. attachToParent true with
    // a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.navigation_header_partido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderPartidoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error below can name the view that was absent. For
    // example, if bJuego is absent, bAtras, bCompartir and bComprarTiketInscrito are found, and
    // the block exits with id equal to R.id.bJuego, whose name appears in the message.
    int id;
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bCompartir;
      ImageView bCompartir = ViewBindings.findChildViewById(rootView, id);
      if (bCompartir == null) {
        break missingId;
      }

      id = R.id.bComprarTiketInscrito;
      MaterialButton bComprarTiketInscrito = ViewBindings.findChildViewById(rootView, id);
      if (bComprarTiketInscrito == null) {
        break missingId;
      }

      id = R.id.bJuego;
      MaterialButton bJuego = ViewBindings.findChildViewById(rootView, id);
      if (bJuego == null) {
        break missingId;
      }

      id = R.id.bUsarMiTiket;
      MaterialButton bUsarMiTiket = ViewBindings.findChildViewById(rootView, id);
      if (bUsarMiTiket == null) {
        break missingId;
      }

      id = R.id.tituloPantalla;
      TextView tituloPantalla = ViewBindings.findChildViewById(rootView, id);
      if (tituloPantalla == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; a root that is not a LinearLayout makes this
      // cast throw a ClassCastException.
      return new NavigationHeaderPartidoBinding((LinearLayout) rootView, bAtras, bCompartir, bComprarTiketInscrito, bJuego, bUsarMiTiket, tituloPantalla);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
