/*
 * Binds a two-tab header with the same six IDs as the IncludeDosTabsTab1Binding layout but without
 * its two selection views. bind checks layoutTab1, layoutTab2, tTab1, tTab1Nuevas, tTab2 and
 * tTab2Nuevas in that order under the root LinearLayout and builds the object only when all six
 * are found; both inflate overloads go through bind.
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

public final class IncludeDosTabsTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final TextView tTab1;

  @NonNull
  public final TextView tTab1Nuevas;

  @NonNull
  public final TextView tTab2;

  @NonNull
  public final TextView tTab2Nuevas;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private IncludeDosTabsTab2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTab1, @NonNull LinearLayout layoutTab2, @NonNull TextView tTab1,
      @NonNull TextView tTab1Nuevas, @NonNull TextView tTab2, @NonNull TextView tTab2Nuevas) {
    this.rootView = rootView;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.tTab1 = tTab1;
    this.tTab1Nuevas = tTab1Nuevas;
    this.tTab2 = tTab2;
    this.tTab2Nuevas = tTab2Nuevas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDosTabsTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDosTabsTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the explicit addView below needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_dos_tabs_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDosTabsTab2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so after a break it names the first missing view; e.g. if
    // tTab1Nuevas is absent, the block exits there and tTab2 and tTab2Nuevas are never searched.
    missingId: {
      id = R.id.layoutTab1;
      LinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.tTab1;
      TextView tTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tTab1 == null) {
        break missingId;
      }

      id = R.id.tTab1Nuevas;
      TextView tTab1Nuevas = ViewBindings.findChildViewById(rootView, id);
      if (tTab1Nuevas == null) {
        break missingId;
      }

      id = R.id.tTab2;
      TextView tTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tTab2 == null) {
        break missingId;
      }

      id = R.id.tTab2Nuevas;
      TextView tTab2Nuevas = ViewBindings.findChildViewById(rootView, id);
      if (tTab2Nuevas == null) {
        break missingId;
      }

      // Any other views in the layout are not looked up; only these six IDs are required.
      return new IncludeDosTabsTab2Binding((LinearLayout) rootView, layoutTab1, layoutTab2, tTab1,
          tTab1Nuevas, tTab2, tTab2Nuevas);
    }
    // getResourceName yields package:type/name for the message; the exception aborts bind without
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
