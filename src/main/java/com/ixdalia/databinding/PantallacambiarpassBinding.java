/*
 * Wraps the pantallacambiarpass layout in typed fields: a BotonAtras, an ImageView and three
 * TextInputEditText views under a LinearLayout root. bind finds these five views by id and stops
 * at the first one absent. inflate only produces the root and passes it on to bind.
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

public final class PantallacambiarpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.bAtras must be a BotonAtras; otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bGuardar;

  @NonNull
  public final TextInputEditText editNueva1;

  @NonNull
  public final TextInputEditText editNueva2;

  @NonNull
  public final TextInputEditText editPassVieja;

  private PantallacambiarpassBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull ImageView bGuardar, @NonNull TextInputEditText editNueva1,
      @NonNull TextInputEditText editNueva2, @NonNull TextInputEditText editPassVieja) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.editNueva1 = editNueva1;
    this.editNueva2 = editNueva2;
    this.editPassVieja = editPassVieja;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached; add getRoot() to a container before it is shown.
   */
  @NonNull
  public static PantallacambiarpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallacambiarpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.pantallacambiarpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallacambiarpassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable records which lookup is in progress. If editNueva2 is absent, id
    // equals R.id.editNueva2 after the break, and editPassVieja is never searched for.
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

      id = R.id.editNueva1;
      TextInputEditText editNueva1 = ViewBindings.findChildViewById(rootView, id);
      if (editNueva1 == null) {
        break missingId;
      }

      id = R.id.editNueva2;
      TextInputEditText editNueva2 = ViewBindings.findChildViewById(rootView, id);
      if (editNueva2 == null) {
        break missingId;
      }

      id = R.id.editPassVieja;
      TextInputEditText editPassVieja = ViewBindings.findChildViewById(rootView, id);
      if (editPassVieja == null) {
        break missingId;
      }

      return new PantallacambiarpassBinding((LinearLayout) rootView, bAtras, bGuardar, editNueva1,
          editNueva2, editPassVieja);
    }
    // Reached only on a failed lookup; the message carries the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
