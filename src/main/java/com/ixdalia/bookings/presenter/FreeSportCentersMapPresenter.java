package com.ixdalia.bookings.presenter;

import domain.bookings.model.SportCenter;
import domain.bookings.model.SportCentersReady;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapa de centros deportivos libres: un marcador por centro; al pulsar uno se muestra su ficha.
 */
public class FreeSportCentersMapPresenter implements Presenter {

    private List<SportCenter> sportCenters = new ArrayList<>();
    private View view;

    public interface View {
        void renderMarkers(List<SportCenter> sportCenters);
        void showSportCenterInfo(SportCenter sportCenter);
        void hideSportCenterInfo();
    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        if(view == null) throw new IllegalArgumentException("Remember that presenter needs a view to abstract the view implementation used.");
        view.hideSportCenterInfo();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public void onSportCentersReady(SportCentersReady sportCentersReady) {
        sportCenters = sportCentersReady.getSportCenters();
        view.hideSportCenterInfo();
        view.renderMarkers(sportCenters);
    }

    /**
     * index: posición del centro en la lista con la que se pintaron los marcadores.
     */
    public void onMarkerClick(int index) {
        view.showSportCenterInfo(sportCenters.get(index));
    }

    public void onMapClick() {
        view.hideSportCenterInfo();
    }
}
