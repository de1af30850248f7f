/*
 * Binds a layout made of a single MaterialButton root, so the root and boton are one view. The
 * one-argument inflate delegates with no parent, and the three-argument inflate inflates,
 * optionally attaches, and finishes through bind.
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

public final class LayoutButtonLightYellow1Binding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton boton;

  private LayoutButtonLightYellow1Binding(@NonNull MaterialButton rootView,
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
  public static LayoutButtonLightYellow1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the button is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonLightYellow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the inflated button itself, which bind then casts;
    // attachment happens separately when requested.
    View root = inflater.inflate(R.layout.layout_button_light_yellow_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonLightYellow1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton boton = (MaterialButton) rootView;

    return new LayoutButtonLightYellow1Binding((MaterialButton) rootView, boton);
  }
}
