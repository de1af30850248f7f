/*
 * Binds the activity_paddle_level_form layout, whose FrameLayout root is the only view it exposes.
 * bind searches for no children, so fragmentContainer and the private root are the same object.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class ActivityPaddleLevelFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same view as rootView, exposed through a public field.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityPaddleLevelFormBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaddleLevelFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaddleLevelFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent. parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_paddle_level_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaddleLevelFormBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only place that catches a null root. It throws
        // a NullPointerException carrying the message "rootView" before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout fragmentContainer = (FrameLayout) rootView;

        return new ActivityPaddleLevelFormBinding((FrameLayout) rootView, fragmentContainer);
    }
}
