/*
 * Single-method callback that hands a SportCentersReady value to whoever implements it.
 */
package com.ixdalia.bookings.view.activity;

import domain.bookings.model.SportCentersReady;

public interface OnSportCentersReadyListener {
    void onSportCentersReady(SportCentersReady sportCentersReady);
}
