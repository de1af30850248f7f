/*
 * Shows a sign-up screen that loads a municipality summary in the background and lets the user
 * register with email and password. onCreate starts AsyncClass, which fetches city data into the
 * ClasePrevioRegistro object shared through MyApp and fills the header and counters. Tapping the
 * email label rebuilds and shows dialog 9, whose form is checked field by field before
 * AsyncClassRegistro is started. That task signs up, logs in with the returned token and loads
 * news preferences on a worker thread, then reports on the UI thread. On success it posts message
 * 10 to handlerDescargas, which resets session state, returns RESULT_OK to the caller and
 * finishes.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.firebase.FirebaseAnalyticsLogger;

import dao.servidor.ConexionServidor;

import modelo.PreferencesNews;

public class PantallaCrearUsuario_Login extends Activity {

    /**
     * Replaced by the login built from the returned token; the default instance is only read when
     * a token was accepted, so it is overwritten first.
     */
    Login loginDevuelto = new Login();
    TextView bLoginEmail = null;
    /**
     * The form values are copied into these strings on the UI thread in onPreExecute so the
     * background sign-up reads plain strings rather than the views.
     */
    String tokenDevuelto, mensajeDevueltoHilo = "", nombre = "", apellidos = "", email = "", pass = "";
    private AsyncClass task;
    private AsyncClassRegistro taskRegistro;
    Context contexto;
    Activity activity;
    Intent intent;
    Dialog dialogInput, dialogInput2;


    private Button bCancelarRegistro = null, bRegistrarme = null;
    private EditText editNombre = null, editApellidos = null, editEmail = null, editContrasenia = null;
    private TextView tVerCondiciones = null;
    private CheckBox checkAceptoCondiciones = null;


    // Informacion prelanzamiento
    TextView tEventos, tJugadores, tCabecera;
    LinearLayout layoutInfo, layoutJugadores, layoutEventos;
    // Informacion prelanzamiento


    //	Otras cuentas
    String tokenGuardado, tokenViejo;
    /**
     * Set to -1 in onCreate and not read anywhere in this class.
     */
    int idViejo;
    MyApp appState;
    //	Otras cuentas


    /**
     * Init of the views and variables
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.pantalla_crear_usuario_login);

        tCabecera = (TextView) findViewById(R.id.tCabecera);
        tJugadores = (TextView) findViewById(R.id.tJugadores);
        layoutJugadores = (LinearLayout) findViewById(R.id.layoutJugadores);
        layoutEventos = (LinearLayout) findViewById(R.id.layoutEventos);

        // Initializacion de variables
        tokenDevuelto = "";
        mensajeDevueltoHilo = "";
        nombre = "";
        activity = this;
        apellidos = "";
        email = "";
        this.intent = this.getIntent();
        pass = "";
        contexto = this.getApplicationContext();
        // Initializacion de variables

        // Informacion prelanzamiento
        tEventos = (TextView) findViewById(R.id.tEventos);
        layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
        // Informacion prelanzamiento

        //			Otras cuentas
        tokenGuardado = "";
        tokenViejo = "";
        idViejo = -1;
        appState = ((MyApp) getApplicationContext());
        //			Otras cuentas

        bLoginEmail = (TextView) findViewById(R.id.bLoginEmail);
        // Builds a two-part label from string resources: the first part, a line break, then the
        // second part in a coloured font, rendered through Html.fromHtml.
        bLoginEmail.setText(Html.fromHtml(getString(R.string.registrateEmail1) + " <br /> <font color='#8bc473'>" + getString(R.string.registrateEmail2) + "</font>"));
        bLoginEmail.setOnClickListener(v -> {
            // Removing before showing makes Android call onCreateDialog again, so each tap builds
            // a fresh form with empty fields and new listeners.
            removeDialog(9);
            showDialog(9);
        });

        // obtenemos datos de la ciudad
        try {
            // The city lookup starts as soon as the screen is created; its cancellable progress
            // dialog routes a cancel through handleOnBackButton.
            task = new AsyncClass();
            task.execute();
        } catch (Exception e) {
        }
    }

    /**
     * Cancela la tarea de carga de datos de la ciudad
     */
    private void handleOnBackButton() {
        // Only the city-data task is tracked here; clearing the reference lets a second call do
        // nothing, and cancelling a task that has already finished has no effect.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }


    /**
     * Create dialogs of the possible acction of Login with mail
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 9 builds a dialog; any other id returns the dialogInput field as it stands.
        if (id == 9) {
            dialogInput2 = new Dialog(this);
            try {
                // Resize mode lets the dialog shrink when the keyboard opens, so the lower fields
                // and buttons stay reachable.
                dialogInput2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogInput2.setCancelable(true);
                dialogInput2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogInput2.setContentView(R.layout.registro_datos_usuario);

                bCancelarRegistro = (Button) dialogInput2.findViewById(R.id.bCancelarRegistro);
                bRegistrarme = (Button) dialogInput2.findViewById(R.id.bRegistrarme);
                editNombre = (EditText) dialogInput2.findViewById(R.id.editNombre);
                editApellidos = (EditText) dialogInput2.findViewById(R.id.editApellidos);
                editEmail = (EditText) dialogInput2.findViewById(R.id.editEmail);
                editContrasenia = (EditText) dialogInput2.findViewById(R.id.editContrasenia);
                tVerCondiciones = (TextView) dialogInput2.findViewById(R.id.tVerCondiciones);
                checkAceptoCondiciones = (CheckBox) dialogInput2.findViewById(R.id.checkAceptoCondiciones);

                // Listeners cancelar registro
                bCancelarRegistro.setOnClickListener(v -> dialogInput2.dismiss());

                tVerCondiciones.setOnClickListener(v -> {

                    FirebaseAnalyticsLogger.getInstance(PantallaCrearUsuario_Login.this).sendEvent("tab_create_user_terms");

                    // Declaramos nuestro builder para el dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(PantallaCrearUsuario_Login.this);
                    // Titulo del dialog
                    builder.setTitle(getString(R.string.condicionesPrivacidad));
                    // Mensaje del dialog
                    builder.setMessage(getString(R.string.textoCondiciones));
                    // Cancelable al hacer click fuera
                    builder.setCancelable(true);
                    builder.setPositiveButton(getString(R.string.volver), (di, id1) -> di.cancel());

                    builder.show();

                });

                // Listener registrarse
                bRegistrarme.setOnClickListener(v -> {

                    // Network is checked before validation, so with no connection no field errors
                    // are shown at all.
                    if (!Utils.isNetworkAvailable(activity)) {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    } else {
                        // Checks run in a fixed order and stop at the first failure, so only one
                        // field shows an error per tap; the task starts only when every check
                        // passes.
                        if (editNombre.getText().toString().equalsIgnoreCase("")) {
                            editNombre.setError(getString(R.string.campoRequerido));
                        } else if (editApellidos.getText().toString().equalsIgnoreCase("")) {
                            editApellidos.setError(getString(R.string.campoRequerido));
                        } else if (!Utils.validateMail(editEmail.getText().toString())) {
                            editEmail.setError(getString(R.string.emailIncorrecto));

                        } else if (editContrasenia.getText().toString().equalsIgnoreCase("")) {
                            editContrasenia.setError(getString(R.string.campoRequerido));

                        } else if (editContrasenia.getText().toString().length() < 6) {
                            // Length is checked before spaces: "abc12" fails here with five
                            // characters, while "abc 12" has six and passes this check but is
                            // rejected on the next one.
                            editContrasenia.setError(getString(R.string.emailMinCaracteres));
                        } else if (editContrasenia.getText().toString().contains(" ")) {
                            editContrasenia.setError(getString(R.string.sinEspaciosBlancos));
                        } else if (!checkAceptoCondiciones.isChecked()) {
                            // A CheckBox error icon is easy to miss, so the same message is also
                            // shown as a toast.
                            checkAceptoCondiciones.setError(getString(R.string.debeAceptarTerminos));
                            Toast.makeText(getApplicationContext(), getString(R.string.debeAceptarTerminos), Toast.LENGTH_LONG).show();
                        } else {
                            taskRegistro = new AsyncClassRegistro();
                            taskRegistro.execute();
                        }
                    }

                });
            } catch (Exception e) {
            }

            return dialogInput2;
        }

        return dialogInput;
    }


    /**
     * AsyncTask that registers the new user and logs in with the returned token
     */
    public class AsyncClassRegistro extends AsyncTask<Void, String, Void> {
        /**
         * Progress dialog shown while the account is created, dismissed in onPostExecute.
         */
        ProgressDialog dialog;
        /**
         * Defaults to an empty instance so actionLogin receives an object even if the preferences
         * call is never made.
         */
        PreferencesNews p = new PreferencesNews();
        ClasePrevioRegistro registroPrevio;
        /**
         * Set when doInBackground throws; onPostExecute then reports only the failure and ignores
         * the response checks.
         */
        boolean error = false;
        String mensajeError = "";

        @Override
        protected void onPreExecute() {
            try {
                registroPrevio = appState.getRegistroPrevio();

                // Creating, storing and re-reading the object ensures both tasks work on the same
                // instance held by MyApp.
                if (registroPrevio == null) {
                    registroPrevio = new ClasePrevioRegistro();
                    appState.setRegistroPrevio(registroPrevio);
                    registroPrevio = appState.getRegistroPrevio();
                }

                nombre = editNombre.getText().toString();
                apellidos = editApellidos.getText().toString();
                email = editEmail.getText().toString();
                pass = editContrasenia.getText().toString();

                dialog = ProgressDialog.show(PantallaCrearUsuario_Login.this, "",
                        PantallaCrearUsuario_Login.this.getString(R.string.creandoNuevoUsuario));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling the progress dialog cancels both the city-data task and this
                // registration task.
                dialog.setOnCancelListener(d -> {
                    handleOnBackButton();
                    cancel(true);
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                ConexionServidor c = new ConexionServidor();
                // The email is passed twice, as the first and the fifth argument; the returned
                // string is either a token or a message carrying the DevuelveError marker.
                mensajeDevueltoHilo = c.signupUserPasos(email, pass, nombre, apellidos, email, registroPrevio);

                // A response counts as a token only if it is non-null, not the text "null" in any
                // case, non-empty and free of the DevuelveError marker; any other value skips
                // login.
                if (mensajeDevueltoHilo != null) {
                    if (!mensajeDevueltoHilo.equalsIgnoreCase("null")) {
                        if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                            if (!mensajeDevueltoHilo.contains("DevuelveError")) {

                                tokenDevuelto = mensajeDevueltoHilo;
                                loginDevuelto = c.initWithToken(tokenDevuelto);

                                // An id of -1 marks a failed login, so preferences are fetched
                                // only for a real user.
                                if (loginDevuelto.getId() != -1) {
                                    p = c.getPreferencesNews(loginDevuelto.getToken());
                                }

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                error = true;
                // Only ExceptionGeneral messages are kept for display; any other exception falls
                // back to the generic failure text.
                if (e instanceof ExceptionGeneral) {
                    mensajeError = e.getMessage();
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void finalResult) {
            try {
                if (error) {
                    Toast.makeText(getApplicationContext(), (mensajeError != null && !mensajeError.isEmpty()) ? mensajeError : getString(R.string.noCreadoUsuarioNuevo), Toast.LENGTH_LONG).show();
                } else if (mensajeDevueltoHilo != null) {
                    if (!mensajeDevueltoHilo.equalsIgnoreCase("null")) {
                        if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {
                            if (!mensajeDevueltoHilo.contains("DevuelveError")) {

                                if (loginDevuelto.getId() == -1) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.noCreadoUsuarioNuevo), Toast.LENGTH_LONG).show();
                                } else {

                                    DaoFichero daoFichero = new DaoFichero();

                                    // Even with a valid id, sign-up is reported as failed when
                                    // DaoFichero cannot read a stored player.
                                    if (daoFichero.leerJugador(getApplicationContext()) == null) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.noCreadoUsuarioNuevo), Toast.LENGTH_LONG).show();
                                    } else {
                                        ActionsRealizedMobile.actionLogin(activity, p);

                                        // The finishing step goes through the main-looper handler,
                                        // so it runs after this callback has returned.
                                        Message m = new Message();
                                        m.what = 10;
                                        handlerDescargas.sendMessage(m);
                                    }

                                }

                            } else {
                                // Shows the server text without its marker: "DevuelveErrorX" is
                                // shown as "X".
                                Toast.makeText(getApplicationContext(), mensajeDevueltoHilo.replaceFirst("DevuelveError", ""), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        // Reached when the server answered with the literal text "null".
                        Toast.makeText(getApplicationContext(), getString(R.string.noCreadoUsuarioNuevo), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.noCreadoUsuarioNuevo), Toast.LENGTH_LONG).show();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                // Also stops the city-data task if it is still running, so it cannot change the
                // screen after registration ends.
                handleOnBackButton();
            } catch (Exception e) {
            }
        }

    }

    /**
     * AsyncTask that gets info about the municipality
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        String respuestaServer = "";
        /**
         * Shared instance taken from MyApp; the lookup below uses it and the UI reads its server
         * fields afterwards.
         */
        ClasePrevioRegistro registroPrevio;

        @Override
        protected void onPreExecute() {
            try {
                registroPrevio = appState.getRegistroPrevio();

                if (registroPrevio == null) {
                    registroPrevio = new ClasePrevioRegistro();
                    appState.setRegistroPrevio(registroPrevio);
                    registroPrevio = appState.getRegistroPrevio();
                }

                dialog = ProgressDialog.show(PantallaCrearUsuario_Login.this, "", PantallaCrearUsuario_Login.this.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling here only cancels this task; doInBackground may still run, but
                // onPostExecute is not called for a cancelled task.
                dialog.setOnCancelListener(arg0 -> handleOnBackButton());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor s = new ConexionServidor();
            // The device language is sent with the lookup; the returned string decides which
            // branch of onPostExecute fills the screen.
            respuestaServer = s.getInfoCity(registroPrevio, Utils.getIdiomaMovil());
            return null;
        }

        @Override
        protected void onPostExecute(Void finalResult) {
            try {
                boolean conCabeceraServer = false;

                // An empty response shows both counters and the info block without changing the
                // visibility of the player and event rows.
                if (respuestaServer.isEmpty()) {

                    appState.setRegistroPrevio(registroPrevio);
                    tJugadores.setText(String.valueOf(registroPrevio.getServer_numUsuariosMunicipio()));
                    tEventos.setText(String.valueOf(registroPrevio.getServer_numEventosMunicipio()));
                    layoutInfo.setVisibility(View.VISIBLE);

                } else if (registroPrevio.getServer_idMunicipio() > 0) {

                    // For example, with id 5, events shown and players hidden, the header becomes
                    // create_user_mobile_city, the events row is visible, the players row is gone,
                    // and the server header below is skipped.
                    if (registroPrevio.isMostrarNumeroEventos() || registroPrevio.isMostrarNumeroJugadores()) {
                        tCabecera.setText(getString(R.string.create_user_mobile_city));
                        layoutInfo.setVisibility(View.VISIBLE);
                        tJugadores.setText(String.valueOf(registroPrevio.getServer_numUsuariosMunicipio()));
                        tEventos.setText(String.valueOf(registroPrevio.getServer_numEventosMunicipio()));

                        if (registroPrevio.isMostrarNumeroEventos()) {
                            layoutEventos.setVisibility(View.VISIBLE);
                        } else {
                            layoutEventos.setVisibility(View.GONE);
                        }

                        if (registroPrevio.isMostrarNumeroJugadores()) {
                            layoutJugadores.setVisibility(View.VISIBLE);
                        } else {
                            layoutJugadores.setVisibility(View.GONE);
                        }

                        conCabeceraServer = true;
                    } else {
                        layoutInfo.setVisibility(View.GONE);
                    }

                }

                // The server header is used only when the city header was not set above; it
                // replaces the layout's default text.
                if (registroPrevio.getServer_cabecera() != null) {

                    if (!conCabeceraServer) {
                        tCabecera.setText(registroPrevio.getServer_cabecera());
                    }

                }
            } catch (Exception e) {
            }

            // Outside the try so the progress dialog is dismissed even when filling the views
            // throws, for instance on a null response.
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButton();
        }
    }

    /**
     * Handler que se ejecuta tras crear y logar el usuario: marca la sesion como abierta,
     * limpia los datos en memoria del usuario anterior y devuelve el resultado.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                try {

                    // Marks the session as open so other screens reading MisPreferencias treat the
                    // user as logged in.
                    SharedPreferences prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("cerradaSesion", false);
                    editor.apply();

                    // Clears data held in MyApp from any previous user so later screens do not
                    // show it for the new account.
                    appState.setAmigos(null);
                    appState.setDestinatariosPasar(null);
                    appState.setPartidoPasar(null);
                    appState.setPartidosAgrupadosPasar(null);
                    // The caller gets RESULT_OK with the extra "creado" set to 1 to tell a new
                    // account from other results.
                    intent.putExtra("creado", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                }
            }
        }
    };
    private final static String SCREEN_NAME_ANALYTICS = "create_user_login";

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation, so returning to this screen counts
        // again.
        FirebaseAnalyticsLogger.getInstance(PantallaCrearUsuario_Login.this).sendEvent(SCREEN_NAME_ANALYTICS);

    }
}
