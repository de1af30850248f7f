/*
 * Lets the user pick a field for the municipality given in the "idMunicipio" extra, and hands the
 * choice back to the caller through setResult. On creation AsyncClass2 downloads the fields into
 * the shared campos list. Its onPostExecute posts message 10 to handlerDescargas, which rebuilds
 * m_locals as LocalCampo items for AdaptadorEligeCampo, and the filter box then narrows them.
 * Adding a field is a chain of screens: PantallaElegirPuntoMapa, then
 * PantallaAnadirCampoUltimoPaso with the picked address, and a successful last step reloads the
 * list through AsyncClass. Results travel as string extras on the very intent that started this
 * activity.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.NuevocampoBinding;
import com.ixdalia.databinding.PantallaeligecampoBinding;
import com.ixdalia.modelo.Campo;
import com.ixdalia.modelo.LocalCampo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaCampo extends Activity {

	private PantallaeligecampoBinding binding;

	/**
	 * Request code for the map point picker; onActivityResult matches it to move on to the last
	 * add step.
	 */
	final int RESULT_CODE_ELIGE_PUNTO_MAPA = 10;

	/**
	 * Request code for the last add step; a RESULT_OK carrying it shows a toast and reloads the
	 * list.
	 */
	final int RESULT_CODE_ANADIR_CAMPO = 11;

	/**
	 * Holds getIntent(), and is reused as the result intent, so any extra put here goes back to
	 * the caller.
	 */
	Intent intent;

	/**
	 * Written on a background thread by whichever download task ran last, then read on the main
	 * thread by onPostExecute and the handler; null means the request failed.
	 */
	ArrayList<Campo> campos = null;

	ArrayList<String> nombresCampos = null;

	ArrayList<String> elements = null;

	/**
	 * Municipality whose fields are listed; sent with each download and forwarded to the last add
	 * step. It is -1 only until onCreate reads the extra.
	 */
	int idMunicipio=-1;

	public void iniciaPantallaMapa() {
		Intent intent = new Intent(this, PantallaElegirPuntoMapa.class);
		Bundle bundle = new Bundle();
		this.intent.putExtras(bundle);
		startActivityForResult(intent, RESULT_CODE_ELIGE_PUNTO_MAPA);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}


	/**
	 * Same list instance the adapter is built with; the handler clears and refills it on each
	 * load.
	 */
	ArrayList<LocalCampo> m_locals = new ArrayList<>();
	private AdaptadorEligeCampo m_adapter;

	/**
	 * Filled from the stored login in each task's onPreExecute; it keeps its initial value when no
	 * login is stored.
	 */
	String tokenGuardado = "";

	String nombreIntroducido = "";
	String calleIntroducido = "";

	/**
	 * Id of the field just added, parsed from the last add step's result. It stays at its previous
	 * value when that extra is missing or not numeric, and is passed to the adapter after every
	 * reload.
	 */
	int idCampoAnadido = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = PantallaeligecampoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		intent = getIntent();

		nombresCampos = new ArrayList<>();

		elements = new ArrayList<>();

		Bundle extras = getIntent().getExtras();
		idMunicipio = extras.getInt("idMunicipio");

		binding.bAtras.inicializaContexto(PantallaCampo.this);
		// Back returns RESULT_OK rather than a cancel, with an empty name, idCampo "-1" and
		// tienePistas "0" as the no-choice values.
		binding.bAtras.overrideListener(view -> {
			intent.putExtra("nombreCampo", "");
			intent.putExtra("idCampo", "-1");
			intent.putExtra("tienePistas", "0");
			setResult(RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		});

		binding.bAnadirCampo.setOnClickListener(v -> iniciaPantallaMapa());

		binding.editTextFilter.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Aplica el filtro basado en el texto ingresado
				m_adapter.filterItems(s.toString());
				// filterItems only changes the adapter's data, so the list must be told to redraw.
				m_adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
		decoration.setLastItemDecorated(false);
		binding.list.addItemDecoration(decoration);

		m_adapter = new AdaptadorEligeCampo(m_locals,-1, new AdaptadorEligeCampo.ClickListener() {
			@Override
			public void onClickCampo(LocalCampo vClicCampo, int posicion) {
				intent.putExtra("nombreCampo", vClicCampo.nombre);
				// Ids go back as strings, e.g. idCampo 42 becomes "42", and the track flag becomes
				// "1" or "0".
				intent.putExtra("idCampo", ""+vClicCampo.idCampo);
				if (vClicCampo.isTienePistas) {
					intent.putExtra("tienePistas", "1");
				}else {
					intent.putExtra("tienePistas", "0");
				}

				// isFeeCash is only put when true, so for other fields the caller finds no such
				// extra.
				if (vClicCampo.isFeeCash) {
					intent.putExtra("isFeeCash", true);
				}
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}

			@Override
			public void onNavigateCampo(LocalCampo pClicCampo) {
				// Opens an external map directed at the field's stored coordinates.
				LatLng destino = new LatLng(pClicCampo.latitude, pClicCampo.longitude);
				Utils.openMaps(PantallaCampo.this, destino, pClicCampo.nombre);
			}
		});

		binding.list.setAdapter(m_adapter);

		// A positive Utils.idPowerseller hides the add button, so only the list can be used.
		if (Utils.idPowerseller > 0){
			binding.bAnadirCampo.setVisibility(View.GONE);
		}

		// Initial load; the list stays empty until its onPostExecute posts message 10.
		task2 = new AsyncClass2();
		task2.execute();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker's returned data is not read here; the chosen point is taken from MyApp's
		// stored location instead.
		if (resultCode == RESULT_OK &&
				requestCode == RESULT_CODE_ELIGE_PUNTO_MAPA) {
			irUltimaPantallaAnadirCampo();
		}

		if (resultCode == RESULT_OK &&
				requestCode == RESULT_CODE_ANADIR_CAMPO) {
			// Any parse failure is swallowed, yet the toast and reload below still run.
			try {
				String idCampoAnadidoString = data.getStringExtra("idCampoAnadido");
				idCampoAnadido = Integer.parseInt(idCampoAnadidoString);
			}catch (Exception e){

			}

			Toast.makeText(getBaseContext(), getString(R.string.campoAnadido), Toast.LENGTH_LONG).show();

			task = new AsyncClass();
			task.execute();
		}
	}

	public void irUltimaPantallaAnadirCampo() {
		MyApp global = (MyApp) PantallaCampo.this.getApplicationContext();
		// Goes on only when MyApp holds a location whose latitude and longitude are both nonzero;
		// otherwise nothing happens and the list stays shown.
		if (global.getClaseLocalizacionMapa() != null &&
				global.getClaseLocalizacionMapa().latitude != 0 &&
				global.getClaseLocalizacionMapa().logitude != 0) {

			// Formatea direccion
			String vDir = "";

			// The address line is the estaEn text, a space, the street name, a comma and space,
			// then the postcode and city.
			vDir = getString(R.string.estaEn) + " " +
					global.getClaseLocalizacionMapa().nombreCalle + ", " +
					global.getClaseLocalizacionMapa().codigoPostalYCiudad;

			Intent intent = new Intent(this, PantallaAnadirCampoUltimoPaso.class);
			Bundle bundle = new Bundle();

			bundle.putInt("idMunicipio", idMunicipio);

			bundle.putString("direccionPasada", vDir);

			intent.putExtras(bundle);
			startActivityForResult(intent, RESULT_CODE_ANADIR_CAMPO);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		final Dialog dialog;

		// Only id 9 builds a dialog, a name and street form; any other id returns null.
		if (id == 9) {

			NuevocampoBinding binding = NuevocampoBinding.inflate(getLayoutInflater());

			dialog = new Dialog(this);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(binding.getRoot());
			dialog.setTitle(getString(R.string.tituloCampo));

			binding.bCancelarCampo2.setOnClickListener(v -> dialog.dismiss());

			binding.bAnadirCampo2.setOnClickListener(v -> {
				if (Utils.isNetworkAvailable(PantallaCampo.this)) {
					try {
						nombreIntroducido = binding.editNombre.getText().toString();
						calleIntroducido = binding.editCalle.getText().toString();

						// An empty name or street marks that input with an error and returns
						// early, so the dialog stays open.
						if (nombreIntroducido.equalsIgnoreCase("")) {
							binding.editNombre.setError(getString(R.string.campoRequerido));
							return;
						}

						if (calleIntroducido.equalsIgnoreCase("")) {
							binding.editCalle.setError(getString(R.string.campoRequerido));
							return;
						}

						dialog.dismiss();

						// Valid input closes the dialog and reruns the download; the typed values
						// are kept in nombreIntroducido and calleIntroducido.
						task = new AsyncClass();
						task.execute();

					} catch (Exception ignored) { }
				}else{
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			return dialog;
		}

		return null;
	}

	private AsyncClass task;


	/**
	 * Called both when the progress dialog is cancelled and at the end of onPostExecute, so task
	 * is null again after every run.
	 */
	private void handleOnBackButton() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}


	/**
	 * Reload used after a change; it runs the same download as AsyncClass2, but shows a sending
	 * message and an error toast when the result is null.
	 */
	public class AsyncClass extends AsyncTask<Void, String, Void> {

		ProgressDialog dialog;

		protected void onPreExecute() {
			try {
				DaoFichero df = new DaoFichero();
				Login vLogin = df.leerJugador(getApplicationContext());
				if (vLogin != null) {
					tokenGuardado = vLogin.token;
				}

				dialog = ProgressDialog.show(PantallaCampo.this, "", getString(R.string.enviando_mensaje_foro));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				// Clearing FLAG_DIM_BEHIND keeps the list visible behind the spinner.
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				// Cancelling the spinner cancels the task with interruption; a cancelled AsyncTask
				// skips onPostExecute, so the list is not refreshed.
				dialog.setOnCancelListener(dialog -> {
					handleOnBackButton();
				});
			} catch (Exception ignored) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();
			campos = cs.getCampos(tokenGuardado, idMunicipio);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The list is rebuilt through handlerDescargas with message 10 rather than updated
			// here.
			if (campos != null) {
				Message message = new Message();
				message.what = 10;
				handlerDescargas.sendMessage(message);
			}else {
				Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral),
						Toast.LENGTH_LONG).show();
			}

			if (dialog != null) dialog.dismiss();
			handleOnBackButton();
		}
	}

	// Descarga de campos

	private AsyncClass2 task2;

	private void handleOnBackButton2() {
		if (task2 != null) {
			task2.cancel(true);
			task2 = null;
		}
	}

	/**
	 * Initial download; unlike AsyncClass it shows no error toast when campos is null, so a
	 * failure leaves the list empty.
	 */
	public class AsyncClass2 extends AsyncTask<Void, String, Void> {

		ProgressDialog dialog;

		Login loginFichero = null;

		protected void onPreExecute() {
			try {
				DaoFichero df = new DaoFichero();
				loginFichero = df.leerJugador(getApplicationContext());
				if (loginFichero != null) {
					tokenGuardado = loginFichero.token;
				}

				dialog = ProgressDialog.show(PantallaCampo.this, "", getString(R.string.cargandoDatos));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> {
					handleOnBackButton2();
				});
			} catch (Exception ignored) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor cs = new ConexionServidor();

			campos = cs.getCampos(tokenGuardado, idMunicipio);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (campos != null) {
				Message message = new Message();
				message.what = 10;
				handlerDescargas.sendMessage(message);
			}

			if (dialog != null)
				dialog.dismiss();
			handleOnBackButton2();
		}
	}

	// Handelers

	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {

			// 10 is the only message code handled; any other is ignored.
			if (msg.what == 10) {
				try {
					// Limpiamos locales
					m_locals.clear();
					// Rellenamos
					if (campos != null) {
						for (Campo campo : campos) {
							// Each Campo is copied into a LocalCampo with its id, name, address,
							// coordinates and the track, cash fee and verified flags.
							LocalCampo vLocal = new LocalCampo(campo.getIdCampo(), campo.getNombre(), campo.getDireccion(), campo.getLatitud(), campo.getLongitud(), campo.isTienePistas(), campo.isFeeCash(), campo.isVerified());
							m_locals.add(vLocal);
						}
					}
					m_adapter.updateItems(m_locals);
					// Runs after updateItems, so the adapter gets the added field's id together
					// with the fresh items.
					m_adapter.setItemIdCampoAnadido(idCampoAnadido);
				} catch (Exception ignored) { }
			}
		}
	};

}
