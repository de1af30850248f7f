/*
 * Gives typed access to the pantallanuevomensajepizarra layout: a BotonAtras, a MaterialButton and
 * a TextInputEditText under a LinearLayout root. The inflate overloads create the tree from
 * R.layout.pantallanuevomensajepizarra and pass its root to bind. bind resolves the three ids in
 * order and returns an instance whose final fields are all non-null, or throws a
 * NullPointerException naming the first missing id.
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

public final class PantallanuevomensajepizarraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final MaterialButton bEnviarMensaje;

    @NonNull
    public final TextInputEditText editMensaje;

    private PantallanuevomensajepizarraBinding(@NonNull LinearLayout rootView,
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
    public static PantallanuevomensajepizarraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller decides where the root is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallanuevomensajepizarraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent, when non-null, only shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.pantallanuevomensajepizarra, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallanuevomensajepizarraBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // A null lookup breaks straight to the throw below, with id naming that lookup.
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

            // The root cast is unchecked; a root that is not a LinearLayout throws
            // ClassCastException after all three lookups pass.
            return new PantallanuevomensajepizarraBinding((LinearLayout) rootView, bAtras,
                    bEnviarMensaje, editMensaje);
        }
        // If bAtras and bEnviarMensaje are found but editMensaje is not, id is R.id.editMensaje
        // here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
