/*
 * Binds the root ConstraintLayout of R.layout.fragment_paddle_form_step_3 to twelve children: a
 * BotonAtras, a next button, a toolbar, two linear layouts, five spinners and two switches. Either
 * inflate overload produces the view tree and passes its root to bind. bind resolves the ids one
 * by one in declaration order and calls the private constructor only when all are present, so
 * every public field of a returned binding refers to an existing view. The first missing id aborts
 * with a NullPointerException carrying its resource name.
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

public final class FragmentPaddleFormStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bNext;

  @NonNull
  public final LinearLayout layoutQuestion4;

  @NonNull
  public final LinearLayout layoutQuestion7;

  /**
   * Spinner fields are numbered 1, 2, 4, 5 and 7 and switch fields 3 and 6; each number from 1 to
   * 7 appears once across the two kinds.
   */
  @NonNull
  public final AppCompatSpinner sQuestion1;

  @NonNull
  public final AppCompatSpinner sQuestion2;

  @NonNull
  public final AppCompatSpinner sQuestion4;

  @NonNull
  public final AppCompatSpinner sQuestion5;

  @NonNull
  public final AppCompatSpinner sQuestion7;

  @NonNull
  public final MaterialSwitch swQuestion3;

  @NonNull
  public final MaterialSwitch swQuestion6;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Only assigns the twelve references; bind has already rejected any null.
   */
  private FragmentPaddleFormStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bNext,
      @NonNull LinearLayout layoutQuestion4, @NonNull LinearLayout layoutQuestion7,
      @NonNull AppCompatSpinner sQuestion1, @NonNull AppCompatSpinner sQuestion2,
      @NonNull AppCompatSpinner sQuestion4, @NonNull AppCompatSpinner sQuestion5,
      @NonNull AppCompatSpinner sQuestion7, @NonNull MaterialSwitch swQuestion3,
      @NonNull MaterialSwitch swQuestion6, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bNext = bNext;
    this.layoutQuestion4 = layoutQuestion4;
    this.layoutQuestion7 = layoutQuestion7;
    this.sQuestion1 = sQuestion1;
    this.sQuestion2 = sQuestion2;
    this.sQuestion4 = sQuestion4;
    this.sQuestion5 = sQuestion5;
    this.sQuestion7 = sQuestion7;
    this.swQuestion3 = swQuestion3;
    this.swQuestion6 = swQuestion6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaddleFormStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only when attachToParent is true, and then it must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentPaddleFormStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_paddle_form_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed sequence: bAtras, bNext, the two layouts, the spinners, the
   * switches, then toolbar.
   */
  @NonNull
  public static FragmentPaddleFormStep3Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so it keeps the id that returned null when the block is left.
    int id;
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

      id = R.id.layoutQuestion4;
      LinearLayout layoutQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion4 == null) {
        break missingId;
      }

      id = R.id.layoutQuestion7;
      LinearLayout layoutQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion7 == null) {
        break missingId;
      }

      // Spinners are checked in ascending number order, so with sQuestion2 and sQuestion5 both
      // missing the error names sQuestion2.
      id = R.id.sQuestion1;
      AppCompatSpinner sQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion1 == null) {
        break missingId;
      }

      id = R.id.sQuestion2;
      AppCompatSpinner sQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion2 == null) {
        break missingId;
      }

      id = R.id.sQuestion4;
      AppCompatSpinner sQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion4 == null) {
        break missingId;
      }

      id = R.id.sQuestion5;
      AppCompatSpinner sQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion5 == null) {
        break missingId;
      }

      id = R.id.sQuestion7;
      AppCompatSpinner sQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (sQuestion7 == null) {
        break missingId;
      }

      id = R.id.swQuestion3;
      MaterialSwitch swQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (swQuestion3 == null) {
        break missingId;
      }

      id = R.id.swQuestion6;
      MaterialSwitch swQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (swQuestion6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups broke out; a root of another type fails the
      // cast with ClassCastException.
      return new FragmentPaddleFormStep3Binding((ConstraintLayout) rootView, bAtras, bNext,
          layoutQuestion4, layoutQuestion7, sQuestion1, sQuestion2, sQuestion4, sQuestion5,
          sQuestion7, swQuestion3, swQuestion6, toolbar);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind never yield a binding with unset
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
