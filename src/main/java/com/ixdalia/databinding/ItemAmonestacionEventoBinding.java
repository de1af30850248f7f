/*
 * Holds typed references to the six child views of the item_amonestacion_evento layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by ID and stops at the first one it cannot find; otherwise it returns a
 * binding whose public final fields point at those views. Callers update the views through the
 * fields and place getRoot() wherever the item is shown.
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

public final class ItemAmonestacionEventoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fechaBaja;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView nombre;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ImageView redCard;

  @NonNull
  public final ImageView yellowCard;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view is
   * present.
   */
  private ItemAmonestacionEventoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fechaBaja, @NonNull CircleImageView image, @NonNull TextView nombre,
      @NonNull TextView reason, @NonNull ImageView redCard, @NonNull ImageView yellowCard) {
    this.rootView = rootView;
    this.fechaBaja = fechaBaja;
    this.image = image;
    this.nombre = nombre;
    this.reason = reason;
    this.redCard = redCard;
    this.yellowCard = yellowCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmonestacionEventoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmonestacionEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root; the parent still supplies layout params. Attaching happens below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_amonestacion_evento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmonestacionEventoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block. If both reason and
    // redCard were missing, only reason would be reported.
    missingId: {
      id = R.id.fechaBaja;
      TextView fechaBaja = ViewBindings.findChildViewById(rootView, id);
      if (fechaBaja == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.redCard;
      ImageView redCard = ViewBindings.findChildViewById(rootView, id);
      if (redCard == null) {
        break missingId;
      }

      id = R.id.yellowCard;
      ImageView yellowCard = ViewBindings.findChildViewById(rootView, id);
      if (yellowCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemAmonestacionEventoBinding((ConstraintLayout) rootView, fechaBaja, image,
          nombre, reason, redCard, yellowCard);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
