/*
 * Binds a small item layout whose root is a RelativeLayout holding one TextView, exposing both
 * through final fields. Both inflate overloads hand the root to bind, which finds tituloHora by id
 * and either builds the binding or throws naming the missing id. The root appears both as getRoot
 * and as layoutGeneral.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItempreferenciahorariaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutGeneral;

  @NonNull
  public final TextView tituloHora;

  private ItempreferenciahorariaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutGeneral, @NonNull TextView tituloHora) {
    this.rootView = rootView;
    this.layoutGeneral = layoutGeneral;
    this.tituloHora = tituloHora;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItempreferenciahorariaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItempreferenciahorariaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the item root for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itempreferenciahoraria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItempreferenciahorariaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as layoutGeneral, so only one child lookup follows; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout layoutGeneral = (RelativeLayout) rootView;

      id = R.id.tituloHora;
      TextView tituloHora = ViewBindings.findChildViewById(rootView, id);
      if (tituloHora == null) {
        break missingId;
      }

      return new ItempreferenciahorariaBinding((RelativeLayout) rootView, layoutGeneral, tituloHora);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
