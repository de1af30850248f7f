/*
 * Lists the players waiting for one event and lets the user open a player's profile, copy their
 * phone number, or accept or reject them. Accept and reject each store the tapped player and row,
 * start their own task (AcceptAsyncClass or RejectAsyncClass) and set a flag in MyApp. Each task
 * reloads the token, shows a cancellable progress dialog and calls ConexionServidor off the main
 * thread. On an OK reply it removes the row and tells the activity when the list becomes empty.
 * Any other non-empty reply is shown as a toast.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.ItemListaEsperaBinding;
import com.ixdalia.modelo.ListaEspera;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class AdaptadorListaEsperaEvento extends RecyclerView.Adapter<AdaptadorListaEsperaEvento.ListaEsperaViewHolder> {

    private final PantallaListaEsperaEvento activity;
    /**
     * Session token. While it is empty, row taps do nothing. Both tasks overwrite it with the
     * token read from DaoFichero.
     */
    String tokenGuardado;
    private ArrayList<ListaEspera> listaEspera;
    /**
     * idEvento is fixed at construction; the tapped player and row position are set by the button
     * handlers before a task is created, and each task copies them.
     */
    int posicionInvitacionABorrar=0,idEvento=0,idJugadorPulsado=0;

    boolean telefonos=false;

    /**
     * Separate references, so each dialog cancels only the task of its own kind.
     */
    private AcceptAsyncClass acceptTask;
    private RejectAsyncClass rejectTask;

    public AdaptadorListaEsperaEvento(PantallaListaEsperaEvento activity, ArrayList<ListaEspera> solicitudes, String token,int idEvento) {

        this.activity = activity;
        this.tokenGuardado=token;
        this.listaEspera=solicitudes;
        this.idEvento=idEvento;
    }

    @Override
    public int getItemCount() {
        return listaEspera.size();
    }

    @Override
    public ListaEsperaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListaEsperaBinding itemBinding = ItemListaEsperaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ListaEsperaViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final ListaEsperaViewHolder holder, final int position) {

        // Listeners are set again on every bind because holders are recycled, so each one acts on
        // the player bound to that row.
        final ListaEspera item = listaEspera.get(position);

        holder.binding.layoutGeneral.setOnClickListener(v -> {

            try {

                if (!tokenGuardado.equalsIgnoreCase("")) {

                    // Opens the player's profile, passing the id and token as extras. Any
                    // exception is swallowed.
                    Intent pantalla = new Intent(v.getContext(), PantallaInfoJugador.class);
                    Bundle b = new Bundle();
                    b.putInt("userId", item.id);
                    b.putString("token", tokenGuardado);
                    b.putInt("idEventoParaVolver", 0); //Sin evento al que volver
                    b.putInt("tipoBoton",3);

                    pantalla.putExtras(b);
                    v.getContext().startActivity(pantalla);

                }
            }catch(Exception ex){}

        });

        // Loads with the application context rather than the parent's context.
        Glide
                .with(activity.getApplicationContext())
                .load(item.photoUrl).fitCenter()
                .into(holder.binding.image);

        holder.binding.bAceptar.setOnClickListener(v -> {
            try {

                // Read by the task's field initializers when it is constructed on the next line.
                idJugadorPulsado=item.id;
                posicionInvitacionABorrar=position;

                acceptTask = new AcceptAsyncClass();
                acceptTask.execute();

                // The flag is set as soon as the task starts, whether or not the server later
                // accepts the player.
                MyApp appState = ((MyApp)activity.getApplicationContext());
                appState.setActualizaPartidoVuelvoSolicitudesIngreso(true);

            }catch(Exception ex){}
        });

        // Reject mirrors accept but starts RejectAsyncClass.
        holder.binding.bRechazar.setOnClickListener(v -> {
            try {
                idJugadorPulsado=item.id;
                posicionInvitacionABorrar=position;

                rejectTask = new RejectAsyncClass();
                rejectTask.execute();

                MyApp appState = ((MyApp)activity.getApplicationContext());
                appState.setActualizaPartidoVuelvoSolicitudesIngreso(true);

            }catch(Exception ex){}
        });
        // Fills the name and the sign-up date, the date prefixed by a localized label.
        holder.binding.destinatarios.setText(item.getNombreCompleto());
        holder.binding.textFecha.setText(activity.getString(R.string.fechaEspera)+": "+item.fechaInscripcion);

        //Si no tiene telefono no muestro el campo telefono
        if(item.telefono.isEmpty()){
            holder.binding.LayoutTelefono.setVisibility(View.GONE);
            holder.binding.textTelefono.setVisibility(View.GONE);
        }else {
            holder.binding.LayoutTelefono.setVisibility(View.VISIBLE);
            holder.binding.textTelefono.setVisibility(View.VISIBLE);
            //Estilo para indicar que se puede pulsar
            holder.binding.textTelefono.setBackgroundResource(R.drawable.menu_selector_layout);

            final String telefonoPasar = item.telefono;
            holder.binding.textTelefono.setText(telefonoPasar);
            holder.binding.textTelefono.setOnClickListener(v -> {

                // Copies only values longer than three characters that are not the text "null".
                // For example, tapping "null" or "123" does nothing.
                if (!telefonoPasar.equalsIgnoreCase("null") && telefonoPasar.length() > 3) {

                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                    // The clip label is empty. Only the number is copied.
                    ClipData clipData = ClipData.newPlainText("", telefonoPasar);

                    clipboardManager.setPrimaryClip(clipData);

                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.mensajeCopiadoPortapapeles), Toast.LENGTH_LONG).show();
                }

            });
        }

    }

    public static class ListaEsperaViewHolder extends RecyclerView.ViewHolder {

        private final ItemListaEsperaBinding binding;

        public ListaEsperaViewHolder(ItemListaEsperaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the list and token without notifying RecyclerView. Callers call
     * notifyDataSetChanged afterwards.
     */
    public void AdaptadorNuevo(ArrayList<ListaEspera> subscribe, String token2){

        tokenGuardado=token2;
        listaEspera=subscribe;
    }

    /**
     * Accepts one waiting player. Its fields are copied from the adapter when it is constructed,
     * and the server reply decides in onPostExecute whether the row is removed.
     */
    public class AcceptAsyncClass extends AsyncTask<Void,String,Void> {
        private ProgressDialog dialog;
        final int idJugador = idJugadorPulsado;
        /**
         * Keeps the row object rather than its index, so remove targets this player even if the
         * list has changed since the tap.
         */
        final ListaEspera filaABorrar = listaEspera.get(posicionInvitacionABorrar);
        String mensajeDevueltoHilo = "";

        @Override
        protected void onPreExecute() {

            try {

                DaoFichero dao = new DaoFichero();

                // Reloads the stored login so the server call uses the current token.
                Login loginFichero = dao.leerJugador(activity);
                if (loginFichero != null) {
                    tokenGuardado = loginFichero.token;
                }

                //Barra de progreso indeterminada
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                // The back key cancels the dialog, and through it the task. Touches outside the
                // dialog do not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleAcceptOnBackButton());

            } catch (Exception ex) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ConexionServidor objCon = new ConexionServidor();
            // Runs on a background thread. The reply string is read only in onPostExecute.
            mensajeDevueltoHilo = objCon.acceptPlayerWaitingList(tokenGuardado,idEvento,idJugador);

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            try {

                // An empty reply does nothing: no toast and no removal.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) { //OK
                        FirebaseAnalyticsLogger.getInstance(activity).sendEvent(AnalyticsEvent.EVENT_ACCEPT_WAITING_LIST_PLAYER);

                        listaEspera.remove(filaABorrar);
                        AdaptadorNuevo(listaEspera,tokenGuardado);
                        notifyDataSetChanged();

                        if(listaEspera.isEmpty()){ //Si no hay datos muestro el mensaje de lista vacia
                            // Leaves the empty-list display to the activity.
                            activity.adapterVacio();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), mensajeDevueltoHilo, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ex) {
            }

            // Runs outside the try block, so the dialog always closes.
            if (dialog != null) {

                dialog.dismiss();
            }
            // Clears the reference only if no newer accept task has replaced it.
            if (acceptTask == this) {
                acceptTask = null;
            }
        }
    }

    /**
     * Called from the accept dialog's cancel listener. A cancelled task skips onPostExecute, so
     * the row stays in the list.
     */
    private void handleAcceptOnBackButton(){

        if(acceptTask!=null){

            acceptTask.cancel(true);
            acceptTask=null;
        }

    }

    /**
     * Same flow as AcceptAsyncClass. Only the server call and the analytics event differ.
     */
    public class RejectAsyncClass extends AsyncTask<Void,String,Void> {
        private ProgressDialog dialog;
        final int idJugador = idJugadorPulsado;
        /**
         * Keeps the row object rather than its index, so remove targets this player even if the
         * list has changed since the tap.
         */
        final ListaEspera filaABorrar = listaEspera.get(posicionInvitacionABorrar);
        String mensajeDevueltoHilo = "";

        @Override
        protected void onPreExecute() {

            try {

                DaoFichero dao = new DaoFichero();

                // Reloads the stored login so the server call uses the current token.
                Login loginFichero =dao.leerJugador(activity);
                if (loginFichero != null) {
                    tokenGuardado =loginFichero.token;
                }

                //Barra de progreso indeterminada
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleRejectOnBackButton());

            } catch (Exception ex) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ConexionServidor objCon = new ConexionServidor();
            // Runs on a background thread. The reply string is read only in onPostExecute.
            mensajeDevueltoHilo = objCon.rejectPlayerWaitingList(tokenGuardado,idEvento,idJugador);

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            try {

                // An empty reply does nothing: no toast and no removal.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) { //OK
                        FirebaseAnalyticsLogger.getInstance(activity).sendEvent(AnalyticsEvent.EVENT_REJECT_WAITING_LIST_PLAYER);

                        listaEspera.remove(filaABorrar);
                        AdaptadorNuevo(listaEspera,tokenGuardado);
                        notifyDataSetChanged();

                        if(listaEspera.isEmpty()){
                            // Leaves the empty-list display to the activity.
                            activity.adapterVacio();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), mensajeDevueltoHilo, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ex) {
            }

            // Runs outside the try block, so the dialog always closes.
            if (dialog != null) {

                dialog.dismiss();
            }
            // Clears the reference only if no newer reject task has replaced it.
            if (rejectTask == this) {
                rejectTask = null;
            }
        }
    }

    /**
     * Called from the reject dialog's cancel listener. A cancelled task skips onPostExecute, so
     * the row stays in the list.
     */
    private void handleRejectOnBackButton(){

        if(rejectTask!=null){

            rejectTask.cancel(true);
            rejectTask=null;
        }

    }

}
