/*
 * Binds the team name change form: a LinearLayout root with a text input for the new team name,
 * cancel and save buttons, and a title text. Either inflate overload returns through bind, which
 * looks up the four children in order and throws a NullPointerException naming the first id
 * absent. The holder only gives access to the views; reading the typed name and handling the
 * buttons happen wherever listeners are set on them.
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

public final class CambianombreequipoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views with these ids must be MaterialButton instances, or the assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton bCancelarNombre;

  @NonNull
  public final MaterialButton bGuardarNombre;

  @NonNull
  public final TextInputEditText editNombreEquipo;

  @NonNull
  public final TextView textChangeTeam;

  private CambianombreequipoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bCancelarNombre, @NonNull MaterialButton bGuardarNombre,
      @NonNull TextInputEditText editNombreEquipo, @NonNull TextView textChangeTeam) {
    this.rootView = rootView;
    this.bCancelarNombre = bCancelarNombre;
    this.bGuardarNombre = bGuardarNombre;
    this.editNombreEquipo = editNombreEquipo;
    this.textChangeTeam = textChangeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CambianombreequipoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the form root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CambianombreequipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cambianombreequipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CambianombreequipoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bCancelarNombre;
      MaterialButton bCancelarNombre = ViewBindings.findChildViewById(rootView, id);
      if (bCancelarNombre == null) {
        break missingId;
      }

      id = R.id.bGuardarNombre;
      MaterialButton bGuardarNombre = ViewBindings.findChildViewById(rootView, id);
      if (bGuardarNombre == null) {
        break missingId;
      }

      id = R.id.editNombreEquipo;
      // The view must be a TextInputEditText specifically; a plain EditText under this id fails
      // the assignment with ClassCastException.
      TextInputEditText editNombreEquipo = ViewBindings.findChildViewById(rootView, id);
      if (editNombreEquipo == null) {
        break missingId;
      }

      id = R.id.textChangeTeam;
      TextView textChangeTeam = ViewBindings.findChildViewById(rootView, id);
      if (textChangeTeam == null) {
        break missingId;
      }

      // All four children were found; the cast needs a LinearLayout at the top of the form layout.
      return new CambianombreequipoBinding((LinearLayout) rootView, bCancelarNombre, bGuardarNombre,
          editNombreEquipo, textChangeTeam);
    }
    // getResourceName yields "package:id/name", for example "com.ixdalia:id/editNombreEquipo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
