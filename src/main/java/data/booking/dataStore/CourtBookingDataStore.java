/*
 * Books a court for a chosen option and price and reports the result. bookCourt sends the request
 * fields and the DataStore constants through the injected adapter. It then parses the plain-text
 * reply as a plist and copies the booking id, success code, info and error into a
 * CourtBookingInfo.
 */
package data.booking.dataStore;

import data.booking.model.CourtBookingRequest;
import data.booking.net.BookingRestAdapter;
import data.booking.net.BookingRestApi;
import data.general.StringConverter;
import data.general.Utils;

import domain.bookings.model.CourtBookingInfo;

import java.util.Map;

import javax.inject.Inject;

public class CourtBookingDataStore extends DataStore{
    @Inject BookingRestAdapter restAdapter;

    public CourtBookingDataStore() {
        super();
    }

    public CourtBookingInfo bookCourt(CourtBookingRequest courtBookingRequest) {
        BookingRestApi bookingRestApi = restAdapter.create(new StringConverter());
        String response = bookingRestApi.bookCourt(GET_METHOD, courtBookingRequest.getToken(), courtBookingRequest.getCourtId(),
                Utils.getDateTimestamp(courtBookingRequest.getDate().getTime()), Utils.getHour(courtBookingRequest.getDate()),
                courtBookingRequest.getSport(), courtBookingRequest.getOptionId(), courtBookingRequest.getTotalPrice(), DEVICE, LANGUAGE, DEVELOPER);
        return getCourtBookingInfo(response);
    }

    private CourtBookingInfo getCourtBookingInfo(String response) {
        Map<String, Object> map = Utils.parsePlist(response);
        return convertPlist(map);
    }

    private CourtBookingInfo convertPlist(Map<String, Object> map) {
        if (map == null) {
            // An unparseable reply still yields an empty CourtBookingInfo, so bookCourt never
            // returns null.
            return new CourtBookingInfo();
        }
        else {
            CourtBookingInfo courtBookingInfo = new CourtBookingInfo();
            // A failing cast in this block, such as success arriving as a string, silently skips
            // the remaining fields. Setters that already ran keep their values.
            try {
                courtBookingInfo.setIdBooking((Integer)map.get("idBooking"));
                courtBookingInfo.setSuccess((Integer)map.get("success"));
                courtBookingInfo.setInfo((String)map.get("info"));
            } catch (Exception e){}
            // This line is outside the try, so the error text is copied even when the fields above
            // were not.
            courtBookingInfo.setError((String)map.get("error"));
            return courtBookingInfo;
        }
    }

}
