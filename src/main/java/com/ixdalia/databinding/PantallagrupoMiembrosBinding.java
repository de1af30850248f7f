/*
 * Binds the pantallagrupo_miembros layout, whose root is a ConstraintLayout, to five typed child
 * views. The inflate overloads create the view tree and then call bind. bind fills a local
 * variable for each id and builds the binding only when all five are found. If one is missing, the
 * lookup stops there and a NullPointerException names that id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.ToolbarGrupo;
import com.ixdalia.customViews.ToolbarHeaderGrupo;

/**
 * Every field is final and is set once by the private constructor, which only bind calls.
 */
public final class PantallagrupoMiembrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noPizarra;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarGrupo toolbarGrupo;

  @NonNull
  public final ToolbarHeaderGrupo toolbarHeaderGrupo;

  private PantallagrupoMiembrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noPizarra, @NonNull ProgressBar progressBar,
      @NonNull ToolbarGrupo toolbarGrupo, @NonNull ToolbarHeaderGrupo toolbarHeaderGrupo) {
    this.rootView = rootView;
    this.list = list;
    this.noPizarra = noPizarra;
    this.progressBar = progressBar;
    this.toolbarGrupo = toolbarGrupo;
    this.toolbarHeaderGrupo = toolbarHeaderGrupo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallagrupoMiembrosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallagrupoMiembrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than through inflate, so the value returned is
    // always the layout root and can go to bind.
    View root = inflater.inflate(R.layout.pantallagrupo_miembros, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallagrupoMiembrosBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with both list and progressBar absent, only
      // list is named.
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

      id = R.id.toolbarHeaderGrupo;
      ToolbarHeaderGrupo toolbarHeaderGrupo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderGrupo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root element type makes this cast throw a
      // ClassCastException.
      return new PantallagrupoMiembrosBinding((ConstraintLayout) rootView, list, noPizarra,
          progressBar, toolbarGrupo, toolbarHeaderGrupo);
    }
    // id keeps the value of the failed lookup, because every check breaks before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
