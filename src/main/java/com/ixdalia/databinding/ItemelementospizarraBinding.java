/*
 * Wraps R.layout.itemelementospizarra, a LinearLayout root holding a MaterialButton, two TextViews
 * for date and body text, a third TextView, a CircleImageView and a plain ImageView. inflate
 * creates the layout and hands its root to bind. bind looks up the six children in order, reuses
 * the root as layoutGeneral, and constructs the binding only after every lookup succeeds. If any
 * lookup fails, it throws with the name of the first missing view.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemelementospizarraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bComentarios;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView imageChica;

  /**
   * This field is not found by ID: bind assigns the root, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final TextView textFecha;

  @NonNull
  public final TextView textTexto;

  /**
   * Only bind calls this constructor, so all seven fields are non-null whenever an instance
   * exists.
   */
  private ItemelementospizarraBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bComentarios, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull ImageView imageChica,
      @NonNull LinearLayout layoutGeneral, @NonNull TextView textFecha,
      @NonNull TextView textTexto) {
    this.rootView = rootView;
    this.bComentarios = bComentarios;
    this.destinatarios = destinatarios;
    this.image = image;
    this.imageChica = imageChica;
    this.layoutGeneral = layoutGeneral;
    this.textFecha = textFecha;
    this.textTexto = textTexto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemelementospizarraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemelementospizarraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives suitable layout parameters while still
    // returning this layout's root, which bind requires. The optional add follows below.
    View root = inflater.inflate(R.layout.itemelementospizarra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemelementospizarraBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The order of lookups decides which missing view gets reported. For example, if imageChica
    // and textTexto are both absent, the exception names imageChica, because it is checked first.
    missingId: {
      id = R.id.bComentarios;
      MaterialButton bComentarios = ViewBindings.findChildViewById(rootView, id);
      if (bComentarios == null) {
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

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before textFecha and textTexto are checked.
      LinearLayout layoutGeneral = (LinearLayout) rootView;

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

      // This line is reached only after all six lookups have returned views.
      return new ItemelementospizarraBinding((LinearLayout) rootView, bComentarios, destinatarios,
          image, imageChica, layoutGeneral, textFecha, textTexto);
    }
    // getResourceName converts the failing numeric ID into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
