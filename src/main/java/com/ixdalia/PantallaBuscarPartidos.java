/*
 * An Android screen for searching matches: the user picks sports, a province and a municipality,
 * and types a query; the search then opens PantallaResultadosBuscarPartidos. On creation it starts
 * AsyncClass, which reads the stored login and fetches the sports list. When that finishes it
 * posts message 11 to handlerDescargas, which starts AsyncClass2 to fetch countries, provinces and
 * municipalities and preselect the ones that match the stored login. Confirming a province in its
 * dialog starts AsyncClass3, which reloads the municipalities. All three tasks write the
 * activity's fields, which the dialogs and the search button later read, and onDestroy dismisses
 * the tasks' dialogs and cancels them.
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

import androidx.appcompat.app.AlertDialog;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallabuscarpartidosBinding;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Municipio;
import com.ixdalia.modelo.Pais;
import com.ixdalia.modelo.Provincia;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaBuscarPartidos extends Activity {
    private PantallabuscarpartidosBinding binding;

    /**
     * List of sports shown by the adapter. It starts empty and AsyncClass replaces it with the
     * server's list, which may be null.
     */
    ArrayList<Deporte> deportes = null;
    /**
     * Per-row checked flags taken from the adapter when searching. Index i refers to the same
     * sport as deportes.get(i).
     */
    ArrayList<Boolean> checkBoxLista = null;
    /**
     * Ids of the checked sports. The select-all box can set this to null; the search button
     * recreates it in that case.
     */
    ArrayList<Integer> idDeportesActivados = null;
    ArrayList<Provincia> provincias = null;
    ArrayList<Municipio> municipios = null;
    ArrayList<Pais> paises = null;
    /**
     * Dialog labels. For provinces and municipalities, index 0 is the "all" entry, so label i
     * corresponds to element i - 1 of provincias or municipios.
     */
    CharSequence[] listaProvincias = null;
    CharSequence[] listaMunicipios = null;
    CharSequence[] listaPaises = null;
    /**
     * Positions in the label arrays, where -1 means "all" or nothing chosen. A position p > 0 maps
     * to list element p - 1.
     */
    int posicionEnListaProvinciaSeleccionada = -1;
    int posicionEnListaMunicipioSeleccionado = -1;
    int posicionEnListaPaisSeleccionado = -1;
    AlertDialog.Builder dialogProvincias = null;
    AlertDialog.Builder dialogMunicipios = null;
    AlertDialog alertProvincias = null;
    AlertDialog alertMunicipios = null;
    String tokenGuardado = "";
    String cadenaABuscar = "";
    /**
     * Ids sent to the results screen as filters, where -1 means no filter. The background tasks
     * fill them in and the dialogs overwrite them.
     */
    private int idPaisSeleccionado = -1;
    private int idProvinciaSeleccionada = -1;
    private int idMunicipioSeleccionado = -1;
    Intent intent;

    /**
     * Running tasks. Each one is set back to null by its handleOnBackButton method when it
     * finishes, is cancelled, or the screen is destroyed.
     */
    private AsyncClass task = null;
    private AsyncClass2 task2 = null;
    private AsyncClass3 task3 = null;
    AdaptadorEditarDeportes adapter;
    /**
     * Radio choice held while a dialog is open. Each tap updates it, but it is copied into the
     * position fields only when the user presses OK.
     */
    private int selectedItem;
    private int selectedItem2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PantallabuscarpartidosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Records one analytics event each time the screen is created.
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.MATCHES_SEARCH);

        // Any exception during setup is swallowed, which can leave the screen only partly wired.
        try {
            deportes = new ArrayList<>();

            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                // Defaults to an empty string, so the later null check always passes.
                cadenaABuscar = extras.getString("cadenaABuscar", "");
            }

            intent = getIntent();

            dialogProvincias = new AlertDialog.Builder(this);
            dialogMunicipios = new AlertDialog.Builder(this);

            binding.bBuscar.setEnabled(true);
            // Listener para el botón buscar.
            binding.bBuscar.setOnClickListener(view -> {
                if (Utils.isNetworkAvailable(this)) {
                    //Pasaremos los deportes seleccionados en los checkbox a la pantalla de resultados
                    if (idDeportesActivados == null)
                        idDeportesActivados = new ArrayList<>();
                    else
                        idDeportesActivados.clear();

                    checkBoxLista = adapter.getItemSeleccionados();

                    // The two lists must be the same size so that the flags line up with the
                    // sports; otherwise a general error is shown. Example: three sports with flags
                    // [true, false, true] send the ids of the first and third sports.
                    if (deportes != null && checkBoxLista.size() == deportes.size()) {

                        //Relleno idDeportesActivados con todos los deportes seleccionados en la lista
                        for (int i = 0; i < deportes.size(); i++) {
                            if (checkBoxLista.get(i)) {
                                idDeportesActivados.add(deportes.get(i).getIdDeporte());
                            }
                        }

                        ((MyApp) getApplicationContext()).setDeportesPasar(idDeportesActivados);
                        // The sport ids travel through the application object, while the province,
                        // municipality and text travel as extras. A value of -1 in the extras
                        // means "all".
                        Intent pantallaResultadosBuscarPartidos = new Intent(PantallaBuscarPartidos.this, PantallaResultadosBuscarPartidos.class);
                        Bundle b = new Bundle();
                        b.putInt("idMunicipio", idMunicipioSeleccionado);
                        b.putInt("idProvincia", idProvinciaSeleccionada);
                        // Reads the text field at click time, so edits made after the screen
                        // opened are included.
                        b.putString("cadenaABuscar", binding.editTextoBuscar.getText().toString());
                        pantallaResultadosBuscarPartidos.putExtras(b);
                        startActivity(pantallaResultadosBuscarPartidos);
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            binding.tProvincia.setText(getString(R.string.provincia) + ":");
            binding.tMunicipio.setText(getString(R.string.municipio) + ":");

            if (cadenaABuscar != null) {
                binding.editTextoBuscar.setText(cadenaABuscar);
            }

            binding.LayoutProvincia.setOnClickListener(arg0 -> {
                try {
                    if (Utils.isNetworkAvailable(PantallaBuscarPartidos.this)) {
                        // The dialog opens only after AsyncClass2 has filled provincias. Before
                        // that, tapping does nothing, and any exception, for example from a null
                        // label array, is swallowed by the catch below.
                        if (provincias != null && listaProvincias.length > 0) {
                            dialogProvincias.setTitle(getString(R.string.elijaProvincia));

                            // The dialog starts on the stored position, or on "all" when none is
                            // stored.
                            if (posicionEnListaProvinciaSeleccionada != -1) {
                                selectedItem = posicionEnListaProvinciaSeleccionada;
                            } else {
                                selectedItem = 0;
                            }

                            // The builder is shared across taps. Each tap sets the items and
                            // buttons again, and a radio tap only records the index.
                            dialogProvincias.setSingleChoiceItems(listaProvincias, selectedItem, (dialog, item) -> selectedItem = item);

                            dialogProvincias.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                                // Example: choosing index 3 keeps position 3 and takes the id of
                                // provincias.get(2). Choosing index 0 resets both the id and the
                                // position to -1.
                                posicionEnListaProvinciaSeleccionada = selectedItem;
                                if (selectedItem == 0) {
                                    idProvinciaSeleccionada = -1;
                                    posicionEnListaProvinciaSeleccionada = -1;
                                } else {
                                    idProvinciaSeleccionada = provincias.get(selectedItem - 1).idProvincia;
                                }

                                if (provincias != null) {
                                    if (idProvinciaSeleccionada != -1) {
                                        // Subtracts one from the position to undo the offset added
                                        // by the "all" entry.
                                        binding.tProvincia.setText(getString(R.string.provincia) + ": "
                                                + provincias.get(posicionEnListaProvinciaSeleccionada - 1).nombre);
                                    } else {
                                        binding.tProvincia.setText(getString(R.string.provincia) + ": "
                                                + getString(R.string.todasProvincias));
                                    }
                                }

                                // Every OK, even with the same province, clears the municipality
                                // choice and reloads municipalities.
                                idMunicipioSeleccionado = -1;
                                posicionEnListaMunicipioSeleccionado = -1;
                                binding.tMunicipio.setText(getString(R.string.municipio) + ": "
                                        + getString(R.string.todosMunicipios));
                                // With id -1, AsyncClass3 makes no request, and the municipality
                                // dialog then lists only "all".
                                task3 = new AsyncClass3(idProvinciaSeleccionada);
                                task3.execute();

                            });
                            // Cancel leaves the committed choice unchanged. The next opening
                            // starts again from the stored position, not from the abandoned
                            // selectedItem.
                            dialogProvincias.setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                            });

                            // A new dialog is created from the shared builder on each tap.
                            alertProvincias = dialogProvincias.create();// Creamos nuestro objeto AlertDialog

                            alertProvincias.show();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ignored) {
                }
            });

            binding.LayoutMunicipio.setOnClickListener(arg0 -> {
                try {
                    if (Utils.isNetworkAvailable(PantallaBuscarPartidos.this)) {
                        // The labels come from AsyncClass2 at first and from AsyncClass3 after
                        // each province change. Unlike the province dialog, OK here triggers no
                        // reload.
                        if (municipios != null && listaMunicipios.length > 0) {
                            dialogMunicipios.setTitle(getString(R.string.elijaMunicipio));

                            if (posicionEnListaMunicipioSeleccionado != -1) {
                                selectedItem2 = posicionEnListaMunicipioSeleccionado;
                            } else {
                                selectedItem2 = 0;
                            }

                            dialogMunicipios.setSingleChoiceItems(listaMunicipios, selectedItem2, (dialog, item) -> selectedItem2 = item);

                            dialogMunicipios.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                                posicionEnListaMunicipioSeleccionado = selectedItem2;
                                // Same mapping as for provinces: index 0 means all municipalities
                                // (id -1), and index p takes municipios.get(p - 1).
                                if (selectedItem2 == 0) {
                                    idMunicipioSeleccionado = -1;
                                    posicionEnListaMunicipioSeleccionado = -1;
                                } else {
                                    idMunicipioSeleccionado = municipios.get(selectedItem2 - 1).idMunicipio;
                                }

                                if (municipios != null) {
                                    if (idMunicipioSeleccionado != -1) {
                                        binding.tMunicipio.setText(getString(R.string.municipio) + ": "
                                                + municipios.get(posicionEnListaMunicipioSeleccionado - 1).nombre);
                                    } else {
                                        binding.tMunicipio.setText(getString(R.string.municipio) + ": "
                                                + getString(R.string.todosMunicipios));
                                    }
                                }
                            });
                            dialogMunicipios.setNegativeButton(getString(R.string.cancelar), (dialog, which) -> {
                            });

                            alertMunicipios = dialogMunicipios.create();// Creamos nuestro objeto AlertDialog

                            alertMunicipios.show();
                        }
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ignored) {

                }
            });

            // Unchecking drops every selection and rebuilds the adapter with no ids. Checking
            // collects the id of every loaded sport, so all rows show as selected.
            binding.checkSeleccionarTodo.setOnCheckedChangeListener((buttonView, isChecked) -> {

                try {
                    if (!binding.checkSeleccionarTodo.isChecked()) {
                        // If the list is already null, clear() throws and the catch skips the rest
                        // of this branch.
                        idDeportesActivados.clear();
                        idDeportesActivados = null;
                        adapter.AdaptadorNuevo(deportes, null);
                        adapter.notifyDataSetChanged();
                    } else {
                        idDeportesActivados = new ArrayList<>();

                        for (int i = 0; i < deportes.size(); i++) {
                            idDeportesActivados.add(deportes.get(i).getIdDeporte());
                        }

                        adapter.AdaptadorNuevo(deportes, idDeportesActivados);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
            });

            binding.checkSeleccionarTodo.setChecked(false);//por defecto no empezara marcado

            // The adapter starts with the empty sports list and no ids. AsyncClass fills both
            // later.
            idDeportesActivados = new ArrayList<>();

            // A row tap flips that row's flag in the adapter and redraws only that row. It does
            // not change idDeportesActivados.
            adapter = new AdaptadorEditarDeportes(deportes, idDeportesActivados, (adapterCallback, posicion) -> {
                adapter.set(posicion, !adapter.getItemSeleccionadosPosicion(posicion));
                adapter.notifyItemChanged(posicion);
            });
            binding.list.setAdapter(adapter);

            // Starts the loading chain: sports first, then locations through handlerDescargas.
            task = new AsyncClass();
            task.execute();
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onDestroy() {
        // Drops a pending message 11, so AsyncClass2 is not started after the screen is gone.
        handlerDescargas.removeMessages(11);
        // Dismisses any progress dialog still showing, so no window stays attached to a destroyed
        // activity.
        if (task != null && task.dialog != null) {
            task.dialog.dismiss();
        }
        if (task2 != null && task2.dialog != null) {
            task2.dialog.dismiss();
        }
        if (task3 != null && task3.dialog != null) {
            task3.dialog.dismiss();
        }
        // Cancels any task still running. A cancelled AsyncTask does not get onPostExecute, so it
        // will not touch the views after this point.
        handleOnBackButton();
        handleOnBackButton2();
        handleOnBackButton3();
        super.onDestroy();
    }

    /**
     * Called from the dialog's cancel listener, from onPostExecute and from onDestroy. Cancelling
     * a task that has already finished has no effect, and the reference is cleared so the task is
     * not reused.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    private void handleOnBackButton2() {
        if (task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    private void handleOnBackButton3() {
        if (task3 != null) {
            task3.cancel(true);
            task3 = null;
        }
    }

    /**
     * Loads the stored login and the sports list, and shows a progress dialog that the back key
     * can cancel.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        Login loginFichero;

        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaBuscarPartidos.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling the dialog cancels this task, which stops the chain before
                // AsyncClass2 is started.
                dialog.setOnCancelListener(dialogInterface -> handleOnBackButton());
            } catch (Exception ignored) {

            }
        }

        protected Void doInBackground(Void... asd) {
            ConexionServidor conexion = new ConexionServidor();

            // Without a stored login no request is made, and deportes stays as the empty list
            // created in onCreate.
            loginFichero = new DaoFichero().leerJugador(getApplicationContext());

            if (loginFichero != null) {
                // Sets the token field from the background thread. The same token authorises the
                // sports request.
                tokenGuardado = loginFichero.token;
                deportes = conexion.getDeportes(tokenGuardado);
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            // A null result from the server skips the adapter update and the message, so location
            // data is never loaded.
            if (deportes != null) {
                if (loginFichero != null) {
                    // Preselects the user's saved sports. The copy keeps later toggles from
                    // changing the list inside loginFichero.
                    idDeportesActivados = new ArrayList<>(loginFichero.deportesID);
                } else {
                    idDeportesActivados = new ArrayList<>(); // Inicializa como vacío si loginFichero es null
                }
                adapter.AdaptadorNuevo(deportes, idDeportesActivados);
                adapter.notifyDataSetChanged();

                // Schedules AsyncClass2 through the main-thread handler instead of starting it
                // here.
                Message m = new Message();
                m.what = 11;
                handlerDescargas.sendMessage(m);
            }

            if (dialog != null) {
                dialog.dismiss();
            }

            handleOnBackButton();
        }
    }

    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        Login loginFichero = null;

        protected void onPreExecute() {
            try {
                // The login file is read on the UI thread before the dialog is shown. A null
                // result leaves every label array unbuilt.
                loginFichero = new DaoFichero().leerJugador(getApplicationContext());
                dialog = ProgressDialog.show(PantallaBuscarPartidos.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> handleOnBackButton2());
            } catch (Exception ignored) {

            }
        }

        protected Void doInBackground(Void... asd) {
            try {
                ConexionServidor c = new ConexionServidor();

                // Fetches countries and picks the one whose name matches the stored country,
                // ignoring case. If several match, the last one wins; if none match, the id stays
                // -1.
                paises = c.getPaises();

                ArrayList<CharSequence> auxiliar = new ArrayList<>();

                if (paises != null) {
                    if (loginFichero != null) {
                        for (int i = 0; i < paises.size(); i++) {
                            auxiliar.add(paises.get(i).nombre);

                            if (loginFichero.pais.equalsIgnoreCase(paises.get(i).nombre)) {
                                posicionEnListaPaisSeleccionado = i;
                                idPaisSeleccionado = paises.get(posicionEnListaPaisSeleccionado).idPais;
                            }
                        }
                        // The country labels have no "all" entry, so label positions match list
                        // indexes.
                        listaPaises = auxiliar.toArray(new CharSequence[auxiliar.size()]);
                    }
                }

                // Uses the country id found above, which is -1 when no match was found.
                provincias = c.getProvinciasEnPais(idPaisSeleccionado);

                auxiliar = new ArrayList<>();

                if (provincias != null) {
                    if (loginFichero != null) {
                        // The "all" label at index 0 shifts each province label one place.
                        // Example: a stored province that matches provincias.get(2) gets position
                        // 3 and the id of that element.
                        auxiliar.add(getString(R.string.todasProvincias));
                        for (int i = 0; i < provincias.size(); i++) {
                            auxiliar.add(provincias.get(i).nombre);

                            if (loginFichero.provincia.equalsIgnoreCase(provincias.get(i).nombre)) {
                                posicionEnListaProvinciaSeleccionada = i + 1;//Sumo una posición porque en la lista, siempre se está poniendo uno más empezando desde "todo el pais"
                                idProvinciaSeleccionada = provincias.get(i).idProvincia;
                            }
                        }

                        listaProvincias = auxiliar.toArray(new CharSequence[auxiliar.size()]);
                    }
                }

                // Loads the municipalities of the matched province, or calls with -1 when no
                // province matched.
                municipios = c.getMunicipios(idProvinciaSeleccionada);

                auxiliar = new ArrayList<>();

                if (municipios != null) {
                    if (loginFichero != null) {
                        auxiliar.add(getString(R.string.todosMunicipios));
                        for (int i = 0; i < municipios.size(); i++) {
                            auxiliar.add(municipios.get(i).nombre);

                            if (loginFichero.municipio.equalsIgnoreCase(municipios.get(i).nombre)) {
                                posicionEnListaMunicipioSeleccionado = i + 1;//Sumo una posición porque en la lista, siempre se está poniendo uno más empezando desde "todos los municipios"
                                idMunicipioSeleccionado = municipios.get(i).idMunicipio;
                            }
                        }
                        listaMunicipios = auxiliar.toArray(new CharSequence[auxiliar.size()]);
                    }
                }

            } catch (Exception e) {

            }

            return null;
        }

        /**
         * Shows the preselected province and municipality, or "all" when no id was matched. Each
         * position is reduced by one to index the list.
         */
        protected void onPostExecute(Void result) {
            try {
                if (municipios != null) {
                    if (idMunicipioSeleccionado != -1) {
                        binding.tMunicipio.setText(getString(R.string.municipio) + ": "
                                + municipios.get(posicionEnListaMunicipioSeleccionado - 1).nombre);
                    } else {
                        binding.tMunicipio.setText(getString(R.string.municipio) + ": "
                                + getString(R.string.todosMunicipios));
                    }
                }

                if (provincias != null) {
                    if (idProvinciaSeleccionada != -1) {
                        binding.tProvincia.setText(getString(R.string.provincia) + ": "
                                + provincias.get(posicionEnListaProvinciaSeleccionada - 1).nombre);
                    } else {
                        binding.tProvincia.setText(getString(R.string.provincia) + ": "
                                + getString(R.string.todasProvincias));
                    }
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Clears the task2 reference so onDestroy does not try to cancel a finished task.
                handleOnBackButton2();
            } catch (Exception e) {
            }
        }
    }

    public class AsyncClass3 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        int idProvinciaNuevo;
        Login loginFichero = null;

        /**
         * Captures the province id at creation, so later changes to the field do not affect this
         * run.
         */
        public AsyncClass3(int idProvincia) {
            idProvinciaNuevo = idProvincia;
        }

        protected void onPreExecute() {
            try {
                // Reads the login again. Without a stored login the municipality labels are not
                // rebuilt, and the old labels stay in place.
                loginFichero = new DaoFichero().leerJugador(getApplicationContext());
                dialog = ProgressDialog.show(PantallaBuscarPartidos.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> handleOnBackButton3());
            } catch (Exception ignored) {

            }
        }

        protected Void doInBackground(Void... asd) {
            try {
                ConexionServidor c = new ConexionServidor();

                // An id of -1 means all provinces. No request is made, and the list becomes empty,
                // so the labels contain only "all".
                if (idProvinciaNuevo != -1) {
                    municipios = c.getMunicipios(idProvinciaNuevo);
                } else {
                    municipios = new ArrayList<>();
                }

                ArrayList<CharSequence> auxiliar = new ArrayList<CharSequence>();

                if (municipios != null) {
                    if (loginFichero != null) {
                        auxiliar.add(getString(R.string.todosMunicipios));
                        for (int i = 0; i < municipios.size(); i++) {
                            auxiliar.add(municipios.get(i).nombre);
                        }

                        listaMunicipios = auxiliar.toArray(new CharSequence[auxiliar.size()]);
                        // Resets the municipality selection, because the positions refer to the
                        // previous province's list.
                        posicionEnListaMunicipioSeleccionado = -1;
                        idMunicipioSeleccionado = -1;
                    }
                }
            } catch (Exception e) {
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                // Updates the label only when the selection has been reset, which happens only if
                // the labels were rebuilt.
                if (municipios != null) {
                    if (idMunicipioSeleccionado == -1) {
                        binding.tMunicipio.setText(getString(R.string.municipio) + ": "
                                + getString(R.string.todosMunicipios));
                    }
                }
            } catch (Exception ignored) {
            }

            if (dialog != null) {
                dialog.dismiss();
            }

            // Releases the task3 reference. A later province choice creates a new task.
            handleOnBackButton3();
        }
    }

    /**
     * Bound to the main looper, so AsyncClass2 is created and executed on the UI thread, as
     * AsyncTask requires.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Message 11 is posted only by AsyncClass.onPostExecute, after the sports list has
                // loaded.
                case 11:
                    try {
                        task2 = new AsyncClass2();
                        task2.execute();
                    } catch (Exception ignored) {
                    }

                    break;
            }
        }
    };
}
