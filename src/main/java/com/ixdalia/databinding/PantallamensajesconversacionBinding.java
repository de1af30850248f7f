/*
 * Gives typed access to the pantallamensajesconversacion layout: five required child views,
 * including a FloatingActionButton, a TextInputEditText and a RecyclerView, plus the LinearLayout
 * root. inflate creates the tree from R.layout.pantallamensajesconversacion without attaching it,
 * adds it to the parent only on request, then calls bind. bind resolves each id in turn and builds
 * an immutable holder only if every view is present; otherwise it throws with the name of the
 * first missing id.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class PantallamensajesconversacionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatingActionButton bComentar;

    @NonNull
    public final ImageView bSilence;

    @NonNull
    public final TextInputEditText editComentar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView textParticipantes;

    private PantallamensajesconversacionBinding(@NonNull LinearLayout rootView,
            @NonNull FloatingActionButton bComentar, @NonNull ImageView bSilence,
            @NonNull TextInputEditText editComentar, @NonNull RecyclerView list,
            @NonNull TextView textParticipantes) {
        this.rootView = rootView;
        this.bComentar = bComentar;
        this.bSilence = bSilence;
        this.editComentar = editComentar;
        this.list = list;
        this.textParticipantes = textParticipantes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallamensajesconversacionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's layout parameters from the XML are
        // not applied until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallamensajesconversacionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that attaching is controlled solely by
        // attachToParent in the next step.
        View root = inflater.inflate(R.layout.pantallamensajesconversacion, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallamensajesconversacionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // The labeled block gives one exit for every failed lookup, so the error message is built
        // in one place below.
        missingId: {
            id = R.id.bComentar;
            // findChildViewById is generic, so if the view under this id is not a
            // FloatingActionButton the assignment throws ClassCastException rather than reaching
            // the null check.
            FloatingActionButton bComentar = ViewBindings.findChildViewById(rootView, id);
            if (bComentar == null) {
                break missingId;
            }

            id = R.id.bSilence;
            ImageView bSilence = ViewBindings.findChildViewById(rootView, id);
            if (bSilence == null) {
                break missingId;
            }

            id = R.id.editComentar;
            TextInputEditText editComentar = ViewBindings.findChildViewById(rootView, id);
            if (editComentar == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.textParticipantes;
            TextView textParticipantes = ViewBindings.findChildViewById(rootView, id);
            if (textParticipantes == null) {
                break missingId;
            }

            // The root cast is unchecked; passing bind a view that is not a LinearLayout throws
            // ClassCastException here.
            return new PantallamensajesconversacionBinding((LinearLayout) rootView, bComentar,
                    bSilence, editComentar, list, textParticipantes);
        }
        // If bComentar is found but bSilence is not, the break fires with id equal to
        // R.id.bSilence, so the message names bSilence and the last three lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
