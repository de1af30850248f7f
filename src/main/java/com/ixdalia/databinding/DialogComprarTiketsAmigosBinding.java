/*
 * Binds the dialog_comprar_tikets_amigos layout, whose root is a LinearLayout, to seven required
 * descendants: two MaterialButtons, three LinearLayouts, a TableLayout and a TextView. Callers get
 * an instance from an inflate overload or from bind on an existing root. Both paths end in the
 * same sequence of id lookups, and an instance exists only if every lookup found its view. The
 * root is held privately and returned by getRoot, while the children are public final fields.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class DialogComprarTiketsAmigosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bRecargar;

  @NonNull
  public final MaterialButton botonApuntarseComprarTiket;

  @NonNull
  public final LinearLayout layoutBotonApuntarseComprarTiket;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutMonedero;

  @NonNull
  public final TableLayout maintable;

  @NonNull
  public final TextView tSaldo;

  private DialogComprarTiketsAmigosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bRecargar, @NonNull MaterialButton botonApuntarseComprarTiket,
      @NonNull LinearLayout layoutBotonApuntarseComprarTiket, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutMonedero, @NonNull TableLayout maintable,
      @NonNull TextView tSaldo) {
    this.rootView = rootView;
    this.bRecargar = bRecargar;
    this.botonApuntarseComprarTiket = botonApuntarseComprarTiket;
    this.layoutBotonApuntarseComprarTiket = layoutBotonApuntarseComprarTiket;
    this.layoutLogin = layoutLogin;
    this.layoutMonedero = layoutMonedero;
    this.maintable = maintable;
    this.tSaldo = tSaldo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComprarTiketsAmigosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are dropped, so a caller that later adds
    // the view to a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComprarTiketsAmigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, which bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_comprar_tikets_amigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComprarTiketsAmigosBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id just before its lookup, so a break leaves id naming the view that was
    // not found. For example, if layoutLogin is missing, the two buttons and
    // layoutBotonApuntarseComprarTiket were found and the exception names layoutLogin.
    missingId: {
      id = R.id.bRecargar;
      MaterialButton bRecargar = ViewBindings.findChildViewById(rootView, id);
      if (bRecargar == null) {
        break missingId;
      }

      id = R.id.botonApuntarseComprarTiket;
      MaterialButton botonApuntarseComprarTiket = ViewBindings.findChildViewById(rootView, id);
      if (botonApuntarseComprarTiket == null) {
        break missingId;
      }

      id = R.id.layoutBotonApuntarseComprarTiket;
      LinearLayout layoutBotonApuntarseComprarTiket = ViewBindings.findChildViewById(rootView, id);
      if (layoutBotonApuntarseComprarTiket == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutMonedero;
      LinearLayout layoutMonedero = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonedero == null) {
        break missingId;
      }

      id = R.id.maintable;
      TableLayout maintable = ViewBindings.findChildViewById(rootView, id);
      if (maintable == null) {
        break missingId;
      }

      id = R.id.tSaldo;
      TextView tSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tSaldo == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a non-LinearLayout root that
      // has all seven children fails here with ClassCastException.
      return new DialogComprarTiketsAmigosBinding((LinearLayout) rootView, bRecargar,
          botonApuntarseComprarTiket, layoutBotonApuntarseComprarTiket, layoutLogin, layoutMonedero,
          maintable, tSaldo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
