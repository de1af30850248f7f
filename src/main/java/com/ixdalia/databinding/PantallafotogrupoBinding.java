/*
 * Binds the pantallafotogrupo layout to the same set of views as the pantallafoto binding: a
 * LinearLayout root, MaterialButtons bAceptar and btnCrop, a BotonAtras, the ivPhoto
 * CircleImageView and the vistaPrevia LinearLayout. The ids are shared R.id constants, so one id
 * name can exist in both layouts. Each binding still inflates only its own layout resource.
 * Control runs from inflate to bind, which verifies every child, to the private constructor.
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
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PantallafotogrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton btnCrop;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout vistaPrevia;

  private PantallafotogrupoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bAceptar,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton btnCrop,
      @NonNull CircleImageView ivPhoto, @NonNull LinearLayout vistaPrevia) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.bAtras = bAtras;
    this.btnCrop = btnCrop;
    this.ivPhoto = ivPhoto;
    this.vistaPrevia = vistaPrevia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallafotogrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallafotogrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only informs layout params, and attachment happens
    // through addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pantallafotogrupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallafotogrupoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null with id still holding that lookup's id. If bAceptar and
    // bAtras exist but btn_crop does not, the message names btn_crop and the last two ids are
    // never searched.
    missingId: {
      id = R.id.bAceptar;
      MaterialButton bAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bAceptar == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      // The field btnCrop comes from the id btn_crop, and ivPhoto from iv_photo in the next step.
      id = R.id.btn_crop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.vistaPrevia;
      LinearLayout vistaPrevia = ViewBindings.findChildViewById(rootView, id);
      if (vistaPrevia == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here even
      // though all children were found.
      return new PantallafotogrupoBinding((LinearLayout) rootView, bAceptar, bAtras, btnCrop,
          ivPhoto, vistaPrevia);
    }
    // Converts the failing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
