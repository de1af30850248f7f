/*
 * Binds the root FrameLayout of R.layout.fragment_my_bookings to a RecyclerView and an included
 * child wrapped in EmptyBookingsBinding, resolving both by id in bind, which either inflate
 * overload calls after inflating. A missing child stops bind with a NullPointerException that
 * names it. Otherwise the private constructor stores both references.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentMyBookingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bookingList;

  /**
   * Wrapped in EmptyBookingsBinding, so it exposes the included view through that binding rather
   * than as a raw View.
   */
  @NonNull
  public final EmptyBookingsBinding emptyView;

  private FragmentMyBookingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bookingList, @NonNull EmptyBookingsBinding emptyView) {
    this.rootView = rootView;
    this.bookingList = bookingList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; attaching, when requested,
    // happens on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBookingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookingList;
      RecyclerView bookingList = ViewBindings.findChildViewById(rootView, id);
      if (bookingList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // bookingList is checked first, so if both views are absent the error names bookingList.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyBookingsBinding binding_emptyView = EmptyBookingsBinding.bind(emptyView);

      return new FragmentMyBookingsBinding((FrameLayout) rootView, bookingList, binding_emptyView);
    }
    // Resource name of whichever id was last assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
