/*
 * Wraps the root LinearLayout of the pantallapizarraabajo layout and its single ProgressBar,
 * progressbarPizarra. inflate inflates the layout and passes the root to bind. bind finds the
 * ProgressBar by id and throws a NullPointerException naming the id if it cannot be found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallapizarraabajoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarPizarra;

  private PantallapizarraabajoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbarPizarra) {
    this.rootView = rootView;
    this.progressbarPizarra = progressbarPizarra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallapizarraabajoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallapizarraabajoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallapizarraabajo, parent, false);
    // With attachToParent true, parent must be non-null. This addView is the only attachment,
    // because the inflater is told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallapizarraabajoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.progressbarPizarra;
      ProgressBar progressbarPizarra = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPizarra == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new PantallapizarraabajoBinding((LinearLayout) rootView, progressbarPizarra);
    }
    // The only lookup is progressbarPizarra, so it is the id named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
