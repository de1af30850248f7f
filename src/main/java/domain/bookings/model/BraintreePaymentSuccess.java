/*
 * Empty class with no state, so only its type carries meaning.
 */
package domain.bookings.model;

public class BraintreePaymentSuccess {

}
