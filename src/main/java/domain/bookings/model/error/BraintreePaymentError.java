/*
 * Immutable carrier of a payment error message set at construction.
 */
package domain.bookings.model.error;

public class BraintreePaymentError {

  private final String errorInfo;

  public BraintreePaymentError(String errorInfo) {
    this.errorInfo = errorInfo;
  }

  public String getErrorInfo() {
    return errorInfo;
  }
}
