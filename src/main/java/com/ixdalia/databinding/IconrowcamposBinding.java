/*
 * Holds the views of one row layout rooted at a ConstraintLayout: bind checks four required
 * children by ID and stores them beside the root, and both inflate overloads end in bind. A
 * missing child stops construction with a NullPointerException naming its ID, so a built instance
 * has every field set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Fila para el Campo
 */
public final class IconrowcamposBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind rather than found by ID; it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutGeneral;

  @NonNull
  public final ImageView openMap;

  @NonNull
  public final TextView rowDescription;

  @NonNull
  public final TextView rowTitulo;

  @NonNull
  public final TextView rowWarning;

  private IconrowcamposBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutGeneral, @NonNull ImageView openMap,
      @NonNull TextView rowDescription, @NonNull TextView rowTitulo, @NonNull TextView rowWarning) {
    this.rootView = rootView;
    this.layoutGeneral = layoutGeneral;
    this.openMap = openMap;
    this.rowDescription = rowDescription;
    this.rowTitulo = rowTitulo;
    this.rowWarning = rowWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconrowcamposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconrowcamposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout parameters come from parent; attaching, when asked, is
    // done by addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.iconrowcampos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the lookups, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any ID is checked.
   */
  @NonNull
  public static IconrowcamposBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout layoutGeneral = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order openMap, row_description, row_titulo, row_warning; id holds the
    // last ID tried, so when e.g. row_titulo is absent the block exits with id at R.id.row_titulo
    // and that name goes into the message.
    missingId: {
      id = R.id.openMap;
      ImageView openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.row_description;
      TextView rowDescription = ViewBindings.findChildViewById(rootView, id);
      if (rowDescription == null) {
        break missingId;
      }

      id = R.id.row_titulo;
      TextView rowTitulo = ViewBindings.findChildViewById(rootView, id);
      if (rowTitulo == null) {
        break missingId;
      }

      id = R.id.row_warning;
      TextView rowWarning = ViewBindings.findChildViewById(rootView, id);
      if (rowWarning == null) {
        break missingId;
      }

      return new IconrowcamposBinding((ConstraintLayout) rootView, layoutGeneral, openMap,
          rowDescription, rowTitulo, rowWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
