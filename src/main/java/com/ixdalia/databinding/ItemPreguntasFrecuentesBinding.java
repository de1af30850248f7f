/*
 * Inflates or wraps the item_preguntas_frecuentes layout and exposes its LinearLayout root, the
 * info TextView and a nested LinearLayout. layoutGeneral2 is the root itself. Both inflate
 * overloads end in bind. bind looks up info and then layoutPreguntasFrecuentes and throws a
 * NullPointerException naming the first one absent, so a returned object holds every view.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemPreguntasFrecuentesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Same object as the root; bind casts the root for it rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutGeneral2;

  /**
   * A separate LinearLayout below the root, found by ID, unlike layoutGeneral2.
   */
  @NonNull
  public final LinearLayout layoutPreguntasFrecuentes;

  private ItemPreguntasFrecuentesBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull LinearLayout layoutGeneral2, @NonNull LinearLayout layoutPreguntasFrecuentes) {
    this.rootView = rootView;
    this.info = info;
    this.layoutGeneral2 = layoutGeneral2;
    this.layoutPreguntasFrecuentes = layoutPreguntasFrecuentes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreguntasFrecuentesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreguntasFrecuentesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preguntas_frecuentes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreguntasFrecuentesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if info and layoutPreguntasFrecuentes are both missing the message names
      // info.
      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }
      // findChildViewById does not return the root, so this field comes from a cast. A root of
      // another type throws ClassCastException here.
      LinearLayout layoutGeneral2 = (LinearLayout) rootView;

      // Must be a descendant of the root; a view with this ID on the root itself would not be
      // found.
      LinearLayout layoutPreguntasFrecuentes = ViewBindings.findChildViewById(rootView, R.id.layoutPreguntasFrecuentes);
      if (layoutPreguntasFrecuentes == null) {
        id = R.id.layoutPreguntasFrecuentes;
        break missingId;
      }
      return new ItemPreguntasFrecuentesBinding((LinearLayout) rootView, info, layoutGeneral2,
          layoutPreguntasFrecuentes);
    }
    // Reached only through a break above; getResourceName gives the missing view's name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
