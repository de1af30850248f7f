/*
 * Binds the customtoastrojo layout, keeping its root LinearLayout, a content LinearLayout and one
 * TextView. The inflate overloads inflate the layout and delegate to bind, which finds the two
 * children by id and fails on the first one missing. Unlike the other toast bindings here, it
 * exposes no title view, so only the content text is reachable.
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

import com.ixdalia.R;

public final class CustomtoastrojoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias for the root view, set by bind from the same cast.
   */
  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final LinearLayout llToastContent;

  @NonNull
  public final TextView tvTextToast;

  private CustomtoastrojoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull LinearLayout llToastContent, @NonNull TextView tvTextToast) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.llToastContent = llToastContent;
    this.tvTextToast = tvTextToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomtoastrojoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomtoastrojoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customtoastrojo, parent, false);
    // Adding after inflation means the view is attached only when asked; with attachToParent true,
    // a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomtoastrojoBinding bind(@NonNull View rootView) {
    LinearLayout llToast = (LinearLayout) rootView;

    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both children are absent, only llToastContent is
      // named.
      id = R.id.llToastContent;
      LinearLayout llToastContent = ViewBindings.findChildViewById(rootView, id);
      if (llToastContent == null) {
        break missingId;
      }

      id = R.id.tvTextToast;
      TextView tvTextToast = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToast == null) {
        break missingId;
      }

      return new CustomtoastrojoBinding((LinearLayout) rootView, llToast, llToastContent,
          tvTextToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
