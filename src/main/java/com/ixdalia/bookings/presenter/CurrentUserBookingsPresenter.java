package com.ixdalia.bookings.presenter;

/**
 * Presentador de la página de reservas actuales; se comporta como UserBookingsPresenter.
 */
public class CurrentUserBookingsPresenter extends UserBookingsPresenter {

}
