/*
 * Binds one item layout's four child views, an ImageView, two TextViews and a CircleImageView,
 * into final fields. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up each child by id and either builds the binding or throws naming the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemresultadosmvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copamvp;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView textPuntos;

  private ItemresultadosmvpBinding(@NonNull LinearLayout rootView, @NonNull ImageView copamvp,
      @NonNull TextView destinatarios, @NonNull CircleImageView image,
      @NonNull TextView textPuntos) {
    this.rootView = rootView;
    this.copamvp = copamvp;
    this.destinatarios = destinatarios;
    this.image = image;
    this.textPuntos = textPuntos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemresultadosmvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the item root; passing parent still lets the
   * root's layout params be resolved. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemresultadosmvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemresultadosmvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemresultadosmvpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order is copamvp, destinatarios, image, textPuntos; e.g. a layout lacking image
    // breaks with id set to R.id.image, so textPuntos is never searched and the message names
    // image.
    missingId: {
      id = R.id.copamvp;
      ImageView copamvp = ViewBindings.findChildViewById(rootView, id);
      if (copamvp == null) {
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

      id = R.id.textPuntos;
      TextView textPuntos = ViewBindings.findChildViewById(rootView, id);
      if (textPuntos == null) {
        break missingId;
      }

      // Every field here is a child lookup; the root is reachable only through getRoot, and a root
      // that is not a LinearLayout throws ClassCastException.
      return new ItemresultadosmvpBinding((LinearLayout) rootView, copamvp, destinatarios, image,
          textPuntos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
