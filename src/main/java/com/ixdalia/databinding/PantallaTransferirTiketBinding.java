/*
 * Wraps the pantalla_transferir_tiket layout in an object holding typed, non-null references to
 * its root LinearLayout and four named descendants. Both inflate overloads funnel into bind, which
 * checks every lookup before the private constructor runs, so a caller either gets a complete
 * binding or an exception.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class PantallaTransferirTiketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bTransferirAMi;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout noAmigos;

  @NonNull
  public final TextView textoTransferir;

  /**
   * Private, so bind is the only caller, and it passes in only views it has already found.
   */
  private PantallaTransferirTiketBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bTransferirAMi, @NonNull RecyclerView list,
      @NonNull LinearLayout noAmigos, @NonNull TextView textoTransferir) {
    this.rootView = rootView;
    this.bTransferirAMi = bTransferirAMi;
    this.list = list;
    this.noAmigos = noAmigos;
    this.textoTransferir = textoTransferir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaTransferirTiketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaTransferirTiketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does that, so bind always receives the
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pantalla_transferir_tiket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaTransferirTiketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bTransferirAMi;
      // Searches the root's subtree at any depth but not the root itself; a view of another class
      // under this id throws ClassCastException at this assignment.
      MaterialButton bTransferirAMi = ViewBindings.findChildViewById(rootView, id);
      if (bTransferirAMi == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noAmigos;
      LinearLayout noAmigos = ViewBindings.findChildViewById(rootView, id);
      if (noAmigos == null) {
        break missingId;
      }

      id = R.id.textoTransferir;
      TextView textoTransferir = ViewBindings.findChildViewById(rootView, id);
      if (textoTransferir == null) {
        break missingId;
      }

      return new PantallaTransferirTiketBinding((LinearLayout) rootView, bTransferirAMi, list,
          noAmigos, textoTransferir);
    }
    // id holds whichever lookup broke out. For example, with the button present and the
    // RecyclerView missing, id is still R.id.list, so that resource's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
