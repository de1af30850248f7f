/*
 * Gives typed access to the pantallanuevomensajeconversacion layout: a BotonAtras, a
 * MaterialButton and a TextInputEditText under a LinearLayout root. The inflate overloads create
 * the tree from R.layout.pantallanuevomensajeconversacion and pass its root to bind. bind checks
 * the three ids in order and returns a holder with final, non-null fields, or throws naming the
 * first id absent from the tree.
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

public final class PantallanuevomensajeconversacionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final MaterialButton bEnviarMensaje;

    @NonNull
    public final TextInputEditText editMensaje;

    private PantallanuevomensajeconversacionBinding(@NonNull LinearLayout rootView,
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
    public static PantallanuevomensajeconversacionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is returned detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallanuevomensajeconversacionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent is used only to build the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.pantallanuevomensajeconversacion, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallanuevomensajeconversacionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // A missing view breaks out here with id set to the lookup that failed, so only the first
        // missing id is reported.
        missingId: {
            id = R.id.bAtras;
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

            // All three views were found; the unchecked cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new PantallanuevomensajeconversacionBinding((LinearLayout) rootView, bAtras,
                    bEnviarMensaje, editMensaje);
        }
        // If bAtras is found but bEnviarMensaje is not, id is R.id.bEnviarMensaje, so the message
        // names that id and editMensaje is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
