/*
 * Shows one conversation's messages and participants, and lets the user reply and switch the
 * conversation's notifications on or off. Each load runs AsyncClass, which fetches the
 * conversation on a worker thread with the stored user's token, then refreshes the list adapter,
 * the participant line and the silence button on the main thread. A successful reply posts message
 * 10 to a main-thread handler that starts a fresh load, and a broadcast received while the screen
 * is resumed does the same. The lifecycle callbacks register the receiver, report this screen's
 * state to MyApp and cancel outstanding tasks on destroy.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallamensajesconversacionBinding;
import com.ixdalia.modelo.Conversacion;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Mensaje;
import com.ixdalia.modelo.Participante;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PantallaMensajesConversacion extends Activity {

    private PantallamensajesconversacionBinding binding;

    /**
     * Points at the same list the adapter was last given; each finished load replaces it with the
     * conversation's own message list.
     */
    List<Mensaje> mensajes;
    /**
     * Starts as an empty Conversacion so later code can dereference it before the first load; a
     * load only replaces it with a non-null result, so it stays non-null once onCreate has set it.
     */
    Conversacion conversacion;
    /**
     * Read once from the launching intent and used for every server call and for the
     * screen-tracking calls on MyApp.
     */
    int idConversacion;
    AdaptadorMensajesConversacion adapter;
    Activity activityThis;
    /**
     * Filled in by the load task's doInBackground from the stored user; the send and notification
     * tasks and the player-info screen use it, so they see its initial value until a first load
     * has run.
     */
    String tokenGuardado = "";
    private AsyncClassEnviarMensaje taskEnviarMensaje;
    private AsyncClass taskCargar;
    AsyncTaskActivateNotifications taskActivateNotifications = null;
    /**
     * Vertical offset of the list's first child taken at the end of onCreate, or 0 when the list
     * has no child yet.
     */
    int topList;
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Habilita o deshabilita el botón basado en si hay texto o no
            enableCommentButton(!s.toString().trim().isEmpty());
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // Only code 10 triggers a reload; it is what a successful send posts, and onDestroy
            // removes pending ones so no load starts after teardown.
            if (msg.what == 10) {
                try {

                    // Runs on the main looper, which AsyncTask.execute requires, so it is safe to
                    // start the load from here.
                    hayNuevosMensajes();
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-to-the-right animation for the return to the previous screen.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires only between onResume and onPause, because that is when the receiver is
            // registered.
            updateUI(intent);
        }
    };

    private void updateUI(Intent intent) {

        hayNuevosMensajes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = PantallamensajesconversacionBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        try {
            activityThis = this;
            mensajes = new ArrayList<Mensaje>();
            // The caller must supply the conversation id under the "idConversacion" extra; every
            // fetch, reply and notification change targets it.
            idConversacion = getIntent().getExtras().getInt("idConversacion");
            conversacion = new Conversacion();

            // Disabled at start because the input is empty; the text watcher re-enables it once
            // non-blank text is typed.
            enableCommentButton(false);
            binding.editComentar.addTextChangedListener(mTextEditorWatcher);

            binding.bComentar.setOnClickListener(view -> {

                if (Utils.isNetworkAvailable(PantallaMensajesConversacion.this)) {
                    // The text is read and trimmed before the field is cleared, so the task gets
                    // the typed message and not the cleared value.
                    publicarComentario(binding.editComentar.getText().toString().trim());
                    binding.editComentar.setText("");
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }

            });

            // Obtener el ID del usuario actual
            DaoFichero daoFichero = new DaoFichero();
            Login currentUser = daoFichero.leerJugador(getApplicationContext());
            // With no stored user the adapter gets -1, an id the code compares against message
            // authors as the current user.
            int currentUserId = currentUser != null ? currentUser.id : -1;

            adapter = new AdaptadorMensajesConversacion(this, mensajes, currentUserId, (mensaje, position) -> {

                if (Utils.isNetworkAvailable(PantallaMensajesConversacion.this)) {
                    Intent intent = new Intent(PantallaMensajesConversacion.this, PantallaInfoJugador.class);
                    Bundle extras = new Bundle();
                    // Opens the author's profile; tipoBoton 3 and idEventoParaVolver 0 are passed
                    // as they stand to PantallaInfoJugador.
                    extras.putInt("userId", mensaje.idJugador);
                    extras.putString("token", tokenGuardado);
                    extras.putInt("idEventoParaVolver", 0);
                    extras.putInt("tipoBoton", 3);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    Toast.makeText(PantallaMensajesConversacion.this, getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            binding.list.setAdapter(adapter);

            binding.bSilence.setOnClickListener(view -> {

                // A null message from getSilenceMessage means there is nothing to offer, so no
                // dialog is shown.
                if (conversacion != null) {
                    CharSequence message = conversacion.getSilenceMessage(activityThis);

                    if (message != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activityThis);
                        builder.setTitle(getString(R.string.editarNotificaciones));
                        builder.setMessage(message);
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                conversacion.getSilenceButton(activityThis),
                                (dialog, id) -> {
                                    // Requests the opposite of the current state: when
                                    // notifications are active (value 1) this asks to deactivate,
                                    // otherwise to activate. The first argument is accepted but
                                    // not kept by the task.
                                    taskActivateNotifications = new AsyncTaskActivateNotifications(
                                            1,
                                            conversacion.getNotificacionesActivas() != 1
                                    );
                                    taskActivateNotifications.execute();
                                });

                        builder.setNegativeButton(getString(R.string.cancelar), (dialog, id) -> {
                            dialog.cancel();
                        });

                        builder.show();
                    }
                }
            });

            AsyncClass task = new AsyncClass();
            // The task is handed its own reference so its cancel listener and onPostExecute can
            // pass it to handleOnBackButton.
            task.asignaVariables(task);
            task.execute();
            // Kept so onDestroy can cancel the most recent load and dismiss its dialog.
            taskCargar = task;

            // Y finalmente obtenemos el top de la vista
            View v = binding.list.getChildAt(0);
            // Taken right after the adapter is set; if the list has no child laid out yet this is
            // 0.
            topList = (v == null) ? 0 : v.getTop();
        } catch (Exception e) {
        }
    }

    /**
     * Enable or disable the comment button based on text content
     */
    private void enableCommentButton(boolean enable) {
        binding.bComentar.setEnabled(enable);
        // Half opacity signals the disabled state, for example 0.5 while the input is empty and 1
        // once text is typed.
        binding.bComentar.setAlpha(enable ? 1f : 0.5f);
    }

    public class AsyncClass extends AsyncTask<Void, String, Void>
    {
        ProgressDialog dialog;
        AsyncClass task;
        public void asignaVariables(AsyncClass task)
        {
            this.task = task;
        }

        @Override
        protected void onPreExecute()
        {
            try{
                dialog = ProgressDialog.show(PantallaMensajesConversacion.this, "", 
                        getString(R.string.cargandoMensajes));
                // Back cancels the dialog, which cancels the load; a cancelled AsyncTask skips
                // onPostExecute, so the screen keeps its previous content.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Removes the dim behind the progress dialog so the current messages stay fully
                // visible while loading.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> {
                    handleOnBackButton(task);
                });
            }catch (Exception e){
            }
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            ConexionServidor dao = new ConexionServidor();
            // Obtener usuario actual del fichero local
            DaoFichero daoFichero = new DaoFichero();
            Login currentUser = daoFichero.leerJugador(getApplicationContext());

            if (currentUser != null) {
                // Runs on the worker thread and writes fields that the main thread reads later, so
                // it relies on onPostExecute running after doInBackground returns.
                tokenGuardado = currentUser.token;

                // Guardar el ID del último comentario leído antes de actualizar
                if (conversacion != null && !conversacion.getMensajes().isEmpty()) {
                    // The message at index 0 of the previous conversation is recorded as the last
                    // one read before the old object is passed to getConversacion.
                    int idUltimoLeido = ((Mensaje) conversacion.getMensajes().get(0)).idMensaje;
                    conversacion.setIdUltimoComentarioLeido(idUltimoLeido);
                }

                // A null result keeps the previous conversation in the field.
                // With no stored user, nothing is fetched and conversacion stays as it was.
                Conversacion nueva = dao.getConversacion(tokenGuardado, idConversacion, conversacion);
                if (nueva != null) {
                    conversacion = nueva;
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) 
        {
            try{
                if (conversacion != null) {
                    // Display participants
                    List<String> participantNames = new ArrayList<>();

                    for (Participante participant : conversacion.getParticipantes()) {
                        participantNames.add(participant.getNombreCompleto());
                    }
                    // Joins participant full names with commas, e.g. two participants Ana and Luis
                    // give the label text followed by ": Ana, Luis".
                    String participantesText = getString(R.string.participantes) + ": " +
                            String.join(", ", participantNames);
                    binding.textParticipantes.setText(participantesText);

                    mensajes = conversacion.getMensajes();

                    // The adapter is handed the new list before notifyDataSetChanged, so the list
                    // redraws from the fetched messages, not from the old ones.
                    adapter.AdaptadorNuevo(mensajes);
                    adapter.notifyDataSetChanged();

                    int icon = conversacion.getIconSilenceOptions();

                    // An icon of -1 means there are no silence options; INVISIBLE hides the button
                    // but keeps its space in the layout.
                    if (icon != -1) {
                        binding.bSilence.setVisibility(View.VISIBLE);
                        binding.bSilence.setImageDrawable(ContextCompat.getDrawable(PantallaMensajesConversacion.this, icon));
                    } else {
                        binding.bSilence.setVisibility(View.INVISIBLE);
                    }

                }

                if(dialog != null){dialog.dismiss();}

                // The task has already finished here, so cancel has no effect; the call only
                // repeats what the dialog's cancel path does.
                handleOnBackButton(task);
            }catch (Exception e){
            }
        }
    }

    public void publicarComentario(String comentario){
        // Each send gets a new task because an AsyncTask can execute only once; the field is kept
        // so the dialog and onDestroy can cancel it.
        taskEnviarMensaje = new AsyncClassEnviarMensaje(comentario);
        taskEnviarMensaje.execute();
    }

    public class AsyncClassEnviarMensaje extends AsyncTask<Void, String, Void>
    {
        ProgressDialog dialog;
        String mensajeMandar;
        String mensajeDevueltoHilo;

        public AsyncClassEnviarMensaje(String mensajeMandar)
        {
            this.mensajeMandar = mensajeMandar;
        }

        @Override
        protected void onPreExecute()
        {
            try{
                dialog = ProgressDialog.show(PantallaMensajesConversacion.this, "", getString(R.string.enviando_mensaje_foro));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> {
                    handleOnBackButtonNotificationsSend();
                });
            }catch (Exception e){

            }
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            ConexionServidor dao = new ConexionServidor();
            // Blocks the worker thread on the server call; the returned string decides what
            // onPostExecute shows.
            mensajeDevueltoHilo = dao.replyMessage(tokenGuardado, idConversacion, mensajeMandar);

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            try{
                // An empty reply shows nothing and only dismisses the dialog; "NO" in any letter
                // case reports failure; any other value is treated as a sent message.
                if (!mensajeDevueltoHilo
                        .equalsIgnoreCase("")) {
                    if (!mensajeDevueltoHilo.equalsIgnoreCase("NO")) {

                        // Log mensaje enviado
                        FirebaseAnalyticsLogger analytics = FirebaseAnalyticsLogger.getInstance(getApplicationContext());
                        analytics.sendEvent(AnalyticsEvent.MESSAGES_WRITE_MESSAGE);

                        try {

                                MyApp appState = ((MyApp) getApplicationContext());
                                // Clears the pending-refresh flag because the reload posted below
                                // already brings in the new message, and flags the message list
                                // for refresh elsewhere in the app.
                                appState.setNecesitaActualizarConversacion(false);
                                appState.setRefreshMessages(true);

                                Message m = new Message();
                                m.what = 10;

                                // Goes through the handler so the reload starts as a separate
                                // main-thread step after this onPostExecute returns.
                                handlerDescargas.sendMessage(m);

                        } catch (NumberFormatException e) {

                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.no_mensaje_enviado_foro),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if (mensajeDevueltoHilo
                            .equalsIgnoreCase("NO")) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.no_mensaje_enviado_foro),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.no_mensaje_enviado_foro),
                                Toast.LENGTH_LONG).show();
                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Clears the field after completion; cancelling a finished AsyncTask does nothing,
                // so this in effect only drops the reference.
                handleOnBackButtonNotificationsSend();
            }catch (Exception e){

            }



        }
    }

    private void handleOnBackButtonNotificationsSend() {
        if (taskEnviarMensaje != null) {
            // Called from the dialog's cancel listener and after completion; nulling the field
            // lets onDestroy skip a task that is no longer active.
            taskEnviarMensaje.cancel(true);
            taskEnviarMensaje = null;
        }
    }
    
    private void handleOnBackButton(AsyncClass task) {
        
        if (task != null) {
            // Interrupts the worker thread if the fetch is still running and stops onPostExecute
            // from running.
            task.cancel(true);
        }
    }

    public void hayNuevosMensajes() {

        // Each reload uses a fresh task because an AsyncTask runs once; replacing taskCargar
        // leaves any earlier load running but no longer tracked.
        PantallaMensajesConversacion.AsyncClass task = new PantallaMensajesConversacion.AsyncClass();
        task.asignaVariables(task);
        task.execute();
        taskCargar = task;
    }

    /**
     * Marca todos los mensajes actuales en la conversación como leídos
     * Debe llamarse cuando el usuario sale de la conversación
     */
    public void marcarTodosLosMensajesComoLeidos() {
        // Only the flag on each object changes; the list is not reloaded, so the adapter shows the
        // change on its next redraw.
        if (mensajes != null && !mensajes.isEmpty()) {
            for (Mensaje mensaje : mensajes) {
                mensaje.isNuevo = false;
            }
        }
        // -1 is stored as the last-read id; conversacion is non-null here because onCreate creates
        // it and loads only replace it with non-null results.
        conversacion.setIdUltimoComentarioLeido(-1);
    }

    public class AsyncTaskActivateNotifications extends AsyncTask<Void, String, Void>
    {
        ProgressDialog dialog;
        Map<String, Object> result;
        boolean activate;

        public AsyncTaskActivateNotifications(int type, boolean activate)
        {
            // Only the target state is kept; the server call sends it as the requested
            // notification setting.
            this.activate = activate;
        }

        @Override
        protected void onPreExecute()
        {
            try{
                dialog = ProgressDialog.show(activityThis, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> {
                    // Cancelling the dialog cancels the task so its onPostExecute does not update
                    // the silence button.
                    cancelTaskActivateNotifications();
                });
            }catch (Exception e){

            }
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            try {

                ConexionServidor dao = new ConexionServidor();
                // Exceptions leave result null, which makes onPostExecute skip both the success
                // and the error branch.
                result = dao.activateNotificationChat(tokenGuardado, idConversacion, activate);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void res)
        {
            try{
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (result != null) {

                    // A non-null "OK" entry means success, so the local state and icon are
                    // switched to match; otherwise a non-null "error" entry is shown as an alert.
                    if (result.get("OK") != null) {
                        // set the new state
                        conversacion.setNotificacionesActivas(activate ? 1 : 0);
                        int icon = conversacion.getIconSilenceOptions();
                        binding.bSilence.setImageDrawable(ContextCompat.getDrawable(PantallaMensajesConversacion.this, icon));
                        ((MyApp) getApplicationContext()).setRefreshMessages(true);

                    } else if (result.get("error") != null) {

                        // Concatenating with "" turns any object in the map into text for the
                        // alert.
                        String message = result.get("error") + "";
                        showInfoAlert(message);

                    }
                }

                // Drops the finished task's reference; cancel on a completed task has no effect.
                cancelTaskActivateNotifications();
            } catch (Exception exception) {
            }
        }
    }

    private void cancelTaskActivateNotifications() {
        if (taskActivateNotifications != null) {
            taskActivateNotifications.cancel(true);
            taskActivateNotifications = null;
        }
    }

    private void showInfoAlert(String message) {
        // Null or empty messages produce no dialog.
        if (message == null || message.isEmpty()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activityThis);
        builder.setTitle(getString(R.string.info));
        builder.setMessage(message);

        builder.setPositiveButton("OK", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onResume() {

        super.onResume();

        try {

            // Registrar BroadcastReceiver con flag NOT_EXPORTED
            // Este receiver escucha avisos de nuevos mensajes mientras la Activity está visible
            ContextCompat.registerReceiver(
                    this,
                    broadcastReceiver,
                    new IntentFilter("com.ixdalia.broadcastMensajesConversacion"),
                    ContextCompat.RECEIVER_NOT_EXPORTED
            );


            // Marcar esta conversación como activa (visible) y SIN PANTALLA APAGADA
            MyApp appState = (MyApp) getApplicationContext();
            // Marks this screen and conversation as open and visible in MyApp; onPause and onStop
            // move it to the screen-off and closed states.
            appState.marcarActivityComoAbiertaYVisualizada(Utils.PANTALLA_MENSAJES_CONVERSACION, idConversacion);

            // Verificar si necesita actualización por notificación
            if (appState.isNecesitaActualizarConversacion()) {

                // The flag is cleared before the reload so a later resume does not reload again
                // for the same notification.
                appState.setNecesitaActualizarConversacion(false);
                hayNuevosMensajes(); // Recargar conversación para mostrar nuevo mensaje
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        try {

            // IMPORTANTE: Desregistrar el BroadcastReceiver antes de perder visibilidad (SIEMPRE se llama)
            unregisterReceiver(broadcastReceiver);

            // IMPORTANTE: Recuperar la referencia a la aplicación
            MyApp applicationContext = ((MyApp) getApplicationContext());

            // Unregistering first means no broadcast reload can start after this point; the screen
            // is then recorded as still open but not visible.
            applicationContext.marcarActivityComoAbiertaYPantallaApagada(Utils.PANTALLA_MENSAJES_CONVERSACION, idConversacion);

            // Marcar todos los mensajes como leídos cuando sale de la conversación
            marcarTodosLosMensajesComoLeidos();

        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {

            // IMPORTANTE: Marcar esta activity como cerrada en el rastreador
            MyApp appState = ((MyApp) getApplicationContext());
            // Runs before super.onStop so MyApp records the screen as closed for this conversation
            // id.
            appState.marcarActivityComoCerrada(Utils.PANTALLA_MENSAJES_CONVERSACION, idConversacion);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handlerDescargas.removeMessages(10);
        if (taskCargar != null) {
            // The load is cancelled with interruption, while the send and notification tasks below
            // use cancel(false), which lets a running server call finish but skips their
            // onPostExecute. Each shown dialog is dismissed because an activity must not leave a
            // dialog window open when it is destroyed.
            taskCargar.cancel(true);
            if (taskCargar.dialog != null) taskCargar.dialog.dismiss();
        }
        if (taskEnviarMensaje != null) {
            taskEnviarMensaje.cancel(false);
            if (taskEnviarMensaje.dialog != null) taskEnviarMensaje.dialog.dismiss();
        }
        if (taskActivateNotifications != null) {
            taskActivateNotifications.cancel(false);
            if (taskActivateNotifications.dialog != null) taskActivateNotifications.dialog.dismiss();
        }
        super.onDestroy();
    }
}
