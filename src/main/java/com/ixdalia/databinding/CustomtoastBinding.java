/*
 * Holds typed references to the views of the customtoast layout, whose root LinearLayout also
 * serves as llToast. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves the three children by id and calls the private constructor; bind also works on a root
 * inflated elsewhere. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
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

public final class CustomtoastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root and passes it for both, so no lookup is made for
   * it.
   */
  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final LinearLayout llToastContent;

  @NonNull
  public final TextView tvTextToast;

  @NonNull
  public final TextView tvTitleToast;

  private CustomtoastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llToast,
      @NonNull LinearLayout llToastContent, @NonNull TextView tvTextToast,
      @NonNull TextView tvTitleToast) {
    this.rootView = rootView;
    this.llToast = llToast;
    this.llToastContent = llToastContent;
    this.tvTextToast = tvTextToast;
    this.tvTitleToast = tvTitleToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params from it; attaching happens
    // below instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.customtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomtoastBinding bind(@NonNull View rootView) {
    LinearLayout llToast = (LinearLayout) rootView;

    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.tvTitleToast;
      TextView tvTitleToast = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToast == null) {
        break missingId;
      }

      return new CustomtoastBinding((LinearLayout) rootView, llToast, llToastContent, tvTextToast,
          tvTitleToast);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
