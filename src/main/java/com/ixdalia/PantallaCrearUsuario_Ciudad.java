/*
 * Lets a new user choose where they play during sign-up, using a map with a draggable marker and
 * an address box that suggests places by name. The starting point comes from coordinates stored in
 * shared preferences. Dragging the marker or tapping a suggestion updates lat and lon, then
 * getAddressFromLocation reverse-geocodes them on a background task. That task fills the
 * municipio, estado, pais, zip and codigoPais fields and the app-wide pre-registration record. The
 * continue button opens the login screen, and an OK result from it is passed back to this screen's
 * caller.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.firebase.FirebaseAnalyticsLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PantallaCrearUsuario_Ciudad extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerDragListener {
    GoogleMap googleMap;
    MyApp appState;
    Marker marker;
    /**
     * Current chosen coordinates. Zero in either one is read as no position by onMapReady and by
     * the background lookup, so nothing is drawn or geocoded until a real value arrives.
     */
    double lat, lon;
    Button bContinuar = null;
    /**
     * Reverse-geocoded parts of the current position. They start empty, and the background task
     * turns any null part into an empty string. When no address is found they keep their previous
     * values.
     */
    String municipio = "", estado = "", pais = "", zip = "", codigoPais = "";
    TextView tCabecera, tPie;
    Intent intent;
    ProgressBar myProgressBar, myProgressBarPie;

    AutoCompleteTextView editTextAddress;

    private static final String SCREEN_NAME_ANALYTICS = "create_user_map";
    /**
     * Latest reverse-geocoding task. Each getAddressFromLocation call replaces it, and
     * onPostExecute compares itself against it.
     */
    private AddressFromLocationAsync task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pantalla_crear_usuario_ciudad);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady. Until then googleMap is null and
        // drawMarkerFromLatLng does nothing.
        mapFragment.getMapAsync(this);

        editTextAddress = findViewById(R.id.actv_address);
        // Suggestions come from geocoding the typed text inside the adapter's filter.
        editTextAddress.setAdapter(new AutoCompleteAdapter(this, editTextAddress));

        bContinuar = findViewById(R.id.bContinuar);
        intent = getIntent();
        tCabecera = findViewById(R.id.tCabecera);
        tPie = findViewById(R.id.tPie);
        myProgressBar = findViewById(R.id.progressbarPartido);
        myProgressBarPie = findViewById(R.id.progressbarPie);
        tCabecera.setText(R.string.obteniendoGps);

        // The application object holds the pre-registration record that onPostExecute fills.
        appState = ((MyApp) getApplicationContext());

        bContinuar.setOnClickListener(v -> {
            Intent i = new Intent(PantallaCrearUsuario_Ciudad.this, PantallaCrearUsuario_Login.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // Request code 10 is the one onActivityResult handles to forward the login screen's
            // result.
            startActivityForResult(i, 10);
        });

        //Recupero las coordenadas de las shared preferences
        SharedPreferences sharedPref = getSharedPreferences("com.ixdalia.fused.location.received", Context.MODE_PRIVATE);
        String latitude = sharedPref.getString("LATITUDE", null);
        String longitude = sharedPref.getString("LONGITUDE", null);

        // Both values must be present and must parse as doubles. If either is missing, lat and lon
        // stay 0, so onMapReady draws no marker and starts no lookup.
        if ((latitude != null) && (longitude != null)) {
            lat = Double.parseDouble(latitude);
            lon = Double.parseDouble(longitude);
        } else {
            Toast.makeText(this, getString(R.string.gpsDesactivado), Toast.LENGTH_LONG).show();
        }
        if (myProgressBarPie != null)
            myProgressBarPie.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMarkerDragListener(this);

        // Zero in either coordinate counts as no stored fix, so the map stays empty until the user
        // searches. A point lying exactly on the equator or prime meridian is skipped as well.
        if ((lat != 0) && (lon != 0)) {
            getAddressFromLocation();
            drawMarkerFromLatLng();
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Only the drop position is used. The marker already sits where it was dropped, so it is
        // not redrawn, and the lookup refreshes the footer and the record.
        LatLng position = marker.getPosition();
        this.lat = position.latitude;
        this.lon = position.longitude;
        getAddressFromLocation();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    /**
     * Holds up to five Address suggestions for the text typed into the address box. getFilter
     * fills it, and getView renders each one as a tappable row.
     */
    private class AutoCompleteAdapter extends ArrayAdapter<Address> implements Filterable {
        private LayoutInflater mInflater;
        private Geocoder mGeocoder;
        private StringBuilder mSb = new StringBuilder();
        AutoCompleteTextView editTextAddress;
        private Activity activity;

        public AutoCompleteAdapter(Activity context, AutoCompleteTextView editTextAddress) {
            // The resource id is never used, because getView inflates the platform one-line
            // dropdown layout itself.
            super(context, -1);
            this.editTextAddress = editTextAddress;
            activity = context;
            mInflater = LayoutInflater.from(context);
            mGeocoder = new Geocoder(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView view;
            // Reusing convertView as a TextView works because every row is inflated from the same
            // one-line TextView layout.
            if (convertView != null) {
                view = (TextView) convertView;
            } else {
                view = (TextView) mInflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
            }

            Address address = getItem(position);
            final CharSequence formattedAddress = createFormattedAddressFromAddress(address);

            view.setText(formattedAddress);
            // Tapping a row moves the chosen point to the suggestion's coordinates and starts the
            // reverse lookup. It then shows the formatted name, hides the keyboard and redraws the
            // marker. drawMarkerFromLatLng runs last and empties the box again through
            // reseteaCuadroFiltrar.
            view.setOnClickListener(v -> {
                lat = getItem(position).getLatitude();
                lon = getItem(position).getLongitude();

                getAddressFromLocation();
                if (editTextAddress != null) {
                    editTextAddress.setText(createFormattedAddressFromAddress(getItem(position)));
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                drawMarkerFromLatLng();
            });

            return view;
        }

        /**
         * The address parts are held in locals, so the municipio, estado and pais fields are not
         * touched. The shared buffer is reset on each call. For example, locality "Madrid", no
         * sub-admin area and country "Spain" gives "Madrid, Spain".
         */
        private String createFormattedAddressFromAddress(Address address) {
            mSb.setLength(0);
            String municipio, estado, pais;
            municipio = address.getLocality();

            if (municipio != null) {
                mSb.append(municipio);
            }

            estado = address.getSubAdminArea();
            if (estado != null) {
                if (mSb.length() > 0)
                    mSb.append(", ");
                mSb.append(estado);
            }

            pais = address.getCountryName();
            if (pais != null) {
                if (mSb.length() > 0)
                    mSb.append(", ");
                mSb.append(pais);
            }
            if (mSb.length() == 0) {
                int n = address.getMaxAddressLineIndex();
                for (int i = 0; i < n; ++i) {
                    mSb.append(address.getAddressLine(i));
                    if (i != n - 1)
                        mSb.append(", ");
                }
            }
            return mSb.toString();
        }

        @Override
        public Filter getFilter() {
            // A new Filter is returned on each call. performFiltering runs on the filter's worker
            // thread, so the blocking geocoder calls stay off the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<Address> addresses = null;
                    if (constraint != null) {
                        try {
                            // Asks the platform geocoder for at most five matches. If it throws
                            // IOException, the same query goes to the Utils geocode API helper
                            // with the same limit.
                            addresses = mGeocoder.getFromLocationName((String) constraint, 5);
                        } catch (IOException e) {
                            addresses = Utils.getAddressesFromLocationNameUsingGeocodeApi((String) constraint, 5);
                        }
                    }

                    // A null constraint or a null result becomes an empty list, so publishResults
                    // can always iterate it and count is 0.
                    if (addresses == null) {
                        addresses = new ArrayList<>();
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = addresses;
                    filterResults.count = addresses.size();

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {
                    // Runs on the UI thread and replaces the old suggestions with the new ones. An
                    // empty result signals invalidated data rather than changed data.
                    clear();
                    for (Address address : (List<Address>) results.values) {
                        add(address);
                    }
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // Text for a selected suggestion: its first address line, or empty for null.
                    return resultValue == null ? "" : ((Address) resultValue).getAddressLine(0);
                }
            };
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
        super.onActivityResult(requestCode, resultCode, paramIntent);

        // Only an OK result for request 10 is handled. The login screen's "creado" value, or 0 if
        // absent, is copied into this screen's launching intent and returned to the caller, and
        // then this screen closes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    int x = paramIntent.getIntExtra("creado", 0);
                    intent.putExtra("creado", x);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen event each time the screen comes to the front, not only when it is
        // created.
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(SCREEN_NAME_ANALYTICS);
    }

    /**
     * Each call starts a new task and replaces the stored reference without stopping an earlier
     * one, so several lookups can overlap.
     */
    public void getAddressFromLocation() {
        task = new AddressFromLocationAsync(this);
        task.execute();
    }

    /**
     * Reverse-geocodes lat and lon off the UI thread into the address fields. Back on the UI
     * thread, it shows the municipality in the footer and copies every part plus the coordinates
     * into the app's pre-registration record.
     */
    public class AddressFromLocationAsync extends AsyncTask<Void, String, Void> {
        private Activity context;

        public AddressFromLocationAsync(Activity p) {
            context = p;
        }

        @Override
        protected void onPreExecute() {
            if (myProgressBarPie != null)
                myProgressBarPie.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Zero coordinates skip the lookup and leave the address fields unchanged.
            if ((lat != 0) && (lon != 0)) {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                Address address = null;
                try {
                    // Only the first match is used. An IOException falls back to the Utils geocode
                    // API helper for the same point.
                    List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);

                    if (addresses != null && !addresses.isEmpty()) {
                        address = addresses.get(0);
                    }
                } catch (IOException e) {
                    LatLng latLng = new LatLng(lat, lon);
                    address = Utils.getAddressFromLocationUsingGeocodeApi(latLng);
                }
                // With no address found, the record below may pair new coordinates with earlier
                // place names.
                if (address != null) {
                    municipio = address.getLocality();
                    if (municipio == null) municipio = "";
                    pais = address.getCountryName();
                    if (pais == null) pais = "";
                    codigoPais = address.getCountryCode();
                    if (codigoPais == null) codigoPais = "";
                    estado = address.getSubAdminArea();
                    if (estado == null) estado = "";
                    zip = address.getPostalCode();
                    if (zip == null) zip = "";
                }
            }

            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Void param) {

            // Any exception during the UI update is printed and not rethrown.
            try {
                // For example, municipio "Madrid" shows the juegoEn string, a space and "Madrid".
                tPie.setText(getString(R.string.juegoEn) + " " + municipio);
                ClasePrevioRegistro r = appState.getRegistroPrevio();

                // The record is created and stored in the app state on first use, then filled. The
                // final setter stores the same record again.
                if (r == null) {
                    r = new ClasePrevioRegistro();
                    appState.setRegistroPrevio(r);
                    r = appState.getRegistroPrevio();
                }
                r.setGps_codigoPais(codigoPais);
                r.setGps_estado(estado);
                r.setGps_lat(lat);
                r.setGps_lon(lon);
                r.setGps_municipio(municipio);
                r.setGps_pais(pais);
                r.setGps_zip(zip);
                appState.setRegistroPrevio(r);

                if (myProgressBarPie != null)
                    myProgressBarPie.setVisibility(View.GONE);

                // Clears the stored task reference once the result has been applied. A newer task
                // held in the field keeps running.
                if (task == this) handleOnBackButton();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing before the map is ready. Otherwise it removes every earlier marker and places
     * one draggable marker at lat and lon. It also animates the camera there at zoom 9 with no
     * tilt or bearing, hides the header spinner, changes the header prompt and empties the search
     * box.
     */
    public void drawMarkerFromLatLng() {
        if (googleMap != null) {
            googleMap.clear();
            marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, lon))
                    .draggable(true));

            CameraPosition position = new CameraPosition(new LatLng(lat, lon), 9.0f, 0f, 0f);
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

            if (myProgressBar != null)
                myProgressBar.setVisibility(View.GONE);
            tCabecera.setText(R.string.dondeJuegas);
            reseteaCuadroFiltrar();
        }
    }

    public void reseteaCuadroFiltrar() {
        // Empties the address box when it exists.
        if (editTextAddress != null) {
            editTextAddress.setText("");
        }
    }

    /**
     * Cancels the stored task with interruption allowed and drops the reference, so a later
     * getAddressFromLocation starts from a fresh task.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }
}
