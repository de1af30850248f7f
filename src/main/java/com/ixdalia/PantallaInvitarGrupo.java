/*
 * Lets the player pick friends from a list and invite them to the group whose id arrives in the
 * idGrupo extra. onCreate builds the list with a selectable adapter and starts AsyncClass, which
 * reads the stored session off the UI thread, fetches the friends and hands them to the adapter.
 * The send button collects the ids of the ticked rows into idsDestinatarios and starts
 * AsyncClass2, which posts them with the session token. An OK reply logs an analytics event, shows
 * a toast and queues message 10, so the handler returns RESULT_OK and closes the screen. The tasks
 * exchange data only through the activity's fields.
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
import com.ixdalia.databinding.PantallainvitargrupoBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class PantallaInvitarGrupo extends Activity {

    private PantallainvitargrupoBinding binding;
    //Modelo
    ArrayList<Amigo> amigos = null;
    /**
     * A copy of the adapter's flags taken on each press of the send button, where index i refers
     * to index i of amigos.
     */
    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<Integer> idsDestinatarios = null;
    int idGrupo = 0;
    String tokenGuardado = "";
    /**
     * Reply stored by AsyncClass2 on its background thread and read in onPostExecute on the UI
     * thread: "OK" means success and "" means no toast.
     */
    String mensajeDevueltoHilo = "";
    Intent intent;
    //Adaptador
    AdaptadorAmigos adapter;
    //Tasks para el proceso de datos en background
    private AsyncClass task = null;
    /**
     * Held so that the progress dialog can cancel the send; cancelarEnvio nulls it once the task
     * finishes or is cancelled.
     */
    private AsyncClass2 task2 = null;

    /*HANDLER*/
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Finishing through the main-looper handler waits until the current onPostExecute has
            // returned, so the dialog is dismissed and task2 is cleared first.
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
        binding = PantallainvitargrupoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        amigos = new ArrayList<Amigo>();

        Bundle extras = getIntent().getExtras();
        intent = getIntent();
        // Falls back to 0 when the key is missing, since Bundle.getInt defaults to 0.
        idGrupo = extras.getInt("idGrupo");

        binding.bAtras.inicializaContexto(this);

        // The back arrow also reports RESULT_OK with the original intent.
        binding.bAtras.overrideListener(v -> {
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        //Definimos los botones de la pantalla
        binding.bEnviarInvitaciones.setOnClickListener(v -> {
            idsDestinatarios = new ArrayList<Integer>();

            checkBoxLista = adapter.getItemSeleccionados();
            // For example, three friends with flags [false, true, true] send the ids of the second
            // and third friends. If the number of flags differs from the number of friends,
            // nothing is sent and the error toast shows. An empty selection still sends an empty
            // list.
            if (amigos != null && checkBoxLista.size() == amigos.size()) {
                for (int i = 0; i < amigos.size(); i++) {
                    if (checkBoxLista.get(i)) {
                        idsDestinatarios.add(amigos.get(i).idJugador);
                    }
                }

                // Each press builds a new task because an AsyncTask instance runs only once.
                task2 = new AsyncClass2();
                task2.execute();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
            }
        });

        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setLastItemDecorated(false);
        binding.list.addItemDecoration(itemDecoration);

        //Asignamos el adaptador a la lista
        adapter = new AdaptadorAmigos(this, amigos, binding.bEnviarInvitaciones, true,(item,checkBox) -> {
            // Toggles the tapped row's flag, using the second argument as its position, then
            // redraws just that row.
            adapter.set(checkBox,!adapter.getItemSeleccionadosPosicion(checkBox));
            adapter.notifyItemChanged(checkBox);
        });
        binding.list.setAdapter(adapter);

        task = new PantallaInvitarGrupo.AsyncClass();
        task.execute();
    }

    /**
     * Método para cancelar el proceso de descarga desde fuera.
     */
    private void cancelarCarga(){
        if(task != null) {
            // A task cancelled this way never reaches onPostExecute, so the list it loaded is
            // discarded.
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

    /**
     * Tarea para realizar la recuperación de la lista de amigos del jugador (Proceso asíncrono)
     */
    public class AsyncClass extends AsyncTask<Void, String, Void>
    {
        /**
         * Progress dialog shown during the download and dismissed in onPostExecute.
         */
        ProgressDialog dialog;
        /**
         * El hilo se inicia con el progressDialog.
         */
        protected void onPreExecute() {
            try{
                dialog = ProgressDialog.show(PantallaInvitarGrupo.this, "",
                        PantallaInvitarGrupo.this.getString(R.string.cargando_lista_amigos));
                // The back key cancels the dialog, and through the listener the download too;
                // touches outside the dialog are ignored.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog ->{
                    cancelarCarga();
                });
            }catch (Exception e){}
        }
        /**
         * Proceso del hilo recuperando la informacion
         */
        protected Void doInBackground(Void... params) {
            ConexionServidor servidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login sesion = df.leerJugador(getApplicationContext());

            // With no saved session, amigos stays the empty list from onCreate; only a null from
            // getFriends triggers the error toast.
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
                // The field now holds the server's list rather than the one the adapter was
                // constructed with, so it is handed over before the refresh.
                adapter.AdaptadorNuevo(amigos);
                adapter.notifyDataSetChanged();
            }
            else
            {
                Toast toast1 = Toast.makeText(getBaseContext(),PantallaInvitarGrupo.this.getString(R.string.errorInesperado), Toast.LENGTH_LONG);
                toast1.show();
            }
            dialog.dismiss();
            // Nulls task so that any later cancel call has nothing to do.
            cancelarCarga();
        }
    }

    /**
     * Clase para realizar el envío de la invitación al grupo en segundo plano.
     * Hilo que desarrolla el envio al servidor de las invitaciones a un grupo a los amigos seleccionados previamente.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void>
    {
        ProgressDialog dialog;

        /**
         * Iniciamos el hilo con el progress Dialog visible
         */
        protected void onPreExecute() {
            try{
                // The token is read again on the UI thread so the send has it even when the
                // download was cancelled before storing it.
                DaoFichero df = new DaoFichero();
                Login sesion = df.leerJugador(getApplicationContext());
                if(sesion!=null){
                    tokenGuardado = sesion.token;
                }
                dialog = ProgressDialog.show(PantallaInvitarGrupo.this, "",
                        getString(R.string.enviandoInvitaciones));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    cancelarEnvio();
                });
            }catch (Exception e){}
        }

        /**
         * Proceso del hilo para enviar las invitaciones al grupo.
         */
        protected Void doInBackground(Void... params) {

            ConexionServidor servidor = new ConexionServidor();
            // Sends the group id and the ids chosen by the click handler with the token.
            mensajeDevueltoHilo = servidor.mandarInvitacionGrupo(tokenGuardado, idGrupo, idsDestinatarios, "");
            return null;
        }

        /**
         * Una vez finalizado la ejecución, se comunica al usuario el resultado de la operación mediante un toast.
         * @param result
         */
        protected void onPostExecute(Void result) {
            // An empty reply gives no toast and leaves the screen open; "NO" or any other text
            // shows the same error toast.
            if(!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                if (mensajeDevueltoHilo.equalsIgnoreCase("OK"))
                {
                    // Success is logged as a group-member event before the screen closes.
                    FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.GROUP_ADD_MEMBER);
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
