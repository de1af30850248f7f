/*
 * Wraps pantalla_cambiar_telefono, whose ConstraintLayout root holds a header LinearLayout, a
 * ProgressBar and two included sub-layouts. Each included sub-layout is found by ID as a plain
 * View and then handed to the bind method of its own binding class. The result is a tree of
 * bindings whose nested fields reach the views inside the includes. A missing view makes bind
 * throw, either here or from a nested bind.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaCambiarTelefonoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerificarTelefonoSendNumberBinding sendPhoneNumberLayout;

  @NonNull
  public final VerificarTelefonoSendCodeBinding sendVerificationCodeLayout;

  private PantallaCambiarTelefonoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull ProgressBar progressBar,
      @NonNull VerificarTelefonoSendNumberBinding sendPhoneNumberLayout,
      @NonNull VerificarTelefonoSendCodeBinding sendVerificationCodeLayout) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.sendPhoneNumberLayout = sendPhoneNumberLayout;
    this.sendVerificationCodeLayout = sendVerificationCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaCambiarTelefonoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaCambiarTelefonoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is given, but the root is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.pantalla_cambiar_telefono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaCambiarTelefonoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendPhoneNumberLayout;
      // The view is looked up as a plain View because only its presence is checked here;
      // VerificarTelefonoSendNumberBinding.bind resolves what lies inside it.
      View sendPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendPhoneNumberLayout == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method, and the
      // sendVerificationCodeLayout lookup after it is skipped.
      VerificarTelefonoSendNumberBinding binding_sendPhoneNumberLayout = VerificarTelefonoSendNumberBinding.bind(sendPhoneNumberLayout);

      id = R.id.sendVerificationCodeLayout;
      View sendVerificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationCodeLayout == null) {
        break missingId;
      }
      // This is the same nesting as above: the included root is checked here, and its contents are
      // resolved by VerificarTelefonoSendCodeBinding.bind.
      VerificarTelefonoSendCodeBinding binding_sendVerificationCodeLayout = VerificarTelefonoSendCodeBinding.bind(sendVerificationCodeLayout);

      // The root is cast to ConstraintLayout, which matches the return type of getRoot.
      return new PantallaCambiarTelefonoBinding((ConstraintLayout) rootView, header, progressBar,
          binding_sendPhoneNumberLayout, binding_sendVerificationCodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
