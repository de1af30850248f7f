/*
 * Binds the activity_pantalla_valoraciones_pro layout, whose root is a RelativeLayout. bind looks
 * up, in this order, a header LinearLayout, an included header that it wraps as
 * ItemRatingHeaderProBinding, an inner RelativeLayout, a RecyclerView and a ProgressBar, then
 * hands them to the constructor. If any view is missing, the remaining lookups stop and bind
 * throws with that view's resource name, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ActivityPantallaValoracionesProBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout header;

    /**
     * This is a nested binding for an included layout, not a plain view. The views inside that
     * layout are reached through this object's own fields.
     */
    @NonNull
    public final ItemRatingHeaderProBinding headerCommentsPro;

    @NonNull
    public final RelativeLayout layoutCommentsPro;

    @NonNull
    public final RecyclerView listCommentsPro;

    @NonNull
    public final ProgressBar progressCommentsPro;

    private ActivityPantallaValoracionesProBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout header, @NonNull ItemRatingHeaderProBinding headerCommentsPro,
            @NonNull RelativeLayout layoutCommentsPro, @NonNull RecyclerView listCommentsPro,
            @NonNull ProgressBar progressCommentsPro) {
        this.rootView = rootView;
        this.header = header;
        this.headerCommentsPro = headerCommentsPro;
        this.layoutCommentsPro = layoutCommentsPro;
        this.listCommentsPro = listCommentsPro;
        this.progressCommentsPro = progressCommentsPro;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPantallaValoracionesProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPantallaValoracionesProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned, and it is added to parent by
        // hand afterwards. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pantalla_valoraciones_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPantallaValoracionesProBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves it naming the view that failed.
        // For example, if listCommentsPro is absent, the header, headerCommentsPro and
        // layoutCommentsPro lookups have already succeeded, and the exception reports
        // R.id.listCommentsPro.
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerCommentsPro;
            View headerCommentsPro = ViewBindings.findChildViewById(rootView, id);
            if (headerCommentsPro == null) {
                break missingId;
            }
            // The nested bind runs as soon as its view is found, before the remaining lookups. It
            // therefore runs even when a later view turns out to be missing and the method throws.
            ItemRatingHeaderProBinding binding_headerCommentsPro = ItemRatingHeaderProBinding.bind(headerCommentsPro);

            id = R.id.layoutCommentsPro;
            RelativeLayout layoutCommentsPro = ViewBindings.findChildViewById(rootView, id);
            if (layoutCommentsPro == null) {
                break missingId;
            }

            id = R.id.listCommentsPro;
            RecyclerView listCommentsPro = ViewBindings.findChildViewById(rootView, id);
            if (listCommentsPro == null) {
                break missingId;
            }

            id = R.id.progressCommentsPro;
            ProgressBar progressCommentsPro = ViewBindings.findChildViewById(rootView, id);
            if (progressCommentsPro == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // the lookups have passed.
            return new ActivityPantallaValoracionesProBinding((RelativeLayout) rootView, header,
                    binding_headerCommentsPro, layoutCommentsPro, listCommentsPro,
                    progressCommentsPro);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
