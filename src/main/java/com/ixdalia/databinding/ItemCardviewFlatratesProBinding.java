/*
 * Binds the item_cardview_flatrates_pro layout, whose root is a MaterialCardView. It exposes a
 * button, an image and six text views, and it also exposes the card itself as cardView. inflate
 * builds the tree and passes the root to bind. bind finds each child by ID in a fixed order. It
 * returns the binding only if all eight are present; otherwise it throws a NullPointerException
 * naming the first missing ID. Callers fill the text views and handle the button through the
 * public fields.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixdalia.R;

public final class ItemCardviewFlatratesProBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Holds the same MaterialCardView object as rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgFlats;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validity;

  /**
   * rootView and cardView arrive as separate parameters, but bind always passes the same object
   * for both.
   */
  private ItemCardviewFlatratesProBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView cardView,
      @NonNull TextView description, @NonNull TextView duration, @NonNull ImageView imgFlats,
      @NonNull TextView price, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView validity) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.description = description;
    this.duration = duration;
    this.imgFlats = imgFlats;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.validity = validity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewFlatratesProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewFlatratesProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root, which bind casts. Attaching is done
    // separately below and dereferences parent, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_cardview_flatrates_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewFlatratesProBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the view that was not found.
    int id;
    // Eight lookups guard the block, and the first null one exits it. For example, if price and
    // title are both missing, only price is reported.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The card is the root itself, so it comes from a cast, not a lookup. This runs after the
      // button check, so a missing button is reported before a wrongly typed root would throw
      // ClassCastException here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imgFlats;
      ImageView imgFlats = ViewBindings.findChildViewById(rootView, id);
      if (imgFlats == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      return new ItemCardviewFlatratesProBinding((MaterialCardView) rootView, button, cardView,
          description, duration, imgFlats, price, subtitle, title, validity);
    }
    // Reached only through a break. It turns the remembered id into its package:type/name resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
