/*
 * Shows the options screen for one group and hands each option off to another screen or to a
 * background delete. The group comes from the shared MyApp state set by the caller. The session
 * player's token and id come from DaoFichero; the admin menu and the redirect to join requests
 * need both an admin group and a player id above 0. Each button checks the network, then starts a
 * screen, mostly for a result that onActivityResult matches by request code. Deleting runs a
 * confirmation dialog, then AsyncClass7, then message 10 to handlerDescargas, which shows a toast
 * and opens My Groups.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallagrupoOpcionesBinding;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaGrupo_Opciones extends Activity {

	/**
	 * Set to this in onCreate; the click listeners and actualizaPantallaGrupoYveAMiembros use it
	 * to start screens.
	 */
	Activity activity;
	GrupoTodaInfo grupo;
	Context contexto;
	/**
	 * Team number chosen in muestraDialogoCambiarNombre, stored before dialog 10 is shown.
	 */
	int equipoCambiarNombre = 1;
	private PantallagrupoOpcionesBinding binding;
	private AsyncClass7 task7;
	/**
	 * Filled from the stored Login in onCreate; stays "" when no player is stored. AsyncClass7
	 * reads it on its background thread.
	 */
	String tokenGuardado = "";
	int idJugadorSesionActual = 0;
	/**
	 * Server reply to the delete: "" means no request was sent, "OK" means success, anything else
	 * is treated as an error.
	 */
	String mensajeDevueltoHiloBorrarEvento = "";

	/**
	 * Request codes that onActivityResult matches; the invite screen uses request code 1 instead,
	 * so only the RESULT_CANCELED branch reacts to its return.
	 */
	static int RESULT_CODE_ORGANIZAR_PARTIDO = 10;
	static int RESULT_CODE_SOLICITUDES = 56;
	static int RESULT_CREAR_GRUPO = 57;
	static int RESULT_CODE_ANADIR_MIEMBROS_GRUPO = 60;

	/*****
	 * Lanzar mensajes mediante los Handler a progressDialog
	 *******/
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		// Runs on the main looper, so the Toast and the screen change happen on the UI thread even
		// though the delete finished in AsyncClass7.
		@Override
		public void handleMessage(Message msg) {

			// mensaje que viene de cuando se ha borrado el grupo
			if (msg.what == 10) {
				try {
					Toast.makeText(getApplicationContext(), getString(R.string.mensajeBorrarGrupoSatisfactoriamente), Toast.LENGTH_LONG).show();
					// lleva a Mis grupos
					InvocadorPantallas.irPantallaMisGrupos(activity);

				} catch (Exception ex) {
				}
			}
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated outside the try, so the layout is set even if later setup throws and leaves the
		// screen partly wired.
		binding = PantallagrupoOpcionesBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		try {
			activity = this;

			// Obtenemos los parametros pasados a la pantalla
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			boolean redirigirAPaginaOpcionesSolicitudes = false;
			if (bundle != null) {
				// getBoolean gives false when the key is absent, so a plain launch never
				// redirects.
				redirigirAPaginaOpcionesSolicitudes = bundle.getBoolean("redirigirAPaginaOpcionesSolicitudes");
			}

			binding.bAtras.inicializaContexto(this);
			MyApp appState = ((MyApp) getApplicationContext());
			// With no shared group, an empty GrupoTodaInfo keeps the later field reads from
			// failing; the toolbar is then left uninitialised.
			if (appState.getGrupoPasar() != null) {
				grupo = appState.getGrupoPasar();
			} else {
				grupo = new GrupoTodaInfo();
			}

			contexto = getApplicationContext();

			if (appState.getGrupoPasar() != null) {
				binding.toolbarGrupo.initToolbarGrupo(grupo,"tab5");
			}

			// Each button below shows the no_internet toast and launches nothing when the network
			// check fails.
			binding.bInvitar.setOnClickListener(y -> {
				if (Utils.isNetworkAvailable(activity)) {

					Intent intent1 = new Intent(activity, PantallaInvitarGrupo.class);
					Bundle bundle1 = new Bundle();
					bundle1.putInt("idGrupo", grupo.idGrupo);
					intent1.putExtras(bundle1);

					startActivityForResult(intent1, 1);
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			binding.bAnadir.setOnClickListener(y -> {
				if (Utils.isNetworkAvailable(activity)) {

					Intent intent1 = new Intent(activity, PantallaAnadirJugadoresGenericaTipoVarios.class);
					Bundle bundle1 = new Bundle();
					// idPantallaInvocadora tells the shared add-players screen it serves a group;
					// idCampoExtra carries that group's id.
					bundle1.putInt("idPantallaInvocadora", PantallaAnadirJugadoresGenericaTipoVarios.ID_PANTALLA_ANADIR_JUGADORES_GRUPO);
					bundle1.putInt("idCampoExtra", grupo.idGrupo);
					intent1.putExtras(bundle1);

					startActivityForResult(intent1, RESULT_CODE_ANADIR_MIEMBROS_GRUPO);
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			binding.bSolicitudesIngresoEvento.setOnClickListener(y -> {
				if (Utils.isNetworkAvailable(activity)) {

					Intent intent1 = new Intent(this, PantallaGrupoSolicitudes.class);
					intent1.putExtra("idGrupo", grupo.idGrupo);
					startActivityForResult(intent1, RESULT_CODE_SOLICITUDES);

				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			binding.bEditarGrupo.setOnClickListener(y -> {
				if (Utils.isNetworkAvailable(activity)) {
					((MyApp) getApplicationContext()).setGrupoEditarPasar(grupo);

					Intent intent2 = new Intent(this, PantallaGrupoCrear.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent2.putExtra("editarGrupo", true);
					startActivityForResult(intent2, RESULT_CREAR_GRUPO);

					overridePendingTransition(0, 0);
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			binding.bCambiarImagen.setOnClickListener(y -> {
				if (Utils.isNetworkAvailable(activity)) {

					Intent intent1 = new Intent(activity, PantallaFotoGrupo.class);
					Bundle bundle1 = new Bundle();
					bundle1.putInt("idGrupo", grupo.idGrupo);
					intent1.putExtras(bundle1);

					// Started without a result, so onActivityResult hears nothing from the photo
					// screen.
					startActivity(intent1);

					overridePendingTransition(0, 0);
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			// Only the visibility depends on puedeOrganizarEvento; the listener below is attached
			// in both cases.
			if (grupo.puedeOrganizarEvento) {
				binding.bCrear.setVisibility(View.VISIBLE);
			} else {
				binding.bCrear.setVisibility(View.GONE);
			}
			binding.bCrear.setOnClickListener(v -> {
				if (Utils.isNetworkAvailable(activity)) {
					
					FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.CREATE_EVENT_GROUP);
					
					Intent intent1 = new Intent(activity, PantallaOrganizarPartido.class);
					Bundle bundle1 = new Bundle();
					// A new event: editarEvento false and idEventoVolver -1, with the shared
					// partidoPasar cleared before launch.
					bundle1.putBoolean("editarEvento", false);
					bundle1.putInt("idEventoVolver", -1);
					bundle1.putString("nombreGrupoPasado", grupo.nombre);
					bundle1.putInt("idGrupoPasado", grupo.idGrupo);
					((MyApp) getApplicationContext()).setPartidoPasar(null);
					intent1.putExtras(bundle1);

					startActivityForResult(intent1, RESULT_CODE_ORGANIZAR_PARTIDO);
				} else {
					Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
				}
			});

			binding.bEliminarGrupo.setOnClickListener(y -> {
				try {
					if (Utils.isNetworkAvailable(activity)) {

						// Only the positive button starts the delete; the task is kept in task7 so
						// handleOnBackButton7 can cancel it.
						AlertDialog.Builder dialogCambiarNombre = new AlertDialog.Builder(this);
						dialogCambiarNombre
								.setMessage(getString(R.string.eliminarGrupo) + " " + grupo.nombre + "?");
						dialogCambiarNombre.setPositiveButton(getString(R.string.eliminar),
								(dialog1, which) -> {
									task7 = new AsyncClass7();
									task7.execute();
								});
						dialogCambiarNombre.setNegativeButton(getString(R.string.cancelar),
								(dialog1, which) -> {
								});
						dialogCambiarNombre.show();

					} else {
						Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
					}
				} catch (Exception ex) {
				}
			});

			// If no player is stored, token and id keep "" and 0, which hides the admin menu
			// below.
			DaoFichero daoFichero7 = new DaoFichero();
			Login jugador = daoFichero7.leerJugador(getApplicationContext());
			if (jugador != null) {
				tokenGuardado = jugador.token;
				idJugadorSesionActual = jugador.id;
			}

			// These run after the player id is read because both check idJugadorSesionActual > 0.
			activaMenuCorrespondiente();
			verificaYActivaGloboNumeroSolicitudesIngresoEvento(grupo.numeroSolicitudes);
			redirigeSiEsNecesario(redirigirAPaginaOpcionesSolicitudes);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Simulates a tap on the requests button, so the redirect goes through the same network check
	 * and RESULT_CODE_SOLICITUDES result path.
	 */
	public void redirigeSiEsNecesario(boolean redirigirAPaginaOpcionesSolicitudes) {
		// redirige a pagina de solicitudes de grupo
		if (grupo.isAdmin && idJugadorSesionActual > 0 && redirigirAPaginaOpcionesSolicitudes) {
			binding.bSolicitudesIngresoEvento.performClick();
		}
	}

	/*
	 * Modifica estado de campo en MyApp
	 */
	public boolean modificaEstadoTelefonos() {
		// Flips the MyApp flag and returns the new value; for example, false becomes true and true
		// is returned.
		MyApp appState = ((MyApp) getApplicationContext());
		boolean nuevoEstado = !appState.isTelefonos();
		appState.setTelefonos(nuevoEstado);

		return nuevoEstado;
	}

	/*
	 * Modifica estado de campo en MyApp
	 */
	public boolean modificaEstadoTelefonoAdmin() {
		// Same toggle as modificaEstadoTelefonos, applied to the admin-phone flag.
		MyApp appState = ((MyApp) getApplicationContext());
		boolean nuevoEstado = !appState.isTelefonoAdmin();
		appState.setTelefonoAdmin(nuevoEstado);

		return nuevoEstado;
	}

	public void activaMenuCorrespondiente(){
		// Hidden first so every path that isn't admin ends with the admin menu gone and noOpciones
		// shown.
		binding.layoutAdminMenu.setVisibility(View.GONE);

		if (grupo.isAdmin && idJugadorSesionActual > 0) {
			binding.layoutAdminMenu.setVisibility(View.VISIBLE);
			binding.noOpciones.setVisibility(View.GONE);
		} else {
			binding.noOpciones.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The branches below are separate ifs, checked in turn; the RESULT_CANCELED one applies to any
	 * request code.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//si viene de las solicitudes
		if (resultCode == RESULT_OK && requestCode == RESULT_CODE_SOLICITUDES) {
			// Redraws the badge from grupo.numeroSolicitudes as it stands now.
			verificaYActivaGloboNumeroSolicitudesIngresoEvento(grupo.numeroSolicitudes);
		}

		//Vengo de crear el grupo
		if (resultCode == RESULT_OK && requestCode == RESULT_CREAR_GRUPO) {
			boolean haCreadoGrupo = data.getBooleanExtra("haCreadoGrupo", false);

			if(haCreadoGrupo){
				// Becomes -1 when the extra is missing.
				int idGrupoCreado = data.getIntExtra("idGrupoCreado", -1);

				((MyApp) getApplicationContext()).setGrupoPasar(null);
				Intent intent2 = new Intent(this, PantallaGrupo.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				Bundle bundle1 = new Bundle();
				bundle1.putInt("idGrupo", idGrupoCreado);
				intent2.putExtras(bundle1);
				startActivity(intent2);
			}
		}

		//Vengo de hacer una accion que me ha llevado a  batras por ejemplo invitar gente al grupo
		if (resultCode == RESULT_CANCELED) {
			verificaYActivaGloboNumeroSolicitudesIngresoEvento(grupo.numeroSolicitudes);

			// si han cambiado los miembros del grupo recargo la pantalla del grupo
			MyApp appState = ((MyApp) getApplicationContext());
			// The flag lives in MyApp and is reset after the reload, so one change triggers one
			// reload.
			if (appState.isHanCambiadoLosMiembrosGrupo()) {
				actualizaPantallaGrupoYveAMiembros();
				appState.setHanCambiadoLosMiembrosGrupo(false);
			}
		}

		//Vengo de organizar un partido
		if (resultCode == RESULT_OK && requestCode == RESULT_CODE_ORGANIZAR_PARTIDO) {
			// me pide ir al partido que he salvado
			int irAPartido = data.getIntExtra("irAPartido", 0);
			// For example, irAPartido 1 and idEvento 42 open event 42; irAPartido 0 or idEvento -1
			// stay here.
			int idEvento = data.getIntExtra("idEvento", -1);
			if (irAPartido == 1 && idEvento > 0) {
				Intent intent = new Intent(this, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle1 = new Bundle();
				bundle1.putInt("idEvento", idEvento);
				intent.putExtras(bundle1);
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		}

		//Cuando se añaden nuevos miembros al grupo
		if (resultCode == RESULT_OK && requestCode == RESULT_CODE_ANADIR_MIEMBROS_GRUPO) {
			// Unlike the cancel branch, this reloads without checking the flag, then clears it.
			MyApp appState = ((MyApp) getApplicationContext());

			actualizaPantallaGrupoYveAMiembros();
			appState.setHanCambiadoLosMiembrosGrupo(false);
		}

	}

	/**
	 * Abre el dialogo para poder modificar el nombre del equipo seleccinado
	 *
	 * @param nEquipo
	 */
	public void muestraDialogoCambiarNombre(int nEquipo) {
		equipoCambiarNombre = nEquipo;
		// removeDialog drops any cached dialog with id 10, so showDialog builds it again for the
		// new team number.
		removeDialog(10);
		showDialog(10);
	}

	/**
	 * Deletes the group: onPreExecute shows a progress dialog, doInBackground calls the server,
	 * and onPostExecute acts on the reply on the UI thread.
	 */
	public class AsyncClass7 extends AsyncTask<Void, String, Void> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			try {

				dialog = ProgressDialog.show(PantallaGrupo_Opciones.this, "",
						PantallaGrupo_Opciones.this.getString(R.string.mensajeBorrarGrupo));

				// Back cancels the dialog but a touch outside does not. The cancel listener
				// cancels the task, and a cancelled AsyncTask runs onCancelled instead of
				// onPostExecute, so no result message appears.
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialog1 -> PantallaGrupo_Opciones.this.handleOnBackButton7());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				ConexionServidor conexion = new ConexionServidor();

				if (tokenGuardado == null) {
					DaoFichero daoFichero7 = new DaoFichero();
					Login jugador = daoFichero7.leerJugador(getApplicationContext());
					if (jugador != null) {
						tokenGuardado = jugador.token;
					}
				}
				// Without a token or with idGrupo 0 or below, no request is sent and the reply
				// keeps its earlier value, "" on a first run.
				if (tokenGuardado != null && grupo.idGrupo > 0) {
					mensajeDevueltoHiloBorrarEvento = conexion.deleteGroup(tokenGuardado, grupo.idGrupo);
					// A network failure gives no reply, shown as an error like "NO".
					if (mensajeDevueltoHiloBorrarEvento == null) {
						mensajeDevueltoHiloBorrarEvento = "NO";
					}
				}

			} catch (Exception e) {
				// Any exception during the call is reported like a refused delete.
				mensajeDevueltoHiloBorrarEvento = "NO";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				// lanzo mensaje
				Message message;
				// An empty reply means no request was made. No message is shown, but
				// the dialog is still dismissed.
				if (!mensajeDevueltoHiloBorrarEvento.equalsIgnoreCase("")) {
					// equalsIgnoreCase means "ok" also counts as success; success is logged, then
					// message 10 goes to the handler.
					if (mensajeDevueltoHiloBorrarEvento.equalsIgnoreCase("OK")) {
						FirebaseAnalyticsLogger.getInstance(contexto).sendEvent(AnalyticsEvent.GROUP_DELETE);
						
						// avisa al handler de que se ha borrado el grupo
						message = new Message();
						message.what = 10;
						handlerDescargas.sendMessage(message);

					} else if (mensajeDevueltoHiloBorrarEvento.equalsIgnoreCase("NO")) {
						Toast.makeText(getApplicationContext(), getString(R.string.errorBorrarGrupo),
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.errorBorrarGrupo),
								Toast.LENGTH_LONG).show();
					}
				}

				if (dialog != null)
					dialog.dismiss();
				// Clears task7 after the task has finished; cancelling a finished task has no
				// effect.
				handleOnBackButton7();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Called from the dialog's cancel listener and after onPostExecute; cancel(true) may interrupt
	 * the background thread.
	 */
	private void handleOnBackButton7() {

		if (task7 != null) {
			task7.cancel(true);
			task7 = null;
		}
	}

	public void verificaYActivaGloboNumeroSolicitudesIngresoEvento(int numeroNuevasSolicitudesIngreso) {
		// For example, 3 shows the badge with "3"; 0 or below makes it INVISIBLE, which keeps its
		// space in the layout.
		if (numeroNuevasSolicitudesIngreso > 0) {
			binding.tSolicitudesIngresoNuevas.setVisibility(View.VISIBLE);
			binding.tSolicitudesIngresoNuevas.setText(String.valueOf(numeroNuevasSolicitudesIngreso));
		} else {
			binding.tSolicitudesIngresoNuevas.setVisibility(View.INVISIBLE);
		}
	}

	public void actualizaPantallaGrupoYveAMiembros(){
		((MyApp) PantallaGrupo_Opciones.this.getApplicationContext()).setGrupoPasar(null);

		// Volvemos a abrir la pagina para que se actualice con los
		// datos nuevos
		Intent intent5 = new Intent(activity, PantallaGrupo.class);

		// metemos en extras el id del grupo y que redirija a la
		// pagina de miembros
		Bundle bundle = new Bundle();
		bundle.putInt("idGrupo", grupo.idGrupo);
		bundle.putBoolean("redirigirAPaginaMiembros", true);
		intent5.putExtras(bundle);

		activity.startActivity(intent5);
		activity.overridePendingTransition(0, 0);
	}

}
