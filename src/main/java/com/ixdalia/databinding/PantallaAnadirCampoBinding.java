/*
 * Ties the five required views of pantalla_anadir_campo (a save button, a checkbox, a text input,
 * an image and a text view) to typed fields under a LinearLayout root. The inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind. bind finds each id in order
 * and throws on the first one absent, so a binding object never holds a missing view.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

/**
 * Fields are final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its lifetime.
 */
public final class PantallaAnadirCampoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bGuardar;

  @NonNull
  public final MaterialCheckBox cPrivate;

  @NonNull
  public final TextInputEditText editNombre;

  @NonNull
  public final ImageView privateHelp;

  @NonNull
  public final TextView tDireccion;

  private PantallaAnadirCampoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bGuardar, @NonNull MaterialCheckBox cPrivate,
      @NonNull TextInputEditText editNombre, @NonNull ImageView privateHelp,
      @NonNull TextView tDireccion) {
    this.rootView = rootView;
    this.bGuardar = bGuardar;
    this.cPrivate = cPrivate;
    this.editNombre = editNombre;
    this.privateHelp = privateHelp;
    this.tDireccion = tDireccion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaAnadirCampoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaAnadirCampoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind casts to
    // LinearLayout. Attaching happens separately below.
    View root = inflater.inflate(R.layout.pantalla_anadir_campo, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAnadirCampoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was absent. For
    // example, with bGuardar and cPrivate present but editNombre absent, id is R.id.editNombre and
    // privateHelp and tDireccion are never searched.
    missingId: {
      id = R.id.bGuardar;
      MaterialButton bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.cPrivate;
      MaterialCheckBox cPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cPrivate == null) {
        break missingId;
      }

      id = R.id.editNombre;
      TextInputEditText editNombre = ViewBindings.findChildViewById(rootView, id);
      if (editNombre == null) {
        break missingId;
      }

      id = R.id.privateHelp;
      ImageView privateHelp = ViewBindings.findChildViewById(rootView, id);
      if (privateHelp == null) {
        break missingId;
      }

      id = R.id.tDireccion;
      TextView tDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tDireccion == null) {
        break missingId;
      }

      // Reached only once all five views are found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PantallaAnadirCampoBinding((LinearLayout) rootView, bGuardar, cPrivate, editNombre,
          privateHelp, tDireccion);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
