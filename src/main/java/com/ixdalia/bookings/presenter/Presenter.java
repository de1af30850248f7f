/*
 * Lifecycle contract for the presenters: set up once with initialize, then resume and pause in
 * step with the screen.
 */
package com.ixdalia.bookings.presenter;

public interface Presenter {

    void initialize();
    void resume();
    void pause();
}
