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

/**
 * Holds typed references to the views of the dialog_verificar_telefono_paso2 layout: accept and
 * cancel buttons, a code text field, an inner LinearLayout, a progress bar and three text views.
 * inflate creates the layout and passes its root to bind. bind looks up all eight children by id
 * and returns a binding only when every one is found; otherwise it throws an exception naming the
 * first missing view.
 */
public final class DialogVerificarTelefonoPaso2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final MaterialButton bCancelar;

  @NonNull
  public final TextInputEditText editCodigo;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tDeporte;

  @NonNull
  public final TextView tReenviar;

  @NonNull
  public final TextView tTextoCodigo;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are not
   * null.
   */
  private DialogVerificarTelefonoPaso2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAceptar, @NonNull MaterialButton bCancelar,
      @NonNull TextInputEditText editCodigo, @NonNull LinearLayout layoutLogin,
      @NonNull ProgressBar progressbar, @NonNull TextView tDeporte, @NonNull TextView tReenviar,
      @NonNull TextView tTextoCodigo) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.bCancelar = bCancelar;
    this.editCodigo = editCodigo;
    this.layoutLogin = layoutLogin;
    this.progressbar = progressbar;
    this.tDeporte = tDeporte;
    this.tReenviar = tReenviar;
    this.tTextoCodigo = tTextoCodigo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificarTelefonoPaso2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificarTelefonoPaso2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. When attachToParent is true the root is
    // added below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_verificar_telefono_paso2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificarTelefonoPaso2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing view's id. The
    // checks run in field order, from bAceptar to tTextoCodigo, and stop at the first view not
    // found.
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

      id = R.id.editCodigo;
      TextInputEditText editCodigo = ViewBindings.findChildViewById(rootView, id);
      if (editCodigo == null) {
        break missingId;
      }

      // layoutLogin is a LinearLayout found by id under the root and is separate from the root
      // itself, which is only cast below.
      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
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

      id = R.id.tReenviar;
      TextView tReenviar = ViewBindings.findChildViewById(rootView, id);
      if (tReenviar == null) {
        break missingId;
      }

      id = R.id.tTextoCodigo;
      TextView tTextoCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tTextoCodigo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVerificarTelefonoPaso2Binding((LinearLayout) rootView, bAceptar, bCancelar,
          editCodigo, layoutLogin, progressbar, tDeporte, tReenviar, tTextoCodigo);
    }
    // For example, if tReenviar is absent, the message ends in id/tReenviar, naming the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
