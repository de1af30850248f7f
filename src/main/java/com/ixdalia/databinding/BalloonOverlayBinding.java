/*
 * Binds the balloon_overlay layout, a LinearLayout root holding an inner LinearLayout and two
 * TextViews. bind looks up the inner layout, the snippet and the title, then uses the root itself
 * as balloonMainLayout. The result always holds the root twice, once privately and once as a
 * public field.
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

public final class BalloonOverlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout balloonInnerLayout;

    @NonNull
    public final TextView balloonItemSnippet;

    @NonNull
    public final TextView balloonItemTitle;

    /**
     * This is the same object as rootView, reached by a cast rather than a lookup.
     */
    @NonNull
    public final LinearLayout balloonMainLayout;

    private BalloonOverlayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout balloonInnerLayout, @NonNull TextView balloonItemSnippet,
            @NonNull TextView balloonItemTitle, @NonNull LinearLayout balloonMainLayout) {
        this.rootView = rootView;
        this.balloonInnerLayout = balloonInnerLayout;
        this.balloonItemSnippet = balloonItemSnippet;
        this.balloonItemTitle = balloonItemTitle;
        this.balloonMainLayout = balloonMainLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalloonOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned, then adds it to parent only
        // if requested. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.balloon_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalloonOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups run in order. If the title is absent, the inner layout and snippet have
        // already been found, and id holds R.id.balloon_item_title when control reaches the error
        // path.
        missingId: {
            id = R.id.balloon_inner_layout;
            LinearLayout balloonInnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (balloonInnerLayout == null) {
                break missingId;
            }

            id = R.id.balloon_item_snippet;
            TextView balloonItemSnippet = ViewBindings.findChildViewById(rootView, id);
            if (balloonItemSnippet == null) {
                break missingId;
            }

            id = R.id.balloon_item_title;
            TextView balloonItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (balloonItemTitle == null) {
                break missingId;
            }

            // The root needs no missing-view check because it is the view passed in. A root that
            // is not a LinearLayout throws ClassCastException here instead of reaching the
            // missing-ID path.
            LinearLayout balloonMainLayout = (LinearLayout) rootView;

            return new BalloonOverlayBinding((LinearLayout) rootView, balloonInnerLayout,
                    balloonItemSnippet, balloonItemTitle, balloonMainLayout);
        }
        // Reports the missing view by resource name rather than by its int ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
