/*
 * Lets the user pick a point on a map and returns it to the activity that launched this one.
 * Starting coordinates come from shared preferences. When the map is ready, a draggable marker is
 * drawn there and a background task reverse-geocodes the point, filling this activity's address
 * fields and the application-wide LocalizacionMapa. Dragging the marker, or choosing a suggestion
 * from the autocomplete box (typed text forward-geocoded into at most five addresses), changes lat
 * and lon and reruns that lookup. The continue button writes lat, lon and the street/city text
 * into the launching intent and finishes with RESULT_OK, but only when a location is stored and
 * the last lookup did not fail.
 */
package com.ixdalia.InterestingEvents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.MyApp;
import com.ixdalia.R;
import com.ixdalia.databinding.PantallaFilterMapBinding;
import com.ixdalia.modelo.LocalizacionMapa;
import com.ixdalia.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FilterMap extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerDragListener {
	final Activity activity = this;
	GoogleMap googleMap;
	Intent intent;
	String nombreCalle;
	String codigoPostalYCiudad;
	/**
	 * These location parts start empty, and the lookup task turns a null geocoder value back into
	 * an empty string before copying it into LocalizacionMapa.
	 */
	String municipio = "";
	String pais = "";
	String pais2;
	String codigoPais = "";
	String estado = "";
	String zip = "";
	/**
	 * Current point, shared by the map, the marker listener, the autocomplete rows and the lookup
	 * task; a zero in either coordinate is treated as no position.
	 */
	double lat, lon;
	Marker marker;
	boolean firstTimePosition = true;
	/**
	 * Copied from the task's fallo each time a lookup completes, so a single IOException blocks
	 * the continue button until a later lookup succeeds.
	 */
	boolean direccionFallida;

	/**
	 * Latest lookup started; each new lookup replaces this reference, and a finished task clears
	 * it only if it is still the current one.
	 */
	AddressFromLocationAsync task;

	private PantallaFilterMapBinding binding;

	MyApp appState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = PantallaFilterMapBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		if (mapFragment != null)
			mapFragment.getMapAsync(this);

		binding.actvAddress.setAdapter(new AutoCompleteAdapter(this));

		intent = getIntent();

		// toolbar
		setSupportActionBar(binding.toolbarFilterMap);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.buscar_en_mapa));
		}

		appState = (MyApp) getApplicationContext();

		binding.bContinuar.setOnClickListener(v -> {
			// Without a stored location or after a failed lookup, the user gets a dialog instead
			// of a result.
			if (appState.getClaseLocalizacionMapa() != null && !direccionFallida) {
				intent.putExtra("lat", lat);
				intent.putExtra("lon", lon);
				intent.putExtra("direccion", nombreCalle + ", " + codigoPostalYCiudad);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Utils.muestraAlertDialogConMensaje(this, getString(R.string.paraAnadirSituarPunto),
						getString(R.string.continuar));
			}
		});

		// Last known location saved in preferences.
		SharedPreferences preferences = getSharedPreferences("com.ixdalia.fused.location.received", MODE_PRIVATE);
		// Both coordinates are stored as strings and must both be present; parseDouble throws if
		// either is not a number.
		String startLatitude = preferences.getString("LATITUDE", null);
		String startLongitude = preferences.getString("LONGITUDE", null);

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// The GPS check only offers the settings screen; the rest of onCreate runs whatever the
		// user answers.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			buildAlertMessageNoGps();

		if (startLatitude != null && startLongitude != null) {
			lat = Double.parseDouble(startLatitude);
			lon = Double.parseDouble(startLongitude);
		}
		binding.progressbarPie.setVisibility(View.INVISIBLE);
	}

	/**
	 * Establece una dirección por defecto.
	 */
	public void setDefaultDirection() {
		try {
			LocalizacionMapa ubicacion = appState.getClaseLocalizacionMapa();
			// A zero latitude or longitude is read as unset, so the current lat and lon are kept
			// in that case.
			if (ubicacion != null && ubicacion.latitude != 0 && ubicacion.logitude != 0) {
				lat = ubicacion.latitude;
				lon = ubicacion.logitude;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildAlertMessageNoGps() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.enableGPS))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.yes),
						(dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
				.setNegativeButton("No", (dialog, id) -> dialog.cancel());
		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		googleMap.setOnMarkerDragListener(this);
		// Skipped when preferences held no start point, leaving an empty map until the user
		// searches.
		if (lat != 0 && lon != 0) {
			getAddressFromLocation();
			drawMarkerFromLatLng();
		}
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// Only the final drop position is used; the other two drag callbacks do nothing.
		LatLng latLong = marker.getPosition();
		lat = latLong.latitude;
		lon = latLong.longitude;
		getAddressFromLocation();
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// Only request code 10 with RESULT_OK is handled; its creado value (0 if absent) is
			// passed back to this activity's caller.
			if (requestCode == 10) {
				int creado = data.getIntExtra("creado", 0);
				intent.putExtra("creado", creado);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	/**
	 * Obtiene la dirección desde la localización.
	 */
	private void getAddressFromLocation() {
		// Each call starts a fresh task; an earlier one still running is not cancelled here and
		// will also write the shared fields.
		task = new AddressFromLocationAsync(activity);
		task.execute();
	}

	/**
	 * Muestra un marcador desde el lat lon.
	 */
	private void drawMarkerFromLatLng() {
		if (googleMap != null) {
			// Clearing first keeps exactly one marker on the map.
			googleMap.clear();
			marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).draggable(true));
			// Zoom 9 with no tilt or bearing.
			CameraPosition cameraPosition = new CameraPosition(new LatLng(lat, lon), 9f, 0, 0);
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			// The hint toast appears once per activity instance.
			if (firstTimePosition) {
				firstTimePosition = false;
				Toast.makeText(getBaseContext(),
						getString(R.string.infoMoveMap), Toast.LENGTH_LONG).show();
			}
			// This empties the search box, including text set just before by an autocomplete
			// click.
			reseteaCuadroFiltrar();
		}
	}

	private void reseteaCuadroFiltrar() {
		binding.actvAddress.setText("");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public class AddressFromLocationAsync extends AsyncTask<Void, String, Void> {
		private Activity context;
		/**
		 * Set only when the geocoder throws IOException; an empty result is not a failure.
		 */
		private boolean fallo;

		public AddressFromLocationAsync(Activity context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			binding.progressbarPie.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Reads the outer lat and lon from the background thread; a zero coordinate skips the
			// lookup, leaving the fields unchanged.
			if (lat != 0 && lon != 0) {
				Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
				List<Address> addresses;
				try {
					// At most one address is requested.
					addresses = geocoder.getFromLocation(lat, lon, 1);
					if (addresses != null && !addresses.isEmpty()) {
						Address address = addresses.get(0);
						// If the list is empty, the previous street and city stay in place, so the
						// footer repeats the last address found.
						nombreCalle = Utils.unePartes(address.getThoroughfare(), " ", address.getFeatureName());
						codigoPostalYCiudad = Utils.unePartes(address.getPostalCode(), ", ", address.getLocality());
						pais2 = address.getAddressLine(2);
						municipio = address.getLocality();
						if (municipio == null)
							municipio = "";
						pais = address.getCountryName();
						if (pais == null)
							pais = "";
						codigoPais = address.getCountryCode();
						if (codigoPais == null)
							codigoPais = "";
						estado = address.getSubAdminArea();
						if (estado == null)
							estado = "";
						zip = address.getPostalCode();
						if (zip == null)
							zip = "";
					}
				} catch (IOException e) {
					fallo = true;
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// Published before any view work, so the continue button sees the result even if a
				// later step throws.
				direccionFallida = fallo;
				if (fallo) {
					binding.tPie.setText("");
					binding.progressbarPie.setVisibility(View.GONE);
					handleOnBackButton();
					return;
				}
				binding.tPie.setText(getString(R.string.estaEn) + " "
						+ nombreCalle + ", " + codigoPostalYCiudad);
				LocalizacionMapa ubicacion = appState.getClaseLocalizacionMapa();
				// When no location exists yet, a new one is registered and read back from the
				// application before the fields are filled.
				if (ubicacion == null) {
					ubicacion = new LocalizacionMapa();
					appState.setClaseLocalizacionMapa(ubicacion);
					ubicacion = appState.getClaseLocalizacionMapa();
				}
				ubicacion.codigoPais = codigoPais;
				ubicacion.estado = estado;
				ubicacion.latitude = lat;
				ubicacion.logitude = lon;
				ubicacion.municipio = municipio;
				ubicacion.pais = pais;
				ubicacion.zip = zip;
				ubicacion.nombreCalle = nombreCalle;
				ubicacion.codigoPostalYCiudad = codigoPostalYCiudad;
				ubicacion.pais2 = pais2;
				appState.setClaseLocalizacionMapa(ubicacion);
				binding.progressbarPie.setVisibility(View.GONE);
				handleOnBackButton();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void handleOnBackButton() {
			// A task that another lookup has replaced leaves the newer task reference untouched.
			if (task == this) {
				task.cancel(true);
				task = null;
			}
		}
	}

	/**
	 * Clase interna para el adaptador autocompletable
	 */
	private class AutoCompleteAdapter extends ArrayAdapter<Address> implements Filterable {

		private final Geocoder mGeocoder;
		/**
		 * One builder is reused for every row, so each call resets it first.
		 */
		private final StringBuilder mSb = new StringBuilder();

		public AutoCompleteAdapter(Activity activity) {
			// The resource id -1 is never inflated because getView builds its own rows.
			super(activity, -1);
			mGeocoder = new Geocoder(activity);
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			TextView v;
			if (convertView != null) {
				v = (TextView) convertView;
			} else {
				v = (TextView) getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
			}
			v.setText(createFormattedAddressFromAddress(getItem(position)));
			// A tap moves the point, starts a lookup, fills the box, hides the keyboard and
			// redraws the marker, in that order.
			v.setOnClickListener(v1 -> {
				lat = getItem(position).getLatitude();
				lon = getItem(position).getLongitude();
				getAddressFromLocation();
				binding.actvAddress.setText(createFormattedAddressFromAddress(getItem(position)));
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				drawMarkerFromLatLng();
			});

			return v;
		}

		private String createFormattedAddressFromAddress(Address address) {
			// These locals shadow the activity fields; only the text built in mSb is returned.
			String nombreCalle, codigoPostalYCiudad, pais2, municipio, estado, pais;
			mSb.setLength(0);
			if (address.getAddressLine(0) != null) {
				nombreCalle = address.getAddressLine(0);
				mSb.append(nombreCalle);
			} else {
				nombreCalle = "";
			}
			if (address.getAddressLine(1) != null) {
				codigoPostalYCiudad = address.getAddressLine(1);
				if (mSb.length() > 0) {
					mSb.append(", ");
				}
				mSb.append(codigoPostalYCiudad);
			} else {
				codigoPostalYCiudad = "";
			}
			if (address.getAddressLine(2) != null) {
				pais2 = address.getAddressLine(2);
				if (mSb.length() > 0) {
					mSb.append(", ");
				}
				mSb.append(pais2);
			} else {
				pais2 = "";
			}

			municipio = address.getLocality();
			estado = address.getSubAdminArea();
			pais = address.getCountryName();
			if (mSb.length() == 0) {
				int index = address.getMaxAddressLineIndex();
				for (int n = 0; n < index; n++) {
					mSb.append(address.getAddressLine(n));
					if (n != index - 1) {
						mSb.append(", ");
					}
				}
			}

			return mSb.toString();
		}

		@NonNull
		@Override
		public Filter getFilter() {
			return new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					List<Address> addresses = null;
					// Runs on the filter's worker thread; a null constraint or an IOException
					// produces an empty list.
					if (constraint != null) {
						try {
							// At most five matches are requested for the typed text.
							addresses = mGeocoder.getFromLocationName((String) constraint, 5);
						} catch (IOException e) {
						}
					}
					if (addresses == null) {
						addresses = new ArrayList<>();
					}
					final FilterResults filterResults = new FilterResults();
					filterResults.values = addresses;
					filterResults.count = addresses.size();
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence contraint, FilterResults results) {
					clear();
					List<Address> mAddresses = (List<Address>) results.values;
					for (Address address : mAddresses) {
						add(address);
					}
					// A zero count invalidates the data so the dropdown hides instead of showing
					// stale rows.
					if (results.count > 0) {
						notifyDataSetChanged();
					} else {
						notifyDataSetInvalidated();
					}
				}

				@Override
				public CharSequence convertResultToString(Object resultValue) {
					if (resultValue == null) {
						return "";
					} else {
						// Picking a suggestion puts only its first address line into the text box.
						return ((Address) resultValue).getAddressLine(0);
					}
				}
			};
		}
	}
}
