/*
 * Binds the pantallagrupo_eventos layout, whose root is a ConstraintLayout, to a BotonAtras, the
 * bCrear MaterialButton, a RecyclerView, the noPizarra TextView, a ProgressBar, a ToolbarGrupo and
 * the toolbarHeader LinearLayout. It uses the same ToolbarGrupo type as the pantallagrupo binding,
 * but its header is a plain LinearLayout instead of a ToolbarHeaderGrupo. inflate creates the tree
 * and calls bind. bind verifies all seven children in order and builds the binding through the
 * private constructor, so callers receive either a fully populated object or an exception naming
 * the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;
import com.ixdalia.customViews.ToolbarGrupo;

public final class PantallagrupoEventosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bCrear;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noPizarra;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarGrupo toolbarGrupo;

  /**
   * The header here is bound as a LinearLayout. Code shared with the pantallagrupo binding cannot
   * treat it as a ToolbarHeaderGrupo.
   */
  @NonNull
  public final LinearLayout toolbarHeader;

  /**
   * The root and seven views are received positionally in field order. bind is the only caller,
   * and any added view must be appended consistently in the fields, here and in bind.
   */
  private PantallagrupoEventosBinding(@NonNull ConstraintLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bCrear, @NonNull RecyclerView list,
      @NonNull TextView noPizarra, @NonNull ProgressBar progressBar,
      @NonNull ToolbarGrupo toolbarGrupo, @NonNull LinearLayout toolbarHeader) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bCrear = bCrear;
    this.list = list;
    this.noPizarra = noPizarra;
    this.progressBar = progressBar;
    this.toolbarGrupo = toolbarGrupo;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallagrupoEventosBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallagrupoEventosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name PantallagrupoEventosBinding corresponds to the layout resource
    // pantallagrupo_eventos. The inflater is told not to attach, so the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.pantallagrupo_eventos, parent, false);
    // Attachment is done manually after inflation. If attachToParent is true, parent must not be
    // null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallagrupoEventosBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before checking the result. A missing noPizarra, for example, stops
    // the search at the fourth id, so progressBar, toolbarGrupo and toolbarHeader are never looked
    // up and the message names noPizarra.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bCrear;
      MaterialButton bCrear = ViewBindings.findChildViewById(rootView, id);
      if (bCrear == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noPizarra;
      TextView noPizarra = ViewBindings.findChildViewById(rootView, id);
      if (noPizarra == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarGrupo;
      ToolbarGrupo toolbarGrupo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGrupo == null) {
        break missingId;
      }

      // The id toolbarHeader is distinct from toolbarHeaderGrupo used in pantallagrupo, so the two
      // layouts need not share a header id.
      id = R.id.toolbarHeader;
      LinearLayout toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type throws ClassCastException
      // here, after every child lookup has already succeeded.
      return new PantallagrupoEventosBinding((ConstraintLayout) rootView, bAtras, bCrear, list,
          noPizarra, progressBar, toolbarGrupo, toolbarHeader);
    }
    // The error path resolves the id of the missing view to its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
