/*
 * Binds the fragment_mensajes layout: a LinearLayout root with a back button, a write-message
 * image, a RelativeLayout bar, the conversation RecyclerView, an empty-list text and a
 * SwipeRefreshLayout. FragmentMensajes inflates it in onCreateView with its container and
 * attachToParent false, then gives list a divider and an adapter and registers it for a context
 * menu. It also sets the refresh listener on swipeMensajes and the click on bEscribirMensaje, and
 * shows or hides noMensajes after each load.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class FragmentMensajesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  /**
   * An ImageView used as a button: FragmentMensajes opens the new-conversation screen when it is
   * clicked.
   */
  @NonNull
  public final ImageView bEscribirMensaje;

  @NonNull
  public final RelativeLayout barraVerde;

  @NonNull
  public final RecyclerView list;

  /**
   * FragmentMensajes makes this visible only when a loaded list is empty and hides it when the
   * list has items.
   */
  @NonNull
  public final TextView noMensajes;

  /**
   * Its spinner is turned on when a message load starts and off when the load ends. Pulling it
   * down asks the activity to reload the messages tab.
   */
  @NonNull
  public final SwipeRefreshLayout swipeMensajes;

  private FragmentMensajesBinding(@NonNull LinearLayout rootView, @NonNull BotonAtras bAtras,
      @NonNull ImageView bEscribirMensaje, @NonNull RelativeLayout barraVerde,
      @NonNull RecyclerView list, @NonNull TextView noMensajes,
      @NonNull SwipeRefreshLayout swipeMensajes) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEscribirMensaje = bEscribirMensaje;
    this.barraVerde = barraVerde;
    this.list = list;
    this.noMensajes = noMensajes;
    this.swipeMensajes = swipeMensajes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMensajesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMensajesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, as FragmentMensajes calls it, the root is only returned from
    // onCreateView and the fragment system adds it to the container.
    View root = inflater.inflate(R.layout.fragment_mensajes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMensajesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order, starting with bAtras. The first one that is not found
    // stops the chain, and id keeps that view's id for the error message.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEscribirMensaje;
      ImageView bEscribirMensaje = ViewBindings.findChildViewById(rootView, id);
      if (bEscribirMensaje == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      RelativeLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noMensajes;
      TextView noMensajes = ViewBindings.findChildViewById(rootView, id);
      if (noMensajes == null) {
        break missingId;
      }

      id = R.id.swipeMensajes;
      SwipeRefreshLayout swipeMensajes = ViewBindings.findChildViewById(rootView, id);
      if (swipeMensajes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMensajesBinding((LinearLayout) rootView, bAtras, bEscribirMensaje,
          barraVerde, list, noMensajes, swipeMensajes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
