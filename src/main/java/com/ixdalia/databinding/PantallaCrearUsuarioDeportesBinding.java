/*
 * Ties the pantalla_crear_usuario_deportes layout to typed fields: six views found by id, plus the
 * root RelativeLayout, which also fills LMainPantallaEditarDeportes. inflate builds the layout,
 * optionally attaches it to a parent, and hands its root to bind. bind checks the ids in order and
 * throws with the name of the first absent id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaCrearUsuarioDeportesBinding implements ViewBinding {
  /**
   * Same object as LMainPantallaEditarDeportes; bind stores it under both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  @NonNull
  public final RelativeLayout LMainPantallaEditarDeportes;

  @NonNull
  public final Button bContinuar;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final ViewFlipper viewFlipper;

  private PantallaCrearUsuarioDeportesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaEditarDeportes, @NonNull Button bContinuar,
      @NonNull ListView list, @NonNull LinearLayout settings,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaEditarDeportes = LMainPantallaEditarDeportes;
    this.bContinuar = bContinuar;
    this.list = list;
    this.settings = settings;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaCrearUsuarioDeportesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent for layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, because addView is called on it. The inflater is told
   * not to attach, so root stays the inflated RelativeLayout that bind expects.
   */
  @NonNull
  public static PantallaCrearUsuarioDeportesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_crear_usuario_deportes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all six lookups on rootView and returns a new binding, or throws on the
   * first absent id.
   */
  @NonNull
  public static PantallaCrearUsuarioDeportesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Flip;
      RelativeLayout Flip = ViewBindings.findChildViewById(rootView, id);
      if (Flip == null) {
        break missingId;
      }

      id = R.id.LChild;
      RelativeLayout LChild = ViewBindings.findChildViewById(rootView, id);
      if (LChild == null) {
        break missingId;
      }

      // Cast only once Flip and LChild are found. A root of another type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout LMainPantallaEditarDeportes = (RelativeLayout) rootView;

      id = R.id.bContinuar;
      Button bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.settings;
      // Here settings is a child found by id, so its absence throws like any other missing view.
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root is passed as both rootView
      // and LMainPantallaEditarDeportes.
      return new PantallaCrearUsuarioDeportesBinding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaEditarDeportes, bContinuar, list, settings, viewFlipper);
    }
    // For example, if bContinuar and list are found but settings is not, id holds R.id.settings,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
