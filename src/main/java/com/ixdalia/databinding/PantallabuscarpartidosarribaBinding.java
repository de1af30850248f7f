/*
 * Holds typed references to the views of the pantallabuscarpartidosarriba layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind, and bind can also wrap a root
 * inflated elsewhere. bind finds six children by id, takes the root as settings, and fails naming
 * the first missing id. The fields are final and set only once, by the private constructor.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallabuscarpartidosarribaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutMunicipio;

  @NonNull
  public final LinearLayout LayoutProvincia;

  @NonNull
  public final CheckBox checkSeleccionarTodo;

  @NonNull
  public final EditText editTextoBuscar;

  /**
   * bind does not look this up: it is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView tMunicipio;

  @NonNull
  public final TextView tProvincia;

  /**
   * The constructor is private, so only bind creates instances, after all lookups succeed.
   */
  private PantallabuscarpartidosarribaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutMunicipio, @NonNull LinearLayout LayoutProvincia,
      @NonNull CheckBox checkSeleccionarTodo, @NonNull EditText editTextoBuscar,
      @NonNull LinearLayout settings, @NonNull TextView tMunicipio, @NonNull TextView tProvincia) {
    this.rootView = rootView;
    this.LayoutMunicipio = LayoutMunicipio;
    this.LayoutProvincia = LayoutProvincia;
    this.checkSeleccionarTodo = checkSeleccionarTodo;
    this.editTextoBuscar = editTextoBuscar;
    this.settings = settings;
    this.tMunicipio = tMunicipio;
    this.tProvincia = tProvincia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No container is given, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static PantallabuscarpartidosarribaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached so the root, not the parent, is returned. Attaching is then
   * done by addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static PantallabuscarpartidosarribaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallabuscarpartidosarriba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first absent id ends the search. For example, if
   * LayoutMunicipio is missing, the error names it even when later views are also absent.
   */
  @NonNull
  public static PantallabuscarpartidosarribaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.LayoutMunicipio;
      LinearLayout LayoutMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMunicipio == null) {
        break missingId;
      }

      id = R.id.LayoutProvincia;
      LinearLayout LayoutProvincia = ViewBindings.findChildViewById(rootView, id);
      if (LayoutProvincia == null) {
        break missingId;
      }

      id = R.id.checkSeleccionarTodo;
      CheckBox checkSeleccionarTodo = ViewBindings.findChildViewById(rootView, id);
      if (checkSeleccionarTodo == null) {
        break missingId;
      }

      id = R.id.editTextoBuscar;
      EditText editTextoBuscar = ViewBindings.findChildViewById(rootView, id);
      if (editTextoBuscar == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws ClassCastException otherwise.
      LinearLayout settings = (LinearLayout) rootView;

      id = R.id.tMunicipio;
      TextView tMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tMunicipio == null) {
        break missingId;
      }

      id = R.id.tProvincia;
      TextView tProvincia = ViewBindings.findChildViewById(rootView, id);
      if (tProvincia == null) {
        break missingId;
      }

      return new PantallabuscarpartidosarribaBinding((LinearLayout) rootView, LayoutMunicipio,
          LayoutProvincia, checkSeleccionarTodo, editTextoBuscar, settings, tMunicipio, tProvincia);
    }
    // id holds the failed lookup's id, which is turned into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
