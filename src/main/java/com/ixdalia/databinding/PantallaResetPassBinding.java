/*
 * Gives typed access to the pantalla_reset_pass layout. Its RelativeLayout root is exposed both
 * through getRoot and the LMainPantallaResetPass field, alongside a BotonAtras, an ImageView, two
 * TextInputEditText fields, a LinearLayout and a ProgressBar found by id. inflate creates the tree
 * and bind resolves each view, constructing the object only after all six are found and throwing
 * otherwise.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaResetPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LMainPantallaResetPass;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bGuardar;

  @NonNull
  public final TextInputEditText editNueva1;

  @NonNull
  public final TextInputEditText editNueva2;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind; parameters follow the order bind passes them.
   */
  private PantallaResetPassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LMainPantallaResetPass, @NonNull BotonAtras bAtras,
      @NonNull ImageView bGuardar, @NonNull TextInputEditText editNueva1,
      @NonNull TextInputEditText editNueva2, @NonNull LinearLayout header,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.LMainPantallaResetPass = LMainPantallaResetPass;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.editNueva1 = editNueva1;
    this.editNueva2 = editNueva2;
    this.header = header;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false keeps inflate returning this
    // layout's root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.pantalla_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaResetPassBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out on the first one missing.
    int id;
    missingId: {
      // Taken directly from the root rather than looked up, so this field and getRoot return the
      // same view; the cast fails with ClassCastException before any lookup if the root is not a
      // RelativeLayout.
      RelativeLayout LMainPantallaResetPass = (RelativeLayout) rootView;

      id = R.id.bAtras;
      // The lookup result is cast to BotonAtras, so a view carrying this id but of another class
      // raises ClassCastException rather than the missing-view error.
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

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is passed twice, once as rootView and once as
      // LMainPantallaResetPass.
      return new PantallaResetPassBinding((RelativeLayout) rootView, LMainPantallaResetPass, bAtras,
          bGuardar, editNueva1, editNueva2, header, progressBar);
    }
    // Resolves the id of the first failed lookup to its resource name, so a missing progressBar
    // yields a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
