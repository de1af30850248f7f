/*
 * Binds the fragment_paddle_form_step_4 layout to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up each required child by resource id and passes them all to the
 * private constructor. The resulting object holds only final references, so callers reach the back
 * and next buttons, the question spinners and switch, layoutQuestion10 and the toolbar through its
 * public fields and getRoot. A binding exists only if every lookup succeeded; otherwise bind
 * throws and nothing is returned.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class FragmentPaddleFormStep4Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out through getRoot; bind fills it by
   * casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bNext;

  @NonNull
  public final LinearLayout layoutQuestion10;

  @NonNull
  public final AppCompatSpinner sQuestion10;

  @NonNull
  public final AppCompatSpinner sQuestion11;

  @NonNull
  public final AppCompatSpinner sQuestion12;

  @NonNull
  public final AppCompatSpinner sQuestion8;

  @NonNull
  public final MaterialSwitch swQuestion9;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every one of these
   * arguments for null before calling it.
   */
  private FragmentPaddleFormStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bNext,
      @NonNull LinearLayout layoutQuestion10, @NonNull AppCompatSpinner sQuestion10,
      @NonNull AppCompatSpinner sQuestion11, @NonNull AppCompatSpinner sQuestion12,
      @NonNull AppCompatSpinner sQuestion8, @NonNull MaterialSwitch swQuestion9,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bNext = bNext;
    this.layoutQuestion10 = layoutQuestion10;
    this.sQuestion10 = sQuestion10;
    this.sQuestion11 = sQuestion11;
    this.sQuestion12 = sQuestion12;
    this.sQuestion8 = sQuestion8;
    this.swQuestion9 = swQuestion9;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container LayoutParams are generated for the root view; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentPaddleFormStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaddleFormStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; with true it would return parent instead. The parent is passed only so matching
    // LayoutParams are built, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_paddle_form_step_4, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaddleFormStep4Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found, which the message below reports.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw; the
    // checks run in the order written, so if several views are missing only the first one is
    // named.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bNext;
      MaterialButton bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.layoutQuestion10;
      LinearLayout layoutQuestion10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion10 == null) {
        break missingId;
      }

      id = R.id.sQuestion10;
      AppCompatSpinner sQuestion10 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion10 == null) {
        break missingId;
      }

      id = R.id.sQuestion11;
      AppCompatSpinner sQuestion11 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion11 == null) {
        break missingId;
      }

      id = R.id.sQuestion12;
      AppCompatSpinner sQuestion12 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion12 == null) {
        break missingId;
      }

      id = R.id.sQuestion8;
      AppCompatSpinner sQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion8 == null) {
        break missingId;
      }

      id = R.id.swQuestion9;
      MaterialSwitch swQuestion9 = ViewBindings.findChildViewById(rootView, id);
      if (swQuestion9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every child was found; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentPaddleFormStep4Binding((ConstraintLayout) rootView, bAtras, bNext,
          layoutQuestion10, sQuestion10, sQuestion11, sQuestion12, sQuestion8, swQuestion9,
          toolbar);
    }
    // Turns the numeric id into its package:type/entry name, so a missing next button gives a
    // message ending in com.ixdalia:id/bNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
