/*
 * Wraps the pantallaamigos layout: a LinearLayout root, four plain descendants and a nested
 * binding for an included layout. inflate always ends in bind, which resolves the views in a fixed
 * order and builds the included part's binding from its root before going on. The constructor runs
 * only once every lookup has returned a view, so all fields are non-null.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaamigosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bBuscar;

  @NonNull
  public final LinearLayout layoutAgendaContactos;

  /**
   * A binding object rather than a view; the included layout's own children are reached through
   * it.
   */
  @NonNull
  public final IncludeTresTabsTab1Binding layoutTabs;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noAmigos;

  private PantallaamigosBinding(@NonNull LinearLayout rootView, @NonNull ImageView bBuscar,
      @NonNull LinearLayout layoutAgendaContactos,
      @NonNull IncludeTresTabsTab1Binding layoutTabs, @NonNull RecyclerView list,
      @NonNull LinearLayout noAmigos) {
    this.rootView = rootView;
    this.bBuscar = bBuscar;
    this.layoutAgendaContactos = layoutAgendaContactos;
    this.layoutTabs = layoutTabs;
    this.list = list;
    this.noAmigos = noAmigos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaamigosBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaamigosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.pantallaamigos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaamigosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bBuscar;
      ImageView bBuscar = ViewBindings.findChildViewById(rootView, id);
      if (bBuscar == null) {
        break missingId;
      }

      id = R.id.layoutAgendaContactos;
      LinearLayout layoutAgendaContactos = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgendaContactos == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      // Fetched as a plain View because it is the root of the included layout, which the next line
      // wraps in its own binding.
      View layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      // Runs before list and noAmigos are searched, so if this call throws, the remaining lookups
      // never run.
      IncludeTresTabsTab1Binding binding_layoutTabs = IncludeTresTabsTab1Binding.bind(layoutTabs);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noAmigos;
      LinearLayout noAmigos = ViewBindings.findChildViewById(rootView, id);
      if (noAmigos == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed.
      return new PantallaamigosBinding((LinearLayout) rootView, bBuscar, layoutAgendaContactos,
          binding_layoutTabs, list, noAmigos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
