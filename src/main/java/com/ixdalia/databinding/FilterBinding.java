/*
 * Binds the filter layout's root row and its four TextViews into one holder, so callers reach them
 * through typed fields instead of repeated lookups. Callers either call inflate, which builds the
 * layout and then calls bind, or call bind directly on a view that is already inflated. Both paths
 * end in the private constructor, which runs only once every required child has been found. The
 * root must be a LinearLayout, and it serves both as getRoot() and as filterBar.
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

public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, because bind casts rootView itself rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final TextView filterDate;

  @NonNull
  public final TextView filterHour;

  @NonNull
  public final TextView filterSport;

  @NonNull
  public final TextView filterType;

  private FilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterBar,
      @NonNull TextView filterDate, @NonNull TextView filterHour, @NonNull TextView filterSport,
      @NonNull TextView filterType) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.filterDate = filterDate;
    this.filterHour = filterHour;
    this.filterSport = filterSport;
    this.filterType = filterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater only uses parent for layout params, then
   * adds the view by hand; when attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before any child
    // lookup.
    LinearLayout filterBar = (LinearLayout) rootView;

    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.filter_date;
      TextView filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.filter_hour;
      TextView filterHour = ViewBindings.findChildViewById(rootView, id);
      if (filterHour == null) {
        break missingId;
      }

      id = R.id.filter_sport;
      TextView filterSport = ViewBindings.findChildViewById(rootView, id);
      if (filterSport == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      return new FilterBinding((LinearLayout) rootView, filterBar, filterDate, filterHour,
          filterSport, filterType);
    }
    // Lookups run in declaration order, so only the first missing id is reported; for example, if
    // filter_date exists but filter_hour does not, id still holds R.id.filter_hour here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
