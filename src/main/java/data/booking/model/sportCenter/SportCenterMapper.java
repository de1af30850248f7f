/*
 * Converts data-layer sport centres into domain SportCenter objects, one for one and in the same
 * order. Latitude and longitude are packed into a MapCoordinates.
 */
package data.booking.model.sportCenter;

import domain.general.model.MapCoordinates;

import java.util.ArrayList;
import java.util.List;

public class SportCenterMapper {

    /**
     * The domain type is written with its full name because the data-layer class here has the same
     * simple name.
     */
    public static List<domain.bookings.model.SportCenter> transform(List<SportCenter> sportCenterList) {
        List<domain.bookings.model.SportCenter> sportCenters = new ArrayList<>();
        for (SportCenter sportCenter : sportCenterList) {
            sportCenters.add(transform(sportCenter));
        }
        return sportCenters;
    }

    public static domain.bookings.model.SportCenter transform(SportCenter sportCenter) {
        return new domain.bookings.model.SportCenter(sportCenter.getName(), sportCenter.getAddress(), sportCenter.getPrice(),
                sportCenter.getImageUrl(), sportCenter.getId(), sportCenter.getSportCenterId(),
                new MapCoordinates(sportCenter.getLatitude(), sportCenter.getLongitude()), sportCenter.getExtraSlots());
    }
}
