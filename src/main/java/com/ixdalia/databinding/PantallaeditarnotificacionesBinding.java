/*
 * Gives typed access to the seven child views of the pantallaeditarnotificaciones layout and to
 * its LinearLayout root. Both inflate methods inflate that layout and hand the result to bind.
 * bind searches for each view by ID in declaration order and throws on the first one missing, so a
 * built instance has no null fields. The private constructor only stores what bind found.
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
import com.ixdalia.customViews.BotonAtras;

public final class PantallaeditarnotificacionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final ImageView bGuardar;

  @NonNull
  public final LinearLayout layoutCorreos;

  @NonNull
  public final LinearLayout layoutGroupsPros;

  @NonNull
  public final LinearLayout layoutPush;

  @NonNull
  public final TextView textCorreos;

  @NonNull
  public final TextView textPush;

  private PantallaeditarnotificacionesBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull ImageView bGuardar, @NonNull LinearLayout layoutCorreos,
      @NonNull LinearLayout layoutGroupsPros, @NonNull LinearLayout layoutPush,
      @NonNull TextView textCorreos, @NonNull TextView textPush) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bGuardar = bGuardar;
    this.layoutCorreos = layoutCorreos;
    this.layoutGroupsPros = layoutGroupsPros;
    this.layoutPush = layoutPush;
    this.textCorreos = textCorreos;
    this.textPush = textPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeditarnotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are built for the root, so its layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeditarnotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because inflating with true would return
    // parent rather than root, which bind could not use; the parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.pantallaeditarnotificaciones, parent, false);
    // Needs a non-null parent when attachToParent is true; a null one fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeditarnotificacionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id first, so breaking out of this block reaches the throw with
    // the ID of the view that was absent.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bGuardar;
      ImageView bGuardar = ViewBindings.findChildViewById(rootView, id);
      if (bGuardar == null) {
        break missingId;
      }

      id = R.id.layoutCorreos;
      LinearLayout layoutCorreos = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorreos == null) {
        break missingId;
      }

      id = R.id.layoutGroupsPros;
      LinearLayout layoutGroupsPros = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupsPros == null) {
        break missingId;
      }

      id = R.id.layoutPush;
      LinearLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.textCorreos;
      TextView textCorreos = ViewBindings.findChildViewById(rootView, id);
      if (textCorreos == null) {
        break missingId;
      }

      id = R.id.textPush;
      TextView textPush = ViewBindings.findChildViewById(rootView, id);
      if (textPush == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new PantallaeditarnotificacionesBinding((LinearLayout) rootView, bAtras, bGuardar,
          layoutCorreos, layoutGroupsPros, layoutPush, textCorreos, textPush);
    }
    // For instance, with bAtras and bGuardar present but layoutCorreos missing, the search stops
    // at layoutCorreos, its resource name is appended to the message, and the four later views are
    // not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
