/*
 * Shows one list of bookings handed in by a parent presenter, choosing between rendering the list
 * and showing the empty case. It has no data source of its own, and its resume and pause do
 * nothing.
 */
package com.ixdalia.bookings.presenter;

import domain.bookings.model.UserBooking;

import java.util.List;

public class UserBookingsPresenter implements Presenter {
    private List<UserBooking> userBookings;
    private View view;

    public interface View {
        void renderUserBookings(List<UserBooking> bookings);
        void showEmptyCase();
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        if(view == null) throw new IllegalArgumentException("Remember that presenter needs a view to abstract the view implementation used.");
    }

    /**
     * An empty list calls showEmptyCase and anything else renders the list; a null list throws
     * NullPointerException at isEmpty.
     */
    public void onUserBookingsReady(List<UserBooking> bookings) {
        this.userBookings = bookings;
        if(!userBookings.isEmpty()) view.renderUserBookings(userBookings);
        else view.showEmptyCase();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }
}
