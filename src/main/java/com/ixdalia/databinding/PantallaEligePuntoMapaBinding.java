/*
 * Binds the pantalla_elige_punto_mapa layout, whose LinearLayout root holds an
 * AutoCompleteTextView, a BotonAtras, a MaterialButton, two ProgressBars and two TextViews. The
 * inflate overloads build the tree and hand it to bind. bind resolves the seven children by id and
 * returns a binding whose public fields are all non-null. The first absent child aborts binding
 * with a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaEligePuntoMapaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id actv_address, so the layout must keep that exact id rather than
   * actvAddress.
   */
  @NonNull
  public final AutoCompleteTextView actvAddress;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bContinuar;

  /**
   * The two ProgressBars are separate views with separate ids, and binding fails if either is
   * absent.
   */
  @NonNull
  public final ProgressBar progressbarPartido;

  @NonNull
  public final ProgressBar progressbarPie;

  @NonNull
  public final TextView tCabecera;

  @NonNull
  public final TextView tPie;

  private PantallaEligePuntoMapaBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actvAddress, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bContinuar, @NonNull ProgressBar progressbarPartido,
      @NonNull ProgressBar progressbarPie, @NonNull TextView tCabecera, @NonNull TextView tPie) {
    this.rootView = rootView;
    this.actvAddress = actvAddress;
    this.bAtras = bAtras;
    this.bContinuar = bContinuar;
    this.progressbarPartido = progressbarPartido;
    this.progressbarPie = progressbarPie;
    this.tCabecera = tCabecera;
    this.tPie = tPie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaEligePuntoMapaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaEligePuntoMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_elige_punto_mapa, parent, false);
    // Attaching here rather than inside inflate keeps the view returned above as the one passed to
    // bind; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaEligePuntoMapaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Checks run in field order from actv_address to tPie, and id is reassigned before each
    // lookup, so the exception below names the earliest missing view: bContinuar when both it and
    // tPie are absent.
    missingId: {
      id = R.id.actv_address;
      AutoCompleteTextView actvAddress = ViewBindings.findChildViewById(rootView, id);
      if (actvAddress == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bContinuar;
      // MaterialButton is checked at this assignment, so a plain framework Button under this id
      // would throw ClassCastException.
      MaterialButton bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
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

      // The root cast to LinearLayout comes last, after every child check.
      return new PantallaEligePuntoMapaBinding((LinearLayout) rootView, actvAddress, bAtras,
          bContinuar, progressbarPartido, progressbarPie, tCabecera, tPie);
    }
    // The id of the failing lookup becomes a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
