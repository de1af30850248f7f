/*
 * Wraps a nuevocampo view tree so callers reach its two MaterialButtons and two EditTexts through
 * typed final fields. inflate builds the tree from R.layout.nuevocampo and hands it to bind, and
 * bind can also be called alone on a tree that already exists. bind looks up each view in turn and
 * constructs an instance only when all four are found, so a returned binding never holds a null
 * field.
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
import com.ixdalia.R;

/**
 * Binding for nuevocampo, the dialog that asks the name and street of a new field.
 */
public final class NuevocampoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton bAnadirCampo2;

    @NonNull
    public final MaterialButton bCancelarCampo2;

    @NonNull
    public final EditText editCalle;

    @NonNull
    public final EditText editNombre;

    private NuevocampoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bAnadirCampo2,
            @NonNull MaterialButton bCancelarCampo2, @NonNull EditText editCalle,
            @NonNull EditText editNombre) {
        this.rootView = rootView;
        this.bAnadirCampo2 = bAnadirCampo2;
        this.bCancelarCampo2 = bCancelarCampo2;
        this.editCalle = editCalle;
        this.editNombre = editNombre;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NuevocampoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NuevocampoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is what
        // bind needs, while parent still supplies layout params; attaching happens by hand below.
        View root = inflater.inflate(R.layout.nuevocampo, parent, false);
        // addView runs only after inflation, so attachToParent true with a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NuevocampoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that was
        // not found; lookups stop at the first failure, in the order bAnadirCampo2,
        // bCancelarCampo2, editCalle, editNombre.
        missingId: {
            id = R.id.bAnadirCampo2;
            MaterialButton bAnadirCampo2 = ViewBindings.findChildViewById(rootView, id);
            if (bAnadirCampo2 == null) {
                break missingId;
            }

            id = R.id.bCancelarCampo2;
            MaterialButton bCancelarCampo2 = ViewBindings.findChildViewById(rootView, id);
            if (bCancelarCampo2 == null) {
                break missingId;
            }

            id = R.id.editCalle;
            EditText editCalle = ViewBindings.findChildViewById(rootView, id);
            if (editCalle == null) {
                break missingId;
            }

            id = R.id.editNombre;
            EditText editNombre = ViewBindings.findChildViewById(rootView, id);
            if (editNombre == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
            return new NuevocampoBinding((LinearLayout) rootView, bAnadirCampo2, bCancelarCampo2,
                    editCalle, editNombre);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
