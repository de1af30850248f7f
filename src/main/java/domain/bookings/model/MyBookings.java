/*
 * Serializable pair of booking lists, past and current, set separately; each stays null until its
 * setter is called, and the lists are stored and returned as given.
 */
package domain.bookings.model;

import java.io.Serializable;
import java.util.List;

public class MyBookings implements Serializable {

  private List<UserBooking> pastBookings;
  private List<UserBooking> currentBookings;

  public List<UserBooking> getPastBookings() {
    return pastBookings;
  }

  public void setPastBookings(List<UserBooking> pastBookings) {
    this.pastBookings = pastBookings;
  }

  public List<UserBooking> getCurrentBookings() {
    return currentBookings;
  }

  public void setCurrentBookings(List<UserBooking> currentBookings) {
    this.currentBookings = currentBookings;
  }
}
