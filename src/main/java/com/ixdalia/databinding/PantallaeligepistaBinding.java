/*
 * Binds the pantallaeligepista layout, whose root is a LinearLayout, to typed references for a
 * MaterialButton, a BotonAtras and a RecyclerView. Both inflate overloads end in bind, and bind
 * can also take a view inflated elsewhere. bind finds every child by id and is the only caller of
 * the private constructor, so a returned binding never holds a null view.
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
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaeligepistaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAnadirCampo;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final RecyclerView list;

  private PantallaeligepistaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAnadirCampo, @NonNull BotonAtras bAtras,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAnadirCampo = bAnadirCampo;
    this.bAtras = bAtras;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeligepistaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeligepistaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // manual addView below decides attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pantallaeligepista, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeligepistaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before testing, so a break leaves id naming the first missing
    // view. If bAnadirCampo is found but bAtras is absent, the exception names bAtras and list is
    // never searched.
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, for example if
      // bind is handed the root of another layout that happens to contain the same ids.
      return new PantallaeligepistaBinding((LinearLayout) rootView, bAnadirCampo, bAtras, list);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
