/*
 * Finds sport centres with a free court for a given sport, time and indoor choice.
 * getFreeSportCenters sends those values with the shared constants and parses the reply as a
 * plist. convertPlist turns each entry of freeCourts into a data-layer SportCenter, which
 * SportCenterMapper can then convert into the domain type.
 */
package data.booking.dataStore;

import data.booking.model.sportCenter.SportCenter;
import data.booking.model.sportCenter.SportCenterRequest;
import data.booking.net.BookingRestAdapter;
import data.booking.net.BookingRestApi;
import data.general.StringConverter;
import data.general.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SportCenterDataStore extends DataStore {

    @Inject BookingRestAdapter restAdapter;

    public SportCenterDataStore () {
        super();
    }

    public List<SportCenter> getFreeSportCenters(SportCenterRequest sportCenterRequest) {
        BookingRestApi bookingRestApi = restAdapter.create(new StringConverter());
        String response = bookingRestApi.getFreeSportCenters(GET_METHOD, sportCenterRequest.getToken(),
                Utils.getDateTimestamp(sportCenterRequest.getDate().getTime()), Utils.getHour(sportCenterRequest.getDate()),
                sportCenterRequest.getSport(), sportCenterRequest.getIndoor(), DEVICE, LANGUAGE, DEVELOPER);
        return getSportCenters(response);
    }

    private List<SportCenter> getSportCenters(String response) {
        Map<String, Object> map = Utils.parsePlist(response);
        return convertPlist(map);
    }

    private List<SportCenter> convertPlist(Map<String, Object> map) {
        if (map == null) {
            // An unparseable reply gives an empty list rather than null.
            return new ArrayList<>();
        } else {
            List<SportCenter> sportCenterList = new ArrayList<>();

            ArrayList<HashMap<String, Object>> plistArray = (ArrayList<HashMap<String, Object>>) map.get("freeCourts");
            // A parsed reply must contain freeCourts, because the loop reads its size directly.
            for (int i = 0; i < plistArray.size(); i++) {
                HashMap<String, Object> plistHash = plistArray.get(i);
                SportCenter sportCenter = new SportCenter();
                sportCenter.setName((String) plistHash.get("name"));
                sportCenter.setAddress((String) plistHash.get("address"));
                sportCenter.setId((Integer) plistHash.get("id"));
                // toString accepts the court id whether it arrives as an integer or a string. For
                // example, 12 becomes "12".
                sportCenter.setSportCenterId(plistHash.get("idCourt").toString());
                sportCenter.setImageUrl((String) plistHash.get("thumbUrl"));
                // Coordinates and price must be plist reals to pass the Double casts.
                sportCenter.setLatitude((Double) plistHash.get("lat"));
                sportCenter.setLongitude((Double) plistHash.get("lon"));
                sportCenter.setPrice((Double) plistHash.get("price"));
                // extraSlots is optional. When it is absent, the setter is not called and the
                // object keeps whatever value it already had.
                if (plistHash.get("extraSlots") != null) {
                    sportCenter.setExtraSlots((String) plistHash.get("extraSlots"));
                }
                sportCenterList.add(sportCenter);
            }
            return sportCenterList;
        }
    }
}
