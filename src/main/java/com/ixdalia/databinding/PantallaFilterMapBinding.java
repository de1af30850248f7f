/*
 * Binds the pantalla_filter_map layout, a LinearLayout root with an AutoCompleteTextView, an
 * AppBarLayout, a MaterialButton, a nested LinearLayout, a ProgressBar, a TextView and a Toolbar.
 * The inflate overloads create the tree and pass it to bind. bind casts the root, resolves the
 * seven children by id and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class PantallaFilterMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the cast root and not from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout MainPantallaMapaFiltro;

  @NonNull
  public final AutoCompleteTextView actvAddress;

  @NonNull
  public final AppBarLayout appbarPenalties;

  @NonNull
  public final MaterialButton bContinuar;

  /**
   * A separate LinearLayout found beneath the root by the id mainlayout, distinct from
   * MainPantallaMapaFiltro.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final ProgressBar progressbarPie;

  @NonNull
  public final TextView tPie;

  @NonNull
  public final Toolbar toolbarFilterMap;

  private PantallaFilterMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainPantallaMapaFiltro, @NonNull AutoCompleteTextView actvAddress,
      @NonNull AppBarLayout appbarPenalties, @NonNull MaterialButton bContinuar,
      @NonNull LinearLayout mainlayout, @NonNull ProgressBar progressbarPie,
      @NonNull TextView tPie, @NonNull Toolbar toolbarFilterMap) {
    this.rootView = rootView;
    this.MainPantallaMapaFiltro = MainPantallaMapaFiltro;
    this.actvAddress = actvAddress;
    this.appbarPenalties = appbarPenalties;
    this.bContinuar = bContinuar;
    this.mainlayout = mainlayout;
    this.progressbarPie = progressbarPie;
    this.tPie = tPie;
    this.toolbarFilterMap = toolbarFilterMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaFilterMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaFilterMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_filter_map, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaFilterMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // id is set before each lookup and a null result jumps to the code after this block; with
    // actv_address found and appbarPenalties missing, the error names appbarPenalties.
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any id is
      // checked.
      LinearLayout MainPantallaMapaFiltro = (LinearLayout) rootView;

      id = R.id.actv_address;
      AutoCompleteTextView actvAddress = ViewBindings.findChildViewById(rootView, id);
      if (actvAddress == null) {
        break missingId;
      }

      id = R.id.appbarPenalties;
      AppBarLayout appbarPenalties = ViewBindings.findChildViewById(rootView, id);
      if (appbarPenalties == null) {
        break missingId;
      }

      id = R.id.bContinuar;
      MaterialButton bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.progressbarPie;
      ProgressBar progressbarPie = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPie == null) {
        break missingId;
      }

      id = R.id.tPie;
      TextView tPie = ViewBindings.findChildViewById(rootView, id);
      if (tPie == null) {
        break missingId;
      }

      id = R.id.toolbarFilterMap;
      // This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under this
      // id would fail the cast at this assignment.
      Toolbar toolbarFilterMap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterMap == null) {
        break missingId;
      }

      // rootView and MainPantallaMapaFiltro both receive the same root view.
      return new PantallaFilterMapBinding((LinearLayout) rootView, MainPantallaMapaFiltro,
          actvAddress, appbarPenalties, bContinuar, mainlayout, progressbarPie, tPie,
          toolbarFilterMap);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
