/*
 * Wraps pantalla_deportes: a LinearLayout root holding a BotonAtras, an ImageView, a
 * TextInputEditText and a RecyclerView, each exposed as a public final field. bind resolves the
 * four IDs in order and fails on the first one missing; inflate builds the tree first and then
 * delegates to bind.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaDeportesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bGuardar;

  @NonNull
  public final TextInputEditText inputSearch;

  /**
   * Only the view reference is held; no adapter or layout manager is set here, so the list is left
   * for the holder of the binding to configure.
   */
  @NonNull
  public final RecyclerView list;

  private PantallaDeportesBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull ImageView bGuardar, @NonNull TextInputEditText inputSearch,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.inputSearch = inputSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaDeportesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaDeportesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_deportes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaDeportesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, not rootView itself, so the root cannot
      // carry one of these IDs in place of a child.
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bGuardar;
      ImageView bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // If this lookup fails, the three views before it were found, and id, still R.id.list, is
      // what the message reports.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout, the type that getRoot returns.
      return new PantallaDeportesBinding((LinearLayout) rootView, bAtras, bGuardar, inputSearch,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
