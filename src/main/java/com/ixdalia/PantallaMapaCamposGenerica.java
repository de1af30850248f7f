/*
 * Shows venues as map markers. The list comes either from a parcelable extra or, when a urlMetodo
 * extra is given, from the server using the stored login token. The map is requested in onCreate,
 * and onMapReady chooses the path: a non-empty list is drawn at once, while an empty one starts
 * AsyncClass, whose onPostExecute draws what it loaded. Once markers are added, the first camera
 * change fits the view to the venues and then removes its own listener.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallamapaBinding;
import com.ixdalia.modelo.Campo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class PantallaMapaCamposGenerica extends FragmentActivity implements OnMapReadyCallback {

	GoogleMap map;
	SupportMapFragment supportMapFragment;

	ArrayList<Campo> campos = new ArrayList<Campo>();

	private AsyncClass task;

	String tokenGuardado;

	String titulo ="";
	String urlMetodo = "";

	boolean haCargadoPartidos;
	
	/**
	 * Filled from the stored location strings in onCreate; both stay 0 when either string is
	 * missing or is not a number.
	 */
	Double latitudeUser= 0D; 
	Double longitudeUser = 0D;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        final PantallamapaBinding binding = PantallamapaBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
			try {
				Bundle extras = (Bundle) getIntent().getExtras();

				if (extras != null) {
					// urlMetodo takes priority over venues and leaves the list empty, so
					// onMapReady starts a fetch instead of drawing.
					if (extras.containsKey("urlMetodo")) {
						urlMetodo = extras.getString("urlMetodo");
						campos = new ArrayList<Campo>();
					} else if(extras.containsKey("venues")) {
						ArrayList<Campo> camposTemp = extras.getParcelableArrayList("venues");
						campos = new ArrayList<Campo>(camposTemp);
				    }
					
					titulo = extras.getString("titulo", "");
				}

                binding.tCabecera.setText(titulo);

				haCargadoPartidos = false;				
				supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
				
				  if (supportMapFragment != null) {  
				    supportMapFragment.getMapAsync(this);  
				}
				
				SharedPreferences sp = getSharedPreferences(
						"com.ixdalia.fused.location.received", MODE_PRIVATE);
				
				String latitudStr = sp.getString("LATITUDE", null);
				String longitudStr = sp.getString("LONGITUDE", null);
				
				if (latitudStr != null && longitudStr != null) {
					try {
	                    latitudeUser = Double.parseDouble(latitudStr);
                        longitudeUser = Double.parseDouble(longitudStr);
	                } catch (NumberFormatException nfe) {
	                }
				}			
				

				} catch (Exception ex) {
			}

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		this.map = googleMap;
		this.map.setInfoWindowAdapter(new AdaptadorPartidoInfoWindow(this));

		// Decided by campos when the map arrives: venues passed in the extras are drawn directly,
		// with no dialog or network call.
		if (!campos.isEmpty()) {
			processCampos();
		} else {
			task = new AsyncClass();
			task.execute();
		}

	}

	public void centerMap() {

		// With two or more venues, all of them are fitted within 14 px of the map edges. A single
		// venue is centred at zoom 14. With none, the camera is left as it is.
		if (campos.size() > 1) {

			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (Campo field : campos) {
				builder.include(new LatLng(field.getLatitud(), field
						.getLongitud()));
			}

			LatLngBounds bounds = builder.build();
			int padding = 14; // offset from edges of the map in pixels
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
					padding);
			map.animateCamera(cu);

		} else if (campos.size() == 1) {
			// centrar en el unico campo
			Campo field = campos.get(0);

			CameraPosition camera = new CameraPosition(new LatLng(field.getLatitud(), field.getLongitud()), 14, 0, 0);
			map.animateCamera(CameraUpdateFactory.newCameraPosition(camera));

		}

		// Clearing the listener makes the fit happen only on the first camera change after
		// processCampos.
		map.setOnCameraChangeListener(null);
	}

	private void processCampos() {

		if (campos != null) {

			// Called either from onMapReady or from onPostExecute of the task that onMapReady
			// started, so the map is set on both paths. An empty list adds no markers but still
			// installs the listener.
			if (map != null) {
				for (int i = 0; i < campos.size(); i++) {
					Campo campo = campos.get(i);

					map.addMarker(new MarkerOptions()
							.position(
									new LatLng(campo.getLatitud(), campo
											.getLongitud()))
							.title(campo.getNombre())
							.snippet(campo.getDireccion()));

				}

				// Centra el mapa en el primer cambio de cámara
				map.setOnCameraChangeListener(position -> {
                    centerMap();
                });

			}

			// Drops the task reference once the venues are processed.
			handleOnBackButton();

			haCargadoPartidos = true;

		}

	}

	private void handleOnBackButton() {
		if(task != null) {
			task.cancel(true);
			task = null;
		}
	}


	/**
	 * Replaces campos with the server result in the background; onPostExecute then draws it on the
	 * main thread.
	 */
	public class AsyncClass extends AsyncTask<Void, String, Void>{

		ProgressDialog dialog;

		@Override
		protected void onPreExecute(){
			try {
                dialog = ProgressDialog.show(PantallaMapaCamposGenerica.this, "",
                        getString(R.string.cargando));
				// Back cancels the dialog and the task, and a cancelled task skips onPostExecute,
				// so nothing is drawn.
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				dialog.setOnCancelListener(dialogInterface -> handleOnBackButton());
			} catch (Exception e){}
		}

		@Override
		protected Void doInBackground(Void... params) {

			DaoFichero daoFichero = new DaoFichero();

			Login login = daoFichero.leerJugador(getApplicationContext());


			// Without a stored login campos stays empty and the map shows no venue markers.
			if (login != null) {

				tokenGuardado = login.token;


				ConexionServidor servicios = new ConexionServidor();

				campos = servicios.getPlacesGenerica(tokenGuardado, urlMetodo);

			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			try {

				// A null result is skipped, so no markers are drawn and the camera listener is not
				// set.
				if (campos != null)
					processCampos();

				if (dialog != null && dialog.isShowing())
					dialog.dismiss();

                handleOnBackButton();
				
			} catch (Exception e){}
		};

	}

}
