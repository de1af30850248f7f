/*
 * Binds the pantallainvitacionesevento layout, whose root is a ConstraintLayout, to four child
 * views: a RecyclerView, a TextView, a ProgressBar and a LinearLayout held as toolbar. The inflate
 * overloads inflate the tree and hand its root to bind. bind looks up the ids in a fixed order and
 * returns a binding only when all four are present. Otherwise it throws a NullPointerException
 * naming the first id that is missing.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * All fields are final and non-null once bind returns.
 */
public final class PantallainvitacioneseventoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noInvitaciones;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This field is typed as a plain LinearLayout, so toolbar-specific methods are not available on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout toolbar;

  private PantallainvitacioneseventoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView noInvitaciones,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.noInvitaciones = noInvitaciones;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallainvitacioneseventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallainvitacioneseventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means that inflate returns the root of this layout, which bind expects.
    View root = inflater.inflate(R.layout.pantallainvitacionesevento, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallainvitacioneseventoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order list, noInvitaciones, progressBar, toolbar, and the first one
      // that fails is the one reported.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws a ClassCastException.
      return new PantallainvitacioneseventoBinding((ConstraintLayout) rootView, list, noInvitaciones,
          progressBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
