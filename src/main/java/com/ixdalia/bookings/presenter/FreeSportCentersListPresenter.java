package com.ixdalia.bookings.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.ixdalia.bookings.controller.SportCentersSorter;

import domain.bookings.model.SportCenter;
import domain.bookings.model.SportCentersReady;

import java.util.ArrayList;
import java.util.List;

/**
 * Lista de centros deportivos libres: recibe los centros de FreeSportCentersPresenter (a través de
 * la actividad) y los ordena con SportCentersSorter.
 */
public class FreeSportCentersListPresenter implements Presenter {

    private final SportCentersSorter sportCentersSorter;
    private List<SportCenter> sportCenters = new ArrayList<>();
    private View view;

    public interface View {
        void renderSportCenters(List<SportCenter> sportCenters);
        void showEmptyCase();
        void hideEmptyCase();
    }

    public FreeSportCentersListPresenter(SportCentersSorter sportCentersSorter) {
        this.sportCentersSorter = sportCentersSorter;
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        if(view == null) throw new IllegalArgumentException("Remember that presenter needs a view to abstract the view implementation used.");
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public void onSportCentersReady(SportCentersReady sportCentersReady) {
        sportCenters = sportCentersReady.getSportCenters();
        render();
    }

    public void sortByPrice() {
        sportCenters = sportCentersSorter.sortByPrice(sportCenters);
        render();
    }

    public void sortByDistance(LatLng userPosition) {
        sportCenters = sportCentersSorter.sortByDistance(sportCenters, userPosition);
        render();
    }

    private void render() {
        if (sportCenters.isEmpty()) {
            view.showEmptyCase();
        } else {
            view.hideEmptyCase();
        }
        view.renderSportCenters(sportCenters);
    }
}
