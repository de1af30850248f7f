/*
 * Binds the item_anadir_jugadores_tipo_varios layout. It holds an ImageView, a TextView and a
 * circular image found under a ConstraintLayout root, plus layoutGeneral, which is that same root.
 * inflate creates the tree and forwards it to bind. bind resolves the children by ID and throws a
 * NullPointerException naming the first one that is absent. After a successful bind, the final
 * fields stay fixed for the life of the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAnadirJugadoresTipoVariosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bEliminar;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutGeneral;

  private ItemAnadirJugadoresTipoVariosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bEliminar, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull ConstraintLayout layoutGeneral) {
    this.rootView = rootView;
    this.bEliminar = bEliminar;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnadirJugadoresTipoVariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnadirJugadoresTipoVariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's root, which is what bind expects.
    // Attaching is done afterwards, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_anadir_jugadores_tipo_varios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnadirJugadoresTipoVariosBinding bind(@NonNull View rootView) {
    int id;
    // Only three IDs are looked up. Each break carries the current id down to the error message.
    missingId: {
      id = R.id.bEliminar;
      ImageView bEliminar = ViewBindings.findChildViewById(rootView, id);
      if (bEliminar == null) {
        break missingId;
      }

      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This field is the root itself, so no lookup is made and this step can never break the
      // block. A root of another type throws ClassCastException here.
      ConstraintLayout layoutGeneral = (ConstraintLayout) rootView;

      return new ItemAnadirJugadoresTipoVariosBinding((ConstraintLayout) rootView, bEliminar,
          destinatarios, image, layoutGeneral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
