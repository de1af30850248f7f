/*
 * Gives typed access to layout eligeequipo: a LinearLayout root, the buttons bCancelar, bEquipoA
 * and bEquipoB, and the TextView textChoseTeam. The inflate methods produce the tree and call
 * bind. bind checks for each view in turn, builds the binding only when all four are present, and
 * otherwise throws naming the first absent one.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class EligeequipoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCancelar;

  @NonNull
  public final MaterialButton bEquipoA;

  @NonNull
  public final MaterialButton bEquipoB;

  @NonNull
  public final TextView textChoseTeam;

  private EligeequipoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bCancelar,
      @NonNull MaterialButton bEquipoA, @NonNull MaterialButton bEquipoB,
      @NonNull TextView textChoseTeam) {
    this.rootView = rootView;
    this.bCancelar = bCancelar;
    this.bEquipoA = bEquipoA;
    this.bEquipoB = bEquipoB;
    this.textChoseTeam = textChoseTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligeequipoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligeequipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.eligeequipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EligeequipoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so at a break it names the view not found; e.g. with
    // bEquipoA absent, bEquipoB and textChoseTeam are never searched.
    missingId: {
      id = R.id.bCancelar;
      MaterialButton bCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bCancelar == null) {
        break missingId;
      }

      id = R.id.bEquipoA;
      MaterialButton bEquipoA = ViewBindings.findChildViewById(rootView, id);
      if (bEquipoA == null) {
        break missingId;
      }

      id = R.id.bEquipoB;
      MaterialButton bEquipoB = ViewBindings.findChildViewById(rootView, id);
      if (bEquipoB == null) {
        break missingId;
      }

      id = R.id.textChoseTeam;
      TextView textChoseTeam = ViewBindings.findChildViewById(rootView, id);
      if (textChoseTeam == null) {
        break missingId;
      }

      // The root view is cast, so a root that is not a LinearLayout throws ClassCastException even
      // though all children exist.
      return new EligeequipoBinding((LinearLayout) rootView, bCancelar, bEquipoA, bEquipoB,
          textChoseTeam);
    }
    // Converts the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
