/*
 * Wraps pantalla_details_pro_with_rank, whose CoordinatorLayout root holds an AppBarLayout, a
 * CollapsingToolbarLayout, a ViewPager2, a ProgressBar, a TabLayout, a MaterialToolbar and an
 * included sub-layout. The sub-layout is found by ID and passed to
 * ItemProCoverActionsBinding.bind, so proActions is itself a binding whose fields reach the views
 * inside it. bind checks the seven children in order and throws on the first one missing, so the
 * constructor is reached only with every field resolved.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.ixdalia.R;

public final class PantallaDetailsProWithRankBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * No adapter is attached here; the pager and the tabs field are separate references, and this
   * class does not connect them.
   */
  @NonNull
  public final ViewPager2 pagerFragmentsPROrank;

  /**
   * This field holds a nested binding, not a View; reach the included views through its fields.
   */
  @NonNull
  public final ItemProCoverActionsBinding proActions;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbarPRO;

  private PantallaDetailsProWithRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ViewPager2 pagerFragmentsPROrank, @NonNull ItemProCoverActionsBinding proActions,
      @NonNull ProgressBar progress, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbarPRO) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.pagerFragmentsPROrank = pagerFragmentsPROrank;
    this.proActions = proActions;
    this.progress = progress;
    this.tabs = tabs;
    this.toolbarPRO = toolbarPRO;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaDetailsProWithRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaDetailsProWithRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_details_pro_with_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaDetailsProWithRankBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The ID is collapsing_toolbar while the field is collapsingToolbar, so look for the
      // underscored form in the layout.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.pagerFragmentsPROrank;
      ViewPager2 pagerFragmentsPROrank = ViewBindings.findChildViewById(rootView, id);
      if (pagerFragmentsPROrank == null) {
        break missingId;
      }

      id = R.id.proActions;
      // The view is found as a plain View because its own binding class resolves its children;
      // only the root of the include is checked here.
      View proActions = ViewBindings.findChildViewById(rootView, id);
      if (proActions == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged and skips the progress, tabs and
      // toolbarPRO lookups, so the failure can name an ID inside the included layout.
      ItemProCoverActionsBinding binding_proActions = ItemProCoverActionsBinding.bind(proActions);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarPRO;
      MaterialToolbar toolbarPRO = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPRO == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed; the root is cast to
      // CoordinatorLayout to match getRoot.
      return new PantallaDetailsProWithRankBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, pagerFragmentsPROrank, binding_proActions, progress, tabs, toolbarPRO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
