/*
 * Shows matches near the user's last stored location on a Google map. onCreate reads the saved
 * coordinates and starts a background fetch of nearby matches, while the map arrives separately
 * through onMapReady; whichever of the two completes last triggers the drawing, through the
 * deferred runnable when the result comes first. Matches at the same venue are grouped into one
 * marker, and markerMap links each marker to its group so that an info-window tap opens either one
 * match or a list of them. The task reference is cancelled and cleared after drawing, when the
 * progress dialog is cancelled, and on destroy.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallamapaBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PantallaMapa extends FragmentActivity implements OnMapReadyCallback,
		GoogleMap.OnInfoWindowClickListener {

	/**
	 * Set only in onMapReady and null until then, which is what dibujaPartidosEnMapa checks to
	 * decide between drawing now and deferring.
	 */
	GoogleMap map;
	SupportMapFragment supportMapFragment;

	/**
	 * Non-null only between onCreate starting a fetch and handleOnBackButton clearing it;
	 * onDestroy reads it to dismiss a dialog that is still visible.
	 */
	GetPartidosCercanosAsync task;

	/**
	 * Holds a drawing call whose result arrived before the map; onMapReady runs it once.
	 */
	Runnable dibujoPendiente;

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

		supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// The map is delivered asynchronously to onMapReady, so it may be ready before or after
		// the fetch started below completes.
		supportMapFragment.getMapAsync(this);
		
		binding.tCabecera.setText(R.string.partidosCercanos);

		// Coordinates are stored as strings and both must be present; otherwise only a message is
		// shown, and no task or marker is created.
		SharedPreferences sp = getSharedPreferences(
				"com.ixdalia.fused.location.received", MODE_PRIVATE);

		String latitud = sp.getString("LATITUDE", null);
		String longitud = sp.getString("LONGITUDE", null);

		if (latitud != null && longitud != null) {
			task = new GetPartidosCercanosAsync(this,
					Double.parseDouble(latitud), Double.parseDouble(longitud));
			task.execute();
		} else {
			Toast.makeText(this, this.getString(R.string.gpsDesactivado),
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.map = googleMap;
		this.map.setInfoWindowAdapter(new AdaptadorPartidoInfoWindow(this));
		this.map.setOnInfoWindowClickListener(this);

		if (dibujoPendiente != null) {
			// The field is cleared before running, so the stored draw happens only once even if
			// onMapReady is called again.
			Runnable r = dibujoPendiente;
			dibujoPendiente = null;
			r.run();
		}

	}

	/**
	 * Links each venue marker to its matches; the user's own position marker is never put here, so
	 * onInfoWindowClick ignores it.
	 */
	Map<Marker, ArrayList<Partido>> markerMap = new HashMap<Marker, ArrayList<Partido>>();

	/**
	 * Draws one marker per venue group and one at the user's position, then animates the camera to
	 * the user at zoom 9. A null list, as when no login is stored, still draws the user marker and
	 * moves the camera.
	 */
	private void dibujaPartidosEnMapa(ArrayList<Partido> partidos, double latitudUsuario,
			double longitudUsuario) {

		// Markers are only added once onMapReady has stored the map; if the result arrives
		// earlier, it is drawn from onMapReady.
		if (map != null) {

			if (partidos != null) {
				ArrayList<ArrayList<Partido>> agrupados = agrupaPartidos(partidos);

				if (agrupados != null) {

					for (int i = 0; i < agrupados.size(); i++) {

                        final Marker marker;

                        // Several matches at one venue share a generic pin whose title gives the
                        // count, e.g. three matches give "3 " followed by the partidos string. A
                        // single match gets a sport-specific pin titled with the venue name.
                        if (agrupados.get(i).size() > 1) {
                            Partido p = agrupados.get(i).get(0);

                            marker = map.addMarker(new MarkerOptions()
                                    .position(new LatLng(p.latitud, p.longitud))
                                    .title(agrupados.get(i).size() + " " + getString(R.string.partidos))
                                    .snippet(p.campo)
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.campopin)));
                        } else {

                            Partido p = agrupados.get(i).get(0);

                            int idpin = getIdDrawable(p.idDeporte);

                            marker = map.addMarker(new MarkerOptions()
                                    .position(new LatLng(p.latitud, p.longitud))
                                    .title(p.campo)
                                    .snippet(p.getDireccionCompleta())
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(idpin)));
						}

                        markerMap.put(marker, agrupados.get(i));

					}
				}
			}

			map.addMarker(new MarkerOptions()
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.marker2))
					.title(getString(R.string.miPosicion)).snippet("").position(new LatLng(latitudUsuario,longitudUsuario)));

			CameraPosition camera = new CameraPosition(new LatLng(latitudUsuario,
					longitudUsuario), 9, 0, 0);

			map.animateCamera(CameraUpdateFactory.newCameraPosition(camera));
			
			// Drops the task reference; cancelling an AsyncTask that has already completed has no
			// effect on it.
			handleOnBackButton();

		} else {
			// The lambda captures the arguments so that the same call can be replayed unchanged
			// from onMapReady.
			dibujoPendiente = () -> dibujaPartidosEnMapa(partidos, latitudUsuario, longitudUsuario);
		}

	}

	/**
	 * Groups matches by idCampo, keeping groups in order of first appearance and matches in input
	 * order within each group; e.g. idCampo values 5, 7, 5 give [[first, third], [second]]. Each
	 * match is compared only with the first element of each existing group, so the cost grows with
	 * matches times venues. Expects a non-null list.
	 */
	public ArrayList<ArrayList<Partido>> agrupaPartidos(
			ArrayList<Partido> partidos) {
		ArrayList<ArrayList<Partido>> listas = new ArrayList<ArrayList<Partido>>();

		for (int i = 0; i < partidos.size(); i++) {

			boolean metido = false;

			// The loop stops at the first matching group, so each match joins exactly one group.
			for (int j = 0; j < listas.size() && !metido; j++) {

				if (!listas.get(j).isEmpty()) {
					if (listas.get(j).get(0).idCampo == partidos.get(i).idCampo) {
						listas.get(j).add(partidos.get(i));

						metido = true;
					}
				}

			}

			if (!metido) {
				ArrayList<Partido> lista = new ArrayList<Partido>();
				lista.add(partidos.get(i));
				listas.add(lista);
			}

		}

		return listas;

	}

	@Override
	public void onInfoWindowClick(Marker markerTocado) {

		ArrayList<Partido> partidos = markerMap.get(markerTocado);

		if (partidos == null)
			return;

		Intent i = null;

		// A single match opens its detail screen by idEvento. A group is handed over through the
		// application object instead, and ListaPartidos is told through tienesVariableGlobal to
		// read it from there.
		if (partidos.size() == 1) {
			i = new Intent(this, FragmentActivityPantallaPartido.class);
			Bundle informacion = new Bundle();
			informacion.putInt("idEvento", partidos.get(0).idEvento);
			i.putExtras(informacion);
		} else {
			
			// Hay varios partidos: se pasan mediante variable global

			((MyApp) this.getApplicationContext()).setPartidosAgrupadosPasar(partidos);

			i = new Intent(this, ListaPartidos.class);
			Bundle bundle = new Bundle();
			bundle.putString("tipo", "");
			bundle.putString("titulo", this.getString(R.string.partidosTitulo));
			bundle.putBoolean("tienesVariableGlobal", true);

            // Add the Bundle to the Intent.
            i.putExtras(bundle);

		}
		startActivity(i);
		// Zero for both animations turns off the activity transition.
		overridePendingTransition(0, 0);

	}

	/**
	 * Fetches nearby matches off the main thread and hands them to dibujaPartidosEnMapa; the
	 * stored coordinates are used both for the query and for centring the map.
	 */
	class GetPartidosCercanosAsync extends AsyncTask<Void, String, ArrayList<Partido>> {

		Activity context;

		double latitud;
		double longitud;

		ProgressDialog dialog;

		public GetPartidosCercanosAsync(Activity context, double latitud, double longitud) {
			this.context = context;
			this.latitud = latitud;
			this.longitud = longitud;
		}

		@Override
		protected void onPreExecute() {

			dialog = ProgressDialog.show(PantallaMapa.this, "",
					getString(R.string.cargando_lista_partidos));
			// Back cancels the dialog, which cancels the task through handleOnBackButton; a touch
			// outside does not. A cancelled AsyncTask skips onPostExecute, so nothing is drawn.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);

			dialog.setOnCancelListener(dialogInterface -> handleOnBackButton());

		}

		@Override
		protected ArrayList<Partido> doInBackground(Void... params) {

			ConexionServidor con = new ConexionServidor();
			DaoFichero daoFichero = new DaoFichero();

			Login login = daoFichero.leerJugador(getApplicationContext());

			if (login != null) {

				String token = login.token;

				// The stored distance setting is multiplied by 100 before the request, so the
				// default of 100 sends 10000.
				int distancia = getSharedPreferences("MisPreferencias", MODE_PRIVATE).getInt("distanciaCercanos", 100);

				return con.getPartidosCercanos(token, latitud, longitud,
						distancia * 100);
			}

			// Without a stored login no request is made, and the null result still draws the user
			// marker.
			return null;

		};

		@Override
		protected void onPostExecute(ArrayList<Partido> result) {

			dibujaPartidosEnMapa(result, latitud, longitud);


			if (dialog != null)
				dialog.dismiss();

		};

	}
	
	/**
	 * Maps idDeporte to a pin drawable: 1 and 2 share one pin, 3 and 4 another, 5, 7 and 83 a
	 * third, and 6 has its own. Any other value falls back to pintodos.
	 */
	int getIdDrawable(int idDeporte) {
		int idpin = com.ixdalia.R.drawable.pintodos;
		
		
		switch (idDeporte) {
		case 1:
			idpin = com.ixdalia.R.drawable.futbolpin;
			break;
		case 2:
			idpin = com.ixdalia.R.drawable.futbolpin;
			break;
		case 3:
			idpin = com.ixdalia.R.drawable.salapin;
			break;
		case 4:
			idpin = com.ixdalia.R.drawable.salapin;
			break;			
		case 6:
			idpin = com.ixdalia.R.drawable.baloncestopin;
			break;
		case 5:
			idpin = com.ixdalia.R.drawable.tenispin;
			break;
		case 7:
			idpin = com.ixdalia.R.drawable.tenispin;
			break;
		case 83:
			idpin = com.ixdalia.R.drawable.tenispin;
			break;
		default:
			idpin = com.ixdalia.R.drawable.pintodos;
			break;
		}
		
		
		return idpin;
		
	}

	@Override
	protected void onDestroy() {
		// Dismisses a visible dialog before the window goes away, then cancels a running fetch so
		// that its onPostExecute does not run on a destroyed activity.
		if (task != null && task.dialog != null && task.dialog.isShowing())
			task.dialog.dismiss();
		handleOnBackButton();
		super.onDestroy();
	}

	private void handleOnBackButton() {
		if(task != null) {
			task.cancel(true);
			task = null;
		}
	}

}
