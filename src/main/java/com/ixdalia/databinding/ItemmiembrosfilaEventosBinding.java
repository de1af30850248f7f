/*
 * Binds the itemmiembrosfila_eventos layout to fourteen typed fields: three text views, six image
 * views, a circular image, a card, two nested LinearLayouts, and the root exposed again as
 * layoutListitemBottom. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or by calling bind on a view that is already inflated. bind resolves thirteen
 * children by ID in a fixed order and throws a NullPointerException naming the first one absent.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * views found when it was created.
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

import com.google.android.material.card.MaterialCardView;
import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemmiembrosfilaEventosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this name keeps the leading capital of its ID, R.id.LayoutTelefono.
   */
  @NonNull
  public final MaterialCardView LayoutTelefono;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final ImageView iconBalon;

  @NonNull
  public final ImageView iconFlecha;

  @NonNull
  public final ImageView iconSancionado;

  @NonNull
  public final ImageView iconSilvato;

  @NonNull
  public final ImageView iconSinConfirmar;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutAbajo;

  @NonNull
  public final LinearLayout layoutArriba;

  /**
   * This is not a child: bind assigns the root view to this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutListitemBottom;

  @NonNull
  public final TextView tResultado;

  @NonNull
  public final TextView tTelefono;

  @NonNull
  public final ImageView tiket;

  private ItemmiembrosfilaEventosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView LayoutTelefono, @NonNull TextView destinatarios,
      @NonNull ImageView iconBalon, @NonNull ImageView iconFlecha,
      @NonNull ImageView iconSancionado, @NonNull ImageView iconSilvato,
      @NonNull ImageView iconSinConfirmar, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutAbajo, @NonNull LinearLayout layoutArriba,
      @NonNull LinearLayout layoutListitemBottom, @NonNull TextView tResultado,
      @NonNull TextView tTelefono, @NonNull ImageView tiket) {
    this.rootView = rootView;
    this.LayoutTelefono = LayoutTelefono;
    this.destinatarios = destinatarios;
    this.iconBalon = iconBalon;
    this.iconFlecha = iconFlecha;
    this.iconSancionado = iconSancionado;
    this.iconSilvato = iconSilvato;
    this.iconSinConfirmar = iconSinConfirmar;
    this.image = image;
    this.layoutAbajo = layoutAbajo;
    this.layoutArriba = layoutArriba;
    this.layoutListitemBottom = layoutListitemBottom;
    this.tResultado = tResultado;
    this.tTelefono = tTelefono;
    this.tiket = tiket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemmiembrosfilaEventosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemmiembrosfilaEventosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done with addView below, so the value
    // returned by inflate is the inflated row itself and can be passed to bind. Calling with
    // attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.itemmiembrosfila_eventos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemmiembrosfilaEventosBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and a break leaves it holding the failing ID, which the
    // code after the block turns into a resource name. With thirteen lookups, only the first
    // missing view is reported; for example, if both iconFlecha and tiket are absent, the message
    // names iconFlecha.
    int id;
    missingId: {
      id = R.id.LayoutTelefono;
      MaterialCardView LayoutTelefono = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTelefono == null) {
        break missingId;
      }

      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.iconBalon;
      ImageView iconBalon = ViewBindings.findChildViewById(rootView, id);
      if (iconBalon == null) {
        break missingId;
      }

      id = R.id.iconFlecha;
      ImageView iconFlecha = ViewBindings.findChildViewById(rootView, id);
      if (iconFlecha == null) {
        break missingId;
      }

      id = R.id.iconSancionado;
      ImageView iconSancionado = ViewBindings.findChildViewById(rootView, id);
      if (iconSancionado == null) {
        break missingId;
      }

      id = R.id.iconSilvato;
      ImageView iconSilvato = ViewBindings.findChildViewById(rootView, id);
      if (iconSilvato == null) {
        break missingId;
      }

      id = R.id.iconSinConfirmar;
      ImageView iconSinConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (iconSinConfirmar == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // layout_abajo and layout_arriba are the only IDs here written with underscores; their
      // fields are layoutAbajo and layoutArriba.
      id = R.id.layout_abajo;
      LinearLayout layoutAbajo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbajo == null) {
        break missingId;
      }

      id = R.id.layout_arriba;
      LinearLayout layoutArriba = ViewBindings.findChildViewById(rootView, id);
      if (layoutArriba == null) {
        break missingId;
      }

      // This cast runs after ten lookups and before the last three, so a root that is not a
      // LinearLayout throws ClassCastException here, even if tResultado, tTelefono or tiket are
      // also missing.
      LinearLayout layoutListitemBottom = (LinearLayout) rootView;

      id = R.id.tResultado;
      TextView tResultado = ViewBindings.findChildViewById(rootView, id);
      if (tResultado == null) {
        break missingId;
      }

      id = R.id.tTelefono;
      TextView tTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tTelefono == null) {
        break missingId;
      }

      id = R.id.tiket;
      ImageView tiket = ViewBindings.findChildViewById(rootView, id);
      if (tiket == null) {
        break missingId;
      }

      return new ItemmiembrosfilaEventosBinding((LinearLayout) rootView, LayoutTelefono, destinatarios,
          iconBalon, iconFlecha, iconSancionado, iconSilvato, iconSinConfirmar, image, layoutAbajo,
          layoutArriba, layoutListitemBottom, tResultado, tTelefono, tiket);
    }
    // Produces a name such as "com.ixdalia:id/tiket" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
