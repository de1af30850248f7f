/*
 * Binds the verificar_telefono_send_code layout. Its ConstraintLayout root holds a MaterialButton,
 * a caption, a TextInputEditText with a TextInputLayout, and a text view named tReenviar. inflate
 * builds the tree from R.layout.verificar_telefono_send_code, optionally adds it to a parent, and
 * calls bind. bind finds all five views by id before constructing the binding. The fields are
 * final and set once, so a binding always refers to the tree it was bound from.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdalia.R;

public final class VerificarTelefonoSendCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bEnviarCodigo;

  @NonNull
  public final TextView captionVerificationCode;

  /**
   * This field and editVerificationCodeLayout are each looked up from the root, so neither lookup
   * goes through the other view.
   */
  @NonNull
  public final TextInputEditText editVerificationCode;

  @NonNull
  public final TextInputLayout editVerificationCodeLayout;

  @NonNull
  public final TextView tReenviar;

  private VerificarTelefonoSendCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bEnviarCodigo, @NonNull TextView captionVerificationCode,
      @NonNull TextInputEditText editVerificationCode,
      @NonNull TextInputLayout editVerificationCodeLayout, @NonNull TextView tReenviar) {
    this.rootView = rootView;
    this.bEnviarCodigo = bEnviarCodigo;
    this.captionVerificationCode = captionVerificationCode;
    this.editVerificationCode = editVerificationCode;
    this.editVerificationCodeLayout = editVerificationCodeLayout;
    this.tReenviar = tReenviar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificarTelefonoSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must place getRoot
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificarTelefonoSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. Attaching happens below, so a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.verificar_telefono_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificarTelefonoSendCodeBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order. The first one that returns null breaks out with
    // id unchanged and skips the rest.
    missingId: {
      id = R.id.bEnviarCodigo;
      MaterialButton bEnviarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarCodigo == null) {
        break missingId;
      }

      id = R.id.captionVerificationCode;
      TextView captionVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (captionVerificationCode == null) {
        break missingId;
      }

      id = R.id.editVerificationCode;
      // The assignment cast checks the Material component type, so a view of another class under
      // this id throws ClassCastException rather than the missing-id error.
      TextInputEditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.editVerificationCodeLayout;
      TextInputLayout editVerificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCodeLayout == null) {
        break missingId;
      }

      id = R.id.tReenviar;
      TextView tReenviar = ViewBindings.findChildViewById(rootView, id);
      if (tReenviar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check and throws ClassCastException for any other
      // root type.
      return new VerificarTelefonoSendCodeBinding((ConstraintLayout) rootView, bEnviarCodigo,
          captionVerificationCode, editVerificationCode, editVerificationCodeLayout, tReenviar);
    }
    // Converts the numeric id back into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
