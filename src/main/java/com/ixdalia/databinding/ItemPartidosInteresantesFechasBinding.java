/*
 * Inflates or wraps the item_partidos_interesantes_fechas row layout and exposes its LinearLayout
 * root, an ImageView and two TextViews. layoutGeneral is the root itself. Both inflate overloads
 * end in bind. bind checks iconEnter, tFecha and tNumeroPartidos in that order and throws a
 * NullPointerException naming the first one absent, so a returned object has every field set.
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

public final class ItemPartidosInteresantesFechasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconEnter;

  /**
   * Refers to the root view itself, since bind casts the root for this field instead of searching
   * by ID.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView tFecha;

  @NonNull
  public final TextView tNumeroPartidos;

  private ItemPartidosInteresantesFechasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconEnter, @NonNull LinearLayout layoutGeneral, @NonNull TextView tFecha,
      @NonNull TextView tNumeroPartidos) {
    this.rootView = rootView;
    this.iconEnter = iconEnter;
    this.layoutGeneral = layoutGeneral;
    this.tFecha = tFecha;
    this.tNumeroPartidos = tNumeroPartidos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartidosInteresantesFechasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartidosInteresantesFechasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only when attachToParent is true; a null parent with that flag
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_partidos_interesantes_fechas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartidosInteresantesFechasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only below the root, so each of these IDs must belong to a
      // descendant.
      ImageView iconEnter = ViewBindings.findChildViewById(rootView, R.id.iconEnter);
      if (iconEnter == null) {
        id = R.id.iconEnter;
        break missingId;
      }
      // Taken from the root by a cast because the lookup cannot return the root. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      TextView tFecha = ViewBindings.findChildViewById(rootView, R.id.tFecha);
      if (tFecha == null) {
        id = R.id.tFecha;
        break missingId;
      }
      // Checked last: if tFecha and tNumeroPartidos are both missing, the message names tFecha.
      TextView tNumeroPartidos = ViewBindings.findChildViewById(rootView, R.id.tNumeroPartidos);
      if (tNumeroPartidos == null) {
        id = R.id.tNumeroPartidos;
        break missingId;
      }
      // The root goes in twice, as rootView and as layoutGeneral, so the two fields share one
      // view.
      return new ItemPartidosInteresantesFechasBinding((LinearLayout) rootView, iconEnter,
          layoutGeneral, tFecha, tNumeroPartidos);
    }
    // The resource name of the missing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
