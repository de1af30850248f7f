/*
 * Gives typed access to the pantallanotificacionesgrupos layout: a BotonAtras, a RecyclerView, two
 * TextViews and the LinearLayout root. The inflate overloads build the tree from
 * R.layout.pantallanotificacionesgrupos and pass the root to bind. bind looks up the four children
 * in order and either returns a holder with all of them or throws a NullPointerException naming
 * the first id not found. Because construction only happens through bind, every public field is
 * non-null.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallanotificacionesgruposBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView noElementos;

    @NonNull
    public final TextView titleText;

    private PantallanotificacionesgruposBinding(@NonNull LinearLayout rootView,
            @NonNull BotonAtras bAtras, @NonNull RecyclerView list, @NonNull TextView noElementos,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bAtras = bAtras;
        this.list = list;
        this.noElementos = noElementos;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallanotificacionesgruposBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so XML layout parameters on the root are not
        // applied yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallanotificacionesgruposBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching is done explicitly below so bind sees
        // the same root either way.
        View root = inflater.inflate(R.layout.pantallanotificacionesgrupos, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallanotificacionesgruposBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Breaking out of this block skips the constructor and jumps to the throw, with id left at
        // the failing lookup.
        missingId: {
            id = R.id.bAtras;
            BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
            if (bAtras == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.noElementos;
            TextView noElementos = ViewBindings.findChildViewById(rootView, id);
            if (noElementos == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Runs only when all four views are found; a root of another type than LinearLayout
            // throws ClassCastException on the cast.
            return new PantallanotificacionesgruposBinding((LinearLayout) rootView, bAtras, list,
                    noElementos, titleText);
        }
        // If bAtras and list exist but noElementos does not, id is R.id.noElementos here and
        // titleText is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
