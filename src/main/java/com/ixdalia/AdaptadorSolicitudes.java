/*
 * An adapter for pending friend requests, where each row opens the sender's profile and offers
 * accept and reject buttons. A button stores the invitation id and the choice in shared fields,
 * then creates and runs an AsyncClass. The task shows a progress dialog and refreshes the token
 * from the stored Login. It then sends acceptInvitation on a background thread, and back on the
 * main thread on an "OK" reply it removes the row and decrements the saved amigosNuevos count. It
 * also switches between the counter and the empty-list label. Any other non-empty reply is shown
 * as a Toast.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.ItemsolicitudesBinding;
import com.ixdalia.modelo.InvitacionAmistad;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class AdaptadorSolicitudes extends RecyclerView.Adapter<AdaptadorSolicitudes.SolicitudeViewHolder> {
	/**
	 * Shows the remaining new-request count while it is above zero.
	 */
	private final TextView tSolicitudesNuevas;
	/**
	 * Shown in place of the counter once no new requests remain.
	 */
	private final TextView noSolicitudes;
	/**
	 * These fields carry the request to AsyncClass. A click fills them and the task copies them
	 * when it is created, so a new click does not change a request already started.
	 */
	int idInvitacionHilo = 0;
	boolean AceptarHilo = true;
	/**
	 * Set by the constructor and AdaptadorNuevo, and overwritten in onPreExecute by the stored
	 * player's token when one is read. An empty value disables profile navigation.
	 */
	String tokenGuardado;
	boolean telefonos = false;
	private final Context context;
	private ArrayList<InvitacionAmistad> solicitudes;

	public static class SolicitudeViewHolder extends RecyclerView.ViewHolder {
		private final ItemsolicitudesBinding binding;

		public SolicitudeViewHolder(ItemsolicitudesBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public AdaptadorSolicitudes(Context context, TextView tSolicitudesNuevas, TextView tNoSolicitudes, ArrayList<InvitacionAmistad> solicitudes, String token) {
		this.context = context;
		this.tSolicitudesNuevas = tSolicitudesNuevas;
		this.noSolicitudes = tNoSolicitudes;
		this.tokenGuardado = token;
		this.solicitudes = solicitudes;
	}

	@Override
	public int getItemCount() {
		return solicitudes.size();
	}

	@Override
	public SolicitudeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		ItemsolicitudesBinding binding = ItemsolicitudesBinding.inflate(inflater, parent, false);
		return new SolicitudeViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(SolicitudeViewHolder holder, int position) {
		InvitacionAmistad solicitud = solicitudes.get(position);
		// Any exception while building or starting the profile intent is caught and ignored, so a
		// failed tap leaves the screen unchanged.
		holder.binding.layoutGeneral.setOnClickListener(view -> {
			try {
				if (!tokenGuardado.equalsIgnoreCase("")) {
					Intent myIntent = new Intent(view.getContext(), PantallaInfoJugador.class);
					Bundle extras = new Bundle();
					extras.putInt("userId", solicitud.idJugador);
					extras.putString("token", tokenGuardado);
					extras.putInt("idEventoParaVolver", 0);
					extras.putInt("tipoBoton", 3);
					myIntent.putExtras(extras);
					view.getContext().startActivity(myIntent);
				}
			} catch (Exception e) {
			}
		});
		Glide.with(context).load(solicitud.photoUrl).fitCenter().into(holder.binding.image);
		holder.binding.bAceptar.setOnClickListener(view -> {
			try {
				// The id and the choice must be stored before the task is created, because it
				// copies these fields rather than taking parameters.
				idInvitacionHilo = solicitud.idInvitacion;
				AceptarHilo = true;
				// Each click replaces task with a new one, and an earlier task keeps running but
				// can no longer be cancelled through the dialog of the newest one.
				task = new AdaptadorSolicitudes.AsyncClass();
				task.execute();
			} catch (Exception e) {
			}
		});
		holder.binding.bRechazar.setOnClickListener(view -> {
			try {
				// Same path as accept, but the task sends the invitation with aceptar false.
				idInvitacionHilo = solicitud.idInvitacion;
				AceptarHilo = false;
				task = new AdaptadorSolicitudes.AsyncClass();
				task.execute();
			} catch (Exception e) {
			}
		});
		holder.binding.destinatarios.setTextColor(Color.BLACK);
		holder.binding.destinatarios.setText(solicitud.getNombreCompleto());
	}

	/**
	 * Replaces the list and token without notifying, so the caller must trigger a refresh for the
	 * rows to change.
	 */
	public void AdaptadorNuevo(ArrayList<InvitacionAmistad> solicitudesNuevas, String token) {
		this.tokenGuardado = token;
		this.solicitudes = solicitudesNuevas;
	}

	public class AsyncClass extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		/**
		 * Field initializers run when the task is constructed on the main thread, so they take the
		 * values set by the click that created it.
		 */
		final int idInvitacion = idInvitacionHilo;
		final boolean aceptar = AceptarHilo;
		/**
		 * Stays empty if the server call does not assign it, and an empty reply makes
		 * onPostExecute only close the dialog.
		 */
		String mensaje = "";

		@Override
		protected void onPreExecute() {
			try {
				DaoFichero daoFichero = new DaoFichero();
				Login datosJugador = daoFichero.leerJugador(context);
				if (datosJugador != null) {
					tokenGuardado = datosJugador.token;
				}
				dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
				// The back button may cancel the dialog, which cancels the task, but a touch
				// outside it does not.
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				dialog.setOnCancelListener(dialogInterface -> handleOnBackButton());
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... voids) {
			ConexionServidor conexion = new ConexionServidor();
			// The server reply is left in mensaje for onPostExecute, which runs on the
			// main thread.
			mensaje = conexion.acceptInvitation(tokenGuardado, idInvitacion, aceptar);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!mensaje.equalsIgnoreCase("")) {
				if (mensaje.equalsIgnoreCase("OK")) {
					// Position of the processed invitation in the list
					int posicion = 0;
					// Finds the index of the processed invitation. For example, with ids 4, 9 and
					// 12 and idInvitacion 9, the loop stops at posicion 1.
					for (InvitacionAmistad invitacion : solicitudes) {
						if (invitacion.idInvitacion == idInvitacion) {
							break;
						}
						posicion++;
					}

					// Removing from the list and then notifying at the same index lets
					// RecyclerView animate just that row away.
					solicitudes.remove(posicion);
					notifyItemRemoved(posicion);
					DaoFichero daoFichero = new DaoFichero();
					Login datosJugador = daoFichero.leerJugador(context);
					// The decremented count is written back through escribirJugador, so the stored
					// Login matches the list after each accepted or rejected request.
					datosJugador.amigosNuevos -= 1;
					daoFichero.escribirJugador(datosJugador, context);
					// For example, a count going from 2 to 1 shows "1" in the counter, while one
					// going from 1 to 0 hides the counter and shows the empty label.
					if (datosJugador.amigosNuevos > 0) {
						noSolicitudes.setVisibility(View.GONE);
						tSolicitudesNuevas.setVisibility(View.VISIBLE);
						tSolicitudesNuevas.setText(String.valueOf(datosJugador.amigosNuevos));
					} else {
						noSolicitudes.setVisibility(View.VISIBLE);
						tSolicitudesNuevas.setVisibility(View.GONE);
					}
				} else {
					Toast.makeText(context.getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
				}
			}
			// The dialog is null when onPreExecute threw before showing it.
			if (dialog != null) {
				dialog.dismiss();
			}
			// Clears the finished task only if it is still the latest one.
			if (task == this) {
				task = null;
			}
		}
	}

	/**
	 * The most recently started task, or null once it finishes or is cancelled.
	 */
	private AsyncClass task;

	/**
	 * Called when the dialog is cancelled.
	 */
	private void handleOnBackButton() {
		// A cancelled AsyncTask receives onCancelled instead of onPostExecute, so a cancelled
		// request removes no row and changes no counter.
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}
}
