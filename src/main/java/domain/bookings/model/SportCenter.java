/*
 * Serializable, read-only sport center record whose eight values are set once by the constructor
 * and exposed only through getters.
 */
package domain.bookings.model;

import domain.general.model.MapCoordinates;

import java.io.Serializable;

public class SportCenter implements Serializable {
  private String name;
  private String address;
  /**
   * Held as a double, unlike the String price in UserBooking.
   */
  private double price;
  private String imageUrl;
  private int id;
  private String courtId;
  private MapCoordinates coordinates;
  private String extraSlots;

  /**
   * Parameters are positional and several are strings, so callers must keep this exact order; the
   * int id and the string courtId are separate values.
   */
  public SportCenter(String name, String address, double price, String imageUrl, int id, String courtId, MapCoordinates coordinates, String extraSlots) {
    this.name = name;
    this.address = address;
    this.price = price;
      this.imageUrl = imageUrl;
    this.id = id;
    this.courtId = courtId;
    this.coordinates = coordinates;
    this.extraSlots = extraSlots;
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public double getPrice() {
    return price;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public int getId() {
    return id;
  }

  public String getCourtId(){
    return courtId;
  }

  public MapCoordinates getCoordinates() {
    return coordinates;
  }

  public String getExtraSlots() {
    return extraSlots;
  }
}
