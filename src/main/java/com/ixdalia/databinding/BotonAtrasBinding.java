/*
 * Binds a small back button layout: a RelativeLayout root, also exposed as layoutBotonAtras,
 * holding one ImageView with id atrasicon. Only that image is looked up, so atrasicon is the only
 * id bind can report as missing in its NullPointerException.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class BotonAtrasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView atrasicon;

  /**
   * Same object as rootView, typed as the RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutBotonAtras;

  private BotonAtrasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView atrasicon,
      @NonNull RelativeLayout layoutBotonAtras) {
    this.rootView = rootView;
    this.atrasicon = atrasicon;
    this.layoutBotonAtras = layoutBotonAtras;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotonAtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotonAtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachToParent true needs a non-null parent, since
    // the view is then added to it directly.
    View root = inflater.inflate(R.layout.boton_atras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotonAtrasBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.atrasicon;
      ImageView atrasicon = ViewBindings.findChildViewById(rootView, id);
      if (atrasicon == null) {
        break missingId;
      }

      // Read after the icon lookup, so the cast to RelativeLayout only runs once atrasicon was
      // found.
      RelativeLayout layoutBotonAtras = (RelativeLayout) rootView;

      return new BotonAtrasBinding((RelativeLayout) rootView, atrasicon, layoutBotonAtras);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
