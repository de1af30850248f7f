/*
 * Binds the pantallainvitargrupo layout, holding its LinearLayout root, a BotonAtras, a
 * MaterialButton and a RecyclerView. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the three ids in a fixed order and returns a binding only when all three are
 * found. Otherwise it throws a NullPointerException with the name of the first missing id.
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

/**
 * The fields are final and are set once, by the private constructor that bind calls.
 */
public final class PantallainvitargrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bEnviarInvitaciones;

  @NonNull
  public final RecyclerView list;

  private PantallainvitargrupoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bEnviarInvitaciones, @NonNull RecyclerView list) {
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
  public static PantallainvitargrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallainvitargrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this flag is false, the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.pantallainvitargrupo, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallainvitargrupoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // bAtras is checked first, so if it is absent it is reported even when the other ids are
      // missing too.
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

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new PantallainvitargrupoBinding((LinearLayout) rootView, bAtras, bEnviarInvitaciones,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
