/*
 * Turns the fragment_mis_grupos layout into a holder of typed references under a LinearLayout
 * root: two MaterialButtons, a RelativeLayout, a RecyclerView, a TextView, a SwipeRefreshLayout
 * and an included tab layout. inflate builds the tree and delegates to bind. bind looks up seven
 * ids in declaration order and binds the tab include through IncludeDosTabsTab1Binding. The
 * constructor runs only after every lookup succeeds, so each looked-up view is non-null for the
 * life of the object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class FragmentMisGruposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bBuscar;

  @NonNull
  public final MaterialButton bCrear;

  @NonNull
  public final RelativeLayout barraVerde;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final SwipeRefreshLayout swipeClubs;

  /**
   * Nested binding built from the view with id tabLayout; callers read the include's own children
   * through it.
   */
  @NonNull
  public final IncludeDosTabsTab1Binding tabLayout;

  private FragmentMisGruposBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bBuscar, @NonNull MaterialButton bCrear,
      @NonNull RelativeLayout barraVerde, @NonNull RecyclerView list, @NonNull TextView noElementos,
      @NonNull SwipeRefreshLayout swipeClubs, @NonNull IncludeDosTabsTab1Binding tabLayout) {
    this.rootView = rootView;
    this.bBuscar = bBuscar;
    this.bCrear = bCrear;
    this.barraVerde = barraVerde;
    this.list = list;
    this.noElementos = noElementos;
    this.swipeClubs = swipeClubs;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMisGruposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMisGruposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens below, so the returned
    // root is always this layout's LinearLayout.
    View root = inflater.inflate(R.layout.fragment_mis_grupos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMisGruposBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bBuscar;
      MaterialButton bBuscar = ViewBindings.findChildViewById(rootView, id);
      if (bBuscar == null) {
        break missingId;
      }

      id = R.id.bCrear;
      MaterialButton bCrear = ViewBindings.findChildViewById(rootView, id);
      if (bCrear == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      RelativeLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.swipeClubs;
      // findChildViewById searches every descendant of rootView, not only its direct children, so
      // a view nested inside another bound view resolves the same way.
      SwipeRefreshLayout swipeClubs = ViewBindings.findChildViewById(rootView, id);
      if (swipeClubs == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Reached only once all six earlier views exist; an exception from the nested bind is not
      // caught, so it is not turned into the missing-id message below.
      IncludeDosTabsTab1Binding binding_tabLayout = IncludeDosTabsTab1Binding.bind(tabLayout);

      // rootView is cast only here, so a non-LinearLayout root is detected after all lookups
      // rather than before them.
      return new FragmentMisGruposBinding((LinearLayout) rootView, bBuscar, bCrear, barraVerde, list,
          noElementos, swipeClubs, binding_tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
