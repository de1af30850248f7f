/*
 * Entry screen that plays a looping background video, works out from the launching intent whether
 * it was opened by an app link, a custom "ixdalia" link or a notification, and tries to sign in
 * silently with a stored token. onStart fills the routing fields tipoNotificacion, pantallaDondeIr
 * and idAsocidadoAPantalla, then calls executeLogin, which starts TaskInitWithToken. The task
 * reads the saved login on the main thread, calls the server in the background, and on success
 * saves the result and posts LOGIN_USER_TOKEN to handlerDescargas. The handler clears cached data
 * in MyApp, registers for push notifications and opens MisPartidos with the routing fields. If
 * there is no saved token or the server rejects it, Main stays open with its sign-in and
 * create-account buttons.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.FCMNotificationRegister;
import com.ixdalia.databinding.MainBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.PreferencesNews;
import com.ixdalia.util.Utils;

import java.security.SecureRandom;
import java.util.HashMap;

public class Main extends Activity  {

    /**
     * "what" codes compared in handlerDescargas.handleMessage to choose the post-login branch.
     */
    private static final int LOGIN_USER = 10;
    private static final int LOGIN_USER_TOKEN = 7;
    /**
     * Routing target handed on to the next screen; tipoNotificacion greater than 0 means a
     * notification or link asked for a specific screen.
     */
    int tipoNotificacion, idAsocidadoAPantalla, pantallaDondeIr;
    /**
     * tokenGuardado is filled from the saved login in onPreExecute; while it is null or empty, no
     * server sign-in is attempted.
     */
    String tokenGuardado, tokenViejo;
    int idViejo;
    /**
     * Request codes given to startActivityForResult and checked in onActivityResult.
     */
    public static final int requestCodePantallaCrearJugador = 70;
    public static final int requestCodePantallaTieneCuentaONo = 71;
    private TaskInitWithToken task2;
    private MainBinding binding;
    private ExoPlayer exoPlayer;

    /**
     * Replaced by the server reply in doInBackground and read in onPostExecute; an id of -1 means
     * the token was not accepted.
     */
    Login loginDevuelto = new Login();
    /**
     * Filled only from notification extras, and forwarded only in the LOGIN_USER_TOKEN branch.
     */
    String tituloNotificacion="", mensajeNotificacion="";
    /**
     * Set by openFromNotificationOrDeeplink so the next onPreExecute skips the progress dialog;
     * onPreExecute clears it again, so it affects one run only.
     */
    boolean isFromNotification = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Defaults mean no pending target; onStart overwrites them when the intent carries a link
        // or notification data.
        tipoNotificacion = 0;
        idAsocidadoAPantalla = -1;
        pantallaDondeIr = 0;

        tokenGuardado = "";
        tokenViejo = "";
        idViejo = -1;


        exoPlayer = new ExoPlayer.Builder(this).build();
        // Loops the clip and starts playback as soon as prepare finishes.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        exoPlayer.setPlayWhenReady(true);
        // Each onCreate picks one of two bundled clips, each with equal chance.
        int video = new SecureRandom().nextBoolean() ? R.raw.video_1 : R.raw.video_2;
        // An android.resource URI built from the package name and the raw resource id lets the
        // player read the bundled file.
        MediaItem mediaItem = MediaItem.fromUri("android.resource://" + getPackageName() + "/" + video);
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        binding.videoView.setPlayer(exoPlayer);

        binding.bIniciarSesion.setOnClickListener(
          view -> {
              // Passes the routing target on so it survives a manual sign-in, and finishes Main so
              // Back does not return here.
              Intent i = new Intent(Main.this, IniciarSesion.class);
              Bundle b = new Bundle();
              b.putInt("tipoNotificacion", tipoNotificacion);
              b.putInt("idAsocidadoAPantalla", idAsocidadoAPantalla);
              b.putInt("pantallaDondeIr", pantallaDondeIr);
              i.putExtras(b);
              startActivity(i);
              finish();
          }
        );

        binding.bCrearCuenta.setOnClickListener(
          view -> haPulsadoCrearCuenta()
        );

        // Pushes the logo down by the status bar height so it does not sit under the system bar;
        // returning CONSUMED stops the insets reaching the logo's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.logoIxdalia, (v, insets) -> {
              Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
              ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
              mlp.topMargin = systemBars.top;
              v.setLayoutParams(mlp);
              return WindowInsetsCompat.CONSUMED;
            });

        // Same idea for the bottom buttons, lifting them above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainActions, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.bottomMargin = systemBars.bottom;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the intent is parsed and a login attempt made again each time
        // the screen comes back to the foreground.
        Bundle extras = getIntent().getExtras();

        // ===
        // Deep Link o AppLink
        // ===
        Uri myUri = getIntent().getData();
        String action = getIntent().getAction();
        String scheme = getIntent().getScheme();
        // App link branch, taken only when the URI has both a path and a query; a URI without a
        // query falls through to the custom-scheme check.
        if(myUri!=null && myUri.getQuery()!=null && myUri.getPath()!=null){
            Log.i("MAIN", "URL: "+myUri);
            Log.i("MAIN", "PATH: "+myUri.getPath());
            // For example "/events?event=15" sets tipoNotificacion 1, pantallaDondeIr 8 and
            // idAsocidadoAPantalla 15; a non-numeric event value leaves all three unchanged. The
            // match is on the whole path, so "/events/" does not match.
            if(myUri.getPath().equalsIgnoreCase("/events")){
                String idEvento = myUri.getQueryParameter("event");
                if (idEvento!=null) {
                    try {
                        int id = Integer.parseInt(idEvento);
                        tipoNotificacion = 1;
                        pantallaDondeIr = 8;
                        idAsocidadoAPantalla = id;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            }else if(myUri.getPath().equalsIgnoreCase("/pro")){
                String idJugador = myUri.getQueryParameter("id");
                if (idJugador!=null) {
                    try {
                        int id = Integer.parseInt(idJugador);
                        tipoNotificacion = 1;
                        pantallaDondeIr = 37;
                        idAsocidadoAPantalla = id;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

            }else if(myUri.getPath().equalsIgnoreCase("/login")){
                // Password-recovery link: the "c" parameter goes to PantallaResetPass, and the
                // early return skips the login attempt entirely.
                if(myUri.getQuery()!=null && myUri.getQuery().contains("validateRecoverPass")){
                    String hash = myUri.getQueryParameter("c");
                    irPantallaResetPass(hash);
                    return;
                }

            }
        }else if(myUri!=null && action!=null && action.equals(Intent.ACTION_VIEW) && scheme!=null && scheme.equals("ixdalia")){
            HashMap<String, String> datosLink = Utils.convertURLtoUserInfo(myUri.toString());
            tipoNotificacion = 1;
            try {
                pantallaDondeIr = Integer.parseInt(datosLink.get("type"));
                idAsocidadoAPantalla = Integer.parseInt(datosLink.get("idObject"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // ===
        // Fin Deep Link o AppLink
        // ===

        // ===
        // Notificacion
        // ===
        else {
            // Notification extras; note that the id arrives under the key "parametroExtraId", and
            // the defaults keep the no-target state.
            if (extras != null) {
                tipoNotificacion = extras.getInt("tipoNotificacion", 0);
                idAsocidadoAPantalla = extras.getInt("parametroExtraId", -1);
                pantallaDondeIr = extras.getInt("pantallaDondeIr", 0);
                tituloNotificacion = extras.getString("tituloNotificacion", "");
                mensajeNotificacion = extras.getString("mensajeNotificacion", "");
            }
        }

        // A pending target shows the loading overlay and skips the dialog; otherwise a plain
        // silent login is tried.
        if(tipoNotificacion>0){
            openFromNotificationOrDeeplink();
        }else {
            executeLogin();
        }
    }

    /**
     * Marks the next task run as silent, shows the loading overlay, deletes the pending
     * notification entry for this target from the receiver's preferences file, then starts the
     * login.
     */
    private void openFromNotificationOrDeeplink() {
        // El login se hace en segundo plano, sin diálogo de progreso.
        isFromNotification=true;
        binding.layoutLoadingMain.setVisibility(View.VISIBLE);

        // Removes the stored entry for this target. The key joins type and id with "_", so type 1
        // with id 42 gives "notification1_42".
        SharedPreferences pref = getApplicationContext().getSharedPreferences("com.ixdalia.FCMMMessageReceiver", 0); // 0 - for private mode
        SharedPreferences.Editor edit = pref.edit();
        edit.remove("notification" + tipoNotificacion + "_" + idAsocidadoAPantalla);
        edit.apply();

        executeLogin();
    }

    /**
     * Opens registration for a result so onActivityResult can continue to MisPartidos once an
     * account exists.
     */
    public void haPulsadoCrearCuenta(){
        Intent i = new Intent(Main.this, PantallaRegistroNuevo.class);
        Bundle b = new Bundle();
        i.putExtras(b);
        startActivityForResult(i, requestCodePantallaCrearJugador);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing PantallaResetPass in the
     * task; Main finishes itself so the reset screen replaces it.
     */
    private void irPantallaResetPass(String hash) {
        Intent i = new Intent(Main.this, PantallaResetPass.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putString("hash", hash);
        i.putExtras(b);
        startActivity(i);
        finish();
    }

    // Volver de la pantalla de registro
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a registration result with "creado" equal to 1 moves on to MisPartidos, carrying
        // the routing target; any other result leaves Main on screen.
        if (resultCode == RESULT_OK && requestCode == requestCodePantallaCrearJugador && data!=null) {
            int creado = data.getIntExtra("creado", 0);

            if(creado == 1){
                Intent i = new Intent(Main.this, MisPartidos.class);
                Bundle b = new Bundle();
                b.putBoolean("recargar", false);
                b.putInt("tipoNotificacion", tipoNotificacion);
                b.putInt("idAsocidadoAPantalla", idAsocidadoAPantalla);
                b.putInt("pantallaDondeIr", pantallaDondeIr);
                b.putBoolean("fromLogin", true);
                i.putExtras(b);
                startActivity(i);
                finish();
            }

        }else if (resultCode == RESULT_OK && requestCode == requestCodePantallaTieneCuentaONo) {

            int tieneCuenta = data.getIntExtra("tieneCuenta", 0);

            // Any value other than 1, including a missing extra (default 0), sends the user to
            // registration.
            if (tieneCuenta != 1) {
                // Crear cuenta
                this.haPulsadoCrearCuenta();
            }

        }
    }

    private void executeLogin() {
        // When offline, only a toast is shown and no task is started.
        if(!Utils.isNetworkAvailable(Main.this)){
            Toast toast2 = Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG);
            toast2.show();
        }else{
            task2 = new TaskInitWithToken();
            task2.execute();
        }
    }

    /**
     * Bound to the main looper, so the navigation below runs on the UI thread whatever thread
     * sends the message.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            try {
                if(msg.what == LOGIN_USER){

                    SharedPreferences prefs = Main.this.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    // Only the LOGIN_USER branch clears the "cerradaSesion" flag in
                    // MisPreferencias.
                    edit.putBoolean("cerradaSesion", false);
                    edit.apply();

                    MyApp appState = ((MyApp)Main.this.getApplicationContext());
                    // Cached objects in the application state are cleared so MisPartidos does not
                    // show data left over from an earlier session.
                    appState.setAmigos(null);
                    appState.setDestinatariosPasar(null);
                    appState.setPartidoPasar(null);
                    appState.setPartidosAgrupadosPasar(null);

                    FCMNotificationRegister fcmRegiser = new FCMNotificationRegister(tokenGuardado);
                    fcmRegiser.registerInBackground();

                    Intent i = new Intent(Main.this, MisPartidos.class);
                    Bundle b = new Bundle();
                    b.putBoolean("recargar", false);
                    b.putInt("tipoNotificacion", tipoNotificacion);
                    b.putInt("idAsocidadoAPantalla", idAsocidadoAPantalla);
                    b.putInt("pantallaDondeIr", pantallaDondeIr);
                    b.putBoolean("fromLogin", true);
                    i.putExtras(b);
                    startActivity(i);
                    finish();

                }else if(msg.what == LOGIN_USER_TOKEN){

                    FCMNotificationRegister fcmRegiser = new FCMNotificationRegister(tokenGuardado);
                    fcmRegiser.registerInBackground();

                    MyApp appState = ((MyApp)Main.this.getApplicationContext());
                    appState.setAmigos(null);
                    appState.setDestinatariosPasar(null);
                    appState.setPartidoPasar(null);
                    appState.setPartidosAgrupadosPasar(null);

                    Intent i = new Intent(Main.this, MisPartidos.class);
                    Bundle b = new Bundle();
                    b.putBoolean("recargar", false);
                    b.putInt("tipoNotificacion", tipoNotificacion);
                    b.putInt("idAsocidadoAPantalla", idAsocidadoAPantalla);
                    b.putInt("pantallaDondeIr", pantallaDondeIr);
                    b.putString("tituloNotificacion", tituloNotificacion);
                    b.putString("mensajeNotificacion", mensajeNotificacion);
                    b.putBoolean("fromLogin", true);
                    i.putExtras(b);
                    startActivity(i);
                    finish();
                }

            } catch (Exception e) {

            }
            return;
        }
    };



    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread;
     * they share Main's fields tokenGuardado and loginDevuelto, plus this task's own p.
     */
    public class TaskInitWithToken extends AsyncTask<Void, String, Void> {

        android.app.ProgressDialog dialog;
        /**
         * Keeps its default PreferencesNews unless the server returns preferences after a
         * successful login.
         */
        PreferencesNews p = new PreferencesNews();
        boolean error = false;
        String mensajeError = "";

        protected void onPreExecute() {
            // The dialog can be dismissed with Back but not by touching outside it, and cancelling
            // it cancels the task through handleOnBackButton2.
            if(!isFromNotification) {
                dialog = android.app.ProgressDialog.show(Main.this, "", getString(R.string.iniciandoSesion));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // Clearing FLAG_DIM_BEHIND keeps the background video undimmed behind the dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleOnBackButton2());
            }else{
                isFromNotification = false;
            }

            DaoFichero daoFichero = new DaoFichero();
            // A null result means no saved session: the overlay is hidden and tokenGuardado keeps
            // its previous value, which is "" on a fresh screen.
            Login loginGuardado = daoFichero.leerJugador(getApplicationContext());

            if (loginGuardado != null) {
                // Se usa el token guardado para iniciar sesión en segundo plano
                tokenGuardado = loginGuardado.token;
            } else {
                binding.layoutLoadingMain.setVisibility(View.GONE);
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexServidor = new ConexionServidor();

            try {

                // With no token, no request is made, and onPostExecute takes its empty branch as
                // well.
                if (tokenGuardado == null || tokenGuardado.equalsIgnoreCase("")) {//Si no hay nada guardado
                } else { // si se logueó anteriormente

                    // Si hay un usuario logueado se inicia sesión con el token
                    loginDevuelto = conexServidor.initWithToken(tokenGuardado);

                    // Preferences are fetched only after a successful login, using the token
                    // returned by the server rather than the stored one.
                    if (loginDevuelto.id != -1) {
                        p = conexServidor.getPreferencesNews(loginDevuelto.token);
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                error = true;
                // Only an ExceptionGeneral has its message kept in mensajeError; other exceptions
                // just set error.
                if (ex instanceof ExceptionGeneral) {
                    mensajeError = ex.getMessage();
                }
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                // The dialog is dismissed first, whatever the outcome.
                if (dialog != null) dialog.dismiss();
                dialog = null;

                if (tokenGuardado == null || tokenGuardado.equalsIgnoreCase("")) {

                } else {

                    if (loginDevuelto.id != -1) {
                        DaoFichero daoFichero = new DaoFichero();
                        // Overwrites the saved login with the server's reply, so the next start
                        // uses the latest token.
                        daoFichero.escribirJugador(loginDevuelto, getApplicationContext());

                        ActionsRealizedMobile.actionLogin(Main.this, p);

                        Message m = new Message();
                        m.what = LOGIN_USER_TOKEN;
                        handlerDescargas.sendMessage(m);
                    } else {
                        // A rejected token hides the overlay so the user can sign in or register
                        // by hand.
                        binding.layoutLoadingMain.setVisibility(View.GONE);
                    }

                }

            } catch (Exception e) {
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (exoPlayer != null) {
            // Releases the player's decoder and resources; nulling the field stops later use of a
            // released instance.
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }

    private void handleOnBackButton2() {
        if (task2 != null) {
            // cancel(true) interrupts the worker thread, and a cancelled AsyncTask does not run
            // onPostExecute, so no navigation happens and Main stays open.
            task2.cancel(true);
            task2 = null;
        }
    }


}
