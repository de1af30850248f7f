/*
 * Holds the three header views as typed fields, with the back control typed as the app's own
 * BotonAtras view. inflate creates the tree and passes its root to bind. bind looks up bAtras,
 * bApuntarme and tituloPantalla in that order and throws a NullPointerException naming the first
 * id it cannot find.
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

import com.google.android.material.button.MaterialButton;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Binding for navigation_header_grupo, the header of the group screens: back button, title and the join/leave button.
 */
public final class NavigationHeaderGrupoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bApuntarme;

  @NonNull
  public final TextView tituloPantalla;

  private NavigationHeaderGrupoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras, @NonNull MaterialButton bApuntarme, @NonNull TextView tituloPantalla) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bApuntarme = bApuntarme;
    this.tituloPantalla = tituloPantalla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderGrupoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderGrupoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.navigation_header_grupo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderGrupoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bAtras;
      // The lookup result is assigned to a BotonAtras, so a view with this id of any other type
      // makes the assignment throw a ClassCastException.
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bApuntarme;
      MaterialButton bApuntarme = ViewBindings.findChildViewById(rootView, id);
      if (bApuntarme == null) {
        break missingId;
      }

      id = R.id.tituloPantalla;
      TextView tituloPantalla = ViewBindings.findChildViewById(rootView, id);
      if (tituloPantalla == null) {
        break missingId;
      }

      // Reached only when all three views exist; rootView must be a LinearLayout for the cast to
      // succeed.
      return new NavigationHeaderGrupoBinding((LinearLayout) rootView, bAtras, bApuntarme, tituloPantalla);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
