/*
 * Binds the pantallagrupo_opciones layout to thirteen typed child views under a LinearLayout root.
 * Seven of these children are held as plain LinearLayouts and not as buttons, one is a
 * MaterialButton, and three are TextViews. As in the other bindings, the inflate overloads create
 * the tree and delegate to bind. bind checks the ids one after another, in the order of the
 * fields, and either returns a fully set binding or throws for the first id it cannot find.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;
import com.ixdalia.customViews.ToolbarGrupo;

/**
 * Because every field is final and non-null, code that holds a binding can use any child without a
 * null check.
 */
public final class PantallagrupoOpcionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, like bCambiarImagen, bEditarGrupo, bEliminarGrupo, bInvitar,
   * bSolicitudesIngresoEvento and layoutAdminMenu, is typed as LinearLayout, so only LinearLayout
   * and View methods can be called on it without a cast.
   */
  @NonNull
  public final LinearLayout bAnadir;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final LinearLayout bCambiarImagen;

  @NonNull
  public final MaterialButton bCrear;

  @NonNull
  public final LinearLayout bEditarGrupo;

  @NonNull
  public final LinearLayout bEliminarGrupo;

  @NonNull
  public final LinearLayout bInvitar;

  @NonNull
  public final LinearLayout bSolicitudesIngresoEvento;

  @NonNull
  public final LinearLayout layoutAdminMenu;

  @NonNull
  public final TextView noOpciones;

  @NonNull
  public final TextView tCabecera;

  @NonNull
  public final TextView tSolicitudesIngresoNuevas;

  @NonNull
  public final ToolbarGrupo toolbarGrupo;

  /**
   * This constructor is private and is reached only from bind, after all thirteen children have
   * been found.
   */
  private PantallagrupoOpcionesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bAnadir, @NonNull BotonAtras bAtras,
      @NonNull LinearLayout bCambiarImagen, @NonNull MaterialButton bCrear,
      @NonNull LinearLayout bEditarGrupo, @NonNull LinearLayout bEliminarGrupo,
      @NonNull LinearLayout bInvitar, @NonNull LinearLayout bSolicitudesIngresoEvento,
      @NonNull LinearLayout layoutAdminMenu, @NonNull TextView noOpciones,
      @NonNull TextView tCabecera, @NonNull TextView tSolicitudesIngresoNuevas,
      @NonNull ToolbarGrupo toolbarGrupo) {
    this.rootView = rootView;
    this.bAnadir = bAnadir;
    this.bAtras = bAtras;
    this.bCambiarImagen = bCambiarImagen;
    this.bCrear = bCrear;
    this.bEditarGrupo = bEditarGrupo;
    this.bEliminarGrupo = bEliminarGrupo;
    this.bInvitar = bInvitar;
    this.bSolicitudesIngresoEvento = bSolicitudesIngresoEvento;
    this.layoutAdminMenu = layoutAdminMenu;
    this.noOpciones = noOpciones;
    this.tCabecera = tCabecera;
    this.tSolicitudesIngresoNuevas = tSolicitudesIngresoNuevas;
    this.toolbarGrupo = toolbarGrupo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallagrupoOpcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallagrupoOpcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.pantallagrupo_opciones, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallagrupoOpcionesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // There are thirteen lookups, each guarded the same way; the first null result ends the
      // chain, so later ids are never checked.
      id = R.id.bAnadir;
      LinearLayout bAnadir = ViewBindings.findChildViewById(rootView, id);
      if (bAnadir == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bCambiarImagen;
      LinearLayout bCambiarImagen = ViewBindings.findChildViewById(rootView, id);
      if (bCambiarImagen == null) {
        break missingId;
      }

      id = R.id.bCrear;
      MaterialButton bCrear = ViewBindings.findChildViewById(rootView, id);
      if (bCrear == null) {
        break missingId;
      }

      id = R.id.bEditarGrupo;
      LinearLayout bEditarGrupo = ViewBindings.findChildViewById(rootView, id);
      if (bEditarGrupo == null) {
        break missingId;
      }

      id = R.id.bEliminarGrupo;
      LinearLayout bEliminarGrupo = ViewBindings.findChildViewById(rootView, id);
      if (bEliminarGrupo == null) {
        break missingId;
      }

      id = R.id.bInvitar;
      LinearLayout bInvitar = ViewBindings.findChildViewById(rootView, id);
      if (bInvitar == null) {
        break missingId;
      }

      id = R.id.bSolicitudesIngresoEvento;
      LinearLayout bSolicitudesIngresoEvento = ViewBindings.findChildViewById(rootView, id);
      if (bSolicitudesIngresoEvento == null) {
        break missingId;
      }

      id = R.id.layoutAdminMenu;
      LinearLayout layoutAdminMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminMenu == null) {
        break missingId;
      }

      id = R.id.noOpciones;
      TextView noOpciones = ViewBindings.findChildViewById(rootView, id);
      if (noOpciones == null) {
        break missingId;
      }

      id = R.id.tCabecera;
      TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
      if (tCabecera == null) {
        break missingId;
      }

      id = R.id.tSolicitudesIngresoNuevas;
      TextView tSolicitudesIngresoNuevas = ViewBindings.findChildViewById(rootView, id);
      if (tSolicitudesIngresoNuevas == null) {
        break missingId;
      }

      id = R.id.toolbarGrupo;
      ToolbarGrupo toolbarGrupo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGrupo == null) {
        break missingId;
      }

      // Eight of the constructor's parameters, counting the root, share the LinearLayout type.
      // Because of this, arguments passed in the wrong order would still compile, so this order
      // has to follow the parameter list exactly.
      return new PantallagrupoOpcionesBinding((LinearLayout) rootView, bAnadir, bAtras,
          bCambiarImagen, bCrear, bEditarGrupo, bEliminarGrupo, bInvitar,
          bSolicitudesIngresoEvento, layoutAdminMenu, noOpciones, tCabecera,
          tSolicitudesIngresoNuevas, toolbarGrupo);
    }
    // The message gives the resource name of the id that failed, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
