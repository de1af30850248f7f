/*
 * A settings menu whose rows each open another screen, most of them only after a network check
 * that otherwise shows a no-internet toast. The "redirigirPaginaCambiarFoto" and
 * "redirigirPaginaEditarPerfil" extras make onCreate jump straight to the photo or profile screen
 * once every listener is set, with the photo screen taking precedence. invitarAmigos shares a
 * plain-text invitation through the system chooser, naming the stored user. Child screens are
 * started with request codes 1, 2 and 41, or without a result.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.ixdalia.databinding.PantallaconfiguracionBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaConfiguracion extends Activity {

	private boolean redirigirPaginaCambiarFoto = false;
	private boolean redirigirPaginaEditarPerfil = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PantallaconfiguracionBinding binding = PantallaconfiguracionBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		Bundle extras = getIntent().getExtras();
		// With no extras both redirect flags stay false and the menu shows normally.
		if (extras != null){
			redirigirPaginaCambiarFoto = extras.getBoolean("redirigirPaginaCambiarFoto",false);
			redirigirPaginaEditarPerfil = extras.getBoolean("redirigirPaginaEditarPerfil",false);
		}

		binding.layoutModificarPerfil.setOnClickListener(view -> irPaginaEditarPerfil());

		binding.layoutNotificaciones.setOnClickListener(v -> {
			if (Utils.isNetworkAvailable(PantallaConfiguracion.this)) {
				Intent i = new Intent(PantallaConfiguracion.this, PantallaEditarNotificaciones.class);
				Bundle bundle = new Bundle();
				i.putExtras(bundle);
				startActivity(i);
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}
		});

		binding.layoutBuscarContactos.setOnClickListener(v -> {
			if (Utils.isNetworkAvailable(PantallaConfiguracion.this)) {
				MyApp global = (MyApp) PantallaConfiguracion.this.getApplicationContext();
				// The MyApp flag is cleared and "seLeHaNotificadoDePosiblesAmigosAgenda" is stored
				// as true in "MisPreferencias" before the contacts screen opens, whatever that
				// screen later does.
				global.setNecesitaAbrirPantallaAmigosContactos(false);

				SharedPreferences sharedpref = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpref.edit();
				editor.putBoolean("seLeHaNotificadoDePosiblesAmigosAgenda", true);
				editor.apply();

				// Funcion AmigasTuyas en Ixdalia
				Intent intent = new Intent(PantallaConfiguracion.this, PantallaAmigosTuyosEnIxdalia.class);
				Bundle bundle = new Bundle();
				// cargaMiembrosDeMyApp is passed as false to the contacts screen.
				bundle.putBoolean("cargaMiembrosDeMyApp", false);
				intent.putExtras(bundle);
				startActivityForResult(intent, 41);
				overridePendingTransition(R.anim.slide_down_in,
						R.anim.slide_down_out);
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}
		});

		binding.layoutDatosBancarios.setOnClickListener(v -> {
			if (Utils.isNetworkAvailable(PantallaConfiguracion.this)) {
				Intent i = new Intent(PantallaConfiguracion.this, PantallaDatosBancarios.class);
				Bundle bundle = new Bundle();
				i.putExtras(bundle);
				// Bank details and sports editing share request code 2.
				startActivityForResult(i, 2);
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}
		});

		binding.layoutCambiarFoto.setOnClickListener(v -> irPaginaCambiarFoto());

		binding.layoutSeleccionarDeportes.setOnClickListener(v -> {
			if (Utils.isNetworkAvailable(PantallaConfiguracion.this)) {
				Intent i = new Intent(PantallaConfiguracion.this, PantallaEditarDeportes.class);
				Bundle bundle = new Bundle();
				i.putExtras(bundle);
				startActivityForResult(i, 2);
			}else{
				Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}
		});

		// The about screen opens without a network check.
		binding.info4.setOnClickListener(v -> {
			Intent intent = new Intent(PantallaConfiguracion.this, PantallaAcercaDe.class);
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			startActivity(intent);
		});

		binding.layoutInvitarAmigos.setOnClickListener(v ->invitarAmigos());

		// Runs after all listeners are set; when both extras are true only the photo screen opens,
		// and each flag is cleared once used.
		if (redirigirPaginaCambiarFoto){
			irPaginaCambiarFoto();
			redirigirPaginaCambiarFoto = false;
		}else if (redirigirPaginaEditarPerfil){
			redirigirPaginaEditarPerfil = false;
			irPaginaEditarPerfil();
		}
	}



	private void invitarAmigos() {
		String nombreCompletoUsuario = "";
		DaoFichero df = new DaoFichero();
		Login vLogin = df.leerJugador(getApplicationContext());
		if (vLogin != null) {
			// The name is first name, a space, then surnames; with no stored login it stays empty.
			nombreCompletoUsuario = vLogin.nombre + " " + vLogin.apellidos;
		}

		// ACTION_SEND with text/plain lets any app that accepts plain text take the invitation.
		Intent sendIntent = new Intent(); sendIntent.setAction(Intent.ACTION_SEND); sendIntent.setType("text/plain");

		// Subject and body are built as start text, name, end text joined by spaces; with an empty
		// name this leaves two spaces between the fixed texts.
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.asuntoEmailInvitarAmigosComienzo) + " " +
						nombreCompletoUsuario + " " +
						getString(R.string.asuntoEmailInvitarAmigosFin));

		sendIntent.putExtra(Intent.EXTRA_TEXT,
				getString(R.string.cuerpoEmailInvitarAmigosComienzo) + " " +
						nombreCompletoUsuario + " " +
						getString(R.string.cuerpoEmailInvitarAmigosFin));

		// If starting the chooser throws, a toast shows errorNoAppMandarEmail instead.
		try {
			startActivity(Intent.createChooser(sendIntent,
					getString(R.string.cabeceraMensajeInvitar)));
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.errorNoAppMandarEmail),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Profile editing is started for a result with request code 1.
	 */
	public void irPaginaEditarPerfil() {
		if (Utils.isNetworkAvailable(PantallaConfiguracion.this)) {
			Intent i = new Intent(PantallaConfiguracion.this,
					PantallaEditarPerfil.class);
			Bundle bundle = new Bundle();
			i.putExtras(bundle);
			startActivityForResult(i, 1);
		}else{
			Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The photo screen is started with startActivity, so no result comes back from it.
	 */
	public void irPaginaCambiarFoto() {
		if (Utils.isNetworkAvailable(PantallaConfiguracion.this)) {
			Intent i = new Intent(PantallaConfiguracion.this,
					PantallaFoto.class);
			Bundle bundle = new Bundle();
			i.putExtras(bundle);
			startActivity(i);
		}else{
			Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
		}
	}


}
