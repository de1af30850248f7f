/*
 * Gives typed access to the views of layout dialog_opciones_deporte. Either inflate method builds
 * the view tree and hands it to bind. bind looks up eleven views below the root by id and passes
 * them, with the root cast to LinearLayout, to the private constructor. A binding therefore exists
 * only when every one of those views was found. All fields are final and set once, so a binding
 * stays tied to the tree it was built from.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.R;

public final class DialogOpcionesDeporteBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object that was passed to bind; code outside reaches it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final MaterialButton bCancelar;

  @NonNull
  public final MaterialCheckBox chk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutPos;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final Spinner spinnerPos;

  @NonNull
  public final TextView tDeporte;

  @NonNull
  public final TextView tEliminar;

  @NonNull
  public final TextView tNivel;

  /**
   * Private, so bind is the only way to create a binding; the constructor stores the references
   * unchecked and relies on bind having rejected any null.
   */
  private DialogOpcionesDeporteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAceptar, @NonNull MaterialButton bCancelar,
      @NonNull MaterialCheckBox chk, @NonNull ImageView image, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutPos, @NonNull SeekBar seekbar, @NonNull Spinner spinnerPos,
      @NonNull TextView tDeporte, @NonNull TextView tEliminar, @NonNull TextView tNivel) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.bCancelar = bCancelar;
    this.chk = chk;
    this.image = image;
    this.layoutLogin = layoutLogin;
    this.layoutPos = layoutPos;
    this.seekbar = seekbar;
    this.spinnerPos = spinnerPos;
    this.tDeporte = tDeporte;
    this.tEliminar = tEliminar;
    this.tNivel = tNivel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpcionesDeporteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpcionesDeporteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is turned off, so the parent can still supply layout
    // params for the root while this method decides below whether to add it.
    View root = inflater.inflate(R.layout.dialog_opciones_deporte, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpcionesDeporteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order; if both chk and image were absent, id would still hold R.id.chk
    // when the block is left, so only the first gap is reported.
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

      id = R.id.chk;
      MaterialCheckBox chk = ViewBindings.findChildViewById(rootView, id);
      if (chk == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutPos;
      LinearLayout layoutPos = ViewBindings.findChildViewById(rootView, id);
      if (layoutPos == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.spinnerPos;
      Spinner spinnerPos = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPos == null) {
        break missingId;
      }

      id = R.id.tDeporte;
      TextView tDeporte = ViewBindings.findChildViewById(rootView, id);
      if (tDeporte == null) {
        break missingId;
      }

      id = R.id.tEliminar;
      TextView tEliminar = ViewBindings.findChildViewById(rootView, id);
      if (tEliminar == null) {
        break missingId;
      }

      id = R.id.tNivel;
      TextView tNivel = ViewBindings.findChildViewById(rootView, id);
      if (tNivel == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException for a root that is not a
      // LinearLayout even when all eleven children were found.
      return new DialogOpcionesDeporteBinding((LinearLayout) rootView, bAceptar, bCancelar, chk,
          image, layoutLogin, layoutPos, seekbar, spinnerPos, tDeporte, tEliminar, tNivel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, e.g. one ending in id/bAceptar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
