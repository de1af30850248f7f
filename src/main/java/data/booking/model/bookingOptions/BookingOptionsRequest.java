/*
 * Values for a booking-options query for one court, sport and time, read by
 * BookingOptionsDataStore.getBookingOptions.
 */
package data.booking.model.bookingOptions;

import java.util.Calendar;

public class BookingOptionsRequest {
    private String token;
    private String courtId;
    private int sport;
    private Calendar date;
    /**
     * May be null; the store then sends "-1" in its place.
     */
    private String extraSlots;

    public BookingOptionsRequest(String token, String courtId, int sport, Calendar date, String extraSlots) {
        this.token = token;
        this.courtId = courtId;
        this.sport = sport;
        this.date = date;
        this.extraSlots = extraSlots;
    }

    public String getToken() {
        return token;
    }

    public int getSport() {
        return sport;
    }

    public Calendar getDate() {
        return date;
    }

    public String getCourtId() {
        return courtId;
    }

    public String getExtraSlots() {
        return extraSlots;
    }
}
