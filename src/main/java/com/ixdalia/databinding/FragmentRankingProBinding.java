/*
 * Binds the ranking screen's layout: both inflate overloads end in bind, which casts the root and
 * finds four required children by ID, then keeps them in final fields so callers skip repeated
 * lookups. If any child is absent, bind throws a NullPointerException naming the first one
 * missing, so a built instance never holds null views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentRankingProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root; bind casts it instead of searching for it, so it matches
   * what getRoot() returns.
   */
  @NonNull
  public final LinearLayout LFragmentRankingsPRO;

  @NonNull
  public final FrameLayout layoutGeneral;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final RecyclerView recyclerviewRankingsPRO;

  private FragmentRankingProBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LFragmentRankingsPRO, @NonNull FrameLayout layoutGeneral,
      @NonNull LinearLayout listHeader, @NonNull TextView noElementos,
      @NonNull RecyclerView recyclerviewRankingsPRO) {
    this.rootView = rootView;
    this.LFragmentRankingsPRO = LFragmentRankingsPRO;
    this.layoutGeneral = layoutGeneral;
    this.listHeader = listHeader;
    this.noElementos = noElementos;
    this.recyclerviewRankingsPRO = recyclerviewRankingsPRO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters; attaching is done
    // by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException ahead of the ID checks.
   */
  @NonNull
  public static FragmentRankingProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout LFragmentRankingsPRO = (LinearLayout) rootView;

    int id;
    // id is set before every search so a break leaves it at the missing view; the first absent one
    // in this order is reported, e.g. with listHeader and noElementos both absent, listHeader is
    // named.
    missingId: {
      id = R.id.layoutGeneral;
      FrameLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.listHeader;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.recyclerviewRankingsPRO;
      RecyclerView recyclerviewRankingsPRO = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRankingsPRO == null) {
        break missingId;
      }

      return new FragmentRankingProBinding((LinearLayout) rootView, LFragmentRankingsPRO,
          layoutGeneral, listHeader, noElementos, recyclerviewRankingsPRO);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
