/*
 * Wraps the views of the include_tres_tabs_tab1 layout in one object with typed, final fields, so
 * callers reach each child without their own lookups. Both inflate overloads build the view tree
 * and hand it to bind, which can also be called on a tree inflated elsewhere. bind finds the
 * twelve required children in a fixed order and passes them to the private constructor. A missing
 * child stops construction with an exception, so a returned binding never holds a null view and
 * always matches the tree it was built from.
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

public final class IncludeTresTabsTab1Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind requires it to be a LinearLayout, and getRoot returns it
   * unchanged.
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
   * Held as a plain View, so a view of any class with this id binds; cast it before using subtype
   * methods.
   */
  @NonNull
  public final View tab1Selected;

  @NonNull
  public final View tab2Selected;

  @NonNull
  public final View tab3Selected;

  private IncludeTresTabsTab1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTab1, @NonNull LinearLayout layoutTab2,
      @NonNull LinearLayout layoutTab3, @NonNull TextView tTab1, @NonNull TextView tTab1Nuevas,
      @NonNull TextView tTab2, @NonNull TextView tTab2Nuevas, @NonNull TextView tTab3,
      @NonNull TextView tTab3Nuevas, @NonNull View tab1Selected, @NonNull View tab2Selected,
      @NonNull View tab3Selected) {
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
    this.tab1Selected = tab1Selected;
    this.tab2Selected = tab2Selected;
    this.tab3Selected = tab3Selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTresTabsTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTresTabsTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is always false because with true it would return
    // the parent rather than the layout root that bind needs. Attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_tres_tabs_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTresTabsTab1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutTab1;
      // Lookups run in field order, so when several views are missing, only the first in this
      // sequence is reported; layoutTab1 is checked before all others.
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

      id = R.id.tab1Selected;
      View tab1Selected = ViewBindings.findChildViewById(rootView, id);
      if (tab1Selected == null) {
        break missingId;
      }

      id = R.id.tab2Selected;
      View tab2Selected = ViewBindings.findChildViewById(rootView, id);
      if (tab2Selected == null) {
        break missingId;
      }

      id = R.id.tab3Selected;
      View tab3Selected = ViewBindings.findChildViewById(rootView, id);
      if (tab3Selected == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout; any other root fails here with a
      // ClassCastException even when every child was found.
      return new IncludeTresTabsTab1Binding((LinearLayout) rootView, layoutTab1, layoutTab2,
          layoutTab3, tTab1, tTab1Nuevas, tTab2, tTab2Nuevas, tTab3, tTab3Nuevas, tab1Selected,
          tab2Selected, tab3Selected);
    }
    // Reached only through a break. For example, if only tTab2 is absent, id holds R.id.tTab2, and
    // the message ends with its full resource name in package:id/tTab2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
