/*
 * Holds typed references to the views of the dialog_verificar_telefono layout: a LinearLayout root
 * with accept and cancel buttons, prefix and phone text fields, a progress bar and a text view.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and
 * returns a binding with all six views set, or throws an exception that names the first view it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class DialogVerificarTelefonoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final MaterialButton bCancelar;

  @NonNull
  public final TextInputEditText editPrefijo;

  @NonNull
  public final TextInputEditText editTelefono;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tDeporte;

  /**
   * Private, so instances come only from bind, which has already checked that no view is null.
   */
  private DialogVerificarTelefonoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAceptar, @NonNull MaterialButton bCancelar,
      @NonNull TextInputEditText editPrefijo, @NonNull TextInputEditText editTelefono,
      @NonNull ProgressBar progressbar, @NonNull TextView tDeporte) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.bCancelar = bCancelar;
    this.editPrefijo = editPrefijo;
    this.editTelefono = editTelefono;
    this.progressbar = progressbar;
    this.tDeporte = tDeporte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificarTelefonoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificarTelefonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens below
    // by hand, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_verificar_telefono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificarTelefonoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so breaking out leaves it set to the missing view. The
    // lookups run in field order and stop at the first one that is not found.
    missingId: {
      id = R.id.bAceptar;
      MaterialButton bAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bAceptar == null) {
        break missingId;
      }

      id = R.id.bCancelar;
      MaterialButton bCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bCancelar == null) {
        break missingId;
      }

      id = R.id.editPrefijo;
      TextInputEditText editPrefijo = ViewBindings.findChildViewById(rootView, id);
      if (editPrefijo == null) {
        break missingId;
      }

      id = R.id.editTelefono;
      TextInputEditText editTelefono = ViewBindings.findChildViewById(rootView, id);
      if (editTelefono == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tDeporte;
      TextView tDeporte = ViewBindings.findChildViewById(rootView, id);
      if (tDeporte == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogVerificarTelefonoBinding((LinearLayout) rootView, bAceptar, bCancelar,
          editPrefijo, editTelefono, progressbar, tDeporte);
    }
    // getResourceName returns the full resource name, for example one ending in id/editPrefijo
    // when the prefix field is absent, so the message says exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
