/*
 * Wraps the activity_my_bookings layout in one object with a typed field for each view callers
 * need. inflate loads the layout and then calls bind, which looks up the pager, the tab strip, the
 * progress bar and the toolbar under the root, in that order, and passes them to the private
 * constructor. bind either returns a binding with every field set or throws, so a caller never
 * sees a null field. The root must be a LinearLayout, because bind casts it to one.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.ixdalia.R;

public final class ActivityMyBookingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager bookingsViewPager;

    @NonNull
    public final PagerTabStrip pagerTabStrip;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is a nested binding for the included toolbar layout, not the toolbar view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityMyBookingsBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager bookingsViewPager, @NonNull PagerTabStrip pagerTabStrip,
            @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bookingsViewPager = bookingsViewPager;
        this.pagerTabStrip = pagerTabStrip;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be resolved. attachToRoot
        // stays false because LayoutInflater would otherwise return the parent, while bind needs
        // the inflated root. If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_bookings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyBookingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // view that was not found. For example, if the tab strip is absent, the pager check has
        // already passed and id holds R.id.pager_tab_strip.
        missingId: {
            id = R.id.bookings_view_pager;
            ViewPager bookingsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bookingsViewPager == null) {
                break missingId;
            }

            id = R.id.pager_tab_strip;
            PagerTabStrip pagerTabStrip = ViewBindings.findChildViewById(rootView, id);
            if (pagerTabStrip == null) {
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

            return new ActivityMyBookingsBinding((LinearLayout) rootView, bookingsViewPager,
                    pagerTabStrip, progressBar, binding_toolbar);
        }
        // Converts the int ID to its resource name, so the exception names the missing view
        // instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
