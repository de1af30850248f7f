/*
 * Binds the three required views of pantalla_anotar_resultado (a back button, an ImageView held as
 * bGuardar and a list) to typed fields under a LinearLayout root. inflate creates the layout and
 * hands it to bind, which finds each id in order and throws on the first one missing.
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

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Instances come only from bind, so every field is known to exist under the root.
 */
public final class PantallaAnotarResultadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bGuardar;

  @NonNull
  public final RecyclerView list;

  private PantallaAnotarResultadoBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull ImageView bGuardar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaAnotarResultadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaAnotarResultadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root for bind to cast,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.pantalla_anotar_resultado, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAnotarResultadoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to it. For example, if bGuardar is
    // absent, id is R.id.bGuardar and list is not searched.
    missingId: {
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only with all three views found. The root must be a LinearLayout or the cast
      // throws.
      return new PantallaAnotarResultadoBinding((LinearLayout) rootView, bAtras, bGuardar, list);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
