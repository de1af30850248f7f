/*
 * Gives field access to the three TextViews of the item_goleador_izq layout, with the same field
 * names and types as ItemGoleadorDerBinding, though the two classes share no type beyond
 * ViewBinding. inflate builds the tree from R.layout.item_goleador_izq and delegates to bind. bind
 * finds each view by id below the root, casts the root to LinearLayout and hands everything to the
 * private constructor. It throws on the first id it cannot find, so a returned binding has every
 * field set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemGoleadorIzqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tNombreGoleador;

  @NonNull
  public final TextView tNumeroGoleados;

  @NonNull
  public final TextView tTiposGoles;

  private ItemGoleadorIzqBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tNombreGoleador, @NonNull TextView tNumeroGoleados,
      @NonNull TextView tTiposGoles) {
    this.rootView = rootView;
    this.tNombreGoleador = tNombreGoleador;
    this.tNumeroGoleados = tNumeroGoleados;
    this.tTiposGoles = tTiposGoles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoleadorIzqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is neither parented nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoleadorIzqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goleador_izq, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoleadorIzqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tNombreGoleador;
      // Lookup order fixes which id is reported: with tNombreGoleador present and tNumeroGoleados
      // absent, id still equals R.id.tNumeroGoleados at the break, and tTiposGoles is never
      // searched.
      TextView tNombreGoleador = ViewBindings.findChildViewById(rootView, id);
      if (tNombreGoleador == null) {
        break missingId;
      }

      id = R.id.tNumeroGoleados;
      TextView tNumeroGoleados = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroGoleados == null) {
        break missingId;
      }

      id = R.id.tTiposGoles;
      TextView tTiposGoles = ViewBindings.findChildViewById(rootView, id);
      if (tTiposGoles == null) {
        break missingId;
      }

      return new ItemGoleadorIzqBinding((LinearLayout) rootView, tNombreGoleador, tNumeroGoleados,
          tTiposGoles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
