package com.ixdalia.bookings.presenter;

import com.squareup.otto.Subscribe;

import domain.bookings.interactor.GetBookingDetailsInteractor;
import domain.bookings.model.BookingDetails;
import domain.general.bus.MainThreadBus;
import domain.general.model.NetworkError;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Opciones de reserva de un centro: las pide al interactor y recibe BookingDetails (o
 * NetworkError) por el bus.
 */
public class BookingDetailPresenter implements Presenter {

    @Inject
    GetBookingDetailsInteractor interactor;

    @Inject
    MainThreadBus bus;

    private View view;

    public interface View {
        void showLoading();
        void hideLoading();
        void showBookingsButton();
        void hideBookingsButton();
        void showEmptyCase();
        void hideEmptyCase();
        void showSpinner();
        void hideSpinner();
        void renderBookingDetailsReady(BookingDetails details);
        void showConnectionErrorMessage();
    }

    @Inject
    public BookingDetailPresenter() {
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        if(view == null) throw new IllegalArgumentException("Remember that presenter needs a view to abstract the view implementation used.");
        view.hideBookingsButton();
    }

    @Override
    public void resume() {
        bus.register(this);
    }

    @Override
    public void pause() {
        bus.unregister(this);
    }

    public void loadBookingDetails(String token, String courtId, Calendar date, int sportId, String extraSlots) {
        bus.register(this);
        view.showLoading();
        interactor.getBookingDetails(token, courtId, date, sportId, extraSlots);
    }

    /**
     * Tras un cambio de configuración: vuelve a pintar lo guardado sin pedirlo otra vez. La
     * posición del spinner la conserva la actividad.
     */
    public void restoreState(BookingDetails bookingDetails, int spinnerPositionSelected) {
        if (bookingDetails != null) {
            showBookingDetails(bookingDetails);
        }
    }

    @Subscribe
    public void bookingDetailsReady(BookingDetails bookingDetails) {
        showBookingDetails(bookingDetails);
    }

    @Subscribe
    public void onNetworkError(NetworkError error) {
        view.hideLoading();
        view.showConnectionErrorMessage();
    }

    private void showBookingDetails(BookingDetails details) {
        view.hideLoading();
        if (details.getCourts().isEmpty()) view.hideSpinner();
        else view.showSpinner();
        if (details.getOptions().isEmpty()) {
            view.hideBookingsButton();
            view.showEmptyCase();
        } else {
            view.hideEmptyCase();
            view.showBookingsButton();
        }
        view.renderBookingDetailsReady(details);
    }
}
