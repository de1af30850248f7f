/*
 * Gives typed access to the LinearLayout root of layout dialog_recupera_pass and to three views
 * below it: bAceptar, editEmail and tCancelar. The inflate methods create the tree and delegate to
 * bind. bind either returns a fully populated binding or throws, naming the first absent view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class DialogRecuperaPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextView tCancelar;

  private DialogRecuperaPassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAceptar, @NonNull TextInputEditText editEmail,
      @NonNull TextView tCancelar) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.editEmail = editEmail;
    this.tCancelar = tCancelar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecuperaPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecuperaPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; adding the root happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recupera_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecuperaPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go bAceptar, editEmail, tCancelar, and id holds the id being searched at each step,
    // which is what the code after the block reports.
    missingId: {
      id = R.id.bAceptar;
      MaterialButton bAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bAceptar == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.tCancelar;
      TextView tCancelar = ViewBindings.findChildViewById(rootView, id);
      if (tCancelar == null) {
        break missingId;
      }

      // Casting the root makes bind fail with ClassCastException when given a view of another
      // type.
      return new DialogRecuperaPassBinding((LinearLayout) rootView, bAceptar, editEmail, tCancelar);
    }
    // Turns the id into its resource name so the message shows, e.g., a name ending in
    // id/editEmail rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
