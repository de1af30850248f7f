/*
 * Gives typed access to the views of the fragment_pros layout, whose root is a LinearLayout,
 * including a nested binding for the view found under id tabLayout. inflate inflates the layout
 * and hands the root to bind. bind looks up five views directly, then finds the view under
 * tabLayout and passes it to IncludeDosTabsTab1Binding.bind. A NullPointerException names the
 * first id that has no view.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentProsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barraVerde;

  @NonNull
  public final RecyclerView listPros;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipePROs;

  /**
   * Holds another binding rather than a view; bind creates it from the view found under id
   * tabLayout.
   */
  @NonNull
  public final IncludeDosTabsTab1Binding tabLayout;

  private FragmentProsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout barraVerde,
      @NonNull RecyclerView listPros, @NonNull TextView noElementos, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout swipePROs, @NonNull IncludeDosTabsTab1Binding tabLayout) {
    this.rootView = rootView;
    this.barraVerde = barraVerde;
    this.listPros = listPros;
    this.noElementos = noElementos;
    this.progress = progress;
    this.swipePROs = swipePROs;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned for bind. Attaching to
    // parent happens explicitly when requested, and requesting it with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.barraVerde;
      RelativeLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.listPros;
      RecyclerView listPros = ViewBindings.findChildViewById(rootView, id);
      if (listPros == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipePROs;
      SwipeRefreshLayout swipePROs = ViewBindings.findChildViewById(rootView, id);
      if (swipePROs == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type under this id passes here; only a missing view
      // makes bind break out at this step.
      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so IncludeDosTabsTab1Binding.bind never receives null.
      // Anything it throws leaves this method before the outer binding is created.
      IncludeDosTabsTab1Binding binding_tabLayout = IncludeDosTabsTab1Binding.bind(tabLayout);

      // Receives the nested binding, not the raw tabLayout view. The cast requires the root passed
      // to bind to be a LinearLayout.
      return new FragmentProsBinding((LinearLayout) rootView, barraVerde, listPros, noElementos,
          progress, swipePROs, binding_tabLayout);
    }
    // When several views are absent, the earliest in lookup order is named; a missing tabLayout is
    // reported only if the five direct views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
