/*
 * Wraps the view tree of the item_goleador_der layout and exposes its three TextViews as final
 * fields, so callers read them directly instead of calling findViewById each time. Both inflate
 * overloads build the tree and pass it to bind, which resolves every child by id, casts the root
 * to LinearLayout and builds the instance through the private constructor. A layout lacking any of
 * the three ids makes bind throw instead of returning a partial binding.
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

public final class ItemGoleadorDerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tNombreGoleador;

  @NonNull
  public final TextView tNumeroGoleados;

  @NonNull
  public final TextView tTiposGoles;

  private ItemGoleadorDerBinding(@NonNull LinearLayout rootView,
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
    // Returns the LinearLayout that bind received, which is the view a caller attaches or shows.
    return rootView;
  }

  @NonNull
  public static ItemGoleadorDerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoleadorDerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the parent supply layout params; attaching is
    // then done by hand below, and that step needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goleador_der, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoleadorDerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tNombreGoleador;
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

      return new ItemGoleadorDerBinding((LinearLayout) rootView, tNombreGoleador, tNumeroGoleados,
          tTiposGoles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
