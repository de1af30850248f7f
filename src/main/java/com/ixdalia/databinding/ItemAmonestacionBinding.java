/*
 * Gives rows built from R.layout.item_amonestacion typed access to their four views under a
 * LinearLayout root. The inflate overloads inflate the row and pass it to bind, which looks up
 * comentarioSancion, fecha, nameOrganizador and tipoTarjeta in that order. It builds the binding
 * only if all four are found, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemAmonestacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comentarioSancion;

  @NonNull
  public final TextView fecha;

  @NonNull
  public final TextView nameOrganizador;

  /**
   * The only ImageView here; the other three children are TextViews.
   */
  @NonNull
  public final ImageView tipoTarjeta;

  private ItemAmonestacionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comentarioSancion, @NonNull TextView fecha,
      @NonNull TextView nameOrganizador, @NonNull ImageView tipoTarjeta) {
    this.rootView = rootView;
    this.comentarioSancion = comentarioSancion;
    this.fecha = fecha;
    this.nameOrganizador = nameOrganizador;
    this.tipoTarjeta = tipoTarjeta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmonestacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmonestacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, parent only supplies the LayoutParams; whether the row is added to it
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.item_amonestacion, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmonestacionBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the error path, with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.comentarioSancion;
      TextView comentarioSancion = ViewBindings.findChildViewById(rootView, id);
      if (comentarioSancion == null) {
        break missingId;
      }

      id = R.id.fecha;
      TextView fecha = ViewBindings.findChildViewById(rootView, id);
      if (fecha == null) {
        break missingId;
      }

      id = R.id.nameOrganizador;
      TextView nameOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (nameOrganizador == null) {
        break missingId;
      }

      id = R.id.tipoTarjeta;
      ImageView tipoTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (tipoTarjeta == null) {
        break missingId;
      }

      // Casting the root requires item_amonestacion to have a LinearLayout at its top; any other
      // root type throws ClassCastException.
      return new ItemAmonestacionBinding((LinearLayout) rootView, comentarioSancion, fecha,
          nameOrganizador, tipoTarjeta);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
