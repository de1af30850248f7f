package domain.bookings.model;

import java.io.Serializable;

/**
 * Una opción de reserva de una pista (duración, precio y extra) tal como la da getBookingOptions.
 */
public class BookingOption implements Serializable {
  private int id;
  private String name;
  private String extraConcept;
  private double extraPrice;
  private double discountPrice;
  private String currency;
  private double totalPrice;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getExtraConcept() {
    return extraConcept;
  }

  public void setExtraConcept(String extraConcept) {
    this.extraConcept = extraConcept;
  }

  public double getExtraPrice() {
    return extraPrice;
  }

  public void setExtraPrice(double extraPrice) {
    this.extraPrice = extraPrice;
  }

  public double getDiscountPrice() {
    return discountPrice;
  }

  public void setDiscountPrice(double discountPrice) {
    this.discountPrice = discountPrice;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public double getTotalPrice() {
    return totalPrice;
  }

  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }
}
