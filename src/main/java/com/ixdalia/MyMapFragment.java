/*
 * Map fragment that shows a single marker for the first match that another screen stored on MyApp
 * through setPartidosPasar. It logs an analytics event on creation and asks for the map
 * asynchronously in onCreateView. onMapReady then places the marker, tells the match screen
 * registered on MyApp to show its directions button, and centres the camera on that spot.
 * markerIsvisible makes the info window open only once, either in onMapReady or in onResume if the
 * marker already exists.
 */
package com.ixdalia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;

import java.util.ArrayList;

public class MyMapFragment extends SupportMapFragment
        implements OnMapReadyCallback {
    /**
     * Set in onMapReady; it stays null when there is no login or no stored match.
     */
    Marker uniqueMarker = null;
    /**
     * Guards against opening the info window a second time once onMapReady or onResume has opened
     * it.
     */
    boolean markerIsvisible = false;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.EVENT_MAP);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // onMapReady is called back with this fragment as the callback once the map is ready.
        getMapAsync(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers the case where the marker was created before the fragment resumed but its window
        // was never shown.
        if (!markerIsvisible &&  uniqueMarker!=null) {
            uniqueMarker.showInfoWindow();
            markerIsvisible = true;
        }
    }


    @Override
    public void onMapReady(final GoogleMap map) {
        //Set a renderer that will be used to decide how to draw markers
        map.setInfoWindowAdapter(new AdaptadorPartidoInfoWindow(requireActivity()));

        // The shared match list is read only when a login is stored; without one, the list stays
        // empty and no marker is added.
        Login loginApp = new DaoFichero().leerJugador(requireContext());

        ArrayList<Partido> partidos = new ArrayList<>();
        if (loginApp != null)
            partidos = ((MyApp) requireActivity().getApplicationContext()).getPartidosPasar();

        // Guards against both a null list stored in MyApp and an empty one; in either case the map
        // is left at its default camera.
        if (partidos != null) {
            if (!partidos.isEmpty()) {
                // Only the first match is shown, even when the list holds several.
                Partido part = partidos.get(0);
                double latitud = part.latitud;
                double longitud = part.longitud;
                String titulo = part.campo;

                String snippet = part.getDireccionCompleta();
                // Relies on the match screen having registered itself through
                // setActivityPasarFragmentPartido, because it is asked to show its directions
                // button for these coordinates.
                uniqueMarker = map.addMarker(new MarkerOptions()
                        .position(new LatLng(latitud, longitud))
                        .title(titulo)
                        .snippet(snippet));

                ((MyApp) requireActivity().getApplicationContext()).getActivityPasarFragmentPartido().ponerBotonComoLlegarVisible(latitud, longitud, titulo);

                if (!markerIsvisible) {
                    uniqueMarker.showInfoWindow();
                    markerIsvisible = true;
                }

                // Centres on the marker at zoom 15 with tilt 0 and bearing 0, and moves there at
                // once without animation.
                map.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(latitud, longitud),    //CENTRO MAPA
                                15.0f,//ZOOM
                                0.0f, //CERCA/LEJOS
                                0.0f)));   //COLOCACIÓN MAPA

            }
        }
    }
}
