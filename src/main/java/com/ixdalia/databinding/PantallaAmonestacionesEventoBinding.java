/*
 * Gives typed access to the eight required views of pantalla_amonestaciones_evento, whose root is
 * a ConstraintLayout. The views are a header, a container, two RecyclerView lists each paired with
 * a label, a text view and a progress bar. Inflation goes through inflate, which hands the root to
 * bind. bind searches the root's descendants for each id in turn and returns a binding only when
 * none is missing.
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
 * Instances can only be made by bind, so every public field refers to a view found under the root
 * that the binding was built from.
 */
public final class PantallaAmonestacionesEventoBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned by getRoot for use as a content view or for adding to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutPenalties;

  @NonNull
  public final RecyclerView listNoPuntuados;

  @NonNull
  public final TextView listNoPuntuadosLabel;

  @NonNull
  public final RecyclerView listPuntuados;

  @NonNull
  public final TextView listPuntuadosLabel;

  @NonNull
  public final TextView noPenalties;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the looked-up views unchanged. There is no validation here because bind has already
   * rejected nulls.
   */
  private PantallaAmonestacionesEventoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull LinearLayout layoutPenalties,
      @NonNull RecyclerView listNoPuntuados, @NonNull TextView listNoPuntuadosLabel,
      @NonNull RecyclerView listPuntuados, @NonNull TextView listPuntuadosLabel,
      @NonNull TextView noPenalties, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.layoutPenalties = layoutPenalties;
    this.listNoPuntuados = listNoPuntuados;
    this.listNoPuntuadosLabel = listNoPuntuadosLabel;
    this.listPuntuados = listPuntuados;
    this.listPuntuadosLabel = listPuntuadosLabel;
    this.noPenalties = noPenalties;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaAmonestacionesEventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root free to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaAmonestacionesEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent. The inflater then returns the
    // ConstraintLayout root itself, not the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.pantalla_amonestaciones_evento, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAmonestacionesEventoBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search is what makes the error path below accurate. The first null
    // breaks out with id still set to that view, and later views are not searched.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutPenalties;
      LinearLayout layoutPenalties = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenalties == null) {
        break missingId;
      }

      id = R.id.listNoPuntuados;
      RecyclerView listNoPuntuados = ViewBindings.findChildViewById(rootView, id);
      if (listNoPuntuados == null) {
        break missingId;
      }

      id = R.id.listNoPuntuadosLabel;
      TextView listNoPuntuadosLabel = ViewBindings.findChildViewById(rootView, id);
      if (listNoPuntuadosLabel == null) {
        break missingId;
      }

      id = R.id.listPuntuados;
      RecyclerView listPuntuados = ViewBindings.findChildViewById(rootView, id);
      if (listPuntuados == null) {
        break missingId;
      }

      id = R.id.listPuntuadosLabel;
      TextView listPuntuadosLabel = ViewBindings.findChildViewById(rootView, id);
      if (listPuntuadosLabel == null) {
        break missingId;
      }

      id = R.id.noPenalties;
      TextView noPenalties = ViewBindings.findChildViewById(rootView, id);
      if (noPenalties == null) {
        break missingId;
      }

      // Last check. If progressBar is the only view missing, the seven earlier lookups all succeed
      // and the exception still names R.id.progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new PantallaAmonestacionesEventoBinding((ConstraintLayout) rootView, header,
          layoutPenalties, listNoPuntuados, listNoPuntuadosLabel, listPuntuados, listPuntuadosLabel,
          noPenalties, progressBar);
    }
    // getResourceName turns the id into its package:type/entry name, and that name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
