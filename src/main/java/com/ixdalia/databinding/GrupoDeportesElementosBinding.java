/*
 * Binds a row layout of an image and two texts: both inflate overloads funnel into bind, which
 * finds three required children by ID and wraps them with the root in final fields, or throws a
 * NullPointerException naming the first absent ID.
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

public final class GrupoDeportesElementosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView iconText2;

  /**
   * Not a child lookup: bind assigns the root itself here, so widget44 and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout widget44;

  private GrupoDeportesElementosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView iconText, @NonNull TextView iconText2,
      @NonNull LinearLayout widget44) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconText = iconText;
    this.iconText2 = iconText2;
    this.widget44 = widget44;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrupoDeportesElementosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrupoDeportesElementosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the view is attached by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grupo_deportes_elementos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrupoDeportesElementosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every search so that after a break it holds the missing view's ID; e.g. an
    // absent icon_text leaves id at R.id.icon_text and the exception names it.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.icon_text2;
      TextView iconText2 = ViewBindings.findChildViewById(rootView, id);
      if (iconText2 == null) {
        break missingId;
      }

      // The root cast comes after the lookups here, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout widget44 = (LinearLayout) rootView;

      return new GrupoDeportesElementosBinding((LinearLayout) rootView, iconImage, iconText,
          iconText2, widget44);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
