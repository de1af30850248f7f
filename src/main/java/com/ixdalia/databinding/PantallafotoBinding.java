/*
 * Binds the pantallafoto layout, a LinearLayout root, to two MaterialButtons, a BotonAtras, a
 * CircleImageView from the circleimageview library, and the vistaPrevia LinearLayout. inflate
 * creates the tree and delegates to bind. bind resolves the five children in order and throws on
 * the first absent one. It then constructs the binding, whose public final fields give direct
 * access to each view.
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

public final class PantallafotoBinding implements ViewBinding {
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

  private PantallafotoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bAceptar,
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
  public static PantallafotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with a null parent, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallafotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. The
    // conditional addView does the attachment and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pantallafoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallafotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found. For example, a missing iv_photo leaves id equal to R.id.iv_photo.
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

      // The resource id btn_crop differs from the field name btnCrop. Renaming the id in the
      // layout means changing this constant, not the field.
      id = R.id.btn_crop;
      MaterialButton btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      // Likewise iv_photo in the layout maps to the ivPhoto field and is expected to be a
      // CircleImageView.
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

      // Cast of the root to LinearLayout. It throws ClassCastException if the layout root is
      // changed to another type without updating this class.
      return new PantallafotoBinding((LinearLayout) rootView, bAceptar, bAtras, btnCrop, ivPhoto,
          vistaPrevia);
    }
    // Only the error path gets here. The id left by the failed step is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
