/*
 * Binds layout pantallavotomvp. bind finds a BotonAtras, a MaterialButton, a RecyclerView and two
 * TextViews under a LinearLayout root, then passes them with the root to the private constructor.
 * inflate builds the tree and either leaves it detached or adds it to a parent before binding. Any
 * missing view ends bind with a NullPointerException that names it, so callers never receive a
 * partly filled binding.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallavotomvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bVoto;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textInfoList;

  @NonNull
  public final TextView voteOrRateHeader;

  /**
   * Private; only bind calls it, and only once every lookup has returned a view.
   */
  private PantallavotomvpBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bVoto, @NonNull RecyclerView list, @NonNull TextView textInfoList,
      @NonNull TextView voteOrRateHeader) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bVoto = bVoto;
    this.list = list;
    this.textInfoList = textInfoList;
    this.voteOrRateHeader = voteOrRateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallavotomvpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams come from the root's layout_ attributes, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallavotomvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and bound. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pantallavotomvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallavotomvpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The search order is bAtras, bVoto, list, textInfoList, voteOrRateHeader. If bVoto and
    // voteOrRateHeader are both missing, the message names bVoto, because the block leaves at the
    // first null.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bVoto;
      MaterialButton bVoto = ViewBindings.findChildViewById(rootView, id);
      if (bVoto == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textInfoList;
      TextView textInfoList = ViewBindings.findChildViewById(rootView, id);
      if (textInfoList == null) {
        break missingId;
      }

      id = R.id.voteOrRateHeader;
      TextView voteOrRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (voteOrRateHeader == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is another
      // type, and it happens only after all five lookups have succeeded.
      return new PantallavotomvpBinding((LinearLayout) rootView, bAtras, bVoto, list, textInfoList,
          voteOrRateHeader);
    }
    // id was assigned just before the lookup that failed, so the resource name in the message
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
