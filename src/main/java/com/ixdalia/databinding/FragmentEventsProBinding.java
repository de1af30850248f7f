/*
 * Collects the fragment_events_pro views (a FrameLayout, a RecyclerView and two TextViews under a
 * LinearLayout root) into final fields, so callers touch them without findViewById. Both inflate
 * overloads lead into bind, and bind leads into the private constructor. A binding object
 * therefore exists only when every required child is present. The root is exposed twice, as
 * getRoot() and as LFragmentEventsPRO.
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

public final class FragmentEventsProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView; bind passes the same cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout LFragmentEventsPRO;

  @NonNull
  public final FrameLayout layoutGeneral;

  @NonNull
  public final RecyclerView listEventsPRO;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final TextView noElementos;

  private FragmentEventsProBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LFragmentEventsPRO, @NonNull FrameLayout layoutGeneral,
      @NonNull RecyclerView listEventsPRO, @NonNull TextView listHeader,
      @NonNull TextView noElementos) {
    this.rootView = rootView;
    this.LFragmentEventsPRO = LFragmentEventsPRO;
    this.layoutGeneral = layoutGeneral;
    this.listEventsPRO = listEventsPRO;
    this.listHeader = listHeader;
    this.noElementos = noElementos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent-derived layout params and stays detached for
   * the caller to add.
   */
  @NonNull
  public static FragmentEventsProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_pro, parent, false);
    // The view is added before bind runs, so if bind then throws, the view is already attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsProBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      LinearLayout LFragmentEventsPRO = (LinearLayout) rootView;

      id = R.id.layoutGeneral;
      FrameLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.listEventsPRO;
      RecyclerView listEventsPRO = ViewBindings.findChildViewById(rootView, id);
      if (listEventsPRO == null) {
        break missingId;
      }

      id = R.id.listHeader;
      TextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      // noElementos is checked last, so the message names it only when the three earlier children
      // were all found.
      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      return new FragmentEventsProBinding((LinearLayout) rootView, LFragmentEventsPRO,
          layoutGeneral, listEventsPRO, listHeader, noElementos);
    }
    // getResourceName turns the int id into its package:type/name form for the message, e.g.
    // "com.ixdalia:id/noElementos".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
