/*
 * Gives typed access to a five-tab bar: a RelativeLayout and an ImageView for each tab, plus the
 * two TextViews tNuevas2 and tNuevas5. inflate creates the tree and passes its root to bind, which
 * runs twelve lookups in a fixed order. bind throws a NullPointerException naming the first id it
 * cannot find. The returned object keeps only the view references; it sets no listeners and holds
 * no other state.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binding for navigation_grupo, the five-tab bar of the group screens (info, events, members, forum, options). Each tab holds its icon Imagetab1 to Imagetab5; tabs 2 and 5 hold a counter badge.
 */
public final class NavigationGrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icons and their tab containers are separate fields. bind does not check that each
   * ImageView lies inside the matching RelativeLayout, only that both ids exist under the root.
   */
  @NonNull
  public final ImageView Imagetab1;

  @NonNull
  public final ImageView Imagetab2;

  @NonNull
  public final ImageView Imagetab3;

  @NonNull
  public final ImageView Imagetab4;

  @NonNull
  public final ImageView Imagetab5;

  /**
   * Both counters are required: a layout lacking either one makes bind throw even if every tab is
   * present.
   */
  @NonNull
  public final TextView tNuevas2;

  @NonNull
  public final TextView tNuevas5;

  @NonNull
  public final RelativeLayout tab1;

  @NonNull
  public final RelativeLayout tab2;

  @NonNull
  public final RelativeLayout tab3;

  @NonNull
  public final RelativeLayout tab4;

  @NonNull
  public final RelativeLayout tab5;

  private NavigationGrupoBinding(@NonNull LinearLayout rootView, @NonNull ImageView Imagetab1, @NonNull ImageView Imagetab2, @NonNull ImageView Imagetab3, @NonNull ImageView Imagetab4, @NonNull ImageView Imagetab5, @NonNull TextView tNuevas2, @NonNull TextView tNuevas5, @NonNull RelativeLayout tab1, @NonNull RelativeLayout tab2, @NonNull RelativeLayout tab3, @NonNull RelativeLayout tab4, @NonNull RelativeLayout tab5) {
    this.rootView = rootView;
    this.Imagetab1 = Imagetab1;
    this.Imagetab2 = Imagetab2;
    this.Imagetab3 = Imagetab3;
    this.Imagetab4 = Imagetab4;
    this.Imagetab5 = Imagetab5;
    this.tNuevas2 = tNuevas2;
    this.tNuevas5 = tNuevas5;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.navigation_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationGrupoBinding bind(@NonNull View rootView) {
    // Lookup order is icons, then counters, then tabs. Because bind stops at the first miss, a
    // layout lacking both Imagetab3 and tab1 reports only R.id.Imagetab3.
    int id;
    missingId: {
      id = R.id.Imagetab1;
      ImageView Imagetab1 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab1 == null) {
        break missingId;
      }

      id = R.id.Imagetab2;
      ImageView Imagetab2 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab2 == null) {
        break missingId;
      }

      id = R.id.Imagetab3;
      ImageView Imagetab3 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab3 == null) {
        break missingId;
      }

      id = R.id.Imagetab4;
      ImageView Imagetab4 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab4 == null) {
        break missingId;
      }

      id = R.id.Imagetab5;
      ImageView Imagetab5 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab5 == null) {
        break missingId;
      }

      id = R.id.tNuevas2;
      TextView tNuevas2 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas2 == null) {
        break missingId;
      }

      id = R.id.tNuevas5;
      TextView tNuevas5 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas5 == null) {
        break missingId;
      }

      id = R.id.tab1;
      RelativeLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      RelativeLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      RelativeLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      RelativeLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      RelativeLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException after all twelve lookups have passed.
      return new NavigationGrupoBinding((LinearLayout) rootView, Imagetab1, Imagetab2, Imagetab3, Imagetab4, Imagetab5, tNuevas2, tNuevas5, tab1, tab2, tab3, tab4, tab5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name of the failing id, and that name is what
    // the message shows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
