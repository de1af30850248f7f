/*
 * Binds the views of the `fragment_pantalla_partido_miembros` layout to typed final fields, so
 * callers can reach them without their own id lookups. Both `inflate` overloads inflate the layout
 * and then pass its root to `bind`. `bind` looks up each required child in a fixed order and stops
 * at the first one that is absent. A missing child raises a `NullPointerException` that names it;
 * otherwise `bind` returns an instance that holds every reference.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentPantallaPartidoMiembrosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as `rootView`, because `bind` passes the cast root for both
   * arguments.
   */
  @NonNull
  public final LinearLayout LMainPantallaPartidoMiembros;

  @NonNull
  public final LinearLayout layoutListaEspera;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipePartidoMembers;

  @NonNull
  public final TextView tListaEspera;

  /**
   * Private, so an instance only comes from `bind`, after every required view has been found.
   */
  private FragmentPantallaPartidoMiembrosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LMainPantallaPartidoMiembros,
      @NonNull LinearLayout layoutListaEspera, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipePartidoMembers, @NonNull TextView tListaEspera) {
    this.rootView = rootView;
    this.LMainPantallaPartidoMiembros = LMainPantallaPartidoMiembros;
    this.layoutListaEspera = layoutListaEspera;
    this.list = list;
    this.swipePartidoMembers = swipePartidoMembers;
    this.tListaEspera = tListaEspera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPantallaPartidoMiembrosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root element's layout
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPantallaPartidoMiembrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; `parent` only supplies layout parameters here.
    // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it.
    View root = inflater.inflate(R.layout.fragment_pantalla_partido_miembros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPantallaPartidoMiembrosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Each step sets `id` before its lookup, so a `break` leaves `id` holding the view that was
    // not found.
    missingId: {
      // Throws `ClassCastException` if the layout's root is not a `LinearLayout`.
      LinearLayout LMainPantallaPartidoMiembros = (LinearLayout) rootView;

      id = R.id.layoutListaEspera;
      // `findChildViewById` searches the descendants of `rootView`, not `rootView` itself, and
      // returns null when none has the id.
      LinearLayout layoutListaEspera = ViewBindings.findChildViewById(rootView, id);
      if (layoutListaEspera == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipePartidoMembers;
      SwipeRefreshLayout swipePartidoMembers = ViewBindings.findChildViewById(rootView, id);
      if (swipePartidoMembers == null) {
        break missingId;
      }

      id = R.id.tListaEspera;
      TextView tListaEspera = ViewBindings.findChildViewById(rootView, id);
      if (tListaEspera == null) {
        break missingId;
      }

      return new FragmentPantallaPartidoMiembrosBinding((LinearLayout) rootView,
          LMainPantallaPartidoMiembros, layoutListaEspera, list, swipePartidoMembers, tListaEspera);
    }
    // Turns the numeric id into its resource name for the message. For example, a break at the
    // `list` step reports the `list` entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
