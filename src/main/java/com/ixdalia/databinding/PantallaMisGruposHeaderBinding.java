/*
 * Gives typed access to the pantalla_mis_grupos_header layout, whose root must be a LinearLayout.
 * inflate builds the tree and calls bind. bind requires one child, the Button bCrear, reuses the
 * root as settings2, and throws a NullPointerException naming R.id.bCrear when that child is
 * absent.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaMisGruposHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCrear;

  @NonNull
  public final LinearLayout settings2;

  private PantallaMisGruposHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button bCrear,
      @NonNull LinearLayout settings2) {
    this.rootView = rootView;
    this.bCrear = bCrear;
    this.settings2 = settings2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaMisGruposHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaMisGruposHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent used only for layout params; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pantalla_mis_grupos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaMisGruposHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bCrear;
      // A view with this id that is not a Button throws ClassCastException at this assignment
      // instead of the missing-view exception.
      Button bCrear = ViewBindings.findChildViewById(rootView, id);
      if (bCrear == null) {
        break missingId;
      }

      // settings2 is the root itself, identical to getRoot().
      LinearLayout settings2 = (LinearLayout) rootView;

      return new PantallaMisGruposHeaderBinding((LinearLayout) rootView, bCrear, settings2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
