/*
 * Wraps the views of the pantalla_anotar_resultado_set layout in typed final fields: two
 * MaterialButtons, an EditText per side (A and B) with five numbered per-set EditTexts each, four
 * TextViews and five nested LinearLayouts. Callers get an instance from inflate, which builds the
 * view tree and passes its root to bind, or from bind directly on a tree that already exists. bind
 * looks up every child by ID before it calls the private constructor, and it throws on the first
 * child it cannot find. Any instance it returns therefore has all twenty-three child fields set to
 * non-null views.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

/**
 * Instances only hold references and never read or change what the views contain.
 */
public final class PantallaAnotarResultadoSetBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bCancelar;

  @NonNull
  public final MaterialButton bGuardar;

  /**
   * This field is separate from layoutContenedorPuntos; bind resolves each by its own ID, so both
   * must exist in the layout.
   */
  @NonNull
  public final LinearLayout contenedorPuntos;

  @NonNull
  public final EditText editEquipoA;

  /**
   * The view behind this field has the ID R.id.editEquipoA_Set1; the underscore is dropped in the
   * field name, and the same holds for Set2 to Set5 on both sides, so search the layout for the
   * underscored form when renaming.
   */
  @NonNull
  public final EditText editEquipoASet1;

  @NonNull
  public final EditText editEquipoASet2;

  @NonNull
  public final EditText editEquipoASet3;

  @NonNull
  public final EditText editEquipoASet4;

  @NonNull
  public final EditText editEquipoASet5;

  @NonNull
  public final EditText editEquipoB;

  @NonNull
  public final EditText editEquipoBSet1;

  @NonNull
  public final EditText editEquipoBSet2;

  @NonNull
  public final EditText editEquipoBSet3;

  @NonNull
  public final EditText editEquipoBSet4;

  @NonNull
  public final EditText editEquipoBSet5;

  @NonNull
  public final TextView equipo1;

  @NonNull
  public final TextView equipo2;

  @NonNull
  public final LinearLayout equipoA;

  @NonNull
  public final LinearLayout equipoB;

  @NonNull
  public final LinearLayout layoutContenedorPuntos;

  @NonNull
  public final LinearLayout nombreEquipos;

  @NonNull
  public final TextView unidadSetA;

  @NonNull
  public final TextView unidadSetB;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes in
   * only views it has already checked for null.
   */
  private PantallaAnotarResultadoSetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bCancelar, @NonNull MaterialButton bGuardar,
      @NonNull LinearLayout contenedorPuntos, @NonNull EditText editEquipoA,
      @NonNull EditText editEquipoASet1, @NonNull EditText editEquipoASet2,
      @NonNull EditText editEquipoASet3, @NonNull EditText editEquipoASet4,
      @NonNull EditText editEquipoASet5, @NonNull EditText editEquipoB,
      @NonNull EditText editEquipoBSet1, @NonNull EditText editEquipoBSet2,
      @NonNull EditText editEquipoBSet3, @NonNull EditText editEquipoBSet4,
      @NonNull EditText editEquipoBSet5, @NonNull TextView equipo1, @NonNull TextView equipo2,
      @NonNull LinearLayout equipoA, @NonNull LinearLayout equipoB,
      @NonNull LinearLayout layoutContenedorPuntos, @NonNull LinearLayout nombreEquipos,
      @NonNull TextView unidadSetA, @NonNull TextView unidadSetB) {
    this.rootView = rootView;
    this.bCancelar = bCancelar;
    this.bGuardar = bGuardar;
    this.contenedorPuntos = contenedorPuntos;
    this.editEquipoA = editEquipoA;
    this.editEquipoASet1 = editEquipoASet1;
    this.editEquipoASet2 = editEquipoASet2;
    this.editEquipoASet3 = editEquipoASet3;
    this.editEquipoASet4 = editEquipoASet4;
    this.editEquipoASet5 = editEquipoASet5;
    this.editEquipoB = editEquipoB;
    this.editEquipoBSet1 = editEquipoBSet1;
    this.editEquipoBSet2 = editEquipoBSet2;
    this.editEquipoBSet3 = editEquipoBSet3;
    this.editEquipoBSet4 = editEquipoBSet4;
    this.editEquipoBSet5 = editEquipoBSet5;
    this.equipo1 = equipo1;
    this.equipo2 = equipo2;
    this.equipoA = equipoA;
    this.equipoB = equipoB;
    this.layoutContenedorPuntos = layoutContenedorPuntos;
    this.nombreEquipos = nombreEquipos;
    this.unidadSetA = unidadSetA;
    this.unidadSetB = unidadSetB;
  }

  /**
   * Returns the LinearLayout that bind received, with the narrower type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PantallaAnotarResultadoSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, because parent is dereferenced only on that branch.
   */
  @NonNull
  public static PantallaAnotarResultadoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // parameters for the parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.pantalla_anotar_resultado_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that contains every ID below beneath
   * that root.
   */
  @NonNull
  public static PantallaAnotarResultadoSetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Example: if editEquipoA_Set3 is absent, the five lookups before it succeed, id equals
    // R.id.editEquipoA_Set3 when the break runs, and no later view is examined.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // in the sequence appears in the exception.
      id = R.id.bCancelar;
      MaterialButton bCancelar = ViewBindings.findChildViewById(rootView, id);
      if (bCancelar == null) {
        break missingId;
      }

      id = R.id.bGuardar;
      MaterialButton bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.contenedorPuntos;
      LinearLayout contenedorPuntos = ViewBindings.findChildViewById(rootView, id);
      if (contenedorPuntos == null) {
        break missingId;
      }

      id = R.id.editEquipoA;
      EditText editEquipoA = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoA == null) {
        break missingId;
      }

      id = R.id.editEquipoA_Set1;
      EditText editEquipoASet1 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoASet1 == null) {
        break missingId;
      }

      id = R.id.editEquipoA_Set2;
      EditText editEquipoASet2 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoASet2 == null) {
        break missingId;
      }

      id = R.id.editEquipoA_Set3;
      EditText editEquipoASet3 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoASet3 == null) {
        break missingId;
      }

      id = R.id.editEquipoA_Set4;
      EditText editEquipoASet4 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoASet4 == null) {
        break missingId;
      }

      id = R.id.editEquipoA_Set5;
      EditText editEquipoASet5 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoASet5 == null) {
        break missingId;
      }

      id = R.id.editEquipoB;
      EditText editEquipoB = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoB == null) {
        break missingId;
      }

      id = R.id.editEquipoB_Set1;
      EditText editEquipoBSet1 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoBSet1 == null) {
        break missingId;
      }

      id = R.id.editEquipoB_Set2;
      EditText editEquipoBSet2 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoBSet2 == null) {
        break missingId;
      }

      id = R.id.editEquipoB_Set3;
      EditText editEquipoBSet3 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoBSet3 == null) {
        break missingId;
      }

      id = R.id.editEquipoB_Set4;
      EditText editEquipoBSet4 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoBSet4 == null) {
        break missingId;
      }

      id = R.id.editEquipoB_Set5;
      EditText editEquipoBSet5 = ViewBindings.findChildViewById(rootView, id);
      if (editEquipoBSet5 == null) {
        break missingId;
      }

      id = R.id.equipo1;
      TextView equipo1 = ViewBindings.findChildViewById(rootView, id);
      if (equipo1 == null) {
        break missingId;
      }

      id = R.id.equipo2;
      TextView equipo2 = ViewBindings.findChildViewById(rootView, id);
      if (equipo2 == null) {
        break missingId;
      }

      id = R.id.equipoA;
      LinearLayout equipoA = ViewBindings.findChildViewById(rootView, id);
      if (equipoA == null) {
        break missingId;
      }

      id = R.id.equipoB;
      LinearLayout equipoB = ViewBindings.findChildViewById(rootView, id);
      if (equipoB == null) {
        break missingId;
      }

      id = R.id.layoutContenedorPuntos;
      LinearLayout layoutContenedorPuntos = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenedorPuntos == null) {
        break missingId;
      }

      id = R.id.nombreEquipos;
      LinearLayout nombreEquipos = ViewBindings.findChildViewById(rootView, id);
      if (nombreEquipos == null) {
        break missingId;
      }

      id = R.id.unidadSetA;
      TextView unidadSetA = ViewBindings.findChildViewById(rootView, id);
      if (unidadSetA == null) {
        break missingId;
      }

      id = R.id.unidadSetB;
      TextView unidadSetB = ViewBindings.findChildViewById(rootView, id);
      if (unidadSetB == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view exception.
      return new PantallaAnotarResultadoSetBinding((LinearLayout) rootView, bCancelar, bGuardar,
          contenedorPuntos, editEquipoA, editEquipoASet1, editEquipoASet2, editEquipoASet3,
          editEquipoASet4, editEquipoASet5, editEquipoB, editEquipoBSet1, editEquipoBSet2,
          editEquipoBSet3, editEquipoBSet4, editEquipoBSet5, equipo1, equipo2, equipoA, equipoB,
          layoutContenedorPuntos, nombreEquipos, unidadSetA, unidadSetB);
    }
    // getResourceName gives the full package:type/entry form, e.g. com.ixdalia:id/bGuardar, so the
    // message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
