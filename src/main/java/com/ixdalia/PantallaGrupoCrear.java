/*
 * Screen that creates a new group or edits an existing one, then returns the outcome to the screen
 * that opened it. onCreate reads the "editarGrupo" extra, takes the group to edit from MyApp,
 * wires the listeners and starts AsyncClass2. AsyncClass2 loads provinces, sports, group types and
 * the municipalities of one province, and preselects entries by name. Choosing a province runs
 * AsyncClass3 to reload municipalities, and the sports picker is a separate activity whose result
 * comes back through MyApp. Saving validates the form and runs AsyncClass, which on success posts
 * to handlerDescargas so the screen finishes with "haCreadoGrupo" and "idGrupoCreado"; all three
 * tasks read and write the activity's shared fields.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaGrupoCrearBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Deporte;
import com.ixdalia.modelo.GrupoTodaInfo;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Municipio;
import com.ixdalia.modelo.Provincia;
import com.ixdalia.modelo.TipoGrupo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaGrupoCrear extends Activity {

    /**
     * View binding inflated in onCreate; every widget on the screen is reached through it,
     * including from the tasks' onPostExecute on the UI thread.
     */
    private PantallaGrupoCrearBinding binding;

    Activity activity;

    MyApp appState;

    /**
     * The launching intent, reused as the result intent. Every exit path puts "haCreadoGrupo" and
     * "idGrupoCreado" on it before setResult, so the caller always gets both extras.
     */
    Intent intentResultado;

    /**
     * Group being edited, taken from MyApp in onCreate. Stays null in create mode, and every edit
     * branch below checks it before use.
     */
    GrupoTodaInfo grupoGlobalEditar;

    /**
     * Request code for the sports picker; onActivityResult only reacts to results carrying this
     * code.
     */
    private static int RESULT_ELIGE_DEPORTES = 2;

    /**
     * Mode flag from the "editarGrupo" extra, false when absent. It picks the save button text,
     * where the preselection names come from, and whether saving calls editGroup or newGroup.
     */
    boolean editarGrupo;

    /**
     * Group types from the server. nombresSpinnerTipos is filled in the same order, so a spinner
     * position indexes this list directly.
     */
    ArrayList<TipoGrupo> tiposGrupos;

    ArrayList<String> nombresSpinnerTipos;


    //Dialogos seleccion
    AlertDialog alertProvincias = null;
    AlertDialog alertDeportes = null;
    AlertDialog alertMunicipios = null;

    //Listas
    ArrayList<Provincia> provincias = null;
    ArrayList<Municipio> municipios = null;

    //Datos del jugador
    int idProvinciaJugadorOriginal = -1;
    /**
     * Set only when the initial load matches a municipality by name; AsyncClass2 shows the
     * municipality label only when this is no longer -1.
     */
    int idMunicipioJugadorOriginal = -1;
    /**
     * Display names kept in the same order as provincias and municipios, so the index a dialog
     * returns maps straight to the list element.
     */
    CharSequence[] listaProvincias = null;
    CharSequence[] listaMunicipios = null;
    CharSequence[] listaDeportes = null;

    //Posiciones seleccionadas en las listas
    int posicionEnListaProvinciaSeleccionada = -1;
    int posicionEnListaMunicipioSeleccionado = -1;
    int posicionEnListaDeporteSeleccionado = -1;
    /**
     * Session token, read from the stored player in each task's onPreExecute before that task's
     * background request uses it.
     */
    String tokenGuardado = "";

    //Constructores de los dialogos de seleccion
    AlertDialog.Builder dialogProvincias = null;
    AlertDialog.Builder dialogMunicipios = null;
    AlertDialog.Builder dialogDeportes = null;

    GrupoTodaInfo grupoNuevo = null;

    /**
     * Ids of the chosen sports. Filled from the edited group or from the sports picker, and an
     * empty list blocks saving.
     */
    ArrayList<Integer> idDeportesActivados = null;

    /**
     * Handles kept so the progress dialog's cancel can stop the running task; each cancelar method
     * drops its handle afterwards.
     */
    private AsyncClass2 tareaCarga;
    private AsyncClass tareaGuardar;
    private AsyncClass3 tareaMunicipios;

    /**
     * Provisional choice inside an open dialog. It is committed only by the OK button, so
     * cancelling keeps the earlier selection.
     */
    private int selectedItem;
    private int selectedItem2;
    private int selectedItem3;

    /**
     * Ids sent when saving. They stay -1 until chosen or matched by name, and the save button
     * rejects any value below zero.
     */
    private int idProvinciaSeleccionada = -1;
    private int idMunicipioSeleccionado = -1;

    /**
     * Id of the selected group type, set by the spinner listener and again after the types load.
     */
    private int tipo = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaGrupoCrearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            activity = this;
            intentResultado = getIntent();
            appState = ((MyApp) getApplicationContext());

            // Missing extra means create mode.
            editarGrupo = intentResultado.getBooleanExtra("editarGrupo", false);

            // In edit mode without a group there is nothing to edit, so a "not created" result is
            // returned. finish() does not leave onCreate, so the setup below still runs, and the
            // edit-only branches skip because the group is null.
            if (editarGrupo) {
                grupoGlobalEditar = appState.getGrupoEditarPasar();
                // Clears the shared slot, so the group handed over is used only once.
                appState.setGrupoEditarPasar(null);
                if (grupoGlobalEditar == null) {
                    intentResultado.putExtra("haCreadoGrupo", false);
                    intentResultado.putExtra("idGrupoCreado", -1);
                    setResult(Activity.RESULT_OK, intentResultado);
                    finish();
                }
            }

            binding.tProvincia.setText(getString(R.string.provincia) + ":");
            binding.tMunicipio.setText(getString(R.string.municipio) + ":");

            // Spinner
            nombresSpinnerTipos = new ArrayList<String>();
            // The adapter holds the nombresSpinnerTipos list itself. AsyncClass2 refills that list
            // and calls notifyDataSetChanged, so no new adapter is needed.
            adaptador = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nombresSpinnerTipos);

            adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinnerTipo.setAdapter(adaptador);

            binding.spinnerTipo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,
                                           int posicionSeleccionada, long arg3) {
                    // The position indexes tiposGrupos because the spinner names were added in
                    // that list's order.
                    tipo = tiposGrupos.get(posicionSeleccionada).idTipo;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

            // Boton de volver atras mejorado configurable
            binding.bAtras.inicializaContexto(this);
            // Back returns the same "nothing created" result as a failed edit start: false and -1.
            binding.bAtras.overrideListener(v -> {
                intentResultado.putExtra("haCreadoGrupo", false);
                intentResultado.putExtra("idGrupoCreado", -1);
                setResult(Activity.RESULT_OK, intentResultado);
                finish();
            });

            // Checks run in this order: network, name, province, municipality, sports. The first
            // failing check shows its message and stops. For example, with a name typed but
            // idProvinciaSeleccionada at -1, only the province toast appears and the municipality
            // is not checked. AsyncClass starts only when every check passes.
            binding.bGuardar.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(PantallaGrupoCrear.this)) {
                    //Comprobamos que los campos estan bien rellenos antes.
                    if (binding.editNombreGrupo.getText().toString().isEmpty()) {
                        binding.editNombreGrupo.setError(getString(R.string.campoRequerido));
                    } else if (idProvinciaSeleccionada < 0) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaProvincia), Toast.LENGTH_LONG).show();
                    } else if (idMunicipioSeleccionado < 0) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaMunicipio), Toast.LENGTH_LONG).show();
                    } else if (idDeportesActivados.isEmpty()) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaDeporte), Toast.LENGTH_LONG).show();
                    } else {
                        tareaGuardar = new AsyncClass();
                        tareaGuardar.execute();
                    }
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });


            binding.LayoutDeporte.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(PantallaGrupoCrear.this)) {
                    try {
                        //Pasamos los ids de deportes
                        ((MyApp) getApplicationContext()).setIdDeportesActivados(idDeportesActivados);

                        //Lanzamos la actividad para elegir deporte
                        Intent i = new Intent(PantallaGrupoCrear.this, PantallaEligeDeportesGenerica.class);
                        startActivityForResult(i, RESULT_ELIGE_DEPORTES);
                    } catch (Exception ex) {
                    }
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });


            //Layout de Provincia
            binding.LayoutProvincia.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(PantallaGrupoCrear.this)) {
                    try {
                        // The dialog opens only once AsyncClass2 has loaded a non-empty province
                        // list; before that the tap does nothing.
                        if (provincias != null && listaProvincias.length > 0) {
                            dialogProvincias.setIcon(R.drawable.icon);
                            dialogProvincias.setTitle(getString(R.string.elijaProvincia));

                            // The dialog opens on the committed province, or on the first one when
                            // none is chosen yet.
                            if (posicionEnListaProvinciaSeleccionada != -1) {
                                selectedItem = posicionEnListaProvinciaSeleccionada;
                            } else {
                                selectedItem = 0;
                            }

                            // Tapping an item only stores the provisional index; nothing is
                            // committed until OK.
                            dialogProvincias.setSingleChoiceItems(listaProvincias, selectedItem, (dialog, which) -> selectedItem = which);

                            dialogProvincias.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {

                                // OK commits the index and takes the id from the same position.
                                // For example, index 3 gives provincias.get(3).idProvincia, and
                                // AsyncClass3 then loads that province's municipalities, unless
                                // they are already loaded.
                                posicionEnListaProvinciaSeleccionada = selectedItem;
                                idProvinciaSeleccionada = provincias.get(posicionEnListaProvinciaSeleccionada).idProvincia;

                                if (idProvinciaSeleccionada != -1) {
                                    binding.tProvincia.setText(getString(R.string.provincia) + ": " + provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                                }

                                tareaMunicipios = new AsyncClass3(idProvinciaSeleccionada);
                                tareaMunicipios.execute();
                            });

                            dialogProvincias.setNegativeButton(getString(R.string.cancelar), (dialog, id) -> {

                            });

                            alertProvincias = dialogProvincias.create();
                            alertProvincias.show();
                        }
                        //Si no hay provincias, no hacemos nada
                    } catch (Exception ex) {
                    }
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });

            //Layout de Municipio
            binding.LayoutMunicipio.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(PantallaGrupoCrear.this)) {
                    try {
                        // Same pattern as the province dialog, over the municipalities loaded for
                        // the current province.
                        if (municipios != null && listaMunicipios.length > 0) {
                            dialogMunicipios.setIcon(R.drawable.icon);
                            dialogMunicipios.setTitle(getString(R.string.elijaMunicipio));


                            if (posicionEnListaMunicipioSeleccionado != -1) {
                                selectedItem2 = posicionEnListaMunicipioSeleccionado;
                            } else {
                                selectedItem2 = 0;
                            }

                            dialogMunicipios.setSingleChoiceItems(listaMunicipios, selectedItem2, (dialog, which) -> selectedItem2 = which);

                            dialogMunicipios.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {

                                // Commits the provisional index; the saved id comes from the same
                                // position in municipios.
                                posicionEnListaMunicipioSeleccionado = selectedItem2;

                                idMunicipioSeleccionado = municipios.get(posicionEnListaMunicipioSeleccionado).idMunicipio;

                                if (idMunicipioSeleccionado != -1) {
                                    binding.tMunicipio.setText(getString(R.string.municipio) + ": " + municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                                }
                            });

                            dialogMunicipios.setNegativeButton(getString(R.string.cancelar), (dialog, id) -> {

                            });

                            alertMunicipios = dialogMunicipios.create();
                            alertMunicipios.show();
                        }
                        //Si no hay municipios, no hacemos nada
                    } catch (Exception ex) {
                    }
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });

            // The builders are created after the listeners but are only used on click, by which
            // time they exist. Each click reconfigures the same builder and creates a fresh dialog
            // from it.
            dialogProvincias = new AlertDialog.Builder(PantallaGrupoCrear.this);
            dialogMunicipios = new AlertDialog.Builder(PantallaGrupoCrear.this);
            dialogDeportes = new AlertDialog.Builder(PantallaGrupoCrear.this);

            // Edit mode fills the form from the group. Province, municipality and type are matched
            // later, once the server lists are loaded.
            if (editarGrupo) {
                if (grupoGlobalEditar != null) {
                    binding.bGuardar.setText(getString(R.string.guardar));
                    binding.editNombreGrupo.setText(grupoGlobalEditar.nombre);
                    binding.editBienvenida.setText(grupoGlobalEditar.bienvenida);
                    binding.editEstatutos.setText(grupoGlobalEditar.estatutos);

                    // The sport ids come from the group's sports, so the sports label can be
                    // rebuilt from names once the sports list arrives.
                    idDeportesActivados = new ArrayList<>();
                    for (Deporte deporte : grupoGlobalEditar.deportes) {
                        idDeportesActivados.add(deporte.getIdDeporte());
                    }
                }
            } else {
                // Create mode starts with an empty list, so the save check sees "no sport" instead
                // of null.
                idDeportesActivados = new ArrayList<>();
            }

            // Started last, after idDeportesActivados is set, because its onPostExecute reads that
            // list to build the sports label.
            tareaCarga = new AsyncClass2();
            tareaCarga.execute();
        } catch (Exception ex) {
            //Ha ido mal
        }

    }

    /**
     * Recibimos los datos de la pantalla de seleccion de deportes
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the sports request with "haSeleccionadoDeportes" true replaces
        // the ids and the label. Both values are taken from MyApp and cleared there so they are
        // not reused later.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESULT_ELIGE_DEPORTES) {
                if (data.getBooleanExtra("haSeleccionadoDeportes", false)) {
                    MyApp appState = ((MyApp) getApplicationContext());
                    idDeportesActivados = appState.getIdDeportesActivados();
                    appState.setIdDeportesActivados(null);
                    String nombreDeportesSeleccionados = appState.getNombresDeportesActivados();
                    appState.setNombresDeportesActivados(null);
                    binding.tDeporte.setText(nombreDeportesSeleccionados);

                }
            }
        }
    }

    /**
     * Cancels the save task and drops its handle. It is called from the progress dialog's cancel
     * and again at the end of onPostExecute, where it only clears the handle.
     */
    private void cancelarGuardado() {
        if (tareaGuardar != null) {
            tareaGuardar.cancel(true);
            tareaGuardar = null;
        }
    }

    /**
     * Same as cancelarGuardado, for the initial load task.
     */
    private void cancelarCarga() {
        if (tareaCarga != null) {
            tareaCarga.cancel(true);
            tareaCarga = null;
        }
    }

    /**
     * Same as cancelarGuardado, for the municipality reload task.
     */
    private void cancelarMunicipios() {
        if (tareaMunicipios != null) {
            tareaMunicipios.cancel(true);
            tareaMunicipios = null;
        }
    }


    /**
     * Clase que carga en segundo plano los municipios de la provincia elegida
     */
    public class AsyncClass3 extends AsyncTask<Void, String, Void> {

        //El dialogo de progreso (el circulito dando vueltas)
        ProgressDialog dialog;
        Login loginFichero = null;

        /**
         * Province whose municipalities this run loads; fixed when the task is built from the
         * dialog's OK button.
         */
        int idProvinciaNuevo;

        public AsyncClass3(int idProvinciaNuevo) {
            this.idProvinciaNuevo = idProvinciaNuevo;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request: reads the token and shows a progress
            // dialog. Pressing back cancels it and stops the task through cancelarMunicipios.
            try {
                DaoFichero daoFichero = new DaoFichero();
                loginFichero = daoFichero.leerJugador(getApplicationContext());
                if (loginFichero != null) {
                    tokenGuardado = loginFichero.token;
                }

                //Mostrar dialogo de que se estan cargando datos.
                dialog = ProgressDialog.show(PantallaGrupoCrear.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> cancelarMunicipios());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                //Conseguimos los municipios de la nueva provincia
                ConexionServidor conexion = new ConexionServidor();

                // No request is made when the chosen province equals the one whose municipalities
                // are already loaded, so the municipality list and selection in memory are kept.
                if (idProvinciaJugadorOriginal != idProvinciaNuevo) {
                    // A new province resets the selection to its first municipality, so the id to
                    // be saved always belongs to the loaded province. For example, switching from
                    // province 5 to 7 loads 7's list, sets position 0 and takes that entry's id.
                    // The name list is rebuilt only when a stored player was read.
                    municipios = conexion.getMunicipios(idProvinciaNuevo);
                    idProvinciaJugadorOriginal = idProvinciaNuevo;


                    ArrayList<CharSequence> nombresMunicipios = new ArrayList<CharSequence>();
                    if (municipios != null) {
                        if (loginFichero != null) {
                            for (int i = 0; i < municipios.size(); i++) {
                                nombresMunicipios.add(municipios.get(i).nombre);
                            }
                            listaMunicipios = nombresMunicipios.toArray(
                                    new CharSequence[nombresMunicipios.size()]);
                            posicionEnListaMunicipioSeleccionado = 0;
                            idMunicipioSeleccionado = municipios.get(posicionEnListaMunicipioSeleccionado).idMunicipio;
                        }
                    }
                }
            } catch (Exception ex) {
                // Any failure clears all municipality state, including the loaded province. The
                // next pick then requests again, and saving is refused until a municipality is
                // chosen.
                municipios = null;
                listaMunicipios = null;
                posicionEnListaMunicipioSeleccionado = -1;
                idMunicipioSeleccionado = -1;
                idProvinciaJugadorOriginal = -1;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Shows the municipality at the current position when a list is loaded, otherwise
                // resets the label to the bare caption.
                if (municipios != null) {
                    if (listaMunicipios.length > 0 && posicionEnListaMunicipioSeleccionado >= 0) {
                        binding.tMunicipio.setText(getString(R.string.municipio) + ": " + municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                    }
                } else {
                    binding.tMunicipio.setText(getString(R.string.municipio) + ":");
                }
                // The dialog is dismissed here on the UI thread, whether the load worked or not.
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelarMunicipios();
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Clase que carga en segundo plano provincias, municipios, deportes y tipos de grupo
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {

        //El dialogo de progreso (el circulito dando vueltas)
        ProgressDialog dialog;
        /**
         * Stored player. In create mode its provincia and municipio names drive the preselection,
         * and without it no name lists are built.
         */
        Login loginFichero = null;
        ArrayList<Deporte> deportes = new ArrayList<>();

        private Context context;

        /**
         * Set on the worker thread and read in onPostExecute, which picks between filling the
         * screen and showing mensajeError.
         */
        boolean hayError = false;
        String mensajeError = "";

        @Override
        protected void onPreExecute() {
            try {
                DaoFichero daoFichero = new DaoFichero();
                loginFichero = daoFichero.leerJugador(getApplicationContext());
                if (loginFichero != null) {
                    tokenGuardado = loginFichero.token;
                }

                //Mostrar dialogo de que se estan cargando datos.
                dialog = ProgressDialog.show(PantallaGrupoCrear.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> cancelarCarga());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                ConexionServidor conexion = new ConexionServidor();

                // An exception from these two requests goes to the outer catch below, which sets
                // the general error message.
                provincias = conexion.getProvincias(tokenGuardado);
                deportes = conexion.getDeportes(tokenGuardado);

                // A failure to load group types shows the server's message; a failure in the
                // other requests is caught by the outer catch and shows a general error.
                try {
                    tiposGrupos = conexion.getTiposGrupos(tokenGuardado, Utils.getIdiomaMovil());
                } catch (ExceptionGeneral ex) {
                    hayError = true;
                    mensajeError = ex.getMessage();
                }

                // The lists are built only when the types request worked.
                if (!hayError) {
                    ArrayList<CharSequence> nombresProvincias = new ArrayList<CharSequence>();
                    if (provincias != null) {
                        if (loginFichero != null) {
                            for (int i = 0; i < provincias.size(); i++) {
                                nombresProvincias.add(provincias.get(i).nombre);
                                // Preselects by case-insensitive name match against the edited
                                // group, or against the stored player in create mode. If several
                                // names match, the last one wins. If none match, the position and
                                // ids stay -1.
                                if (editarGrupo) {
                                    if (grupoGlobalEditar != null) {
                                        if (grupoGlobalEditar.nombreProvincia.equalsIgnoreCase(provincias.get(i).nombre)) {
                                            posicionEnListaProvinciaSeleccionada = i;
                                            idProvinciaJugadorOriginal = provincias.get(i).idProvincia;
                                            idProvinciaSeleccionada = provincias.get(i).idProvincia;
                                        }
                                    }
                                } else {
                                    if (loginFichero.provincia.equalsIgnoreCase(provincias.get(i).nombre)) {
                                        posicionEnListaProvinciaSeleccionada = i;
                                        idProvinciaJugadorOriginal = provincias.get(i).idProvincia;
                                        idProvinciaSeleccionada = provincias.get(i).idProvincia;
                                    }
                                }
                            }
                            listaProvincias = nombresProvincias.toArray(
                                    new CharSequence[nombresProvincias.size()]);
                        }
                    }


                    // Municipalities of the matched province. This request runs even when no
                    // province matched and the id is still -1.
                    municipios = conexion.getMunicipios(idProvinciaJugadorOriginal);


                    ArrayList<CharSequence> nombresMunicipios = new ArrayList<CharSequence>();
                    if (municipios != null) {
                        if (loginFichero != null) {
                            for (int i = 0; i < municipios.size(); i++) {
                                nombresMunicipios.add(municipios.get(i).nombre);
                                // Same name matching as for provinces, using the group's or the
                                // player's municipality name.
                                if (editarGrupo) {
                                    if (grupoGlobalEditar != null) {
                                        if (grupoGlobalEditar.nombreMunicipio.equalsIgnoreCase(municipios.get(i).nombre)) {
                                            posicionEnListaMunicipioSeleccionado = i;
                                            idMunicipioJugadorOriginal = municipios.get(i).idMunicipio;
                                            idMunicipioSeleccionado = municipios.get(i).idMunicipio;
                                        }
                                    }
                                } else {
                                    if (loginFichero.municipio.equalsIgnoreCase(municipios.get(i).nombre)) {
                                        posicionEnListaMunicipioSeleccionado = i;
                                        idMunicipioJugadorOriginal = municipios.get(i).idMunicipio;
                                        idMunicipioSeleccionado = municipios.get(i).idMunicipio;
                                    }
                                }
                            }
                            listaMunicipios = nombresMunicipios.toArray(
                                    new CharSequence[nombresMunicipios.size()]);
                        }
                    }
                }
            } catch (Exception ex) {
                hayError = true;
                mensajeError = getString(R.string.errorGeneral);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!hayError) {
                    // Labels change only for entries matched by name; otherwise they keep their
                    // bare captions from onCreate.
                    if (provincias != null && idProvinciaJugadorOriginal != -1) {
                        binding.tProvincia.setText(getString(R.string.provincia) + ": " + provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                    }
                    if (municipios != null && idMunicipioJugadorOriginal != -1) {
                        binding.tMunicipio.setText(getString(R.string.municipio) + ": " + municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                    }
                    if (tiposGrupos != null && !tiposGrupos.isEmpty()) {

                        // Refills the list the adapter already holds, in the same order as
                        // tiposGrupos.
                        nombresSpinnerTipos.clear();
                        int posicionTipoGrupo = -1;
                        for (int i = 0; i < tiposGrupos.size(); i++) {
                            TipoGrupo tipoGrupo = tiposGrupos.get(i);
                            nombresSpinnerTipos.add(tipoGrupo.nombre);
                            if (editarGrupo) {
                                if (grupoGlobalEditar != null) {
                                    if (tipoGrupo.idTipo == grupoGlobalEditar.tipo) {
                                        posicionTipoGrupo = i;
                                    }
                                }
                            }
                        }

                        adaptador.notifyDataSetChanged();

                        //Seleccionamos el primero
                        binding.spinnerTipo.setSelection(0, true);
                        // The first type is the default. Editing overrides it when the group's
                        // type id is found. For example, types with ids 1 and 4 and a group of
                        // type 4 give posicionTipoGrupo 1 and tipo 4.
                        tipo = tiposGrupos.get(0).idTipo;

                        //Si se edita, seleccionamos el del grupo a editar
                        if (editarGrupo && grupoGlobalEditar != null && posicionTipoGrupo != -1) {
                            binding.spinnerTipo.setSelection(posicionTipoGrupo, true);
                            tipo = tiposGrupos.get(posicionTipoGrupo).idTipo;
                        }
                    }

                    // Rebuilds the sports label from names only when ids are known; in create mode
                    // the list is still empty, so the label stays as it is.
                    if (deportes != null && idDeportesActivados != null && !idDeportesActivados.isEmpty()) {
                        String nombresDeportes = getNombresDeportesActivados(deportes, idDeportesActivados);
                        binding.tDeporte.setText(nombresDeportes);
                    }
                } else {
                    // Either the server's message from the types request or the general error
                    // text.
                    Toast.makeText(getBaseContext(), mensajeError, Toast.LENGTH_LONG).show();
                }


                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelarCarga();

            } catch (Exception ex) {
            }
        }
    }

    /**
     * Clase que accede al servidor en segundo plano para enviar los datos guardados
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        //El dialogo de progreso (el circulito dando vueltas)
        ProgressDialog dialog;

        /**
         * Form values copied on the UI thread in onPreExecute, so the worker thread reads plain
         * fields and not views. The request uses the values from the moment save was tapped.
         */
        String nombreGrupoHilo;
        int tipoHilo;
        int idProvinciaHilo;
        int idMunicipioHilo;
        String bienvenidaHilo;
        String estatutosHilo;

        boolean hayError = false;
        String mensajeError = "";

        @Override
        protected void onPreExecute() {
            try {
                nombreGrupoHilo = binding.editNombreGrupo.getText().toString();
                tipoHilo = tipo;
                idProvinciaHilo = idProvinciaSeleccionada;
                idMunicipioHilo = idMunicipioSeleccionado;
                bienvenidaHilo = binding.editBienvenida.getText().toString();
                estatutosHilo = binding.editEstatutos.getText().toString();

                DaoFichero daoFichero = new DaoFichero();
                Login loginFichero = daoFichero.leerJugador(getApplicationContext());
                if (loginFichero != null) {
                    tokenGuardado = loginFichero.token;
                }

                //Mostrar dialogo de que se estan guardando datos.
                dialog = ProgressDialog.show(PantallaGrupoCrear.this, "", getString(R.string.guardandoInformacion));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> cancelarGuardado());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                ConexionServidor conexion = new ConexionServidor();

                // Edit mode sends the edited group's id with editGroup; create mode calls
                // newGroup. An ExceptionGeneral gives the server's message. Any other exception
                // leaves hayError false and grupoNuevo unchanged, which onPostExecute reports as
                // the general error.
                if (editarGrupo) {
                    if (grupoGlobalEditar != null) {
                        try {
                            grupoNuevo = conexion.editGroup(tokenGuardado, grupoGlobalEditar.idGrupo, nombreGrupoHilo, tipoHilo, idMunicipioHilo, idDeportesActivados, bienvenidaHilo, estatutosHilo, Utils.getIdiomaMovil());
                        } catch (ExceptionGeneral ex) {
                            hayError = true;
                            mensajeError = ex.getMessage();
                        }
                    }
                } else {
                    try {
                        grupoNuevo = conexion.newGroup(tokenGuardado, nombreGrupoHilo, tipoHilo, idMunicipioHilo, idDeportesActivados, bienvenidaHilo, estatutosHilo, Utils.getIdiomaMovil());
                    } catch (ExceptionGeneral ex) {
                        hayError = true;
                        mensajeError = ex.getMessage();
                    }
                }
            } catch (Exception ex) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {

                // Success needs a returned group with a positive id. A create also logs the
                // analytics event. Closing the screen is handed to handlerDescargas through a
                // message with what set to 10.
                if (grupoNuevo != null && !hayError) {
                    if (grupoNuevo.idGrupo > 0) {
                        if (!editarGrupo) {
                            FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.GROUP_CREATE);
                        }
                        Message message = new Message();
                        message.what = 10;
                        handlerDescargas.sendMessage(message);
                    } else {
                        if (!editarGrupo) {
                            Toast.makeText(getBaseContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getBaseContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        }
                    }
                } else if(hayError && !mensajeError.isEmpty()) {
                    Toast.makeText(getBaseContext(), mensajeError, Toast.LENGTH_LONG).show();
                } else {

                    if (!editarGrupo) {
                        Toast.makeText(getBaseContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }
                }

                // The dialog is dismissed for success and failure alike; on success the handler
                // then finishes the activity.
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelarGuardado();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Devuelve el resultado con el grupo creado o editado y cierra la pantalla
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 10 is handled. It returns true with the new or edited group's id, and
            // on create it also sets the MyApp flag before finishing.
            if (msg.what == 10) {
                try {
                    intentResultado.putExtra("haCreadoGrupo", true);
                    intentResultado.putExtra("idGrupoCreado", grupoNuevo.idGrupo);
                    if (!editarGrupo) {
                        ((MyApp) activity.getApplicationContext()).setAcabaCrearClub(true);
                    }
                    setResult(Activity.RESULT_OK, intentResultado);
                    finish();
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Joins the names of the chosen sports with ", " in the order of the ids. Ids with no matching
     * sport are skipped, and the inner break keeps only the first match. For example, ids [3, 1]
     * with sports 1 "A" and 3 "C" give "C, A"; an empty id list gives "".
     */
    public static String getNombresDeportesActivados(ArrayList<Deporte> deportes, ArrayList<Integer> idDeportesActivados) {
        StringBuilder nombresDeportesActivados = new StringBuilder();

        for (Integer idDeporte : idDeportesActivados) {
            for (Deporte deporte : deportes) {
                if (deporte.getIdDeporte() == idDeporte) {
                    if (nombresDeportesActivados.length() > 0) {
                        nombresDeportesActivados.append(", ").append(deporte.getNombre());
                    } else {
                        nombresDeportesActivados.append(deporte.getNombre());
                    }
                    break;
                }
            }
            // Solo necesitamos el primer nombre que coincida
        }

        return nombresDeportesActivados.toString();
    }

    /**
     * Assigned in onCreate before any task starts, and used later by AsyncClass2's onPostExecute
     * to refresh the spinner.
     */
    ArrayAdapter<String> adaptador;
}
