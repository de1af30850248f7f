/*
 * Binds the item_chat_message layout under a LinearLayout root. It holds two nested LinearLayouts,
 * two circular images, a status ImageView and three text views. inflate builds the view tree and
 * delegates to bind. bind resolves every child by ID in declaration order and throws a
 * NullPointerException naming the first missing one; otherwise it returns a binding with all eight
 * fields set. Code that fills the item reads the views from these fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root, so these are child layouts distinct from rootView.
   */
  @NonNull
  public final LinearLayout avatarLeft;

  @NonNull
  public final LinearLayout avatarRight;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  /**
   * A second CircleImageView, resolved separately from image under its own ID.
   */
  @NonNull
  public final CircleImageView imageRight;

  @NonNull
  public final ImageView leido;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textMensaje;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLeft, @NonNull LinearLayout avatarRight,
      @NonNull TextView destinatarios, @NonNull CircleImageView image,
      @NonNull CircleImageView imageRight, @NonNull ImageView leido,
      @NonNull TextView textFecha, @NonNull TextView textMensaje) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.destinatarios = destinatarios;
    this.image = image;
    this.imageRight = imageRight;
    this.leido = leido;
    this.textFecha = textFecha;
    this.textMensaje = textMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root instead of parent. The
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so its value after a break identifies the view that failed.
    int id;
    // The lookups run in a fixed order, and a break on any one skips the rest. If leido and
    // textFecha were both missing, the message would name leido.
    missingId: {
      id = R.id.avatarLeft;
      LinearLayout avatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatarRight;
      LinearLayout avatarRight = ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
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

      id = R.id.imageRight;
      CircleImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.leido;
      ImageView leido = ViewBindings.findChildViewById(rootView, id);
      if (leido == null) {
        break missingId;
      }

      id = R.id.textFecha;
      TextView textFecha = ViewBindings.findChildViewById(rootView, id);
      if (textFecha == null) {
        break missingId;
      }

      id = R.id.textMensaje;
      TextView textMensaje = ViewBindings.findChildViewById(rootView, id);
      if (textMensaje == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemChatMessageBinding((LinearLayout) rootView, avatarLeft, avatarRight,
          destinatarios, image, imageRight, leido, textFecha, textMensaje);
    }
    // Turns the failing id into its full resource name so the message states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
