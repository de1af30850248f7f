/*
 * Binds a list screen rooted at a LinearLayout, like a plain list but with a SectionListView, a
 * header TextView and a FrameLayout list container. inflate builds the tree and calls bind, which
 * finds thirteen required children in a fixed order. The included footer is wrapped in its own
 * binding as soon as it is found. The first lookup that returns null ends the search, and its
 * resource name goes into the thrown NullPointerException; otherwise the root is cast and all
 * fields are filled.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.sectionedlist.SectionListView;

public final class ListaPartidosInteresantesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCercanos;

  @NonNull
  public final LinearLayout barraVerde;

  /**
   * footer is a nested binding here, not a LinearLayout, so its children are reached through that
   * binding.
   */
  @NonNull
  public final PantallalistapartidosAbajoBinding footer;

  @NonNull
  public final ImageView imageProgressbar;

  @NonNull
  public final TextView listHeader;

  /**
   * listView is typed as a FrameLayout container, separate from sectionListView below.
   */
  @NonNull
  public final FrameLayout listView;

  @NonNull
  public final TextView mensajeNoPartidosInteresantes;

  @NonNull
  public final LinearLayout noPartidos;

  @NonNull
  public final LinearLayout noPartidosInteresantes;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SectionListView sectionListView;

  @NonNull
  public final TextView tTitulo;

  @NonNull
  public final TextView textNoPartidos;

  private ListaPartidosInteresantesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bCercanos, @NonNull LinearLayout barraVerde,
      @NonNull PantallalistapartidosAbajoBinding footer, @NonNull ImageView imageProgressbar,
      @NonNull TextView listHeader, @NonNull FrameLayout listView,
      @NonNull TextView mensajeNoPartidosInteresantes, @NonNull LinearLayout noPartidos,
      @NonNull LinearLayout noPartidosInteresantes, @NonNull ProgressBar progressbar,
      @NonNull SectionListView sectionListView, @NonNull TextView tTitulo,
      @NonNull TextView textNoPartidos) {
    this.rootView = rootView;
    this.bCercanos = bCercanos;
    this.barraVerde = barraVerde;
    this.footer = footer;
    this.imageProgressbar = imageProgressbar;
    this.listHeader = listHeader;
    this.listView = listView;
    this.mensajeNoPartidosInteresantes = mensajeNoPartidosInteresantes;
    this.noPartidos = noPartidos;
    this.noPartidosInteresantes = noPartidosInteresantes;
    this.progressbar = progressbar;
    this.sectionListView = sectionListView;
    this.tTitulo = tTitulo;
    this.textNoPartidos = textNoPartidos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaPartidosInteresantesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaPartidosInteresantesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated LinearLayout rather than parent, so bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.lista_partidos_interesantes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaPartidosInteresantesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Leaving this block by break skips the return and reaches the error path with id set to the
    // view that was not found.
    missingId: {
      id = R.id.bCercanos;
      MaterialButton bCercanos = ViewBindings.findChildViewById(rootView, id);
      if (bCercanos == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      LinearLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so the nested bind runs even if a view further
      // down turns out to be missing.
      PantallalistapartidosAbajoBinding binding_footer = PantallalistapartidosAbajoBinding.bind(footer);

      id = R.id.imageProgressbar;
      ImageView imageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (imageProgressbar == null) {
        break missingId;
      }

      id = R.id.listHeader;
      TextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      FrameLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mensajeNoPartidosInteresantes;
      TextView mensajeNoPartidosInteresantes = ViewBindings.findChildViewById(rootView, id);
      if (mensajeNoPartidosInteresantes == null) {
        break missingId;
      }

      id = R.id.noPartidos;
      LinearLayout noPartidos = ViewBindings.findChildViewById(rootView, id);
      if (noPartidos == null) {
        break missingId;
      }

      id = R.id.noPartidosInteresantes;
      LinearLayout noPartidosInteresantes = ViewBindings.findChildViewById(rootView, id);
      if (noPartidosInteresantes == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The resource id is section_list_view while the field is sectionListView; an error here
      // reports the resource name, not the field name.
      id = R.id.section_list_view;
      SectionListView sectionListView = ViewBindings.findChildViewById(rootView, id);
      if (sectionListView == null) {
        break missingId;
      }

      id = R.id.tTitulo;
      TextView tTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tTitulo == null) {
        break missingId;
      }

      id = R.id.textNoPartidos;
      TextView textNoPartidos = ViewBindings.findChildViewById(rootView, id);
      if (textNoPartidos == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast of rootView can still throw
      // ClassCastException if the root is not a LinearLayout.
      return new ListaPartidosInteresantesBinding((LinearLayout) rootView, bCercanos, barraVerde,
          binding_footer, imageProgressbar, listHeader, listView, mensajeNoPartidosInteresantes,
          noPartidos, noPartidosInteresantes, progressbar, sectionListView, tTitulo, textNoPartidos
          );
    }
    // For example, if every view up to progressbar is found but section_list_view is not, id holds
    // R.id.section_list_view, and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
