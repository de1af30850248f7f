/*
 * Binds the pantallagrupo layout, rooted in a ConstraintLayout, to fifteen child views. These
 * include the custom ExpandableHeightGridView, ToolbarGrupo and ToolbarHeaderGrupo, a
 * CircleImageView, a ScrollView, a ProgressBar, two LinearLayouts, a MaterialButton and six
 * TextViews. inflate builds the tree and passes the root to bind. bind checks each child in a
 * fixed order before handing all fifteen to the private constructor. Field names such as
 * GridView01 and LayoutSede keep the exact spelling of their layout ids, since bind looks them up
 * by those constants.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.ExpandableHeightGridView;
import com.ixdalia.customViews.ToolbarGrupo;
import com.ixdalia.customViews.ToolbarHeaderGrupo;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PantallagrupoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableHeightGridView GridView01;

  @NonNull
  public final LinearLayout LayoutSede;

  @NonNull
  public final MaterialButton bVerEstatutos;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout partidos1;

  @NonNull
  public final ProgressBar progressbarPantallaGrupo;

  @NonNull
  public final ScrollView scrollViewPantallaGrupo;

  @NonNull
  public final TextView tAdmins;

  @NonNull
  public final TextView tDeportes;

  @NonNull
  public final TextView tEventosOrganizados;

  @NonNull
  public final TextView tNombreGrupo;

  @NonNull
  public final TextView tProximosEventos;

  @NonNull
  public final TextView tSede;

  @NonNull
  public final ToolbarGrupo toolbarGrupo;

  @NonNull
  public final ToolbarHeaderGrupo toolbarHeaderGrupo;

  /**
   * The constructor takes the root plus fifteen views positionally in field order. Its only caller
   * is bind, so the two lists must stay in step whenever a view is added or removed.
   */
  private PantallagrupoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableHeightGridView GridView01, @NonNull LinearLayout LayoutSede,
      @NonNull MaterialButton bVerEstatutos, @NonNull CircleImageView image,
      @NonNull LinearLayout partidos1, @NonNull ProgressBar progressbarPantallaGrupo,
      @NonNull ScrollView scrollViewPantallaGrupo, @NonNull TextView tAdmins,
      @NonNull TextView tDeportes, @NonNull TextView tEventosOrganizados,
      @NonNull TextView tNombreGrupo, @NonNull TextView tProximosEventos, @NonNull TextView tSede,
      @NonNull ToolbarGrupo toolbarGrupo, @NonNull ToolbarHeaderGrupo toolbarHeaderGrupo) {
    this.rootView = rootView;
    this.GridView01 = GridView01;
    this.LayoutSede = LayoutSede;
    this.bVerEstatutos = bVerEstatutos;
    this.image = image;
    this.partidos1 = partidos1;
    this.progressbarPantallaGrupo = progressbarPantallaGrupo;
    this.scrollViewPantallaGrupo = scrollViewPantallaGrupo;
    this.tAdmins = tAdmins;
    this.tDeportes = tDeportes;
    this.tEventosOrganizados = tEventosOrganizados;
    this.tNombreGrupo = tNombreGrupo;
    this.tProximosEventos = tProximosEventos;
    this.tSede = tSede;
    this.toolbarGrupo = toolbarGrupo;
    this.toolbarHeaderGrupo = toolbarHeaderGrupo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallagrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent. The caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallagrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView rather than by the inflater, so bind sees
    // the same root in both cases. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.pantallagrupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallagrupoBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups share the labeled block. The first null jumps past the return with id
    // still naming that view. A layout lacking only toolbarHeaderGrupo runs fourteen successful
    // lookups before failing on the fifteenth.
    missingId: {
      id = R.id.GridView01;
      // The result is assigned to ExpandableHeightGridView. A view with this id of another type in
      // the layout would fail with ClassCastException rather than the missing-id error.
      ExpandableHeightGridView GridView01 = ViewBindings.findChildViewById(rootView, id);
      if (GridView01 == null) {
        break missingId;
      }

      id = R.id.LayoutSede;
      LinearLayout LayoutSede = ViewBindings.findChildViewById(rootView, id);
      if (LayoutSede == null) {
        break missingId;
      }

      id = R.id.bVerEstatutos;
      MaterialButton bVerEstatutos = ViewBindings.findChildViewById(rootView, id);
      if (bVerEstatutos == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.partidos1;
      LinearLayout partidos1 = ViewBindings.findChildViewById(rootView, id);
      if (partidos1 == null) {
        break missingId;
      }

      id = R.id.progressbarPantallaGrupo;
      ProgressBar progressbarPantallaGrupo = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPantallaGrupo == null) {
        break missingId;
      }

      id = R.id.scrollViewPantallaGrupo;
      ScrollView scrollViewPantallaGrupo = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewPantallaGrupo == null) {
        break missingId;
      }

      // tAdmins through tSede are six consecutive TextView lookups. Mixing up two of their ids
      // would compile and bind the wrong text view without any error.
      id = R.id.tAdmins;
      TextView tAdmins = ViewBindings.findChildViewById(rootView, id);
      if (tAdmins == null) {
        break missingId;
      }

      id = R.id.tDeportes;
      TextView tDeportes = ViewBindings.findChildViewById(rootView, id);
      if (tDeportes == null) {
        break missingId;
      }

      id = R.id.tEventosOrganizados;
      TextView tEventosOrganizados = ViewBindings.findChildViewById(rootView, id);
      if (tEventosOrganizados == null) {
        break missingId;
      }

      id = R.id.tNombreGrupo;
      TextView tNombreGrupo = ViewBindings.findChildViewById(rootView, id);
      if (tNombreGrupo == null) {
        break missingId;
      }

      id = R.id.tProximosEventos;
      TextView tProximosEventos = ViewBindings.findChildViewById(rootView, id);
      if (tProximosEventos == null) {
        break missingId;
      }

      id = R.id.tSede;
      TextView tSede = ViewBindings.findChildViewById(rootView, id);
      if (tSede == null) {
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

      // Arguments are positional, and several neighbours share the TextView type. Swapping two of
      // them compiles but points fields at the wrong views. A root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new PantallagrupoBinding((ConstraintLayout) rootView, GridView01, LayoutSede,
          bVerEstatutos, image, partidos1, progressbarPantallaGrupo, scrollViewPantallaGrupo,
          tAdmins, tDeportes, tEventosOrganizados, tNombreGrupo, tProximosEventos, tSede,
          toolbarGrupo, toolbarHeaderGrupo);
    }
    // Only the break path reaches this. The saved id becomes a resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
