/*
 * Shows a form for an account number, a beneficiary and a bank name, and prefills it when it
 * opens: a background task reads the stored login through DaoFichero and asks the server for the
 * current bank details, closing the screen if none come back. The save button checks the fields in
 * order and then checks connectivity. It then runs a second task that sends a DetallesBancarios
 * with the token; on success, a main-thread handler message sets RESULT_OK and finishes. Both
 * tasks fill the activity's shared login and token fields, and each shows a cancellable progress
 * dialog that cancels its own task.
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
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaDatosBancariosBinding;
import com.ixdalia.modelo.DetallesBancarios;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.IbanValidator;
import com.ixdalia.util.Utils;

public class PantallaDatosBancarios extends Activity {

	/**
	 * Task references are kept so onDestroy and the dialog cancel listeners can reach them; the
	 * cancel helpers null them once a task is cancelled or done.
	 */
	private hiloObtenerDatos taskObtenerDatos;
	private hiloGuardarDatos taskGuardarDatos;
	private PantallaDatosBancariosBinding binding;
	Intent intent;
	/**
	 * Built by the save button just before the save task starts and read by that task in the
	 * background, so it must be set before execute.
	 */
	DetallesBancarios detailsSave;
	Login loginFichero;
	/**
	 * Filled in onPreExecute of either task from the stored login and read in doInBackground; an
	 * empty value makes the save task report a login error instead of calling the server.
	 */
	String tokenGuardado;
	/**
	 * Result of the save call: onPostExecute treats null as an unexpected error and any other
	 * value, empty included, as success.
	 */
	String mensajeDevueltoHilo="";
	/**
	 * Bound to the main looper, so message 10 from the save task returns RESULT_OK with the
	 * launching intent and closes the screen on the UI thread.
	 */
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 10:
					setResult(RESULT_OK, intent);
					finish();
					break;
				default:
					break;
			}
		}
		;

	};
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.binding = PantallaDatosBancariosBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.beneficiario.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		this.intent=this.getIntent();

		// The back button also returns RESULT_OK, so the caller gets the same result whether or
		// not anything was saved.
		binding.bAtras.inicializaContexto(this);
		binding.bAtras.overrideListener(v -> {
			setResult(RESULT_OK, intent);
			finish();
		});

		binding.bGuardar.setOnClickListener(v -> {

			String cuenta = binding.cuenta.getText().toString().trim();
			// Spaces are stripped so an account typed in groups reaches the validator and the
			// server as one run of characters.
			cuenta = cuenta.replace(" ", "");
			String beneficiario = binding.beneficiario.getText().toString().trim();
			String entidad = binding.nombreEntidad.getText().toString().trim();

			// Checks stop at the first failure, so each tap flags at most one field; the account
			// must be non-empty and pass IbanValidator before the other two fields are checked.
			if (cuenta.isEmpty()) {
				binding.cuenta.setError(getString(R.string.campoRequerido));
			} else if (!IbanValidator.isValidIban(cuenta)) {
				binding.cuenta.setError(getString(R.string.invalidIban));
			} else if (beneficiario.isEmpty()) {
				binding.beneficiario.setError(getString(R.string.campoRequerido));
			} else if (entidad.isEmpty()) {
				binding.nombreEntidad.setError(getString(R.string.campoRequerido));
			} else {
				// Without network nothing is built or sent; only a toast is shown.
				if (Utils.isNetworkAvailable(PantallaDatosBancarios.this)) {
					detailsSave = new DetallesBancarios(cuenta, beneficiario, entidad);

					taskGuardarDatos = new hiloGuardarDatos();
					taskGuardarDatos.execute();
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			}
		});

		taskObtenerDatos = new hiloObtenerDatos();
		taskObtenerDatos.execute();

	}
	/**
	 * Cancels with interruption allowed and drops the reference, so later calls, including the one
	 * in onDestroy, do nothing.
	 */
	private void cancelDatosTask() {
		if (taskObtenerDatos != null) {
			taskObtenerDatos.cancel(true);
			taskObtenerDatos = null;
		}
	}

	private void cancelGuardadoTask() {
		if (taskGuardarDatos != null) {
			taskGuardarDatos.cancel(true);
			taskGuardarDatos = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Dialogs are dismissed before cancelling because the cancel helpers null the task
		// references, after which the dialogs could no longer be reached.
		if (taskObtenerDatos != null && taskObtenerDatos.dialog != null) {
			taskObtenerDatos.dialog.dismiss();
		}
		if (taskGuardarDatos != null && taskGuardarDatos.dialog != null) {
			taskGuardarDatos.dialog.dismiss();
		}
		cancelDatosTask();
		cancelGuardadoTask();
		super.onDestroy();
	}
	public class hiloObtenerDatos extends AsyncTask<Void, String, Void> {

		DetallesBancarios details;
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			// Any exception here, such as a missing stored login, is swallowed, so the dialog may
			// not appear and the token keeps its earlier value.
			try {
				DaoFichero daoFicheroLocal = new DaoFichero();
				loginFichero = daoFicheroLocal.leerJugador(getApplicationContext());
				tokenGuardado = loginFichero.token;
				dialog=ProgressDialog.show(PantallaDatosBancarios.this, "", getString(R.string.cargandoDatos));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

				// Cancelling the dialog cancels the task, so onPostExecute does not run and the
				// form stays empty.
				dialog.setOnCancelListener(dialog -> cancelDatosTask());
			} catch (Exception e) {

			}
		}
		@Override
		protected Void doInBackground(Void... aVoid) {
			try {
				ConexionServidor conexion = new ConexionServidor();
				// Any failure leaves details null, which onPostExecute turns into an error toast
				// and closing the screen.
				details= conexion.getBankDetails(tokenGuardado, Utils.getIdiomaMovil());
			} catch (Exception e) {

			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			try {
				if(details!=null) {
					binding.cuenta.setText(details.getNumeroCuenta());
					binding.beneficiario.setText(details.getBeneficiario());
					binding.nombreEntidad.setText(details.getNombreEntidad());
				}else {
					Toast.makeText(getApplicationContext(), getString(R.string.ocurrio_error), Toast.LENGTH_LONG).show();
					finish(); //ciereo la pantalla
				}
				if (dialog != null) {
					dialog.dismiss();
				}
				// Keeps the keyboard hidden after prefill; cancelDatosTask then only drops the
				// reference to this finished task.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				cancelDatosTask();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}



	public class hiloGuardarDatos extends AsyncTask<Void, String, Void> {

		ProgressDialog dialog;
		/**
		 * Set only when the stored token is empty; onPostExecute then shows mensajeError instead
		 * of the server outcome.
		 */
		boolean hayError = false;
		String mensajeError = "";

		@Override
		protected void onPreExecute() {
			try {
				DaoFichero daoFicheroLocal = new DaoFichero();
				loginFichero = daoFicheroLocal.leerJugador(getApplicationContext());
				tokenGuardado = loginFichero.token;
				dialog=ProgressDialog.show(PantallaDatosBancarios.this, "", getString(R.string.cargandoDatos));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> cancelGuardadoTask());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... aVoid) {
			ConexionServidor conexion = new ConexionServidor();

			if (!tokenGuardado.equalsIgnoreCase("")) {
				mensajeDevueltoHilo = conexion.editConfigurationWallet(tokenGuardado, Utils.getIdiomaMovil(), detailsSave);
			} else {
				hayError = true;
				mensajeError = "Necesario volver a logearse";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!hayError) {
					// Success shows a toast and sends message 10 so the handler finishes with
					// RESULT_OK; the dialog is still dismissed below before the activity closes.
					if (mensajeDevueltoHilo != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.bankDetailsChanged), Toast.LENGTH_LONG).show();
						Message msg = new Message();
						msg.what = 10;
						handlerDescargas.sendMessage(msg);
					} else {
						Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getBaseContext(), mensajeError, Toast.LENGTH_LONG).show();
				}

				if (dialog != null) {
					dialog.dismiss();
				}
				cancelGuardadoTask();
			} catch (Exception e) {
			}
		}
	}
}
