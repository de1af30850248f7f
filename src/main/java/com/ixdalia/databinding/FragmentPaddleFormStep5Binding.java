/*
 * Binds the fragment_paddle_form_step_5 layout, whose root is a ConstraintLayout, to final fields
 * for the back and next buttons, the toolbar and two text views. inflate builds the view tree and
 * passes it to bind; bind finds each child by id and constructs the binding only when all five are
 * present, otherwise it throws naming the first missing id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class FragmentPaddleFormStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bNext;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvMyInitialLevel;

  /**
   * Only bind calls this, after confirming each view argument is non-null.
   */
  private FragmentPaddleFormStep5Binding(@NonNull ConstraintLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bNext, @NonNull LinearLayout toolbar,
      @NonNull TextView tvKnowMore, @NonNull TextView tvMyInitialLevel) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bNext = bNext;
    this.toolbar = toolbar;
    this.tvKnowMore = tvKnowMore;
    this.tvMyInitialLevel = tvMyInitialLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaddleFormStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaddleFormStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is done separately so that bind always
    // receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_paddle_form_step_5, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaddleFormStep5Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order bAtras, bNext, toolbar, tvKnowMore, tvMyInitialLevel; the first null
    // breaks out with id still set to that view's id.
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

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKnowMore;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tvMyInitialLevel;
      TextView tvMyInitialLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInitialLevel == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the root cast throws ClassCastException if the
      // layout root is some other type.
      return new FragmentPaddleFormStep5Binding((ConstraintLayout) rootView, bAtras, bNext, toolbar,
          tvKnowMore, tvMyInitialLevel);
    }
    // Builds an error text such as "Missing required view with ID: com.ixdalia:id/tvKnowMore" from
    // the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
