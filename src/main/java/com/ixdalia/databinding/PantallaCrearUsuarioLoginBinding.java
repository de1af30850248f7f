/*
 * Gives typed access to the views of the pantalla_crear_usuario_login layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind, while a caller holding
 * an already inflated root can call bind directly. bind resolves each required child by id in a
 * fixed order, takes the root itself as mainlayout, and only then calls the private constructor,
 * so any binding it returns has every field non-null. The first id it cannot resolve ends the call
 * with a NullPointerException naming that id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaCrearUsuarioLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bLoginEmail;

  @NonNull
  public final LinearLayout layoutEventos;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutJugadores;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView tCabecera;

  @NonNull
  public final TextView tEventos;

  @NonNull
  public final TextView tJugadores;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private PantallaCrearUsuarioLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bLoginEmail, @NonNull LinearLayout layoutEventos,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutJugadores,
      @NonNull LinearLayout mainlayout, @NonNull TextView tCabecera, @NonNull TextView tEventos,
      @NonNull TextView tJugadores) {
    this.rootView = rootView;
    this.bLoginEmail = bLoginEmail;
    this.layoutEventos = layoutEventos;
    this.layoutInfo = layoutInfo;
    this.layoutJugadores = layoutJugadores;
    this.mainlayout = mainlayout;
    this.tCabecera = tCabecera;
    this.tEventos = tEventos;
    this.tJugadores = tJugadores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaCrearUsuarioLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaCrearUsuarioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; parent is passed only to supply layout params for the root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.pantalla_crear_usuario_login, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaCrearUsuarioLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id it sought; for example, a missing
    // layoutEventos leaves id at R.id.layoutEventos and skips the remaining searches.
    missingId: {
      id = R.id.bLoginEmail;
      TextView bLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (bLoginEmail == null) {
        break missingId;
      }

      id = R.id.layoutEventos;
      LinearLayout layoutEventos = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventos == null) {
        break missingId;
      }

      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layoutJugadores;
      LinearLayout layoutJugadores = ViewBindings.findChildViewById(rootView, id);
      if (layoutJugadores == null) {
        break missingId;
      }

      // Not looked up: mainlayout is the root, so it equals getRoot(), and a root of another type
      // throws ClassCastException.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.tCabecera;
      TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
      if (tCabecera == null) {
        break missingId;
      }

      id = R.id.tEventos;
      TextView tEventos = ViewBindings.findChildViewById(rootView, id);
      if (tEventos == null) {
        break missingId;
      }

      id = R.id.tJugadores;
      TextView tJugadores = ViewBindings.findChildViewById(rootView, id);
      if (tJugadores == null) {
        break missingId;
      }

      return new PantallaCrearUsuarioLoginBinding((LinearLayout) rootView, bLoginEmail,
          layoutEventos, layoutInfo, layoutJugadores, mainlayout, tCabecera, tEventos, tJugadores);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
