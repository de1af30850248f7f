/*
 * Player search screen with two tabs: tab 0 filters the user's friends list on the device, and tab
 * 1 asks the server for players by name. onCreate wires both tab bars, the search button and the
 * keyboard action to ejecutaOpcion, then starts AsyncClass2 to load friends, which re-runs the
 * friends filter when it finishes. ejecutaOpcion normalizes the typed text and either filters
 * amigos into jugadoresFiltrados or starts AsyncClass, whose result replaces jugadoresFiltrados.
 * Tapping a row opens the player's info screen with the token the tasks read from the stored
 * login. Both tasks are cancelled in onDestroy.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallabuscarBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Participante;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaBuscar extends Activity {

    static public String getCampo() {return "|URNAME_1A";}
    PartidoInfo partidoInfo = null;

    /**
     * Friends loaded by AsyncClass2. It becomes null if the server call returns null, and tab 0
     * then shows nothing.
     */
    ArrayList<Amigo> amigos = null;
    AdaptadorAmigosPantallaAmigos adapter;
    /**
     * The list the adapter shows. Tab 0 refills it in place, but a finished server search swaps in
     * a new list object, so the adapter must be pointed at it through AdaptadorNuevo.
     */
    ArrayList<Participante> jugadoresFiltrados;
    /**
     * 0 for the friends tab, 1 for the server search tab. The search button and keyboard action
     * read it so they repeat the current tab's search.
     */
    int opcionActiva = 0;
    /**
     * Filled from the stored login by whichever task runs, then passed to the player info screen
     * on row taps.
     */
    String tokenGuardado = "";
    String myProvincia = "";
    String cadenaABuscar = "";
    private AsyncClass buscarJugadoresTask;
    private AsyncClass2 cargarAmigosTask;
    private PantallabuscarBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallabuscarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        DaoFichero daoFichero = new DaoFichero( );
        Login jugador = daoFichero.leerJugador(this);
        if (jugador != null) {
            myProvincia = jugador.provincia;
        }

        binding.tabLayout1.tTab1.setText(getString(R.string.amigos));
        binding.tabLayout2.tTab1.setText(getString(R.string.amigos));
        // With no province on the stored login, the second tab gets the generic label instead of a
        // province name.
        if (myProvincia.isEmpty()) {
            binding.tabLayout1.tTab2.setText(getString(R.string.todo));
            binding.tabLayout2.tTab2.setText(getString(R.string.todo));
        } else {
            binding.tabLayout1.tTab2.setText(myProvincia);
            binding.tabLayout2.tTab2.setText(myProvincia);
        }

        amigos = new ArrayList<>();
        jugadoresFiltrados = new ArrayList<>();


        Bundle recogerBundle = getIntent().getExtras();
        if (recogerBundle != null) {
            // The passed text only fills the box here. The friends load at the end of onCreate
            // applies it as a filter once friends arrive.
            cadenaABuscar = recogerBundle.getString("cadenaABuscar", "");
            binding.editTexto.setText(cadenaABuscar);
        }

        binding.bBuscar.setOnClickListener(view -> {
            if (Utils.isNetworkAvailable(PantallaBuscar.this)) {
                ejecutaOpcion(opcionActiva, true);
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });

        binding.editTexto.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the action so the keyboard's default handling does not also
            // run; other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                if (Utils.isNetworkAvailable(PantallaBuscar.this)) {
                    ejecutaOpcion(opcionActiva, true);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
                return true;
            }
            return false;
        });

        binding.tabLayout1.layoutTab1.setOnClickListener(v -> {
            binding.mytab1.setVisibility(View.VISIBLE);
            binding.mytab2.setVisibility(View.GONE);
            opcionActiva = 0;
            // cadenaABuscar still holds the query from the previous run, not the box's current
            // text, so the no-match message is forced only if that earlier query was non-empty.
            ejecutaOpcion(0, !cadenaABuscar.trim().isEmpty());
        });


        binding.tabLayout1.layoutTab2.setOnClickListener(v -> {
            binding.mytab1.setVisibility(View.GONE);
            binding.mytab2.setVisibility(View.VISIBLE);
            opcionActiva = 1;
            // The flag has no effect for tab 1, which decides from the query length alone.
            ejecutaOpcion(1, false);

        });

        // The second tab bar forwards clicks to the first, so both bars share one set of handlers.
        binding.tabLayout2.layoutTab1.setOnClickListener(v -> binding.tabLayout1.layoutTab1.performClick());

        binding.tabLayout2.layoutTab2.setOnClickListener(v -> binding.tabLayout1.layoutTab2.performClick());

        partidoInfo = new PartidoInfo();

        MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
        divider.setLastItemDecorated(false);
        binding.list.addItemDecoration(divider);
        // The callback ignores position and opens the info screen for the tapped participant, with
        // fixed tipoBoton and idEventoParaVolver values for this entry point.
        adapter = new AdaptadorAmigosPantallaAmigos(this, jugadoresFiltrados, (participante, position) -> {
            if (Utils.isNetworkAvailable(PantallaBuscar.this)) {
                Intent i = new Intent(PantallaBuscar.this, PantallaInfoJugador.class);
                Bundle bundle = new Bundle();
                bundle.putInt("userId", participante.idJugador);
                bundle.putString("token", tokenGuardado);
                bundle.putInt("idEventoParaVolver", 0);
                bundle.putInt("tipoBoton", 2);


                i.putExtras(bundle);
                startActivity(i);
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });
        binding.list.setAdapter(adapter);
        cargarAmigosTask = new AsyncClass2();
        cargarAmigosTask.execute();

    }

    /**
     * Both tabs start by emptying the shown list so stale rows vanish at once. The query is
     * trimmed, lowercased and stripped of accents, e.g. " José " becomes "jose". Friend names are
     * normalized the same way before the contains check, so matching ignores case and accents. An
     * empty query matches every friend, since every string contains the empty string.
     */
    public void ejecutaOpcion(int opcionActiva, Boolean forzarBuscarJugadoresTask) {
        jugadoresFiltrados.clear();
        adapter.AdaptadorNuevo(jugadoresFiltrados);
        adapter.notifyDataSetChanged();

        cadenaABuscar = binding.editTexto.getText().toString().trim();
        cadenaABuscar = Utils.removeAccents(cadenaABuscar.toLowerCase());

        if (opcionActiva == 0) {
            // A still-running friends load re-runs this filter when it finishes, so the list it
            // loads is filtered the same way.
            jugadoresFiltrados.clear();
            if (amigos != null) {
                for (Amigo buscado : amigos) {
                    if (Utils.removeAccents(buscado.getNombreCompleto().toLowerCase()).contains(cadenaABuscar)) {
                        Participante temp = new Participante();
                        temp.idJugador = buscado.idJugador;
                        temp.nombre = buscado.nombre;
                        temp.apellidos = buscado.apellidos;
                        temp.photoUrl = buscado.photoUrl;
                        jugadoresFiltrados.add(temp);
                    }
                }

                // The flag picks the message for an empty result: a no-match filter message when a
                // search was asked for, or the no-friends message otherwise.
                if (forzarBuscarJugadoresTask) {
                    if (jugadoresFiltrados.isEmpty()) {
                        binding.noFilter.setVisibility(View.VISIBLE);
                        binding.noFilter.setText(getString(R.string.noFilterAmigos));
                        binding.noAmigos.setVisibility(View.GONE);
                    } else {
                        binding.noAmigos.setVisibility(View.GONE);
                        binding.noFilter.setVisibility(View.GONE);
                        adapter.AdaptadorNuevo(jugadoresFiltrados);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (jugadoresFiltrados.isEmpty()) {
                        binding.noAmigos.setVisibility(View.VISIBLE);
                        binding.noFilter.setVisibility(View.GONE);
                    } else {
                        binding.noAmigos.setVisibility(View.GONE);
                        binding.noFilter.setVisibility(View.GONE);
                        adapter.AdaptadorNuevo(jugadoresFiltrados);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

        } else if (opcionActiva == 1) {
            // Cancels a search still in flight so its older result cannot overwrite the one about
            // to start.
            handleOnBackButton();
            jugadoresFiltrados.clear();

            // Queries under three characters are not sent. actualizaJugadoresFiltrados then sees
            // the cleared list and shows the at-least-three-characters hint.
            if (cadenaABuscar.trim().length() < 3) {
                actualizaJugadoresFiltrados();
            } else {
                binding.noAmigos.setVisibility(View.GONE);
                binding.noFilter.setVisibility(View.GONE);
                buscarJugadoresTask = new AsyncClass();
                buscarJugadoresTask.execute();
            }
        }

    }

    /**
     * Shows the list or, when it is empty, a message chosen by the current query length. Under
     * three characters gives the hint; otherwise a no-results message names the user's province.
     */
    private void actualizaJugadoresFiltrados() {
        if (jugadoresFiltrados == null || jugadoresFiltrados.isEmpty()) {
            binding.noAmigos.setVisibility(View.GONE);
            binding.noFilter.setVisibility(View.VISIBLE);
            if (cadenaABuscar.trim().length() < 3) {
                binding.noFilter.setText(getString(R.string.filterAtLeast3Char));
            } else {
                binding.noFilter.setText(getString(R.string.noFilterPrivincia, myProvincia));
            }
        } else {
            binding.noAmigos.setVisibility(View.GONE);
            binding.noFilter.setVisibility(View.GONE);
            adapter.AdaptadorNuevo(jugadoresFiltrados);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancelling makes AsyncTask skip onPostExecute, and nulling the field lets later calls see
     * that no search is running.
     */
    private void handleOnBackButton() {
        if (buscarJugadoresTask != null) {
            buscarJugadoresTask.cancel(true);
            buscarJugadoresTask = null;
        }
    }

    private void handleOnBackButton2() {
        if (cargarAmigosTask != null) {
            cargarAmigosTask.cancel(true);
            cargarAmigosTask = null;
        }
    }

    /**
     * Cancels both tasks so neither posts results to the views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        handleOnBackButton();
        handleOnBackButton2();
        super.onDestroy();
    }

    /**
     * Loads the friends list for the stored login's token on a background thread.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        @Override
        protected void onPreExecute() {
            try {

                binding.progressbar.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ConexionServidor util = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login jugador = daoFichero.leerJugador(getApplicationContext());

            if (jugador != null) {
                tokenGuardado = jugador.token;

                amigos = util.getFriends(tokenGuardado);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            // A null list means the server call returned nothing usable. With no stored login,
            // amigos keeps the empty list set in onCreate, so no error toast appears.
            if (amigos != null) {
                // Rebuilds the friends tab with the typed query, so the whole friends list appears
                // on first load. The server tab's list is left untouched.
                if (opcionActiva == 0) {
                    ejecutaOpcion(0, !binding.editTexto.getText().toString().trim().isEmpty());
                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            }
            binding.progressbar.setVisibility(View.GONE);
            // Clears the reference after finishing, so a later cancel does nothing.
            handleOnBackButton2();
        }

    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {
        /**
         * Captures the normalized query when the task is constructed, after ejecutaOpcion has set
         * cadenaABuscar, so later edits do not change what is sent.
         */
        private final String consulta = cadenaABuscar;
        private ArrayList<Participante> resultado;

        @Override
        protected void onPreExecute() {
            try {

                binding.progressbar.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ConexionServidor util = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login jugador = daoFichero.leerJugador(getApplicationContext());

            if (jugador != null) {
                tokenGuardado = jugador.token;

                // Keeps the server result in the task. onPostExecute makes it the new list, and
                // actualizaJugadoresFiltrados hands it to the adapter through AdaptadorNuevo.
                resultado = util.searchPlayers(tokenGuardado, consulta);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            if (resultado != null) {
                jugadoresFiltrados = resultado;
                // Each returned photo value is turned into a full image address by prefixing a
                // fixed base path, changing the participants in place.
                for (Participante par : jugadoresFiltrados) {
                    par.photoUrl = "https://images.sportsapp.example/PROFILES/players/xxl/" + par.photoUrl;
                }
                // An empty result here shows the province no-results message as long as
                // cadenaABuscar is still at least three characters long.
                actualizaJugadoresFiltrados();
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            }
            binding.progressbar.setVisibility(View.GONE);
            handleOnBackButton();
        }
    }
}
