/*
 * Wraps pantalla_datos_bancarios: a LinearLayout root with a BotonAtras, an ImageView and three
 * TextInputEditTexts exposed as public final fields. inflate creates the tree and then calls bind.
 * bind finds the five children by ID in a fixed order and throws, naming the first one that is
 * absent; only when all five are found does it build an instance.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaDatosBancariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is assigned to BotonAtras, so a view of another class under
   * R.id.bAtras fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final BotonAtras bAtras;

  /**
   * This bGuardar is an ImageView, while PantallaAnotarResultadoSetBinding types a field of the
   * same ID as MaterialButton; each binding types its field by its own layout.
   */
  @NonNull
  public final ImageView bGuardar;

  @NonNull
  public final TextInputEditText beneficiario;

  @NonNull
  public final TextInputEditText cuenta;

  @NonNull
  public final TextInputEditText nombreEntidad;

  private PantallaDatosBancariosBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull ImageView bGuardar, @NonNull TextInputEditText beneficiario,
      @NonNull TextInputEditText cuenta, @NonNull TextInputEditText nombreEntidad) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.beneficiario = beneficiario;
    this.cuenta = cuenta;
    this.nombreEntidad = nombreEntidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaDatosBancariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaDatosBancariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens on the branch below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.pantalla_datos_bancarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaDatosBancariosBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Example: if beneficiario and cuenta are both absent, bAtras and bGuardar are found, the
    // break happens at beneficiario, and the message names only that ID.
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

      id = R.id.beneficiario;
      TextInputEditText beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.cuenta;
      TextInputEditText cuenta = ViewBindings.findChildViewById(rootView, id);
      if (cuenta == null) {
        break missingId;
      }

      id = R.id.nombreEntidad;
      TextInputEditText nombreEntidad = ViewBindings.findChildViewById(rootView, id);
      if (nombreEntidad == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, which matches
      // getRoot.
      return new PantallaDatosBancariosBinding((LinearLayout) rootView, bAtras, bGuardar,
          beneficiario, cuenta, nombreEntidad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
