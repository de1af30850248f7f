/*
 * Wraps the pantallaacercade layout in an object exposing its root LinearLayout and four
 * descendants as typed, non-null fields. inflate delegates to bind, which finds each descendant by
 * id and builds the binding only when all of them are present. The root is both getRoot's value
 * and the LMainPantallaAcercaDe field.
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

public final class PantallaacercadeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching the children.
   */
  @NonNull
  public final LinearLayout LMainPantallaAcercaDe;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final LinearLayout mascota;

  @NonNull
  public final TextView tPie;

  @NonNull
  public final TextView tVersion;

  private PantallaacercadeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LMainPantallaAcercaDe, @NonNull TextView TextView01,
      @NonNull LinearLayout mascota, @NonNull TextView tPie, @NonNull TextView tVersion) {
    this.rootView = rootView;
    this.LMainPantallaAcercaDe = LMainPantallaAcercaDe;
    this.TextView01 = TextView01;
    this.mascota = mascota;
    this.tPie = tPie;
    this.tVersion = tVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaacercadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaacercadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantallaacercade, parent, false);
    // parent must be non-null here, because the inflater itself was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaacercadeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The child lookups below skip the root itself, so the root's own view is taken by this
      // cast. A root of another class fails here with ClassCastException before any lookup runs.
      LinearLayout LMainPantallaAcercaDe = (LinearLayout) rootView;

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.mascota;
      LinearLayout mascota = ViewBindings.findChildViewById(rootView, id);
      if (mascota == null) {
        break missingId;
      }

      id = R.id.tPie;
      TextView tPie = ViewBindings.findChildViewById(rootView, id);
      if (tPie == null) {
        break missingId;
      }

      id = R.id.tVersion;
      TextView tVersion = ViewBindings.findChildViewById(rootView, id);
      if (tVersion == null) {
        break missingId;
      }

      return new PantallaacercadeBinding((LinearLayout) rootView, LMainPantallaAcercaDe, TextView01,
          mascota, tPie, tVersion);
    }
    // Reached only through a break. For example, if TextView01 and tPie were both absent, only
    // TextView01 is named, since the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
