/*
 * Wraps the pantalla_buscar_clubs layout: a LinearLayout root holding a MaterialButton and a
 * TextInputEditText, both reached through public final fields. inflate builds the tree and hands
 * its root to bind, which resolves the two IDs in order and throws if either one is missing.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class PantallaBuscarClubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bBuscar;

  @NonNull
  public final TextInputEditText editTextoBuscar;

  private PantallaBuscarClubsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bBuscar, @NonNull TextInputEditText editTextoBuscar) {
    this.rootView = rootView;
    this.bBuscar = bBuscar;
    this.editTextoBuscar = editTextoBuscar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaBuscarClubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaBuscarClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; when attachToParent is set, the root is added by hand just
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pantalla_buscar_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaBuscarClubsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Example: if bBuscar is missing, id still holds R.id.bBuscar, the editTextoBuscar lookup
    // never runs, and the message names bBuscar.
    missingId: {
      id = R.id.bBuscar;
      MaterialButton bBuscar = ViewBindings.findChildViewById(rootView, id);
      if (bBuscar == null) {
        break missingId;
      }

      id = R.id.editTextoBuscar;
      TextInputEditText editTextoBuscar = ViewBindings.findChildViewById(rootView, id);
      if (editTextoBuscar == null) {
        break missingId;
      }

      // This line runs only when both lookups returned views; the cast requires the layout root to
      // be a LinearLayout.
      return new PantallaBuscarClubsBinding((LinearLayout) rootView, bBuscar, editTextoBuscar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
