/*
 * Gives typed access to the four input and action controls of the modificajugadornoregistrado
 * layout. inflate creates the view tree and hands its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind checks the ids in the order the fields are declared. At the
 * first one it cannot find, it throws a NullPointerException carrying that id's resource name, so
 * a layout lacking several views reports only the earliest.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

/**
 * Binds R.layout.modificajugadornoregistrado: MaterialButton bAceptarNombreJugadorModifica, MaterialButton bCancelarNombreJugadorModifica, MaterialButton bEliminarJugadorModifica, TextInputEditText editNombreJugadorModifica under a LinearLayout root.
 */
public final class ModificajugadornoregistradoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptarNombreJugadorModifica;

  @NonNull
  public final MaterialButton bCancelarNombreJugadorModifica;

  @NonNull
  public final MaterialButton bEliminarJugadorModifica;

  /**
   * Typed as TextInputEditText, so callers get the EditText API directly without a cast.
   */
  @NonNull
  public final TextInputEditText editNombreJugadorModifica;

  private ModificajugadornoregistradoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bAceptarNombreJugadorModifica, @NonNull MaterialButton bCancelarNombreJugadorModifica, @NonNull MaterialButton bEliminarJugadorModifica, @NonNull TextInputEditText editNombreJugadorModifica) {
    this.rootView = rootView;
    this.bAceptarNombreJugadorModifica = bAceptarNombreJugadorModifica;
    this.bCancelarNombreJugadorModifica = bCancelarNombreJugadorModifica;
    this.bEliminarJugadorModifica = bEliminarJugadorModifica;
    this.editNombreJugadorModifica = editNombreJugadorModifica;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModificajugadornoregistradoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root comes back
    // unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModificajugadornoregistradoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. The root is attached only
    // by the addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.modificajugadornoregistrado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModificajugadornoregistradoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives the break. For example, if only
    // bEliminarJugadorModifica is absent, the first two buttons are found and id holds
    // R.id.bEliminarJugadorModifica when the block exits. getResourceName then turns that id into
    // the message.
    int id;
    missingId: {
      id = R.id.bAceptarNombreJugadorModifica;
      MaterialButton bAceptarNombreJugadorModifica = ViewBindings.findChildViewById(rootView, id);
      if (bAceptarNombreJugadorModifica == null) {
        break missingId;
      }

      id = R.id.bCancelarNombreJugadorModifica;
      MaterialButton bCancelarNombreJugadorModifica = ViewBindings.findChildViewById(rootView, id);
      if (bCancelarNombreJugadorModifica == null) {
        break missingId;
      }

      id = R.id.bEliminarJugadorModifica;
      MaterialButton bEliminarJugadorModifica = ViewBindings.findChildViewById(rootView, id);
      if (bEliminarJugadorModifica == null) {
        break missingId;
      }

      id = R.id.editNombreJugadorModifica;
      TextInputEditText editNombreJugadorModifica = ViewBindings.findChildViewById(rootView, id);
      if (editNombreJugadorModifica == null) {
        break missingId;
      }

      return new ModificajugadornoregistradoBinding((LinearLayout) rootView, bAceptarNombreJugadorModifica, bCancelarNombreJugadorModifica, bEliminarJugadorModifica, editNombreJugadorModifica);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
