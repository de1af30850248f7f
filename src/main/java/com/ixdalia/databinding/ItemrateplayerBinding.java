/*
 * Binds the six child views of one item layout with a LinearLayout root, including a SeekBar and a
 * level TextView, into final fields. Every exposed view here is a child found by id; the root is
 * reachable only through getRoot. Both inflate overloads end in bind, which resolves the children
 * one by one and either constructs the binding or throws naming the first absent id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemrateplayerBinding implements ViewBinding {
  /**
   * The inflated LinearLayout; bind casts the view it was given, so this is the caller's own root
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutAbajo;

  @NonNull
  public final LinearLayout layoutListitemBottom;

  @NonNull
  public final TextView levelPlayer;

  @NonNull
  public final SeekBar seekbarRatePlayer;

  private ItemrateplayerBinding(@NonNull LinearLayout rootView, @NonNull TextView destinatarios,
      @NonNull CircleImageView image, @NonNull LinearLayout layoutAbajo,
      @NonNull LinearLayout layoutListitemBottom, @NonNull TextView levelPlayer,
      @NonNull SeekBar seekbarRatePlayer) {
    this.rootView = rootView;
    this.destinatarios = destinatarios;
    this.image = image;
    this.layoutAbajo = layoutAbajo;
    this.layoutListitemBottom = layoutListitemBottom;
    this.levelPlayer = levelPlayer;
    this.seekbarRatePlayer = seekbarRatePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: null parent and no attach, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ItemrateplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the inflater returns the item root rather than parent; when
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemrateplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemrateplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemrateplayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Six lookups in a fixed order; the resource ids layout_abajo, layout_listitem_bottom,
    // level_player and seekbar_rate_player map to camel-case fields. If level_player is absent, id
    // holds R.id.level_player at the break and seekbar_rate_player is never searched.
    missingId: {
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

      id = R.id.layout_abajo;
      LinearLayout layoutAbajo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbajo == null) {
        break missingId;
      }

      id = R.id.layout_listitem_bottom;
      LinearLayout layoutListitemBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutListitemBottom == null) {
        break missingId;
      }

      id = R.id.level_player;
      TextView levelPlayer = ViewBindings.findChildViewById(rootView, id);
      if (levelPlayer == null) {
        break missingId;
      }

      id = R.id.seekbar_rate_player;
      SeekBar seekbarRatePlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRatePlayer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemrateplayerBinding((LinearLayout) rootView, destinatarios, image, layoutAbajo,
          layoutListitemBottom, levelPlayer, seekbarRatePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
