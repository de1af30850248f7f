/*
 * Wraps the views of the include_tres_tabs_tab3 layout in typed, final fields: three tab
 * containers and six text views. Either inflate overload builds the tree and calls bind, which
 * resolves all nine children by id in a fixed order. bind constructs the binding only when none is
 * missing and throws otherwise. The fields match those of the tab2 binding exactly; only the
 * inflated layout differs, and neither has tabNSelected views.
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

public final class IncludeTresTabsTab3Binding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout layoutTab3;

  @NonNull
  public final TextView tTab1;

  @NonNull
  public final TextView tTab1Nuevas;

  @NonNull
  public final TextView tTab2;

  @NonNull
  public final TextView tTab2Nuevas;

  @NonNull
  public final TextView tTab3;

  @NonNull
  public final TextView tTab3Nuevas;

  /**
   * Reachable only from bind, which passes each view only after its null check.
   */
  private IncludeTresTabsTab3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTab1, @NonNull LinearLayout layoutTab2,
      @NonNull LinearLayout layoutTab3, @NonNull TextView tTab1, @NonNull TextView tTab1Nuevas,
      @NonNull TextView tTab2, @NonNull TextView tTab2Nuevas, @NonNull TextView tTab3,
      @NonNull TextView tTab3Nuevas) {
    this.rootView = rootView;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.tTab1 = tTab1;
    this.tTab1Nuevas = tTab1Nuevas;
    this.tTab2 = tTab2;
    this.tTab2Nuevas = tTab2Nuevas;
    this.tTab3 = tTab3;
    this.tTab3Nuevas = tTab3Nuevas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTresTabsTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, leaving the caller to add the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTresTabsTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so that it returns this layout's root rather than the
    // parent. The manual addView after it makes attachToParent true require a non-null parent.
    View root = inflater.inflate(R.layout.include_tres_tabs_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTresTabsTab3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutTab1;
      // The order of these lookups fixes which id is reported: if several children are missing,
      // the earliest in this sequence wins.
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

      id = R.id.tTab3;
      TextView tTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tTab3 == null) {
        break missingId;
      }

      id = R.id.tTab3Nuevas;
      TextView tTab3Nuevas = ViewBindings.findChildViewById(rootView, id);
      if (tTab3Nuevas == null) {
        break missingId;
      }

      // Even with all children present, a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new IncludeTresTabsTab3Binding((LinearLayout) rootView, layoutTab1, layoutTab2,
          layoutTab3, tTab1, tTab1Nuevas, tTab2, tTab2Nuevas, tTab3, tTab3Nuevas);
    }
    // Runs only after a break. For example, a layout missing layoutTab2 while layoutTab1 exists
    // reports R.id.layoutTab2 by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
