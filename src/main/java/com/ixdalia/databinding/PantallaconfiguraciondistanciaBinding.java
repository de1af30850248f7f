/*
 * Holds typed references to the views of the pantallaconfiguraciondistancia layout, whose root is
 * a RelativeLayout. Callers obtain an instance through inflate, which inflates the layout and then
 * calls bind, or through bind on an existing root. bind resolves eight children by id in a fixed
 * order and takes the root itself for LMainPantallaConfiguracionDistancia. The first child it
 * cannot find stops the process with a NullPointerException naming that id. The resulting
 * references are final and never change.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaconfiguraciondistanciaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  /**
   * This holds the root view itself, assigned by cast in bind, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout LMainPantallaConfiguracionDistancia;

  @NonNull
  public final Button bCancelar;

  @NonNull
  public final Button bGuardarDistancia;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView textKm;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor is private and only copies references, so creation always goes through bind.
   */
  private PantallaconfiguraciondistanciaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaConfiguracionDistancia, @NonNull Button bCancelar,
      @NonNull Button bGuardarDistancia, @NonNull SeekBar seekbar, @NonNull LinearLayout settings,
      @NonNull TextView textKm, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaConfiguracionDistancia = LMainPantallaConfiguracionDistancia;
    this.bCancelar = bCancelar;
    this.bGuardarDistancia = bGuardarDistancia;
    this.seekbar = seekbar;
    this.settings = settings;
    this.textKm = textKm;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate with a null parent and false, which leaves the root detached and
   * without parent layout params.
   */
  @NonNull
  public static PantallaconfiguraciondistanciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout's root. When attachToParent is
   * true, the root is added to parent afterwards, and in that case parent must not be null.
   */
  @NonNull
  public static PantallaconfiguraciondistanciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallaconfiguraciondistancia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before trying it, so a failed lookup leaves id pointing at that view.
   * For example, if seekbar is absent, bind stops there and never looks up settings, textKm or
   * viewFlipper.
   */
  @NonNull
  public static PantallaconfiguraciondistanciaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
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

      // This takes the root by cast, so a root of any other type throws ClassCastException here.
      RelativeLayout LMainPantallaConfiguracionDistancia = (RelativeLayout) rootView;

      id = R.id.bCancelar;
      Button bCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bCancelar == null) {
        break missingId;
      }

      id = R.id.bGuardarDistancia;
      Button bGuardarDistancia = ViewBindings.findChildViewById(rootView, id);
      if (bGuardarDistancia == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.textKm;
      TextView textKm = ViewBindings.findChildViewById(rootView, id);
      if (textKm == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This is reached only after all eight lookups found their views.
      return new PantallaconfiguraciondistanciaBinding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaConfiguracionDistancia, bCancelar, bGuardarDistancia, seekbar, settings,
          textKm, viewFlipper);
    }
    // The numeric id is resolved to its resource name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
