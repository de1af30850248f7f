/*
 * An adapter for requests from players to join an event, where each row opens the requester's
 * profile and offers accept and reject buttons. A button stores the invitation id and the choice
 * in shared fields, starts an AsyncClass and sets a flag on MyApp through
 * setActualizaPartidoVuelvoSolicitudesIngreso. The task shows a progress dialog, refreshes the
 * token from the stored Login and sends acceptInvitation on a background thread. On an "OK" reply
 * it logs an accept or refuse analytics event and removes the row. It also saves
 * invitacionesEventoLeidas in the MisPreferencias SharedPreferences and shows the empty label once
 * the list is empty. Any other non-empty reply appears as a Toast.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.IteminvitacioneseventoBinding;
import com.ixdalia.modelo.InvitacionIngresoEvento;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class AdaptadorSolicitudesIngresoEvento extends RecyclerView.Adapter<AdaptadorSolicitudesIngresoEvento.SolicitudeViewHolder> {
	/**
	 * These fields carry the request to AsyncClass. A click fills them and the task copies them
	 * when it is created, so a new click does not change a request already started.
	 */
	int idInvitacionHilo = 0;
	boolean AceptarHilo = true;
	/**
	 * Overwritten in onPreExecute by the stored player's token when one is read. An empty value
	 * disables profile navigation.
	 */
	String tokenGuardado;
	boolean telefonos = false;
	private final Context context;
	/**
	 * Not final because AdaptadorNuevo replaces it, and onPostExecute removes processed
	 * invitations from it.
	 */
	private ArrayList<InvitacionIngresoEvento> solicitudes;
	/**
	 * Shown only when onPostExecute leaves the list empty.
	 */
	private final TextView noInvitaciones;

	public static class SolicitudeViewHolder extends RecyclerView.ViewHolder {
		private final IteminvitacioneseventoBinding binding;

		public SolicitudeViewHolder(IteminvitacioneseventoBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	public AdaptadorSolicitudesIngresoEvento(Context context, ArrayList<InvitacionIngresoEvento> solicitudes, String token, TextView noInvitaciones) {
		this.context = context;
		this.solicitudes = solicitudes;
		this.tokenGuardado = token;
		this.noInvitaciones = noInvitaciones;
	}

	@Override
	public int getItemCount() {
		return solicitudes.size();
	}

	@Override
	public SolicitudeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		IteminvitacioneseventoBinding binding = IteminvitacioneseventoBinding.inflate(inflater, parent, false);
		return new SolicitudeViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(SolicitudeViewHolder holder, int position) {
		InvitacionIngresoEvento solicitud = solicitudes.get(position);
		// Any exception while opening the requester's profile is caught and ignored.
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
		// Loads the requester's photo rather than an event image, scaled with fitCenter.
		Glide.with(context).load(solicitud.photoUrlJugador).fitCenter().into(holder.binding.image);
		holder.binding.bAceptar.setOnClickListener(view -> {
			try {
				idInvitacionHilo = solicitud.idInvitacion;
				AceptarHilo = true;
				task = new AdaptadorSolicitudesIngresoEvento.AsyncClass();
				// The MyApp flag is set right after the task starts, before the server answers, so
				// it is set even when the request later fails. The cast requires the application
				// object to be MyApp, or the exception is swallowed.
				task.execute();
				((MyApp) context.getApplicationContext()).setActualizaPartidoVuelvoSolicitudesIngreso(true);
			} catch (Exception e) {
			}
		});
		holder.binding.bRechazar.setOnClickListener(view -> {
			try {
				idInvitacionHilo = solicitud.idInvitacion;
				AceptarHilo = false;
				// Same path as accept, but the task sends the invitation with aceptar false.
				task = new AdaptadorSolicitudesIngresoEvento.AsyncClass();
				task.execute();
				((MyApp) context.getApplicationContext()).setActualizaPartidoVuelvoSolicitudesIngreso(true);
			} catch (Exception e) {
			}
		});
		holder.binding.destinatarios.setTextColor(Color.BLACK);
		holder.binding.destinatarios.setText(solicitud.getNombreCompletoJugador());
		// Every bind sets the extra text, date visibility and request label, so a recycled row
		// shows no values left from another item.
		holder.binding.textoExtra.setTextColor(Color.BLACK);
		holder.binding.textoExtra.setText(solicitud.textoExtra);
		holder.binding.textoExtra.setVisibility(View.VISIBLE);
		holder.binding.textFecha.setVisibility(View.GONE);
		holder.binding.textInvitadoPor.setText(context.getApplicationContext().getString(R.string.haSolicitadoEntrarEvento));
	}

	/**
	 * Replaces the list and token without notifying, so rows change only after the caller
	 * refreshes the adapter.
	 */
	public void AdaptadorNuevo(ArrayList<InvitacionIngresoEvento> solicitudesNuevas, String token) {
		this.tokenGuardado = token;
		this.solicitudes = solicitudesNuevas;
	}

	public class AsyncClass extends AsyncTask<Void, String, Void> {
		ProgressDialog dialog;
		/**
		 * Copied when the task is constructed, so a later click cannot change what this request
		 * sends.
		 */
		final int idInvitacion = idInvitacionHilo;
		final boolean aceptar = AceptarHilo;
		String mensaje = "";

		@Override
		protected void onPreExecute() {
			try {
				DaoFichero daoFichero = new DaoFichero();
				Login datosJugador = daoFichero.leerJugador(context);
				if (datosJugador != null) {
					// A stored player's token replaces the one passed to the adapter before the
					// request is sent.
					tokenGuardado = datosJugador.token;
				}
				dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
				// The back button may cancel the dialog and the task, but a touch outside it does
				// not.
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
			// Wrapping the result handling means an exception there still lets the dialog close
			// and the task field clear below.
			try {
				if (!mensaje.equalsIgnoreCase("")) {
					if (mensaje.equalsIgnoreCase("OK")) {
						// Uses this task's own copy of the choice, not the shared AceptarHilo,
						// which a later click may have changed.
						if(aceptar){
							FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_ACCEPT_SOLICITUDE);
						}
						else {
							FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_REFUSE_SOLICITUDE);

						}
						// Position of the processed invitation in the list
						int posicion = 0;
						// Finds the processed invitation's index. For example, with ids 3, 8 and
						// 15 and idInvitacion 15, posicion ends at 2.
						for (InvitacionIngresoEvento invitacion : solicitudes) {
							if (invitacion.idInvitacion == idInvitacion) {
								break;
							}
							posicion++;
						}
						solicitudes.remove(posicion);
						notifyItemRemoved(posicion);
						// Records in MisPreferencias that the event invitations have been seen,
						// once a request is processed successfully.
						SharedPreferences preferences = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
						SharedPreferences.Editor editPreferences = preferences.edit();
						editPreferences.putBoolean("invitacionesEventoLeidas", true);
						editPreferences.apply();
						// Checked after the removal, so removing the last row shows the empty
						// label.
						if(solicitudes.isEmpty()){
							noInvitaciones.setVisibility(View.VISIBLE);
						}
						else{
							noInvitaciones.setVisibility(View.GONE);
						}
					} else {
						Toast.makeText(context.getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
			}

			// Null when onPreExecute threw before the dialog was shown.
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
	 * Runs when the dialog is cancelled, and a cancelled AsyncTask skips onPostExecute, so no row
	 * is removed and no analytics event or preference is written.
	 */
	private void handleOnBackButton() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}
}
