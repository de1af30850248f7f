/*
 * Result of a payment request: a success flag and an error text, both fixed at construction.
 */
package domain.bookings.model;

public class BraintreePaymentInfo {

  /**
   * Integer payment-type codes 0 to 4; nothing in this class reads them.
   */
  public static final int TYPE_PAYMENT_BOOKING = 0;
  public static final int TYPE_CHARGE_10 = 1;
  public static final int TYPE_CHARGE_20 = 2;
  public static final int TYPE_CHARGE_30 = 3;
  public static final int TYPE_PAYMENT_EVENT = 4;

  private boolean success;
  private String errorInfo;

  public BraintreePaymentInfo(boolean success, String errorInfo) {
    this.success = success;
    this.errorInfo = errorInfo;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getErrorInfo() {
    return errorInfo;
  }
}
