/*
 * Posts a comment on the board entry whose id comes in the "idEntradaPizarra" extra. It also
 * carries the entry's display extras (image url, title, subtitle, date and icon) so it can reopen
 * that entry's comments screen with the same data. The send button checks the network and rejects
 * blank trimmed text, then starts AsyncClass. AsyncClass reads the stored token, posts the comment
 * off the main thread and, for any reply other than empty or "NO", logs an analytics event and
 * hands off to the handler. The handler sets the "actualizaPizarra" preference and reopens the
 * comments screen. Back leads either to those comments or to the board, as "volverPizarra"
 * decides.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallanuevomensajeconversacionpizarraBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaNuevoMensajeConversacionPizarra extends Activity {
    private PantallanuevomensajeconversacionpizarraBinding binding;
    Activity activity;
    String mensajeDevueltoHilo = "";
    String mensajeEscrito = "";
    /**
     * The entry id. It is sent to the server and passed back to the comments screen.
     */
    int idAccion = 0;
    String urlImage = "";
    String titulo = "";
    String subtitulo = "";
    String fecha = "";
    int icono = 0;
    String tokenGuardado = "";

    /**
     * Decides where back leads: the board when true, the entry's comments otherwise.
     */
    boolean volverPizarra = false;
    private AsyncClass task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallanuevomensajeconversacionpizarraBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        try {
            activity = this;
            Bundle bundle = getIntent().getExtras();
            // getInt returns 0 for a missing key. If extras are absent, the exception is swallowed
            // and no listener below is set.
            idAccion = bundle.getInt("idEntradaPizarra");
            urlImage = bundle.getString("urlImage");
            titulo = bundle.getString("titulo");
            fecha = bundle.getString("fecha");
            icono = bundle.getInt("icono");
            subtitulo = bundle.getString("subtitulo");
            volverPizarra =  bundle.getBoolean("volverPizarra");

            binding.bAtras.inicializaContexto(this);
            binding.bAtras.overrideListener(v -> {
                if (Utils.isNetworkAvailable(this) == true) {
                    if (volverPizarra==false) {
                        // With CLEAR_TOP, if the comments screen is already in the task's back
                        // stack, the activities above it, this one included, are finished instead
                        // of a new copy being stacked.
                        Intent i = new Intent(this, PantallaComentariosEntradaPizarra.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle extras = new Bundle();
                        extras.putInt("idEntradaPizarra", idAccion);
                        extras.putInt("icono", icono);
                        extras.putString("titulo", titulo);
                        extras.putString("subtitulo", subtitulo);
                        extras.putString("fecha", fecha);
                        extras.putString("urlImage", urlImage);
                        i.putExtras(extras);
                        startActivity(i);
                    } else {
                        InvocadorPantallas.irPantallaPizarra(activity);
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });


            binding.bEnviarMensaje.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this) == true) {
                    // Whitespace-only text is rejected, and the trimmed text is what gets sent.
                    if (binding.editMensaje.getText().toString().trim().isEmpty()) {
                        binding.editMensaje.setError(getString(R.string.debeIntroducirTexto));
                    } else {
                        mensajeEscrito = binding.editMensaje.getText().toString().trim();
                        task = new AsyncClass();
                        task.execute();
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        }  catch (Exception e) {}
    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                DaoFichero daoInterno = new DaoFichero();
                Login loginGuardado = daoInterno.leerJugador(getApplicationContext());
                if (loginGuardado != null) {
                    tokenGuardado = loginGuardado.token;
                }
                dialog = ProgressDialog.show(PantallaNuevoMensajeConversacionPizarra.this,"", getString(R.string.enviando_mensaje_foro));

                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> handleOnBackButton());
            } catch (Exception e) {}

        }

        @Override
        protected Void doInBackground(Void... args) {
            ConexionServidor conexion = new ConexionServidor();
            // The reply goes into the shared field for onPostExecute to read.
            mensajeDevueltoHilo = conexion.postComentForEntry(tokenGuardado, idAccion, mensajeEscrito);
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {

                // An empty reply only closes the dialog. "NO", in any case, shows the failure
                // toast. Any other reply, such as "123", logs the comment event and triggers
                // navigation.
                if (mensajeDevueltoHilo.equalsIgnoreCase("")!=true) {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("NO")!=true)
                    {
                        try {
                            FirebaseAnalyticsLogger.getInstance(getApplicationContext())
                                    .sendEvent(AnalyticsEvent.PIZARRA_POST_COMMENT);

                            mensajeDevueltoHilo = mensajeDevueltoHilo.replace("\r","");
                            mensajeDevueltoHilo = mensajeDevueltoHilo.replace("\n","");

                            Message msg = new Message();
                            msg.what = 10;
                            handlerDescargas.sendMessage(msg);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                        }
                    } else if (mensajeDevueltoHilo.equalsIgnoreCase("NO")!=true) {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                    }
                }

                // The dialog is closed before the task reference is cleared; dialog is null if
                // onPreExecute threw early.
                if(dialog !=null){
                    dialog.dismiss();
                }
                handleOnBackButton();
            } catch (Exception e) {}
        }

    }



    /**
     * Runs on the main looper, and only code 10 is handled. It sets the refresh flag and then
     * reopens the comments screen.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                try {
                    SharedPreferences settingsActualizar = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
                    SharedPreferences.Editor editorActualizar = settingsActualizar.edit();
                    // Sets the shared "actualizaPizarra" flag before leaving; apply writes it to
                    // disk asynchronously.
                    editorActualizar.putBoolean("actualizaPizarra", true);
                    editorActualizar.apply();

                    // The same extras as the back button are passed, so the comments screen
                    // rebuilds the same entry.
                    Intent i = new Intent(PantallaNuevoMensajeConversacionPizarra.this, PantallaComentariosEntradaPizarra.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle extras = new Bundle();
                    extras.putInt("idEntradaPizarra",idAccion);
                    extras.putInt("icono",icono);
                    extras.putString("titulo", titulo);
                    extras.putString("subtitulo", subtitulo);
                    extras.putString("fecha", fecha);
                    extras.putString("urlImage", urlImage);
                    i.putExtras(extras);
                    startActivity(i);
                } catch (Exception ignored) {

                }
            }
        }
    };

    /**
     * Cancels the running task, allowing its thread to be interrupted, and drops the reference. It
     * is called from the dialog's cancel listener and after each send.
     */
    private void handleOnBackButton() {

        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

}
