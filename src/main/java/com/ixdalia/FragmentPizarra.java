/*
 * Shows a paged feed of board entries fetched from the server, with a button that opens the
 * new-message screen. AsyncClass2 loads a page on a background thread and appends it, on the main
 * thread, to the invitaciones list shown by the adapter; EndlessScrollListener starts the next
 * page when the user scrolls down near the end. The fragment, the task and the listener share
 * pagina, yaNoHayMas, invitaciones and task2. refrescarPagina cancels any load in flight, resets
 * paging and starts again from page 1; it runs on creation, on pull-to-refresh, and in onResume
 * when the actualizaPizarra preference was set.
 */
package com.ixdalia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentPizarraBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.ElementosPizarra;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;

public class FragmentPizarra extends FragmentPadre {
    private FragmentPizarraBinding binding;

    AdaptadorEventosPizarra adapter;

    /**
     * Replaced on every reset so that its load-tracking state starts fresh along with the list.
     */
    private EndlessScrollListener scrollListener;
    /**
     * The most recent load task, or null when none is tracked; both the scroll listener and
     * refrescarPagina overwrite it.
     */
    private AsyncClass2 task2;

    boolean refrescar = false;
    /**
     * The list handed to the adapter; it is only cleared or appended in place, and each change is
     * reported to the adapter.
     */
    ArrayList<ElementosPizarra> invitaciones = new ArrayList<>();

    /**
     * 1-based page number sent to the server; the scroll listener increments it before each
     * further load.
     */
    int pagina = 1;
    int elementosPorPagina = 20;
    String tokenGuardado = "";
    /**
     * Set once a page comes back empty; it stops the scroll listener from requesting more until
     * the next reset.
     */
    boolean yaNoHayMas = false;
    /**
     * Counts completed loads since the last reset.
     */
    int numeroVecesHilo = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ANALYTICS
        FirebaseAnalyticsLogger firebaseLogger = FirebaseAnalyticsLogger.getInstance(requireContext());
        firebaseLogger.sendEvent(AnalyticsEvent.PIZARRA_HOME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPizarraBinding.inflate(inflater, container, false);

        // COGEMOS EL TOKEN DE SESION GUARDADO:
        DaoFichero fichero = new DaoFichero();
        Login jugador = fichero.leerJugador(requireContext());

        if (jugador != null) {
            tokenGuardado = jugador.token;
        }


        // INFINITE SCROLL RECYCLER
        scrollListener = new EndlessScrollListener();
        binding.list.addOnScrollListener(scrollListener);

        //Divider
        MaterialDividerItemDecoration dividerItemDecoration =
                new MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setLastItemDecorated(false);
        binding.list.addItemDecoration( dividerItemDecoration );

        // crear adaptador
        adapter = new AdaptadorEventosPizarra(requireContext(), invitaciones, tokenGuardado, jugador != null ? jugador.id : -1);
        // agregar adaptador a la lista
        binding.list.setAdapter( adapter );


        // ACCION EL BOTON ESCRIBIR
        binding.bEscribir.setOnClickListener(v -> {
            // abrir la pantalla de nuevo mensaje en la pizarra
            Intent intent = new Intent(requireContext(), PantallaNuevoMensajePizarra.class);
            Bundle b2 = new Bundle();
            intent.putExtras(b2);
            startActivity(intent);
        });


        // Pull-to-refresh runs the same full reload as the first display.
        binding.swipePizarra.setOnRefreshListener(this::refrescarPagina);
        binding.swipePizarra.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Loads page 1 as soon as the view exists.
        refrescarPagina();

        return binding.getRoot();
    }

    private void refrescarPagina(){
        // Cancel first so that a load still running cannot append an old page after the list is
        // cleared.
        handleOnBackButton2();
        refrescar = true;
        reseteaVariables();

        task2 = new AsyncClass2();
        task2.execute();
    }



    /**
     * Returns paging to page 1 and empties the shared list. The scroll listener is swapped for a
     * new one because the old one remembers the previous item count and would not react to the
     * first page of the new list; the new one starts out waiting for the count to grow past 0.
     */
    public void reseteaVariables() {
        pagina = 1;
        yaNoHayMas = false;
        numeroVecesHilo = 0;
        invitaciones.clear();
        // The listener swap and the redraw need the adapter and binding, so before onCreateView
        // only the paging fields and the list are reset.
        if (adapter != null) {
            if (scrollListener != null) {
                binding.list.removeOnScrollListener(scrollListener);
            }
            scrollListener = new EndlessScrollListener();
            binding.list.addOnScrollListener(scrollListener);
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * Cancela y libera la tarea de carga en curso.
     */
    private void handleOnBackButton2() {

        // Called from onPostExecute to drop the reference to the finished task, and before a
        // refresh to cancel a load still running.
        if (task2!=null) {
            task2.cancel(true);

            task2 = null;
        }
    }


    /**
     * Loads one page, the one in pagina when doInBackground reads it, and appends it to the shared
     * list.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        /**
         * Starts empty, so a run without a token ends as an empty page.
         */
        ArrayList<ElementosPizarra> invitacionesHilo = new ArrayList<>();


        protected void onPreExecute() {
            try {
                // Shows the refresh spinner; any error raised here is ignored.
                binding.swipePizarra.setRefreshing(true);
            } catch (Exception ignored) { }
        }


        @Override
        protected Void doInBackground(Void... voids) {
            ConexionServidor conn = new ConexionServidor();
            // No request is made without a stored token.
            if (!tokenGuardado.equalsIgnoreCase("")) {
                invitacionesHilo = conn.getItemsPizarra(tokenGuardado, pagina, elementosPorPagina);
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                // A null result leaves the list and the end flag unchanged and only stops the
                // spinner.
                if (invitacionesHilo != null) {
                    for (ElementosPizarra obj : invitacionesHilo) {
                        // Turns each creator image name into a full address under a fixed base
                        // path before the rows are drawn.
                        obj.imagenCreador = "https://images.sportsapp.example/PROFILES/players/xxl/" + obj.imagenCreador;
                    }

                    // Appends rather than replaces: with 20 rows already shown and 20 new ones,
                    // rows 20 to 39 are reported as inserted.
                    int positionStart = invitaciones.size();
                    invitaciones.addAll(invitacionesHilo);
                    adapter.notifyItemRangeInserted(positionStart, invitacionesHilo.size());

                    numeroVecesHilo++;
                    // Only an empty page ends paging: with 25 entries, page 2 returns 5 and page 3
                    // returns 0, and only then does the listener stop asking.
                    yaNoHayMas = invitacionesHilo.isEmpty();


                    // The empty label shows only when the whole list is still empty after this
                    // page.
                    if (invitaciones.isEmpty()) {
                        binding.noPizarra.setVisibility(View.VISIBLE);
                    } else {
                        binding.noPizarra.setVisibility(View.GONE);
                    }
                }

                binding.swipePizarra.setRefreshing(false);

                // Only the task still held in task2 clears it, so an older task finishing late
                // cannot drop the reference to a newer one.
                if (task2 == this) {
                    handleOnBackButton2();
                }
            } catch (Exception ignored) { }
        }
    }



    /**
     * Decides when to load the next page from the layout manager's positions. It alternates
     * between waiting (loading true) until the item count grows past the last seen total, and
     * being armed, when the first downward scroll that brings the end within visibleThreshold rows
     * starts one more load.
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {
        // The minimum amount of items to have below your current scroll position before loading more.
        private int visibleThreshold = 20;
        // The current offset index of data you have loaded
        private int currentPage = 0;
        // The total number of items in the dataset after the last load
        private int previousTotal = 0;
        // True if we are still waiting for the last set of data to load.
        private boolean loading = true;

        public EndlessScrollListener() {
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // only when scrolling down
            if (dy > 0) {
                // Any other layout manager never triggers loading.
                if(view.getLayoutManager() instanceof LinearLayoutManager) { // is RecyclerView has LinearLayoutManager

                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();

                    if (loading) {
                        // Example: starting from 0, a first page of 20 rows makes totalItemCount
                        // 20, so the listener arms and remembers 20.
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                            currentPage++;
                        }
                    } else if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        // End has been reached
                        if (!yaNoHayMas) {
                            pagina++;
                            task2 = new FragmentPizarra.AsyncClass2();
                            task2.execute();
                        }

                        loading = true;
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // A flag in the MisPreferencias file signals that the board must be reloaded when this
        // screen comes back.
        SharedPreferences preferencias = requireActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        boolean habiaActividad = preferencias.getBoolean("actualizaPizarra", false);

        // Get the SharedPreferences editor.
        SharedPreferences.Editor editor = preferencias.edit();

        // Cleared before the refresh, so one signal leads to one reload.
        editor.putBoolean("actualizaPizarra", false);
        editor.apply();

        if (habiaActividad) {
            refrescarPagina();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a load still in flight before the view and its binding go away.
        handleOnBackButton2();
        super.onDestroyView();
    }
}
