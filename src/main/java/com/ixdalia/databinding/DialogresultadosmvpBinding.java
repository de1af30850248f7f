/*
 * Binds the dialogresultadosmvp layout: a LinearLayout root holding a cancel button and a
 * RecyclerView for the results. inflate creates the layout and passes it to bind. bind returns the
 * binding only when both views are found; otherwise it throws with the resource name of the
 * missing view.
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

public final class DialogresultadosmvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCancelarMVP;

  @NonNull
  public final RecyclerView listResultadosMVP;

  private DialogresultadosmvpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bCancelarMVP, @NonNull RecyclerView listResultadosMVP) {
    this.rootView = rootView;
    this.bCancelarMVP = bCancelarMVP;
    this.listResultadosMVP = listResultadosMVP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogresultadosmvpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogresultadosmvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent adds the root by hand, and
    // with a null parent that addView call fails.
    View root = inflater.inflate(R.layout.dialogresultadosmvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogresultadosmvpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The button is checked first, so if both views are missing the message names bCancelarMVP and
    // the list lookup never runs.
    missingId: {
      id = R.id.bCancelarMVP;
      MaterialButton bCancelarMVP = ViewBindings.findChildViewById(rootView, id);
      if (bCancelarMVP == null) {
        break missingId;
      }

      id = R.id.listResultadosMVP;
      RecyclerView listResultadosMVP = ViewBindings.findChildViewById(rootView, id);
      if (listResultadosMVP == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogresultadosmvpBinding((LinearLayout) rootView, bCancelarMVP,
          listResultadosMVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
