/*
 * Holds typed references to the placeholder views of a list row whose root is a
 * ShimmerFrameLayout. Both inflate overloads end in bind, which checks ten child ids in a fixed
 * order and builds the binding only when every lookup succeeds. The first null stops the search
 * and is reported by resource name. The root is exposed twice, through getRoot and as
 * shimmerContainer.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixdalia.R;

public final class ItemListaPartidosInteresantesShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ConstraintLayout infoFooter;

  @NonNull
  public final ConstraintLayout infoHeader;

  @NonNull
  public final ChipGroup infoTags;

  @NonNull
  public final LinearLayout layoutHora;

  @NonNull
  public final ConstraintLayout layoutInfoPartido;

  @NonNull
  public final TextView lugarText;

  @NonNull
  public final TextView nombreOrganizador;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView title;

  private ItemListaPartidosInteresantesShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout info, @NonNull ConstraintLayout infoFooter,
      @NonNull ConstraintLayout infoHeader, @NonNull ChipGroup infoTags,
      @NonNull LinearLayout layoutHora, @NonNull ConstraintLayout layoutInfoPartido,
      @NonNull TextView lugarText, @NonNull TextView nombreOrganizador, @NonNull TextView price,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.infoFooter = infoFooter;
    this.infoHeader = infoHeader;
    this.infoTags = infoTags;
    this.layoutHora = layoutHora;
    this.layoutInfoPartido = layoutInfoPartido;
    this.lugarText = lugarText;
    this.nombreOrganizador = nombreOrganizador;
    this.price = price;
    this.shimmerContainer = shimmerContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaPartidosInteresantesShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaPartidosInteresantesShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attachment, when asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lista_partidos_interesantes_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaPartidosInteresantesShimmerBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below, so every failed lookup shares one error path.
    missingId: {
      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoFooter;
      ConstraintLayout infoFooter = ViewBindings.findChildViewById(rootView, id);
      if (infoFooter == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      ConstraintLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.infoTags;
      ChipGroup infoTags = ViewBindings.findChildViewById(rootView, id);
      if (infoTags == null) {
        break missingId;
      }

      id = R.id.layoutHora;
      LinearLayout layoutHora = ViewBindings.findChildViewById(rootView, id);
      if (layoutHora == null) {
        break missingId;
      }

      id = R.id.layoutInfoPartido;
      ConstraintLayout layoutInfoPartido = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPartido == null) {
        break missingId;
      }

      id = R.id.lugarText;
      TextView lugarText = ViewBindings.findChildViewById(rootView, id);
      if (lugarText == null) {
        break missingId;
      }

      id = R.id.nombreOrganizador;
      TextView nombreOrganizador = ViewBindings.findChildViewById(rootView, id);
      if (nombreOrganizador == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // shimmerContainer is the root itself rather than a child, so it has no lookup or null
      // check. The cast throws ClassCastException if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null views, so every field of the
      // new binding is set.
      return new ItemListaPartidosInteresantesShimmerBinding((ShimmerFrameLayout) rootView, info,
          infoFooter, infoHeader, infoTags, layoutHora, layoutInfoPartido, lugarText,
          nombreOrganizador, price, shimmerContainer, title);
    }
    // For example, if infoTags is absent, id still equals R.id.infoTags, and getResourceName
    // returns a name of the form package:id/infoTags, which is appended to the message. Only the
    // first missing view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException rather than a checked exception, so callers see a mismatch
    // between layout and binding as a runtime failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
