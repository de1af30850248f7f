/*
 * Binds the requests screen layout. inflate builds the tree from R.layout.pantallasolicitudes, and
 * bind looks up a RecyclerView, a TextView and an included tab layout, in that order. The included
 * layout is wrapped in its own IncludeTresTabsTab2Binding. An instance exists only when all three
 * were found, and every field points into the tree returned by getRoot.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallasolicitudesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noSolicitudes;

  /**
   * Holds a nested binding rather than a View, so the included layout's views are reached through
   * it.
   */
  @NonNull
  public final IncludeTresTabsTab2Binding tabLayout;

  private PantallasolicitudesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView noSolicitudes, @NonNull IncludeTresTabsTab2Binding tabLayout) {
    this.rootView = rootView;
    this.list = list;
    this.noSolicitudes = noSolicitudes;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallasolicitudesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallasolicitudesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root with addView afterwards, so bind receives the
    // layout root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pantallasolicitudes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallasolicitudesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noSolicitudes;
      TextView noSolicitudes = ViewBindings.findChildViewById(rootView, id);
      if (noSolicitudes == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The include is found as a plain View under the include's id. It only gets a typed binding
      // once IncludeTresTabsTab2Binding.bind takes it.
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // This call sits outside the null checks. Any exception from the nested bind therefore
      // propagates as it is, rather than through the missing-id message below.
      IncludeTresTabsTab2Binding binding_tabLayout = IncludeTresTabsTab2Binding.bind(tabLayout);

      return new PantallasolicitudesBinding((LinearLayout) rootView, list, noSolicitudes,
          binding_tabLayout);
    }
    // id still holds the id whose lookup returned null. For example, if list was found but
    // noSolicitudes was not, the message names R.id.noSolicitudes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
