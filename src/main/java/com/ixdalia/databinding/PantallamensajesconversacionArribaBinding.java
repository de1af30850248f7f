/*
 * Wraps the root LinearLayout of the pantallamensajesconversacion_arriba layout and its single
 * TextView, textParticipantes. inflate inflates the layout and hands the root to bind. bind looks
 * up the TextView by id and throws a NullPointerException naming that id if it is absent.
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

public final class PantallamensajesconversacionArribaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textParticipantes;

  private PantallamensajesconversacionArribaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textParticipantes) {
    this.rootView = rootView;
    this.textParticipantes = textParticipantes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallamensajesconversacionArribaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallamensajesconversacionArribaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallamensajesconversacion_arriba, parent, false);
    // attachToParent true needs a non-null parent. The inflater never attaches here, so this
    // addView is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallamensajesconversacionArribaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.textParticipantes;
      TextView textParticipantes = ViewBindings.findChildViewById(rootView, id);
      if (textParticipantes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PantallamensajesconversacionArribaBinding((LinearLayout) rootView,
          textParticipantes);
    }
    // Only the textParticipantes lookup can fail, so the message always ends in
    // id/textParticipantes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
