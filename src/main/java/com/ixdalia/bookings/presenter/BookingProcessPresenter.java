package com.ixdalia.bookings.presenter;

import com.squareup.otto.Subscribe;

import domain.bookings.interactor.BookCourtInteractor;
import domain.bookings.interactor.BraintreePaymentInteractor;
import domain.bookings.model.BookingOption;
import domain.bookings.model.BraintreePaymentSuccess;
import domain.bookings.model.Court;
import domain.bookings.model.PayBookingInCourt;
import domain.bookings.model.PayBookingOnline;
import domain.bookings.model.error.BraintreePaymentError;
import domain.bookings.model.error.BraintreeTokenError;
import domain.bookings.model.error.ErrorInCourtBooking;
import domain.general.bus.MainThreadBus;
import domain.general.model.NetworkError;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Reserva de una pista y su pago: primero la reserva (BookCourtInteractor); si el centro pide pago
 * en línea, el pago con Braintree (BraintreePaymentInteractor) con el nonce que da Drop-in.
 */
public class BookingProcessPresenter {

    @Inject
    BookCourtInteractor bookCourtInteractor;

    @Inject
    BraintreePaymentInteractor braintreePaymentInteractor;

    @Inject
    MainThreadBus bus;

    private View view;
    private int bookingId;

    public interface View {
        void showLoadingBookCourt();
        void hideLoadingBookCourt();
        void showLoadingSendPayment();
        void hideLoadingSendPayment();
        void onBookingError(String errorMessage);
        void onBraintreeTokenError();
        void payInCourt(String info);
        void payOnline(String clientToken);
        void onPaymentError(String errorMessage);
        void onPaymentSuccess();
        void showConnectionErrorMessage();
    }

    @Inject
    public BookingProcessPresenter() {
    }

    public void setView(View view) {
        this.view = view;
    }

    public void resume() {
        bus.register(this);
    }

    public void pause() {
        bus.unregister(this);
    }

    public void bookCourt(String token, Court court, BookingOption option, Calendar date, int sport) {
        bus.register(this);
        view.showLoadingBookCourt();
        bookCourtInteractor.bookCourt(token, court.getId(), date, sport, option.getId(), option.getTotalPrice());
    }

    /**
     * El pago es de la reserva que devolvió bookCourt (PayBookingOnline).
     */
    public void sendPayment(String token, String nonce) {
        view.showLoadingSendPayment();
        braintreePaymentInteractor.sendPayment(token, nonce, bookingId);
    }

    @Subscribe
    public void onErrorInCourtBooking(ErrorInCourtBooking error) {
        view.hideLoadingBookCourt();
        view.onBookingError(error.getError());
    }

    @Subscribe
    public void onPayBookingInCourt(PayBookingInCourt payBookingInCourt) {
        view.hideLoadingBookCourt();
        view.payInCourt(payBookingInCourt.getInfo());
    }

    @Subscribe
    public void onPayBookingOnline(PayBookingOnline payBookingOnline) {
        bookingId = payBookingOnline.getBookingId();
        view.hideLoadingBookCourt();
        view.payOnline(payBookingOnline.getBraintreeToken());
    }

    @Subscribe
    public void onBraintreeTokenError(BraintreeTokenError error) {
        view.hideLoadingBookCourt();
        view.onBraintreeTokenError();
    }

    @Subscribe
    public void onPaymentSuccess(BraintreePaymentSuccess success) {
        view.hideLoadingSendPayment();
        view.onPaymentSuccess();
    }

    @Subscribe
    public void onPaymentError(BraintreePaymentError error) {
        view.hideLoadingSendPayment();
        view.onPaymentError(error.getErrorInfo());
    }

    @Subscribe
    public void onNetworkError(NetworkError error) {
        view.hideLoadingBookCourt();
        view.showConnectionErrorMessage();
    }
}
