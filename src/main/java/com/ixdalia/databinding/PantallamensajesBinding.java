/*
 * Gives typed access to the four required child views of the pantallamensajes layout plus its
 * LinearLayout root. The inflate overloads create the tree from R.layout.pantallamensajes and pass
 * its root to bind. bind looks the children up in a fixed order and either builds an instance
 * holding all of them or throws. All fields are final and set only by the private constructor, so
 * callers read the views straight from the public fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class PantallamensajesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bEscribirMensaje;

    @NonNull
    public final LinearLayout barraVerde;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView noMensajes;

    private PantallamensajesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bEscribirMensaje, @NonNull LinearLayout barraVerde,
            @NonNull RecyclerView list, @NonNull TextView noMensajes) {
        this.rootView = rootView;
        this.bEscribirMensaje = bEscribirMensaje;
        this.barraVerde = barraVerde;
        this.list = list;
        this.noMensajes = noMensajes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PantallamensajesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PantallamensajesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred: the inflater gets false here, and the parent is used only to
        // build the root's layout parameters.
        View root = inflater.inflate(R.layout.pantallamensajes, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PantallamensajesBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Any failed lookup breaks out of this block to the throw below, with id still set to the
        // id that failed.
        missingId: {
            id = R.id.bEscribirMensaje;
            ImageView bEscribirMensaje = ViewBindings.findChildViewById(rootView, id);
            if (bEscribirMensaje == null) {
                break missingId;
            }

            id = R.id.barraVerde;
            LinearLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
            if (barraVerde == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.noMensajes;
            TextView noMensajes = ViewBindings.findChildViewById(rootView, id);
            if (noMensajes == null) {
                break missingId;
            }

            // This is reached only after all four lookups return non-null; a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new PantallamensajesBinding((LinearLayout) rootView, bEscribirMensaje,
                    barraVerde, list, noMensajes);
        }
        // For example, if bEscribirMensaje and barraVerde are found but list is not, id is
        // R.id.list here, so the message ends with the full resource name of list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
