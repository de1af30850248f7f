/*
 * Ties the pantalla_crear_usuario_ciudad layout to typed fields: eleven views found by id,
 * including an AutoCompleteTextView, two ProgressBars and a ViewFlipper. The root RelativeLayout
 * also fills LMainPantallaCrearUsuarioCiudad. inflate builds the layout, attaches it to a parent
 * when asked, and passes its root to bind. bind checks the ids in a fixed order. It either returns
 * a binding whose fields are all non-null or throws, naming the first absent id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaCrearUsuarioCiudadBinding implements ViewBinding {
  /**
   * Same object as LMainPantallaCrearUsuarioCiudad; bind passes the root under both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  @NonNull
  public final RelativeLayout LMainPantallaCrearUsuarioCiudad;

  @NonNull
  public final AutoCompleteTextView actvAddress;

  @NonNull
  public final Button bContinuar;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ProgressBar progressbarPartido;

  @NonNull
  public final ProgressBar progressbarPie;

  @NonNull
  public final TextView tCabecera;

  @NonNull
  public final TextView tPie;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so every instance comes from bind after all eleven lookups and the root cast have
   * succeeded.
   */
  private PantallaCrearUsuarioCiudadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaCrearUsuarioCiudad,
      @NonNull AutoCompleteTextView actvAddress, @NonNull Button bContinuar,
      @NonNull ImageView drag, @NonNull LinearLayout mainlayout,
      @NonNull ProgressBar progressbarPartido, @NonNull ProgressBar progressbarPie,
      @NonNull TextView tCabecera, @NonNull TextView tPie, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaCrearUsuarioCiudad = LMainPantallaCrearUsuarioCiudad;
    this.actvAddress = actvAddress;
    this.bContinuar = bContinuar;
    this.drag = drag;
    this.mainlayout = mainlayout;
    this.progressbarPartido = progressbarPartido;
    this.progressbarPie = progressbarPie;
    this.tCabecera = tCabecera;
    this.tPie = tPie;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root, with no parent for layout params.
   */
  @NonNull
  public static PantallaCrearUsuarioCiudadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only informs the inflated root's layout params.
   */
  @NonNull
  public static PantallaCrearUsuarioCiudadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.pantalla_crear_usuario_ciudad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding these ids. Each call repeats the lookups and returns a new binding.
   */
  @NonNull
  public static PantallaCrearUsuarioCiudadBinding bind(@NonNull View rootView) {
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

      // The root is cast without a lookup, after Flip and LChild are found. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout LMainPantallaCrearUsuarioCiudad = (RelativeLayout) rootView;

      // The field and id names differ here: the field actvAddress is filled from the id
      // actv_address.
      id = R.id.actv_address;
      AutoCompleteTextView actvAddress = ViewBindings.findChildViewById(rootView, id);
      if (actvAddress == null) {
        break missingId;
      }

      id = R.id.bContinuar;
      Button bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.progressbarPartido;
      ProgressBar progressbarPartido = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPartido == null) {
        break missingId;
      }

      id = R.id.progressbarPie;
      ProgressBar progressbarPie = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPie == null) {
        break missingId;
      }

      id = R.id.tCabecera;
      TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
      if (tCabecera == null) {
        break missingId;
      }

      id = R.id.tPie;
      TextView tPie = ViewBindings.findChildViewById(rootView, id);
      if (tPie == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as LMainPantallaCrearUsuarioCiudad.
      return new PantallaCrearUsuarioCiudadBinding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaCrearUsuarioCiudad, actvAddress, bContinuar, drag, mainlayout,
          progressbarPartido, progressbarPie, tCabecera, tPie, viewFlipper);
    }
    // For example, if drag is found but mainlayout is not, id holds R.id.mainlayout, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
