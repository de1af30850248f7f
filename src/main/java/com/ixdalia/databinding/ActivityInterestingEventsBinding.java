/*
 * Binds the views of the activity_interesting_events layout, whose root is a CoordinatorLayout, to
 * final fields. inflate creates the tree and hands it to bind. bind resolves each required child
 * by id and either returns a binding holding all of them or throws on the first one missing. The
 * root is also exposed as mainContent, so getRoot() and mainContent return the same object.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdalia.R;

import pl.rspective.pagerdatepicker.view.DateRecyclerView;

public final class ActivityInterestingEventsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarInterestingEvents;

  @NonNull
  public final LinearLayout assistantLayout;

  @NonNull
  public final RelativeLayout contentMap;

  @NonNull
  public final DateRecyclerView dateList;

  @NonNull
  public final FloatingActionButton fabNewEvent;

  /**
   * Holds the same object as rootView; it is never looked up among the children, so it can never
   * cause a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pagerDateEvents;

  @NonNull
  public final ProgressBar progressbarInMap;

  @NonNull
  public final Toolbar toolbarInterestingEvents;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * mainContent.
   */
  private ActivityInterestingEventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarInterestingEvents, @NonNull LinearLayout assistantLayout,
      @NonNull RelativeLayout contentMap, @NonNull DateRecyclerView dateList,
      @NonNull FloatingActionButton fabNewEvent, @NonNull CoordinatorLayout mainContent,
      @NonNull ViewPager pagerDateEvents, @NonNull ProgressBar progressbarInMap,
      @NonNull Toolbar toolbarInterestingEvents) {
    this.rootView = rootView;
    this.appbarInterestingEvents = appbarInterestingEvents;
    this.assistantLayout = assistantLayout;
    this.contentMap = contentMap;
    this.dateList = dateList;
    this.fabNewEvent = fabNewEvent;
    this.mainContent = mainContent;
    this.pagerDateEvents = pagerDateEvents;
    this.progressbarInMap = progressbarInMap;
    this.toolbarInterestingEvents = toolbarInterestingEvents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestingEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestingEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind must cast to
    // CoordinatorLayout. Attaching is left to the addView call below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_interesting_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestingEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbarInterestingEvents;
      AppBarLayout appbarInterestingEvents = ViewBindings.findChildViewById(rootView, id);
      if (appbarInterestingEvents == null) {
        break missingId;
      }

      id = R.id.assistantLayout;
      LinearLayout assistantLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantLayout == null) {
        break missingId;
      }

      id = R.id.contentMap;
      RelativeLayout contentMap = ViewBindings.findChildViewById(rootView, id);
      if (contentMap == null) {
        break missingId;
      }

      // Looked up by the id date_list, while the local variable and the field are called dateList.
      id = R.id.date_list;
      DateRecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.fabNewEvent;
      FloatingActionButton fabNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (fabNewEvent == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup. This line runs before the last three
      // lookups, so a root that is not a CoordinatorLayout throws ClassCastException here even if
      // pagerDateEvents, progressbarInMap or toolbarInterestingEvents are also missing.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.pagerDateEvents;
      ViewPager pagerDateEvents = ViewBindings.findChildViewById(rootView, id);
      if (pagerDateEvents == null) {
        break missingId;
      }

      id = R.id.progressbarInMap;
      ProgressBar progressbarInMap = ViewBindings.findChildViewById(rootView, id);
      if (progressbarInMap == null) {
        break missingId;
      }

      id = R.id.toolbarInterestingEvents;
      Toolbar toolbarInterestingEvents = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInterestingEvents == null) {
        break missingId;
      }

      // The second cast of the same rootView cannot fail once the cast for mainContent has passed,
      // so this return is reached whenever all lookups found their views.
      return new ActivityInterestingEventsBinding((CoordinatorLayout) rootView,
          appbarInterestingEvents, assistantLayout, contentMap, dateList, fabNewEvent, mainContent,
          pagerDateEvents, progressbarInMap, toolbarInterestingEvents);
    }
    // Reached only by a break, with id holding the first lookup that returned null;
    // getResourceName turns it into the full resource name used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
