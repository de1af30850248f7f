/*
 * Mediates between a screen and the free sport centre search: loadFreeSportCenters shows loading
 * and asks the interactor to search, and the result or a network error comes back as an event on
 * the main-thread bus to the Subscribe methods. The latest result is kept in a field that
 * showFreeSportCenters renders and onRestoreState reuses. The map and list action handlers swap
 * which toolbar actions and which fragment are shown. setView must be called before initialize,
 * which throws without a view.
 */
package com.ixdalia.bookings.presenter;

import com.squareup.otto.Subscribe;

import domain.bookings.interactor.GetFreeSportCentersInteractor;
import domain.bookings.model.SportCentersReady;
import domain.general.bus.MainThreadBus;
import domain.general.model.NetworkError;

import java.util.Calendar;

import javax.inject.Inject;

public class FreeSportCentersPresenter implements Presenter {

    @Inject
    GetFreeSportCentersInteractor getFreeSportCentersInteractor;

    @Inject
    MainThreadBus bus;

    /**
     * Last result received from the bus or handed back by onRestoreState; showFreeSportCenters
     * reads it.
     */
    private SportCentersReady sportCentersReady;

    private View view;

    public interface View {
        void showLoading();
        void hideLoading();
        void renderFreeSportCenters(SportCentersReady sportCentersReady);
        void showConnectionErrorMessage();
        void updateTitleWithCountOfFreeSportCenters(int count);
        void showDefaultTitle();
        void showListFragment();
        void showMapFragment();
        void hideActionList();
        void showActionList();
        void hideActionMap();
        void showActionMap();
        void hideActionSort();
        void showActionSort();
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Throws IllegalArgumentException if setView was not called first, because every later method
     * dereferences view.
     */
    public void initialize() {
        if(view == null) {
            throw new IllegalArgumentException("Remember that presenter needs a view to abstract the view implementation used.");
        }
        view.showDefaultTitle();
    }

    public void resume() {
        bus.register(this);
    }

    public void pause() {
        bus.unregister(this);
    }

    /**
     * Registers on the bus itself as well, so the result event can reach this presenter even when
     * the search starts before resume has run.
     */
    public void loadFreeSportCenters(String token, Calendar date, int sportId, int indoor) {
        bus.register(this);
        view.showLoading();
        getFreeSportCentersInteractor.findFreeSportCenters(token, sportId, date, indoor);
    }

    /**
     * Called by the bus while registered; stores the result first because showFreeSportCenters
     * reads the field, not the argument.
     */
    @Subscribe
    public void sportCenterAvailable(SportCentersReady sportCentersReady) {
        this.sportCentersReady = sportCentersReady;
        showFreeSportCenters();
    }

    @Subscribe
    public void onNetworkError(NetworkError error) {
        view.hideLoading();
        view.showConnectionErrorMessage();
    }

    private void showFreeSportCenters() {
        view.renderFreeSportCenters(sportCentersReady);
        view.hideLoading();
        // The title count is the size of the centre list, so a result with 3 centres calls
        // updateTitleWithCountOfFreeSportCenters(3).
        view.updateTitleWithCountOfFreeSportCenters(sportCentersReady.getSportCenters().size());
    }

    /**
     * Mirror image of onActionListClick: in map mode the map and sort actions are hidden and the
     * list action is shown.
     */
    public void onActionMapClick() {
        view.hideActionMap();
        view.hideActionSort();
        view.showActionList();
        view.showMapFragment();
    }

    public void onActionListClick() {
        view.hideActionList();
        view.showActionMap();
        view.showActionSort();
        view.showListFragment();
    }

    /**
     * Restores without calling renderFreeSportCenters; only loading is hidden and the title count
     * updated from the restored list.
     */
    public void onRestoreState(SportCentersReady sportCentersReady) {
        this.sportCentersReady = sportCentersReady;
        view.hideLoading();
        view.updateTitleWithCountOfFreeSportCenters(sportCentersReady.getSportCenters().size());

    }
}
