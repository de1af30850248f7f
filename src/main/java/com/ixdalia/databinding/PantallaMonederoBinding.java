/*
 * Holds typed references to nine views of pantalla_monedero: two MaterialButtons, two
 * LinearLayouts, a RecyclerView, three TextViews and a ProgressBar. Callers obtain an instance
 * from inflate, which builds the tree and passes it to bind, or from bind on a tree that already
 * exists. bind resolves the ids one after another and builds the object only when none is missing,
 * so no field is ever null and callers need no checks. getRoot gives back the LinearLayout root
 * that the caller places on screen.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class PantallaMonederoBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; its type is LinearLayout because bind
   * casts the root to that.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bRecargarSaldo;

  @NonNull
  public final MaterialButton bReembolso;

  @NonNull
  public final LinearLayout layoutContenido;

  @NonNull
  public final LinearLayout layoutPreguntasFrecuentes;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noTransacciones;

  @NonNull
  public final ProgressBar progressbarMonedero;

  @NonNull
  public final TextView tFromPromo;

  @NonNull
  public final TextView tSaldo;

  private PantallaMonederoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bRecargarSaldo, @NonNull MaterialButton bReembolso, @NonNull LinearLayout layoutContenido, @NonNull LinearLayout layoutPreguntasFrecuentes, @NonNull RecyclerView list, @NonNull TextView noTransacciones, @NonNull ProgressBar progressbarMonedero, @NonNull TextView tFromPromo, @NonNull TextView tSaldo) {
    this.rootView = rootView;
    this.bRecargarSaldo = bRecargarSaldo;
    this.bReembolso = bReembolso;
    this.layoutContenido = layoutContenido;
    this.layoutPreguntasFrecuentes = layoutPreguntasFrecuentes;
    this.list = list;
    this.noTransacciones = noTransacciones;
    this.progressbarMonedero = progressbarMonedero;
    this.tFromPromo = tFromPromo;
    this.tSaldo = tSaldo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaMonederoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaMonederoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; false makes inflate return the layout root
    // itself, which bind must receive.
    View root = inflater.inflate(R.layout.pantalla_monedero, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaMonederoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a null result breaks out with id naming that
    // view; with several views absent, only the first in the order bRecargarSaldo through tSaldo
    // is reported.
    missingId: {
      id = R.id.bRecargarSaldo;
      MaterialButton bRecargarSaldo = ViewBindings.findChildViewById(rootView, id);
      if (bRecargarSaldo == null) {
        break missingId;
      }

      id = R.id.bReembolso;
      MaterialButton bReembolso = ViewBindings.findChildViewById(rootView, id);
      if (bReembolso == null) {
        break missingId;
      }

      id = R.id.layoutContenido;
      LinearLayout layoutContenido = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenido == null) {
        break missingId;
      }

      id = R.id.layoutPreguntasFrecuentes;
      LinearLayout layoutPreguntasFrecuentes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreguntasFrecuentes == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noTransacciones;
      TextView noTransacciones = ViewBindings.findChildViewById(rootView, id);
      if (noTransacciones == null) {
        break missingId;
      }

      id = R.id.progressbarMonedero;
      ProgressBar progressbarMonedero = ViewBindings.findChildViewById(rootView, id);
      if (progressbarMonedero == null) {
        break missingId;
      }

      id = R.id.tFromPromo;
      TextView tFromPromo = ViewBindings.findChildViewById(rootView, id);
      if (tFromPromo == null) {
        break missingId;
      }

      id = R.id.tSaldo;
      TextView tSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tSaldo == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PantallaMonederoBinding((LinearLayout) rootView, bRecargarSaldo, bReembolso, layoutContenido, layoutPreguntasFrecuentes, list, noTransacciones, progressbarMonedero, tFromPromo, tSaldo);
    }
    // getResourceName converts the int id into its readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
