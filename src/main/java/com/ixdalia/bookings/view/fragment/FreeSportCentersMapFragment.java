/*
 * Shows the free sport centers of FreeSportCentersActivity as markers on a Google map, with an
 * info card for the one picked. The map arrives asynchronously in onMapReady. Only then are the
 * click listeners set and any SportCentersReady result the activity already holds handed to the
 * presenter; later results come through onSportCentersReady. The presenter draws through
 * renderMarkers and shows or hides the card, and it identifies a clicked marker by the list index
 * stored as its tag. Tapping the card opens the selected center in the activity.
 */
package com.ixdalia.bookings.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.R;
import com.ixdalia.bookings.presenter.FreeSportCentersMapPresenter;
import com.ixdalia.bookings.view.activity.FreeSportCentersActivity;
import com.ixdalia.bookings.view.activity.OnSportCentersReadyListener;
import com.ixdalia.databinding.FragmentFreeSportCentersMapBinding;
import com.ixdalia.util.Utils;

import domain.bookings.model.SportCenter;
import domain.bookings.model.SportCentersReady;

import java.util.List;

import javax.inject.Inject;

/**
 * Mapa de centros deportivos libres de FreeSportCentersActivity: un marcador por centro; su ficha
 * abre el centro en la actividad.
 */
public class FreeSportCentersMapFragment extends Fragment
        implements FreeSportCentersMapPresenter.View, OnSportCentersReadyListener, OnMapReadyCallback {

    @Inject
    FreeSportCentersMapPresenter presenter;

    private FragmentFreeSportCentersMapBinding binding;
    private GoogleMap map;
    /**
     * Center currently shown in the card; it is null until showSportCenterInfo first runs.
     */
    private SportCenter selectedSportCenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFreeSportCentersMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FreeSportCentersActivity activity = (FreeSportCentersActivity) requireActivity();
        activity.inject(this);
        presenter.setView(this);
        presenter.initialize();
        // The lambda reads selectedSportCenter when the card is tapped, not when the listener is
        // set, so it opens whichever center the card shows at that moment.
        binding.sportCenterInfo.setOnClickListener(v ->
                activity.onClickSportCenter(selectedSportCenter, 0, binding.sportCenterLayout.sportCenterImage));
        // The map is a child fragment in this layout under R.id.map, and onMapReady runs once it
        // is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Dropping the map with the view makes renderMarkers do nothing until a new map is ready.
        map = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The tag is the marker's index in the list last passed to renderMarkers. Returning false
        // keeps the map's default marker behaviour, which centres the marker and opens its title
        // window.
        map.setOnMarkerClickListener(marker -> {
            presenter.onMarkerClick((Integer) marker.getTag());
            return false;
        });
        // A tap anywhere off a marker is reported to the presenter.
        map.setOnMapClickListener(latLng -> presenter.onMapClick());
        // Data that arrived before the map was ready was not drawn, because renderMarkers returns
        // while map is null, so it is handed over again here.
        SportCentersReady sportCentersReady = ((FreeSportCentersActivity) requireActivity()).getSportCentersReady();
        if (sportCentersReady != null) {
            presenter.onSportCentersReady(sportCentersReady);
        }
    }

    @Override
    public void onSportCentersReady(SportCentersReady sportCentersReady) {
        presenter.onSportCentersReady(sportCentersReady);
    }

    @Override
    public void renderMarkers(List<SportCenter> sportCenters) {
        if (map == null) return;
        // Clearing first makes each call show exactly the given list, with no markers left over
        // from earlier calls.
        map.clear();
        // An empty list leaves the map cleared and the camera where it is;
        // LatLngBounds.Builder.build would throw with no points.
        if (sportCenters.isEmpty()) return;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (int i = 0; i < sportCenters.size(); i++) {
            SportCenter sportCenter = sportCenters.get(i);
            LatLng position = new LatLng(sportCenter.getCoordinates().getLatitude(), sportCenter.getCoordinates().getLongitude());
            Marker marker = map.addMarker(new MarkerOptions().position(position).title(sportCenter.getName()));
            // Marker tag is the list index; for example, the third center gets tag 2, which a
            // marker click sends back to the presenter.
            if (marker != null) marker.setTag(i);
            bounds.include(position);
        }
        // Moves the camera so every marker fits, keeping 100 pixels of padding at the edges.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
    }

    @Override
    public void showSportCenterInfo(SportCenter sportCenter) {
        if (binding == null) return;
        selectedSportCenter = sportCenter;
        binding.sportCenterLayout.sportCenterName.setText(sportCenter.getName());
        binding.sportCenterLayout.sportCenterDistance.setText(Utils.calculateDistance(sportCenter.getCoordinates(),
                Utils.getUserPosition(requireContext()), requireContext()));
        // The price is shown followed by "€/h".
        binding.sportCenterLayout.sportCenterPrice.setText(Utils.getFormattedPrice(sportCenter.getPrice()) + " \u20ac/h");
        Glide.with(this).load(sportCenter.getImageUrl()).centerCrop().into(binding.sportCenterLayout.sportCenterImage);
        binding.sportCenterInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSportCenterInfo() {
        if (binding != null) binding.sportCenterInfo.setVisibility(View.GONE);
    }
}
