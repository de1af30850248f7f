/*
 * Serializable booking row with price, court name, sport center name and date, all kept as strings
 * with no parsing or checks; every field is null until its setter runs.
 */
package domain.bookings.model;

import java.io.Serializable;

public class UserBooking implements Serializable {
  private String price;
  private String courtName;
  private String sportCenterName;
  private String date;

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getCourtName() {
    return courtName;
  }

  public void setCourtName(String courtName) {
    this.courtName = courtName;
  }

  public String getSportCenterName() {
    return sportCenterName;
  }

  public void setSportCenterName(String sportCenterName) {
    this.sportCenterName = sportCenterName;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }
}
