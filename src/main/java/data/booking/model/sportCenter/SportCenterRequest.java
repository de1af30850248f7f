/*
 * Values for the free sport centres query: user token, sport, date and time, and an indoor flag
 * held as an int. SportCenterDataStore reads them.
 */
package data.booking.model.sportCenter;

import java.util.Calendar;

public class SportCenterRequest {
    private String token;
    private int sport;
    private Calendar date;
    /**
     * Sent to the API as the number it holds; this class does not restrict its range.
     */
    private int indoor;

    public SportCenterRequest(String token, int sport, Calendar date, int indoor) {
        this.token = token;
        this.sport = sport;
        this.date = date;
        this.indoor = indoor;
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

    public int getIndoor() {
        return indoor;
    }
}
