/*
 * Gives typed access to the booking detail screen's options list, bookings button, progress bar
 * and toolbar. Both inflate overloads end in bind, which checks the four ids in order. It stops at
 * the first one it cannot find and throws a NullPointerException whose message carries that id's
 * resource name. The toolbar is found as a plain view and wrapped in its own ToolbarBinding, so
 * callers reach its children through that object.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Binding for activity_booking_detail. toolbar is an included layout exposed as its own binding.
 */
public final class ActivityBookingDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView bookingOptionsList;

    @NonNull
    public final Button bookingsButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityBookingDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ListView bookingOptionsList, @NonNull Button bookingsButton,
            @NonNull ProgressBar progressBar, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.bookingOptionsList = bookingOptionsList;
        this.bookingsButton = bookingsButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_booking_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookingDetailBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when the block is left early it still holds the id
        // that failed. For example, if the progress bar is absent, the list and button are found,
        // id is R.id.progress_bar at the break, and its resource name goes into the message.
        int id;
        missingId: {
            id = R.id.booking_options_list;
            ListView bookingOptionsList = ViewBindings.findChildViewById(rootView, id);
            if (bookingOptionsList == null) {
                break missingId;
            }

            id = R.id.bookings_button;
            Button bookingsButton = ViewBindings.findChildViewById(rootView, id);
            if (bookingsButton == null) {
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
            // Runs only once the toolbar view exists; the constructor stores the result of
            // ToolbarBinding.bind, not the raw view.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new ActivityBookingDetailBinding((LinearLayout) rootView, bookingOptionsList,
                    bookingsButton, progressBar, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
