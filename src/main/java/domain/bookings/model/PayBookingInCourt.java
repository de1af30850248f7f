/*
 * Immutable holder for one info string given at construction.
 */
package domain.bookings.model;

public class PayBookingInCourt {
  
  private final String info;

  public PayBookingInCourt(String info) {
    this.info = info;
  }

  public String getInfo() {
    return info;
  }
}
