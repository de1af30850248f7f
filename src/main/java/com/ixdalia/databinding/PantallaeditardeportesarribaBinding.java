/*
 * Holds typed references to the views of the pantallaeditardeportesarriba layout, whose root is a
 * LinearLayout. inflate creates the layout and calls bind. bind finds inputSearch by id, takes the
 * root as settings, and throws with the id's name if inputSearch is absent.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaeditardeportesarribaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputSearch;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout settings;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private PantallaeditardeportesarribaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputSearch, @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeditardeportesarribaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached to get the layout's root back, then adds it by hand. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static PantallaeditardeportesarribaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallaeditardeportesarriba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeditardeportesarribaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // There is only one lookup here, so a failure always reports inputSearch.
    missingId: {
      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      LinearLayout settings = (LinearLayout) rootView;

      return new PantallaeditardeportesarribaBinding((LinearLayout) rootView, inputSearch, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
