/*
 * Inflates or wraps the iconrowpartidos row layout and gathers twelve typed views from it: four
 * ImageViews, two LinearLayouts and six TextViews. Both inflate overloads end in bind. bind finds
 * each child in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names its resource, so a returned object has every field set. layoutGeneral is not looked
 * up at all: it is the root itself.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class IconrowpartidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconCandado;

  @NonNull
  public final ImageView iconSexo;

  @NonNull
  public final ImageView imageBarraNivel;

  /**
   * Always the same object as the root view, because bind casts the root for it instead of
   * searching by ID.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutNivel;

  @NonNull
  public final TextView rowCampo;

  @NonNull
  public final TextView rowDeporte;

  @NonNull
  public final TextView rowFecha;

  @NonNull
  public final TextView rowInscritos;

  @NonNull
  public final TextView rowOrganizador;

  @NonNull
  public final TextView rowTitulo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private IconrowpartidosBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconCandado, @NonNull ImageView iconSexo,
      @NonNull ImageView imageBarraNivel, @NonNull LinearLayout layoutGeneral,
      @NonNull LinearLayout layoutNivel, @NonNull TextView rowCampo, @NonNull TextView rowDeporte,
      @NonNull TextView rowFecha, @NonNull TextView rowInscritos, @NonNull TextView rowOrganizador,
      @NonNull TextView rowTitulo) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCandado = iconCandado;
    this.iconSexo = iconSexo;
    this.imageBarraNivel = imageBarraNivel;
    this.layoutGeneral = layoutGeneral;
    this.layoutNivel = layoutNivel;
    this.rowCampo = rowCampo;
    this.rowDeporte = rowDeporte;
    this.rowFecha = rowFecha;
    this.rowInscritos = rowInscritos;
    this.rowOrganizador = rowOrganizador;
    this.rowTitulo = rowTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconrowpartidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconrowpartidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iconrowpartidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconrowpartidosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order: the four images, then layoutNivel, then the six text rows.
      // When several views are missing, the message names the earliest, for example icon before
      // row_titulo.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      ImageView iconCandado = ViewBindings.findChildViewById(rootView, R.id.iconCandado);
      if (iconCandado == null) {
        id = R.id.iconCandado;
        break missingId;
      }
      ImageView iconSexo = ViewBindings.findChildViewById(rootView, R.id.iconSexo);
      if (iconSexo == null) {
        id = R.id.iconSexo;
        break missingId;
      }
      ImageView imageBarraNivel = ViewBindings.findChildViewById(rootView, R.id.imageBarraNivel);
      if (imageBarraNivel == null) {
        id = R.id.imageBarraNivel;
        break missingId;
      }
      // findChildViewById searches only below the root, so a view whose ID sits on the root has to
      // be taken from the root by a cast. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      // layoutNivel is a separate child LinearLayout, unlike layoutGeneral, and must exist below
      // the root.
      LinearLayout layoutNivel = ViewBindings.findChildViewById(rootView, R.id.layoutNivel);
      if (layoutNivel == null) {
        id = R.id.layoutNivel;
        break missingId;
      }
      TextView rowCampo = ViewBindings.findChildViewById(rootView, R.id.row_campo);
      if (rowCampo == null) {
        id = R.id.row_campo;
        break missingId;
      }
      TextView rowDeporte = ViewBindings.findChildViewById(rootView, R.id.row_deporte);
      if (rowDeporte == null) {
        id = R.id.row_deporte;
        break missingId;
      }
      TextView rowFecha = ViewBindings.findChildViewById(rootView, R.id.row_fecha);
      if (rowFecha == null) {
        id = R.id.row_fecha;
        break missingId;
      }
      TextView rowInscritos = ViewBindings.findChildViewById(rootView, R.id.row_inscritos);
      if (rowInscritos == null) {
        id = R.id.row_inscritos;
        break missingId;
      }
      TextView rowOrganizador = ViewBindings.findChildViewById(rootView, R.id.row_organizador);
      if (rowOrganizador == null) {
        id = R.id.row_organizador;
        break missingId;
      }
      TextView rowTitulo = ViewBindings.findChildViewById(rootView, R.id.row_titulo);
      if (rowTitulo == null) {
        id = R.id.row_titulo;
        break missingId;
      }
      // The root is passed twice, once as rootView for getRoot and once as layoutGeneral, so both
      // refer to one view.
      return new IconrowpartidosBinding((LinearLayout) rootView, icon, iconCandado, iconSexo,
          imageBarraNivel, layoutGeneral, layoutNivel, rowCampo, rowDeporte, rowFecha,
          rowInscritos, rowOrganizador, rowTitulo);
    }
    // Reached only through a break in the block above, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
