/*
 * Gives typed, non-null access to the five child views of the fragment_pizarra layout, whose root
 * is a LinearLayout. Both inflate methods inflate that layout and pass its root to bind. bind
 * finds each child by id in turn and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentPizarraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bEscribir;

  @NonNull
  public final RelativeLayout barraVerde;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noPizarra;

  @NonNull
  public final SwipeRefreshLayout swipePizarra;

  /**
   * Only assigns; bind is its one caller and has already rejected null for every argument.
   */
  private FragmentPizarraBinding(@NonNull LinearLayout rootView, @NonNull ImageView bEscribir,
      @NonNull RelativeLayout barraVerde, @NonNull RecyclerView list, @NonNull TextView noPizarra,
      @NonNull SwipeRefreshLayout swipePizarra) {
    this.rootView = rootView;
    this.bEscribir = bEscribir;
    this.barraVerde = barraVerde;
    this.list = list;
    this.noPizarra = noPizarra;
    this.swipePizarra = swipePizarra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPizarraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPizarraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back for bind. The parent, if
    // any, only shapes the root's layout params, and attaching happens explicitly below; passing
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pizarra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPizarraBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.bEscribir;
      ImageView bEscribir = ViewBindings.findChildViewById(rootView, id);
      if (bEscribir == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      RelativeLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      // If the view under this id is not a RecyclerView, the assignment throws a
      // ClassCastException rather than reaching the null check.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noPizarra;
      TextView noPizarra = ViewBindings.findChildViewById(rootView, id);
      if (noPizarra == null) {
        break missingId;
      }

      id = R.id.swipePizarra;
      SwipeRefreshLayout swipePizarra = ViewBindings.findChildViewById(rootView, id);
      if (swipePizarra == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new FragmentPizarraBinding((LinearLayout) rootView, bEscribir, barraVerde, list,
          noPizarra, swipePizarra);
    }
    // Lookups run in field order, so when several views are absent only the earliest one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
