/*
 * Binds the pantalla_estado_invitaciones layout, a LinearLayout root with a RecyclerView and a
 * TextView. inflate builds the tree and calls bind, which looks up list and then noInvitaciones.
 * bind either returns a binding holding both or throws a NullPointerException naming the one not
 * found.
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

import com.ixdalia.R;

public final class PantallaEstadoInvitacionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noInvitaciones;

  private PantallaEstadoInvitacionesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noInvitaciones) {
    this.rootView = rootView;
    this.list = list;
    this.noInvitaciones = noInvitaciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaEstadoInvitacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaEstadoInvitacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.pantalla_estado_invitaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaEstadoInvitacionesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // If list is missing, the check on noInvitaciones never runs, so the message names list even
    // when both are absent.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noInvitaciones;
      TextView noInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (noInvitaciones == null) {
        break missingId;
      }

      // Both children were found by this point, so the binding never holds a null view.
      return new PantallaEstadoInvitacionesBinding((LinearLayout) rootView, list, noInvitaciones);
    }
    // Converts the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
