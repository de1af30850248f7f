/*
 * Gives typed access to the views of the pantallabuscarpartidos layout, whose root must be a
 * LinearLayout. inflate creates the hierarchy and passes its root to bind, and bind can also be
 * called alone on a hierarchy that is already inflated. Eight child views, among them a
 * MaterialCheckBox, a TextInputEditText and a RecyclerView, are looked up in sequence. All of them
 * must be present, or no binding is returned.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class PantallabuscarpartidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final fields are assigned once in the constructor, so a binding stays tied to the
   * view tree it was built from.
   */
  @NonNull
  public final LinearLayout LayoutMunicipio;

  @NonNull
  public final LinearLayout LayoutProvincia;

  @NonNull
  public final MaterialButton bBuscar;

  @NonNull
  public final MaterialCheckBox checkSeleccionarTodo;

  @NonNull
  public final TextInputEditText editTextoBuscar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tMunicipio;

  @NonNull
  public final TextView tProvincia;

  private PantallabuscarpartidosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutMunicipio, @NonNull LinearLayout LayoutProvincia,
      @NonNull MaterialButton bBuscar, @NonNull MaterialCheckBox checkSeleccionarTodo,
      @NonNull TextInputEditText editTextoBuscar, @NonNull RecyclerView list,
      @NonNull TextView tMunicipio, @NonNull TextView tProvincia) {
    this.rootView = rootView;
    this.LayoutMunicipio = LayoutMunicipio;
    this.LayoutProvincia = LayoutProvincia;
    this.bBuscar = bBuscar;
    this.checkSeleccionarTodo = checkSeleccionarTodo;
    this.editTextoBuscar = editTextoBuscar;
    this.list = list;
    this.tMunicipio = tMunicipio;
    this.tProvincia = tProvincia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is unattached and has no layout parameters
   * from a parent.
   */
  @NonNull
  public static PantallabuscarpartidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallabuscarpartidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would otherwise return parent instead
    // of the layout root. Adding the root by hand means bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.pantallabuscarpartidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallabuscarpartidosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a null result leaves the failing id in place for the
    // message below. If only tProvincia is missing, the seven earlier lookups succeed and the
    // exception names tProvincia.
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

      id = R.id.bBuscar;
      MaterialButton bBuscar = ViewBindings.findChildViewById(rootView, id);
      if (bBuscar == null) {
        break missingId;
      }

      id = R.id.checkSeleccionarTodo;
      MaterialCheckBox checkSeleccionarTodo = ViewBindings.findChildViewById(rootView, id);
      if (checkSeleccionarTodo == null) {
        break missingId;
      }

      id = R.id.editTextoBuscar;
      TextInputEditText editTextoBuscar = ViewBindings.findChildViewById(rootView, id);
      if (editTextoBuscar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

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

      // All eight lookups succeeded; casting rootView throws a ClassCastException if the layout
      // root is not a LinearLayout.
      return new PantallabuscarpartidosBinding((LinearLayout) rootView, LayoutMunicipio,
          LayoutProvincia, bBuscar, checkSeleccionarTodo, editTextoBuscar, list, tMunicipio,
          tProvincia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is reported with a NullPointerException instead of a
    // binding with only some fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
