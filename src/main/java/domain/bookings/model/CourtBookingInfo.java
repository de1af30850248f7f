/*
 * Mutable result of a court booking, with a booking id, an info text, an int success value and an
 * error text.
 */
package domain.bookings.model;

public class CourtBookingInfo {
  public int idBooking;
  private String info;
  private int success;
  private String error;

  public int getIdBooking() {
    return idBooking;
  }

  public void setIdBooking(int idBooking) {
    this.idBooking = idBooking;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String value) {
    // Null becomes an empty string, so info reads null only before any setter call.
    info = value == null ? "" : value;
  }

  public int getSuccess() {
    return success;
  }

  public void setSuccess(int success) {
    this.success = success;
  }

  public String getError() {
    return error;
  }

  public void setError(String value) {
    error = value == null ? "" : value;
  }
}
