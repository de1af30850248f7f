/*
 * Binds the verificar_telefono_send_number layout. Its ConstraintLayout root holds a
 * MaterialButton, a caption, a phone number input with its TextInputLayout, a CountryCodePicker
 * from the com.hbb20 library, and a MaterialCardView. inflate builds the tree from
 * R.layout.verificar_telefono_send_number. bind resolves all six child views by id in declaration
 * order and stores them in final fields. The first id that cannot be found ends bind with a
 * NullPointerException naming it, and no binding is created.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.ixdalia.R;

public final class VerificarTelefonoSendNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bEnviarNumero;

  @NonNull
  public final TextView captionPhoneNumber;

  @NonNull
  public final TextInputEditText editTelefono;

  @NonNull
  public final TextInputLayout editTelefonoLayout;

  /**
   * A CountryCodePicker rather than a standard widget, so the layout must use that class under
   * this id or the lookup cast fails.
   */
  @NonNull
  public final CountryCodePicker phoneNumberPrefix;

  /**
   * Looked up separately from phoneNumberPrefix, so the layout must give each of the two views its
   * own id.
   */
  @NonNull
  public final MaterialCardView phoneNumberPrefixLayout;

  /**
   * Called only from bind, after every lookup has returned a view, so none of the fields is null.
   */
  private VerificarTelefonoSendNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bEnviarNumero, @NonNull TextView captionPhoneNumber,
      @NonNull TextInputEditText editTelefono, @NonNull TextInputLayout editTelefonoLayout,
      @NonNull CountryCodePicker phoneNumberPrefix,
      @NonNull MaterialCardView phoneNumberPrefixLayout) {
    this.rootView = rootView;
    this.bEnviarNumero = bEnviarNumero;
    this.captionPhoneNumber = captionPhoneNumber;
    this.editTelefono = editTelefono;
    this.editTelefonoLayout = editTelefonoLayout;
    this.phoneNumberPrefix = phoneNumberPrefix;
    this.phoneNumberPrefixLayout = phoneNumberPrefixLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificarTelefonoSendNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is skipped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificarTelefonoSendNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root. A true attachToParent
    // then adds it, and a null parent throws there.
    View root = inflater.inflate(R.layout.verificar_telefono_send_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificarTelefonoSendNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure jumps past the return to the throw below. If editTelefono is absent,
    // bEnviarNumero and captionPhoneNumber are found first, id becomes R.id.editTelefono, and the
    // message names it.
    missingId: {
      id = R.id.bEnviarNumero;
      MaterialButton bEnviarNumero = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarNumero == null) {
        break missingId;
      }

      id = R.id.captionPhoneNumber;
      TextView captionPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (captionPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTelefono;
      TextInputEditText editTelefono = ViewBindings.findChildViewById(rootView, id);
      if (editTelefono == null) {
        break missingId;
      }

      id = R.id.editTelefonoLayout;
      TextInputLayout editTelefonoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTelefonoLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberPrefix;
      // Typed lookup: a view with this id that is not a CountryCodePicker raises
      // ClassCastException here.
      CountryCodePicker phoneNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPrefix == null) {
        break missingId;
      }

      id = R.id.phoneNumberPrefixLayout;
      MaterialCardView phoneNumberPrefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPrefixLayout == null) {
        break missingId;
      }

      // The root is cast only here, once all six views have been found.
      return new VerificarTelefonoSendNumberBinding((ConstraintLayout) rootView, bEnviarNumero,
          captionPhoneNumber, editTelefono, editTelefonoLayout, phoneNumberPrefix,
          phoneNumberPrefixLayout);
    }
    // Uses the resource name rather than the integer, so the failing id is readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
