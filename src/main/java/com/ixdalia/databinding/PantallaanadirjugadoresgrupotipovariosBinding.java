/*
 * Wraps the pantallaanadirjugadoresgrupotipovarios layout: a LinearLayout root with six
 * descendants, among them a CustomAutoCompleteTextView, a BotonAtras and a RecyclerView, exposed
 * as typed, non-null fields. Both inflate overloads call bind, which looks up the six in field
 * order. It calls the private constructor only when every one was found; otherwise it throws,
 * naming the first absent id.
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
import com.ixdalia.customViews.CustomAutoCompleteTextView;

public final class PantallaanadirjugadoresgrupotipovariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAutoCompleteTextView autocomplete;

  @NonNull
  public final MaterialButton bAnadirJugadores;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final LinearLayout lAnadirRegistrados;

  @NonNull
  public final LinearLayout layoutBuscarAnadir;

  @NonNull
  public final RecyclerView list;

  /**
   * Private, so instances come only from bind, whose checks are what keep every field non-null.
   */
  private PantallaanadirjugadoresgrupotipovariosBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAutoCompleteTextView autocomplete,
      @NonNull MaterialButton bAnadirJugadores, @NonNull BotonAtras bAtras,
      @NonNull LinearLayout lAnadirRegistrados, @NonNull LinearLayout layoutBuscarAnadir,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.bAnadirJugadores = bAnadirJugadores;
    this.bAtras = bAtras;
    this.lAnadirRegistrados = lAnadirRegistrados;
    this.layoutBuscarAnadir = layoutBuscarAnadir;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaanadirjugadoresgrupotipovariosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaanadirjugadoresgrupotipovariosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root unattached until the explicit addView. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.pantallaanadirjugadoresgrupotipovarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaanadirjugadoresgrupotipovariosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.autocomplete;
      // The search goes through the root's descendants at any depth but does not test the root. A
      // view of a different class under this id causes ClassCastException on assignment.
      CustomAutoCompleteTextView autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.bAnadirJugadores;
      MaterialButton bAnadirJugadores = ViewBindings.findChildViewById(rootView, id);
      if (bAnadirJugadores == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.lAnadirRegistrados;
      LinearLayout lAnadirRegistrados = ViewBindings.findChildViewById(rootView, id);
      if (lAnadirRegistrados == null) {
        break missingId;
      }

      // Checked in this order, so if both layoutBuscarAnadir and list are absent, the error names
      // only layoutBuscarAnadir.
      id = R.id.layoutBuscarAnadir;
      LinearLayout layoutBuscarAnadir = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuscarAnadir == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root's class is checked only here, by the cast, after all six lookups have passed.
      return new PantallaanadirjugadoresgrupotipovariosBinding((LinearLayout) rootView,
          autocomplete, bAnadirJugadores, bAtras, lAnadirRegistrados, layoutBuscarAnadir, list);
    }
    // id keeps the value of the lookup that broke out of the block, so the message gives that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
