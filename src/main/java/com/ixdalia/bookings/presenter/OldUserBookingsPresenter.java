/*
 * Adds no members, so it behaves exactly like UserBookingsPresenter under its own type.
 */
package com.ixdalia.bookings.presenter;

public class OldUserBookingsPresenter extends UserBookingsPresenter{

}
