/*
 * Binds the customtoastpersonalizable layout, exposing its root LinearLayout and three required
 * descendants as final fields. A caller either inflates through one of the inflate overloads,
 * which end in bind, or calls bind on an existing root. bind looks up each child by id and builds
 * the object only once all are found. Its fields and lookups mirror the plain toast binding, and
 * only the inflated layout resource differs.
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

public final class CustomtoastpersonalizableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child; rootView and llToast are always the same view, because
   * only bind calls the constructor and it passes the root for both.
   */
  @NonNull
  public final LinearLayout llToast;

  @NonNull
  public final LinearLayout llToastContent;

  @NonNull
  public final TextView tvTextToast;

  @NonNull
  public final TextView tvTitleToast;

  private CustomtoastpersonalizableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llToast, @NonNull LinearLayout llToastContent,
      @NonNull TextView tvTextToast, @NonNull TextView tvTitleToast) {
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
  public static CustomtoastpersonalizableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomtoastpersonalizableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customtoastpersonalizable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomtoastpersonalizableBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a LinearLayout, before any child
    // lookup runs.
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

      // All three lookups succeeded here, so the constructor receives no null views.
      return new CustomtoastpersonalizableBinding((LinearLayout) rootView, llToast, llToastContent,
          tvTextToast, tvTitleToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
