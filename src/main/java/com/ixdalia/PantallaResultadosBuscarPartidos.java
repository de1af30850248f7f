/*
 * Shows a paged list of games that match a search by text, municipality, province and a set of
 * sports, fetched from the server twenty at a time. onCreate collects the criteria and the stored
 * session token, binds the adapter to the shared listaPartidos list and starts AsyncClass, which
 * shows a progress dialog and replaces the list with page 1. EndlessScrollListener then raises
 * pagina and starts AsyncClass2 for each later page, which appends to the same list. yaNoHayMas is
 * set when a page comes back empty and stops further requests. Both tasks send the same criteria
 * and skip the server call when no token is stored.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaeventospaginadosBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidoInfo;

import java.util.ArrayList;

public class PantallaResultadosBuscarPartidos extends Activity {
    private PantallaeventospaginadosBinding binding;
    AdaptadorResultadosBusquedaEventos adapter;
    int opcionActiva, pagina;
    PartidoInfo partidoInfo = null;
    /**
     * Set once any page comes back empty; from then on the scroll listener stops requesting pages.
     */
    boolean yaNoHayMas;
    String cadenaABuscar = "";
    /**
     * idMunicipio and idProvincia stay -1 when the launching intent does not carry them, and are
     * sent to the server as they are.
     */
    int idMunicipio = -1;
    int idProvincia = -1;
    ArrayList<Integer> idDeportesActivados = null;
    /**
     * Shared by the adapter and both tasks: the adapter reads it, AsyncClass clears and refills
     * it, and AsyncClass2 appends to it, all from onPostExecute on the main thread.
     */
    ArrayList<Partido> listaPartidos = new ArrayList<>();
    /**
     * Sent as the page size, and also used as the scroll listener's look-ahead threshold.
     */
    int elementosPorPagina = 20;
    /**
     * Stays empty when no player is stored, and then both tasks skip the server call.
     */
    String tokenGuardado = "";
    private AsyncClass task;
    private AsyncClass2 task2;

    public PantallaResultadosBuscarPartidos() {
    }

    /**
     * Called when the activity is created. It applies the binding to the layout and searches for matching games.
     */
    @Override
    public void onCreate(Bundle ibndle) {
        super.onCreate(ibndle);
        this.binding = PantallaeventospaginadosBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.pagina = 1;
        // 8 is View.GONE, so the no-results label stays hidden until an empty page 1 arrives.
        this.binding.noResultados.setVisibility(8);
        this.yaNoHayMas = false;
        this.opcionActiva = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.idMunicipio = extras.getInt("idMunicipio", -1);
            this.idProvincia = extras.getInt("idProvincia", -1);
            this.cadenaABuscar = extras.getString("cadenaABuscar", "");
        }
        MyApp myApp = (MyApp)this.getApplicationContext();
        // The sports list is handed over through the application object and set to null there
        // right after it is read, so only this launch uses it.
        this.idDeportesActivados = myApp.getDeportesPasar();
        myApp.setDeportesPasar(null);
        DaoFichero fichElegido = new DaoFichero();
        Login jugador = fichElegido.leerJugador(this.getApplicationContext());
        if (jugador != null) {
            this.tokenGuardado = jugador.token;
        }
        this.partidoInfo = new PartidoInfo();
        // 1 is the vertical orientation. Combined with setLastItemDecorated(false), dividers are
        // drawn between rows but not after the last one.
        MaterialDividerItemDecoration divisor = new MaterialDividerItemDecoration(this, 1);
        divisor.setLastItemDecorated(false);
        this.binding.list.addItemDecoration(divisor);
        EndlessScrollListener s = new EndlessScrollListener();
        this.binding.list.addOnScrollListener(s);
        // The adapter receives listaPartidos itself, so the tasks change that list in place and
        // then notify the adapter.
        this.adapter = new AdaptadorResultadosBusquedaEventos(this, this.listaPartidos, this.tokenGuardado);
        this.binding.list.setAdapter(this.adapter);
        try {
            this.task = new AsyncClass();
            // Loads page 1 while pagina is still 1; later pages come only from the scroll
            // listener.
            this.task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels and releases the first loading task
     */
    private void handleOnBackButton() {
        // Serves as the dialog's cancel action, where cancel(true) stops the fetch so
        // onPostExecute never runs. It is also called after completion, where cancelling has no
        // effect and only the reference is dropped.
        if (this.task != null) {
            this.task.cancel(true);
            this.task = null;
        }

    }

    /**
     * Cancels and releases the page loading task
     */
    private void handleOnBackButton2() {
        // Called only from AsyncClass2.onPostExecute, after the task has ended, so in practice it
        // just clears the reference.
        if (this.task2 != null) {
            this.task2.cancel(true);
            this.task2 = null;
        }
    }

    /**
     * Dinamic endless scroll listener to load more games depending on user scroll
     */
    public class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * How many rows before the end of the list the next page is requested; the default
         * constructor sets it to the page size.
         */
        private int visibleThreshold;
        private int previousTotal;
        /**
         * True while a requested page has not yet grown the list. It starts true, so the first
         * downward scroll only records the size of page 1.
         */
        private boolean loading;

        public EndlessScrollListener() {
            this.visibleThreshold = PantallaResultadosBuscarPartidos.this.elementosPorPagina;
            this.previousTotal = 0;
            this.loading = true;
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.previousTotal = 0;
            this.loading = true;
            this.visibleThreshold = visibleThreshold;
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls with a LinearLayoutManager are considered.
            if (dy > 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Waits until the item count passes the last recorded total, which means the
                // previous page has been appended, before another request is allowed.
                if (this.loading) {
                    if (totalItemCount > this.previousTotal) {
                        this.loading = false;
                        this.previousTotal = totalItemCount;
                    }
                } else if (totalItemCount - visibleItemCount <= firstVisibleItem + this.visibleThreshold) {
                    if (!PantallaResultadosBuscarPartidos.this.yaNoHayMas) {
                        // pagina is raised before the task starts because doInBackground reads it.
                        PantallaResultadosBuscarPartidos.this.pagina++;
                        PantallaResultadosBuscarPartidos.this.task2 = new AsyncClass2();
                        PantallaResultadosBuscarPartidos.this.task2.execute();
                    }

                    // Set even when yaNoHayMas blocked the request. The count then never grows, so
                    // loading stays true and no further page is requested.
                    this.loading = true;
                }
            }

        }
    }

    /**
     * Class to load more games (asynchronous task)
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        /**
         * Starts empty, so a skipped server call counts as an empty page and sets yaNoHayMas.
         */
        ArrayList<Partido> newList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
        }

        protected Void doInBackground(Void... params) {
            ConexionServidor server = new ConexionServidor();
            if (!PantallaResultadosBuscarPartidos.this.tokenGuardado.equalsIgnoreCase(""))
                newList = server.getResultadosBusquedaEventos(
                        tokenGuardado, cadenaABuscar, idMunicipio, idProvincia, idDeportesActivados, pagina, elementosPorPagina);
            return null;
        }

        protected void onPostExecute(Void unused) {
            try {
                // A null result leaves the list and the paging state untouched.
                if (newList != null) {
                    int posicionActual = 0;
                    PantallaResultadosBuscarPartidos.this.binding.noResultados.setVisibility(8);
                    if (newList.isEmpty()) {
                        PantallaResultadosBuscarPartidos.this.yaNoHayMas = true;
                        if (PantallaResultadosBuscarPartidos.this.pagina == 1)
                            PantallaResultadosBuscarPartidos.this.binding.noResultados.setVisibility(View.VISIBLE);
                    }
                    // The old size is the insert position, so only the new rows are announced. For
                    // example, 20 existing rows plus 20 new ones give notifyItemRangeInserted(20,
                    // 20).
                    posicionActual = PantallaResultadosBuscarPartidos.this.listaPartidos.size();
                    PantallaResultadosBuscarPartidos.this.listaPartidos.addAll(newList);
                    PantallaResultadosBuscarPartidos.this.adapter.notifyItemRangeInserted(posicionActual, newList.size());
                }
                PantallaResultadosBuscarPartidos.this.handleOnBackButton2();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Class to load games in the first fetch (asynchronous task)
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        /**
         * Starts empty, so when no token is stored page 1 is treated as having no results.
         */
        ArrayList<Partido> newList = new ArrayList<>();

        public AsyncClass() {
        }

        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaResultadosBuscarPartidos.this, "", PantallaResultadosBuscarPartidos.this.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so the screen behind the dialog
                // is not dimmed.
                dialog.getWindow().clearFlags(2);
                // Pressing back cancels the dialog and through it this task. onPostExecute then
                // does not run, so the list stays empty.
                dialog.setOnCancelListener(dialog -> PantallaResultadosBuscarPartidos.this.handleOnBackButton());
            } catch (Exception ignored) {
            }

        }


        protected Void doInBackground(Void... params) {
            ConexionServidor server = new ConexionServidor();

            if (!PantallaResultadosBuscarPartidos.this.tokenGuardado.equalsIgnoreCase(""))
                newList = server.getResultadosBusquedaEventos(tokenGuardado, cadenaABuscar, idMunicipio, idProvincia, idDeportesActivados, pagina, elementosPorPagina);
            return null;
        }

        protected void onPostExecute(Void unused) {
            try {
                if (this.newList != null) {
                    // Clearing first makes this a full replacement, which is why
                    // notifyDataSetChanged is used instead of a range insert.
                    PantallaResultadosBuscarPartidos.this.listaPartidos.clear();
                    // An empty first page stops paging and shows the "no results" label.
                    if (newList.isEmpty()) {
                        PantallaResultadosBuscarPartidos.this.yaNoHayMas = true;
                        PantallaResultadosBuscarPartidos.this.binding.noResultados.setVisibility(View.VISIBLE);
                    }
                    PantallaResultadosBuscarPartidos.this.listaPartidos.addAll(newList);
                    PantallaResultadosBuscarPartidos.this.adapter.notifyDataSetChanged();
                }
                if (dialog != null) dialog.dismiss();
                PantallaResultadosBuscarPartidos.this.handleOnBackButton();
            } catch (Exception ignored) {
            }
        }
    }
}
