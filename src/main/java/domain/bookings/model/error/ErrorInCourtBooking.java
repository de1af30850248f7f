/*
 * Holds one error string; no setter, so it never changes after construction.
 */
package domain.bookings.model.error;

public class ErrorInCourtBooking {

  private String error;

  public ErrorInCourtBooking(String error) {
    this.error = error;
  }

  public String getError() {
    return error;
  }
}
