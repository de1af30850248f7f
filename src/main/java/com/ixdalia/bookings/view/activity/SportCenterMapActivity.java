/*
 * Shows one sport center on a map, with a toolbar that has up navigation. The caller builds an
 * Intent with getLaunchIntent, which stores the SportCenter as an extra. onCreate reads that extra
 * back into the sportCenter field, then asks the map fragment for its map asynchronously.
 * onMapReady later uses the field to place a titled marker and move the camera onto it. Because
 * the field is filled before getMapAsync is requested, onMapReady always finds it set. getModules
 * registers a BookingModule for the base activity.
 */
package com.ixdalia.bookings.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.R;
import com.ixdalia.bookings.module.BookingModule;
import com.ixdalia.databinding.ActivitySportCenterMapBinding;
import com.ixdalia.general.BaseActivity;

import domain.bookings.model.SportCenter;
import domain.general.model.MapCoordinates;

import java.util.ArrayList;
import java.util.List;

public class SportCenterMapActivity extends BaseActivity<ActivitySportCenterMapBinding> implements OnMapReadyCallback {
    public static final String EXTRA_SPORT_CENTER = "extra_sport_center";

    SportCenter sportCenter;

    /**
     * onCreate reads the value back with getSerializableExtra under the same key, so both sides
     * must use EXTRA_SPORT_CENTER and a Serializable SportCenter.
     */
    public static Intent getLaunchIntent(SportCenter sportCenter, Activity activity) {
        Intent intent = new Intent(activity, SportCenterMapActivity.class);
        intent.putExtra(EXTRA_SPORT_CENTER, sportCenter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initializeToolbar, which fetches the support action bar and uses it
        // without a null check.
        setSupportActionBar(binding.toolbar.toolbar);

        initializeToolbar();

        sportCenter = (SportCenter) getIntent().getSerializableExtra(EXTRA_SPORT_CENTER);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The cast and call assume the inflated layout contains a SupportMapFragment with id map;
        // without one, this line throws.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new BookingModule());

        return modules;
    }

    @Override
    protected ActivitySportCenterMapBinding getLayout() {
        return ActivitySportCenterMapBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        MapCoordinates coordinates = sportCenter.getCoordinates();

        LatLng sportCenterCoordinates = new LatLng(coordinates.getLatitude(), coordinates.getLongitude());

        // showInfoWindow opens the marker's bubble at once, so the name and address show without a
        // tap.
        googleMap.addMarker(new MarkerOptions().position(sportCenterCoordinates)
                .title(sportCenter.getName()).snippet(sportCenter.getAddress())).showInfoWindow();

        // The CameraPosition arguments are target, zoom 15, tilt 0 and bearing 0, which gives a
        // flat, north-up street-level view of the center.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition
                (new CameraPosition(sportCenterCoordinates, 15, 0, 0)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu, inflated from the empty resource, be displayed.
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }

    private void initializeToolbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.lugar_mapa));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
