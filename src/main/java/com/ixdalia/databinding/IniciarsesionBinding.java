/*
 * Gives the sign-in screen typed access to the views of R.layout.iniciarsesion, whose root must be
 * a RelativeLayout. The inflate overloads build the view tree and defer to bind, which resolves
 * the seven children in declaration order and builds the binding only when all of them exist. A
 * missing child stops bind with a NullPointerException naming the first id it could not find.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Instances exist only through bind, so every field is non-null.
 */
public final class IniciarsesionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bSinginIniciar;

  /**
   * A RelativeLayout child distinct from the root, although both share the same type.
   */
  @NonNull
  public final RelativeLayout barraVerde;

  @NonNull
  public final TextInputEditText editPass;

  @NonNull
  public final TextInputEditText editUsuario;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView tRecordarPass;

  private IniciarsesionBinding(@NonNull RelativeLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bSinginIniciar, @NonNull RelativeLayout barraVerde,
      @NonNull TextInputEditText editPass, @NonNull TextInputEditText editUsuario,
      @NonNull LinearLayout linearMain, @NonNull TextView tRecordarPass) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bSinginIniciar = bSinginIniciar;
    this.barraVerde = barraVerde;
    this.editPass = editPass;
    this.editUsuario = editUsuario;
    this.linearMain = linearMain;
    this.tRecordarPass = tRecordarPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IniciarsesionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IniciarsesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent, if any, supplies LayoutParams only; attachToParent
    // then decides whether the view is added to it.
    View root = inflater.inflate(R.layout.iniciarsesion, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IniciarsesionBinding bind(@NonNull View rootView) {
    // Holds the last id tried, which the error path reads after a break.
    int id;
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bSinginIniciar;
      MaterialButton bSinginIniciar = ViewBindings.findChildViewById(rootView, id);
      if (bSinginIniciar == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      RelativeLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.editPass;
      TextInputEditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.editUsuario;
      TextInputEditText editUsuario = ViewBindings.findChildViewById(rootView, id);
      if (editUsuario == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tRecordarPass;
      TextView tRecordarPass = ViewBindings.findChildViewById(rootView, id);
      if (tRecordarPass == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root fails with
      // ClassCastException.
      return new IniciarsesionBinding((RelativeLayout) rootView, bAtras, bSinginIniciar, barraVerde,
          editPass, editUsuario, linearMain, tRecordarPass);
    }
    // Converts the failed numeric id into its resource name, so the exception message names the
    // missing view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
