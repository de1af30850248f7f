/*
 * Runs the login screen, signing the user in either automatically with a saved token or with a
 * typed username and password, and offering a password-recovery dialog. At startup, a saved Login
 * from DaoFichero starts TaskInitWithToken, while the form starts TaskLoginWithUserAndPass through
 * iniciar. On success, each task writes the Login back, calls ActionsRealizedMobile.actionLogin
 * and posts a message to handlerDescargas. The handler either registers the notification token and
 * opens MisPartidos, or first runs TaskClearTokenAndRegisterNew for the previous user's token,
 * which then posts the register message itself. The tasks and the handler share loginDevuelto,
 * tokenGuardado, tokenViejo and idViejo through the activity's fields.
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
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FCMNotificationRegister;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.DialogRecuperaPassBinding;
import com.ixdalia.databinding.IniciarsesionBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;

public class IniciarSesion extends Activity {

	private IniciarsesionBinding binding;

	/**
	 * Token used to re-authenticate at startup and later to register notifications; it is set from
	 * the saved login in onCreate or from the new login after a password login.
	 */
	String tokenGuardado = "";
	/**
	 * Replaced by whichever task's doInBackground ran last, and an id of -1 is read as a failed
	 * login; if the server call throws, the field keeps its earlier value.
	 */
	Login loginDevuelto = new Login();
	/**
	 * The previous saved user, filled only by the password login before the new login overwrites
	 * it; idViejo stays -1 when nothing was read.
	 */
	String tokenViejo;
	int idViejo;
	/**
	 * Holds the reply of the token-clearing call; AsyncClassRecuperarPass declares its own field
	 * with the same name, which shadows this one inside that class.
	 */
	String mensajeDevueltoHilo = "";
	/**
	 * These three values come from the launching intent and are forwarded unchanged to
	 * MisPartidos.
	 */
	int tipoNotificacion;
	int idAsocidadoAPantalla;
	int pantallaDondeIr;

	/**
	 * Id shared by showDialog, removeDialog and onCreateDialog.
	 */
	static int DIALOG_RECORDAR_PASS = 6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = IniciarsesionBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		tokenViejo = "";
		idViejo = -1;
		tipoNotificacion = 0;
		idAsocidadoAPantalla = -1;
		pantallaDondeIr = 0;

		// Without extras, the defaults set just above (0, -1, 0) are kept.
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tipoNotificacion = bundle.getInt("tipoNotificacion", 0);
			idAsocidadoAPantalla = bundle.getInt("idAsocidadoAPantalla", -1);
			pantallaDondeIr = bundle.getInt("pantallaDondeIr", 0);
		}

		binding.bAtras.inicializaContexto(this);
		// Clearing the task means the login screen is not left on the back stack behind Main.
		binding.bAtras.overrideListener(v -> {
            Intent intent = new Intent(IniciarSesion.this, Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(new Bundle());
            startActivity(intent);
        });
		// AL PULSAR INTRO EN EL EDIT TEXT SE INICIA SESION
		binding.editUsuario.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is what arrives for a hardware Enter key, and returning true consumes the
            // event so the login starts only once.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                iniciar();
                return true;
            }
            return false;
        });

		binding.tRecordarPass.setOnClickListener(v -> {
            // Removing first forces onCreateDialog to build a new dialog with an empty email
            // field; otherwise showDialog would reuse the cached instance.
            removeDialog(DIALOG_RECORDAR_PASS);
            showDialog(DIALOG_RECORDAR_PASS);
        });

		// AL PULSAR INTRO EN EL EDIT TEXT SE INICIA SESION
		binding.editPass.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                iniciar();
                return true;
            }
            return false;
        });
		binding.bSinginIniciar.setOnClickListener(v -> iniciar());

		try {
			// If no saved login is read, eliminarJugador clears the stored one and the form stays
			// on screen; otherwise the saved token is checked automatically. Any exception here,
			// including one from starting the task, sends the user to Main with a toast.
			DaoFichero df = new DaoFichero();
			Login jugLeido = df.leerJugador(getApplicationContext());
			if (jugLeido == null) {
				df.eliminarJugador(getApplicationContext());
			} else {
				tokenGuardado = jugLeido.token;
				task2 = new TaskInitWithToken();
				task2.execute();
			}
		} catch (Exception e) {
			irPantallaPrincipal();
			Toast.makeText(getApplicationContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_RECORDAR_PASS) {
			return getDialogRecordarPass(IniciarSesion.this);
		}
		return super.onCreateDialog(id);
	}

	public Dialog getDialogRecordarPass(Activity actividad) {
		final Dialog dialog = new Dialog(actividad);
		// Resizing keeps the email field and buttons visible above the keyboard; the back key
		// cancels the dialog, but touching outside it does not.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		DialogRecuperaPassBinding binding = DialogRecuperaPassBinding.inflate(getLayoutInflater());
		dialog.setContentView(binding.getRoot());
		
		try {
			binding.editEmail.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    mandarMailRecordarPass(binding.editEmail.getText().toString(), dialog, binding.editEmail);
                    return true;
                }
                return false;
            });

			binding.bAceptar.setOnClickListener(v -> mandarMailRecordarPass(binding.editEmail.getText().toString(), dialog, binding.editEmail));

			binding.tCancelar.setOnClickListener(v -> dialog.dismiss());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dialog;
	}

	public void mandarMailRecordarPass(String emailuser, Dialog cuadroDialogo, EditText editEmail) {
		// The rules match iniciar: an empty field gets an error icon with no text, and "a b@x"
		// gets the no-spaces error. The form dialog is closed before the request starts.
		if (Utils.isNetworkAvailable(this)) {
			if (editEmail.length() > 0 && !editEmail.getText().toString().contains(" ")) {
				cuadroDialogo.dismiss();
				asyncRecuperarPass = new AsyncClassRecuperarPass(emailuser, cuadroDialogo);
				asyncRecuperarPass.execute();
			} else {
				if (editEmail.length() <= 0) {
					editEmail.setError("");
				} else {
					if (editEmail.getText().toString().contains(" ")) {
						editEmail.setError(getString(R.string.sinEspaciosBlancos));
					}
				}
			}
		} else {
			Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
		}
	}

	public void irPantallaPrincipal() {
		Intent intent = new Intent(IniciarSesion.this, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		Bundle bun = new Bundle();
		intent.putExtras(bun);
		startActivity(intent);

	}

	private TaskLoginWithUserAndPass task1;

	/**
	 * Called from the progress dialog's cancel listener; cancel(true) may interrupt the background
	 * thread, and nulling the field lets a later attempt create a new task.
	 */
	private void handleOnBackButton1() {
		if (task1 != null) {
			task1.cancel(true);
			task1 = null;
		}
	}

	private TaskInitWithToken task2;

	private void handleOnBackButton2() {
		if (task2 != null) {
			task2.cancel(true);
			task2 = null;
		}
	}

	/**
	 * The network is checked first, then each field is validated on its own so both errors can
	 * show at once. For example, user "ana" with an empty password marks only the password, while
	 * "a na" and "x y" mark both with the no-spaces message.
	 */
	public void iniciar() {
		if (Utils.isNetworkAvailable(this)) {
			if (binding.editUsuario.length() > 0 && binding.editPass.length() > 0 && !binding.editUsuario.getText().toString().contains(" ")
					&& !binding.editPass.getText().toString().contains(" ")) {
				task1 = new TaskLoginWithUserAndPass();
				task1.execute();
			} else {
				if (binding.editUsuario.length() <= 0) {
					binding.editUsuario.setError("");
				} else {
					if (binding.editUsuario.getText().toString().contains(" ")) {
						binding.editUsuario.setError(getString(R.string.sinEspaciosBlancos));
					}
				}
				if (binding.editPass.length() <= 0) {
					binding.editPass.setError("");
				} else {
					if (binding.editPass.getText().toString().contains(" ")) {
						binding.editPass.setError(getString(R.string.sinEspaciosBlancos));
					}
				}
			}
		} else {
			Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
		}
	}

	public class TaskLoginWithUserAndPass extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		PreferencesNews p = new PreferencesNews();
		boolean error = false;
		String mensajeError = "";

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(IniciarSesion.this, "", getString(R.string.cargando));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.setOnCancelListener(dialog -> handleOnBackButton1());
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				ConexionServidor con = new ConexionServidor();
				// Newlines are stripped from both fields before sending, and preferences are
				// fetched only when the server returned a real id.
				loginDevuelto = con.initWithUser(binding.editUsuario.getText().toString().replace("\n", ""), binding.editPass.getText().toString().replace("\n", ""));
				if (loginDevuelto.id != -1) {
					p = con.getPreferencesNews(loginDevuelto.token);
				}
			} catch (Exception e) {
				e.printStackTrace();
				error = true;
				// Only messages from ExceptionGeneral are kept, and other exceptions leave
				// mensajeError empty.
				if (e instanceof ExceptionGeneral) {
					mensajeError = e.getMessage();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			try {
				// The code "msgNoResponde" is replaced by the localized server-not-responding
				// text, and any other message is shown as it came.
				if (loginDevuelto.id == -1) {
					String mensaje = loginDevuelto.mensajeError.equalsIgnoreCase("msgNoResponde") ? getString(R.string.servidorNoResponde) : loginDevuelto.mensajeError;
					Toast.makeText(getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
				} else {

					// Get el idUsuario nuevo y el viejo
					DaoFichero dfLogin = new DaoFichero();
					// The old login must be read before escribirJugador overwrites it, or
					// tokenViejo and idViejo would describe the new user.
					Login jugLeido = dfLogin.leerJugador(getApplicationContext());
					if (jugLeido != null) {
						tokenViejo = jugLeido.token;
						idViejo = jugLeido.id;
					}

					// Grabar ID usuario en local
					dfLogin.escribirJugador(loginDevuelto, getApplicationContext());
					tokenGuardado = loginDevuelto.token;
					
					ActionsRealizedMobile.actionLogin(IniciarSesion.this, p);
					// Comprobar si ha cambiado el idUsuario para borrar el token
					// Siempre q no sea un error previo, como un nulo
					// (idViejo==-1)
					if (idViejo != loginDevuelto.id && idViejo >= 0) {
						if (idViejo > 0) {
							// Si Realmente habia antes alguien logado, borrar el idRegistro del antiguo
							Message m = new Message();
							m.what = HANDLER_CLAER_TOKEN_AND_REGISTER;
							handlerDescargas.sendMessage(m);
						} else {
							// no borrar nada, asi mantengo lo nuevo
						}
					} else {
						Message m = new Message();
						m.what = HANDLER_REGISTER_TOKEN_AND_LOGIN;
						handlerDescargas.sendMessage(m);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	public class TaskInitWithToken extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		PreferencesNews p = new PreferencesNews();
		boolean error = false;
		String mensajeError = "";

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(IniciarSesion.this, "", getString(R.string.cargando));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			dialog.setOnCancelListener(dialog -> handleOnBackButton2());
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				ConexionServidor con = new ConexionServidor();
				// Re-authenticates with the saved token. When the result is -1, nothing is shown
				// and only the progress dialog closes, leaving the form for a manual login.
				loginDevuelto = con.initWithToken(tokenGuardado);
				if (loginDevuelto.id != -1) {
					p = con.getPreferencesNews(loginDevuelto.token);
				}
			} catch (Exception e) {
				e.printStackTrace();
				error = true;
				if (e instanceof ExceptionGeneral) {
					mensajeError = e.getMessage();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (loginDevuelto.id != -1) {
					// Grabar jugador en local para uso posterior
					DaoFichero dfLogin = new DaoFichero();
					dfLogin.escribirJugador(loginDevuelto, getApplicationContext());
					
					ActionsRealizedMobile.actionLogin(IniciarSesion.this, p);
					// Despues de obtener el ID del usuario logueado, se registra el token
					Message m = new Message();
					m.what = HANDLER_REGISTER_TOKEN_AND_LOGIN;
					handlerDescargas.sendMessage(m);
				}

				// Cerrar progress
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			} catch (Exception e) {
			}
		}
	}

	public class TaskClearTokenAndRegisterNew extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		String token;

		public TaskClearTokenAndRegisterNew(String _token) {
			this.token = _token;
		}

		@Override
		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(IniciarSesion.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog -> handleOnBackButton3());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor con = new ConexionServidor();
			// Sends the old token to the server with "-1" as the second argument, storing the
			// reply in the activity-level field.
			mensajeDevueltoHilo = con.sendFirebaseToken(token, "-1");
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			try {
				// An empty reply only skips the log lines, and registration still follows whenever
				// a saved login exists, which by now is the one just written by the password
				// login.
				if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
					// Borrado antiguo token
					if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
						Log.d("GCM", "Limpiado token idREgistro");
					} else if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
						Log.d("GCM", "Error Limpiado token idREgistro");
					} else {
						Log.d("GCM", "Error Inesperado Limpiado token idREgistro");
					}
				}

				DaoFichero dfLogin = new DaoFichero();
				Login jugLeido = dfLogin.leerJugador(getApplicationContext());
				if (jugLeido != null) {
					// Despues de obtener el ID del usuario logueado,
					// se registra el token
					Message m = new Message();
					m.what = HANDLER_REGISTER_TOKEN_AND_LOGIN;
					handlerDescargas.sendMessage(m);
				}
				// Cerrar progress
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// The task has already finished here, so this mainly clears the task3 reference.
				handleOnBackButton3();
			} catch (Exception e) {
			}
		}
	}

	private TaskClearTokenAndRegisterNew task3;

	private void handleOnBackButton3() {
		if (task3 != null) {
			task3.cancel(true);
			task3 = null;
		}
	}

	private AsyncClassRecuperarPass asyncRecuperarPass;

	public class AsyncClassRecuperarPass extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		String emailuser;
		String mensajeDevueltoHilo = "";
		Dialog cuadroDialogo;

		public AsyncClassRecuperarPass(String _emailuser, Dialog _cuadroDialogo) {
			emailuser = _emailuser;
			cuadroDialogo = _cuadroDialogo;
		}

		@Override
		protected void onPreExecute() {
			try {
				dialog = ProgressDialog.show(IniciarSesion.this, "", getString(R.string.cargando));
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				// The empty listener lets back close the spinner while the request keeps running,
				// and its result is still shown in onPostExecute.
				dialog.setOnCancelListener(dialog -> {
                });
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			ConexionServidor con = new ConexionServidor();
			mensajeDevueltoHilo = con.recoveryPass(emailuser);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {

					// "OK" closes the form dialog and shows two toasts; any other non-empty reply
					// shows the general error, and an empty reply shows nothing.
					if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {
						cuadroDialogo.dismiss();
						FirebaseAnalyticsLogger.getInstance(getApplicationContext())
								.sendEvent(AnalyticsEvent.PASSWORD_RESET_REQUEST);
						Utils.muestraToast(IniciarSesion.this, "", getString(R.string.emailEnviado));
						Utils.muestraToast(IniciarSesion.this, "", getString(R.string.revisaCorreoPass));
					} else if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
						Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
					}
				}

			} catch (Exception e) {
			}
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			handleOnBackButtonRecuperarPass();
		}

	}

	private void handleOnBackButtonRecuperarPass() {
		if (asyncRecuperarPass != null) {
			asyncRecuperarPass.cancel(true);
			asyncRecuperarPass = null;
		}
	}

	/**
	 * Codes for handlerDescargas; the two values only need to differ from each other.
	 */
	private static final int HANDLER_CLAER_TOKEN_AND_REGISTER = 8, HANDLER_REGISTER_TOKEN_AND_LOGIN = 10;
	/**
	 * Handler de mensajes necesarios para el cambio de pantalla
	 */
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case HANDLER_REGISTER_TOKEN_AND_LOGIN:
				// Registers notifications with tokenGuardado, then resets the four values cached
				// in MyApp to null before opening MisPartidos.
				new FCMNotificationRegister(tokenGuardado).registerInBackground();

            	MyApp appState = ((MyApp) getApplicationContext());
	    		appState.setAmigos(null);
				appState.setDestinatariosPasar(null);
				appState.setPartidoPasar(null);
				appState.setPartidosAgrupadosPasar(null);
				
				// Forwards the notification extras from onCreate and marks the launch as coming
				// from login, with recargar false.
				Intent intent = new Intent(IniciarSesion.this, MisPartidos.class);
				Bundle bun = new Bundle();
				bun.putInt("tipoNotificacion", tipoNotificacion);
				bun.putInt("idAsocidadoAPantalla", idAsocidadoAPantalla);
				// Siguiente pantalla a la que ir. Para las pantallas en cascada
				bun.putInt("pantallaDondeIr", pantallaDondeIr);
				bun.putBoolean("fromLogin", true);
				bun.putBoolean("recargar", false);
				intent.putExtras(bun);
				startActivity(intent);
				break;
			case HANDLER_CLAER_TOKEN_AND_REGISTER:
				// Clears the previous user's token first; task3 posts the register message itself
				// when it finishes.
				task3 = new TaskClearTokenAndRegisterNew(tokenViejo);
				task3.execute();
				break;
			
			}
		}
	};

}
