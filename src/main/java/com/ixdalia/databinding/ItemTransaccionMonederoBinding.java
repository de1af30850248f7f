/*
 * Wraps the transaction row layout R.layout.item_transaccion_monedero, whose LinearLayout root
 * holds three TextViews. inflate creates the layout and passes its root to bind. bind takes the
 * root as layoutGeneral, finds the three text views by ID, and builds the binding only when all
 * three are present.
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

public final class ItemTransaccionMonederoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView tConcepto;

  @NonNull
  public final TextView tFechaTipo;

  @NonNull
  public final TextView tImporte;

  private ItemTransaccionMonederoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGeneral, @NonNull TextView tConcepto,
      @NonNull TextView tFechaTipo, @NonNull TextView tImporte) {
    this.rootView = rootView;
    this.layoutGeneral = layoutGeneral;
    this.tConcepto = tConcepto;
    this.tFechaTipo = tFechaTipo;
    this.tImporte = tImporte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransaccionMonederoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransaccionMonederoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's root and not parent, while parent
    // still shapes the layout parameters. The add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaccion_monedero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransaccionMonederoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when a child is also missing.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      // From here on, each failed lookup exits the block with id naming the first missing view,
      // checked in the order tConcepto, tFechaTipo, tImporte.
      id = R.id.tConcepto;
      TextView tConcepto = ViewBindings.findChildViewById(rootView, id);
      if (tConcepto == null) {
        break missingId;
      }

      id = R.id.tFechaTipo;
      TextView tFechaTipo = ViewBindings.findChildViewById(rootView, id);
      if (tFechaTipo == null) {
        break missingId;
      }

      id = R.id.tImporte;
      TextView tImporte = ViewBindings.findChildViewById(rootView, id);
      if (tImporte == null) {
        break missingId;
      }

      // This line is reached only when all three text views were found.
      return new ItemTransaccionMonederoBinding((LinearLayout) rootView, layoutGeneral, tConcepto,
          tFechaTipo, tImporte);
    }
    // getResourceName converts the failing ID into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
