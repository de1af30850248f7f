/*
 * Binds the dialog_leave_paid_event_warning layout: a LinearLayout root and seven required
 * descendants, namely two MaterialButtons, an ImageView, a LinearLayout and three TextViews.
 * Either inflate overload inflates the layout and delegates to bind, and bind can also be given a
 * root inflated elsewhere. In both cases the lookups run in field order, and the first missing
 * view aborts with an exception naming it. A binding that is built successfully has every field
 * non-null and never changes them.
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
import com.ixdalia.R;

public final class DialogLeavePaidEventWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton botonBorrarme;

  @NonNull
  public final MaterialButton botonDarAmigo;

  @NonNull
  public final ImageView imageTiket;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tTitulo;

  /**
   * The two leave texts are separate TextViews found by distinct ids, so each must exist in the
   * layout on its own.
   */
  @NonNull
  public final TextView textDialogLeave1;

  @NonNull
  public final TextView textDialogLeave2;

  private DialogLeavePaidEventWarningBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton botonBorrarme, @NonNull MaterialButton botonDarAmigo,
      @NonNull ImageView imageTiket, @NonNull LinearLayout layoutLogin, @NonNull TextView tTitulo,
      @NonNull TextView textDialogLeave1, @NonNull TextView textDialogLeave2) {
    this.rootView = rootView;
    this.botonBorrarme = botonBorrarme;
    this.botonDarAmigo = botonDarAmigo;
    this.imageTiket = imageTiket;
    this.layoutLogin = layoutLogin;
    this.tTitulo = tTitulo;
    this.textDialogLeave1 = textDialogLeave1;
    this.textDialogLeave2 = textDialogLeave2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeavePaidEventWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeavePaidEventWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root view itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_leave_paid_event_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeavePaidEventWarningBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order. If botonDarAmigo and textDialogLeave2 were both absent, the
      // thrown message would name botonDarAmigo only, since the break skips all later lookups.
      id = R.id.botonBorrarme;
      MaterialButton botonBorrarme = ViewBindings.findChildViewById(rootView, id);
      if (botonBorrarme == null) {
        break missingId;
      }

      id = R.id.botonDarAmigo;
      MaterialButton botonDarAmigo = ViewBindings.findChildViewById(rootView, id);
      if (botonDarAmigo == null) {
        break missingId;
      }

      id = R.id.imageTiket;
      ImageView imageTiket = ViewBindings.findChildViewById(rootView, id);
      if (imageTiket == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.tTitulo;
      TextView tTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tTitulo == null) {
        break missingId;
      }

      id = R.id.textDialogLeave1;
      TextView textDialogLeave1 = ViewBindings.findChildViewById(rootView, id);
      if (textDialogLeave1 == null) {
        break missingId;
      }

      id = R.id.textDialogLeave2;
      TextView textDialogLeave2 = ViewBindings.findChildViewById(rootView, id);
      if (textDialogLeave2 == null) {
        break missingId;
      }

      return new DialogLeavePaidEventWarningBinding((LinearLayout) rootView, botonBorrarme,
          botonDarAmigo, imageTiket, layoutLogin, tTitulo, textDialogLeave1, textDialogLeave2);
    }
    // id is left at the last assigned value, which is always the failing one because each
    // assignment directly precedes its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
