/*
 * Maps the pantallacomentariosentradapizarra layout onto typed fields: a BotonAtras, two
 * ImageViews, a CircleImageView, three TextViews and a RecyclerView, all children of a
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind finds the eight
 * views by id one after another and builds the binding only when none is missing. The instance
 * then keeps those references for the caller.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PantallacomentariosentradapizarraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bEscribirForo;

  @NonNull
  public final TextView destinatarios;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view with R.id.image must be
   * that class; imageChica only needs to be an ImageView.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageChica;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textTexto;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private PantallacomentariosentradapizarraBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull ImageView bEscribirForo,
      @NonNull TextView destinatarios, @NonNull CircleImageView image,
      @NonNull ImageView imageChica, @NonNull RecyclerView list, @NonNull TextView textFecha,
      @NonNull TextView textTexto) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEscribirForo = bEscribirForo;
    this.destinatarios = destinatarios;
    this.image = image;
    this.imageChica = imageChica;
    this.list = list;
    this.textFecha = textFecha;
    this.textTexto = textTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static PantallacomentariosentradapizarraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallacomentariosentradapizarraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root, which bind
    // needs. Attachment, if requested, happens through addView and fails with a
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.pantallacomentariosentradapizarra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallacomentariosentradapizarraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left early by a break on any null lookup. For example, with bAtras through list
    // all present and textFecha missing, id holds R.id.textFecha and textTexto is never looked up.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEscribirForo;
      ImageView bEscribirForo = ViewBindings.findChildViewById(rootView, id);
      if (bEscribirForo == null) {
        break missingId;
      }

      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageChica;
      ImageView imageChica = ViewBindings.findChildViewById(rootView, id);
      if (imageChica == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textFecha;
      TextView textFecha = ViewBindings.findChildViewById(rootView, id);
      if (textFecha == null) {
        break missingId;
      }

      id = R.id.textTexto;
      TextView textTexto = ViewBindings.findChildViewById(rootView, id);
      if (textTexto == null) {
        break missingId;
      }

      // Every view was found; the root is cast to LinearLayout, so a layout with another root type
      // fails here with a ClassCastException.
      return new PantallacomentariosentradapizarraBinding((LinearLayout) rootView, bAtras,
          bEscribirForo, destinatarios, image, imageChica, list, textFecha, textTexto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
