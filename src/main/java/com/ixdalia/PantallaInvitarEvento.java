/*
 * Shows the player's friends as a selectable list and sends invitations to the event whose id
 * arrives in the idEvento extra to the friends who are ticked. onCreate builds the screen and
 * starts AsyncClass, which reads the stored session on a background thread, fetches the friends
 * and hands them to the adapter. The send button turns the adapter's per-row flags into player ids
 * and starts AsyncClass2, which posts those ids to the server. On an OK reply, AsyncClass2 queues
 * a message that makes the handler close the activity. Both tasks share the activity's fields and
 * show a cancellable progress dialog while they run.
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

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallainvitareventoBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

public class PantallaInvitarEvento extends Activity {

    private PantallainvitareventoBinding binding;
    //Modelo
    PartidoInfo partidoInfo=null;
    /**
     * Replaced by the download task with the server's list, so after loading, element i here
     * matches row i of the selection flags.
     */
    ArrayList<Amigo> amigos = null;
    /**
     * Selection flags read from the adapter at send time, one per friend in list order.
     */
    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<Integer> idsDestinatarios = null;
    int idEvento = 0;
    /**
     * Session token, written by AsyncClass on its background thread and read again in
     * AsyncClass2.onPreExecute before the send.
     */
    String tokenGuardado = "";
    /**
     * Server reply from the send task: "OK" counts as success, an empty string shows no toast, and
     * any other text shows the error toast.
     */
    String mensajeDevueltoHilo = "";
    /**
     * The launching intent, returned unchanged as the result data on both the back path and the
     * success path.
     */
    Intent intent;
    //Adaptador
    AdaptadorAmigos adapter;
    //Tasks para el proceso de datos en background
    private AsyncClass task = null;
    /**
     * Held so that onDestroy and the dialog's cancel listener can stop a send in progress; set
     * back to null once the send finishes or is cancelled.
     */
    private AsyncClass2 task2 = null;

    /*HANDLER*/
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Code 10 is the only message handled, and AsyncClass2 sends it after an OK reply.
            // Because sendMessage queues it on the main looper, finish runs only after
            // onPostExecute has dismissed the dialog and cleared task2.
            if (msg.what == 10) {
                try {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = PantallainvitareventoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        amigos = new ArrayList<Amigo>();

        Bundle extras = getIntent().getExtras();
        intent = getIntent();
        // Bundle.getInt returns 0 when the key is absent, so the event id then stays 0.
        idEvento = extras.getInt("idEvento");

        binding.bAtras.inicializaContexto(this);
        // The back button also returns RESULT_OK, so a caller cannot tell a send from a plain exit
        // by the result code alone.
        binding.bAtras.overrideListener(v -> {
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        //Definimos los botones de la pantalla
        binding.bEnviarInvitaciones.setOnClickListener(v ->{
            idsDestinatarios = new ArrayList<Integer>();
            checkBoxLista = adapter.getItemSeleccionados();
            // The flags must line up index by index with the friends. For example, friends A, B
            // and C with flags [true, false, true] give the ids of A and C. A size mismatch shows
            // the error toast and sends nothing. With no row ticked, the id list is empty and the
            // send still runs.
            if (amigos != null && checkBoxLista.size() == amigos.size()) {
                for (int i = 0; i < amigos.size(); i++)
                {
                    if (checkBoxLista.get(i))
                    {
                        idsDestinatarios.add(amigos.get(i).idJugador);
                    }
                }
                // A new task is built on each press because an AsyncTask can execute only once.
                task2 = new AsyncClass2();
                task2.execute();
            }
            else
            {
                Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
            }
        });

        //Inicializamos el modelo
        partidoInfo = new PartidoInfo();

        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setLastItemDecorated(false);
        binding.list.addItemDecoration(itemDecoration);
        //Asignamos el adaptador a la lista
        adapter = new AdaptadorAmigos(this, amigos, binding.bEnviarInvitaciones, true,(item,checkBox) -> {
            // The listener's second argument is used as the row position: the listener flips that
            // row's flag and redraws only that row.
            adapter.set(checkBox,!adapter.getItemSeleccionadosPosicion(checkBox));
            adapter.notifyItemChanged(checkBox);
        });
        binding.list.setAdapter(adapter);

        task = new AsyncClass();
        task.execute();
    }

    /**
     * Método para cancelar el proceso de descarga desde fuera.
     */
    private void cancelarCarga(){
        if(task != null) {
            // cancel(true) may interrupt the background thread, and a cancelled AsyncTask skips
            // onPostExecute, so its result is never applied.
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Método para cancelar el proceso de envío de la invitación
     */
    private void cancelarEnvio(){
        if(task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed first because cancelarCarga and cancelarEnvio null the task
        // fields, after which the dialogs could no longer be reached.
        if (task != null && task.dialog != null) {
            task.dialog.dismiss();
        }
        if (task2 != null && task2.dialog != null) {
            task2.dialog.dismiss();
        }
        cancelarCarga();
        cancelarEnvio();
        super.onDestroy();
    }

    /**
     * Tarea para realizar la recuperación de la lista de amigos del jugador (Proceso asíncrono)
     */
    public class AsyncClass extends AsyncTask<Void, String, Void>
    {
        /**
         * Created in onPreExecute and dismissed by onPostExecute or onDestroy.
         */
        ProgressDialog dialog;
        /**
         * El hilo se inicia con el progressDialog.
         */
        protected void onPreExecute() {
            try{
                dialog = ProgressDialog.show(PantallaInvitarEvento.this, "",
                        PantallaInvitarEvento.this.getString(R.string.cargando_lista_amigos));
                // Only the back key can cancel the dialog, not touches outside it, and cancelling
                // also stops the download through cancelarCarga.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Clearing FLAG_DIM_BEHIND leaves the list behind the dialog undimmed.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog ->{
                    cancelarCarga();
                });
            }catch (Exception e){}
        }
        /**
         * Proceso del hilo recuperando la lista
         */
        protected Void doInBackground(Void... params) {
            //Conexion con el servidor
            ConexionServidor servidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login sesion = df.leerJugador(getApplicationContext());
            // Without a stored session nothing is fetched and amigos keeps the empty list set in
            // onCreate, so the adapter gets no rows. Only a null from getFriends leads to the
            // error toast.
            if(sesion!=null){
                tokenGuardado = sesion.token;
                amigos = servidor.getFriends(tokenGuardado);
            }
            return null;
        }

        /**
         *
         * @param result
         * Al finalizar el hilo
         */
        protected void onPostExecute(Void result) {
            if (amigos != null) //Verificar que se han recibido datos
            {
                // amigos now points to the list returned by the server, not the one the adapter
                // was built with, so it is passed in before notifyDataSetChanged.
                adapter.AdaptadorNuevo(amigos);
                adapter.notifyDataSetChanged();
            }
            else
            {
                Toast toast1 = Toast.makeText(getBaseContext(),PantallaInvitarEvento.this.getString(R.string.errorInesperado), Toast.LENGTH_LONG);
                toast1.show();
            }
            dialog.dismiss();
            // Clears the task field so that onDestroy neither dismisses nor cancels a task that
            // has already finished.
            cancelarCarga();
        }
    }

    /**
     * Clase para realizar el envío de la invitación a un evento en segundo plano.
     * Hilo que desarrolla el envio al servidor de las invitaciones a un evento a los amigos seleccionados previamente.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void>
    {
        ProgressDialog dialog;

        /**
         * Iniciamos el hilo con el progress Dialog visible
         */
        protected void onPreExecute() {
            try{
                // Reads the session again on the UI thread so the token is set even if the
                // download was cancelled before storing it.
                DaoFichero df = new DaoFichero();
                Login sesion = df.leerJugador(getApplicationContext());
                if(sesion!=null){
                    tokenGuardado = sesion.token;
                }
                dialog = ProgressDialog.show(PantallaInvitarEvento.this, "",
                        getString(R.string.enviandoInvitaciones));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener( dialog ->{
                    cancelarEnvio();
                });
            }catch (Exception e){}
        }

        /**
         * Proceso del hilo para enviar las invitaciones al evento.
         */
        protected Void doInBackground(Void... params) {

            ConexionServidor servidor = new ConexionServidor();
            // idsDestinatarios was filled by the click handler before execute, so this background
            // thread only reads it.
            mensajeDevueltoHilo = servidor.mandarInvitacionEvento(tokenGuardado, idEvento, idsDestinatarios, "");
            return null;
        }

        /**
         * Una vez finalizado la ejecución, se comunica al usuario el resultado de la operación mediante un toast.
         * @param result
         */
        protected void onPostExecute(Void result) {
            // An empty reply skips every toast; the dialog is still dismissed and the screen stays
            // open.
            if(!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                if (mensajeDevueltoHilo.equalsIgnoreCase("OK"))
                {
                    // Success is logged to analytics before the confirmation toast and the close
                    // message.
                    FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.EVENT_INVITE_FRIEND);
                    Toast.makeText(getApplicationContext(), getString(R.string.invitacionesEnviadas), Toast.LENGTH_LONG).show();
                    Message msg = new Message();
                    msg.what = 10;
                    handlerDescargas.sendMessage(msg);
                }
                else if (mensajeDevueltoHilo.equalsIgnoreCase("NO"))
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
                }
            }
            dialog.dismiss();
            cancelarEnvio();
        }
    }
}
