/*
 * Binds the views of the `fragment_pantalla_partido_opciones` layout to typed final fields, so
 * callers can use them directly instead of calling `findViewById`. Both `inflate` overloads
 * inflate the layout and then hand its root to `bind`. `bind` looks up 32 child views in a fixed
 * order, and each one must be present. The first absent view ends the search with a
 * `NullPointerException` naming its resource. When all are found, the private constructor stores
 * the references in a new instance, which `getRoot` then exposes by its root `LinearLayout`.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Each call to `inflate` builds a new view tree and a new instance. Instances share no state, and
 * the fields always refer to views inside the root they were bound from.
 */
public final class FragmentPantallaPartidoOpcionesBinding implements ViewBinding {
  /**
   * Returned by `getRoot` as the view a caller places in its hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and `rootView` hold the same object, since `bind` passes the cast root for both.
   */
  @NonNull
  public final LinearLayout LMainPantallaPartidoOpciones;

  /**
   * This field and the other `b`-prefixed fields are typed `LinearLayout`, not a button class. Any
   * click listener a caller wants on them therefore goes on these containers.
   */
  @NonNull
  public final LinearLayout bAddPlayers;

  @NonNull
  public final LinearLayout bAddPlayersNoAdmin;

  @NonNull
  public final LinearLayout bAnadirJugadorAdminEventoFinalizado;

  @NonNull
  public final LinearLayout bAnotarResultado;

  @NonNull
  public final LinearLayout bBorrarEvento;

  @NonNull
  public final LinearLayout bBorrarmePartido;

  @NonNull
  public final LinearLayout bBorrarmePartidoNoAdmin;

  @NonNull
  public final LinearLayout bCambiarEquipo;

  @NonNull
  public final LinearLayout bCompartirEmailNoAdmin;

  @NonNull
  public final LinearLayout bEditarPartido;

  @NonNull
  public final LinearLayout bInvitar;

  @NonNull
  public final LinearLayout bInvitarNoAdmin;

  @NonNull
  public final LinearLayout bListaEspera;

  @NonNull
  public final LinearLayout bLlevoBalon;

  /**
   * The numbered fields, such as this one and `bTelefonos2`, are bound to ids of their own. `bind`
   * checks each one separately, so every one must exist in the layout.
   */
  @NonNull
  public final LinearLayout bLlevoBalon2;

  @NonNull
  public final LinearLayout bRandomizeTeamsOrder;

  @NonNull
  public final LinearLayout bSanciones;

  @NonNull
  public final LinearLayout bSilenciarEvento;

  @NonNull
  public final LinearLayout bSolicitudesIngresoEvento;

  @NonNull
  public final LinearLayout bTelefonos;

  @NonNull
  public final LinearLayout bTelefonos2;

  @NonNull
  public final LinearLayout bTelefonosFinalizado;

  /**
   * This is the only `ImageView` among the fields. Its lookup in `bind` infers that type.
   */
  @NonNull
  public final ImageView icSilence;

  /**
   * `bind` finds these container layouts by id like any other child. Because the search covers all
   * descendants, views nested inside them are found just as well as direct children of the root.
   */
  @NonNull
  public final LinearLayout layoutAdminMenu;

  @NonNull
  public final LinearLayout layoutAdminMenuFinalizado;

  @NonNull
  public final LinearLayout layoutNoAdminMenu;

  /**
   * The `TextView` fields are looked up after the image and the layouts, following the order that
   * `bind` uses.
   */
  @NonNull
  public final TextView noOpciones;

  @NonNull
  public final TextView tSolicitudesIngresoNuevas;

  @NonNull
  public final TextView tTelefonos;

  @NonNull
  public final TextView tTelefonos2;

  @NonNull
  public final TextView tTelefonosFinalizado;

  @NonNull
  public final TextView tWaitingListNuevas;

  /**
   * Every argument after `rootView` is positional, and most share the type `LinearLayout`. Two
   * swapped arguments in the call from `bind` would therefore still compile while binding the
   * wrong views.
   */
  private FragmentPantallaPartidoOpcionesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LMainPantallaPartidoOpciones, @NonNull LinearLayout bAddPlayers,
      @NonNull LinearLayout bAddPlayersNoAdmin,
      @NonNull LinearLayout bAnadirJugadorAdminEventoFinalizado,
      @NonNull LinearLayout bAnotarResultado, @NonNull LinearLayout bBorrarEvento,
      @NonNull LinearLayout bBorrarmePartido, @NonNull LinearLayout bBorrarmePartidoNoAdmin,
      @NonNull LinearLayout bCambiarEquipo, @NonNull LinearLayout bCompartirEmailNoAdmin,
      @NonNull LinearLayout bEditarPartido, @NonNull LinearLayout bInvitar,
      @NonNull LinearLayout bInvitarNoAdmin, @NonNull LinearLayout bListaEspera,
      @NonNull LinearLayout bLlevoBalon, @NonNull LinearLayout bLlevoBalon2,
      @NonNull LinearLayout bRandomizeTeamsOrder, @NonNull LinearLayout bSanciones,
      @NonNull LinearLayout bSilenciarEvento, @NonNull LinearLayout bSolicitudesIngresoEvento,
      @NonNull LinearLayout bTelefonos, @NonNull LinearLayout bTelefonos2,
      @NonNull LinearLayout bTelefonosFinalizado, @NonNull ImageView icSilence,
      @NonNull LinearLayout layoutAdminMenu, @NonNull LinearLayout layoutAdminMenuFinalizado,
      @NonNull LinearLayout layoutNoAdminMenu, @NonNull TextView noOpciones,
      @NonNull TextView tSolicitudesIngresoNuevas, @NonNull TextView tTelefonos,
      @NonNull TextView tTelefonos2, @NonNull TextView tTelefonosFinalizado,
      @NonNull TextView tWaitingListNuevas) {
    // Stores the references only; no view is modified, and no listener is attached here.
    this.rootView = rootView;
    this.LMainPantallaPartidoOpciones = LMainPantallaPartidoOpciones;
    this.bAddPlayers = bAddPlayers;
    this.bAddPlayersNoAdmin = bAddPlayersNoAdmin;
    this.bAnadirJugadorAdminEventoFinalizado = bAnadirJugadorAdminEventoFinalizado;
    this.bAnotarResultado = bAnotarResultado;
    this.bBorrarEvento = bBorrarEvento;
    this.bBorrarmePartido = bBorrarmePartido;
    this.bBorrarmePartidoNoAdmin = bBorrarmePartidoNoAdmin;
    this.bCambiarEquipo = bCambiarEquipo;
    this.bCompartirEmailNoAdmin = bCompartirEmailNoAdmin;
    this.bEditarPartido = bEditarPartido;
    this.bInvitar = bInvitar;
    this.bInvitarNoAdmin = bInvitarNoAdmin;
    this.bListaEspera = bListaEspera;
    this.bLlevoBalon = bLlevoBalon;
    this.bLlevoBalon2 = bLlevoBalon2;
    this.bRandomizeTeamsOrder = bRandomizeTeamsOrder;
    this.bSanciones = bSanciones;
    this.bSilenciarEvento = bSilenciarEvento;
    this.bSolicitudesIngresoEvento = bSolicitudesIngresoEvento;
    this.bTelefonos = bTelefonos;
    this.bTelefonos2 = bTelefonos2;
    this.bTelefonosFinalizado = bTelefonosFinalizado;
    this.icSilence = icSilence;
    this.layoutAdminMenu = layoutAdminMenu;
    this.layoutAdminMenuFinalizado = layoutAdminMenuFinalizado;
    this.layoutNoAdminMenu = layoutNoAdminMenu;
    this.noOpciones = noOpciones;
    this.tSolicitudesIngresoNuevas = tSolicitudesIngresoNuevas;
    this.tTelefonos = tTelefonos;
    this.tTelefonos2 = tTelefonos2;
    this.tTelefonosFinalizado = tTelefonosFinalizado;
    this.tWaitingListNuevas = tWaitingListNuevas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies `ViewBinding`, so generic code can get the inflated root without knowing this
    // class.
    return rootView;
  }

  @NonNull
  public static FragmentPantallaPartidoOpcionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout attributes then have no container to
    // be resolved against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPantallaPartidoOpcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and `parent` is used only for layout parameters.
    // Attaching happens below, so `parent` must be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.fragment_pantalla_partido_opciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws from `bind`, so when attaching, the root has already been added to
    // `parent` before the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentPantallaPartidoOpcionesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The labelled block gives one shared exit for all 32 lookups. A `break` skips the constructor
    // call and falls through to the error report, with `id` still naming the failed step.
    missingId: {
      // Throws `ClassCastException` rather than the missing-view error if the layout's root is not
      // a `LinearLayout`.
      LinearLayout LMainPantallaPartidoOpciones = (LinearLayout) rootView;

      // Trace: if this view and the next one exist but `bAnadirJugadorAdminEventoFinalizado` does
      // not, `id` holds that view's id when the loop breaks. Nothing later is looked up, and the
      // message names that resource.
      id = R.id.bAddPlayers;
      LinearLayout bAddPlayers = ViewBindings.findChildViewById(rootView, id);
      if (bAddPlayers == null) {
        break missingId;
      }

      id = R.id.bAddPlayersNoAdmin;
      LinearLayout bAddPlayersNoAdmin = ViewBindings.findChildViewById(rootView, id);
      if (bAddPlayersNoAdmin == null) {
        break missingId;
      }

      id = R.id.bAnadirJugadorAdminEventoFinalizado;
      // `findChildViewById` searches the descendants of `rootView`, excluding `rootView` itself,
      // and returns null when no view has the id.
      LinearLayout bAnadirJugadorAdminEventoFinalizado = ViewBindings.findChildViewById(rootView, id);
      if (bAnadirJugadorAdminEventoFinalizado == null) {
        break missingId;
      }

      id = R.id.bAnotarResultado;
      LinearLayout bAnotarResultado = ViewBindings.findChildViewById(rootView, id);
      if (bAnotarResultado == null) {
        break missingId;
      }

      id = R.id.bBorrarEvento;
      LinearLayout bBorrarEvento = ViewBindings.findChildViewById(rootView, id);
      if (bBorrarEvento == null) {
        break missingId;
      }

      id = R.id.bBorrarmePartido;
      LinearLayout bBorrarmePartido = ViewBindings.findChildViewById(rootView, id);
      if (bBorrarmePartido == null) {
        break missingId;
      }

      id = R.id.bBorrarmePartidoNoAdmin;
      LinearLayout bBorrarmePartidoNoAdmin = ViewBindings.findChildViewById(rootView, id);
      if (bBorrarmePartidoNoAdmin == null) {
        break missingId;
      }

      id = R.id.bCambiarEquipo;
      LinearLayout bCambiarEquipo = ViewBindings.findChildViewById(rootView, id);
      if (bCambiarEquipo == null) {
        break missingId;
      }

      id = R.id.bCompartirEmailNoAdmin;
      LinearLayout bCompartirEmailNoAdmin = ViewBindings.findChildViewById(rootView, id);
      if (bCompartirEmailNoAdmin == null) {
        break missingId;
      }

      id = R.id.bEditarPartido;
      LinearLayout bEditarPartido = ViewBindings.findChildViewById(rootView, id);
      if (bEditarPartido == null) {
        break missingId;
      }

      id = R.id.bInvitar;
      LinearLayout bInvitar = ViewBindings.findChildViewById(rootView, id);
      if (bInvitar == null) {
        break missingId;
      }

      id = R.id.bInvitarNoAdmin;
      LinearLayout bInvitarNoAdmin = ViewBindings.findChildViewById(rootView, id);
      if (bInvitarNoAdmin == null) {
        break missingId;
      }

      id = R.id.bListaEspera;
      LinearLayout bListaEspera = ViewBindings.findChildViewById(rootView, id);
      if (bListaEspera == null) {
        break missingId;
      }

      id = R.id.bLlevoBalon;
      LinearLayout bLlevoBalon = ViewBindings.findChildViewById(rootView, id);
      if (bLlevoBalon == null) {
        break missingId;
      }

      id = R.id.bLlevoBalon2;
      LinearLayout bLlevoBalon2 = ViewBindings.findChildViewById(rootView, id);
      if (bLlevoBalon2 == null) {
        break missingId;
      }

      id = R.id.bRandomizeTeamsOrder;
      LinearLayout bRandomizeTeamsOrder = ViewBindings.findChildViewById(rootView, id);
      if (bRandomizeTeamsOrder == null) {
        break missingId;
      }

      id = R.id.bSanciones;
      LinearLayout bSanciones = ViewBindings.findChildViewById(rootView, id);
      if (bSanciones == null) {
        break missingId;
      }

      id = R.id.bSilenciarEvento;
      LinearLayout bSilenciarEvento = ViewBindings.findChildViewById(rootView, id);
      if (bSilenciarEvento == null) {
        break missingId;
      }

      id = R.id.bSolicitudesIngresoEvento;
      LinearLayout bSolicitudesIngresoEvento = ViewBindings.findChildViewById(rootView, id);
      if (bSolicitudesIngresoEvento == null) {
        break missingId;
      }

      id = R.id.bTelefonos;
      LinearLayout bTelefonos = ViewBindings.findChildViewById(rootView, id);
      if (bTelefonos == null) {
        break missingId;
      }

      id = R.id.bTelefonos2;
      LinearLayout bTelefonos2 = ViewBindings.findChildViewById(rootView, id);
      if (bTelefonos2 == null) {
        break missingId;
      }

      id = R.id.bTelefonosFinalizado;
      LinearLayout bTelefonosFinalizado = ViewBindings.findChildViewById(rootView, id);
      if (bTelefonosFinalizado == null) {
        break missingId;
      }

      id = R.id.icSilence;
      // The result type is inferred from the variable. A view that has this id but is not an
      // `ImageView` fails with `ClassCastException` here, not with the missing-view message.
      ImageView icSilence = ViewBindings.findChildViewById(rootView, id);
      if (icSilence == null) {
        break missingId;
      }

      id = R.id.layoutAdminMenu;
      // These three container lookups run after every `b` field. A container missing from the
      // layout is therefore reported only when all earlier views were found.
      LinearLayout layoutAdminMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminMenu == null) {
        break missingId;
      }

      id = R.id.layoutAdminMenuFinalizado;
      LinearLayout layoutAdminMenuFinalizado = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdminMenuFinalizado == null) {
        break missingId;
      }

      id = R.id.layoutNoAdminMenu;
      LinearLayout layoutNoAdminMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAdminMenu == null) {
        break missingId;
      }

      id = R.id.noOpciones;
      // From here on, every lookup expects a `TextView`. A view of another type with one of these
      // ids fails on the cast, as described for `icSilence`.
      TextView noOpciones = ViewBindings.findChildViewById(rootView, id);
      if (noOpciones == null) {
        break missingId;
      }

      id = R.id.tSolicitudesIngresoNuevas;
      TextView tSolicitudesIngresoNuevas = ViewBindings.findChildViewById(rootView, id);
      if (tSolicitudesIngresoNuevas == null) {
        break missingId;
      }

      id = R.id.tTelefonos;
      TextView tTelefonos = ViewBindings.findChildViewById(rootView, id);
      if (tTelefonos == null) {
        break missingId;
      }

      id = R.id.tTelefonos2;
      TextView tTelefonos2 = ViewBindings.findChildViewById(rootView, id);
      if (tTelefonos2 == null) {
        break missingId;
      }

      id = R.id.tTelefonosFinalizado;
      TextView tTelefonosFinalizado = ViewBindings.findChildViewById(rootView, id);
      if (tTelefonosFinalizado == null) {
        break missingId;
      }

      id = R.id.tWaitingListNuevas;
      // Last lookup. Passing this check means every required view exists, and the block returns
      // normally.
      TextView tWaitingListNuevas = ViewBindings.findChildViewById(rootView, id);
      if (tWaitingListNuevas == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Adding a view means adding a
      // field, a parameter, an assignment, a lookup step and an argument here.
      return new FragmentPantallaPartidoOpcionesBinding((LinearLayout) rootView,
          LMainPantallaPartidoOpciones, bAddPlayers, bAddPlayersNoAdmin,
          bAnadirJugadorAdminEventoFinalizado, bAnotarResultado, bBorrarEvento, bBorrarmePartido,
          bBorrarmePartidoNoAdmin, bCambiarEquipo, bCompartirEmailNoAdmin, bEditarPartido,
          bInvitar, bInvitarNoAdmin, bListaEspera, bLlevoBalon, bLlevoBalon2,
          bRandomizeTeamsOrder, bSanciones, bSilenciarEvento, bSolicitudesIngresoEvento, bTelefonos,
          bTelefonos2, bTelefonosFinalizado, icSilence, layoutAdminMenu,
          layoutAdminMenuFinalizado, layoutNoAdminMenu, noOpciones, tSolicitudesIngresoNuevas,
          tTelefonos, tTelefonos2, tTelefonosFinalizado, tWaitingListNuevas);
    }
    // Converts the id left by the `break` into its resource name, so the exception message reports
    // which view is missing instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
