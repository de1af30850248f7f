/*
 * Ties the pantalla_amigos_tuyos_en_ixdalia_tab3 layout to typed fields: ten views looked up by
 * id, plus the root RelativeLayout. inflate creates the layout, optionally attaches it to a parent
 * itself, and passes the new root to bind. bind checks each id in declaration order and either
 * returns a complete binding or throws, naming the first absent id. The root is cast to
 * RelativeLayout partway through, so a wrong root type shows up only once Flip and LChild have
 * been found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binding for pantalla_amigos_tuyos_en_ixdalia_tab3. The root RelativeLayout is also exposed as
 * LMainPantallaAmigosTuyosEnIxdalia.
 */
public final class PantallaAmigosTuyosEnIxdaliaTab3Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root before construction, which lets getRoot
   * return the narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  @NonNull
  public final RelativeLayout LMainPantallaAmigosTuyosEnIxdalia;

  @NonNull
  public final Button bContinuar;

  @NonNull
  public final Button bReintentar;

  @NonNull
  public final TextView bSaltarPaso;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView tcabecera2;

  @NonNull
  public final TextView tcabeceralista;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private; every argument arrives from bind, already checked for null.
   */
  private PantallaAmigosTuyosEnIxdaliaTab3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaAmigosTuyosEnIxdalia, @NonNull Button bContinuar,
      @NonNull Button bReintentar, @NonNull TextView bSaltarPaso, @NonNull ListView list,
      @NonNull LinearLayout settings, @NonNull TextView tcabecera2, @NonNull TextView tcabeceralista,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaAmigosTuyosEnIxdalia = LMainPantallaAmigosTuyosEnIxdalia;
    this.bContinuar = bContinuar;
    this.bReintentar = bReintentar;
    this.bSaltarPaso = bSaltarPaso;
    this.list = list;
    this.settings = settings;
    this.tcabecera2 = tcabecera2;
    this.tcabeceralista = tcabeceralista;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static PantallaAmigosTuyosEnIxdaliaTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because parent.addView is then called
   * on it. With false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static PantallaAmigosTuyosEnIxdaliaTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so the inflater returns the layout's
    // own root rather than parent; bind expects that root.
    View root = inflater.inflate(R.layout.pantalla_amigos_tuyos_en_ixdalia_tab3, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, gives the same attached result while root stays the
      // inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated. Throws NullPointerException for the first
   * absent child id, and ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public static PantallaAmigosTuyosEnIxdaliaTab3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Flip;
      RelativeLayout Flip = ViewBindings.findChildViewById(rootView, id);
      if (Flip == null) {
        break missingId;
      }

      id = R.id.LChild;
      RelativeLayout LChild = ViewBindings.findChildViewById(rootView, id);
      if (LChild == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is used directly. If it is not a
      // RelativeLayout, the cast throws ClassCastException rather than the missing-view error.
      RelativeLayout LMainPantallaAmigosTuyosEnIxdalia = (RelativeLayout) rootView;

      id = R.id.bContinuar;
      Button bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.bReintentar;
      Button bReintentar = ViewBindings.findChildViewById(rootView, id);
      if (bReintentar == null) {
        break missingId;
      }

      id = R.id.bSaltarPaso;
      TextView bSaltarPaso = ViewBindings.findChildViewById(rootView, id);
      if (bSaltarPaso == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tcabecera2;
      TextView tcabecera2 = ViewBindings.findChildViewById(rootView, id);
      if (tcabecera2 == null) {
        break missingId;
      }

      id = R.id.tcabeceralista;
      TextView tcabeceralista = ViewBindings.findChildViewById(rootView, id);
      if (tcabeceralista == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The first argument and LMainPantallaAmigosTuyosEnIxdalia are the same object.
      return new PantallaAmigosTuyosEnIxdaliaTab3Binding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaAmigosTuyosEnIxdalia, bContinuar, bReintentar, bSaltarPaso, list, settings,
          tcabecera2, tcabeceralista, viewFlipper);
    }
    // For example, if bContinuar is found but bReintentar is not, id still holds R.id.bReintentar,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
