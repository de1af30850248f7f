/*
 * Binds the tournaments screen layout. bind looks up an ImageView, a LinearLayout, two TextViews
 * and a WebView beneath the root. It also exposes the root itself a second time as settings.
 * inflate builds the tree from R.layout.pantallatorneos and optionally attaches it to a parent
 * before binding. An instance exists only when all five lookups succeed, and every field refers
 * into the one tree from getRoot.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallatorneosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bRecargar;

  @NonNull
  public final LinearLayout barraVerde;

  /**
   * Not a child view: it is the same object as rootView, so settings == getRoot(). Changes made
   * through either reference apply to the one view.
   */
  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView tTemporizador;

  @NonNull
  public final TextView tTitleTournaments;

  @NonNull
  public final WebView webview;

  private PantallatorneosBinding(@NonNull LinearLayout rootView, @NonNull ImageView bRecargar,
      @NonNull LinearLayout barraVerde, @NonNull LinearLayout settings,
      @NonNull TextView tTemporizador, @NonNull TextView tTitleTournaments,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bRecargar = bRecargar;
    this.barraVerde = barraVerde;
    this.settings = settings;
    this.tTemporizador = tTemporizador;
    this.tTitleTournaments = tTitleTournaments;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallatorneosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallatorneosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. attachToParent then adds it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pantallatorneos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallatorneosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in the order bRecargar, barraVerde, tTemporizador, tTitleTournaments, webview.
    // The first missing view stops the block and is the only one named.
    missingId: {
      id = R.id.bRecargar;
      ImageView bRecargar = ViewBindings.findChildViewById(rootView, id);
      if (bRecargar == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      LinearLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      // settings needs no lookup and no id, so it can never be the view named in the missing-view
      // message. If the root is not a LinearLayout, this cast throws ClassCastException before the
      // later lookups run.
      LinearLayout settings = (LinearLayout) rootView;

      id = R.id.tTemporizador;
      TextView tTemporizador = ViewBindings.findChildViewById(rootView, id);
      if (tTemporizador == null) {
        break missingId;
      }

      id = R.id.tTitleTournaments;
      TextView tTitleTournaments = ViewBindings.findChildViewById(rootView, id);
      if (tTitleTournaments == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new PantallatorneosBinding((LinearLayout) rootView, bRecargar, barraVerde, settings,
          tTemporizador, tTitleTournaments, webview);
    }
    // id holds the failed lookup's id, for example R.id.webview when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
