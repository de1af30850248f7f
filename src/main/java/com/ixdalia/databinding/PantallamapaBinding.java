/*
 * Gives typed access to the views of the pantallamapa layout. Either inflate overload builds the
 * view tree and hands its root to bind, which finds the tCabecera TextView and wraps it with the
 * root in a new instance whose fields never change. Instances come only from bind, so tCabecera is
 * never null.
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

public final class PantallamapaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tCabecera;

    private PantallamapaBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tCabecera) {
        this.rootView = rootView;
        this.tCabecera = tCabecera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallamapaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallamapaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // parameters; attaching happens in the next step instead.
        View root = inflater.inflate(R.layout.pantallamapa, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallamapaBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.tCabecera;
            TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
            if (tCabecera == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout makes bind
            // throw ClassCastException.
            return new PantallamapaBinding((LinearLayout) rootView, tCabecera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
