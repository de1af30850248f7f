/*
 * Binds the pantallalistapartidos_abajo layout, whose LinearLayout root holds a single required
 * TextView. The inflate overloads inflate the layout and call bind, which either returns a binding
 * with tVerOtros set or throws a NullPointerException naming that id.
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

public final class PantallalistapartidosAbajoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tVerOtros;

  private PantallalistapartidosAbajoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tVerOtros) {
    this.rootView = rootView;
    this.tVerOtros = tVerOtros;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallalistapartidosAbajoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallalistapartidosAbajoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.pantallalistapartidos_abajo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallalistapartidosAbajoBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure always reports the resource name for tVerOtros.
    int id;
    missingId: {
      id = R.id.tVerOtros;
      TextView tVerOtros = ViewBindings.findChildViewById(rootView, id);
      if (tVerOtros == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PantallalistapartidosAbajoBinding((LinearLayout) rootView, tVerOtros);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
