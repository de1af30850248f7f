/*
 * Adds the include_tablayout layout's views into a caller-supplied parent and binds the ViewPager
 * and TabLayout found under it. No detached inflate is offered: inflate requires a parent,
 * attaches the content there and binds to that parent. bind throws a NullPointerException naming
 * the first of pager or sliding_tabs not found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdalia.R;

public final class IncludeTablayoutBinding implements ViewBinding {
  /**
   * Whatever view bind was given; after inflate this is the parent, not a view inflated from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  private IncludeTablayoutBinding(@NonNull View rootView, @NonNull ViewPager pager,
      @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because the layout's views are added straight into parent, so a null
   * parent is rejected up front.
   */
  @NonNull
  public static IncludeTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent. bind therefore runs on
    // parent, and its lookups search everything under it.
    inflater.inflate(R.layout.include_tablayout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTablayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, R.id.sliding_tabs);
      if (slidingTabs == null) {
        id = R.id.sliding_tabs;
        break missingId;
      }
      return new IncludeTablayoutBinding(rootView, pager, slidingTabs);
    }
    // Reached only through a break above, with id holding the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
