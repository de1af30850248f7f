/*
 * Binds layout quick_action_bottom_sheet. bind finds a RecyclerView and then a TextView under a
 * LinearLayout root and builds the instance only when both exist. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. getRoot returns that root.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class QuickActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerActionItems;

  @NonNull
  public final TextView tvTitle;

  private QuickActionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerActionItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerActionItems = recyclerActionItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without LayoutParams from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attaching is requested, addView does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.quick_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickActionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // recyclerActionItems is checked before tvTitle. If both are missing, only recyclerActionItems
    // is named.
    missingId: {
      id = R.id.recyclerActionItems;
      RecyclerView recyclerActionItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerActionItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout raises ClassCastException here.
      return new QuickActionBottomSheetBinding((LinearLayout) rootView, recyclerActionItems,
          tvTitle);
    }
    // id is the id of the lookup that returned null, and getResourceName converts it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
