/*
 * Binds the pantallaeventospaginadosgeneral layout, rooted in a LinearLayout, to the
 * bEditarBusqueda MaterialButton, a RecyclerView and the noResultados TextView. Calls flow from
 * inflate to bind to the private constructor. bind is the single point that checks the children
 * exist, so every binding it returns has all three fields set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class PantallaeventospaginadosgeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bEditarBusqueda;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noResultados;

  private PantallaeventospaginadosgeneralBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bEditarBusqueda, @NonNull RecyclerView list,
      @NonNull TextView noResultados) {
    this.rootView = rootView;
    this.bEditarBusqueda = bEditarBusqueda;
    this.list = list;
    this.noResultados = noResultados;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeventospaginadosgeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeventospaginadosgeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent is used only for layout params,
    // and the addView below attaches when asked. That step requires parent to be non-null if the
    // flag is true.
    View root = inflater.inflate(R.layout.pantallaeventospaginadosgeneral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeventospaginadosgeneralBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order. The first null breaks out with id set to that view's
    // id, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.bEditarBusqueda;
      MaterialButton bEditarBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (bEditarBusqueda == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noResultados;
      TextView noResultados = ViewBindings.findChildViewById(rootView, id);
      if (noResultados == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root of a type other than LinearLayout makes
      // this cast throw ClassCastException.
      return new PantallaeventospaginadosgeneralBinding((LinearLayout) rootView, bEditarBusqueda,
          list, noResultados);
    }
    // The NullPointerException carries the resource name of the missing id rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
