/*
 * Binds the activity_sport_center_list layout, whose root is a LinearLayout. It exposes two
 * included layouts, the filter bar and the toolbar, wrapped as FilterBinding and ToolbarBinding,
 * plus a RelativeLayout container and a progress bar. bind looks these up in order, filter bar,
 * container, progress bar, toolbar, and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ActivitySportCenterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding for the included filter bar, not a raw view.
     */
    @NonNull
    public final FilterBinding filterBar;

    @NonNull
    public final RelativeLayout freeSportCentersContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is a nested binding for the included toolbar layout.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private ActivitySportCenterListBinding(@NonNull LinearLayout rootView,
            @NonNull FilterBinding filterBar,
            @NonNull RelativeLayout freeSportCentersContainer,
            @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.filterBar = filterBar;
        this.freeSportCentersContainer = freeSportCentersContainer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySportCenterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportCenterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, and parent gets it through
        // addView only when asked. parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_sport_center_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySportCenterListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break carries the failed ID to the error path.
        // If progress_bar is missing, the filter bar has already been wrapped, and the toolbar is
        // never searched.
        missingId: {
            id = R.id.filterBar;
            View filterBar = ViewBindings.findChildViewById(rootView, id);
            if (filterBar == null) {
                break missingId;
            }
            // The filter bar is wrapped right after it is found, before the container lookup.
            FilterBinding binding_filterBar = FilterBinding.bind(filterBar);

            id = R.id.free_sport_centers_container;
            RelativeLayout freeSportCentersContainer = ViewBindings.findChildViewById(rootView, id);
            if (freeSportCentersContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySportCenterListBinding((LinearLayout) rootView, binding_filterBar,
                    freeSportCentersContainer, progressBar, binding_toolbar);
        }
        // Converts the ID to its resource name so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
