/*
 * Binds the activity_sport_center_map layout, whose root is a LinearLayout. Both public fields are
 * nested bindings for included layouts, map and toolbar, rather than plain views. bind finds each
 * included view, wraps it, and throws with the resource name of the first one it cannot find.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ActivitySportCenterMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a MapBinding wrapping the view with ID map, not that view directly.
     */
    @NonNull
    public final MapBinding map;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivitySportCenterMapBinding(@NonNull LinearLayout rootView, @NonNull MapBinding map,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.map = map;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySportCenterMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportCenterMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. It is added to
        // parent only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_sport_center_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySportCenterMapBinding bind(@NonNull View rootView) {
        int id;
        // If map is missing, id still holds R.id.map, the toolbar is never searched, and the
        // exception names map.
        missingId: {
            id = R.id.map;
            View map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            MapBinding binding_map = MapBinding.bind(map);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivitySportCenterMapBinding((LinearLayout) rootView, binding_map,
                    binding_toolbar);
        }
        // Replaces the int ID with its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
