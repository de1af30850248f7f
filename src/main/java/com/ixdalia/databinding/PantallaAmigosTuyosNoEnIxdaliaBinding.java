/*
 * Binds the ten required views of pantalla_amigos_tuyos_no_en_ixdalia, among them a search field,
 * an info text and a list, to typed fields. Both inflate overloads inflate the layout without
 * attaching, optionally add the root to a parent, and then hand the root to bind. bind is also the
 * entry point for a root inflated elsewhere. It checks the ids one after another, builds the
 * binding only if every view is present, and otherwise throws a NullPointerException that names
 * the first absent id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Typed handle on the ten views of pantalla_amigos_tuyos_no_en_ixdalia. bind throws rather than
 * returning an instance with any field missing, so every field is non-null for the binding's
 * lifetime.
 */
public final class PantallaAmigosTuyosNoEnIxdaliaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bContinuar;

  @NonNull
  public final TextView bSaltarPaso;

  @NonNull
  public final TextView bSeleccionarTodos;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextInputEditText inputSearch;

  @NonNull
  public final LinearLayout layoutPreguntasFrecuentes;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tcabecera2;

  @NonNull
  public final TextView tcabeceralista;

  /**
   * Takes the views in the same order bind finds them. It does no checks of its own and relies on
   * bind having rejected nulls.
   */
  private PantallaAmigosTuyosNoEnIxdaliaBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bContinuar,
      @NonNull TextView bSaltarPaso, @NonNull TextView bSeleccionarTodos, @NonNull TextView info,
      @NonNull TextInputEditText inputSearch, @NonNull LinearLayout layoutPreguntasFrecuentes,
      @NonNull RecyclerView list, @NonNull TextView tcabecera2, @NonNull TextView tcabeceralista) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bContinuar = bContinuar;
    this.bSaltarPaso = bSaltarPaso;
    this.bSeleccionarTodos = bSeleccionarTodos;
    this.info = info;
    this.inputSearch = inputSearch;
    this.layoutPreguntasFrecuentes = layoutPreguntasFrecuentes;
    this.list = list;
    this.tcabecera2 = tcabecera2;
    this.tcabeceralista = tcabeceralista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind was given; the return type narrows the
    // ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static PantallaAmigosTuyosNoEnIxdaliaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the root themselves, for example by setting it as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaAmigosTuyosNoEnIxdaliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the call returns the layout root rather
    // than the parent. That keeps the cast in bind valid when a parent is supplied.
    View root = inflater.inflate(R.layout.pantalla_amigos_tuyos_no_en_ixdalia, parent, false);
    // addView runs on parent, so a true flag with a null parent ends in a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAmigosTuyosNoEnIxdaliaBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below while id keeps the
    // last value assigned. If, say, the first five views exist but layoutPreguntasFrecuentes does
    // not, id is left at R.id.layoutPreguntasFrecuentes and list, tcabecera2 and tcabeceralista
    // are never searched.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bContinuar;
      MaterialButton bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.bSaltarPaso;
      TextView bSaltarPaso = ViewBindings.findChildViewById(rootView, id);
      if (bSaltarPaso == null) {
        break missingId;
      }

      id = R.id.bSeleccionarTodos;
      TextView bSeleccionarTodos = ViewBindings.findChildViewById(rootView, id);
      if (bSeleccionarTodos == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutPreguntasFrecuentes;
      LinearLayout layoutPreguntasFrecuentes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreguntasFrecuentes == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tcabecera2;
      TextView tcabecera2 = ViewBindings.findChildViewById(rootView, id);
      if (tcabecera2 == null) {
        break missingId;
      }

      id = R.id.tcabeceralista;
      TextView tcabeceralista = ViewBindings.findChildViewById(rootView, id);
      if (tcabeceralista == null) {
        break missingId;
      }

      // Only reachable with all ten views found. The root itself is cast, so bind throws
      // ClassCastException for a root that is not a LinearLayout.
      return new PantallaAmigosTuyosNoEnIxdaliaBinding((LinearLayout) rootView, bAtras, bContinuar,
          bSaltarPaso, bSeleccionarTodos, info, inputSearch, layoutPreguntasFrecuentes, list,
          tcabecera2, tcabeceralista);
    }
    // Translates the int id back into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
