/*
 * Gives typed access to the views of the pantalla_elige_jugador_header layout, whose root must be
 * a LinearLayout. inflate builds the tree and calls bind. bind requires one child, inputSearch,
 * reuses the root as settings, and throws a NullPointerException naming R.id.inputSearch when that
 * child is absent.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaEligeJugadorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout settings;

  private PantallaEligeJugadorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputSearch, @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaEligeJugadorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaEligeJugadorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pantalla_elige_jugador_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaEligeJugadorHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // settings is the root view, so settings and getRoot() are the same LinearLayout; a root of
      // any other type throws ClassCastException.
      LinearLayout settings = (LinearLayout) rootView;

      return new PantallaEligeJugadorHeaderBinding((LinearLayout) rootView, inputSearch, settings);
    }
    // There is only one lookup, so id here is always R.id.inputSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
