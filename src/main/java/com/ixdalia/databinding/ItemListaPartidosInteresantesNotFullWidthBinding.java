/*
 * Wraps a ConstraintLayout row whose one required child is another row layout, and exposes that
 * child as its own binding. The inflate overloads build the view tree from the layout resource and
 * hand it to bind. bind looks up the child, wraps it with
 * ItemListaPartidosInteresantesBinding.bind, and then either returns a new binding or throws with
 * the missing id's name.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemListaPartidosInteresantesNotFullWidthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout partidoContainer;

  @NonNull
  public final ItemListaPartidosInteresantesBinding partidoLayout;

  private ItemListaPartidosInteresantesNotFullWidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout partidoContainer,
      @NonNull ItemListaPartidosInteresantesBinding partidoLayout) {
    this.rootView = rootView;
    this.partidoContainer = partidoContainer;
    this.partidoLayout = partidoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaPartidosInteresantesNotFullWidthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaPartidosInteresantesNotFullWidthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters without
    // adding the view. Adding is done explicitly below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_lista_partidos_interesantes_not_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaPartidosInteresantesNotFullWidthBinding bind(@NonNull View rootView) {
    // The container field is the root view itself, so it needs no lookup. A root that is not a
    // ConstraintLayout throws ClassCastException here.
    ConstraintLayout partidoContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      View partidoLayout;
      id = R.id.partidoLayout;
      partidoLayout = ViewBindings.findChildViewById(rootView, id);
      if (partidoLayout == null) {
        break missingId;
      }
      // The found view is handed to ItemListaPartidosInteresantesBinding.bind, so partidoLayout
      // exposes that layout's own typed fields rather than a plain View.
      ItemListaPartidosInteresantesBinding binding_partidoLayout = ItemListaPartidosInteresantesBinding.bind(partidoLayout);

      return new ItemListaPartidosInteresantesNotFullWidthBinding((ConstraintLayout) rootView,
          partidoContainer, binding_partidoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the child is absent, id still equals R.id.partidoLayout, and its
    // package:id/partidoLayout resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
