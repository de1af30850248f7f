/*
 * Shows an event's forum comments and lets the user post a new one, counted against 160
 * characters. Loading runs on a plain Thread kept in tareasForo, and only one can run at a time.
 * It sends ONPREEXECUTE and ONPOSTEXECUTE to a main-looper Handler, which toggles the progress bar
 * and gives the fetched list to the adapter. Posting uses an AsyncTask that sends the text and,
 * when the server answers "OK", sends message 10 to the same handler to reload. Reloads also come
 * from a swipe, from the broadcast registered in onResume and from the app-wide flag checked
 * there. onPause unregisters the receiver, marks comments read and interrupts pending loads.
 */
package com.ixdalia;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentPantallaPartidoForoBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class FragmentPartidoForo extends FragmentPadre {

    /**
     * Taken from MyApp rather than from getActivity; it supplies the intent extras, partidoInfo
     * and the context for the stored login.
     */
    FragmentActivityPantallaPartido activity;
    private FragmentPantallaPartidoForoBinding binding;


    AdaptadorForoPartido adapter;

    /**
     * Replaced wholesale by the loader thread and read on the main thread when ONPOSTEXECUTE is
     * handled.
     */
    ArrayList<ComentarioForo> comentarios;

    /**
     * Handler message codes; code 10 is used separately to ask for a reload after a successful
     * post.
     */
    public final int ONPREEXECUTE   = 11;

    public final int ONPOSTEXECUTE  = 12;

    MyApp appState;

    int topList;

    PartidoInfo partidoInfo = null;

    int idEvento = 0;

    /**
     * Filled from the stored login by the loader or the sender and passed on when opening a
     * player's screen; empty until one of them runs.
     */
    String tokenGuardado = "";

    /**
     * Locked on itself everywhere; lanzaHiloForo only adds a thread when it is empty, so it holds
     * at most one.
     */
    ArrayList<Thread> tareasForo = new ArrayList<>();

    /**
     * A swipe sets it false so the progress bar stays hidden under the swipe spinner; handling
     * ONPOSTEXECUTE sets it back to true.
     */
    boolean showProgress = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.EVENT_FORUM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPantallaPartidoForoBinding.inflate(inflater, container, false);

        // An exception at any step silently skips the rest of the setup, and the inflated root is
        // still returned.
        try {
            appState = ((MyApp)requireActivity().getApplicationContext());

            activity = appState.getActivityPasarFragmentPartido();

            comentarios = new ArrayList<>();

            binding.noPizarra.setVisibility(View.GONE);
            // Starts at the same 160 limit that the text watcher counts down from.
            binding.tnumcaracter.setText("160");
            enableCommentButton(false);
            binding.editComentar.addTextChangedListener(mTextEditorWatcher);

            Bundle bundle = activity.getIntent().getExtras();

            idEvento = bundle.getInt("idEvento");
            String mensajeEscrito = bundle.getString("mensajeEscrito");
            boolean nuevoMensaje = bundle.getBoolean("nuevoMensaje");
            boolean puedeEscribir = bundle.getBoolean("puedeEscribir");

            binding.bComentar.setOnClickListener(v -> {

                // The field is cleared as soon as the post starts, not after the server accepts
                // it.
                if (Utils.isNetworkAvailable(activity)) {
                    publicarComentario(binding.editComentar.getText().toString().trim());
                    binding.editComentar.setText("");
                }else{
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }

            });

            binding.LMainPantallaForoPartido.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                // Keyboard heuristic: if the root view is more than 100 pixels taller than this
                // layout, the keyboard counts as open and the counter shows; root 2000 and layout
                // 1200 give 800, so it shows.
                int heightDiff = binding.LMainPantallaForoPartido.getRootView().getHeight() - binding.LMainPantallaForoPartido.getHeight();
                if (heightDiff > 100) {
                    binding.visorCaracteres.setVisibility(View.VISIBLE);
                } else {
                    binding.visorCaracteres.setVisibility(View.GONE);
                }
            });

            partidoInfo = activity.getPartidoInfo();

            DaoFichero daoFichero = new DaoFichero();
            Login login = daoFichero.leerJugador(activity);
            // -1 is passed to the adapter when no login is stored.
            int userId = -1;
            if (login != null) {
                userId = login.id;
            }

            // Tapping a comment opens its author's player screen, with a way back to this event,
            // but only when the network is available.
            adapter = new AdaptadorForoPartido(requireContext(), comentarios, userId, (comentario, adapterPos) -> {

                if (Utils.isNetworkAvailable(requireContext())) {

                    Intent i = new Intent(requireActivity(), PantallaInfoJugador.class);

                    Bundle extras = new Bundle();
                    extras.putInt("userId", comentario.getIdCreador());
                    extras.putString("token", tokenGuardado);
                    extras.putInt("idEventoParaVolver", idEvento);
                    extras.putInt("tipoBoton", 1);

                    i.putExtras(extras);
                    startActivity(i);
                }else{
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }

            });

            binding.list.setAdapter(adapter);

            lanzaHiloForo();

            View v = binding.list.getChildAt(0);
            topList = (v == null) ? 0 : v.getTop();

            binding.swipePartidoForo.setOnRefreshListener(() -> {
                // The swipe shows its own spinner, so this load skips the progress bar.
                showProgress=false;
                lanzaHiloForo();
            });

            binding.swipePartidoForo.setColorSchemeResources(
                    android.R.color.holo_orange_light
                    ,android.R.color.holo_green_light
                    ,android.R.color.holo_orange_light
                    ,android.R.color.holo_green_light
            );

        } catch (Exception e) {
        }

        return binding.getRoot();

    }

    private void enableCommentButton(boolean enable) {
        binding.bComentar.setEnabled(enable);
        binding.bComentar.setAlpha(enable ? 1.0f : 0.5f);
    }

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Counts the trimmed text, so surrounding spaces are free; the value can go negative,
            // and 170 trimmed characters show -10.
            int caracteresRestantes = 160 - s.toString().trim().length();

            binding.tnumcaracter.setText(String.valueOf(caracteresRestantes));
            
            // Blank or whitespace-only text keeps the button disabled.
            if (s.toString().trim().isEmpty()) {
                enableCommentButton(false);
            } else {
                enableCommentButton(true);
            }

        }
    };

    public void publicarComentario(String mensaje){

        // Each post replaces the reference that handleOnBackButtonNotificationsSend cancels, so
        // only the latest task is tracked.
        taskEnviarMensaje = new AsyncClassEnviarMensaje(mensaje);
        taskEnviarMensaje.execute();

    }

    private AsyncClassEnviarMensaje taskEnviarMensaje;
    public class AsyncClassEnviarMensaje extends AsyncTask<Void, String, Void> {

        String mensajeMandar = "";
        String mensajeDevueltoHilo = "";

        public AsyncClassEnviarMensaje(String comentario){
            this.mensajeMandar = comentario;
        }

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try{
                dialog = ProgressDialog.show(activity, "", getString(R.string.enviando_mensaje_foro));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling the dialog with back cancels the running send task.
                dialog.setOnCancelListener(dialog -> handleOnBackButtonNotificationsSend());
            }catch(Exception ignored){}
        }

        @Override
        protected Void doInBackground(Void ... params) {

            ConexionServidor conn = new ConexionServidor();

            DaoFichero daoFichero = new DaoFichero();
            // With no stored login it returns before posting; mensajeDevueltoHilo stays empty and
            // onPostExecute shows no toast.
            Login login = daoFichero.leerJugador(activity);
            if (login != null) {
                tokenGuardado = login.token;
            }else{
                return null;
            }

            //borramos mensajes sin leer
            marcarTodosLosMensajesComoLeidos();

            // The server's reply string decides the outcome: "OK" is success and any other
            // non-empty value gets the failure toast.
            mensajeDevueltoHilo = conn.postComentForEvent(tokenGuardado, idEvento, mensajeMandar);

            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            try {

                // An empty reply means nothing was sent or returned, so no message is shown.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {

                    // Clears the app flag so onResume will not reload a second time, then message
                    // 10 reloads through the handler on the main thread.
                    if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {

                        FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.EVENT_FORUM_WRITE_MESSAGE);

                        ((MyApp) activity.getApplicationContext()).setNecesitaActualizarForoPartido(false);

                        Message msg = new Message();
                        msg.what = 10;
                        handlerDescargas.sendMessage(msg);

                    } else if (!mensajeDevueltoHilo.equalsIgnoreCase("NO")) {

                        Toast.makeText(activity.getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();

                    } else {

                        Toast.makeText(activity.getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();

                    }

                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // The task has finished here, so cancel does nothing and the call just drops the
                // stored reference.
                handleOnBackButtonNotificationsSend();

            }catch(Exception ignored){}
        }

    }

    private void handleOnBackButtonNotificationsSend() {
        if(taskEnviarMensaje!=null){
            taskEnviarMensaje.cancel(true);
            taskEnviarMensaje = null;
        }
    }

    public void hayNuevosMensajes(){
        lanzaHiloForo();
    }

    /**
     * Bound to the main looper, so the view updates run on the UI thread even though the loader
     * thread sends the messages.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 10) {
                try {
                    hayNuevosMensajes();
                }catch (Exception ignored){}
            }

            if (msg.what == ONPREEXECUTE) {
                if(showProgress)
                binding.progressbar.setVisibility(View.VISIBLE);
            }
            if (msg.what == ONPOSTEXECUTE) {
                try {

                    // A null list skips the adapter update, but stopSwipe still runs.
                    if (comentarios != null) {
                        if (comentarios.isEmpty()) {
                            binding.noPizarra.setVisibility(View.VISIBLE);
                        } else {
                            binding.noPizarra.setVisibility(View.GONE);
                        }

                        adapter.updateComentarios(comentarios);
                        if(showProgress)
                        binding.progressbar.setVisibility(View.GONE);
                        showProgress = true;
                    }

                    stopSwipe();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * A thread checks its own membership; once onPause clears the list, a running thread sees
     * itself gone and posts no results.
     */
    private boolean tareaActiva(Thread hilo) {
        synchronized (tareasForo) {
            return tareasForo.contains(hilo);
        }
    }

    public void lanzaHiloForo() {
        synchronized (tareasForo) {

        // A reload asked for while one is running is dropped, not queued.
        if(tareasForo.isEmpty()) {
            Thread hilo = new Thread() {
                @Override
                public void run() {

                    try {

                        if (tareaActiva(this)) {
                            Message msg = new Message();
                            msg.what = ONPREEXECUTE;
                            handlerDescargas.sendMessage(msg);
                            ConexionServidor con = new ConexionServidor();

                            DaoFichero daoFichero = new DaoFichero();
                            Login login = daoFichero.leerJugador(activity);
                            if (login != null) {
                                tokenGuardado = login.token;

                                // Before refetching, records the first shown comment's id in
                                // partidoInfo as the last one read.
                                if (comentarios != null && !comentarios.isEmpty()) {
                                    if(partidoInfo!=null) {
                                        partidoInfo.idUltimoComentarioLeido = comentarios.get(0).getIdComentario();
                                    }
                                }

                                // An interrupt from onPause during this one-second wait throws
                                // InterruptedException, so the fetch is skipped and the thread
                                // goes straight to removing itself.
                                sleep(1000);
                                comentarios = con.getCommentsEvent(tokenGuardado, partidoInfo);
                            }
                            // Checked again because onPause may have cleared the list while the
                            // fetch was running.
                            if (tareaActiva(this)) {

                                Message msgFin = new Message();
                                msgFin.what = ONPOSTEXECUTE;
                                handlerDescargas.sendMessage(msgFin);

                            }
                        }

                    } catch (Exception ignored) {
                    }
                    // Runs after any exception too, so the next lanzaHiloForo call can start a
                    // thread.
                    try {
                        synchronized (tareasForo) {
                            tareasForo.remove(this);
                        }
                    } catch (Exception ignored) {
                    }
                }
            };
            // Added under the same lock before start, so the thread's first tareaActiva check
            // finds itself.
            tareasForo.add(hilo);
            hilo.start();

        }
        }

    }

    public void marcarTodosLosMensajesComoLeidos() {
        if (comentarios != null && !comentarios.isEmpty()) {

            for (ComentarioForo comentario : comentarios) {
                comentario.setNuevo(false);
            }
        }
        // Resetting to -1 undoes the id the loader records before each fetch; both the sender and
        // onPause call this.
        partidoInfo.idUltimoComentarioLeido = -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Registered here and unregistered in onPause, so broadcasts only reload while the
            // fragment is resumed; not exported, so only this app can send them.
            ContextCompat.registerReceiver(requireContext(), broadcastReceiver, new IntentFilter("com.ixdalia.broadcastPartidoForo"), ContextCompat.RECEIVER_NOT_EXPORTED);

            ((MyApp) activity.getApplicationContext()).marcarActivityComoAbiertaYVisualizada(Utils.PANTALLA_EVENTO_FORO, idEvento);
            // The flag is consumed and cleared before reloading, so one set flag causes one
            // reload.
            if (((MyApp) activity.getApplicationContext()).isNecesitaActualizarForoPartido()) {
                ((MyApp) activity.getApplicationContext()).setNecesitaActualizarForoPartido(false);
                hayNuevosMensajes();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            activity.unregisterReceiver(broadcastReceiver);
            ((MyApp) activity.getApplicationContext()).marcarActivityComoAbiertaYPantallaApagada(Utils.PANTALLA_EVENTO_FORO, idEvento);

            marcarTodosLosMensajesComoLeidos();

            // Interrupting and clearing makes each running thread fail its tareaActiva checks, so
            // late results are not posted.
            synchronized (tareasForo) {
            for (Thread hiloBusqueda : tareasForo) {
                if (hiloBusqueda != null) {
                    try {
                        hiloBusqueda.interrupt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            tareasForo.clear();
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {

        try {
            ((MyApp) activity.getApplicationContext()).marcarActivityComoCerrada(Utils.PANTALLA_EVENTO_FORO, idEvento);
        } catch (Exception ignored) {
        }

        super.onStop();
    }

    /**
     * Takes a fresh partidoInfo from the activity for the loader and read-marking to use.
     */
    public void reseteaVariablesOncreate() {
        partidoInfo = activity.getPartidoInfo();
    }

    public void stopSwipe(){
        binding.swipePartidoForo.setRefreshing(false);
    }

    /**
     * Any matching broadcast causes a reload; the intent's contents are not read.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Update GUI
            updateUI(intent);
        }
    };

    private void updateUI(Intent intent) {
        hayNuevosMensajes();
    }

}
