/*
 * Binds the pantalla_elige_grupo layout, a LinearLayout root with a BotonAtras, a RecyclerView, a
 * TextView and a ProgressBar. inflate produces the view tree, and bind checks the four children by
 * id in declaration order. bind constructs the binding only when each child is found; otherwise it
 * throws a NullPointerException that names the first missing id.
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
import com.ixdalia.customViews.BotonAtras;

public final class PantallaEligeGrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final ProgressBar progressBar;

  private PantallaEligeGrupoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull RecyclerView list, @NonNull TextView noElementos,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.list = list;
    this.noElementos = noElementos;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaEligeGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaEligeGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.pantalla_elige_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaEligeGrupoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run bAtras, list, noElementos, progressBar; the first null breaks out with id still
    // set to it, so if both list and progressBar are absent the message names list.
    missingId: {
      id = R.id.bAtras;
      // This assignment checks that the found view is a BotonAtras; any other class under this id
      // throws ClassCastException.
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all the children are found.
      return new PantallaEligeGrupoBinding((LinearLayout) rootView, bAtras, list, noElementos,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
