/*
 * Binds a search-result row with three images and six texts: bind finds ten required views by ID
 * under the root LinearLayout and keeps them with the root in final fields. Both inflate overloads
 * lead to bind, and any absent view aborts construction with a NullPointerException naming it, so
 * callers can use every field without null checks. The instance holds view references only.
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

public final class IconrowresultadosbusquedapartidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconCandado;

  @NonNull
  public final ImageView iconSexo;

  /**
   * Unlike the root, this is a child found by ID, so it is a different view from the one getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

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
   * Private; bind is the only caller and passes the ten views in the order the fields are
   * declared.
   */
  private IconrowresultadosbusquedapartidosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView iconCandado, @NonNull ImageView iconSexo,
      @NonNull LinearLayout layoutGeneral, @NonNull TextView rowCampo, @NonNull TextView rowDeporte,
      @NonNull TextView rowFecha, @NonNull TextView rowInscritos, @NonNull TextView rowOrganizador,
      @NonNull TextView rowTitulo) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCandado = iconCandado;
    this.iconSexo = iconSexo;
    this.layoutGeneral = layoutGeneral;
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
  public static IconrowresultadosbusquedapartidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconrowresultadosbusquedapartidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which always gets false; the addView below
    // does the attaching and requires parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.iconrowresultadosbusquedapartidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View; the cast to LinearLayout happens only at construction, after all ten
   * lookups, so a wrong root type surfaces as ClassCastException only once every child is found.
   */
  @NonNull
  public static IconrowresultadosbusquedapartidosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search so a break leaves it at the first view not found;
    // checks run in the order shown, so a layout missing both row_fecha and row_titulo reports
    // only row_fecha.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCandado;
      ImageView iconCandado = ViewBindings.findChildViewById(rootView, id);
      if (iconCandado == null) {
        break missingId;
      }

      id = R.id.iconSexo;
      ImageView iconSexo = ViewBindings.findChildViewById(rootView, id);
      if (iconSexo == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.row_campo;
      TextView rowCampo = ViewBindings.findChildViewById(rootView, id);
      if (rowCampo == null) {
        break missingId;
      }

      id = R.id.row_deporte;
      TextView rowDeporte = ViewBindings.findChildViewById(rootView, id);
      if (rowDeporte == null) {
        break missingId;
      }

      id = R.id.row_fecha;
      TextView rowFecha = ViewBindings.findChildViewById(rootView, id);
      if (rowFecha == null) {
        break missingId;
      }

      id = R.id.row_inscritos;
      TextView rowInscritos = ViewBindings.findChildViewById(rootView, id);
      if (rowInscritos == null) {
        break missingId;
      }

      id = R.id.row_organizador;
      TextView rowOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (rowOrganizador == null) {
        break missingId;
      }

      id = R.id.row_titulo;
      TextView rowTitulo = ViewBindings.findChildViewById(rootView, id);
      if (rowTitulo == null) {
        break missingId;
      }

      return new IconrowresultadosbusquedapartidosBinding((LinearLayout) rootView, icon,
          iconCandado, iconSexo, layoutGeneral, rowCampo, rowDeporte, rowFecha, rowInscritos,
          rowOrganizador, rowTitulo);
    }
    // getResourceName gives the ID's package:type/name form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
