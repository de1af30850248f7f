/*
 * Binds the root ConstraintLayout of R.layout.fragment_paddle_form_step_2 to three children: a
 * BotonAtras, a next button and a toolbar. inflate builds the tree and calls bind, which resolves
 * the children in that order. It constructs the binding only when all three exist and otherwise
 * throws NullPointerException with the missing view's name.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class FragmentPaddleFormStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bNext;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, so instances come only from bind, with every reference already checked.
   */
  private FragmentPaddleFormStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bNext, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bNext = bNext;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaddleFormStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaddleFormStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies parent's layout params while keeping the
    // layout root as the result.
    View root = inflater.inflate(R.layout.fragment_paddle_form_step_2, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaddleFormStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both bAtras and toolbar are missing, this lookup fails first and the error names
      // bAtras.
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

      // The cast requires the inflated root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentPaddleFormStep2Binding((ConstraintLayout) rootView, bAtras, bNext, toolbar);
    }
    // getResourceName gives package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
