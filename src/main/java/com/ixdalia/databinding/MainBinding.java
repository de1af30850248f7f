/*
 * Binds the start screen layout, rooted at a FrameLayout, that holds a media3 PlayerView, a logo,
 * two account buttons inside a card, and separate main and loading RelativeLayouts. inflate
 * creates the tree, attaches it only on request and calls bind. bind looks up the eight children
 * in a fixed order and constructs the binding only if all are present; otherwise the resource name
 * of the first missing one is thrown.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixdalia.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bCrearCuenta;

  @NonNull
  public final MaterialButton bIniciarSesion;

  @NonNull
  public final RelativeLayout layoutLoadingMain;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final ImageView logoIxdalia;

  @NonNull
  public final MaterialCardView mainActions;

  /**
   * The PlayerView only displays media; setting its player is left to whoever holds this binding.
   */
  @NonNull
  public final PlayerView videoView;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton bCrearCuenta,
      @NonNull MaterialButton bIniciarSesion, @NonNull RelativeLayout layoutLoadingMain,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout linearMain,
      @NonNull ImageView logoIxdalia, @NonNull MaterialCardView mainActions,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.bCrearCuenta = bCrearCuenta;
    this.bIniciarSesion = bIniciarSesion;
    this.layoutLoadingMain = layoutLoadingMain;
    this.layoutMain = layoutMain;
    this.linearMain = linearMain;
    this.logoIxdalia = logoIxdalia;
    this.mainActions = mainActions;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root, which bind casts and
    // searches; passing true would return parent instead.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out of this block, skipping construction, so id identifies the view
    // that was missing.
    missingId: {
      id = R.id.bCrearCuenta;
      MaterialButton bCrearCuenta = ViewBindings.findChildViewById(rootView, id);
      if (bCrearCuenta == null) {
        break missingId;
      }

      id = R.id.bIniciarSesion;
      MaterialButton bIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (bIniciarSesion == null) {
        break missingId;
      }

      id = R.id.layoutLoadingMain;
      RelativeLayout layoutLoadingMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMain == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.logoIxdalia;
      ImageView logoIxdalia = ViewBindings.findChildViewById(rootView, id);
      if (logoIxdalia == null) {
        break missingId;
      }

      id = R.id.mainActions;
      MaterialCardView mainActions = ViewBindings.findChildViewById(rootView, id);
      if (mainActions == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A view with this id of a class other than PlayerView fails at this assignment with
      // ClassCastException.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight lookups succeed.
      return new MainBinding((FrameLayout) rootView, bCrearCuenta, bIniciarSesion,
          layoutLoadingMain, layoutMain, linearMain, logoIxdalia, mainActions, videoView);
    }
    // For example, if mainActions is found but videoView is not, id equals R.id.videoView and its
    // resource name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
