/*
 * Gives typed access to layout eligeresultadoevento: a LinearLayout root and the four buttons
 * bEmpate, bGanaCancelar, bGanaEquipoA and bGanaEquipoB. The inflate methods inflate and then call
 * bind. bind finds each button by id, in that order, and builds the binding only if all four
 * exist. If any is missing, bind throws NullPointerException with the name of the first absent
 * button.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class EligeresultadoeventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bEmpate;

  @NonNull
  public final MaterialButton bGanaCancelar;

  @NonNull
  public final MaterialButton bGanaEquipoA;

  @NonNull
  public final MaterialButton bGanaEquipoB;

  private EligeresultadoeventoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bEmpate, @NonNull MaterialButton bGanaCancelar,
      @NonNull MaterialButton bGanaEquipoA, @NonNull MaterialButton bGanaEquipoB) {
    this.rootView = rootView;
    this.bEmpate = bEmpate;
    this.bGanaCancelar = bGanaCancelar;
    this.bGanaEquipoA = bGanaEquipoA;
    this.bGanaEquipoB = bGanaEquipoB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligeresultadoeventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligeresultadoeventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than the inflater; a true attachToParent with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.eligeresultadoevento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EligeresultadoeventoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search stops at the first null, so id then names that button; e.g. if bGanaCancelar and
    // bGanaEquipoB are both absent, only bGanaCancelar is reported.
    missingId: {
      id = R.id.bEmpate;
      MaterialButton bEmpate = ViewBindings.findChildViewById(rootView, id);
      if (bEmpate == null) {
        break missingId;
      }

      id = R.id.bGanaCancelar;
      MaterialButton bGanaCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bGanaCancelar == null) {
        break missingId;
      }

      id = R.id.bGanaEquipoA;
      MaterialButton bGanaEquipoA = ViewBindings.findChildViewById(rootView, id);
      if (bGanaEquipoA == null) {
        break missingId;
      }

      id = R.id.bGanaEquipoB;
      MaterialButton bGanaEquipoB = ViewBindings.findChildViewById(rootView, id);
      if (bGanaEquipoB == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException for a
      // root of another type.
      return new EligeresultadoeventoBinding((LinearLayout) rootView, bEmpate, bGanaCancelar,
          bGanaEquipoA, bGanaEquipoB);
    }
    // Only a break gets here; the numeric id is turned into its resource name so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
