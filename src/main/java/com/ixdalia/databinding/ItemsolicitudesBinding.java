/*
 * Holds final references to one item layout's two MaterialButtons, a TextView and a
 * CircleImageView, plus the root LinearLayout, which is both getRoot and layoutGeneral. Both
 * inflate overloads end in bind, which finds each child by id, throws naming the first one absent
 * and otherwise runs the private constructor; the constructor itself does no checks.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemsolicitudesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptar;

  @NonNull
  public final MaterialButton bRechazar;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutGeneral;

  private ItemsolicitudesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bAceptar,
      @NonNull MaterialButton bRechazar, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutGeneral) {
    this.rootView = rootView;
    this.bAceptar = bAceptar;
    this.bRechazar = bRechazar;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutGeneral = layoutGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsolicitudesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached so the inflater returns the item root for bind; parent only
   * supplies layout params unless attachToParent is true, in which case a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemsolicitudesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemsolicitudes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsolicitudesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Both buttons are looked up first; if bRechazar is absent, id holds R.id.bRechazar at the
    // break and destinatarios and image are never searched.
    missingId: {
      id = R.id.bAceptar;
      MaterialButton bAceptar = ViewBindings.findChildViewById(rootView, id);
      if (bAceptar == null) {
        break missingId;
      }

      id = R.id.bRechazar;
      MaterialButton bRechazar = ViewBindings.findChildViewById(rootView, id);
      if (bRechazar == null) {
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

      // layoutGeneral needs no lookup because it is the root; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

      return new ItemsolicitudesBinding((LinearLayout) rootView, bAceptar, bRechazar, destinatarios,
          image, layoutGeneral);
    }
    // The int id left by the break is turned into its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
