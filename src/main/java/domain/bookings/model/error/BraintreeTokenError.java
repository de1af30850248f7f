/*
 * Has no fields; an instance says nothing beyond its type.
 */
package domain.bookings.model.error;

public class BraintreeTokenError {

}
