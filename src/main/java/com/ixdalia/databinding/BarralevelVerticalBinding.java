/*
 * Holds typed references to the ten level views inside the vertical bar layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the inflate overloads or pass
 * an already-inflated view to bind. Both paths end in bind, which looks up each level view by id
 * in a fixed order and builds the holder. The first id that cannot be found stops the lookups and
 * is reported by resource name in a NullPointerException, so a holder is only created when every
 * reference is present.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixdalia.R;

public final class BarralevelVerticalBinding implements ViewBinding {
  /**
   * The inflated card itself, returned by getRoot so callers can add it to a hierarchy or set it
   * as content.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View level05;

  @NonNull
  public final View level1;

  @NonNull
  public final View level15;

  @NonNull
  public final View level2;

  @NonNull
  public final View level25;

  @NonNull
  public final View level3;

  @NonNull
  public final View level35;

  @NonNull
  public final View level4;

  @NonNull
  public final View level45;

  @NonNull
  public final View level5;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so none of the final
   * fields is null.
   */
  private BarralevelVerticalBinding(@NonNull MaterialCardView rootView, @NonNull View level05,
      @NonNull View level1, @NonNull View level15, @NonNull View level2, @NonNull View level25,
      @NonNull View level3, @NonNull View level35, @NonNull View level4, @NonNull View level45,
      @NonNull View level5) {
    this.rootView = rootView;
    this.level05 = level05;
    this.level1 = level1;
    this.level15 = level15;
    this.level2 = level2;
    this.level25 = level25;
    this.level3 = level3;
    this.level35 = level35;
    this.level4 = level4;
    this.level45 = level45;
    this.level5 = level5;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarralevelVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarralevelVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout parameters, and the view
    // is added separately below. With true, inflate would return the parent instead of the card,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.barralevel_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarralevelVerticalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Each lookup searches the root's descendants. id is reassigned before each lookup, so after
      // a break it names the first missing view, and views later in the order are never checked.
      id = R.id.level05;
      View level05 = ViewBindings.findChildViewById(rootView, id);
      if (level05 == null) {
        break missingId;
      }

      id = R.id.level1;
      View level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level15;
      View level15 = ViewBindings.findChildViewById(rootView, id);
      if (level15 == null) {
        break missingId;
      }

      id = R.id.level2;
      View level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level25;
      View level25 = ViewBindings.findChildViewById(rootView, id);
      if (level25 == null) {
        break missingId;
      }

      id = R.id.level3;
      View level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level35;
      View level35 = ViewBindings.findChildViewById(rootView, id);
      if (level35 == null) {
        break missingId;
      }

      id = R.id.level4;
      View level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level45;
      View level45 = ViewBindings.findChildViewById(rootView, id);
      if (level45 == null) {
        break missingId;
      }

      id = R.id.level5;
      View level5 = ViewBindings.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; a root of another type throws
      // ClassCastException here, after all ten lookups passed.
      return new BarralevelVerticalBinding((MaterialCardView) rootView, level05, level1, level15,
          level2, level25, level3, level35, level4, level45, level5);
    }
    // Turns the int id into a readable name such as "com.ixdalia:id/level05" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
