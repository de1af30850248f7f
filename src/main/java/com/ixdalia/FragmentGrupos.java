/*
 * Shows a two-tab list of groups: the user's own groups, and nearby groups that load page by page
 * as the user scrolls. Both tabs share one adapter backed by gruposToShow. That list is refilled
 * from the cache of the active option (grupos or otrosGrupos), or, when that cache is empty, by
 * refrescarPagina starting a background AsyncClassObtenerGrupos task. Every started task is
 * tracked in hilos, and a task's results are applied only while it is still listed there, so a
 * refresh of an option detaches and cancels older tasks for that option. EndlessScrollListener
 * advances pagina and starts further tasks only while option 2 is active.
 */
package com.ixdalia;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentMisGruposBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.Grupo;
import com.ixdalia.modelo.Login;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentGrupos extends FragmentPadre {

    private FragmentMisGruposBinding binding;
    /**
     * Results for option 1. They are cleared and refilled with page 1 on each refresh, because
     * option 1 never pages.
     */
    private final ArrayList<Grupo> grupos = new ArrayList<>();
    /**
     * Results for option 2, accumulated page by page as the scroll listener requests more.
     */
    private final ArrayList<Grupo> otrosGrupos = new ArrayList<>();
    /**
     * The list the adapter displays: a copy of whichever cache matches opcionActiva. Clearing it
     * leaves both caches intact.
     */
    private final ArrayList<Grupo> gruposToShow = new ArrayList<>();
    /**
     * Current option 2 page. It is set to 1 on refresh, incremented before each scroll load and
     * decremented again when that load fails.
     */
    private int pagina;
    private String tokenGuardado = "";
    private int opcionActiva = 1; // 1=Mis grupos, 2=Otros grupos
    private EndlessScrollListener scrollListener;
    private AdaptadorMisGrupos adapter;
    /**
     * Tasks whose results are still wanted. onPostExecute ignores its data unless its task is
     * still in this list, and then removes the task itself.
     */
    private final ArrayList<AsyncClassObtenerGrupos> hilos = new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    private int elementosPorPagina = 20;
    /**
     * Set when an option 2 page comes back empty, which stops further scroll loads. It is cleared only when
     * option 2 is refreshed.
     */
    private boolean yaNoHayMas;
    /**
     * Each tab's analytics event is sent once per fragment instance: getAndSet returns false only
     * on the first call, however often the tab is reopened.
     */
    private final AtomicBoolean myGroupsEventSent = new AtomicBoolean(false);
    private final AtomicBoolean otherGroupsEventSent = new AtomicBoolean(false);

    // region Fragment lifecycle methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMisGruposBinding.inflate(inflater, container, false);

        // Obtener el activity
        MyApp myApp = (MyApp) requireActivity().getApplicationContext();
        // Every navigation callback below goes through this activity reference, which comes from
        // the application object.
        MisPartidos activityMisPartidos = myApp.getActivityPasarFragmentMisPartidos();


        DaoFichero dao = new DaoFichero();
        // The token is read once here and reused by every later request task.
        Login loginIdUsuario = dao.leerJugador(requireContext());
        if (loginIdUsuario != null) {
            tokenGuardado = loginIdUsuario.token;
        }

        // Añadimos el listener de scroll de la lista
        scrollListener = new EndlessScrollListener();
        // The listener acts only while option 2 is shown; see onScrolled.
        binding.list.addOnScrollListener(scrollListener);

        // Añadimos el decorator para las líneas entre items=grupos
        MaterialDividerItemDecoration decoration = new MaterialDividerItemDecoration(
                requireContext(), MaterialDividerItemDecoration.VERTICAL);
        decoration.setLastItemDecorated(false);
        binding.list.addItemDecoration(decoration);

        // Inicializamos el Adapter
        adapter = new AdaptadorMisGrupos(requireContext(), gruposToShow,
                grupo -> {
                    activityMisPartidos.irPantallaGrupo(grupo.id);
                });
        binding.list.setAdapter(adapter);

        // Editar labels de los tabs
        binding.tabLayout.tTab1.setText(getString(R.string.misGrupos));
        binding.tabLayout.tTab2.setText(getString(R.string.gruposCercanos));

        // Click listener para el botón crear grupo
        binding.bCrear.setOnClickListener(v -> {
            activityMisPartidos.irPantallaCrearGrupo();
        });

        // Click listener para el botón de buscar clubs
        binding.bBuscar.setOnClickListener(v -> {
            activityMisPartidos.irPantallaBuscarClubs();
        });

        // Y, por último, listeners en el TabLayout para mostrar uno u otro listado
        // Declaramos los parámetros de tab seleccionado y deseleccionado
        int pxSelected = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        // Tab indicator heights are 9dp for the selected tab and 1dp for the other, converted to
        // pixels. Both use the width of the second tab's indicator.
        int pxUnselected = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams paramSelected = new LinearLayout.LayoutParams(
                binding.tabLayout.tab2Selected.getLayoutParams().width, pxSelected);
        LinearLayout.LayoutParams paramUnselected = new LinearLayout.LayoutParams(
                binding.tabLayout.tab2Selected.getLayoutParams().width, pxUnselected);
        // Listener para el tab 1
        binding.tabLayout.layoutTab1.setOnClickListener(v -> {
            binding.tabLayout.tab1Selected.setLayoutParams(paramSelected);
            binding.tabLayout.tab2Selected.setLayoutParams(paramUnselected);
            // Switching tabs reuses the cached list when there is one instead of reloading.
            showMyGroups();
        });
        // Listener para el tab 2
        binding.tabLayout.layoutTab2.setOnClickListener(v -> {
            binding.tabLayout.tab2Selected.setLayoutParams(paramSelected);
            binding.tabLayout.tab1Selected.setLayoutParams(paramUnselected);
            showOtherGroups();
        });

        // Refresh listener
        binding.swipeClubs.setOnRefreshListener(this::refrescarPagina);
        binding.swipeClubs.setColorSchemeResources(17170456, 17170452, 17170456, 17170452);

        // Mostramos los grupos a los que pertenezco
        showMyGroups();

        return binding.getRoot();
    }

    // endregion

    // region Methods

    /**
     * Método que muestra el listado de los grupos al que pertenezco
     */
    public void showMyGroups() {
        if (!myGroupsEventSent.getAndSet(true)) {
            FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.GROUPS_SEE_MINE);
        }
        opcionActiva = 1;
        binding.noElementos.setText(getString(R.string.noMisGrupos));
        // An empty cache triggers a network load, otherwise the cached groups are copied into the
        // displayed list. As a result, a tab whose last result was empty is reloaded each time it
        // is opened.
        if (grupos.isEmpty() || adapter == null) {
            refrescarPagina();
        } else {
            binding.noElementos.setVisibility(View.GONE);
            gruposToShow.clear();
            gruposToShow.addAll(grupos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Método que muestra el listado de los grupos cerca del usuario
     */
    public void showOtherGroups() {
        if (!otherGroupsEventSent.getAndSet(true)) {
            FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.GROUPS_SEE_ALL);
        }
        opcionActiva = 2;
        binding.noElementos.setText(getString(R.string.noGruposCerca));
        // Reusing the option 2 cache keeps the pages already loaded, and pagina stays unchanged.
        if (otrosGrupos.isEmpty() || adapter == null) {
            refrescarPagina();
        } else {
            binding.noElementos.setVisibility(View.GONE);
            gruposToShow.clear();
            gruposToShow.addAll(otrosGrupos);
            adapter.notifyDataSetChanged();
        }
    }

    public void reseteaVariables() {

    }

    /**
     * Empties the visible list and the active option's cache, cancels that option's running tasks,
     * then starts a task for the first page. Tasks for the other option keep running, so their
     * results still fill that option's cache.
     */
    public void refrescarPagina() {
        binding.noElementos.setVisibility(View.GONE);
        gruposToShow.clear();
        adapter.notifyDataSetChanged();
        if (opcionActiva == 1) {
            this.grupos.clear();
        } else {
            // Only option 2 pages, so only its paging state is reset: the page number, the scroll
            // listener and the end-of-list flag.
            pagina = 1;
            otrosGrupos.clear();
            if (scrollListener != null) scrollListener.resetScroll();
            yaNoHayMas = false;
        }
        // The loop iterates over a copy because cancelling removes the task from hilos.
        for (AsyncClassObtenerGrupos h : new ArrayList<>(hilos)) {
            if (h.opcion == opcionActiva) handleOnBackButtonObtenerGrupos(h);
        }
        // The new task captures opcionActiva and pagina when it is constructed, so it must be
        // created after the reset above.
        AsyncClassObtenerGrupos hilo = new AsyncClassObtenerGrupos();
        hilos.add(hilo);
        hilo.execute();
    }

    /**
     * Detaches and cancels the task. onPostExecute also calls this on its own task, so finished
     * tasks leave the list.
     */
    private void handleOnBackButtonObtenerGrupos(AsyncClassObtenerGrupos hilo) {
        if (hilo != null) {
            hilos.remove(hilo);
            hilo.cancel(true);
        }
    }

    // endregion

    // region Classes

    public class AsyncClassObtenerGrupos extends AsyncTask<Void, String, Void> {

        /**
         * Stays null when no request was made or the call yields null. onPostExecute treats null
         * as a failure, and an empty list as no results.
         */
        ArrayList<Grupo> gruposAux = null;
        // Option and page captured when the task is created.
        final int opcion = opcionActiva;
        /**
         * Option 1 always asks for page 1, while option 2 asks for the current pagina. For option
         * 2, pagina must therefore be set before the task is created.
         */
        final int paginaPedida = opcionActiva == 1 ? 1 : pagina;

        @Override
        protected void onPreExecute() {
            Log.d("*LOAD", "Cargamos GRUPOS");
            try {
                // The swipe spinner serves as the load indicator. onPostExecute checks it to
                // choose between a full notify and a ranged one.
                binding.swipeClubs.setRefreshing(true);
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // Token usuario
            if (tokenGuardado != null) {
                ConexionServidor conexionServidor = new ConexionServidor();
                // Fetches page `paginaPedida` of `elementosPorPagina` groups for the task's option.
                gruposAux = conexionServidor.getGroupsOpcion(tokenGuardado, opcion, paginaPedida, elementosPorPagina);
            }
            return (null);
        }


        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (gruposAux != null) {
                    // Results of a task that was detached by a newer refresh are dropped here.
                    if (hilos.contains(this)) {
                        // Actualizar lista de grupos
                        if (gruposAux.isEmpty()) {
                            if (opcion == 2) yaNoHayMas = true;
                            // refrescarPagina already emptied gruposToShow and notified the list
                            adapter.notifyDataSetChanged();
                        } else {
                            // Results always go into their own option's cache, even if the user
                            // has switched tabs, so the data is there when that tab is reopened.
                            if (opcion == 1) {
                                grupos.addAll(gruposAux);
                            } else {
                                otrosGrupos.addAll(gruposAux);
                            }

                            // Only the visible tab's list is extended. For the other option, the
                            // cache alone keeps the new groups.
                            if (opcion == opcionActiva) {
                                // Añadimos los grupos nuevos al array a mostrar
                                int numGruposToShow = gruposToShow.size();
                                gruposToShow.addAll(gruposAux);

                                // Notificamos el cambio en la lista
                                if (binding.swipeClubs.isRefreshing()) {
                                    // onPreExecute turns the spinner on for every task, so this
                                    // usually takes the full notify. The ranged notify applies
                                    // once another task has already turned the spinner off: e.g.
                                    // 20 shown plus 20 new inserts positions 20 to 39.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.notifyItemRangeInserted(numGruposToShow, gruposAux.size());
                                }
                            }
                        }

                        // The empty message follows what the adapter holds. It is also
                        // re-evaluated when the other option's results arrive.
                        if (adapter.getItemCount() == 0) {
                            binding.noElementos.setVisibility(View.VISIBLE);
                        } else {
                            binding.noElementos.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Error inesperado o sin internet
                    if (opcion == 2 && hilos.contains(this)) {
                        // Undoes the scroll listener's page increment and releases its loading
                        // flag, so the next scroll asks for the same page again. For example, a
                        // failed refresh turns page 1 into 0, and the next scroll requests page 1.
                        pagina--;
                        scrollListener.loading = false;
                    }
                    Toast.makeText(requireContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                }
                // Ocultamos circle progress bar y reseteamos
                handleOnBackButtonObtenerGrupos(this);
                // The spinner is cleared when any task finishes, even if others are still running.
                binding.swipeClubs.setRefreshing(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Listener para detectar el scroll hasta el final y cargar más items como si fuera infinito.
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {

        /**
         * How many items from the visible start a new page is requested. resetScroll restores 20
         * even if the second constructor set another value.
         */
        private int visibleThreshold = 20;
        private int previousTotal = 0;
        /**
         * Starts true, so the first growth of the list (the refresh's page) is recorded before any
         * scroll load can fire.
         */
        private boolean loading = true;

        public EndlessScrollListener() {
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }

        /**
         * Returns the listener to its initial waiting state, so counts from a cleared list are not
         * compared with the old total.
         */
        public void resetScroll() {
            visibleThreshold = 20;
            previousTotal = 0;
            loading = true;
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);

            // Only downward scrolls can trigger a load.
            if (dy > 0) {
                if (view.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    int visibleItemCount = manager.getChildCount();
                    int totalItemCount = manager.getItemCount();
                    // A load fires when the items not on screen number at most firstVisibleItem
                    // plus the threshold. E.g. 40 items, 8 visible, first visible 10: 32 <= 30 is
                    // false, so nothing is requested yet.
                    int lastInScreen = firstVisibleItem + visibleThreshold;

                    if (opcionActiva == 2) {
                        // El scrolllistener es para la opcion 2: Otros grupos para el usuario cercanos
                        if (loading) {
                            // Loading stays true until the item count grows past the recorded
                            // total, meaning the requested page has arrived, or until that request fails.
                            if (totalItemCount > previousTotal) {
                                loading = false;
                                previousTotal = totalItemCount;
                            }
                        } else if ((totalItemCount - visibleItemCount) <= lastInScreen) {
                            // BUSCAR MÁS GRUPOS!
                            if (!yaNoHayMas) {
                                // pagina is advanced before the task is created because the task
                                // captures it. A failed load decrements it again.
                                pagina++;
                                AsyncClassObtenerGrupos hilo = new AsyncClassObtenerGrupos();
                                hilos.add(hilo);
                                hilo.execute();
                            }
                            // Also set when nothing was requested at the end of the list. The
                            // listener then waits until the count grows past previousTotal or
                            // resetScroll is called.
                            loading = true;
                        }
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    // endregion

}
