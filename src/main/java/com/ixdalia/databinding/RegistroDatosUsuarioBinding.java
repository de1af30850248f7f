/*
 * Wraps the registro_datos_usuario layout: a LinearLayout root with two Buttons, a CheckBox, four
 * Material TextInputEditText fields and a TextView. inflate inflates the layout and passes the
 * root to bind. bind looks up all eight children by id in a fixed order. The first child not found
 * stops it with a NullPointerException naming that id. A returned binding therefore has every
 * field non-null.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class RegistroDatosUsuarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCancelarRegistro;

  @NonNull
  public final Button bRegistrarme;

  @NonNull
  public final CheckBox checkAceptoCondiciones;

  @NonNull
  public final TextInputEditText editApellidos;

  @NonNull
  public final TextInputEditText editContrasenia;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editNombre;

  @NonNull
  public final TextView tVerCondiciones;

  /**
   * Private, so a binding can only come from bind, once all eight views have been found.
   */
  private RegistroDatosUsuarioBinding(@NonNull LinearLayout rootView,
      @NonNull Button bCancelarRegistro, @NonNull Button bRegistrarme,
      @NonNull CheckBox checkAceptoCondiciones, @NonNull TextInputEditText editApellidos,
      @NonNull TextInputEditText editContrasenia, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editNombre, @NonNull TextView tVerCondiciones) {
    this.rootView = rootView;
    this.bCancelarRegistro = bCancelarRegistro;
    this.bRegistrarme = bRegistrarme;
    this.checkAceptoCondiciones = checkAceptoCondiciones;
    this.editApellidos = editApellidos;
    this.editContrasenia = editContrasenia;
    this.editEmail = editEmail;
    this.editNombre = editNombre;
    this.tVerCondiciones = tVerCondiciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistroDatosUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistroDatosUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent still supplies layout params, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.registro_datos_usuario, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistroDatosUsuarioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // Order of lookups: bCancelarRegistro, bRegistrarme, checkAceptoCondiciones, editApellidos,
      // editContrasenia, editEmail, editNombre, tVerCondiciones. If editEmail and editNombre are
      // both missing, editEmail is reported.
      id = R.id.bCancelarRegistro;
      Button bCancelarRegistro = ViewBindings.findChildViewById(rootView, id);
      if (bCancelarRegistro == null) {
        break missingId;
      }

      id = R.id.bRegistrarme;
      Button bRegistrarme = ViewBindings.findChildViewById(rootView, id);
      if (bRegistrarme == null) {
        break missingId;
      }

      id = R.id.checkAceptoCondiciones;
      CheckBox checkAceptoCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (checkAceptoCondiciones == null) {
        break missingId;
      }

      id = R.id.editApellidos;
      // These four fields are typed as the Material TextInputEditText. A view with this id must be
      // that type or a subclass of it.
      TextInputEditText editApellidos = ViewBindings.findChildViewById(rootView, id);
      if (editApellidos == null) {
        break missingId;
      }

      id = R.id.editContrasenia;
      TextInputEditText editContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (editContrasenia == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editNombre;
      TextInputEditText editNombre = ViewBindings.findChildViewById(rootView, id);
      if (editNombre == null) {
        break missingId;
      }

      id = R.id.tVerCondiciones;
      TextView tVerCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (tVerCondiciones == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RegistroDatosUsuarioBinding((LinearLayout) rootView, bCancelarRegistro, bRegistrarme,
          checkAceptoCondiciones, editApellidos, editContrasenia, editEmail, editNombre,
          tVerCondiciones);
    }
    // id still holds the failed lookup. For example, a missing bRegistrarme gives a message ending
    // in id/bRegistrarme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
