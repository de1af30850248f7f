/*
 * Binds the pantallaeventospaginados layout, rooted in a RelativeLayout, to its header
 * LinearLayout, its RecyclerView, the noResultados TextView and a ProgressBar. inflate builds the
 * view tree and hands its root to bind. bind looks up the four children in a fixed order, fails on
 * the first one absent, and otherwise passes all of them to the private constructor. The resulting
 * fields are final and non-null, so callers can use them without checks for as long as they keep
 * the binding.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaeventospaginadosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noResultados;

  @NonNull
  public final ProgressBar progressBar;

  private PantallaeventospaginadosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull RecyclerView list, @NonNull TextView noResultados,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.noResultados = noResultados;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeventospaginadosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The root is returned detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeventospaginadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent's layout params apply to the
    // root. Attachment is left to the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pantallaeventospaginados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeventospaginadosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id. A view missing at the second step, list, leaves noResultados and
    // progressBar unsearched.
    missingId: {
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

      id = R.id.noResultados;
      TextView noResultados = ViewBindings.findChildViewById(rootView, id);
      if (noResultados == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast is unchecked at compile time. A root that is not a RelativeLayout raises
      // ClassCastException here, after all four children were found.
      return new PantallaeventospaginadosBinding((RelativeLayout) rootView, header, list,
          noResultados, progressBar);
    }
    // Reached only through a break, so id is the id of a view that was not found. That id is
    // resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
