/*
 * Binds layout pantallasolicitudesingresoevento. bind looks up a RecyclerView, a TextView and a
 * ProgressBar under the root, in that order, and builds an instance only when all three exist.
 * inflate either leaves the tree detached or adds it to the given parent before binding. getRoot
 * returns the LinearLayout that contains those views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallasolicitudesingresoeventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noInvitaciones;

  @NonNull
  public final ProgressBar progressbarSolicituedesIngresoEvento;

  private PantallasolicitudesingresoeventoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noInvitaciones,
      @NonNull ProgressBar progressbarSolicituedesIngresoEvento) {
    this.rootView = rootView;
    this.list = list;
    this.noInvitaciones = noInvitaciones;
    this.progressbarSolicituedesIngresoEvento = progressbarSolicituedesIngresoEvento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallasolicitudesingresoeventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without LayoutParams from its layout_ attributes, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallasolicitudesingresoeventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind needs.
    // Attaching, if requested, is done by addView.
    View root = inflater.inflate(R.layout.pantallasolicitudesingresoevento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallasolicitudesingresoeventoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which view is reported: list, then noInvitaciones, then the
    // progress bar. If list and the progress bar are both missing, the exception names list.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noInvitaciones;
      TextView noInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (noInvitaciones == null) {
        break missingId;
      }

      id = R.id.progressbarSolicituedesIngresoEvento;
      ProgressBar progressbarSolicituedesIngresoEvento = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSolicituedesIngresoEvento == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after all three lookups
      // have passed.
      return new PantallasolicitudesingresoeventoBinding((LinearLayout) rootView, list,
          noInvitaciones, progressbarSolicituedesIngresoEvento);
    }
    // id is the first id whose lookup came back null. Its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
