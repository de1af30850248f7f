/*
 * Gives typed access to a layout whose root is a MaterialButton; boton and getRoot() refer to the
 * same instance. inflate creates the view and calls bind, and bind is also usable on a view
 * inflated elsewhere.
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

public final class LayoutButtonOrange5Binding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton boton;

  private LayoutButtonOrange5Binding(@NonNull MaterialButton rootView,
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
  public static LayoutButtonOrange5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonOrange5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_orange_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated button itself, not parent, because inflation above used
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static LayoutButtonOrange5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another type fails here with ClassCastException, since bind checks only for null
    // before casting.
    MaterialButton boton = (MaterialButton) rootView;

    return new LayoutButtonOrange5Binding((MaterialButton) rootView, boton);
  }
}
