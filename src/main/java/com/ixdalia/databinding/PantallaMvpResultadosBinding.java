/*
 * Binds a pantalla_mvp_resultados view tree to two typed fields under a LinearLayout root. inflate
 * builds the tree and calls bind, which looks up listResultadosMVP and then progressBar and
 * returns an instance only when both exist, throwing otherwise with the name of the first missing
 * id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binds R.layout.pantalla_mvp_resultados: RecyclerView listResultadosMVP, ProgressBar progressBar under a LinearLayout root.
 */
public final class PantallaMvpResultadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listResultadosMVP;

  @NonNull
  public final ProgressBar progressBar;

  private PantallaMvpResultadosBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listResultadosMVP, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listResultadosMVP = listResultadosMVP;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaMvpResultadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaMvpResultadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, as bind requires; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.pantalla_mvp_resultados, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaMvpResultadosBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found.
    missingId: {
      id = R.id.listResultadosMVP;
      RecyclerView listResultadosMVP = ViewBindings.findChildViewById(rootView, id);
      if (listResultadosMVP == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PantallaMvpResultadosBinding((LinearLayout) rootView, listResultadosMVP, progressBar);
    }
    // Failure message carries the full resource name, for example one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
