/*
 * Holds typed references to the views of the pantalla_partidos_interesantes_fecha_concreta layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, and bind can also be given a
 * root that was inflated elsewhere. bind looks up each required child by id once, so later code
 * reads fields instead of searching the view tree. If a required child is absent, bind fails at
 * once and names the first missing id. Every reference is final and is set only by the private
 * constructor.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallaPartidosInteresantesFechaConcretaBinding implements ViewBinding {
  /**
   * This is the same object as LMainPantallaPartidosInteresantesFechas, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  /**
   * This is not found by id: bind assigns the root view itself, so this field and getRoot refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout LMainPantallaPartidosInteresantesFechas;

  @NonNull
  public final Button bCercanos;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView tTitulo;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * succeeded.
   */
  private PantallaPartidosInteresantesFechaConcretaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaPartidosInteresantesFechas, @NonNull Button bCercanos,
      @NonNull ListView list, @NonNull TextView noElementos, @NonNull ProgressBar progress,
      @NonNull LinearLayout settings, @NonNull TextView tTitulo, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaPartidosInteresantesFechas = LMainPantallaPartidosInteresantesFechas;
    this.bCercanos = bCercanos;
    this.list = list;
    this.noElementos = noElementos;
    this.progress = progress;
    this.settings = settings;
    this.tTitulo = tTitulo;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static PantallaPartidosInteresantesFechaConcretaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching. The parent still supplies layout params,
   * but the inflater returns the layout's own root rather than the parent, and the root is then
   * added by hand. Passing attachToParent true needs a non-null parent, because addView is called
   * on it.
   */
  @NonNull
  public static PantallaPartidosInteresantesFechaConcretaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_partidos_interesantes_fecha_concreta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in the order written and stops at the first id it cannot find, so only
   * that id is reported. For example, if Flip is found but LChild is not, id holds R.id.LChild
   * when the block is left.
   */
  @NonNull
  public static PantallaPartidosInteresantesFechaConcretaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Flip;
      RelativeLayout Flip = ViewBindings.findChildViewById(rootView, id);
      if (Flip == null) {
        break missingId;
      }

      id = R.id.LChild;
      RelativeLayout LChild = ViewBindings.findChildViewById(rootView, id);
      if (LChild == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout LMainPantallaPartidosInteresantesFechas = (RelativeLayout) rootView;

      id = R.id.bCercanos;
      Button bCercanos = ViewBindings.findChildViewById(rootView, id);
      if (bCercanos == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tTitulo;
      TextView tTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tTitulo == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned a view.
      return new PantallaPartidosInteresantesFechaConcretaBinding((RelativeLayout) rootView, Flip,
          LChild, LMainPantallaPartidosInteresantesFechas, bCercanos, list, noElementos, progress,
          settings, tTitulo, viewFlipper);
    }
    // id still holds the id that failed, and getResourceName turns it into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
