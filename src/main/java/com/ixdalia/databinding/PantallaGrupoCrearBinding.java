/*
 * Gives typed access to twelve views of pantalla_grupo_crear: three LinearLayouts, three
 * TextViews, the back control, the save button, three EditTexts and a Spinner. The inflate
 * overloads build the view tree and pass it to bind, which resolves every id under the root and
 * constructs the instance only when each lookup succeeds. Because construction is all-or-nothing,
 * every public field is non-null for the life of the binding, and being final they keep pointing
 * at the views found at bind time.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Binding for pantalla_grupo_crear, the form that creates or edits a group: name, type, province, municipality, sports, welcome text and statutes.
 */
public final class PantallaGrupoCrearBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the id R.id.LayoutDeporte that bind resolves for it; every field here carries the
   * name of the id it was looked up by, including the uppercase first letter.
   */
  @NonNull
  public final LinearLayout LayoutDeporte;

  @NonNull
  public final LinearLayout LayoutMunicipio;

  @NonNull
  public final LinearLayout LayoutProvincia;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bGuardar;

  @NonNull
  public final EditText editBienvenida;

  @NonNull
  public final EditText editEstatutos;

  @NonNull
  public final EditText editNombreGrupo;

  @NonNull
  public final Spinner spinnerTipo;

  @NonNull
  public final TextView tDeporte;

  @NonNull
  public final TextView tMunicipio;

  @NonNull
  public final TextView tProvincia;

  private PantallaGrupoCrearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LayoutDeporte, @NonNull LinearLayout LayoutMunicipio, @NonNull LinearLayout LayoutProvincia, @NonNull BotonAtras bAtras, @NonNull MaterialButton bGuardar, @NonNull EditText editBienvenida, @NonNull EditText editEstatutos, @NonNull EditText editNombreGrupo, @NonNull Spinner spinnerTipo, @NonNull TextView tDeporte, @NonNull TextView tMunicipio, @NonNull TextView tProvincia) {
    this.rootView = rootView;
    this.LayoutDeporte = LayoutDeporte;
    this.LayoutMunicipio = LayoutMunicipio;
    this.LayoutProvincia = LayoutProvincia;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.editBienvenida = editBienvenida;
    this.editEstatutos = editEstatutos;
    this.editNombreGrupo = editNombreGrupo;
    this.spinnerTipo = spinnerTipo;
    this.tDeporte = tDeporte;
    this.tMunicipio = tMunicipio;
    this.tProvincia = tProvincia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaGrupoCrearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, so the root's size
    // attributes are applied only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaGrupoCrearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can generate layout params for the root; false keeps the return
    // value the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.pantalla_grupo_crear, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaGrupoCrearBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id still set to the
    // missing view; if both LayoutDeporte and tProvincia were absent, only LayoutDeporte would be
    // reported, since checking stops at the first failure.
    missingId: {
      id = R.id.LayoutDeporte;
      LinearLayout LayoutDeporte = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDeporte == null) {
        break missingId;
      }

      id = R.id.LayoutMunicipio;
      LinearLayout LayoutMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMunicipio == null) {
        break missingId;
      }

      id = R.id.LayoutProvincia;
      LinearLayout LayoutProvincia = ViewBindings.findChildViewById(rootView, id);
      if (LayoutProvincia == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bGuardar;
      MaterialButton bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.editBienvenida;
      EditText editBienvenida = ViewBindings.findChildViewById(rootView, id);
      if (editBienvenida == null) {
        break missingId;
      }

      id = R.id.editEstatutos;
      EditText editEstatutos = ViewBindings.findChildViewById(rootView, id);
      if (editEstatutos == null) {
        break missingId;
      }

      id = R.id.editNombreGrupo;
      EditText editNombreGrupo = ViewBindings.findChildViewById(rootView, id);
      if (editNombreGrupo == null) {
        break missingId;
      }

      id = R.id.spinnerTipo;
      Spinner spinnerTipo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTipo == null) {
        break missingId;
      }

      id = R.id.tDeporte;
      TextView tDeporte = ViewBindings.findChildViewById(rootView, id);
      if (tDeporte == null) {
        break missingId;
      }

      id = R.id.tMunicipio;
      TextView tMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tMunicipio == null) {
        break missingId;
      }

      id = R.id.tProvincia;
      TextView tProvincia = ViewBindings.findChildViewById(rootView, id);
      if (tProvincia == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PantallaGrupoCrearBinding((LinearLayout) rootView, LayoutDeporte, LayoutMunicipio, LayoutProvincia, bAtras, bGuardar, editBienvenida, editEstatutos, editNombreGrupo, spinnerTipo, tDeporte, tMunicipio, tProvincia);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
