package domain.general.model;

import java.io.Serializable;

/**
 * Latitud y longitud de un punto del mapa (por ejemplo, un centro deportivo).
 */
public class MapCoordinates implements Serializable {
    private double latitude;
    private double longitude;

    public MapCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
