/*
 * Wraps a one-view layout whose root is a MaterialButton, stored as both rootView and boton. The
 * inflate overloads inflate the resource, add it to parent only when asked, and hand the result to
 * bind, which null-checks, casts and constructs.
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

public final class LayoutButtonWhite7Binding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton boton;

  private LayoutButtonWhite7Binding(@NonNull MaterialButton rootView,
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
  public static LayoutButtonWhite7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonWhite7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the button; parent, if given, only provides layout
    // params here.
    View root = inflater.inflate(R.layout.layout_button_white_7, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so callers that want
      // attachment must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonWhite7Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton boton = (MaterialButton) rootView;

    return new LayoutButtonWhite7Binding((MaterialButton) rootView, boton);
  }
}
