/*
 * Activity that lets the user pick a court for the field id passed as the int extra "idCampo".
 * AsyncClass2 downloads the courts with the saved token, and handlerDescargas turns each Pista
 * into a LocalCampo in the shared list campos, which AdaptadorEligePista shows. Tapping a row
 * returns its name and id as string extras through setResult and closes the screen. The back
 * button returns an empty name with id "-1". A separate dialog asks for a new field's name and
 * street and checks them before closing.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.NuevocampoBinding;
import com.ixdalia.databinding.PantallaeligepistaBinding;
import com.ixdalia.modelo.LocalCampo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Pista;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaPista extends Activity {

	private AsyncClass2 task2;

	ArrayList<Pista> pistas = null;
	ArrayList<String> nombresCampos=null;
	ArrayList<String> elements=null;
	/**
	 * Stays -1 when the screen is opened without extras; that value is still passed to getPistas.
	 */
	int idCampo = -1;
	ArrayList<LocalCampo> campos= null;
	private AdaptadorEligePista adapter;
	LocalCampo elementoPulsado = null;


	Intent intent;
	String tokenGuardado = "";
	String nombreIntroducido = "", calleIntroducido = "";

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PantallaeligepistaBinding binding = PantallaeligepistaBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		intent = getIntent();
		nombresCampos = new ArrayList<>();
		elements = new ArrayList<>();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			idCampo = extras.getInt("idCampo", -1);
		}

		binding.bAtras.inicializaContexto(this);
		// Both results put "idCampo" as a String, unlike the int read above, so the caller has to
		// read it as a string.
		binding.bAtras.overrideListener(v -> {
			intent.putExtra("nombreCampo", "");
			intent.putExtra("idCampo", "-1");
			setResult(Activity.RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		});

		binding.bAnadirCampo.setOnClickListener(v -> {
			showNuevoCampoDialog();
		});

		campos = new ArrayList<>();

		MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
		divider.setLastItemDecorated(false);
		binding.list.addItemDecoration(divider);

		// campos is the same list the handler clears and refills, so the adapter sees the
		// downloaded courts without being rebuilt.
		adapter = new AdaptadorEligePista(this, campos, (item, position) -> {
			elementoPulsado = item;
			intent.putExtra("nombreCampo", elementoPulsado.nombre);
			intent.putExtra("idCampo", "" + elementoPulsado.idCampo);
			setResult(Activity.RESULT_OK, intent);
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		});

		binding.list.setAdapter(adapter);

		task2 = new AsyncClass2();
		task2.execute();
	}

	private void showNuevoCampoDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so only the dialog's two buttons close it.
		builder.setCancelable(false);
		builder.setTitle(getString(R.string.tituloCampo));

		NuevocampoBinding binding = NuevocampoBinding.inflate(getLayoutInflater());
		builder.setView(binding.getRoot());

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

		binding.bCancelarCampo2.setOnClickListener(v -> alertDialog.dismiss());

		// Checks run in order: network, then name, then street. Only the first failing check
		// reports, and the dialog stays open until both fields have text.
		binding.bAnadirCampo2.setOnClickListener(v -> {
			if (Utils.isNetworkAvailable(PantallaPista.this)) {
				nombreIntroducido = binding.editNombre.getText().toString();
				calleIntroducido = binding.editCalle.getText().toString();
				if (nombreIntroducido.equalsIgnoreCase("")) {
					binding.editNombre.setError(getString(R.string.campoRequerido));
				} else {
					if (calleIntroducido.equalsIgnoreCase("")){
						binding.editCalle.setError(getString(R.string.campoRequerido));
					} else {
						alertDialog.dismiss();
					}
				}
			} else {
				Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
			}
		});
	}



	/**
	 * Cancels and forgets the download. It is called from the progress dialog's cancel listener
	 * and again from onPostExecute once the task has finished.
	 */
	private void handleOnBackButton2() {
		if (task2 != null) {
			task2.cancel(true);
			task2 = null;
		}
	}


	public class AsyncClass2 extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		Login loginFichero = null;


		/**
		 * Runs on the main thread before doInBackground, so tokenGuardado is set before the
		 * request uses it.
		 */
		protected void onPreExecute() {
			try {
				loginFichero = new DaoFichero().leerJugador(getApplicationContext());
				if (loginFichero != null) {
					tokenGuardado = loginFichero.token;
				}
				// Cancelable by back but not by outside touches; cancelling stops the task through
				// handleOnBackButton2.
				dialog = ProgressDialog.show(PantallaPista.this, "", getString(R.string.cargandoDatos));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> handleOnBackButton2());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor coneserv = new ConexionServidor();

			// pistas is written here on the background thread and read on the main thread in
			// onPostExecute and the handler.
			pistas = coneserv.getPistas(tokenGuardado, idCampo);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// When pistas is null, no message is sent and the list keeps whatever it showed
			// before.
			if (pistas != null) {
				Message msgObj2 = new Message();
				// Code 10 is the only value handleMessage acts on.
				msgObj2.what = 10;
				handlerDescargas.sendMessage(msgObj2);
			}
			if (dialog != null)
				dialog.dismiss();
			handleOnBackButton2();
		}
	}

	// Rebuilds the list of fields from the downloaded courts
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10) {
				try {
					// Clearing first keeps repeated messages from adding the same courts twice.
					campos.clear();
					if (pistas != null) {

						for (Pista lc : pistas) {
							// Each court is wrapped as a LocalCampo from its id and name so the
							// field adapter can show it.
							LocalCampo l = new LocalCampo(lc.idPista, lc.nombre);
							campos.add(l);
						}
					}
					adapter.AdaptadorNuevo(campos);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
		}
	};
}
