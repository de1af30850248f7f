/*
 * Binds the pantallabusquedageneral layout to public fields: a LinearLayout root holding two
 * MaterialButtons, four LinearLayouts and four TextViews. inflate builds the view tree and
 * forwards its root to bind. bind looks up each of the ten children in the order the fields are
 * declared and constructs the binding only when every one is found. A missing child ends the call
 * with a NullPointerException naming that child's resource, so no instance is ever created with
 * only some views bound.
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

public final class PantallabusquedageneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bVerMasEventos;

  @NonNull
  public final MaterialButton bVerMasJugadores;

  @NonNull
  public final LinearLayout layoutEventos;

  @NonNull
  public final LinearLayout layoutEventosGeneral;

  @NonNull
  public final LinearLayout layoutJugadores;

  @NonNull
  public final LinearLayout layoutJugadoresGeneral;

  @NonNull
  public final TextView tNoR;

  @NonNull
  public final TextView tNoR2;

  @NonNull
  public final TextView tNoResultadosEventos;

  @NonNull
  public final TextView tNoResultadosJugadores;

  private PantallabusquedageneralBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bVerMasEventos, @NonNull MaterialButton bVerMasJugadores,
      @NonNull LinearLayout layoutEventos, @NonNull LinearLayout layoutEventosGeneral,
      @NonNull LinearLayout layoutJugadores, @NonNull LinearLayout layoutJugadoresGeneral,
      @NonNull TextView tNoR, @NonNull TextView tNoR2, @NonNull TextView tNoResultadosEventos,
      @NonNull TextView tNoResultadosJugadores) {
    this.rootView = rootView;
    this.bVerMasEventos = bVerMasEventos;
    this.bVerMasJugadores = bVerMasJugadores;
    this.layoutEventos = layoutEventos;
    this.layoutEventosGeneral = layoutEventosGeneral;
    this.layoutJugadores = layoutJugadores;
    this.layoutJugadoresGeneral = layoutJugadoresGeneral;
    this.tNoR = tNoR;
    this.tNoR2 = tNoR2;
    this.tNoResultadosEventos = tNoResultadosEventos;
    this.tNoResultadosJugadores = tNoResultadosJugadores;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree; with a null parent, the root's layout attributes that depend on a
   * container are not turned into layout parameters.
   */
  @NonNull
  public static PantallabusquedageneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallabusquedageneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent. If
    // attachToParent is true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pantallabusquedageneral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallabusquedageneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed sequence and stop at the first null. For example, if the first six
    // views exist but tNoR does not, the block never reaches tNoR2, and id still equals R.id.tNoR
    // when the exception is built.
    missingId: {
      id = R.id.bVerMasEventos;
      MaterialButton bVerMasEventos = ViewBindings.findChildViewById(rootView, id);
      if (bVerMasEventos == null) {
        break missingId;
      }

      id = R.id.bVerMasJugadores;
      MaterialButton bVerMasJugadores = ViewBindings.findChildViewById(rootView, id);
      if (bVerMasJugadores == null) {
        break missingId;
      }

      id = R.id.layoutEventos;
      LinearLayout layoutEventos = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventos == null) {
        break missingId;
      }

      id = R.id.layoutEventosGeneral;
      LinearLayout layoutEventosGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventosGeneral == null) {
        break missingId;
      }

      id = R.id.layoutJugadores;
      LinearLayout layoutJugadores = ViewBindings.findChildViewById(rootView, id);
      if (layoutJugadores == null) {
        break missingId;
      }

      id = R.id.layoutJugadoresGeneral;
      LinearLayout layoutJugadoresGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutJugadoresGeneral == null) {
        break missingId;
      }

      id = R.id.tNoR;
      TextView tNoR = ViewBindings.findChildViewById(rootView, id);
      if (tNoR == null) {
        break missingId;
      }

      id = R.id.tNoR2;
      TextView tNoR2 = ViewBindings.findChildViewById(rootView, id);
      if (tNoR2 == null) {
        break missingId;
      }

      id = R.id.tNoResultadosEventos;
      TextView tNoResultadosEventos = ViewBindings.findChildViewById(rootView, id);
      if (tNoResultadosEventos == null) {
        break missingId;
      }

      id = R.id.tNoResultadosJugadores;
      TextView tNoResultadosJugadores = ViewBindings.findChildViewById(rootView, id);
      if (tNoResultadosJugadores == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the LinearLayout cast is the last step that
      // can fail.
      return new PantallabusquedageneralBinding((LinearLayout) rootView, bVerMasEventos,
          bVerMasJugadores, layoutEventos, layoutEventosGeneral, layoutJugadores,
          layoutJugadoresGeneral, tNoR, tNoR2, tNoResultadosEventos, tNoResultadosJugadores);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
