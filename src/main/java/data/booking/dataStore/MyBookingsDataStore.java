/*
 * Loads the bookings for a user token, split into past and current. getFreeSportCenters sends the
 * token with the shared constants and parses the reply as a plist. convertPlist then fills a
 * MyBookings from the oldBookings and currentBookings arrays, reading both through
 * extractBookings.
 */
package data.booking.dataStore;

import data.booking.net.BookingRestAdapter;
import data.booking.net.BookingRestApi;
import data.general.StringConverter;
import data.general.Utils;

import domain.bookings.model.MyBookings;
import domain.bookings.model.UserBooking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyBookingsDataStore extends DataStore {

    @Inject BookingRestAdapter restAdapter;

    public MyBookingsDataStore () {
        super();
    }

    /**
     * Returns the bookings for this token. A reply that cannot be parsed gives an empty
     * MyBookings, not null.
     */
    public MyBookings getFreeSportCenters(String token) {
        BookingRestApi bookingRestApi = restAdapter.create(new StringConverter());
        String response = bookingRestApi.getMyBookings(GET_METHOD, token, DEVICE, LANGUAGE);
        return getMyBookings(response);
    }

    private MyBookings getMyBookings(String response) {
        Map<String, Object> map = Utils.parsePlist(response);
        return convertPlist(map);
    }

    private MyBookings convertPlist(Map<String, Object> map) {
        MyBookings myBookings = new MyBookings();

        if (map == null) {
            return myBookings;
        } else {
            // oldBookings maps to the past bookings. Each list is filled on its own, so a missing
            // array gives an empty list on that side only.
            myBookings.setPastBookings(extractBookings((ArrayList<HashMap<String, Object>>) map.get("oldBookings")));
            myBookings.setCurrentBookings(extractBookings((ArrayList<HashMap<String, Object>>) map.get("currentBookings")));
            return myBookings;
        }
    }

    private List<UserBooking> extractBookings(ArrayList<HashMap<String, Object>> plistArray) {
        List<UserBooking> bookings = new ArrayList<>();
        if (plistArray != null) {
            for (int i = 0; i < plistArray.size(); i++) {
                HashMap<String, Object> plistHash = plistArray.get(i);
                UserBooking userBooking = new UserBooking();
                // Every field, price included, is taken as a string exactly as sent, with no
                // parsing of the date or amount.
                userBooking.setPrice((String)plistHash.get("price"));
                userBooking.setCourtName((String)plistHash.get("court"));
                userBooking.setSportCenterName((String)plistHash.get("venue"));
                userBooking.setDate((String)plistHash.get("date"));
                bookings.add(userBooking);
            }
        }
        return bookings;
    }
}
