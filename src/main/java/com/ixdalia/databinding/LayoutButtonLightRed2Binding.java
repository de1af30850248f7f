/*
 * Wraps a layout whose root is one MaterialButton, exposing it both as the root and as boton.
 * Inflation and binding follow one path: either inflate overload inflates the resource, optionally
 * adds it to a parent, then calls bind to cast and wrap the view.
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

public final class LayoutButtonLightRed2Binding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton boton;

  private LayoutButtonLightRed2Binding(@NonNull MaterialButton rootView,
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
  public static LayoutButtonLightRed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonLightRed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the button itself, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.layout_button_light_red_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonLightRed2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not a MaterialButton; the same
    // reference is stored twice.
    MaterialButton boton = (MaterialButton) rootView;

    return new LayoutButtonLightRed2Binding((MaterialButton) rootView, boton);
  }
}
