/*
 * Gives typed access to the pantallanuevomensajeconversacionpizarra layout: a BotonAtras, a
 * MaterialButton and a TextInputEditText under a LinearLayout root. Either inflate overload builds
 * the tree from R.layout.pantallanuevomensajeconversacionpizarra and hands the root to bind. bind
 * looks the three ids up in order and builds a holder only if all are present, otherwise it throws
 * with the first missing id's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallanuevomensajeconversacionpizarraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final MaterialButton bEnviarMensaje;

    @NonNull
    public final TextInputEditText editMensaje;

    private PantallanuevomensajeconversacionpizarraBinding(@NonNull LinearLayout rootView,
            @NonNull BotonAtras bAtras, @NonNull MaterialButton bEnviarMensaje,
            @NonNull TextInputEditText editMensaje) {
        this.rootView = rootView;
        this.bAtras = bAtras;
        this.bEnviarMensaje = bEnviarMensaje;
        this.editMensaje = editMensaje;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallanuevomensajeconversacionpizarraBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallanuevomensajeconversacionpizarraBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater never attaches; attaching is handled explicitly
        // afterwards.
        View root = inflater.inflate(R.layout.pantallanuevomensajeconversacionpizarra, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since this call has no
            // null check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallanuevomensajeconversacionpizarraBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Every failed lookup breaks out of this block, skipping the constructor, with id still
        // holding the failed id.
        missingId: {
            id = R.id.bAtras;
            // The generic lookup result is cast on assignment, so a view of the wrong type under
            // this id throws ClassCastException instead of being treated as missing.
            BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
            if (bAtras == null) {
                break missingId;
            }

            id = R.id.bEnviarMensaje;
            MaterialButton bEnviarMensaje = ViewBindings.findChildViewById(rootView, id);
            if (bEnviarMensaje == null) {
                break missingId;
            }

            id = R.id.editMensaje;
            TextInputEditText editMensaje = ViewBindings.findChildViewById(rootView, id);
            if (editMensaje == null) {
                break missingId;
            }

            // Reached only with all three views found; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new PantallanuevomensajeconversacionpizarraBinding((LinearLayout) rootView,
                    bAtras, bEnviarMensaje, editMensaje);
        }
        // If bAtras itself is missing, id is still R.id.bAtras, so the message names it and no
        // further lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
