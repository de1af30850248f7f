/*
 * Binds the four views of one inflated item layout into final fields so callers reach them without
 * repeated lookups. The inflate overloads inflate the layout and hand the root to bind, which
 * resolves each child by id and either builds the binding or throws naming the first absent view.
 * getRoot and layoutGeneral both give the root LinearLayout.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemnotificacionesgruposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutFlecha;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutGeneral;

  private ItemnotificacionesgruposBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutFlecha, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutGeneral) {
    this.rootView = rootView;
    this.LayoutFlecha = LayoutFlecha;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * container and the caller must add it somewhere.
   */
  @NonNull
  public static ItemnotificacionesgruposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the inflated root, not parent; attachment happens
   * afterwards via addView, which requires a non-null parent.
   */
  @NonNull
  public static ItemnotificacionesgruposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemnotificacionesgrupos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemnotificacionesgruposBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.LayoutFlecha;
      LinearLayout LayoutFlecha = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFlecha == null) {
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

      // layoutGeneral is the root cast, not a child lookup; a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      return new ItemnotificacionesgruposBinding((LinearLayout) rootView, LayoutFlecha,
          destinatarios, image, layoutGeneral);
    }
    // getResourceName turns the int id left by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
