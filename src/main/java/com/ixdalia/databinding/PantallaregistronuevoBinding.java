/*
 * Binds the registration screen layout to typed view references. inflate builds the tree from
 * R.layout.pantallaregistronuevo and passes its root to bind. bind finds twelve child views by id
 * and hands them, with the root, to the private constructor. Because bind is the only caller of
 * that constructor, an instance either holds every view non-null or is never created. Each final
 * field points into the single tree that getRoot returns, so callers read the text fields,
 * checkbox and buttons through them.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaregistronuevoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same LinearLayout that bind received, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bRegistrarme;

  @NonNull
  public final MaterialCheckBox checkAceptoCondiciones;

  @NonNull
  public final TextInputEditText editApellidos;

  @NonNull
  public final TextInputEditText editContrasenia;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editNombre;

  @NonNull
  public final LinearLayout lPrivacyPolicy;

  @NonNull
  public final TextView tFemenino;

  @NonNull
  public final TextView tMasculino;

  @NonNull
  public final TextView tSexo;

  @NonNull
  public final TextView tVerCondiciones;

  /**
   * Private so that an instance can only be built after bind has found every view. The arguments
   * are stored without any further checks.
   */
  private PantallaregistronuevoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bRegistrarme, @NonNull MaterialCheckBox checkAceptoCondiciones,
      @NonNull TextInputEditText editApellidos, @NonNull TextInputEditText editContrasenia,
      @NonNull TextInputEditText editEmail, @NonNull TextInputEditText editNombre,
      @NonNull LinearLayout lPrivacyPolicy, @NonNull TextView tFemenino, @NonNull TextView tMasculino,
      @NonNull TextView tSexo, @NonNull TextView tVerCondiciones) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bRegistrarme = bRegistrarme;
    this.checkAceptoCondiciones = checkAceptoCondiciones;
    this.editApellidos = editApellidos;
    this.editContrasenia = editContrasenia;
    this.editEmail = editEmail;
    this.editNombre = editNombre;
    this.lPrivacyPolicy = lPrivacyPolicy;
    this.tFemenino = tFemenino;
    this.tMasculino = tMasculino;
    this.tSexo = tSexo;
    this.tVerCondiciones = tVerCondiciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaregistronuevoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to produce
    // LayoutParams from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaregistronuevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies
    // LayoutParams, and attaching happens below through addView. As a result, inflate returns the
    // layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.pantallaregistronuevo, parent, false);
    // A true attachToParent requires a non-null parent. With a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaregistronuevoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and search the descendants of rootView. The block stops at the
    // first missing view, so only that one is reported. For example, if both tSexo and
    // tVerCondiciones are absent, the message names tSexo.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bRegistrarme;
      MaterialButton bRegistrarme = ViewBindings.findChildViewById(rootView, id);
      if (bRegistrarme == null) {
        break missingId;
      }

      id = R.id.checkAceptoCondiciones;
      MaterialCheckBox checkAceptoCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (checkAceptoCondiciones == null) {
        break missingId;
      }

      id = R.id.editApellidos;
      TextInputEditText editApellidos = ViewBindings.findChildViewById(rootView, id);
      if (editApellidos == null) {
        break missingId;
      }

      id = R.id.editContrasenia;
      TextInputEditText editContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (editContrasenia == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editNombre;
      TextInputEditText editNombre = ViewBindings.findChildViewById(rootView, id);
      if (editNombre == null) {
        break missingId;
      }

      id = R.id.lPrivacyPolicy;
      LinearLayout lPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tFemenino;
      TextView tFemenino = ViewBindings.findChildViewById(rootView, id);
      if (tFemenino == null) {
        break missingId;
      }

      id = R.id.tMasculino;
      TextView tMasculino = ViewBindings.findChildViewById(rootView, id);
      if (tMasculino == null) {
        break missingId;
      }

      id = R.id.tSexo;
      TextView tSexo = ViewBindings.findChildViewById(rootView, id);
      if (tSexo == null) {
        break missingId;
      }

      id = R.id.tVerCondiciones;
      TextView tVerCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (tVerCondiciones == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type raises ClassCastException
      // here, and only after all twelve lookups have succeeded.
      return new PantallaregistronuevoBinding((LinearLayout) rootView, bAtras, bRegistrarme,
          checkAceptoCondiciones, editApellidos, editContrasenia, editEmail, editNombre,
          lPrivacyPolicy, tFemenino, tMasculino, tSexo, tVerCondiciones);
    }
    // This line is reached only through a break, so id holds the view that was not found.
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
