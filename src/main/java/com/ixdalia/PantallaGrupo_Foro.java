/*
 * Shows a group's forum comments in a paged list, lets the user post a comment, and reloads the
 * first page when a broadcast arrives or when MyApp's refresh flag is set on resume. Comments live
 * in grupo.foro, the same list object the adapter draws, where a trailing null stands for a "load
 * more" row. EndlessScrollListener starts AsyncClass2 to append the next page,
 * AsyncClassEnviarMensaje posts a comment and replaces the list with the server's reply, and
 * AsyncClassHayNuevosMensajes refetches page 1. Each task changes the list only in onPostExecute
 * and then notifies the adapter, and the lifecycle methods register the receiver while resumed and
 * report the screen state to MyApp.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallagrupoForoBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.ComentarioForo;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaGrupo_Foro extends Activity {

    private PantallagrupoForoBinding binding;
    private TextWatcher mTextEditorWatcher;

    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;

    /**
     * Page size sent to the server by both page-fetching tasks; being static, one value is shared
     * by every instance of this screen.
     */
    public static byte elementosPorPagina = 5;
    private AdaptadorGrupo_Foro adapter;

    /**
     * Read from the "puedeEscribir" extra in onCreate; while false the comment button stays
     * disabled and the text watcher is never attached.
     */
    private Boolean puedeEscribir;

    private AsyncClass2 task2;
    private AsyncClassEnviarMensaje taskEnviarMensaje;
    AsyncClassHayNuevosMensajes taskHayNuevosMensajes;

    Activity activity;
    String tokenGuardado = "";
    GrupoTodaInfo grupo;
    /**
     * Becomes true once the server returns an empty page; while true the scroll listener no longer
     * starts AsyncClass2.
     */
    boolean yaNoHayMas;

    /**
     * First visible position and its pixel top, captured once at the end of onCreate; both refresh
     * tasks scroll back to these after replacing the list.
     */
    int indexList;
    int topList;

    /**
     * The watcher reads puedeEscribir at each keystroke, so building it here still sees the value
     * onCreate assigns later.
     */
    public PantallaGrupo_Foro() {
        this.puedeEscribir = false;

        // The comment button is only enabled when writing is allowed and the text is not blank
        mTextEditorWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing only spaces trims to "" and keeps the button disabled.
                enableCommentButton(puedeEscribir && !s.toString().trim().isEmpty());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    //--------------------------------------------
    //preparar broadcast
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * Any intent matching the registered filter triggers a refetch of the first page; the intent's
     * contents are ignored.
     */
    private void updateUI(Intent intent) {
        Log.d("asdf", "Hola");
        hayNuevosMensajes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallagrupoForoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.GROUP_FORUM);

        try {

            binding.bAtras.inicializaContexto(this);
            yaNoHayMas = false;

            MyApp myApp = ((MyApp) this.getApplicationContext());
            // Falls back to an empty GrupoTodaInfo so later code has a group to read, but the
            // toolbar is set up only when a real group was handed over.
            if (myApp.getGrupoPasar() != null) {
                grupo = myApp.getGrupoPasar();
            } else {
                grupo = new GrupoTodaInfo();
            }
            if (myApp.getGrupoPasar() != null) {
                binding.toolbarEvento3.initToolbarGrupo(grupo, "tab4");
            }

            activity = this;

            Bundle varsPasadas = this.getIntent().getExtras();
            if (varsPasadas != null) {
                puedeEscribir = varsPasadas.getBoolean("puedeEscribir");
            }

            DaoFichero daoFichero;
            daoFichero = new DaoFichero();
            Login jugadorPreferences = daoFichero.leerJugador(this.getApplicationContext());
            // Stays -1 when no login is stored; the adapter receives it as the current player's
            // id.
            int idMyPlayer = -1;
            if (jugadorPreferences != null) {
                idMyPlayer = jugadorPreferences.id;
                tokenGuardado = jugadorPreferences.token;
            }

            // The button starts disabled, and without the watcher typing cannot enable it, so
            // users who may not write never get an active button.
            enableCommentButton(false);
            if (puedeEscribir) {
                binding.editComentar.addTextChangedListener(mTextEditorWatcher);
            }

            binding.bComentar.setOnClickListener(v -> {
                // Second guard, so a click does nothing if the button ends up enabled while
                // writing is not allowed.
                if (!puedeEscribir) return;

                if (Utils.isNetworkAvailable(PantallaGrupo_Foro.this)) {
                    // The text field is cleared as soon as the task starts, before the server has
                    // answered.
                    String textoCambiar = binding.editComentar.getText().toString().trim();
                    publicarComentario(textoCambiar);
                    binding.editComentar.setText("");
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }

            });

            // Uses the layout manager already attached to the list, since none is set in this
            // class; the scroll listener and the scroll restore both read it.
            layoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
            renewScrollListener();

            // A trailing null acts as the "loading more" placeholder
            if (!grupo.foro.isEmpty() && grupo.foro.get(grupo.foro.size() - 1) != null) {
                // For example, 5 loaded comments become 6 entries with the null last; an empty
                // list gets no placeholder, and a list already ending in null is not given a
                // second one.
                grupo.foro.add(null);
            }

            // The adapter gets the same list object, so later in-place edits show up after
            // notifyDataSetChanged; tapping a comment opens that creator's profile with the stored
            // token.
            adapter = new AdaptadorGrupo_Foro(this, grupo.foro, idMyPlayer, (comentario, position) -> {
                if (Utils.isNetworkAvailable(PantallaGrupo_Foro.this)) {
                    Intent intent = new Intent(PantallaGrupo_Foro.this, PantallaInfoJugador.class);
                    Bundle miBundle = new Bundle();
                    miBundle.putInt("userId", comentario.getIdCreador());
                    miBundle.putString("token", tokenGuardado);
                    miBundle.putInt("idEventoParaVolver", -1);
                    miBundle.putInt("tipoBoton", 1);
                    intent.putExtras(miBundle);
                    PantallaGrupo_Foro.this.startActivity(intent);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }

            });
            binding.list.setAdapter(adapter);

            indexList = layoutManager.findFirstVisibleItemPosition();
            View v = binding.list.getChildAt(0);
            // If no child is laid out yet, getChildAt(0) is null and the offset falls back to 0.
            topList = (v == null) ? 0 : v.getTop();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //	------------------------------------------------------------------------

    private void renewScrollListener() {
        // Removing the old listener keeps two listeners from firing at once; the fresh one also
        // resets currentPage, previousTotal and loading, so counts from a longer, replaced list do
        // not hold back the "finished loading" check.
        if (scrollListener != null) {
            binding.list.removeOnScrollListener(scrollListener);
        }
        scrollListener = new EndlessScrollListener();
        binding.list.addOnScrollListener(scrollListener);
    }

    private void enableCommentButton(boolean enabled) {
        binding.bComentar.setEnabled(enabled);
        // Half opacity is the visual cue for the disabled state.
        binding.bComentar.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Starts in the loading state with previousTotal 0, so the first scroll over a non-empty list
     * only records the item count; a later check near the end of the list starts the next page.
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {
        // The minimum amount of items to have below your current scroll position
        // before loading more.
        private int visibleThreshold = 20;
        // The current offset index of data you have loaded
        private int currentPage = 0;
        // The total number of items in the dataset after the last load
        private int previousTotal = 0;
        // True if we are still waiting for the last set of data to load.
        private boolean loading = true;

        /**
         * Keeps the default threshold of 20 items.
         */
        public EndlessScrollListener() {
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Trace: with 11 items (10 comments plus placeholder), 6 visible and the first at 0,
            // loading ends because 11 > 0 and previousTotal becomes 11; then 11 - 6 = 5 <= 0 + 20,
            // so a page load starts and loading is true again until the count exceeds 11.
            int visibleItemCount = recyclerView.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // If it’s still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the current page
            // number and total item count.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                    currentPage++;
                }
            }

            // If it isn’t currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we start loading the next page.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {

                // loading is set even when nothing more can be fetched, so the check stays off
                // until the item count grows.
                if (!yaNoHayMas) {
                    task2 = new AsyncClass2();
                    task2.execute();
                }
                loading = true;
            }
        }

    }

    public void publicarComentario(String mensaje) {
        taskEnviarMensaje = new AsyncClassEnviarMensaje(mensaje);
        taskEnviarMensaje.execute();
    }

    /**
     * Posts one comment; the server answers with a list of comments that replaces grupo.foro.
     */
    public class AsyncClassEnviarMensaje extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        String mensajeMandar;
        String mensajeError = "";
        ArrayList<ComentarioForo> nuevosItems;
        boolean error = false;

        public AsyncClassEnviarMensaje(String comentario) {
            this.mensajeMandar = comentario;
        }

        @Override
        protected void onPreExecute() {
            try {
                // Clears the "new" marks on all loaded comments before sending.
                marcarTodosLosMensajesComoLeidos();

                dialog = ProgressDialog.show(PantallaGrupo_Foro.this,
                        "", getString(R.string.enviando_mensaje_foro));
                // Back cancels the dialog and its listener cancels this task, while a touch
                // outside the dialog is ignored.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonNotificationsSend();
                });
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero;

            daoFichero = new DaoFichero();
            // Login is read again on the background thread and refreshes tokenGuardado; with no
            // stored login nuevosItems stays null and error stays false, so onPostExecute only
            // closes the dialog.
            Login jugadorPreferences = daoFichero.leerJugador(activity);
            if (jugadorPreferences != null) {
                tokenGuardado = jugadorPreferences.token;

                try {
                    // Comments were already marked as read in onPreExecute.
                    nuevosItems = conexionServidor.postComentForGroup(tokenGuardado,
                            grupo, mensajeMandar, Utils.getIdiomaMovil());
                } catch (ExceptionGeneral exception) {
                    error = true;
                    // This message is shown later as a toast in onPostExecute.
                    mensajeError = exception.getMessage();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!error && nuevosItems != null) {
                    FirebaseAnalyticsLogger.getInstance(activity).sendEvent(AnalyticsEvent.GROUP_FORUM_WRITE_MESSAGE);

                    // The list now holds only the first page, so paging restarts from page 1.
                    grupo.ultimaPaginaCargadaElementosForo = 1;

                    ((MyApp) activity.getApplicationContext()).setNecesitaActualizarForo(false);

                    //resto elementos
                    grupo.foro.clear();
                    grupo.foro.addAll(nuevosItems);
                    adapter.notifyDataSetChanged();

                    yaNoHayMas = nuevosItems.isEmpty();
                    if (grupo.foro.isEmpty()) {
                        binding.noPizarra.setVisibility(View.VISIBLE);
                    } else {
                        binding.noPizarra.setVisibility(View.GONE);
                    }
                    // A fresh listener starts its counters from the new list size.
                    renewScrollListener();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(indexList, topList);
                    }
                } else if (error) {
                    Toast.makeText(activity.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
                }

                //cerramos el dialog
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The task has already finished here, so this mainly clears the taskEnviarMensaje
                // field.
                handleOnBackButtonNotificationsSend();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Called from the broadcast receiver and from onResume when MyApp's refresh flag is set.
     */
    public void hayNuevosMensajes() {
        taskHayNuevosMensajes = new AsyncClassHayNuevosMensajes();
        taskHayNuevosMensajes.execute();
    }

    public class AsyncClassHayNuevosMensajes extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        String mensajeMandar = "";
        String mensajeError = "";

        ArrayList<ComentarioForo> nuevosItems;

        @Override
        protected void onPreExecute() {
            try {

                dialog = ProgressDialog.show(PantallaGrupo_Foro.this,
                        "", getString(R.string.cargando));
                // Back cancels this refresh through handleOnBackButtonHayNuevosMensajes.
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonHayNuevosMensajes();
                });
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero;

            daoFichero = new DaoFichero();
            Login jugadorPreferences = daoFichero.leerJugador(activity);
            if (jugadorPreferences != null) {
                tokenGuardado = jugadorPreferences.token;

                //el primero es el último que ha leido y viceversa
                if (!grupo.foro.isEmpty() && grupo.foro.get(0) != null) {
                    // The first entry is the newest comment; its id is stored in grupo, which is
                    // then passed to the request.
                    grupo.idUltimoComentarioLeido = grupo.foro.get(0).getIdComentario();
                }

                // Always page 1 with elementosPorPagina items; a null result leaves the list
                // unchanged in onPostExecute.
                nuevosItems = conexionServidor.getItemsGrupoForo(tokenGuardado,
                        1, elementosPorPagina, grupo, Utils.getIdiomaMovil());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (nuevosItems != null) {
                    grupo.ultimaPaginaCargadaElementosForo = 1;
                    ((MyApp) activity.
                            getApplicationContext()).setNecesitaActualizarForo(false);

                    //resto elementos
                    grupo.foro.clear();
                    grupo.foro.addAll(nuevosItems);
                    adapter.notifyDataSetChanged();

                    // For example, a reply of 5 comments gives [c1..c5, null]; an empty reply sets
                    // yaNoHayMas, shows the empty view and adds no placeholder.
                    yaNoHayMas = nuevosItems.isEmpty();

                    if (grupo.foro.isEmpty()) {
                        binding.noPizarra.setVisibility(View.VISIBLE);
                    } else {
                        binding.noPizarra.setVisibility(View.GONE);
                        if (!yaNoHayMas) {
                            grupo.foro.add(null);
                        }

                    }
                    // Resets the scroll counters to the new list size before scrolling back to the
                    // saved position.
                    renewScrollListener();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(indexList, topList);
                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButtonHayNuevosMensajes();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Fetches page ultimaPaginaCargadaElementosForo + 1; with an empty token the request is
     * skipped, nuevosItems stays null and onPostExecute only clears task2.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        ArrayList<ComentarioForo> nuevosItems;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            if (!tokenGuardado.equalsIgnoreCase("")) {
                nuevosItems = conexionServidor.getItemsGrupoForo(tokenGuardado,
                        grupo.ultimaPaginaCargadaElementosForo + 1, elementosPorPagina, grupo, Utils.getIdiomaMovil());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (nuevosItems != null) {
                    ((MyApp) activity.
                            getApplicationContext()).setNecesitaActualizarForo(false);
                    // Checked against the list before the new page is appended.
                    if (grupo.foro.isEmpty()) {
                        binding.noPizarra.setVisibility(View.VISIBLE);
                    } else {
                        binding.noPizarra.setVisibility(View.GONE);
                    }
                    if (!grupo.foro.isEmpty() && grupo.foro.get(grupo.foro.size() - 1) == null) {
                        // The placeholder is removed first so it can be re-added after the new
                        // items and stay last.
                        grupo.foro.remove(grupo.foro.size() - 1);
                    }

                    //añado elementos
                    grupo.foro.addAll(nuevosItems);

                    // For example, [c1..c5, null] plus 5 new items becomes [c1..c10, null] and the
                    // page count goes from 1 to 2; an empty page sets yaNoHayMas and leaves no
                    // placeholder.
                    if (nuevosItems.isEmpty()) {
                        yaNoHayMas = true;
                    } else {
                        grupo.foro.add(null);
                        grupo.ultimaPaginaCargadaElementosForo++;
                    }

                    adapter.notifyDataSetChanged();
                }

                handleOnBackButton2();
            } catch (Exception e) {

            }
        }

    }

    /**
     * Serves as the dialog's cancel action and as the cleanup after completion; the field is
     * nulled either way.
     */
    private void handleOnBackButtonNotificationsSend() {
        if (taskEnviarMensaje != null) {
            taskEnviarMensaje.cancel(true);
            taskEnviarMensaje = null;
        }
    }

    private void handleOnBackButtonHayNuevosMensajes() {
        if (taskHayNuevosMensajes != null) {
            taskHayNuevosMensajes.cancel(true);
            taskHayNuevosMensajes = null;
        }
    }

    private void handleOnBackButton2() {
        if (task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    /**
     * Clears the "new" flag on every real comment, skipping the null placeholder, and resets
     * idUltimoComentarioLeido to -1.
     */
    public void marcarTodosLosMensajesComoLeidos() {
        if (grupo != null) {
            for (ComentarioForo comentarioForo : grupo.foro) {
                if (comentarioForo != null) {
                    comentarioForo.setNuevo(false);
                }
            }
            grupo.idUltimoComentarioLeido = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //registro broadcast
        try {
            // The receiver is not exported, so only broadcasts from this app reach it, and it is
            // registered only while the screen is resumed; onPause unregisters it.
            ContextCompat.registerReceiver(this, broadcastReceiver,
                    new IntentFilter("com.ixdalia.broadcastGroupForo"), ContextCompat.RECEIVER_NOT_EXPORTED);

            MyApp myApp = (MyApp) this.getApplicationContext();
            myApp.marcarActivityComoAbiertaYVisualizada(Utils.PANTALLA_GRUPO_FORO, grupo.idGrupo);
            // The flag is cleared before the refetch so one request answers it.
            if (myApp.isNecesitaActualizarForo()) {
                myApp.setNecesitaActualizarForo(false);
                hayNuevosMensajes();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            //marco todos los mensajes como leidos
            //desregistro broadcasts
            unregisterReceiver(broadcastReceiver);

            ((MyApp) this.getApplicationContext()).marcarActivityComoAbiertaYPantallaApagada(Utils.PANTALLA_GRUPO_FORO, grupo.idGrupo);
            // Leaving the screen clears the "new" marks on all loaded comments.
            marcarTodosLosMensajesComoLeidos();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onStop() {
        // Reports the screen as closed before super.onStop; any exception here is ignored.
        try {
            ((MyApp) this.getApplicationContext()).marcarActivityComoCerrada(Utils.PANTALLA_GRUPO_FORO, grupo.idGrupo);
        } catch (Exception e) {

        }
        super.onStop();
    }
}
