/*
 * Wraps the pantallaeligecampo layout: a LinearLayout root holding a Material button, a BotonAtras
 * view, a Material text input and a RecyclerView, each reached through a final field. The inflate
 * methods inflate the layout and delegate to bind. bind finds the four children by ID and throws
 * on the first one missing, so a constructed instance never has a null field.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaeligecampoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAnadirCampo;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final TextInputEditText editTextFilter;

  @NonNull
  public final RecyclerView list;

  private PantallaeligecampoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAnadirCampo, @NonNull BotonAtras bAtras,
      @NonNull TextInputEditText editTextFilter, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAnadirCampo = bAnadirCampo;
    this.bAtras = bAtras;
    this.editTextFilter = editTextFilter;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeligecampoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout parameters are made for the root, so its layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeligecampoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root rather than parent; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.pantallaeligecampo, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeligecampoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break carries the failing ID down to the
    // throw.
    missingId: {
      id = R.id.bAnadirCampo;
      MaterialButton bAnadirCampo = ViewBindings.findChildViewById(rootView, id);
      if (bAnadirCampo == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.editTextFilter;
      TextInputEditText editTextFilter = ViewBindings.findChildViewById(rootView, id);
      if (editTextFilter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new PantallaeligecampoBinding((LinearLayout) rootView, bAnadirCampo, bAtras,
          editTextFilter, list);
    }
    // For example, if bAnadirCampo is found but bAtras is not, the message names bAtras, and
    // editTextFilter and list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
