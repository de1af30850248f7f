/*
 * Wraps the inflated pantallagrupo_foro layout in an object holding typed, non-null references to
 * its root LinearLayout and six child views. Both inflate overloads end in bind, and a view that
 * is already inflated can be passed to bind directly. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. As a result, a returned binding always has
 * every field set, and a failed lookup ends in a NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;
import com.ixdalia.customViews.ToolbarGrupo;

/**
 * Only bind creates instances, through the private constructor, and every field is final, so the
 * view references never change afterwards.
 */
public final class PantallagrupoForoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final FloatingActionButton bComentar;

  @NonNull
  public final TextInputEditText editComentar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noPizarra;

  @NonNull
  public final ToolbarGrupo toolbarEvento3;

  private PantallagrupoForoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull FloatingActionButton bComentar, @NonNull TextInputEditText editComentar,
      @NonNull RecyclerView list, @NonNull TextView noPizarra,
      @NonNull ToolbarGrupo toolbarEvento3) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bComentar = bComentar;
    this.editComentar = editComentar;
    this.list = list;
    this.noPizarra = noPizarra;
    this.toolbarEvento3 = toolbarEvento3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallagrupoForoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallagrupoForoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so inflate returns the layout's own root rather
    // than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pantallagrupo_foro, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallagrupoForoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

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

      id = R.id.toolbarEvento3;
      ToolbarGrupo toolbarEvento3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEvento3 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new PantallagrupoForoBinding((LinearLayout) rootView, bAtras, bComentar, editComentar,
          list, noPizarra, toolbarEvento3);
    }
    // This line is reached only through a break, and id still holds the id that was tried last.
    // For example, if bComentar is absent, the message ends in its resource name, such as
    // "...:id/bComentar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
