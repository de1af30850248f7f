/*
 * Serializable holder for booking choices: the courts and options are fixed by the constructor,
 * while the date and sport start as null and 0 and are filled in later through the setters.
 */
package domain.bookings.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class BookingDetails implements Serializable {

  public List<Court> courts;
  private List<BookingOption> options;
  private Calendar date;
  private int sport;

  public BookingDetails(List<Court> courts, List<BookingOption> options) {
    this.courts = courts;
    this.options = options;
  }

  public List<Court> getCourts() {
    return courts;
  }

  public List<BookingOption> getOptions() {
    return options;
  }

  public Calendar getDate() {
    return date;
  }

  public void setDate(Calendar date) {
    this.date = date;
  }

  public int getSport() {
    return sport;
  }

  public void setSport(int sport) {
    this.sport = sport;
  }
}
