/*
 * Contract for booking data: it looks up options, free sport centers and a user's bookings, gets a
 * payment token, sends payments and books courts, returning this package's model types.
 */
package domain.bookings.repository;

import domain.bookings.model.BookingDetails;
import domain.bookings.model.BraintreePaymentInfo;
import domain.bookings.model.CourtBookingInfo;
import domain.bookings.model.MyBookings;
import domain.bookings.model.SportCenter;

import java.util.Calendar;
import java.util.List;

public interface BookingRepository {

  BookingDetails getBookingOptions(String extraSlots, String userToken, Calendar date, int sport,
      String lang);

  List<SportCenter> getFree(String date1, int id_sport, Calendar date, int users);

  MyBookings getMyBookings(String userToken);

  String getBraintreeToken(String userToken);

  BraintreePaymentInfo sendBraintreePayment(String userToken, String nonceFromString, int type);

  /**
   * Date and time come split: a Calendar plus separate hour and minute ints.
   */
  CourtBookingInfo bookCourt(String userToken, String idCancha, Calendar date, int hour, int mins,
      double amount);
}
