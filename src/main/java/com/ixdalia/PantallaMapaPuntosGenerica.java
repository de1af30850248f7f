/*
 * Plots points that are handed over through the application object, after geocoding the addresses
 * of points flagged for it. onCreate takes the list from MyApp and clears it there, then starts
 * the geocoding task if there is anything to show, or only shows a message otherwise. Drawing
 * needs both the map and the finished task: onPostExecute draws if the map is ready, and
 * onMapReady draws once the task reference is gone. Points whose latitude or longitude is 0 are
 * not drawn, and they are left out when the camera is fitted to several points.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.databinding.PantallamapaBinding;
import com.ixdalia.modelo.PuntoMapa;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaMapaPuntosGenerica extends FragmentActivity implements OnMapReadyCallback {

	GoogleMap googleMap;
	
	/**
	 * The geocoding task writes coordinates straight into these objects, which pintaPuntos and
	 * centerMap read afterwards.
	 */
	ArrayList<PuntoMapa> puntosPintar;
		
	private GetLatLongFromAddressAsync task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final PantallamapaBinding binding = PantallamapaBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);

		Bundle informacion = getIntent().getExtras();
		String titulo = informacion.getString("titulo");

        binding.tCabecera.setText(titulo);
		
		MyApp app = (MyApp)this.getApplicationContext();
		
		puntosPintar = app.getPuntosPasar();
		// Clearing the shared reference leaves the list held only by this activity.
		app.setPuntosPasar(null);

		if (puntosPintar != null && !puntosPintar.isEmpty()){

			task = new GetLatLongFromAddressAsync(this);
			// its own thread: a slow geocoder must not hold the app's other background loads (the serial executor)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

		}
		else {

			Toast.makeText(this, this.getString(R.string.noPuntosPintar), Toast.LENGTH_LONG).show();

		}

	}

	private void handleOnBackButton() {
		if(task != null) {
			task.cancel(true);
			// Called after drawing and when the dialog is cancelled; a null task is what
			// onMapReady takes as permission to draw.
			task = null;
		}
	}

	@Override
	public void onMapReady(final GoogleMap googleMap) {
		this.googleMap = googleMap;
		
		googleMap.setInfoWindowAdapter(new AdaptadorPartidoInfoWindow(this));

		// The task already finished before the map was ready, so draw the points now.
		if (task == null) {
			pintaPuntos();
		}
		
	}

	private void pintaPuntos() {

		// If the task finishes before onMapReady, onMapReady draws the points instead.
		if (puntosPintar != null && googleMap != null) {

			for(PuntoMapa punto : puntosPintar) {

				// A point whose geocoding found nothing keeps its earlier coordinates, and it is
				// skipped here if either of them is 0.
				if (punto.latitud != 0 && punto.longitud != 0) {

					googleMap.addMarker(new MarkerOptions()
							.position(
									new LatLng(punto.latitud, punto
											.longitud))
							.title(punto.titulo)
							.snippet(punto.subtitulo)
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.campopin)));

				}

			}

			centerMap();

		}

	}

	public void centerMap() {

		// For several points only those with both coordinates non-zero are fitted, and the count
		// guard avoids building bounds from no points, which LatLngBounds.Builder rejects. A
		// single point is centred at zoom 14 without that check.
		if (puntosPintar.size() > 1) {

			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			int incluidos = 0;
			for (PuntoMapa punto : puntosPintar) {
				if (punto.latitud != 0 && punto.longitud != 0) {
					builder.include(new LatLng(punto.latitud, punto.longitud));
					incluidos++;
				}
			}

			if (incluidos > 0) {
				LatLngBounds bounds = builder.build();
				int padding = 0; // offset from edges of the map in pixels
				CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds,
						padding);
				googleMap.animateCamera(cu);
			}

		} else if (puntosPintar.size() == 1) {
			// centrar en el unico campo
			PuntoMapa field = puntosPintar.get(0);

			CameraPosition camera = new CameraPosition(new LatLng(field.latitud,
					field.longitud), 14, 0, 0);

			googleMap.animateCamera(CameraUpdateFactory
					.newCameraPosition(camera));

		}

	}
	
	
	/**
	 * Geocodes in the background, writing the results into the PuntoMapa objects of puntosPintar;
	 * points without the flag are left unchanged.
	 */
	public class GetLatLongFromAddressAsync extends AsyncTask<Void, String, Void> {

		ProgressDialog dialog;
		Activity activity;

		
		public GetLatLongFromAddressAsync(Activity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute(){
			dialog = ProgressDialog.show(PantallaMapaPuntosGenerica.this, "",
                    getString(R.string.cargando));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			// Cancelling with back clears the task, so a map that becomes ready later draws the
			// points with whatever coordinates they already had.
			dialog.setOnCancelListener(dialogInterface -> handleOnBackButton());

		}


		@Override
		protected Void doInBackground(Void... params) {

			for(PuntoMapa punto : puntosPintar) {

				if (punto.isNecesarioObtenerLatitudLongitudAntes) {
					LatLng latLng = Utils.getLatitudLongitudDeDireccion(activity, punto.direccionParaGeocoding);

					// A failed lookup leaves the point's existing coordinates untouched.
					if (latLng != null) {
						punto.latitud = latLng.latitude;
						punto.longitud = latLng.longitude;
					}
				}

			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			pintaPuntos();

			if (dialog != null)
				dialog.dismiss();

			handleOnBackButton();

		};

	}

}
