/*
 * Binds the pantallaeligejugadores layout, exposing its BotonAtras view, a Material button and a
 * RecyclerView alongside the LinearLayout root. Both inflate methods end in bind. bind looks the
 * three views up by ID in order and throws a NullPointerException naming the first one missing, so
 * built instances hold only non-null views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaeligejugadoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bEnviarInvitaciones;

  @NonNull
  public final RecyclerView list;

  private PantallaeligejugadoresBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bEnviarInvitaciones,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEnviarInvitaciones = bEnviarInvitaciones;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeligejugadoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeligejugadoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, which bind needs,
    // rather than parent; parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.pantallaeligejugadores, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeligejugadoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and reaches the throw with id set to the view that
    // could not be found.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEnviarInvitaciones;
      MaterialButton bEnviarInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarInvitaciones == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new PantallaeligejugadoresBinding((LinearLayout) rootView, bAtras,
          bEnviarInvitaciones, list);
    }
    // Example: if list is the only view missing, the first two lookups pass, id is R.id.list, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
