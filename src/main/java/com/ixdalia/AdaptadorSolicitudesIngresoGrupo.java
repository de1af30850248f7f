/*
 * Shows pending requests to join a group and lets the user accept or refuse each one. Binding a
 * row wires three click handlers: the row opens the applicant's player screen, and each button
 * stores the invitation id and the decision in adapter fields, then starts an AsyncClass. That
 * task reloads the saved session token, shows a cancellable progress dialog and sends the decision
 * to the server off the main thread. On an "OK" reply it removes the row, logs an analytics event,
 * updates the application-wide group state and toggles the empty-list label. The task field holds
 * the most recently started task, and both dialog cancellation and task completion clear it.
 */
package com.ixdalia;

import android.app.Activity;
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
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.IteminvitacioneseventoBinding;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.SolicitudIngresoGrupo;

import java.util.ArrayList;

public class AdaptadorSolicitudesIngresoGrupo extends RecyclerView.Adapter<AdaptadorSolicitudesIngresoGrupo.SolicitudeIngresoViewHolder> {

    private final Context context;
    /**
     * Label shown once the last request has been handled and hidden while rows remain; it is only
     * toggled after a successful reply.
     */
    private final TextView noSolicitudes;
    /**
     * Session token passed to the server and to the player screen; an empty value makes row clicks
     * do nothing, and each task overwrites it from the saved login before sending.
     */
    String tokenGuardado;
    /**
     * Id of the group these requests belong to, compared with the application's current group
     * before its pending-request counter is decremented.
     */
    int idGrupo;
    boolean grupoIndividual;
    private ArrayList<SolicitudIngresoGrupo> solicitudes;

    /**
     * Hand-off values for the next AsyncClass; they reflect the last button pressed, not any task
     * already running.
     */
    int idInvitacionHilo = 0;
    boolean AceptarHilo = true;
    /**
     * Most recently started task, kept so a dialog cancellation can cancel it.
     */
    private AsyncClass task;
    boolean telefonos = false;

    /**
     * The list is stored by reference, so rows removed after a successful reply also disappear
     * from the caller's list.
     */
    public AdaptadorSolicitudesIngresoGrupo(Context con, ArrayList<SolicitudIngresoGrupo> s, String token, int idGrupo, boolean grupoIndividual, TextView noSolicitudes) {
        this.context = con;
        this.tokenGuardado = token;
        this.solicitudes = s;
        this.idGrupo = idGrupo;
        this.grupoIndividual = grupoIndividual;
        this.noSolicitudes = noSolicitudes;
    }

    @Override
    public int getItemCount() {
        return solicitudes.size();
    }

    @Override
    public SolicitudeIngresoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        IteminvitacioneseventoBinding binding = IteminvitacioneseventoBinding.inflate(LayoutInflater.from(context), parent, false);

        return new SolicitudeIngresoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final SolicitudeIngresoViewHolder holder, int position) {

        // Captured as final so the click lambdas below act on the request bound to this row.
        final SolicitudIngresoGrupo grupo = solicitudes.get(position);

        holder.binding.layoutGeneral.setOnClickListener(v -> {

            try {
                // A null token makes equalsIgnoreCase throw, and the catch below turns that into
                // no action.
                if (!tokenGuardado.equalsIgnoreCase("")) {
                    Intent intent2 = new Intent(v.getContext(), PantallaInfoJugador.class);


                    Bundle b = new Bundle();
                    b.putInt("userId", grupo.idSolicitante);
                    b.putString("token", tokenGuardado);
                    b.putInt("idEventoParaVolver", 0);
                    // tipoBoton is 2 here and 3 in the suggestions adapter, so the player screen
                    // can tell which list opened it.
                    b.putInt("tipoBoton", 2);

                    intent2.putExtras(b);

                    // The cast on the next line assumes the view's context is an Activity; it
                    // turns off the screen transition animation.
                    v.getContext().startActivity(intent2);
                    ((Activity) v.getContext()).overridePendingTransition(0, 0);
                }

            } catch (Exception e) {
            }


        });

        // Glide loads the applicant photo asynchronously and scales it with fitCenter into the row
        // image.
        Glide.with(context).load(grupo.photoSolicitante).fitCenter().into(holder.binding.image);

        holder.binding.bAceptar.setOnClickListener(v -> {
            try {

                // AsyncClass copies the invitation id and the decision from these adapter fields
                // when it is created, so they must be set first.
                idInvitacionHilo = grupo.idInvitacion;

                AceptarHilo = true;

                // Each press builds a new task, so two quick presses can send two requests with
                // the same values.
                task = new AsyncClass();
                task.execute();
            } catch (Exception e) {
            }
        });

        holder.binding.bRechazar.setOnClickListener(v -> {
            try {

                idInvitacionHilo = grupo.idInvitacion;
                // Same flow as accepting, with the decision set to refuse.
                AceptarHilo = false;
                task = new AsyncClass();
                task.execute();

            } catch (Exception e) {
            }
        });

        // Set on every bind because row views are reused across positions.
        holder.binding.destinatarios.setTextColor(Color.BLACK);
        holder.binding.destinatarios.setText(grupo.nombreSolicitante + " " + grupo.apellidosSolicitante);
        holder.binding.textFecha.setText(context.getApplicationContext().getString(R.string.quiereFormarParteGrupo));

        holder.binding.textInvitadoPor.setText(grupo.nombre);

    }

    /**
     * Replaces the list and token without a change notification, so visible rows only update once
     * the caller notifies the adapter.
     */
    public void AdaptadorNuevo(ArrayList<SolicitudIngresoGrupo> s, String token) {

        this.tokenGuardado = token;
        this.solicitudes = s;

    }

    /**
     * Cancels the running task and drops the reference. It runs when the dialog is cancelled, so a
     * null task is simply ignored.
     */
    private void handleOnBackButton() {
        if (this.task != null) {
            // cancel(true) may interrupt the background call, and AsyncTask skips onPostExecute
            // for a cancelled task, so the row stays in the list.
            this.task.cancel(true);
            task = null;
        }

    }

    public static class SolicitudeIngresoViewHolder extends RecyclerView.ViewHolder {

        private final IteminvitacioneseventoBinding binding;

        public SolicitudeIngresoViewHolder(IteminvitacioneseventoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Inner, not static, so it can read and write the adapter's token, list, task and label.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        /**
         * Field initializers run when the task is constructed, fixing the invitation id and
         * decision for this task even if another button changes the adapter fields later.
         */
        final int idInvitacion = idInvitacionHilo;
        final boolean aceptar = AceptarHilo;
        /**
         * Stays empty if the server call yields nothing, in which case onPostExecute only
         * dismisses the dialog.
         */
        String mensaje = "";

        protected void onPreExecute() {

            try {
                // The token from the saved login replaces the one given to the adapter; if no
                // login is stored, the previous token is kept.
                DaoFichero fichero = new DaoFichero();
                Login login = fichero.leerJugador(context);
                if (login != null) {
                    tokenGuardado = login.token;
                }
                dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                // Back cancels the dialog and with it the task, while touches outside the dialog
                // are ignored.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Removes the dimming so the list stays fully visible behind the dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });


            } catch (Exception e) {
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor servicio = new ConexionServidor();
            // Runs on a background thread; the reply text drives onPostExecute: "OK" for success,
            // any other non-empty text is shown to the user.
            mensaje = servicio.acceptInvitation(tokenGuardado, idInvitacion, aceptar);

            return null;
        }

        protected void onPostExecute(Void result) {

            try {
                if (!mensaje.equalsIgnoreCase("")) {
                    if (mensaje.equalsIgnoreCase("OK")) {

                        // Linear search for the row by invitation id, since earlier removals may
                        // have shifted positions; for example with ids 7, 12, 15 and idInvitacion
                        // 12 the loop breaks with pos 1.
                        int pos = 0;
                        for (SolicitudIngresoGrupo value : solicitudes) {
                            if (value.idInvitacion == idInvitacion) {
                                break;
                            } else {
                                pos++;
                            }
                        }
                        solicitudes.remove(pos);
                        // Notifying a single removal lets RecyclerView animate just that row
                        // instead of redrawing the list.
                        notifyItemRemoved(pos);

                        final MyApp applicationContext = (MyApp) context.getApplicationContext();
                        //Se ha aceptado un miembro (no se ha rechazado)
                        if (aceptar) {

                            FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.GROUP_ACCEPT_PLAYER);

                            // Flags that the group's members changed, only on acceptance, so
                            // screens reading the application state can refresh.
                            applicationContext.setHanCambiadoLosMiembrosGrupo(true);

                        } else                                               //Se ha rechazado un miembro (no se ha aceptado)
                        {
                            FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.GROUP_REFUSE_PLAYER);
                        }

                        if (grupoIndividual) { //A nivel de grupo individual hay que restar nº solicitudes al informar que se ha aceptado/rechazado

                            GrupoTodaInfo grupo = applicationContext.getGrupoPasar();

                            // The counter is decremented only when both ids are positive and
                            // equal, for example current group 40 with this adapter's idGrupo 40
                            // takes the count from 3 to 2.
                            if (grupo != null && grupo.idGrupo > 0) {
                                if (idGrupo > 0 && grupo.idGrupo == idGrupo) {
                                    grupo.numeroSolicitudes--;
                                }
                            }
                        }

                        if (solicitudes.isEmpty()) {
                            noSolicitudes.setVisibility(View.VISIBLE);
                        } else {
                            noSolicitudes.setVisibility(View.GONE);
                        }


                    } else {
                        // A non-OK reply is treated as a message for the user and the list is left
                        // unchanged.
                        Toast.makeText(context.getApplicationContext(), mensaje, Toast.LENGTH_LONG).show();
                    }


                }
            } catch (Exception e) {
            }

            // Outside the try so the dialog is dismissed even if handling the reply threw.
            if (dialog != null) {
                dialog.dismiss();
            }

            // Clears the finished task only if it is still the latest one.
            if (task == this) {
                task = null;
            }
        }

    }
}
