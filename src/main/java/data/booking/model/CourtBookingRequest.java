/*
 * Carries the values for one court booking: the user token, court, date and time, sport, chosen
 * option and total price. CourtBookingDataStore.bookCourt reads them all, and the fields are
 * final.
 */
package data.booking.model;

import java.util.Calendar;

public class CourtBookingRequest {

    private final String token;
    private final String courtId;
    /**
     * Carries both the day and the hour; the store derives a timestamp and an hour from it.
     */
    private final Calendar date;
    private final int sport;
    private final int optionId;
    private final double totalPrice;

    public CourtBookingRequest(String token, String courtId, Calendar date, int sport, int optionId, double totalPrice) {
        this.token = token;
        this.courtId = courtId;
        this.date = date;
        this.sport = sport;
        this.optionId = optionId;
        this.totalPrice = totalPrice;
    }

    public String getToken() {
        return token;
    }

    public String getCourtId() {
        return courtId;
    }

    public Calendar getDate() {
        return date;
    }

    public int getSport() {
        return sport;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getOptionId() {
        return optionId;
    }
}
