/*
 * Binds the fragment_pantalla_partido_foro layout, whose root is a LinearLayout, to typed final
 * fields. These are a FloatingActionButton, a TextInputEditText, a RecyclerView, a
 * SwipeRefreshLayout, a ProgressBar, two text views and an inner LinearLayout. inflate builds the
 * view tree and passes it to bind, which takes the root itself as LMainPantallaForoPartido and
 * finds the other eight views by id. Only when every lookup succeeds does bind call the private
 * constructor; the first missing view stops it with a NullPointerException naming that view's id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class FragmentPantallaPartidoForoBinding implements ViewBinding {
  /**
   * Shares its object with LMainPantallaForoPartido; both come from the same root view in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LMainPantallaForoPartido;

  @NonNull
  public final FloatingActionButton bComentar;

  @NonNull
  public final TextInputEditText editComentar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noPizarra;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final SwipeRefreshLayout swipePartidoForo;

  @NonNull
  public final TextView tnumcaracter;

  @NonNull
  public final LinearLayout visorCaracteres;

  /**
   * Private, so a binding can only come out of bind with all ten references non-null.
   */
  private FragmentPantallaPartidoForoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LMainPantallaForoPartido, @NonNull FloatingActionButton bComentar,
      @NonNull TextInputEditText editComentar, @NonNull RecyclerView list,
      @NonNull TextView noPizarra, @NonNull ProgressBar progressbar,
      @NonNull SwipeRefreshLayout swipePartidoForo, @NonNull TextView tnumcaracter,
      @NonNull LinearLayout visorCaracteres) {
    this.rootView = rootView;
    this.LMainPantallaForoPartido = LMainPantallaForoPartido;
    this.bComentar = bComentar;
    this.editComentar = editComentar;
    this.list = list;
    this.noPizarra = noPizarra;
    this.progressbar = progressbar;
    this.swipePartidoForo = swipePartidoForo;
    this.tnumcaracter = tnumcaracter;
    this.visorCaracteres = visorCaracteres;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentPantallaPartidoForoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPantallaPartidoForoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root instead of the parent, which bind requires;
    // the parent, if given, is used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pantalla_partido_foro, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPantallaPartidoForoBinding bind(@NonNull View rootView) {
    int id;
    // Everything in this block either reaches the return or breaks out on the first null lookup,
    // and id always holds the id of the last view tried.
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException rather
      // than a missing-id message.
      LinearLayout LMainPantallaForoPartido = (LinearLayout) rootView;

      id = R.id.bComentar;
      FloatingActionButton bComentar = ViewBindings.findChildViewById(rootView, id);
      if (bComentar == null) {
        break missingId;
      }

      id = R.id.editComentar;
      TextInputEditText editComentar = ViewBindings.findChildViewById(rootView, id);
      if (editComentar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noPizarra;
      TextView noPizarra = ViewBindings.findChildViewById(rootView, id);
      if (noPizarra == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.swipePartidoForo;
      SwipeRefreshLayout swipePartidoForo = ViewBindings.findChildViewById(rootView, id);
      if (swipePartidoForo == null) {
        break missingId;
      }

      id = R.id.tnumcaracter;
      TextView tnumcaracter = ViewBindings.findChildViewById(rootView, id);
      if (tnumcaracter == null) {
        break missingId;
      }

      id = R.id.visorCaracteres;
      LinearLayout visorCaracteres = ViewBindings.findChildViewById(rootView, id);
      if (visorCaracteres == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so it is the same object as
      // LMainPantallaForoPartido.
      return new FragmentPantallaPartidoForoBinding((LinearLayout) rootView,
          LMainPantallaForoPartido, bComentar, editComentar, list, noPizarra, progressbar,
          swipePartidoForo, tnumcaracter, visorCaracteres);
    }
    // For instance, a layout lacking tnumcaracter while every earlier view exists yields "Missing
    // required view with ID: com.ixdalia:id/tnumcaracter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
