/*
 * Gives typed access to the views of the pantallamapav1 layout through final fields, so callers do
 * not have to look them up by hand. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id, casts the root to RelativeLayout and builds the binding. If
 * any child is absent, bind throws a NullPointerException that names the missing resource, so a
 * returned binding has every field set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class Pantallamapav1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  @NonNull
  public final RelativeLayout LMainPantallaMapa;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView tCabecera;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private Pantallamapav1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Flip,
      @NonNull RelativeLayout LChild, @NonNull RelativeLayout LMainPantallaMapa,
      @NonNull ImageView drag, @NonNull LinearLayout mainlayout, @NonNull TextView tCabecera,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaMapa = LMainPantallaMapa;
    this.drag = drag;
    this.mainlayout = mainlayout;
    this.tCabecera = tCabecera;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pantallamapav1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pantallamapav1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. Attaching happens separately
    // through addView below, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.pantallamapav1, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pantallamapav1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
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

      // The root itself carries this id, so it is reused rather than searched for. This field and
      // rootView point at the same RelativeLayout, and a root of any other type throws
      // ClassCastException.
      RelativeLayout LMainPantallaMapa = (RelativeLayout) rootView;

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

      id = R.id.tCabecera;
      TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
      if (tCabecera == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new Pantallamapav1Binding((RelativeLayout) rootView, Flip, LChild, LMainPantallaMapa,
          drag, mainlayout, tCabecera, viewFlipper);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, an
    // absent drag yields a message ending in id/drag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
