/*
 * Lets the user pick a point on a map and turns it into a stored address. onCreate takes a
 * starting latitude and longitude from shared preferences, or else from the LocalizacionMapa held
 * in MyApp. Once the map is ready, a draggable marker is drawn there. Typing in the search box
 * forward-geocodes suggestions, and tapping one moves the point. Each new point, whether from a
 * tap or the end of a marker drag, starts AddressFromLocationAsync. That task reverse-geocodes
 * into this activity's address fields, then copies them with lat and lon into MyApp's
 * LocalizacionMapa, which Continuar checks before returning RESULT_OK.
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
import android.widget.Filter;
import android.widget.Filterable;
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
import com.ixdalia.databinding.PantallaEligePuntoMapaBinding;
import com.ixdalia.modelo.LocalizacionMapa;
import com.ixdalia.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PantallaElegirPuntoMapa extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerDragListener {

    private PantallaEligePuntoMapaBinding binding; 
	/**
	 * Address parts written by AddressFromLocationAsync on its background thread and read in
	 * onPostExecute. When geocoding finds nothing, they keep the values from the previous lookup.
	 */
	String nombreCalle;
	String codigoPostalYCiudad;
	String pais2;
	String municipio="";
	String pais="";
	String codigoPais="";
	String estado="";
	String zip="";

	GoogleMap googleMap;
	Marker marker;
	/**
	 * Current point. A value of exactly 0 in either coordinate is treated throughout as "no point
	 * yet".
	 */
	double lat;
	double lon;

	MyApp appState;
	Intent intent;

	/**
	 * This subclass extends ArrayAdapter so that we can control how 
	 * the auto-complete suggestions are displayed.
	 */
	private class AutoCompleteAdapter extends ArrayAdapter<Address> implements Filterable {
		/**
		 * Reused for every row so formatting does not allocate a new builder each time.
		 */
		private StringBuilder mSb = new StringBuilder();
		private LayoutInflater mInflater;
		private Geocoder mGeocoder;
		private Activity	activity;

		public AutoCompleteAdapter(Activity activity) {
	    	// The -1 resource is never inflated because getView builds its own rows.
	    	super(activity, -1);
	    	mInflater = LayoutInflater.from(activity);
    	    mGeocoder = new Geocoder(activity);
    	    this.activity=activity;
	    }

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			TextView tv;

			// Reuse the textview if possible, otherwise inflate a new one
			if (convertView != null) {
				tv = (TextView) convertView;
			} else {
				tv = (TextView) mInflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
			}

			tv.setText(createFormattedAddressFromAddress(getItem(position)));
			tv.setOnClickListener(v -> {
				// lat and lon must be set before getAddressFromLocation, because the task reads
				// these fields rather than taking arguments.
				lat=getItem(position).getLatitude();
				lon=getItem(position).getLongitude();
				getAddressFromLocation();
				binding.actvAddress.setText(createFormattedAddressFromAddress(getItem(position)));
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// Redraws the single marker at the new point and moves the camera.
				// drawMarkerFromLatLng also empties the search box at its end.
				drawMarkerFromLatLng();
			});
			return tv;
		}

		private String createFormattedAddressFromAddress(Address address) {
			// mSb is shared by every row of this adapter, so it is emptied on each call. The
			// address parts are held in locals, so the activity's address fields are not touched.
			mSb.setLength(0);
			String nombreCalle, codigoPostalYCiudad, pais2, municipio, estado, pais;

			int maxAddressLine=address.getMaxAddressLineIndex();

			//   Separamos la direccion en variables para luego guardarlas

			if(address.getAddressLine(0)!=null){
				nombreCalle=address.getAddressLine(0);
				mSb.append(nombreCalle);
			}else{
				nombreCalle="";
			}

			if(address.getAddressLine(1)!=null){
				codigoPostalYCiudad=address.getAddressLine(1);
				if (mSb.length() > 0) {
					mSb.append(", ");
				}
				mSb.append(codigoPostalYCiudad);
			}else{
				codigoPostalYCiudad="";
			}

			if(address.getAddressLine(2)!=null){
				pais2=address.getAddressLine(2);
				if (mSb.length() > 0) {
					mSb.append(", ");
				}
				mSb.append(pais2);
			}else{
				pais2="";
			}

			// These values are read into locals but not used in the returned text.
			municipio=address.getLocality();
			estado=address.getSubAdminArea();
			pais=address.getCountryName();

			//Si no hay ninguna de las primeras lineas, se concatenan todas las lineas de la direccion
			if (mSb.length()==0){
				for (int i = 0; i < maxAddressLine; i++) {
					mSb.append(address.getAddressLine(i));
					if (i != maxAddressLine - 1) {
						mSb.append(", ");
					}
				}
			}

			return mSb.toString();
		}

		@Override
		public Filter getFilter() {
			Filter myFilter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					List<Address> addressList = null;
					if (constraint != null) {
						try {
							addressList = mGeocoder.getFromLocationName(constraint.toString(), 5);
						} catch (IOException e) {
						}
					}
					if (addressList == null) {
						addressList = new ArrayList<>();
					}

					FilterResults filterResults = new FilterResults();
					filterResults.values = addressList;
					filterResults.count = addressList.size();

					return filterResults;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Runs on the UI thread and replaces the whole suggestion list. An empty
					// result invalidates the list instead of only refreshing it.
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
					return resultValue == null ? "" : ((Address) resultValue).getAddressLine(0);
				}
			};
			return myFilter;
		}
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = PantallaEligePuntoMapaBinding.inflate(getLayoutInflater()); 
		setContentView(binding.getRoot()); 
		// The map loads asynchronously. Until onMapReady runs, googleMap is null and
		// drawMarkerFromLatLng does nothing.
		binding.bAtras.inicializaContexto(this);
		SupportMapFragment supportMapFragment = ((SupportMapFragment)getSupportFragmentManager()
				.findFragmentById(R.id.map));
		supportMapFragment.getMapAsync(this);

		binding.actvAddress.setAdapter(new AutoCompleteAdapter(this));

		intent = getIntent();

		binding.tCabecera.setText(R.string.obteniendoPosicion);

		appState = ((MyApp)getApplicationContext());

		final PantallaElegirPuntoMapa mapa=this;

		binding.bContinuar.setOnClickListener(v -> {
			// Continuar depends on MyApp's LocalizacionMapa, which is only filled by
			// AddressFromLocationAsync.onPostExecute, not on the fields of this screen. A location
			// with latitude or longitude exactly 0 counts as not placed.
			if(appState.getClaseLocalizacionMapa()==null || appState.getClaseLocalizacionMapa().latitude==0 || appState.getClaseLocalizacionMapa().logitude==0) {
				//Necesitamos geoposicionar el partido para a otros jugadores facilitar el hecho de encontrarlo.
				String cadenaError=getString(R.string.paraAnadirSituarPunto);
				Utils.muestraAlertDialogConMensaje(mapa, cadenaError, getString(R.string.continuar));
			}else{
				setResult(Activity.RESULT_OK, intent);
				finish ();
			}
		});

		//Leo de las SharedPreferences el ultimo punto donde estuvo el usuario
        SharedPreferences preferencias = getSharedPreferences("com.ixdalia.fused.location.received", 0);
        String latitud = preferencias.getString("LATITUDE", null);
        String longitud = preferencias.getString("LONGITUDE", null);
		if (latitud!=null && longitud!=null){
			// Preferences store the coordinates as strings, so they are parsed. If both keys
			// exist, the previously stored LocalizacionMapa is not consulted.
			lat = Double.parseDouble(latitud);
			lon = Double.parseDouble(longitud);
		}else {
			//Si no conseguimos la latitud y longitud ponemos por defecto la dir. Almacenada si la hay
			Toast.makeText(this, getString(R.string.gpsDesactivado), Toast.LENGTH_LONG).show();
			// When MyApp holds no usable location, lat and lon stay 0 and onMapReady draws no
			// marker.
			ponPorDefectoDireccionPasada();
		}

		binding.progressbarPie.setVisibility(View.INVISIBLE);
	}

	public void ponPorDefectoDireccionPasada(){
		try {
			LocalizacionMapa clase = appState.getClaseLocalizacionMapa();
			// A stored location is used only when both coordinates are non-zero.
			if (clase!=null && clase.latitude!=0 && clase.logitude!=0){
				lat=clase.latitude;
				lon=clase.logitude;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void drawMarkerFromLatLng(){
		if(googleMap!=null){
			// clear() removes the previous marker, so only one marker exists at a time.
			googleMap.clear();
			marker=googleMap.addMarker(new MarkerOptions()
					.position(new LatLng(lat, lon))
					.draggable(true));

			// Zoom 9 with tilt 0 and bearing 0 centres the camera on the point.
			CameraPosition cameraPosition = new CameraPosition(new LatLng(lat, lon), 9, 0, 0);
			googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
			binding.progressbarPartido.setVisibility(View.GONE);
			binding.tCabecera.setText(R.string.dondeEstaElCampo);
			reseteaCuadroFiltrar();
		}
	}

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data){
   	 super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 10 only. The integer extra "creado" (0 when absent) is copied into
        // the intent this activity returns, and the screen closes.
        if(resultCode==Activity.RESULT_OK && requestCode == 10)   {
       	 	int creado=data.getIntExtra("creado",0);//Si se ha creado o no el partido
       	 	intent.putExtra("creado", creado); //Pongo si se ha creado o no
       	 	setResult(Activity.RESULT_OK, intent);
       	 	finish ();
		}
	}

	public void reseteaCuadroFiltrar(){
		binding.actvAddress.setText("");
	}

	public void getAddressFromLocation(){
        // Each call replaces the task field with a new task. An earlier task still runs to
        // completion, but only the one held in the field clears it afterwards.
        task = new AddressFromLocationAsync(this);
        task.execute();
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
    	googleMap=mMap;
    	googleMap.setOnMarkerDragListener(this);

	    // Without a starting point the map stays empty until the user searches or drags.
	    if (lat==0 || lon==0){
	    	return;
	    }

	    getAddressFromLocation();
	    drawMarkerFromLatLng();
    }

	AddressFromLocationAsync task;
    public class AddressFromLocationAsync extends AsyncTask<Void, String, Void> {
        private Activity context;
        public AddressFromLocationAsync(Activity c) {
            this.context = c;
        }

       @Override
       protected void onPreExecute() {
    	   binding.progressbarPie.setVisibility(View.VISIBLE);
        }

       @Override  protected Void doInBackground(Void... params)  {
           // With no point, nothing is geocoded, but onPostExecute still runs and stores the
           // current coordinates and address fields.
           if(lat==0 || lon==0) return null;
           Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
           List<Address> list = null;
           try {
               // Asks for at most one result. An IOException leaves list null, and the fields keep
               // their old values.
               list = geocoder.getFromLocation(lat, lon, 1);
           } catch (IOException e) {
             e.printStackTrace();
           }
           if (list != null && !list.isEmpty()) {
               Address address = list.get(0);

               //   Separamos la direccion en variables para luego guardarlas

               nombreCalle = Utils.unePartes(address.getThoroughfare(), " ", address.getFeatureName());

			   codigoPostalYCiudad=Utils.unePartes(address.getPostalCode(), ", ", address.getLocality());
			   pais2 = address.getAddressLine(2);

			   municipio = address.getLocality();
			   if (municipio==null){
				   municipio="";
			   }
			   pais = address.getCountryName();
			   if (pais==null){
				   pais="";
			   }
			   codigoPais = address.getCountryCode();
			   if (codigoPais==null){
				   codigoPais="";
			   }
			   estado = address.getSubAdminArea();
			   if (estado==null){
				   estado="";
			   }
			   zip = address.getPostalCode();
			   if (zip==null){
				   zip="";
			   }
           }
           return null;
       }


       @Override
       protected void onPostExecute(Void result) {
       	try {
			// Runs on the UI thread, so it can touch views and MyApp.
			binding.tPie.setText(getString(R.string.estaEn) + " " 
					+ nombreCalle + ", " + codigoPostalYCiudad);
			
			LocalizacionMapa clase = appState.getClaseLocalizacionMapa();

			// Creates and registers a LocalizacionMapa the first time, so the fields below always
			// have a target.
			if (clase==null){
				clase= new LocalizacionMapa();
				appState.setClaseLocalizacionMapa(clase);
				clase = appState.getClaseLocalizacionMapa();
			}

			clase.codigoPais=codigoPais;

			clase.estado=estado;
			// Stores the coordinates the task ran with. These may be 0 when no point was set,
			// which keeps Continuar blocked.
			clase.latitude=lat;
			clase.logitude=lon;
			clase.municipio=municipio;
			clase.pais=pais;
			clase.zip=zip;
			clase.nombreCalle=nombreCalle;
			clase.codigoPostalYCiudad=codigoPostalYCiudad;
			clase.pais2=pais2;
			appState.setClaseLocalizacionMapa(clase);
			binding.progressbarPie.setVisibility(View.GONE);

			// Only the task still held in the field is cleared, so a newer task keeps running.
			if (task == this) handleOnBackButton();
		}catch (Exception e){
    		e.printStackTrace();
		}
       }
     }

 	private void handleOnBackButton() {
		// Cancels and forgets the task held in the field. When called from that task's own
		// onPostExecute, the task has already finished.
		if(task != null) {
			task.cancel(true);
			task = null;
		}
	 }

	@Override
	public void onMarkerDrag(Marker marker) {
		return;
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// Takes the dropped position as the new point and reverse-geocodes it. The marker is not
		// redrawn, and the camera does not move.
		LatLng llPosition = marker.getPosition();
		lat = llPosition.latitude;
		lon = llPosition.longitude;

		getAddressFromLocation();
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
		return;
	}
}
