/*
 * Lists suggested friends with their photo, name and number of common friends, and lets the user
 * accept or dismiss each suggestion. Button handlers store the suggested player's id, the row
 * position and the decision in adapter fields, then start an AsyncClass that copies them,
 * including the list element at that position, when it is built. The task refreshes the token from
 * the saved login, shows a cancellable progress dialog and sends the decision to the server in the
 * background. On an "OK" reply it removes the captured element and redraws the whole list; any
 * other non-empty reply is shown as a toast.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.ItemsugerenciasBinding;
import com.ixdalia.modelo.JugadorAfinidades;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class AdaptadorSugerenciasAmistad extends RecyclerView.Adapter<AdaptadorSugerenciasAmistad.SugerenciaViewHolder> {

    private final Context context;
    String tokenGuardado;
    private ArrayList<JugadorAfinidades> solicitudes;

    /**
     * Despite its name, it carries the suggested player's id to the next task.
     */
    int idInvitacionHilo = 0;
    /**
     * Position used by the next task to look up the suggestion it will remove.
     */
    int posicionInvitacionABorrar = 0;
    boolean AceptarHilo = true;
    /**
     * Most recently started task, kept so a dialog cancellation can cancel it.
     */
    private AsyncClass task;
    boolean telefonos = false;


    /**
     * The list is stored by reference, so removals after a successful reply change the caller's
     * list as well.
     */
    public AdaptadorSugerenciasAmistad(Context con, ArrayList<JugadorAfinidades> s, String token) {

        this.context = con;
        this.tokenGuardado = token;
        this.solicitudes = s;

    }

    @Override
    public int getItemCount() {
        return solicitudes.size();
    }

    @Override
    public SugerenciaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemsugerenciasBinding binding = ItemsugerenciasBinding.inflate(LayoutInflater.from(context), parent, false);

        return new SugerenciaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final SugerenciaViewHolder holder, int position) {

        final JugadorAfinidades sugerencia = solicitudes.get(position);

        holder.binding.layoutGeneral.setOnClickListener(v -> {

            try {
                // A null token makes equalsIgnoreCase throw, and the catch below turns that into
                // no action.
                if (!tokenGuardado.equalsIgnoreCase("")) {
                    Intent intent2 = new Intent(v.getContext(), PantallaInfoJugador.class);


                    Bundle b = new Bundle();
                    b.putInt("userId", sugerencia.idJugadorRecomendado);
                    b.putString("token", tokenGuardado);
                    b.putInt("idEventoParaVolver", 0);
                    // tipoBoton is 3 here and 2 in the group requests adapter, so the player
                    // screen can tell which list opened it.
                    b.putInt("tipoBoton", 3);

                    intent2.putExtras(b);

                    // The cast on the next line assumes the view's context is an Activity; it
                    // turns off the screen transition animation.
                    v.getContext().startActivity(intent2);
                    ((Activity) v.getContext()).overridePendingTransition(0, 0);
                }

            } catch (Exception e) {
            }


        });

        holder.binding.bAceptar.setOnClickListener(v -> {
            try {

                idInvitacionHilo = sugerencia.idJugadorRecomendado;
                // A successful reply removes the row that was at the position captured when this
                // row was bound, not a row found by id.
                posicionInvitacionABorrar = position;
                AceptarHilo = true;
                // The new task reads the three fields set above while it is constructed, so they
                // must be assigned before this line.
                task = new AsyncClass();
                task.execute();
            } catch (Exception e) {
            }
        });

        holder.binding.bRechazar.setOnClickListener(v -> {
            try {

                idInvitacionHilo = sugerencia.idJugadorRecomendado;
                posicionInvitacionABorrar = position;
                // Same flow as accepting, with the decision set to dismiss the suggestion.
                AceptarHilo = false;
                task = new AsyncClass();
                task.execute();

            } catch (Exception e) {
            }
        });


        Glide.with(context).load(sugerencia.fotoUrlJugadorRecomendado).fitCenter().into(holder.binding.image);
        holder.binding.destinatarios.setText(sugerencia.getNombreCompleto());

        // The common-friends count is converted to text and inserted into the formatted string
        // resource.
        holder.binding.amigosComunes.setText(context.getString(R.string.amigosComunes, String.valueOf(sugerencia.amigosComunes)));

    }

    /**
     * Swaps the list without a change notification; unlike the other adapters it leaves the token
     * as it was.
     */
    public void AdaptadorNuevo(ArrayList<JugadorAfinidades> s) {

        this.solicitudes = s;

    }

    /**
     * Cancels the running task and drops the reference. It runs when the dialog is cancelled, so a
     * null task is ignored.
     */
    private void handleOnBackButton() {
        if (this.task != null) {
            // cancel(true) may interrupt the background call, and AsyncTask skips onPostExecute
            // for a cancelled task, so the suggestion stays listed.
            this.task.cancel(true);
            task = null;
        }

    }

    public static class SugerenciaViewHolder extends RecyclerView.ViewHolder {

        private final ItemsugerenciasBinding binding;

        public SugerenciaViewHolder(ItemsugerenciasBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        final int idJugadorRecomendado = idInvitacionHilo;
        /**
         * Resolved when the task is built, so the removal in onPostExecute goes by this object
         * rather than by an index that may have shifted.
         */
        final JugadorAfinidades sugerenciaABorrar = solicitudes.get(posicionInvitacionABorrar);
        final boolean aceptar = AceptarHilo;
        String mensaje = "";

        protected void onPreExecute() {

            try {
                DaoFichero fichero = new DaoFichero();
                Login login = fichero.leerJugador(context);
                if (login != null) {
                    // The token from the saved login replaces the current one; if no login is
                    // stored, the previous token is kept.
                    tokenGuardado = login.token;
                }
                dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                // Back cancels the dialog and with it the task, while touches outside the dialog
                // are ignored.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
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
            // Runs on a background thread; "OK" means success and any other non-empty text is
            // shown to the user.
            mensaje = servicio.acceptFriendRecommended(tokenGuardado, idJugadorRecomendado, aceptar);

            return null;
        }

        protected void onPostExecute(Void result) {

            try {
                if (!mensaje.equalsIgnoreCase("")) {
                    if (mensaje.equalsIgnoreCase("OK")) {

                        if (aceptar) {
                            // Only an accepted suggestion is logged; dismissing one sends no
                            // event.
                            FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.FRIENDS_ADD_FROM_SUGGESTIONS);
                        }

                        // remove(Object) drops the first element equal to the captured suggestion,
                        // and does nothing if it is no longer in the list.
                        solicitudes.remove(sugerenciaABorrar);
                        AdaptadorNuevo(solicitudes);
                        // A full redraw rebinds every row, so each row's click handlers capture
                        // its new position after the removal.
                        notifyDataSetChanged();

                        if (aceptar) {
                            // Only acceptance confirms to the user that a friend request was sent.
                            Toast.makeText(context.getApplicationContext(), context.getString(R.string.peticionAmistadEnviada), Toast.LENGTH_LONG).show();
                        }
                    } else {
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
