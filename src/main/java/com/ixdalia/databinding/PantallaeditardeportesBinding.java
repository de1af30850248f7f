/*
 * Holds typed references to the views of the pantallaeditardeportes layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and then delegate to bind, and bind
 * also works on a root inflated elsewhere. bind looks up seven children by id, uses the root for
 * LMainPantallaEditarDeportes, and builds the binding only when all of them exist. Otherwise it
 * throws, naming the first missing id. All fields are final.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaeditardeportesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  /**
   * This is not found by id: bind sets it to the root view, so it matches getRoot.
   */
  @NonNull
  public final RelativeLayout LMainPantallaEditarDeportes;

  @NonNull
  public final Button bCancelar;

  @NonNull
  public final Button bGuardar;

  @NonNull
  public final LinearLayout layoutPadreDeportes;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this constructor, once every required view has been located.
   */
  private PantallaeditardeportesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaEditarDeportes, @NonNull Button bCancelar,
      @NonNull Button bGuardar, @NonNull LinearLayout layoutPadreDeportes,
      @NonNull LinearLayout settings, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaEditarDeportes = LMainPantallaEditarDeportes;
    this.bCancelar = bCancelar;
    this.bGuardar = bGuardar;
    this.layoutPadreDeportes = layoutPadreDeportes;
    this.settings = settings;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root stays unattached.
   */
  @NonNull
  public static PantallaeditardeportesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call so that the layout's root is returned.
   * Attaching is a separate addView step that requires a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static PantallaeditardeportesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallaeditardeportes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first missing view, in the order written. For example, a layout
   * lacking both bGuardar and settings reports only bGuardar.
   */
  @NonNull
  public static PantallaeditardeportesBinding bind(@NonNull View rootView) {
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

      // A root that is not a RelativeLayout throws ClassCastException on this cast.
      RelativeLayout LMainPantallaEditarDeportes = (RelativeLayout) rootView;

      id = R.id.bCancelar;
      Button bCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bCancelar == null) {
        break missingId;
      }

      id = R.id.bGuardar;
      Button bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.layoutPadreDeportes;
      LinearLayout layoutPadreDeportes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPadreDeportes == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new PantallaeditardeportesBinding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaEditarDeportes, bCancelar, bGuardar, layoutPadreDeportes, settings,
          viewFlipper);
    }
    // id holds the failed lookup's id, which is resolved to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
