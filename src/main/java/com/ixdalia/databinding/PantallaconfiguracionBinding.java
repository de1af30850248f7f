/*
 * Holds direct references to the views of the pantallaconfiguracion layout so callers can reach
 * them without looking up IDs. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand bind a root they inflated themselves. bind resolves
 * the nine child views in a fixed order and stops at the first one it cannot find. It calls the
 * private constructor only after all nine are found, so no field of a built instance is null.
 * getRoot returns the root LinearLayout under which every other field was found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PantallaconfiguracionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that was passed to bind, cast there to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageFoto;

  @NonNull
  public final LinearLayout info4;

  @NonNull
  public final LinearLayout layoutBuscarContactos;

  @NonNull
  public final LinearLayout layoutCambiarFoto;

  @NonNull
  public final LinearLayout layoutDatosBancarios;

  @NonNull
  public final LinearLayout layoutInvitarAmigos;

  @NonNull
  public final LinearLayout layoutModificarPerfil;

  @NonNull
  public final LinearLayout layoutNotificaciones;

  @NonNull
  public final LinearLayout layoutSeleccionarDeportes;

  /**
   * Private, so instances come only from bind, whose checks make every argument here non-null.
   */
  private PantallaconfiguracionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageFoto, @NonNull LinearLayout info4,
      @NonNull LinearLayout layoutBuscarContactos, @NonNull LinearLayout layoutCambiarFoto,
      @NonNull LinearLayout layoutDatosBancarios, @NonNull LinearLayout layoutInvitarAmigos,
      @NonNull LinearLayout layoutModificarPerfil, @NonNull LinearLayout layoutNotificaciones,
      @NonNull LinearLayout layoutSeleccionarDeportes) {
    this.rootView = rootView;
    this.imageFoto = imageFoto;
    this.info4 = info4;
    this.layoutBuscarContactos = layoutBuscarContactos;
    this.layoutCambiarFoto = layoutCambiarFoto;
    this.layoutDatosBancarios = layoutDatosBancarios;
    this.layoutInvitarAmigos = layoutInvitarAmigos;
    this.layoutModificarPerfil = layoutModificarPerfil;
    this.layoutNotificaciones = layoutNotificaciones;
    this.layoutSeleccionarDeportes = layoutSeleccionarDeportes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaconfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so the layout_
    // attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaconfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets layout parameters suited to it, but attachToRoot stays
    // false because the inflater would then return parent instead of root; attaching is done by
    // hand below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.pantallaconfiguracion, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaconfiguracionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this labeled block lands on the throw below
    // with id naming the view that was not found; success leaves through the return instead.
    missingId: {
      id = R.id.imageFoto;
      CircleImageView imageFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageFoto == null) {
        break missingId;
      }

      id = R.id.info4;
      LinearLayout info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.layoutBuscarContactos;
      LinearLayout layoutBuscarContactos = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuscarContactos == null) {
        break missingId;
      }

      id = R.id.layoutCambiarFoto;
      LinearLayout layoutCambiarFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutCambiarFoto == null) {
        break missingId;
      }

      id = R.id.layoutDatosBancarios;
      LinearLayout layoutDatosBancarios = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatosBancarios == null) {
        break missingId;
      }

      id = R.id.layoutInvitarAmigos;
      LinearLayout layoutInvitarAmigos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitarAmigos == null) {
        break missingId;
      }

      id = R.id.layoutModificarPerfil;
      LinearLayout layoutModificarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutModificarPerfil == null) {
        break missingId;
      }

      id = R.id.layoutNotificaciones;
      LinearLayout layoutNotificaciones = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificaciones == null) {
        break missingId;
      }

      id = R.id.layoutSeleccionarDeportes;
      LinearLayout layoutSeleccionarDeportes = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeleccionarDeportes == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here, after all nine lookups have passed.
      return new PantallaconfiguracionBinding((LinearLayout) rootView, imageFoto, info4,
          layoutBuscarContactos, layoutCambiarFoto, layoutDatosBancarios, layoutInvitarAmigos,
          layoutModificarPerfil, layoutNotificaciones, layoutSeleccionarDeportes);
    }
    // Example: if imageFoto and info4 are found but layoutBuscarContactos is not, id holds
    // R.id.layoutBuscarContactos, getResourceName turns it into its
    // package:id/layoutBuscarContactos form, and the message names that view; the six views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
