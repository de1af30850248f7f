/*
 * Gives typed access to the views of the pantalla_details_pro layout, whose root must be a
 * RelativeLayout. inflate builds the tree from that layout and hands the root to bind. bind looks
 * up Flip, LChild, progress, titlePRO and viewFlipper by id in that order, takes the root itself
 * as LMainPantallaInvitacionesEvento, and builds the binding only when all five are found. The
 * first unresolved id aborts bind with a NullPointerException carrying that id's resource name.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaDetailsProBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  @NonNull
  public final RelativeLayout LMainPantallaInvitacionesEvento;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titlePRO;

  @NonNull
  public final ViewFlipper viewFlipper;

  private PantallaDetailsProBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Flip,
      @NonNull RelativeLayout LChild, @NonNull RelativeLayout LMainPantallaInvitacionesEvento,
      @NonNull ProgressBar progress, @NonNull TextView titlePRO,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaInvitacionesEvento = LMainPantallaInvitacionesEvento;
    this.progress = progress;
    this.titlePRO = titlePRO;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaDetailsProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaDetailsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only shapes the root's layout params.
    // Attaching is done by hand below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pantalla_details_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaDetailsProBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed, so the message names exactly that view, and
    // views after it are not searched.
    missingId: {
      id = R.id.Flip;
      // The generic lookup result is cast at this assignment, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here rather than a NullPointerException.
      RelativeLayout Flip = ViewBindings.findChildViewById(rootView, id);
      if (Flip == null) {
        break missingId;
      }

      id = R.id.LChild;
      RelativeLayout LChild = ViewBindings.findChildViewById(rootView, id);
      if (LChild == null) {
        break missingId;
      }

      // The root doubles as LMainPantallaInvitacionesEvento, so that field and getRoot() refer to
      // one object.
      RelativeLayout LMainPantallaInvitacionesEvento = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.titlePRO;
      TextView titlePRO = ViewBindings.findChildViewById(rootView, id);
      if (titlePRO == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new PantallaDetailsProBinding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaInvitacionesEvento, progress, titlePRO, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
