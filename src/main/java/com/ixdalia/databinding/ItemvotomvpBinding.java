/*
 * Holds final references to one item layout's views: a TextView, an ImageView, a CircleImageView,
 * a nested LinearLayout and a RatingBar, plus the root LinearLayout exposed both by getRoot and as
 * layoutListitemBottom. Both inflate overloads end in bind, which finds the children by id, throws
 * naming the first missing one and otherwise builds the binding.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemvotomvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinatarios;

  @NonNull
  public final ImageView estrella0;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutAbajo;

  /**
   * The same object as rootView; bind casts the root instead of searching for a child with this
   * name.
   */
  @NonNull
  public final LinearLayout layoutListitemBottom;

  @NonNull
  public final RatingBar ratingMvp;

  private ItemvotomvpBinding(@NonNull LinearLayout rootView, @NonNull TextView destinatarios,
      @NonNull ImageView estrella0, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutAbajo, @NonNull LinearLayout layoutListitemBottom,
      @NonNull RatingBar ratingMvp) {
    this.rootView = rootView;
    this.destinatarios = destinatarios;
    this.estrella0 = estrella0;
    this.image = image;
    this.layoutAbajo = layoutAbajo;
    this.layoutListitemBottom = layoutListitemBottom;
    this.ratingMvp = ratingMvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemvotomvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the item root that bind needs; attachToParent true
   * adds it afterwards and requires a non-null parent.
   */
  @NonNull
  public static ItemvotomvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemvotomvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemvotomvpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Five child lookups in field order; e.g. if ratingMvp is absent the earlier four succeed, id
    // ends as R.id.ratingMvp and the exception names it.
    missingId: {
      id = R.id.destinatarios;
      TextView destinatarios = ViewBindings.findChildViewById(rootView, id);
      if (destinatarios == null) {
        break missingId;
      }

      id = R.id.estrella0;
      ImageView estrella0 = ViewBindings.findChildViewById(rootView, id);
      if (estrella0 == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutAbajo;
      LinearLayout layoutAbajo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbajo == null) {
        break missingId;
      }

      // No lookup for the root, so id keeps R.id.layoutAbajo until ratingMvp; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutListitemBottom = (LinearLayout) rootView;

      id = R.id.ratingMvp;
      RatingBar ratingMvp = ViewBindings.findChildViewById(rootView, id);
      if (ratingMvp == null) {
        break missingId;
      }

      return new ItemvotomvpBinding((LinearLayout) rootView, destinatarios, estrella0, image,
          layoutAbajo, layoutListitemBottom, ratingMvp);
    }
    // The last id assigned before the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
