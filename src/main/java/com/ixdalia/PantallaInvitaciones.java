/*
 * Lists the current player's pending event and group invitations. onCreate reads the stored token,
 * binds an empty adapter list to the RecyclerView and starts AsyncClass. AsyncClass fetches both
 * kinds of invitation on a background thread, then wraps each in an InvitacionesAdaptador in
 * onPostExecute, event ones before group ones. handlerDescargas, on the main looper, either
 * returns RESULT_OK and closes the screen (message 10) or opens the payment-choice screen that
 * irPaginaPartidoFormaPagoApuntarse requests.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallainvitacioneseventoBinding;
import com.ixdalia.modelo.InvitacionEvento;
import com.ixdalia.modelo.InvitacionGrupo;
import com.ixdalia.modelo.InvitacionesAdaptador;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

// En esta pantalla se visualizan, aceptan y rechazan las invitaciones a
// Eventos y Grupos del Usuario
public class PantallaInvitaciones extends Activity {

	/**
	 * The launching intent, given back unchanged as result data when message 10 closes the screen.
	 */
	Intent intent;
	PartidoInfo partidoInfo = null;

	ArrayList<InvitacionEvento> invitacionesEvento;
	ArrayList<InvitacionGrupo> invitacionesGrupo;
	ArrayList<InvitacionesAdaptador> invitacionesAdaptador;

	int opcionActiva;
	AdaptadorInvitaciones adapter;
	/**
	 * When it stays "", no download runs. The lists stay empty but not null, so the "no
	 * invitations" view appears.
	 */
	String tokenGuardado = "";

	private AsyncClass task;

	// inicializamos los identificadores de los hilos
	private static int CODE_IR_PAGINA_PARTIDO_FORMA_PAGO_APUNTARSE = 1;

	private PantallainvitacioneseventoBinding binding;
	
	/*****
	 * Lanzar mensajes mediante los Handler a progressDialog
	 *******/
	private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {

			// devuelve el resultado y cierra la pantalla
			if (msg.what == 10) {
				try {
					// Returns RESULT_OK to the caller, with the launching intent as data, and
					// closes the screen.
					setResult(RESULT_OK,intent);
					finish();
				} catch (Exception ex) {
				}
			}

			// mensaje que viene de una invitacion de evento si el evento tiene
			// forma de pago obligatorio
			if (msg.what == CODE_IR_PAGINA_PARTIDO_FORMA_PAGO_APUNTARSE) {
				try {
					// obj holds the Integer boxed in irPaginaPartidoFormaPagoApuntarse; the cast
					// unboxes it.
					int formaPago = (int) msg.obj;
					InvocadorPantallas.irPantallaPartidoCuadroEligeFormaPagoApuntarse(PantallaInvitaciones.this, true,
							formaPago);

				} catch (Exception ex) {
				}
			}

		}

	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = PantallainvitacioneseventoBinding.inflate(getLayoutInflater());
		View view = binding.getRoot();
		setContentView(view);

		//Inicializo todo
		invitacionesEvento = new ArrayList<InvitacionEvento>();
		invitacionesGrupo = new ArrayList<InvitacionGrupo>();
		invitacionesAdaptador = new ArrayList<InvitacionesAdaptador>();
		opcionActiva =0;
		// Hidden until the download finishes and onPostExecute decides.
		binding.noInvitaciones.setVisibility(View.GONE);

		intent = getIntent();

		DaoFichero daoFichero = new DaoFichero();
		Login jugador = daoFichero.leerJugador(getApplicationContext());
		if (jugador != null) {
			tokenGuardado = jugador.token;
		}

		partidoInfo = new PartidoInfo();

		//Preparo la lista de invitaciones
			MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
			decoration.setLastItemDecorated(false);

			binding.list.addItemDecoration(decoration);

			// The adapter holds this same list, which onPostExecute fills in later.
			adapter = new AdaptadorInvitaciones(this, invitacionesAdaptador, tokenGuardado, binding.noInvitaciones);

			binding.list.setAdapter(adapter);

		try {
			task = new AsyncClass();
			task.execute();
		} catch (Exception ex) {
		}


	}
	
	/*
	 * Cuadro para elegir la forma de pago para luego apuntarse al partido
	 */
	public void irPaginaPartidoFormaPagoApuntarse(int formaPago) {
		// Posting instead of calling directly makes the screen change run on the main thread
		// whatever thread calls this.
		Message message = new Message();
		message.what = CODE_IR_PAGINA_PARTIDO_FORMA_PAGO_APUNTARSE;
		message.obj = formaPago;
		handlerDescargas.sendMessage(message);
	}

	public class AsyncClass extends AsyncTask<Void, String, Void> {

		@Override
		protected void onPreExecute() {
			try {
                binding.progressBar.setVisibility(View.VISIBLE);

			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			ConexionServidor conexion = new ConexionServidor();
			// An empty token skips both server calls.
			if (!tokenGuardado.equalsIgnoreCase("")) {
				// descargo todas las invitaciones sin leer del jugador
				invitacionesEvento = conexion.getEventInvitations(tokenGuardado);

				// Either call may return null; onPostExecute then shows errorInesperado and adds
				// nothing.
				invitacionesGrupo = conexion.getGroupInvitations(tokenGuardado);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				if (invitacionesEvento != null && invitacionesGrupo != null) {
					// Shows the list when at least one kind of invitation is present.
					if (!invitacionesEvento.isEmpty() || !invitacionesGrupo.isEmpty()) {
                        binding.noInvitaciones.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);

						// Event invitations are added first; for example, 2 events and 1 group
						// give 3 items, with the events at positions 0 and 1.
						for (InvitacionEvento invitacion : invitacionesEvento
								) {
							InvitacionesAdaptador item = new InvitacionesAdaptador();
							item.invitacionEvento = invitacion;
							invitacionesAdaptador.add(item);
						}

						for (InvitacionGrupo invitacionGrupo : invitacionesGrupo
								) {
							InvitacionesAdaptador item = new InvitacionesAdaptador();
							item.invitacionGrupo = invitacionGrupo;
							invitacionesAdaptador.add(item);
						}

						adapter.AdaptadorNuevo(invitacionesAdaptador, tokenGuardado);
						adapter.notifyDataSetChanged();

					} else {
                        binding.noInvitaciones.setVisibility(View.VISIBLE);
                        binding.list.setVisibility(View.GONE);
					}
				} else {
					// error inesperado
					Toast.makeText(getBaseContext(),getString(R.string.errorInesperado),Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
			}
            // Sits outside the try, so the spinner hides and the task reference is released even
            // when an exception was swallowed above.
            binding.progressBar.setVisibility(View.GONE);
			handleOnBackButton();
		}

	}
	
	/**
	 * Cancels the task if it is still held and drops the reference.
	 */
	private void handleOnBackButton() {

		if(task != null){
			task.cancel(true);
			task = null;
		}
	}

}
