/*
 * Lets the player edit the stored profile (name, surname, email, sex, country, province and
 * municipality) and send it to the server. onCreate fills the form from the Login that DaoFichero
 * reads, then AsyncClass2 downloads countries, provinces and municipalities and matches the stored
 * names to set each list position and id. Picking a country runs AsyncClass4, then message 11 on
 * handlerDescargas, then AsyncClass3; picking a province runs AsyncClass3 directly. Saving
 * validates the form, and AsyncClass calls editProfile, writes the updated Login back to the file
 * and sends message 10, which finishes the screen. The lists, display arrays, positions and ids
 * are activity fields shared by the UI thread and the tasks' background threads.
 */
package com.ixdalia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaeditarperfilBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Municipio;
import com.ixdalia.modelo.Pais;
import com.ixdalia.modelo.Provincia;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaEditarPerfil extends AppCompatActivity {


    /**
     * Sex code: 0 highlights tMasculino and 1 tFemenino. It is sent unchanged to editProfile and
     * stored in the file; actualizaEstadoSexo treats any value other than 0 like 1.
     */
    int sexo;
    /**
     * nombre, apellidos and email are copied from the views on the UI thread before the save runs,
     * so doInBackground never touches views. tokenDevuelto comes from the stored login,
     * mensajeDevueltoHilo holds the server reply, and emailViejo keeps the email as loaded so a
     * change can be detected.
     */
    String nombre,apellidos,email,tokenDevuelto,mensajeDevueltoHilo,emailViejo;
    /**
     * Downloaded lists. Each stays null until its download returns; a failed download leaves null
     * or whatever the server call returned.
     */
    ArrayList<Provincia> provincias = null;
    ArrayList<Municipio> municipios = null;
    ArrayList<Pais> paises = null;
    AlertDialog alertProvincias = null;
    AlertDialog alertPaises = null;
    AlertDialog alertMunicipios = null;
    /**
     * Display names built in the same order as the matching list, so an index chosen in a dialog
     * is also an index into provincias, municipios or paises.
     */
    CharSequence listaProvincias[] = null;
    CharSequence listaMunicipios[] = null;
    CharSequence listaPaises[] = null;
    /**
     * Committed positions in the lists, with -1 meaning nothing chosen. Each is set together with
     * its id, so the save can look up names by position.
     */
    int posicionEnListaProvinciaSeleccionada = -1;
    int posicionEnListaMunicipioSeleccionado = -1;
    int posicionEnListaPaisSeleccionado = -1;
    /**
     * Working indexes while a picker dialog is open; they are copied to the committed positions
     * only when OK is pressed, so Cancel keeps the old choice.
     */
    private int selectedItem;
    private int selectedItem2;
    private int selectedItem3;
    /**
     * Builders reused on every open; each open sets the items and buttons again before create().
     */
    AlertDialog.Builder dialogProvincias = null;
    AlertDialog.Builder dialogMunicipios = null;
    AlertDialog.Builder dialogPaises = null;
    private PantallaeditarperfilBinding binding;

    /**
     * Ids of the current choices, -1 when none. The save button refuses to send while any of the
     * three is -1.
     */
    private int idPaisSeleccionado = -1;
    private int idProvinciaSeleccionada = -1;
    /**
     * Phone prefix of the chosen country, updated whenever a country is matched at load or picked
     * in the dialog.
     */
    private String prefijoPaisSeleccionado = "";
    private int idMunicipioSeleccionado = -1;

    /**
     * Running tasks. The handleOnBackButton methods cancel and clear them, both when a progress
     * dialog is cancelled and when a task finishes.
     */
    private AsyncClass task = null;
    private AsyncClass2 task2 = null;
    private AsyncClass3 task3 = null;
    private AsyncClass4 task4 = null;

    Intent intent;
    Context contexto;

    /**
     * Runs on the main looper. Message 10 marks a completed save. Message 11 is queued by
     * AsyncClass4 and handled only after that task's onPostExecute has returned, so the
     * municipality download starts after the province dialog is dismissed.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 10) {
                    Toast.makeText(getApplicationContext(), getString(R.string.mensajeInformacionPerfilModificada), Toast.LENGTH_LONG).show();
                    if (
                            !binding.editEmail.getText().toString().equalsIgnoreCase(emailViejo)
                    ) {
                        Toast.makeText(getApplicationContext(), getString(R.string.recibiraUnCorreoConfirmacionNuevoEmail), Toast.LENGTH_LONG).show();
                    }

                    // Returns RESULT_OK with the intent this screen was started with, the same
                    // result the back button gives.
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (msg.what == 11) {
                    // Reads idProvinciaSeleccionada when the message is handled. AsyncClass4 has
                    // set it to the new country's first province, or it is still -1 if that
                    // download failed or came back empty.
                    task3 = new AsyncClass3(idProvinciaSeleccionada);
                    task3.execute();
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaeditarperfilBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        intent = getIntent();
        try {
            // Labels start with only their caption; AsyncClass2 appends the stored names once it
            // matches them.
            binding.tProvincia.setText(getString(R.string.provincia) + ":");
            binding.tMunicipio.setText(getString(R.string.municipio) + ":");
            binding.tPais.setText(getString(R.string.pais) + ":");

            dialogProvincias = new AlertDialog.Builder(this);
            dialogMunicipios = new AlertDialog.Builder(this);
            dialogPaises = new AlertDialog.Builder(this);

            PantallaEditarPerfil esto = this;
            binding.infoTelefono.setOnClickListener(view -> {
                Utils.muestraToast(esto, getString(R.string.telefono),
                        getString(R.string.telefonoSeguro));
            });

            // Male is painted as the default before the file is read; actualizaEstadoSexo repaints
            // from the stored value below.
            sexo = 0;

            binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
            binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
            binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));


            tokenDevuelto = "";
            mensajeDevueltoHilo = "";
            nombre = "";
            apellidos = "";
            email = "";

            // When no login is read, the fields stay empty, tokenDevuelto stays "" and emailViejo
            // stays null. AsyncClass2 then builds no display arrays, so the pickers never open.
            DaoFichero daoFichero = new DaoFichero();
            loginFichero = daoFichero.leerJugador(getApplicationContext());

            if (loginFichero != null) {
                binding.editNombre.setText(loginFichero.nombre);
                binding.editApellidos.setText(loginFichero.apellidos);
                binding.editEmail.setText(loginFichero.email);
                emailViejo = loginFichero.email;
                sexo = loginFichero.sexo;
                tokenDevuelto = loginFichero.token;

                //Si el teléfono está en el login, ponemos el teléfono en la pantalla
                if (loginFichero.telefono != null && !loginFichero.telefono.isEmpty()) {
                    binding.tTelefono.setText(loginFichero.telefono);
                } else {
                    binding.tTelefono.setText(getString(R.string.introduceTelefono));
                }
            }

            // Applies the sex read from the file, which overrides the default painted above.
            actualizaEstadoSexo();
            // The application context that AsyncClass uses to write the updated login.
            contexto = getApplicationContext();

            // Starts the initial download. Until it finishes, the pickers do nothing, because each
            // one checks its list before opening.
            task2 = new AsyncClass2();
            task2.execute();

            binding.bAtras.inicializaContexto(this);
            // Leaving by the back button returns RESULT_OK without sending anything.
            binding.bAtras.overrideListener(v -> {
                setResult(RESULT_OK, intent);
                finish();
            });

            // The phone is edited on its own screen; phoneLauncher refreshes the label when it
            // returns.
            binding.layoutTelefono.setOnClickListener(v -> {
                Intent intent = new Intent(this, PantallaCambiarTelefono.class);
                phoneLauncher.launch(intent);
            });

            // Checks run in this order and stop at the first failure: network, name, surname,
            // email format, province, municipality, country. For example, a filled name with an
            // empty surname flags only the surname field. The empty-string test ignores case, but
            // a value made only of spaces still passes.
            binding.bGuardar.setOnClickListener((View view) -> {

                if (Utils.isNetworkAvailable(this)) {

                    if (binding.editNombre.getText().toString().equalsIgnoreCase("")) {
                        binding.editNombre.setError(getString(R.string.campoRequerido));
                    } else if (binding.editApellidos.getText().toString().equalsIgnoreCase("")) {
                        binding.editApellidos.setError(getString(R.string.campoRequerido));
                    } else if (!Utils.validateMail(binding.editEmail.getText().toString())) {
                        binding.editEmail.setError(getString(R.string.emailIncorrecto));
                    } else if (idProvinciaSeleccionada < 0) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaProvincia), Toast.LENGTH_LONG).show();
                    } else if (idMunicipioSeleccionado < 0) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaMunicipio), Toast.LENGTH_LONG).show();
                    } else if (idPaisSeleccionado < 0) {
                        Toast.makeText(getBaseContext(), getString(R.string.elijaPais), Toast.LENGTH_LONG).show();
                    } else {

                        task = new AsyncClass();
                        task.execute();
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            // Tapping a sex button repaints both buttons and sets sexo; nothing is sent until
            // save.
            binding.tMasculino.setOnClickListener((View view) -> {

                binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
                binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
                binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                sexo = 0;
            });

            binding.tFemenino.setOnClickListener((View view) -> {
                binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
                binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
                binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                sexo = 1;
            });

            // Started with request code 10; the result reaches onActivityResult, which only
            // forwards it to the superclass.
            binding.layoutCambiarPass.setOnClickListener(v -> {
                startActivityForResult(new Intent(this,
                        PantallaCambiarPass.class), 10);
            });

            // The province picker opens only with a network and a non-empty downloaded list.
            binding.LayoutProvincia.setOnClickListener((View view) -> {
                try {
                    if (Utils.isNetworkAvailable(this)) {
                        if (provincias != null && listaProvincias.length > 0) {

                            dialogProvincias.setTitle(getString(R.string.elijaProvincia));

                            // Preselects the committed province, or the first row when none is
                            // committed yet.
                            if (posicionEnListaProvinciaSeleccionada != -1) {
                                selectedItem = posicionEnListaProvinciaSeleccionada;
                            } else {
                                selectedItem = 0;
                            }


                            // The row listener only records the index; the choice is committed by
                            // the OK handler.
                            dialogProvincias.setSingleChoiceItems(listaProvincias, selectedItem, (dialog, item) -> selectedItem = item);

                            //Opción positiva.
                            dialogProvincias.setPositiveButton(getString(R.string.ok), (dialog, which) -> {

                                // Commits the position and reads the id from the same index of
                                // provincias.
                                posicionEnListaProvinciaSeleccionada = selectedItem;
                                idProvinciaSeleccionada = provincias.get(selectedItem).idProvincia;
                                if (provincias != null && idProvinciaSeleccionada != -1) {
                                    binding.tProvincia.setText(getString(R.string.provincia) + ": " + provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                                }
                                // Clears the municipality, which belonged to the previous
                                // province, before AsyncClass3 downloads the new list and selects
                                // its first entry.
                                binding.tMunicipio.setText(getString(R.string.municipio) + ":");
                                idMunicipioSeleccionado = -1;
                                posicionEnListaMunicipioSeleccionado = -1;
                                task3 = new AsyncClass3(idProvinciaSeleccionada);
                                task3.execute();
                            });

                            //Opcion negativa.
                            dialogProvincias.setNegativeButton(getString(R.string.cancelar), null);

                            alertProvincias = dialogProvincias.create();
                            alertProvincias.show();

                        }
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            });

            // Changes only the municipality; province and country stay as they are.
            binding.LayoutMunicipio.setOnClickListener((View view) -> {
                try {
                    if (Utils.isNetworkAvailable(this)) {
                        if (municipios != null && listaMunicipios.length > 0) {

                            dialogMunicipios.setTitle(getString(R.string.elijaMunicipio));

                            if (posicionEnListaMunicipioSeleccionado != -1) {
                                selectedItem2 = posicionEnListaMunicipioSeleccionado;
                            } else {
                                selectedItem2 = 0;
                            }


                            dialogMunicipios.setSingleChoiceItems(listaMunicipios, selectedItem2, (dialog, item) -> selectedItem2 = item);

                            //Opción positiva.
                            dialogMunicipios.setPositiveButton(getString(R.string.ok), (dialog, which) -> {

                                posicionEnListaMunicipioSeleccionado = selectedItem2;
                                idMunicipioSeleccionado = municipios.get(selectedItem2).idMunicipio;
                                if (municipios != null && idMunicipioSeleccionado != -1) {
                                    binding.tMunicipio.setText(getString(R.string.municipio) + ": " + municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                                }
                            });

                            //Opcion negativa.
                            dialogMunicipios.setNegativeButton(getString(R.string.cancelar), null);

                            alertMunicipios = dialogMunicipios.create();
                            alertMunicipios.show();

                        }
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            });


            // Country picker. Confirming a country resets everything below it and reloads
            // provinces.
            binding.LayoutPais.setOnClickListener((View view) -> {
                try {
                    if (Utils.isNetworkAvailable(this)) {
                        if (paises != null && listaPaises.length > 0) {

                            dialogPaises.setTitle(getString(R.string.elijaPais));

                            if (posicionEnListaPaisSeleccionado != -1) {
                                selectedItem3 = posicionEnListaPaisSeleccionado;
                            } else {
                                selectedItem3 = 0;
                            }


                            dialogPaises.setSingleChoiceItems(listaPaises, selectedItem3, (dialog, item) -> selectedItem3 = item);

                            //Opción positiva.
                            dialogPaises.setPositiveButton(getString(R.string.ok), (dialog, which) -> {

                                // Position, id and phone prefix all come from the same index of
                                // paises.
                                posicionEnListaPaisSeleccionado = selectedItem3;
                                idPaisSeleccionado = paises.get(selectedItem3).idPais;
                                prefijoPaisSeleccionado=paises.get(selectedItem3).prefijoTelefonico;
                                if (paises != null && idPaisSeleccionado != -1) {
                                    binding.tPais.setText(getString(R.string.pais) + ": " + paises.get(posicionEnListaPaisSeleccionado).nombre);
                                }

                                // Clears the previous country's province and municipality so they
                                // are not kept against the new country. Save is refused while
                                // either id is -1. Cleared before the download starts, which sets
                                // the new country's first province from its own thread.
                                binding.tProvincia.setText(getString(R.string.provincia) + ":");
                                idProvinciaSeleccionada = -1;
                                posicionEnListaProvinciaSeleccionada = -1;
                                binding.tMunicipio.setText(getString(R.string.municipio) + ":");
                                idMunicipioSeleccionado = -1;
                                posicionEnListaMunicipioSeleccionado = -1;

                                // Downloads the new country's provinces. When that finishes,
                                // message 11 chains the download of the first province's
                                // municipalities.
                                task4 = new AsyncClass4(idPaisSeleccionado);
                                task4.execute();
                            });

                            //Opcion negativa.
                            dialogPaises.setNegativeButton(getString(R.string.cancelar), null);

                            alertMunicipios = dialogPaises.create();
                            alertMunicipios.show();

                        }
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * cancel(true) may interrupt doInBackground if it is still running; after completion it only
     * drops the reference. The other three methods do the same for their own task.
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

    private void handleOnBackButton4() {
        if (task4 != null) {
            task4.cancel(true);
            task4 = null;
        }
    }


    /**
     * Same styling as the tap listeners: 0 highlights male, and any other value highlights female.
     */
    public void actualizaEstadoSexo() {
        if (sexo == 0) {
            binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
            binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
            binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            binding.tFemenino.setBackgroundResource(R.drawable.menu_selector_layout_sexo);
            binding.tFemenino.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.tMasculino.setBackgroundResource(R.drawable.menu_selector_layout_sexo_sin_pulsar);
            binding.tMasculino.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

    }

    /**
     * Receives the password screen's result (request code 10) and passes it on without acting on
     * it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. On
     * RESULT_OK the file is re-read into loginFichero, so a later save writes back what the file
     * now holds, phone included, rather than the copy loaded in onCreate.
     */
    private final ActivityResultLauncher<Intent> phoneLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Login login = new DaoFichero().leerJugador(this.getApplicationContext());
                    loginFichero = login;
                    if (login != null) {
                        if (login.telefono != null && !login.telefono.isEmpty()) {
                            binding.tTelefono.setText(this.loginFichero.telefono);
                        } else {
                            binding.tTelefono.setText(getString(R.string.introduceTelefono));
                        }
                    }
                }
            });

    /**
     * The activity's copy of the stored login, written back on save. AsyncClass2, AsyncClass3 and
     * AsyncClass4 each declare their own field of the same name, which hides this one inside them.
     */
    Login loginFichero;
    /**
     * Sends the edited profile and, on success, updates the local file.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                // Captures the form on the UI thread before the background work starts.
                nombre = binding.editNombre.getText().toString();
                apellidos = binding.editApellidos.getText().toString();
                email = binding.editEmail.getText().toString();

                dialog = ProgressDialog.show(PantallaEditarPerfil.this, "", getString(R.string.mensajeModificandoPerfil));
                // Back cancels the dialog and, through handleOnBackButton, the task; taps outside
                // are ignored, and the screen behind is not dimmed.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            //Envío los datos del perfil al servidor
            ConexionServidor conexionServidor = new ConexionServidor();
            // Only the municipality id is sent for the location, together with the token, names,
            // email and sex.
            mensajeDevueltoHilo = conexionServidor.editProfile(tokenDevuelto, nombre, apellidos, email, idMunicipioSeleccionado, sexo);


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {


                // Success means the reply contains "OK" anywhere. A null reply or any other text
                // shows the error toast.
                if (mensajeDevueltoHilo != null && mensajeDevueltoHilo.contains("OK")) {// se ha modificado el perfil

                    //ACTUALIZO DISPOSITIVO

                    SharedPreferences preferencias = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferencias.edit();
                    // Clears the "actualizarPerfilJugador" preference flag and marks the balance
                    // for refresh in MyApp after a successful save.
                    editor.putBoolean("actualizarPerfilJugador", false);
                    editor.apply();


                    MyApp app = ((MyApp) getApplicationContext());
                    app.setNecesitaActualizarSaldo(true);
                    DaoFichero daoFichero = new DaoFichero();

                    loginFichero.nombre = nombre;
                    loginFichero.apellidos = apellidos;
                    loginFichero.email = email;
                    // Place names are looked up by the committed positions, which were set
                    // together with the ids that passed validation.
                    loginFichero.pais = paises.get(posicionEnListaPaisSeleccionado).nombre;
                    loginFichero.provincia = provincias.get(posicionEnListaProvinciaSeleccionada).nombre;
                    loginFichero.municipio = municipios.get(posicionEnListaMunicipioSeleccionado).nombre;
                    loginFichero.sexo = sexo;

                    daoFichero.escribirJugador(loginFichero, contexto);

                    // Reads the file back after writing it; message 10 (toasts and finish) is sent
                    // only if that read returns a login.
                    Login vuelveAleer = daoFichero.leerJugador(PantallaEditarPerfil.this.getApplicationContext());

                    if (vuelveAleer != null) {
                        Message message = new Message();
                        message.what = 10;
                        PantallaEditarPerfil.this.handlerDescargas.sendMessage(message);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errormensajeModificandoPerfil), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.errormensajeModificandoPerfil), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
            }
            // The dialog is dismissed and the task reference cleared whether the save succeeded or
            // not.
            if (dialog != null) {
                dialog.dismiss();
            }

            handleOnBackButton();
        }
    }

    /**
     * Initial download. One background run fetches countries, then the provinces of the matched
     * country, then the municipalities of the matched province. Each step uses the id found in the
     * step before.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        Login loginFichero = null;

        @Override
        protected void onPreExecute() {
            try {

                DaoFichero daoFichero = new DaoFichero();
                // This task's own copy of the stored login, used only for name matching.
                loginFichero = daoFichero.leerJugador(PantallaEditarPerfil.this.getApplicationContext());
                dialog = ProgressDialog.show(PantallaEditarPerfil.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton2();
                });

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                //Descargo países, provincias y municipios del servidor
                ConexionServidor conexionServidor = new ConexionServidor();
                paises = conexionServidor.getPaises();
                ArrayList<String> listaTempPais = new ArrayList<>();

                // Display arrays are built only when a stored login exists. Without one,
                // listaPaises stays null.
                if (paises != null && loginFichero != null) {
                    for (int j = 0; j < paises.size(); j++) {

                        listaTempPais.add(paises.get(j).nombre);

                        // Matches the stored country name ignoring case; for example, "españa"
                        // matches "España" at index 3, which sets position 3 and reads the id and
                        // prefix from paises.get(3). The loop does not stop, so with repeated
                        // names the last match wins.
                        if (loginFichero.pais.equalsIgnoreCase(paises.get(j).nombre)) {
                            posicionEnListaPaisSeleccionado = j;
                            idPaisSeleccionado = paises.get(posicionEnListaPaisSeleccionado).idPais;
                            prefijoPaisSeleccionado=paises.get(posicionEnListaPaisSeleccionado).prefijoTelefonico;
                        }

                    }

                    listaPaises = listaTempPais.toArray(new CharSequence[listaTempPais.size()]);

                }

                // Called even when no country matched, in which case the id passed is -1.
                provincias = conexionServidor.getProvinciasEnPais(idPaisSeleccionado);
                ArrayList<String> listaTemp = new ArrayList<>();

                if (provincias != null && loginFichero != null) {
                    for (int j = 0; j < provincias.size(); j++) {
                        listaTemp.add(provincias.get(j).nombre);

                        // Same case-insensitive matching against the stored province name.
                        if (loginFichero.provincia.equalsIgnoreCase(provincias.get(j).nombre)) {
                            posicionEnListaProvinciaSeleccionada = j;
                            idProvinciaSeleccionada = provincias.get(posicionEnListaProvinciaSeleccionada).idProvincia;

                        }

                    }

                    listaProvincias = listaTemp.toArray(new CharSequence[listaTemp.size()]);

                }

                // Uses the province id matched above, or -1 when none matched.
                municipios = conexionServidor.getMunicipios(idProvinciaSeleccionada);
                ArrayList<String> listaTemp2 = new ArrayList<>();

                if (municipios != null && loginFichero != null) {
                    for (int j = 0; j < municipios.size(); j++) {
                        listaTemp2.add(municipios.get(j).nombre);

                        // Same case-insensitive matching against the stored municipality name.
                        if (loginFichero.municipio.equalsIgnoreCase(municipios.get(j).nombre)) {
                            posicionEnListaMunicipioSeleccionado = j;

                            idMunicipioSeleccionado = municipios.get(posicionEnListaMunicipioSeleccionado).idMunicipio;

                        }
                    }

                    listaMunicipios = listaTemp2.toArray(new CharSequence[listaTemp2.size()]);


                }
            } catch (Exception e) {
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {


                // Each label shows a name only when its id was matched; otherwise it keeps its
                // bare caption.
                if (paises != null && idPaisSeleccionado != -1) {
                    binding.tPais.setText(getString(R.string.pais) + ": " + paises.get(posicionEnListaPaisSeleccionado).nombre);
                }

                if (provincias != null && idProvinciaSeleccionada != -1) {
                    binding.tProvincia.setText(getString(R.string.provincia) + ": " + provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                }

                if (municipios != null && idMunicipioSeleccionado != -1) {
                    binding.tMunicipio.setText(getString(R.string.municipio) + ": " + municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Clears task2 now that the download is done.
                handleOnBackButton2();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Downloads the municipalities of one province and selects the first.
     */
    public class AsyncClass3 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        Login loginFichero = null;
        /**
         * The province id is fixed at construction, so later changes to idProvinciaSeleccionada do
         * not alter this request.
         */
        int idProvinciaNuevo;

        public AsyncClass3(int idProvinciaNuevo) {
            this.idProvinciaNuevo = idProvinciaNuevo;
        }

        @Override
        protected void onPreExecute() {
            try {

                DaoFichero daoFichero = new DaoFichero();
                loginFichero = daoFichero.leerJugador(PantallaEditarPerfil.this.getApplicationContext());
                dialog = ProgressDialog.show(PantallaEditarPerfil.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton3();
                });

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                //Descargo los municipios de la provincia
                ConexionServidor conexionServidor = new ConexionServidor();
                municipios = conexionServidor.getMunicipios(idProvinciaNuevo);
                ArrayList<String> listaTemp = new ArrayList<>();

                // A stored login must exist for the list to be built, although the names are not
                // matched against it here.
                if (municipios != null && loginFichero != null) {
                    for (int j = 0; j < municipios.size(); j++) {
                        listaTemp.add(municipios.get(j).nombre);
                    }

                    listaMunicipios = listaTemp.toArray(new CharSequence[listaTemp.size()]);
                    // A new province selects its first municipality, so the label and
                    // idMunicipioSeleccionado are filled after a successful download. An
                    // empty list throws on the get, leaving no municipality selected.
                    posicionEnListaMunicipioSeleccionado = 0;
                    idMunicipioSeleccionado = municipios.get(posicionEnListaMunicipioSeleccionado).idMunicipio;

                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Shows the selected municipality only when the new list has entries.
                if (municipios != null && listaMunicipios.length > 0) {
                    binding.tMunicipio.setText(getString(R.string.municipio) + ": " + municipios.get(posicionEnListaMunicipioSeleccionado).nombre);
                }

            } catch (Exception e) {
            }
            if (dialog != null) {
                dialog.dismiss();
            }

            // Clears task3 after the dialog is dismissed.
            handleOnBackButton3();
        }
    }

    /**
     * Downloads a country's provinces, selects the first, and then sends message 11 so its
     * municipalities are fetched.
     */
    public class AsyncClass4 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        Login loginFichero = null;
        int idPaisNuevo;

        public AsyncClass4(int idPaisNuevo) {
            this.idPaisNuevo = idPaisNuevo;
        }

        @Override
        protected void onPreExecute() {
            try {

                DaoFichero daoFichero = new DaoFichero();
                loginFichero = daoFichero.leerJugador(PantallaEditarPerfil.this.getApplicationContext());
                dialog = ProgressDialog.show(PantallaEditarPerfil.this, "", getString(R.string.cargandoDatos));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton4();
                });

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                //Descargo las provincias del país
                ConexionServidor conexionServidor = new ConexionServidor();
                provincias = conexionServidor.getProvinciasEnPais(idPaisNuevo);
                ArrayList<String> listaTemp = new ArrayList<>();

                if (provincias != null && loginFichero != null) {
                    for (int j = 0; j < provincias.size(); j++) {
                        listaTemp.add(provincias.get(j).nombre);
                    }

                    listaProvincias = listaTemp.toArray(new CharSequence[listaTemp.size()]);
                    // Selects the first province, with position 0 and its id. An empty list throws
                    // on the get, which leaves the province id at the -1 set by the country
                    // dialog.
                    posicionEnListaProvinciaSeleccionada = 0;
                    idProvinciaSeleccionada = provincias.get(posicionEnListaProvinciaSeleccionada).idProvincia;

                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Municipality id and position are cleared; AsyncClass3, started through message
                // 11, fills them again.
                binding.tMunicipio.setText(getString(R.string.municipio));
                idMunicipioSeleccionado = -1;
                posicionEnListaMunicipioSeleccionado = -1;
                if (provincias != null && listaProvincias.length > 0) {
                    binding.tProvincia.setText(getString(R.string.provincia) + ": " + provincias.get(posicionEnListaProvinciaSeleccionada).nombre);
                }

                //Descargo los municipios de la provincia elegida
                Message message = new Message();
                // Message 11 makes the handler start AsyncClass3 with the province chosen above.
                message.what = 11;
                PantallaEditarPerfil.this.handlerDescargas.sendMessage(message);

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Clears task4 once the chain has been handed on to the handler.
                handleOnBackButton4();
            } catch (Exception e) {
            }
        }
    }

}
