/*
 * Binds the dialog_conditions_create_event layout, whose root is a ScrollView, to a
 * MaterialCheckBox, a MaterialCardView and a TextView. The inflate overloads inflate that layout
 * and pass its root to bind. bind resolves the three views by id and calls the private constructor
 * only when all of them exist. getRoot is typed as ScrollView, so callers get the scrolling
 * container directly without a cast.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.R;

public final class DialogConditionsCreateEventBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCheckBox cbAceptar;

  @NonNull
  public final MaterialCardView cvHelpReservation;

  @NonNull
  public final TextView tvHelpReservation;

  private DialogConditionsCreateEventBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCheckBox cbAceptar, @NonNull MaterialCardView cvHelpReservation,
      @NonNull TextView tvHelpReservation) {
    this.rootView = rootView;
    this.cbAceptar = cbAceptar;
    this.cvHelpReservation = cvHelpReservation;
    this.tvHelpReservation = tvHelpReservation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConditionsCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConditionsCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the ScrollView root, since attachToRoot is false even when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_conditions_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConditionsCreateEventBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // cbAceptar is checked first, so a layout lacking it is reported under that name even if the
      // card and the text are also absent.
      id = R.id.cbAceptar;
      MaterialCheckBox cbAceptar = ViewBindings.findChildViewById(rootView, id);
      if (cbAceptar == null) {
        break missingId;
      }

      id = R.id.cvHelpReservation;
      MaterialCardView cvHelpReservation = ViewBindings.findChildViewById(rootView, id);
      if (cvHelpReservation == null) {
        break missingId;
      }

      id = R.id.tvHelpReservation;
      TextView tvHelpReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpReservation == null) {
        break missingId;
      }

      return new DialogConditionsCreateEventBinding((ScrollView) rootView, cbAceptar,
          cvHelpReservation, tvHelpReservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
