/*
 * Gives typed access to the filter screen's court-type labels, apply button and grid, plus two
 * included sub-layouts: the date filter and the toolbar. Both inflate overloads end in bind, which
 * looks up seven ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The two included layouts are found as plain views and each is wrapped in its own
 * binding, so their fields hold binding objects rather than views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binding for activity_filter_sport_centers. filterDateLayout and toolbar are included layouts
 * exposed as their own bindings.
 */
public final class ActivityFilterSportCentersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allCourts;

    @NonNull
    public final Button buttonApplyFilter;

    /**
     * Holds the binding of the included date-filter layout; its child views are reached through
     * this object.
     */
    @NonNull
    public final FilterDateViewBinding filterDateLayout;

    @NonNull
    public final GridView horizontalList;

    @NonNull
    public final TextView indoorCourts;

    @NonNull
    public final TextView outdoorCourts;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityFilterSportCentersBinding(@NonNull LinearLayout rootView,
            @NonNull TextView allCourts, @NonNull Button buttonApplyFilter,
            @NonNull FilterDateViewBinding filterDateLayout, @NonNull GridView horizontalList,
            @NonNull TextView indoorCourts, @NonNull TextView outdoorCourts,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.allCourts = allCourts;
        this.buttonApplyFilter = buttonApplyFilter;
        this.filterDateLayout = filterDateLayout;
        this.horizontalList = horizontalList;
        this.indoorCourts = indoorCourts;
        this.outdoorCourts = outdoorCourts;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilterSportCentersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilterSportCentersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent. The manual addView below then requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_filter_sport_centers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilterSportCentersBinding bind(@NonNull View rootView) {
        // Each step assigns id before the lookup, so on an early break id names the view that was
        // not found. For instance, if every view except outdoor_courts is present, five lookups
        // succeed and the date-filter binding is already built. The message then names
        // R.id.outdoor_courts.
        int id;
        missingId: {
            id = R.id.all_courts;
            TextView allCourts = ViewBindings.findChildViewById(rootView, id);
            if (allCourts == null) {
                break missingId;
            }

            id = R.id.button_apply_filter;
            Button buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonApplyFilter == null) {
                break missingId;
            }

            id = R.id.filter_date_layout;
            View filterDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterDateLayout == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so FilterDateViewBinding.bind is called even when
            // a later id turns out to be absent and the whole bind then throws.
            FilterDateViewBinding binding_filterDateLayout = FilterDateViewBinding.bind(filterDateLayout);

            id = R.id.horizontal_list;
            GridView horizontalList = ViewBindings.findChildViewById(rootView, id);
            if (horizontalList == null) {
                break missingId;
            }

            id = R.id.indoor_courts;
            TextView indoorCourts = ViewBindings.findChildViewById(rootView, id);
            if (indoorCourts == null) {
                break missingId;
            }

            id = R.id.outdoor_courts;
            TextView outdoorCourts = ViewBindings.findChildViewById(rootView, id);
            if (outdoorCourts == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast to LinearLayout throws a ClassCastException if the root passed to bind is
            // some other view type.
            return new ActivityFilterSportCentersBinding((LinearLayout) rootView, allCourts,
                    buttonApplyFilter, binding_filterDateLayout, horizontalList, indoorCourts,
                    outdoorCourts, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
