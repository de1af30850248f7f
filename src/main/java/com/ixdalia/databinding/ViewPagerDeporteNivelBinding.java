/*
 * Binds view_pager_deporte_nivel, a LinearLayout root with one looked-up child,
 * layoutContenedorDeportes. inflate builds the tree from R.layout.view_pager_deporte_nivel and
 * passes its root to bind. The root doubles as layoutPadre, so bind needs only one lookup. If the
 * container is absent, bind throws a NullPointerException with the container's resource name.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ViewPagerDeporteNivelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContenedorDeportes;

  /**
   * Same object as rootView and getRoot; bind assigns it directly without a lookup.
   */
  @NonNull
  public final LinearLayout layoutPadre;

  private ViewPagerDeporteNivelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContenedorDeportes, @NonNull LinearLayout layoutPadre) {
    this.rootView = rootView;
    this.layoutContenedorDeportes = layoutContenedorDeportes;
    this.layoutPadre = layoutPadre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerDeporteNivelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerDeporteNivelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters. If attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.view_pager_deporte_nivel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerDeporteNivelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so it is the only id the exception below can name.
      id = R.id.layoutContenedorDeportes;
      LinearLayout layoutContenedorDeportes = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenedorDeportes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before the constructor is
      // reached.
      LinearLayout layoutPadre = (LinearLayout) rootView;

      return new ViewPagerDeporteNivelBinding((LinearLayout) rootView, layoutContenedorDeportes,
          layoutPadre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
