/*
 * Gives typed access to the pantalla_partidos_interesantes_fecha_abajo layout: a LinearLayout root
 * and one required ProgressBar child, progressbar. inflate builds the tree and calls bind, which
 * returns a binding only when that child is found. Otherwise it throws a NullPointerException
 * naming R.id.progressbar.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaPartidosInteresantesFechaAbajoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  private PantallaPartidosInteresantesFechaAbajoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaPartidosInteresantesFechaAbajoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a container's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaPartidosInteresantesFechaAbajoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.pantalla_partidos_interesantes_fecha_abajo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaPartidosInteresantesFechaAbajoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressbar;
      // A view with this id that is not a ProgressBar throws ClassCastException here instead of
      // the missing-view exception.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new PantallaPartidosInteresantesFechaAbajoBinding((LinearLayout) rootView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
