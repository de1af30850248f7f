/*
 * Answers NetworkController's network check by passing the injected Context to
 * Utils.isNetworkAvailable.
 */
package com.ixdalia.general.controller;

import android.content.Context;

import com.ixdalia.Utils;

import domain.general.controller.NetworkController;

import javax.inject.Inject;

public class NetworkControllerImpl implements NetworkController {

    private Context context;

    /**
     * See {@link NetworkController}
     */
    @Inject
    public NetworkControllerImpl(Context c) {
        this.context = c;
    }

    @Override
    public boolean isNetworkAvailable() {
        // The result depends entirely on Utils.isNetworkAvailable.
        return Utils.isNetworkAvailable(context);
    }
}
