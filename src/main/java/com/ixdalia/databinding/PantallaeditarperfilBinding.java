/*
 * Keeps the eighteen child views of the pantallaeditarperfil layout, together with its
 * LinearLayout root, in final public fields. The inflate overloads inflate that layout and pass it
 * to bind, and callers holding an already inflated root can call bind directly. bind looks each
 * view up by ID in the same order the fields are declared and quits at the first absent one with a
 * NullPointerException naming it. Otherwise it builds the instance through the private
 * constructor, so every field is non-null once an object exists.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaeditarperfilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names copy the view IDs as they stand, so the three Layout fields keep a capital L,
   * matching R.id.LayoutMunicipio and the others used in bind.
   */
  @NonNull
  public final LinearLayout LayoutMunicipio;

  @NonNull
  public final LinearLayout LayoutPais;

  @NonNull
  public final LinearLayout LayoutProvincia;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bGuardar;

  /**
   * Typed as EditText rather than TextView, so getText on these three fields yields an Editable
   * without a cast.
   */
  @NonNull
  public final EditText editApellidos;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editNombre;

  @NonNull
  public final LinearLayout infoTelefono;

  @NonNull
  public final LinearLayout layoutCambiarPass;

  @NonNull
  public final LinearLayout layoutTelefono;

  @NonNull
  public final TextView tFemenino;

  @NonNull
  public final TextView tMasculino;

  @NonNull
  public final TextView tMunicipio;

  @NonNull
  public final TextView tPais;

  @NonNull
  public final TextView tProvincia;

  @NonNull
  public final TextView tSexo;

  @NonNull
  public final TextView tTelefono;

  /**
   * Argument order mirrors the field order and bind passes the views by position, so adding a view
   * means changing the fields, this list and the call in bind together.
   */
  private PantallaeditarperfilBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutMunicipio, @NonNull LinearLayout LayoutPais,
      @NonNull LinearLayout LayoutProvincia, @NonNull BotonAtras bAtras,
      @NonNull ImageView bGuardar, @NonNull EditText editApellidos, @NonNull EditText editEmail,
      @NonNull EditText editNombre, @NonNull LinearLayout infoTelefono,
      @NonNull LinearLayout layoutCambiarPass, @NonNull LinearLayout layoutTelefono,
      @NonNull TextView tFemenino, @NonNull TextView tMasculino, @NonNull TextView tMunicipio,
      @NonNull TextView tPais, @NonNull TextView tProvincia, @NonNull TextView tSexo,
      @NonNull TextView tTelefono) {
    this.rootView = rootView;
    this.LayoutMunicipio = LayoutMunicipio;
    this.LayoutPais = LayoutPais;
    this.LayoutProvincia = LayoutProvincia;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.editApellidos = editApellidos;
    this.editEmail = editEmail;
    this.editNombre = editNombre;
    this.infoTelefono = infoTelefono;
    this.layoutCambiarPass = layoutCambiarPass;
    this.layoutTelefono = layoutTelefono;
    this.tFemenino = tFemenino;
    this.tMasculino = tMasculino;
    this.tMunicipio = tMunicipio;
    this.tPais = tPais;
    this.tProvincia = tProvincia;
    this.tSexo = tSexo;
    this.tTelefono = tTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeditarperfilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are created for the root and its layout_
    // attributes have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeditarperfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, not parent, so bind gets the
    // right view; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.pantallaeditarperfil, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeditarperfilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID of the lookup in progress, so leaving this labeled block by break lands on
    // the throw with the missing view's ID, while a full pass leaves through the return.
    missingId: {
      id = R.id.LayoutMunicipio;
      LinearLayout LayoutMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMunicipio == null) {
        break missingId;
      }

      id = R.id.LayoutPais;
      LinearLayout LayoutPais = ViewBindings.findChildViewById(rootView, id);
      if (LayoutPais == null) {
        break missingId;
      }

      id = R.id.LayoutProvincia;
      LinearLayout LayoutProvincia = ViewBindings.findChildViewById(rootView, id);
      if (LayoutProvincia == null) {
        break missingId;
      }

      // Lookups run in field order, capital-L IDs first, and only the first missing view is
      // reported: if editEmail and tPais were both absent, the message would name editEmail.
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bGuardar;
      ImageView bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.editApellidos;
      EditText editApellidos = ViewBindings.findChildViewById(rootView, id);
      if (editApellidos == null) {
        break missingId;
      }

      id = R.id.editEmail;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editNombre;
      EditText editNombre = ViewBindings.findChildViewById(rootView, id);
      if (editNombre == null) {
        break missingId;
      }

      id = R.id.infoTelefono;
      LinearLayout infoTelefono = ViewBindings.findChildViewById(rootView, id);
      if (infoTelefono == null) {
        break missingId;
      }

      id = R.id.layoutCambiarPass;
      LinearLayout layoutCambiarPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutCambiarPass == null) {
        break missingId;
      }

      id = R.id.layoutTelefono;
      LinearLayout layoutTelefono = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelefono == null) {
        break missingId;
      }

      id = R.id.tFemenino;
      TextView tFemenino = ViewBindings.findChildViewById(rootView, id);
      if (tFemenino == null) {
        break missingId;
      }

      id = R.id.tMasculino;
      TextView tMasculino = ViewBindings.findChildViewById(rootView, id);
      if (tMasculino == null) {
        break missingId;
      }

      id = R.id.tMunicipio;
      TextView tMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tMunicipio == null) {
        break missingId;
      }

      id = R.id.tPais;
      TextView tPais = ViewBindings.findChildViewById(rootView, id);
      if (tPais == null) {
        break missingId;
      }

      id = R.id.tProvincia;
      TextView tProvincia = ViewBindings.findChildViewById(rootView, id);
      if (tProvincia == null) {
        break missingId;
      }

      id = R.id.tSexo;
      TextView tSexo = ViewBindings.findChildViewById(rootView, id);
      if (tSexo == null) {
        break missingId;
      }

      id = R.id.tTelefono;
      TextView tTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tTelefono == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast then needs the layout's top view
      // to be a LinearLayout, or it throws ClassCastException.
      return new PantallaeditarperfilBinding((LinearLayout) rootView, LayoutMunicipio, LayoutPais,
          LayoutProvincia, bAtras, bGuardar, editApellidos, editEmail, editNombre, infoTelefono,
          layoutCambiarPass, layoutTelefono, tFemenino, tMasculino, tMunicipio, tPais, tProvincia,
          tSexo, tTelefono);
    }
    // Example: if only tTelefono is missing, the seventeen earlier lookups succeed, id is
    // R.id.tTelefono, and the message ends with its resource name in package:id/tTelefono form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
