/*
 * Immutable pair of a token string and a booking id.
 */
package domain.bookings.model;

public class PayBookingOnline {

  private final int bookingId;
  private final String braintreeToken;

  /**
   * Arguments come token first, then booking id.
   */
  public PayBookingOnline(String braintreeToken, int bookingId) {
    this.braintreeToken = braintreeToken;
    this.bookingId = bookingId;
  }

  public String getBraintreeToken() {
    return braintreeToken;
  }

  public int getBookingId() {
    return bookingId;
  }
}
