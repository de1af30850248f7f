/*
 * Wraps the pantallaanadirjugadorespartido layout, giving typed, non-null access to its
 * LinearLayout root and nine descendants: a Spinner, three MaterialButtons, a BotonAtras, three
 * LinearLayouts and a TextView. inflate always goes through bind, which checks the nine ids one by
 * one in field order and only then builds the binding. A missing view stops the search and becomes
 * an exception naming that view's id, so callers never receive a partly filled binding.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaanadirjugadorespartidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner CmbEligeEquipo;

  @NonNull
  public final MaterialButton bAnadirJugadores;

  @NonNull
  public final MaterialButton bAnadirNoRegistrados;

  @NonNull
  public final MaterialButton bAnadirRegistrados;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final LinearLayout layoutEligeEquipo;

  @NonNull
  public final LinearLayout layoutPara;

  @NonNull
  public final LinearLayout layoutParaNoRegistrados;

  @NonNull
  public final TextView textChooseTeam;

  /**
   * Private and reached only from bind, which has already found all nine views it passes in.
   */
  private PantallaanadirjugadorespartidoBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner CmbEligeEquipo, @NonNull MaterialButton bAnadirJugadores,
      @NonNull MaterialButton bAnadirNoRegistrados, @NonNull MaterialButton bAnadirRegistrados,
      @NonNull BotonAtras bAtras, @NonNull LinearLayout layoutEligeEquipo,
      @NonNull LinearLayout layoutPara, @NonNull LinearLayout layoutParaNoRegistrados,
      @NonNull TextView textChooseTeam) {
    this.rootView = rootView;
    this.CmbEligeEquipo = CmbEligeEquipo;
    this.bAnadirJugadores = bAnadirJugadores;
    this.bAnadirNoRegistrados = bAnadirNoRegistrados;
    this.bAnadirRegistrados = bAnadirRegistrados;
    this.bAtras = bAtras;
    this.layoutEligeEquipo = layoutEligeEquipo;
    this.layoutPara = layoutPara;
    this.layoutParaNoRegistrados = layoutParaNoRegistrados;
    this.textChooseTeam = textChooseTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaanadirjugadorespartidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaanadirjugadorespartidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToParent true, the root is added by
    // addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pantallaanadirjugadorespartido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaanadirjugadorespartidoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.CmbEligeEquipo;
      // Lookups scan the root's descendants, not the root itself. The declared type acts as an
      // unchecked cast, so a view of another class under this id throws ClassCastException here.
      Spinner CmbEligeEquipo = ViewBindings.findChildViewById(rootView, id);
      if (CmbEligeEquipo == null) {
        break missingId;
      }

      id = R.id.bAnadirJugadores;
      MaterialButton bAnadirJugadores = ViewBindings.findChildViewById(rootView, id);
      if (bAnadirJugadores == null) {
        break missingId;
      }

      id = R.id.bAnadirNoRegistrados;
      MaterialButton bAnadirNoRegistrados = ViewBindings.findChildViewById(rootView, id);
      if (bAnadirNoRegistrados == null) {
        break missingId;
      }

      // The three buttons are looked up separately, so each missing one is reported by its own id
      // rather than as a group.
      id = R.id.bAnadirRegistrados;
      MaterialButton bAnadirRegistrados = ViewBindings.findChildViewById(rootView, id);
      if (bAnadirRegistrados == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.layoutEligeEquipo;
      LinearLayout layoutEligeEquipo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligeEquipo == null) {
        break missingId;
      }

      id = R.id.layoutPara;
      LinearLayout layoutPara = ViewBindings.findChildViewById(rootView, id);
      if (layoutPara == null) {
        break missingId;
      }

      id = R.id.layoutParaNoRegistrados;
      LinearLayout layoutParaNoRegistrados = ViewBindings.findChildViewById(rootView, id);
      if (layoutParaNoRegistrados == null) {
        break missingId;
      }

      id = R.id.textChooseTeam;
      TextView textChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (textChooseTeam == null) {
        break missingId;
      }

      // The root is cast only now, after all nine lookups; a root of another class throws
      // ClassCastException at this point.
      return new PantallaanadirjugadorespartidoBinding((LinearLayout) rootView, CmbEligeEquipo,
          bAnadirJugadores, bAnadirNoRegistrados, bAnadirRegistrados, bAtras, layoutEligeEquipo,
          layoutPara, layoutParaNoRegistrados, textChooseTeam);
    }
    // For example, if only textChooseTeam is missing, the eight earlier lookups pass and id ends
    // at R.id.textChooseTeam, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
