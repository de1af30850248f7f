/*
 * Binds the barra_header_mapa layout, whose LinearLayout root is also exposed as LcabeceraMapa.
 * bind casts the root first, then looks up a BotonAtras, an ImageView and a TextView in that
 * order. If any of them is missing, it throws with that view's resource name.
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

public final class BarraHeaderMapaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, taken from the root by a cast.
     */
    @NonNull
    public final LinearLayout LcabeceraMapa;

    /**
     * findChildViewById returns the type it is assigned to, so a view with this ID that is not a
     * BotonAtras fails with ClassCastException, not with the missing-ID error.
     */
    @NonNull
    public final BotonAtras bAtras;

    @NonNull
    public final ImageView bComoLlegar;

    @NonNull
    public final TextView tCabecera;

    private BarraHeaderMapaBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LcabeceraMapa, @NonNull BotonAtras bAtras,
            @NonNull ImageView bComoLlegar, @NonNull TextView tCabecera) {
        this.rootView = rootView;
        this.LcabeceraMapa = LcabeceraMapa;
        this.bAtras = bAtras;
        this.bComoLlegar = bComoLlegar;
        this.tCabecera = tCabecera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarraHeaderMapaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarraHeaderMapaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root. parent must be non-null if
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.barra_header_mapa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarraHeaderMapaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any child is searched.
            LinearLayout LcabeceraMapa = (LinearLayout) rootView;

            // From here each lookup sets id first. If bComoLlegar is missing, bAtras has already
            // been found, and R.id.bComoLlegar is reported.
            id = R.id.bAtras;
            BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
            if (bAtras == null) {
                break missingId;
            }

            id = R.id.bComoLlegar;
            ImageView bComoLlegar = ViewBindings.findChildViewById(rootView, id);
            if (bComoLlegar == null) {
                break missingId;
            }

            id = R.id.tCabecera;
            TextView tCabecera = ViewBindings.findChildViewById(rootView, id);
            if (tCabecera == null) {
                break missingId;
            }

            return new BarraHeaderMapaBinding((LinearLayout) rootView, LcabeceraMapa, bAtras,
                    bComoLlegar, tCabecera);
        }
        // Converts the failed ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
