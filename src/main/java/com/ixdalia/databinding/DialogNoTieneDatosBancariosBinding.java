/*
 * Binds the dialog_no_tiene_datos_bancarios layout, holding its LinearLayout root and the one
 * required MaterialButton, confMonedero. The inflate overloads inflate the layout and call bind,
 * which looks up the button by id and throws if it is absent.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class DialogNoTieneDatosBancariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confMonedero;

  private DialogNoTieneDatosBancariosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confMonedero) {
    this.rootView = rootView;
    this.confMonedero = confMonedero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoTieneDatosBancariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoTieneDatosBancariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching, if asked for, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_tiene_datos_bancarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoTieneDatosBancariosBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: the id is used directly in both the
    // lookup and the error message.
    MaterialButton confMonedero = ViewBindings.findChildViewById(rootView, R.id.confMonedero);
    if (confMonedero == null) {
      String missingId = rootView.getResources().getResourceName(R.id.confMonedero);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the lookup, so a missing button is reported before a wrong root
    // type.
    return new DialogNoTieneDatosBancariosBinding((LinearLayout) rootView, confMonedero);
  }
}
