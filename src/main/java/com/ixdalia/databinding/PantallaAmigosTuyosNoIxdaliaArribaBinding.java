/*
 * Ties the pantalla_amigos_tuyos_no_ixdalia_arriba layout to typed fields: three child views found
 * by id, plus the root LinearLayout. inflate produces the root and optionally attaches it. bind
 * checks info, inputSearch and layoutPreguntasFrecuentes in that order and throws on the first one
 * that is absent.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binding for pantalla_amigos_tuyos_no_ixdalia_arriba, whose root LinearLayout is also exposed as
 * settings.
 */
public final class PantallaAmigosTuyosNoIxdaliaArribaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final LinearLayout layoutPreguntasFrecuentes;

  @NonNull
  public final LinearLayout settings;

  private PantallaAmigosTuyosNoIxdaliaArribaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView info, @NonNull EditText inputSearch,
      @NonNull LinearLayout layoutPreguntasFrecuentes, @NonNull LinearLayout settings) {
    this.rootView = rootView;
    this.info = info;
    this.inputSearch = inputSearch;
    this.layoutPreguntasFrecuentes = layoutPreguntasFrecuentes;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent for layout params.
   */
  @NonNull
  public static PantallaAmigosTuyosNoIxdaliaArribaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only for layout params and attaches afterwards when asked, so root is
   * always the layout's own LinearLayout. Setting attachToParent to true with a null parent fails
   * at addView.
   */
  @NonNull
  public static PantallaAmigosTuyosNoIxdaliaArribaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_amigos_tuyos_no_ixdalia_arriba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaAmigosTuyosNoIxdaliaArribaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layoutPreguntasFrecuentes;
      LinearLayout layoutPreguntasFrecuentes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreguntasFrecuentes == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a missing child is reported by its id first.
      // A root that is not a LinearLayout then throws ClassCastException.
      LinearLayout settings = (LinearLayout) rootView;

      return new PantallaAmigosTuyosNoIxdaliaArribaBinding((LinearLayout) rootView, info, inputSearch,
          layoutPreguntasFrecuentes, settings);
    }
    // id holds the lookup that returned null; for example, R.id.inputSearch when info is found but
    // inputSearch is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
