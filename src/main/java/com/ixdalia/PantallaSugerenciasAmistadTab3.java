package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaSugerenciasAmigosTab3Binding;
import com.ixdalia.modelo.JugadorAfinidades;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaSugerenciasAmistadTab3 extends Activity {
	
	private PantallaSugerenciasAmigosTab3Binding binding;
	ArrayList<JugadorAfinidades> miembros;
    AdaptadorSugerenciasAmistad adapter;
	
	String tokenGuardado="";

    Intent intentResultado;
    
    MyApp appState;
    Activity activity;
    int opcionActiva;

	/**
	 * Both values are request codes for startActivityForResult, including the one named
	 * RESULT_CODE. onActivityResult tells the two child screens apart by them, so they must stay
	 * different.
	 */
	static int REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD = 16;
	static int RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA = 11;

	private AsyncClassFriendsRecommended taskGetFriendsRecommended;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, because Android rejects it once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		binding = PantallaSugerenciasAmigosTab3Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// This is logged before the try, so the event is sent even if the setup below fails.
		FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.FRIENDS_SEE_SUGGESTIONS);

		try {
			intentResultado = getIntent();
			activity = this;
			appState = ((MyApp) getApplicationContext());
			opcionActiva = 0;
			
			/////INICIALIZAR COMPONENTES/////
			binding.tabLayout.tTab1.setText(getString(R.string.amigos));
			binding.tabLayout.tTab2.setText(getString(R.string.solicitudes));
			binding.tabLayout.tTab3.setText(getString(R.string.recomendaciones));
			binding.tcabecera2.setText(getString(R.string.recomendacionesAmistad));

			// Marks the contacts prompt as done both in MyApp and in the preferences file, then
			// opens the contacts screen. Its result returns under
			// REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD.
			binding.bVerContactos.setOnClickListener(v -> {
				((MyApp) getApplicationContext()).setNecesitaAbrirPantallaAmigosContactos(false);
				//Guardo en las preferencias que ya se le ha notificado de posibles amigos de la agenda
				SharedPreferences preferences=getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
				//Creamos un nuevo editor para la edición del archivo de preferencias
				SharedPreferences.Editor editor=preferences.edit();
				editor.putBoolean("seLeHaNotificadoDePosiblesAmigosAgenda", true);
				//Guardamos los cambios
				editor.apply();

				//Desde aqui vamos a la pantalla de amigos que ya tenemos en Ixdalia
				Intent i = new Intent(PantallaSugerenciasAmistadTab3.this, PantallaAmigosTuyosIxdaliaContactos.class);
				Bundle bundle2 = new Bundle();
				bundle2.putBoolean("cargaMiembrosDeMyApp", false);
				i.putExtras(bundle2);
				startActivityForResult(i, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
				//Quito el efecto de transición al abrir el activity
				overridePendingTransition(0, 0);
			});

			binding.bSaltarPaso.setOnClickListener(v -> irSiguientePantalla());

			binding.tabLayout.layoutTab1.setOnClickListener(v -> {
				binding. tabLayout.layoutTab1.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				binding. tabLayout.layoutTab2.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				binding. tabLayout.layoutTab3.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				opcionActiva = 0;

				//vuelve a la pantalla anterior, pero cambiando a la pestaña amigos
				intentResultado.putExtra("opcion", 1);
				// -1 is RESULT_OK. The caller reads "opcion" (1 friends, 2 requests, 3
				// suggestions) to pick its tab, always one more than opcionActiva.
				setResult(-1, intentResultado);
				finish();
			});
			binding.tabLayout.layoutTab2.setOnClickListener(v -> {
				binding.tabLayout.layoutTab2.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				binding.tabLayout.layoutTab1.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				binding.tabLayout.layoutTab3.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				opcionActiva = 1;

				//vuelve a la pantalla anterior, pero cambiando a la pestaña soliciutdes
				intentResultado.putExtra("opcion", 2);
				setResult(-1, intentResultado);
				finish();
			});

			binding.tabLayout.layoutTab3.setOnClickListener(v -> {
				binding.tabLayout.layoutTab3.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				binding.tabLayout.layoutTab2.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				binding.tabLayout.layoutTab1.setBackgroundResource(R.drawable.menu_selector_barra_admin);
				opcionActiva = 2;

				//vuelve a la pantalla anterior, pero cambiando a la pestaña sugerencias
				intentResultado.putExtra("opcion", 3);
				setResult(-1, intentResultado);
				finish();
			});


			binding.bSaltarPaso.setVisibility(View.GONE);

			/////INICIALIZAMOS LOS ELEMENTOS DE LA LISTA/////
			miembros = new ArrayList<>();


			/////GESTION DE APERTURA SEGUN LOGIN GUARDADO/////
			DaoFichero fichero=new DaoFichero();// Llamada a la clase de gestión de ficheros
			Login mi_jugador=fichero.leerJugador(getApplicationContext());
			if(mi_jugador != null) {
				tokenGuardado = mi_jugador.token;
				// The badge shows the count only when it is above zero. INVISIBLE rather than GONE
				// keeps its space in the tab.
				if(mi_jugador.amigosNuevos >0){
					binding.tabLayout.tTab2Nuevas.setVisibility(View.VISIBLE);
					binding.tabLayout.tTab2Nuevas.setText(String.valueOf(mi_jugador.amigosNuevos));
				}else{
					binding.tabLayout.tTab2Nuevas.setVisibility(View.INVISIBLE);
				}

			}

			MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
			// No divider is drawn below the last row.
			divider.setLastItemDecorated(false);
			binding.list.addItemDecoration(divider);
			adapter = new AdaptadorSugerenciasAmistad(this, miembros, tokenGuardado);
			binding.list.setAdapter(adapter);


			descargarSugerenciasAmistad();

        } catch (Exception e) {
        }
	}

    public void irSiguientePantalla(){
        //Pasar de pantalla a AMIGOS TUYOS NO IXDALIA
		startActivityForResult(new Intent(PantallaSugerenciasAmistadTab3.this, PantallaAmigosTuyosNoEnIxdalia.class), RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA);
		//Quito el efecto de transición al abrir el activity
		overridePendingTransition(0, 0);
    }

	public void descargarSugerenciasAmistad(){
		taskGetFriendsRecommended = new AsyncClassFriendsRecommended();
		taskGetFriendsRecommended.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// When the non-Ixdalia friends screen ends with RESULT_OK, this screen closes too and
			// returns its own start intent with RESULT_OK.
			if(requestCode == RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA) {
				setResult(RESULT_OK, intentResultado);
				finish();
			}
		}

		if(resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD) {
				int opcion = data.getIntExtra("opcion", -1);
				// Opcion 4 asks to reopen the contacts screen. It reuses the same request code, so
				// every return lands here again until another value comes back; a missing extra
				// gives -1 and does nothing.
				if (opcion == 4) {
					if (Utils.isNetworkAvailable(this) == true) {

						//volvemos a abrir la pantalla de amigos de los contactos
						Intent i = new Intent(PantallaSugerenciasAmistadTab3.this, PantallaAmigosTuyosIxdaliaContactos.class);
						Bundle bundle2 = new Bundle();
						bundle2.putBoolean("cargaMiembrosDeMyApp", false);
						i.putExtras(bundle2);
						startActivityForResult(i, REQUEST_CODE_PANTALLA_SOLICITUDES_AMISTAD);
						//Quito el efecto de transición al abrir el activity
						overridePendingTransition(0, 0);
					} else {
						// Without network the contacts screen is not reopened, and this screen
						// stays open.
						Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}


	private void handleOnBackButtonFriendsRecommended() {

			//Borro el asynctask asociado a la pantalla para que no funcione más.
			if (taskGetFriendsRecommended != null) {
				taskGetFriendsRecommended.cancel(true);
				taskGetFriendsRecommended = null;
			}

	}

	public class AsyncClassFriendsRecommended extends AsyncTask<Void, Integer, Void> {

		@Override
		protected void onPreExecute() {
			try {
				binding.progressbar.setVisibility(View.VISIBLE);
			}
			catch (Exception ex) {}
		}

		@Override
		protected Void doInBackground(Void... params) {

			ConexionServidor servidorDatos = new ConexionServidor();

			DaoFichero fichero=new DaoFichero();// Llamada a la clase de gestión de ficheros
			Login mi_jugador=fichero.leerJugador(getApplicationContext());
			// The login is read again here, and tokenGuardado is overwritten from the background
			// thread. With no saved login, miembros keeps the empty list from onCreate.
			if(mi_jugador != null) {
				tokenGuardado = mi_jugador.token;
				miembros = servidorDatos.getFriendsRecomended(tokenGuardado, Utils.getIdiomaMovil());
			}

			//Devolvemos null
			return null;
		}


		@Override
		protected void onPostExecute(Void resultado) {
			try {
				// The list is updated only while the task field is set. The field is cleared just
				// below, after the progress bar hides.
				if(taskGetFriendsRecommended!=null) {

					if (miembros != null && !miembros.isEmpty()) {
						binding.tcabeceralista.setVisibility(View.GONE);
                        adapter.AdaptadorNuevo(miembros);
						adapter.notifyDataSetChanged();
					} else {
						// A null or empty result keeps the header visible and swaps its text for
						// sugerenciasAmistadIxdaliaNoAmigos.
						binding.tcabeceralista.setText(R.string.sugerenciasAmistadIxdaliaNoAmigos);
						binding.bSaltarPaso.setVisibility(View.GONE);
					}

				}


				binding.progressbar.setVisibility(View.GONE);
				handleOnBackButtonFriendsRecommended();

			}
			catch (Exception ex) {}
		}
	}

}
