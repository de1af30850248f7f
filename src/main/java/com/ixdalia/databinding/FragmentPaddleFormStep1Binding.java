/*
 * Binds the root ConstraintLayout of R.layout.fragment_paddle_form_step_1 to its eleven named
 * children: a BotonAtras, a next button, three step layouts, three radio buttons, a toolbar, a
 * title and a caption. inflate creates the tree and delegates to bind. bind looks each id up in a
 * fixed order and builds the binding only after all are found. The first absent id ends the lookup
 * with a NullPointerException naming it, and no partial binding is returned.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class FragmentPaddleFormStep1Binding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; bind's cast requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the custom BotonAtras type, so the view with id bAtras must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bNext;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final RadioButton rbStep1;

  @NonNull
  public final RadioButton rbStep2;

  @NonNull
  public final RadioButton rbStep3;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvStep1Caption;

  /**
   * Stores references only; all non-null checks happen in bind before this runs.
   */
  private FragmentPaddleFormStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bNext, @NonNull LinearLayout layoutStep1,
      @NonNull LinearLayout layoutStep2, @NonNull LinearLayout layoutStep3,
      @NonNull RadioButton rbStep1, @NonNull RadioButton rbStep2, @NonNull RadioButton rbStep3,
      @NonNull LinearLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvStep1Caption) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bNext = bNext;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.rbStep1 = rbStep1;
    this.rbStep2 = rbStep2;
    this.rbStep3 = rbStep3;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvStep1Caption = tvStep1Caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaddleFormStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is required, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static FragmentPaddleFormStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's root, the view bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_paddle_form_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order they are declared, bAtras first and tvStep1Caption last.
   */
  @NonNull
  public static FragmentPaddleFormStep1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that came back null.
    int id;
    // Breaking out of this labelled block is the only route to the error path below.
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

      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layoutStep2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layoutStep3;
      LinearLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.rbStep1;
      RadioButton rbStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rbStep1 == null) {
        break missingId;
      }

      id = R.id.rbStep2;
      RadioButton rbStep2 = ViewBindings.findChildViewById(rootView, id);
      if (rbStep2 == null) {
        break missingId;
      }

      id = R.id.rbStep3;
      RadioButton rbStep3 = ViewBindings.findChildViewById(rootView, id);
      if (rbStep3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvStep1Caption;
      TextView tvStep1Caption = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Caption == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; a root of another type fails the
      // cast with ClassCastException.
      return new FragmentPaddleFormStep1Binding((ConstraintLayout) rootView, bAtras, bNext,
          layoutStep1, layoutStep2, layoutStep3, rbStep1, rbStep2, rbStep3, toolbar, toolbarTitle,
          tvStep1Caption);
    }
    // Converts the numeric id to a readable name for the exception text, such as one ending in
    // id/layoutStep2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
