/*
 * Binds the item_goleadores_set_parte_arriba layout and exposes its single TextView tNumero; it
 * matches ItemGoleadoresSetParteAbajoBinding field for field but inflates a different layout
 * resource. bind is the only path to an instance, reached from both inflate overloads or called
 * directly on an existing view.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemGoleadoresSetParteArribaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tNumero;

  private ItemGoleadoresSetParteArribaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tNumero) {
    this.rootView = rootView;
    this.tNumero = tNumero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoleadoresSetParteArribaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoleadoresSetParteArribaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goleadores_set_parte_arriba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoleadoresSetParteArribaBinding bind(@NonNull View rootView) {
    // findChildViewById searches below rootView, not rootView itself, so an id carried by the root
    // would not satisfy this lookup.
    TextView tNumero = ViewBindings.findChildViewById(rootView, R.id.tNumero);
    if (tNumero == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tNumero);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not looked up, so its own id plays no part in bind.
    return new ItemGoleadoresSetParteArribaBinding((LinearLayout) rootView, tNumero);
  }
}
