/*
 * Gives typed access to the pantalla_preferencias_horarias layout. Its RelativeLayout root also
 * serves as the LMainPantallaPreferenciasHorarias field, and a FloatingActionButton, the
 * LinearLayout named empty, a header TextView and a SectionListView are found by id. inflate
 * builds the tree and passes its root to bind, which throws if any of the four children is absent,
 * so a returned instance has every field set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdalia.R;
import com.ixdalia.customViews.sectionedlist.SectionListView;

public final class PantallaPreferenciasHorariasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout LMainPantallaPreferenciasHorarias;

  @NonNull
  public final FloatingActionButton bAddPreferencia;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final SectionListView sectionListView;

  private PantallaPreferenciasHorariasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LMainPantallaPreferenciasHorarias,
      @NonNull FloatingActionButton bAddPreferencia, @NonNull LinearLayout empty,
      @NonNull TextView listHeader, @NonNull SectionListView sectionListView) {
    this.rootView = rootView;
    this.LMainPantallaPreferenciasHorarias = LMainPantallaPreferenciasHorarias;
    this.bAddPreferencia = bAddPreferencia;
    this.empty = empty;
    this.listHeader = listHeader;
    this.sectionListView = sectionListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaPreferenciasHorariasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaPreferenciasHorariasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout's own root; attachment, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.pantalla_preferencias_horarias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaPreferenciasHorariasBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out on the first one missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists; it is not searched for because
      // findChildViewById looks only below the root.
      RelativeLayout LMainPantallaPreferenciasHorarias = (RelativeLayout) rootView;

      id = R.id.bAddPreferencia;
      FloatingActionButton bAddPreferencia = ViewBindings.findChildViewById(rootView, id);
      if (bAddPreferencia == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.listHeader;
      TextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      // The field name differs from the id section_list_view; only the id has to match the layout.
      id = R.id.section_list_view;
      SectionListView sectionListView = ViewBindings.findChildViewById(rootView, id);
      if (sectionListView == null) {
        break missingId;
      }

      return new PantallaPreferenciasHorariasBinding((RelativeLayout) rootView,
          LMainPantallaPreferenciasHorarias, bAddPreferencia, empty, listHeader, sectionListView);
    }
    // id still holds the failed lookup's id here, so the message names that view, for example
    // empty when that LinearLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
