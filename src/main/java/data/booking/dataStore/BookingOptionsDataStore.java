/*
 * Fetches the booking options for one court and time slot and turns the reply into domain objects.
 * getBookingOptions builds the REST API from the injected adapter with a StringConverter. It sends
 * the request fields together with the constants shared through DataStore, then hands the raw text
 * to parseResponse. That method parses the text as a plist map, and convertPlist reads from it the
 * list of other courts and the list of priced options, wrapping both in a BookingDetails.
 */
package data.booking.dataStore;

import data.booking.model.bookingOptions.BookingOptionsRequest;
import data.booking.net.BookingRestAdapter;
import data.booking.net.BookingRestApi;
import data.general.StringConverter;
import data.general.Utils;

import domain.bookings.model.BookingDetails;
import domain.bookings.model.BookingOption;
import domain.bookings.model.Court;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BookingOptionsDataStore extends DataStore{

    /**
     * Set by field injection, not by the constructor, so it must be filled in before
     * getBookingOptions is called.
     */
    @Inject BookingRestAdapter restAdapter;

    public BookingOptionsDataStore() {
        super();
    }

    public BookingDetails getBookingOptions(BookingOptionsRequest bookingOptionsRequest) {
        BookingRestApi bookingRestApi = restAdapter.create(new StringConverter());
        // A missing extra-slots value is sent as the string "-1", so the API always receives this
        // parameter.
        String extraSlots = (bookingOptionsRequest.getExtraSlots() != null) ? bookingOptionsRequest.getExtraSlots() : "-1";
        // The Calendar is sent as two values, a date timestamp taken from its time and an hour,
        // both derived by Utils.
        String response = bookingRestApi.getBookingOptions(GET_METHOD, bookingOptionsRequest.getToken(),
                bookingOptionsRequest.getCourtId(),
                Utils.getDateTimestamp(bookingOptionsRequest.getDate().getTime()),
                Utils.getHour(bookingOptionsRequest.getDate()), bookingOptionsRequest.getSport(), DEVICE, LANGUAGE, extraSlots);
        return parseResponse(response);
    }

    private BookingDetails parseResponse(String response) {
        Map<String, Object> map = Utils.parsePlist(response);
        return convertPlist(map);
    }

    private BookingDetails convertPlist(Map<String, Object> map) {
        // When the reply could not be parsed into a map, the caller gets null rather than an empty
        // BookingDetails.
        if (map == null) {
            return null;
        } else {
            List<Court> courts = getCourts(map);
            List<BookingOption> bookingOptions = getBookingDetails(map);
            return new BookingDetails(courts, bookingOptions);
        }
    }

    private List<Court> getCourts (Map<String, Object> map) {
        List<Court> courts = new ArrayList<>();
        // Each entry of othersCourts is a dictionary. If the key is missing, the loop is skipped
        // and the court list stays empty.
        ArrayList<HashMap<String, Object>> plistArray = (ArrayList<HashMap<String, Object>>)map.get("othersCourts");
        if (plistArray != null) {
            for (int i = 0; i < plistArray.size(); i++) {
                HashMap<String, Object> plistHash = plistArray.get(i);
                Court court = new Court();
                court.setName((String)plistHash.get("nombre"));
                // Concatenation with an empty string turns the id into text whatever its plist
                // type. For example, an integer 7 becomes "7", and a missing id becomes "null".
                court.setId(plistHash.get("idPista") + "");
                courts.add(court);
            }
        }
        return courts;
    }

    private List<BookingOption> getBookingDetails (Map<String, Object> map) {
        List<BookingOption> bookingDetails = new ArrayList<>();
        ArrayList<HashMap<String, Object>> plistArray = (ArrayList<HashMap<String, Object>>) map.get("options");
        if (plistArray != null) {
            for (int i = 0; i < plistArray.size(); i++) {
                HashMap<String, Object> plistHash = plistArray.get(i);
                BookingOption bookingOption = new BookingOption();
                // The casts expect id as an integer and the three prices as doubles. The discount
                // is read from the key descountPrice.
                bookingOption.setId((Integer) plistHash.get("id"));
                bookingOption.setName((String)plistHash.get("name"));
                bookingOption.setExtraConcept((String)plistHash.get("conceptExtra"));
                bookingOption.setExtraPrice((Double)plistHash.get("extraPrice"));
                bookingOption.setDiscountPrice((Double)plistHash.get("descountPrice"));
                bookingOption.setCurrency((String)plistHash.get("currency"));
                bookingOption.setTotalPrice((Double)plistHash.get("totalPrice"));
                bookingDetails.add(bookingOption);
            }
        }
        return bookingDetails;
    }

}
