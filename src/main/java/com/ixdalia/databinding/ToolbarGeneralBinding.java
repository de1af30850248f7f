/*
 * Binds the toolbar_general layout: a LinearLayout root with five tabs, five images and two text
 * views named tNuevas4 and tNuevas5. inflate builds the tree from R.layout.toolbar_general and
 * passes its root to bind. bind checks all twelve ids in a fixed order and stores the views in
 * public final fields. Each binding refers to one inflated tree only, and a new inflate call gives
 * a fresh set of views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ToolbarGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView Imagetab1;

  @NonNull
  public final ImageView Imagetab2;

  @NonNull
  public final ImageView Imagetab3;

  @NonNull
  public final ImageView Imagetab4;

  /**
   * A CircleImageView from the de.hdodenhof library rather than a plain ImageView, so the layout
   * must declare that class under this id.
   */
  @NonNull
  public final CircleImageView Imagetab5;

  @NonNull
  public final TextView tNuevas4;

  @NonNull
  public final TextView tNuevas5;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final LinearLayout tab5;

  /**
   * Receives views already found by bind. Being private, instances come only from bind or inflate.
   */
  private ToolbarGeneralBinding(@NonNull LinearLayout rootView, @NonNull ImageView Imagetab1,
      @NonNull ImageView Imagetab2, @NonNull ImageView Imagetab3, @NonNull ImageView Imagetab4,
      @NonNull CircleImageView Imagetab5, @NonNull TextView tNuevas4, @NonNull TextView tNuevas5,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tab4, @NonNull LinearLayout tab5) {
    this.rootView = rootView;
    this.Imagetab1 = Imagetab1;
    this.Imagetab2 = Imagetab2;
    this.Imagetab3 = Imagetab3;
    this.Imagetab4 = Imagetab4;
    this.Imagetab5 = Imagetab5;
    this.tNuevas4 = tNuevas4;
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
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachment so bind receives the layout root. When attachToParent is true,
    // the root is added afterwards, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGeneralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: Imagetab1 to Imagetab5, tNuevas4, tNuevas5, then tab1 to tab5. If
    // both Imagetab3 and tab2 were absent, the break at Imagetab3 comes first, so only Imagetab3
    // is named.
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
      // Typed as CircleImageView, so a plain ImageView with this id throws ClassCastException
      // instead of reaching the null check.
      CircleImageView Imagetab5 = ViewBindings.findChildViewById(rootView, id);
      if (Imagetab5 == null) {
        break missingId;
      }

      id = R.id.tNuevas4;
      TextView tNuevas4 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas4 == null) {
        break missingId;
      }

      id = R.id.tNuevas5;
      TextView tNuevas5 = ViewBindings.findChildViewById(rootView, id);
      if (tNuevas5 == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      LinearLayout tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed.
      return new ToolbarGeneralBinding((LinearLayout) rootView, Imagetab1, Imagetab2, Imagetab3,
          Imagetab4, Imagetab5, tNuevas4, tNuevas5, tab1, tab2, tab3, tab4, tab5);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
