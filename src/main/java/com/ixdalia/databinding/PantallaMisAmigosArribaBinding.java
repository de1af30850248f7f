/*
 * Gives typed access to the pantalla_mis_amigos_arriba layout, whose LinearLayout root is its only
 * bound view. inflate builds the tree and calls bind, which does no child lookups and so cannot
 * fail on a missing id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class PantallaMisAmigosArribaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAgendaContactos;

  private PantallaMisAmigosArribaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAgendaContactos) {
    this.rootView = rootView;
    this.layoutAgendaContactos = layoutAgendaContactos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaMisAmigosArribaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaMisAmigosArribaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pantalla_mis_amigos_arriba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaMisAmigosArribaBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so without this check a binding with null fields would
    // be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutAgendaContactos is the root cast to LinearLayout, so it and getRoot() are one object;
    // any other root type throws ClassCastException.
    LinearLayout layoutAgendaContactos = (LinearLayout) rootView;

    return new PantallaMisAmigosArribaBinding((LinearLayout) rootView, layoutAgendaContactos);
  }
}
