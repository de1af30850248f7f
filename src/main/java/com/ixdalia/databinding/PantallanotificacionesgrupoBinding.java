/*
 * Gives typed access to the nine required child views of the pantallanotificacionesgrupo layout: a
 * BotonAtras, an ImageView, three LinearLayouts and four TextViews, plus the LinearLayout root.
 * The inflate overloads create the tree from R.layout.pantallanotificacionesgrupo and hand its
 * root to bind. bind resolves the ids one by one in the order written and constructs the holder
 * only when all nine are found, so every public field is non-null. The fields are final and set
 * once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallanotificacionesgrupoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final ImageView bGuardar;

    @NonNull
    public final LinearLayout layoutCorreos;

    @NonNull
    public final LinearLayout layoutOthers;

    @NonNull
    public final LinearLayout layoutPush;

    @NonNull
    public final TextView tCabecera;

    @NonNull
    public final TextView textCorreos;

    @NonNull
    public final TextView textOthers;

    @NonNull
    public final TextView textPush;

    private PantallanotificacionesgrupoBinding(@NonNull LinearLayout rootView,
            @NonNull BotonAtras bAtras, @NonNull ImageView bGuardar,
            @NonNull LinearLayout layoutCorreos, @NonNull LinearLayout layoutOthers,
            @NonNull LinearLayout layoutPush, @NonNull TextView tCabecera,
            @NonNull TextView textCorreos, @NonNull TextView textOthers, @NonNull TextView textPush) {
        this.rootView = rootView;
        this.bAtras = bAtras;
        this.bGuardar = bGuardar;
        this.layoutCorreos = layoutCorreos;
        this.layoutOthers = layoutOthers;
        this.layoutPush = layoutPush;
        this.tCabecera = tCabecera;
        this.textCorreos = textCorreos;
        this.textOthers = textOthers;
        this.textPush = textPush;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallanotificacionesgrupoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallanotificacionesgrupoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so the parent only provides layout parameters and is not
        // modified by the inflater.
        View root = inflater.inflate(R.layout.pantallanotificacionesgrupo, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent then throws on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallanotificacionesgrupoBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Each failed lookup leaves the block early with id still holding the id that was just
        // tried, which the message below reports.
        missingId: {
            id = R.id.bAtras;
            // If the view with this id is not a BotonAtras, the implicit cast on this assignment
            // throws ClassCastException before the null check runs.
            BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
            if (bAtras == null) {
                break missingId;
            }

            id = R.id.bGuardar;
            ImageView bGuardar = ViewBindings.findChildViewById(rootView, id);
            if (bGuardar == null) {
                break missingId;
            }

            id = R.id.layoutCorreos;
            LinearLayout layoutCorreos = ViewBindings.findChildViewById(rootView, id);
            if (layoutCorreos == null) {
                break missingId;
            }

            id = R.id.layoutOthers;
            LinearLayout layoutOthers = ViewBindings.findChildViewById(rootView, id);
            if (layoutOthers == null) {
                break missingId;
            }

            id = R.id.layoutPush;
            LinearLayout layoutPush = ViewBindings.findChildViewById(rootView, id);
            if (layoutPush == null) {
                break missingId;
            }

            // tCabecera is the sixth lookup; with several ids missing, only the earliest one in
            // this sequence is reported.
            id = R.id.tCabecera;
            TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
            if (tCabecera == null) {
                break missingId;
            }

            id = R.id.textCorreos;
            TextView textCorreos = ViewBindings.findChildViewById(rootView, id);
            if (textCorreos == null) {
                break missingId;
            }

            id = R.id.textOthers;
            TextView textOthers = ViewBindings.findChildViewById(rootView, id);
            if (textOthers == null) {
                break missingId;
            }

            id = R.id.textPush;
            TextView textPush = ViewBindings.findChildViewById(rootView, id);
            if (textPush == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast of the root is unchecked and
            // throws ClassCastException if it is not a LinearLayout.
            return new PantallanotificacionesgrupoBinding((LinearLayout) rootView, bAtras, bGuardar,
                    layoutCorreos, layoutOthers, layoutPush, tCabecera, textCorreos, textOthers,
                    textPush);
        }
        // For example, if the first five views exist but tCabecera does not, id is R.id.tCabecera
        // here and textCorreos, textOthers and textPush are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
