/*
 * Shows a paged list of games that match only a search string, using the server's default search
 * with twenty results per page. onCreate reads the string and the stored token, clears the sports
 * list held by the application object, binds the adapter to listaPartidos and starts AsyncClass2
 * for page 1 without a progress dialog. EndlessScrollListener raises pagina and starts a new
 * AsyncClass2 for each later page, and each one appends to the same list until an empty page sets
 * yaNoHayMas. The edit button reopens the search form with the current string when a network is
 * available.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaeventospaginadosgeneralBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaResultadosBuscarPartidosGeneral extends Activity {
    private PantallaeventospaginadosgeneralBinding binding;
    AdaptadorResultadosBusquedaEventos adapter;
    int opcionActiva, pagina;
    PartidoInfo partidoInfo = null;
    /**
     * Set once a page comes back empty; after that the scroll listener requests nothing more.
     */
    boolean yaNoHayMas;
    String cadenaABuscar = "";
    ArrayList<Partido> listaPartidos = new ArrayList<>();
    /**
     * Sent as the page size and used as the scroll listener's look-ahead threshold.
     */
    int elementosPorPagina = 20;
    String tokenGuardado = "";
    /**
     * Holds the latest page task, whether it was started from onCreate or from the scroll
     * listener.
     */
    private AsyncClass2 task2;

    public PantallaResultadosBuscarPartidosGeneral() {
    }

    /**
     * Called when the activity is created. It applies the binding to the layout and prepares the list of matching games.
     */
    @Override
    public void onCreate(Bundle ibndle) {
        super.onCreate(ibndle);
        this.binding = PantallaeventospaginadosgeneralBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        try {
            this.pagina = 1;
            this.binding.noResultados.setVisibility(8);
            this.yaNoHayMas = false;
            this.opcionActiva = 0;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.cadenaABuscar = extras.getString("cadenaABuscar", "");
            }
            MyApp myApp = (MyApp) this.getApplicationContext();
            // Cleared without being read, since this search sends no sports filter.
            myApp.setDeportesPasar(null);
            DaoFichero fichElegido = new DaoFichero();
            Login jugador = fichElegido.leerJugador(this.getApplicationContext());
            if (jugador != null) {
                this.tokenGuardado = jugador.token;
            }
            this.partidoInfo = new PartidoInfo();
            MaterialDividerItemDecoration divisor = new MaterialDividerItemDecoration(this, 1);
            divisor.setLastItemDecorated(false);
            this.binding.list.addItemDecoration(divisor);
            EndlessScrollListener s = new EndlessScrollListener();
            this.binding.list.addOnScrollListener(s);
            this.adapter = new AdaptadorResultadosBusquedaEventos(this, this.listaPartidos, this.tokenGuardado);
            this.binding.list.setAdapter(this.adapter);
            // Page 1 is loaded by the same task class as later pages, so its no-results check
            // depends on pagina still being 1.
            this.task2 = new AsyncClass2();
            this.task2.execute();
            this.binding.bEditarBusqueda.setOnClickListener(view -> {
                // Without a connection only a toast is shown. With one, the search form opens with
                // the current string, and this screen is not finished, so it stays beneath the
                // form.
                if (Utils.isNetworkAvailable(this)) {
                    Intent myIntent = new Intent(PantallaResultadosBuscarPartidosGeneral.this, PantallaBuscarPartidos.class);
                    Bundle extras1 = new Bundle();
                    extras1.putString("cadenaABuscar", PantallaResultadosBuscarPartidosGeneral.this.cadenaABuscar);
                    myIntent.putExtras(extras1);
                    PantallaResultadosBuscarPartidosGeneral.this.startActivity(myIntent);
                } else {
                    Toast.makeText(PantallaResultadosBuscarPartidosGeneral.this.getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels and releases the page loading task
     */
    private void handleOnBackButton2() {
        // Called from onPostExecute after the task has ended, so cancel has no effect and only the
        // reference is cleared. No newer task can exist yet, because loading stays true until that
        // append grows the list.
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
         * Rows before the end at which the next page is requested.
         */
        private int visibleThreshold = PantallaResultadosBuscarPartidosGeneral.this.elementosPorPagina;
        private int currentPage = 0;
        private int previousTotal = 0;
        /**
         * Starts true, so the first downward scroll only records the size of page 1 instead of
         * requesting page 2.
         */
        private boolean loading = true;

        public EndlessScrollListener() {
        }

        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                if (this.loading) {
                    if (totalItemCount > this.previousTotal) {
                        this.loading = false;
                        this.previousTotal = totalItemCount;
                        ++this.currentPage;
                    }
                } else if (totalItemCount - visibleItemCount <= firstVisibleItem + this.visibleThreshold) {
                    if (!PantallaResultadosBuscarPartidosGeneral.this.yaNoHayMas) {
                        PantallaResultadosBuscarPartidosGeneral.this.pagina++;
                        PantallaResultadosBuscarPartidosGeneral.this.task2 = new AsyncClass2();
                        PantallaResultadosBuscarPartidosGeneral.this.task2.execute();
                    }
                    // Set even when nothing was requested; with yaNoHayMas true the count no
                    // longer grows, so this stays true.
                    this.loading = true;
                }
            }
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * Class to load more games (asynchronous task)
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        /**
         * Stays null when no token is stored. onPostExecute then changes nothing: no rows are
         * added, no label is shown and yaNoHayMas stays false.
         */
        private ArrayList<Partido> newList;

        public AsyncClass2() {
        }

        @Override
        protected void onPreExecute() {
        }

        protected Void doInBackground(Void... params) {
            ConexionServidor server = new ConexionServidor();
            if (!PantallaResultadosBuscarPartidosGeneral.this.tokenGuardado.equalsIgnoreCase(""))
                this.newList = server.getResultadosBusquedaEventosDefault(tokenGuardado, cadenaABuscar, pagina, elementosPorPagina);
            return null;
        }

        protected void onPostExecute(Void unused) {
            try {
                if (this.newList != null) {
                    int posicionActual = 0;
                    // Hidden before each page is handled, so the label shows only for an empty
                    // page 1.
                    PantallaResultadosBuscarPartidosGeneral.this.binding.noResultados.setVisibility(8);
                    if (this.newList.isEmpty()) {
                        PantallaResultadosBuscarPartidosGeneral.this.yaNoHayMas = true;
                        // An empty later page only stops paging; it does not show the label.
                        if (PantallaResultadosBuscarPartidosGeneral.this.pagina == 1)
                            PantallaResultadosBuscarPartidosGeneral.this.binding.noResultados.setVisibility(View.VISIBLE);
                    }
                    // The list size before the append is where the new rows start, so only those
                    // rows are announced to the adapter.
                    posicionActual = PantallaResultadosBuscarPartidosGeneral.this.listaPartidos.size();
                    PantallaResultadosBuscarPartidosGeneral.this.listaPartidos.addAll(this.newList);
                    PantallaResultadosBuscarPartidosGeneral.this.adapter.notifyItemRangeInserted(posicionActual, this.newList.size());
                }
                PantallaResultadosBuscarPartidosGeneral.this.handleOnBackButton2();
            } catch (Exception ignored) {
            }

        }
    }

}
