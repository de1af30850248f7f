package com.ixdalia.general;

import android.content.Context;

import com.ixdalia.util.Utils;

import domain.general.controller.NetworkController;

import javax.inject.Inject;

/**
 * @desc Controlador de la red para android
 */
public class NetworkControllerImpl implements NetworkController {

    private Context context;

    /**
     * Constructor de {@link NetworkControllerImpl}
     *
     * @param context Contexto
     */
    @Inject
    public NetworkControllerImpl(final Context context) {
        this.context = context;
    }

    /**
     * Verifica si el dispositivo tiene conexión a red
     *
     * @return devuelve true si tiene conexión a la red, false en caso contrario
     */
    @Override
    public boolean isNetworkAvailable() {
        // Asked on every call and never cached, so the answer reflects the connection at that
        // moment.
        return Utils.isNetworkAvailable(context);
    }
}
