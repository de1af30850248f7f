/*
 * Binds the pantallainvitarevento layout, holding its LinearLayout root, a BotonAtras, a
 * MaterialButton and a RecyclerView. The inflate overloads inflate the tree and then call bind.
 * bind looks up the three ids in order and builds the binding only if all of them resolve.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

/**
 * Only bind creates instances, through the private constructor, and every field is final.
 */
public final class PantallainvitareventoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bEnviarInvitaciones;

  @NonNull
  public final RecyclerView list;

  private PantallainvitareventoBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull MaterialButton bEnviarInvitaciones, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEnviarInvitaciones = bEnviarInvitaciones;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallainvitareventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallainvitareventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the value returned here is always this layout's root.
    View root = inflater.inflate(R.layout.pantallainvitarevento, parent, false);
    // A null parent together with attachToParent set to true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallainvitareventoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The order bAtras, bEnviarInvitaciones, list decides which id is named when more than one
      // is missing.
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEnviarInvitaciones;
      MaterialButton bEnviarInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarInvitaciones == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new PantallainvitareventoBinding((LinearLayout) rootView, bAtras, bEnviarInvitaciones,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
