/*
 * Gives typed access to the pantallanuevaconversacion layout: two MaterialButtons, a BotonAtras,
 * an EditText, a TextInputEditText and a LinearLayout, under a LinearLayout root. inflate builds
 * the tree from R.layout.pantallanuevaconversacion without letting the inflater attach it,
 * attaches it only if asked, then calls bind. bind resolves the six ids in the written order and
 * builds an immutable holder only when every one is present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first id it could not find.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallanuevaconversacionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton bAnadirDestinatarios;

    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final MaterialButton bEnviarMensaje;

    @NonNull
    public final EditText editAsunto;

    @NonNull
    public final TextInputEditText editBody;

    @NonNull
    public final LinearLayout layoutPara;

    private PantallanuevaconversacionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton bAnadirDestinatarios, @NonNull BotonAtras bAtras,
            @NonNull MaterialButton bEnviarMensaje, @NonNull EditText editAsunto,
            @NonNull TextInputEditText editBody, @NonNull LinearLayout layoutPara) {
        this.rootView = rootView;
        this.bAnadirDestinatarios = bAnadirDestinatarios;
        this.bAtras = bAtras;
        this.bEnviarMensaje = bEnviarMensaje;
        this.editAsunto = editAsunto;
        this.editBody = editBody;
        this.layoutPara = layoutPara;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallanuevaconversacionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, leaving placement of the returned root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallanuevaconversacionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so a non-null parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.pantallanuevaconversacion, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallanuevaconversacionBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Any lookup that finds nothing breaks to the code after this block, where id still names
        // the failed view.
        missingId: {
            id = R.id.bAnadirDestinatarios;
            MaterialButton bAnadirDestinatarios = ViewBindings.findChildViewById(rootView, id);
            if (bAnadirDestinatarios == null) {
                break missingId;
            }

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

            id = R.id.editAsunto;
            // editAsunto is declared as a plain EditText; if the view under this id is of a
            // different type, the implicit cast on assignment throws ClassCastException before the
            // null check.
            EditText editAsunto = ViewBindings.findChildViewById(rootView, id);
            if (editAsunto == null) {
                break missingId;
            }

            id = R.id.editBody;
            TextInputEditText editBody = ViewBindings.findChildViewById(rootView, id);
            if (editBody == null) {
                break missingId;
            }

            id = R.id.layoutPara;
            LinearLayout layoutPara = ViewBindings.findChildViewById(rootView, id);
            if (layoutPara == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root is cast without a check, so a
            // non-LinearLayout root throws ClassCastException here.
            return new PantallanuevaconversacionBinding((LinearLayout) rootView,
                    bAnadirDestinatarios, bAtras, bEnviarMensaje, editAsunto, editBody, layoutPara);
        }
        // For example, if the two buttons and bAtras are found but editAsunto is not, id is
        // R.id.editAsunto and the message names it; editBody and layoutPara are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
