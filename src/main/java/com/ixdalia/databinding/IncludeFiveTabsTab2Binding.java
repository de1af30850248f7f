/*
 * Wraps the include_five_tabs_tab2 layout and exposes the same ten view fields under the same ids
 * as the tab1 binding in this package; only the inflated resource differs. inflate turns the
 * resource into a view tree and hands the root to bind, and bind can also be called alone on a
 * tree that already exists. bind checks the ids one after another and either returns a fully
 * populated instance or throws, naming the first absent view.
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

public final class IncludeFiveTabsTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout layoutTab3;

  @NonNull
  public final LinearLayout layoutTab4;

  @NonNull
  public final LinearLayout layoutTab5;

  /**
   * The five TextViews are looked up after the five containers, so if a tree is missing both a
   * container and a TextView, the error names the container's id.
   */
  @NonNull
  public final TextView tTab1;

  @NonNull
  public final TextView tTab2;

  @NonNull
  public final TextView tTab3;

  @NonNull
  public final TextView tTab4;

  @NonNull
  public final TextView tTab5;

  private IncludeFiveTabsTab2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTab1, @NonNull LinearLayout layoutTab2,
      @NonNull LinearLayout layoutTab3, @NonNull LinearLayout layoutTab4,
      @NonNull LinearLayout layoutTab5, @NonNull TextView tTab1, @NonNull TextView tTab2,
      @NonNull TextView tTab3, @NonNull TextView tTab4, @NonNull TextView tTab5) {
    this.rootView = rootView;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.layoutTab4 = layoutTab4;
    this.layoutTab5 = layoutTab5;
    this.tTab1 = tTab1;
    this.tTab2 = tTab2;
    this.tTab3 = tTab3;
    this.tTab4 = tTab4;
    this.tTab5 = tTab5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that bind received, returned as is to meet the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static IncludeFiveTabsTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and no parent supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFiveTabsTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root rather than parent; any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.include_five_tabs_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFiveTabsTab2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutTab1;
      // findChildViewById returns null when no view under rootView carries the id, which is what
      // triggers the break.
      LinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.layoutTab3;
      LinearLayout layoutTab3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab3 == null) {
        break missingId;
      }

      id = R.id.layoutTab4;
      LinearLayout layoutTab4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab4 == null) {
        break missingId;
      }

      id = R.id.layoutTab5;
      LinearLayout layoutTab5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab5 == null) {
        break missingId;
      }

      id = R.id.tTab1;
      TextView tTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tTab1 == null) {
        break missingId;
      }

      id = R.id.tTab2;
      TextView tTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tTab2 == null) {
        break missingId;
      }

      id = R.id.tTab3;
      TextView tTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tTab3 == null) {
        break missingId;
      }

      id = R.id.tTab4;
      TextView tTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tTab4 == null) {
        break missingId;
      }

      id = R.id.tTab5;
      TextView tTab5 = ViewBindings.findChildViewById(rootView, id);
      if (tTab5 == null) {
        break missingId;
      }

      // All ten views were found. rootView is cast to LinearLayout, so a tree whose root is
      // another view type fails here rather than in the lookups.
      return new IncludeFiveTabsTab2Binding((LinearLayout) rootView, layoutTab1, layoutTab2,
          layoutTab3, layoutTab4, layoutTab5, tTab1, tTab2, tTab3, tTab4, tTab5);
    }
    // Turns the numeric id into its resource name, such as "com.ixdalia:id/tTab3", so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, so it identifies exactly one
    // missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
