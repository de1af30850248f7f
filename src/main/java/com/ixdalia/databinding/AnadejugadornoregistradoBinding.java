/*
 * Binds the anadejugadornoregistrado layout: two MaterialButtons and a TextInputEditText under a
 * LinearLayout root. bind finds the three views in field order and passes them to the constructor,
 * or throws naming the first one that is missing. No listeners or text are set here; callers
 * attach behaviour to the exposed fields after binding.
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

public final class AnadejugadornoregistradoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton bAceptarNombreJugador;

    @NonNull
    public final MaterialButton bCancelarNombreJugador;

    /**
     * This is the text field itself; reading or validating its contents is left to the caller.
     */
    @NonNull
    public final TextInputEditText editNombreJugador;

    private AnadejugadornoregistradoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton bAceptarNombreJugador,
            @NonNull MaterialButton bCancelarNombreJugador,
            @NonNull TextInputEditText editNombreJugador) {
        this.rootView = rootView;
        this.bAceptarNombreJugador = bAceptarNombreJugador;
        this.bCancelarNombreJugador = bCancelarNombreJugador;
        this.editNombreJugador = editNombreJugador;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnadejugadornoregistradoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnadejugadornoregistradoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not parent, is returned. parent is then
        // used for addView only when attachToParent is true, and must not be null in that case.
        View root = inflater.inflate(R.layout.anadejugadornoregistrado, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnadejugadornoregistradoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order accept button, cancel button, text field. The first null breaks
        // out with its ID still in id. For example, a missing cancel button reports
        // R.id.bCancelarNombreJugador even though the accept button was found.
        missingId: {
            id = R.id.bAceptarNombreJugador;
            MaterialButton bAceptarNombreJugador = ViewBindings.findChildViewById(rootView, id);
            if (bAceptarNombreJugador == null) {
                break missingId;
            }

            id = R.id.bCancelarNombreJugador;
            MaterialButton bCancelarNombreJugador = ViewBindings.findChildViewById(rootView, id);
            if (bCancelarNombreJugador == null) {
                break missingId;
            }

            id = R.id.editNombreJugador;
            TextInputEditText editNombreJugador = ViewBindings.findChildViewById(rootView, id);
            if (editNombreJugador == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after the
            // lookups succeed.
            return new AnadejugadornoregistradoBinding((LinearLayout) rootView,
                    bAceptarNombreJugador, bCancelarNombreJugador, editNombreJugador);
        }
        // Builds the error message from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
