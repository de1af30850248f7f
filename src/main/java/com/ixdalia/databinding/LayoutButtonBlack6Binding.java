/*
 * Binds a layout whose root is itself a single MaterialButton, exposing it both as boton and
 * through getRoot, the same object. inflate hands the inflated view to bind, which has no children
 * to find and only checks for null and casts.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class LayoutButtonBlack6Binding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton boton;

  private LayoutButtonBlack6Binding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton boton) {
    this.rootView = rootView;
    this.boton = boton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonBlack6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonBlack6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_black_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonBlack6Binding bind(@NonNull View rootView) {
    // Checks null explicitly despite @NonNull, since Java callers can still pass null; the
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton throws ClassCastException.
    MaterialButton boton = (MaterialButton) rootView;

    return new LayoutButtonBlack6Binding((MaterialButton) rootView, boton);
  }
}
