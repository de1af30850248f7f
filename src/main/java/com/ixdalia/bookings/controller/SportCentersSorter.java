package com.ixdalia.bookings.controller;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import domain.bookings.model.SportCenter;
import domain.general.model.MapCoordinates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Ordena los centros deportivos libres por precio o por distancia al usuario. Devuelve una lista
 * nueva; la de entrada no cambia.
 */
public class SportCentersSorter {

    @Inject
    public SportCentersSorter() {
    }

    public List<SportCenter> sortByPrice(List<SportCenter> sportCenters) {
        List<SportCenter> sorted = new ArrayList<>(sportCenters);
        Collections.sort(sorted, (a, b) -> Double.compare(a.getPrice(), b.getPrice()));
        return sorted;
    }

    /**
     * Sin posición del usuario (null) la lista queda en su orden.
     */
    public List<SportCenter> sortByDistance(List<SportCenter> sportCenters, LatLng userPosition) {
        List<SportCenter> sorted = new ArrayList<>(sportCenters);
        if (userPosition != null) {
            Collections.sort(sorted, Comparator.comparingDouble(s -> distance(s.getCoordinates(), userPosition)));
        }
        return sorted;
    }

    private float distance(MapCoordinates coordinates, LatLng userPosition) {
        float[] result = new float[1];
        Location.distanceBetween(coordinates.getLatitude(), coordinates.getLongitude(),
                userPosition.latitude, userPosition.longitude, result);
        return result[0];
    }
}
