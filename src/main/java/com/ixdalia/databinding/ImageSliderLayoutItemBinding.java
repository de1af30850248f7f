/*
 * Inflates or wraps the image_slider_layout_item layout and exposes its ConstraintLayout root plus
 * a title, a description and an image. Both inflate overloads end in bind. bind fetches the three
 * children in order and throws a NullPointerException naming the first one absent, so a returned
 * object holds all four views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ImageSliderLayoutItemBinding implements ViewBinding {
  /**
   * The root's type comes from the layout's top element. The cast in bind fails with
   * ClassCastException if that element is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sliderDescription;

  @NonNull
  public final ImageView sliderImage;

  @NonNull
  public final TextView sliderTitle;

  private ImageSliderLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sliderDescription, @NonNull ImageView sliderImage,
      @NonNull TextView sliderTitle) {
    this.rootView = rootView;
    this.sliderDescription = sliderDescription;
    this.sliderImage = sliderImage;
    this.sliderTitle = sliderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The view is added
    // afterwards when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.image_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Description is checked first, then image, then title; with both description and title
      // missing, the message names sliderDescription.
      TextView sliderDescription = ViewBindings.findChildViewById(rootView, R.id.sliderDescription);
      if (sliderDescription == null) {
        id = R.id.sliderDescription;
        break missingId;
      }
      ImageView sliderImage = ViewBindings.findChildViewById(rootView, R.id.sliderImage);
      if (sliderImage == null) {
        id = R.id.sliderImage;
        break missingId;
      }
      TextView sliderTitle = ViewBindings.findChildViewById(rootView, R.id.sliderTitle);
      if (sliderTitle == null) {
        id = R.id.sliderTitle;
        break missingId;
      }
      // Reached only when all three lookups returned views, which lets the constructor fields stay
      // non-null.
      return new ImageSliderLayoutItemBinding((ConstraintLayout) rootView, sliderDescription,
          sliderImage, sliderTitle);
    }
    // The numeric ID is converted to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
