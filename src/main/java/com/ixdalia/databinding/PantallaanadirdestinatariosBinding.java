/*
 * Wraps the pantallaanadirdestinatarios layout, whose root is a RelativeLayout, with typed,
 * non-null references to a back control, a floating action button, a header LinearLayout and a
 * RecyclerView. inflate delegates to bind, which searches for each of them by id and builds the
 * binding only if none is missing.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaanadirdestinatariosBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that class instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final FloatingActionButton bEnviarInvitaciones;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView list;

  private PantallaanadirdestinatariosBinding(@NonNull RelativeLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull FloatingActionButton bEnviarInvitaciones,
      @NonNull LinearLayout header, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEnviarInvitaciones = bEnviarInvitaciones;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaanadirdestinatariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaanadirdestinatariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pantallaanadirdestinatarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaanadirdestinatariosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bAtras;
      // The result is assigned without its class being checked first, so a view under this id that
      // is not a BotonAtras throws ClassCastException here.
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEnviarInvitaciones;
      FloatingActionButton bEnviarInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarInvitaciones == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast, after all four lookups have
      // succeeded.
      return new PantallaanadirdestinatariosBinding((RelativeLayout) rootView, bAtras,
          bEnviarInvitaciones, header, list);
    }
    // Example: if header is found but list is missing, id is left at R.id.list, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
