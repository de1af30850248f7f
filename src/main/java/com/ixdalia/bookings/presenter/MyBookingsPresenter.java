/*
 * Loads a user's bookings through the interactor and receives them as a MyBookings event on the
 * main-thread bus while registered between resume and pause. The result is cached, rendered, and
 * later split between two child UserBookingsPresenters given through setFragmentPresenters: past
 * bookings go to the first, current bookings to the second. loadOldBookings and
 * loadCurrentBookings do nothing until bookings are cached, either by the event or by
 * restoreBookings.
 */
package com.ixdalia.bookings.presenter;

import com.squareup.otto.Subscribe;

import domain.bookings.interactor.GetMyBookingsInteractor;
import domain.bookings.model.MyBookings;
import domain.general.bus.MainThreadBus;
import domain.general.model.NetworkError;

import javax.inject.Inject;

public class MyBookingsPresenter implements Presenter {

    @Inject
    GetMyBookingsInteractor interactor;

    @Inject
    MainThreadBus bus;

    /**
     * Receives getPastBookings through loadOldBookings.
     */
    private UserBookingsPresenter oldBookingsPresenter;
    /**
     * Receives getCurrentBookings through loadCurrentBookings.
     */
    private UserBookingsPresenter currentBookingsPresenter;
    /**
     * Null until a MyBookings event or restoreBookings supplies it; the load methods check this.
     */
    private MyBookings myBookings;
    private View view;

    public interface View {
        void showLoading();
        void hideLoading();
        void renderBookings(MyBookings bookings);
        void showConnectionErrorMessage();
    }

    @Inject
    MyBookingsPresenter() {
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setFragmentPresenters(UserBookingsPresenter oldBookingsPresenter,
                                      UserBookingsPresenter currentBookingsPresenter) {
        this.oldBookingsPresenter = oldBookingsPresenter;
        this.currentBookingsPresenter = currentBookingsPresenter;
    }

    public void initialize() {
        if(view == null) throw new IllegalArgumentException("Remember that presenter needs a view to abstract the view implementation used.");
    }

    public void resume() {
        bus.register(this);
    }

    public void pause() {
        bus.unregister(this);
    }

    /**
     * Starts the request before showing loading; the reply arrives later through userBookingsReady
     * or onNetworkError.
     */
    public void loadBookings(String token) {
        interactor.getBookings(token);
        view.showLoading();
    }

    @Subscribe
    public void userBookingsReady(MyBookings userBookings) {
        myBookings = userBookings;
        view.hideLoading();
        view.renderBookings(userBookings);
    }

    @Subscribe
    public void onNetworkError(NetworkError error) {
        view.hideLoading();
        view.showConnectionErrorMessage();
    }

    /**
     * Does nothing when no bookings are cached yet, so the child list stays as it is.
     */
    public void loadOldBookings() {
        if(myBookings != null) {
            oldBookingsPresenter.onUserBookingsReady(myBookings.getPastBookings());
        }
    }

    public void loadCurrentBookings() {
        if(myBookings != null) {
            currentBookingsPresenter.onUserBookingsReady(myBookings.getCurrentBookings());
        }
    }

    /**
     * Only sets the cache; nothing is rendered here.
     */
    public void restoreBookings(MyBookings oldBookings) {
        this.myBookings = oldBookings;
    }
}
