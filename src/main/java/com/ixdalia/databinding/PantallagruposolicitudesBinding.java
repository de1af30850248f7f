/*
 * Binds the pantallagruposolicitudes layout, holding its LinearLayout root, a RecyclerView and a
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind finds both
 * children by id and either builds the binding or throws a NullPointerException naming whichever
 * id it could not find first.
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

/**
 * The binding is immutable, and only bind creates it.
 */
public final class PantallagruposolicitudesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noSolicitudes;

  private PantallagruposolicitudesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noSolicitudes) {
    this.rootView = rootView;
    this.list = list;
    this.noSolicitudes = noSolicitudes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallagruposolicitudesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallagruposolicitudesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, so inflate always returns the layout root itself.
    View root = inflater.inflate(R.layout.pantallagruposolicitudes, parent, false);
    // If attachToParent is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallagruposolicitudesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // list is checked before noSolicitudes, so if both are missing, list is the one reported.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noSolicitudes;
      TextView noSolicitudes = ViewBindings.findChildViewById(rootView, id);
      if (noSolicitudes == null) {
        break missingId;
      }

      // The cast fails if the layout's root element is not a LinearLayout.
      return new PantallagruposolicitudesBinding((LinearLayout) rootView, list, noSolicitudes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
