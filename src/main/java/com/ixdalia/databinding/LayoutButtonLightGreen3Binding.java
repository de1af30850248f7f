/*
 * Wraps a layout whose root view is itself a single MaterialButton, so getRoot() and the boton
 * field return the same object. Both inflate overloads build the view and pass it to bind, which
 * casts it and constructs the binding; no child lookup is done.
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

public final class LayoutButtonLightGreen3Binding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton boton;

  private LayoutButtonLightGreen3Binding(@NonNull MaterialButton rootView,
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
  public static LayoutButtonLightGreen3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonLightGreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new button rather than parent, while parent still
    // supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_button_light_green_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonLightGreen3Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton boton = (MaterialButton) rootView;

    return new LayoutButtonLightGreen3Binding((MaterialButton) rootView, boton);
  }
}
