/*
 * Publishes a new post on the board. The send button checks the network and non-empty text, then
 * starts AsyncClass. AsyncClass reads the stored login token on the main thread and sends the post
 * off it. For any reply other than empty or "NO", it logs an analytics event and hands off to the
 * handler. The handler sets the "actualizaPizarra" preference and leaves the screen as a back
 * press would. The custom back button also just performs a back press.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.ixdalia.databinding.PantallanuevomensajepizarraBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaNuevoMensajePizarra extends Activity {
    private PantallanuevomensajepizarraBinding binding;
    Activity activity;
    String mensajeDevueltoHilo = "";
    String mensajeEscrito = "";
    String tokenGuardado = "";
    private AsyncClass task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallanuevomensajepizarraBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        try {
            activity = this;

            binding.bAtras.inicializaContexto(this);
            // Back runs the activity's normal back handling, with no network check.
            binding.bAtras.overrideListener(v -> activity.onBackPressed());


            binding.bEnviarMensaje.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this) == true) {
                    // The text is not trimmed here. Whitespace-only text passes this check and is
                    // sent exactly as typed.
                    if (binding.editMensaje.getText().toString().isEmpty()) {
                        binding.editMensaje.setError(getString(R.string.debeIntroducirTexto));
                    } else {
                        mensajeEscrito = binding.editMensaje.getText().toString();

                        task = new AsyncClass();
                        task.execute();
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {

        }
    }

    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                DaoFichero daoInterno = new DaoFichero();
                Login loginGuardado = daoInterno.leerJugador(getApplicationContext());
                // If no login is stored, tokenGuardado keeps its earlier value, which is empty at
                // first.
                if (loginGuardado != null) {
                    tokenGuardado = loginGuardado.token;
                }
                dialog = ProgressDialog.show(PantallaNuevoMensajePizarra.this,"", getString(R.string.enviando_mensaje_foro));

                dialog.setCancelable(true);
                // The back key cancels the dialog, and that cancels the task; a touch outside it
                // does not.
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> handleOnBackButton());
            } catch (Exception e) {

            }

        }

        @Override
        protected Void doInBackground(Void... args) {
            ConexionServidor conexion = new ConexionServidor();
            // The reply goes into the shared field for onPostExecute to read.
            mensajeDevueltoHilo = conexion.postEntry(tokenGuardado, mensajeEscrito);
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {

                // An empty reply only closes the dialog. "NO", in any case, shows the failure
                // toast. Any other reply logs the new-post event and triggers navigation.
                if (mensajeDevueltoHilo.equalsIgnoreCase("")!=true) {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("NO")!=true)
                    {
                        try {
                            FirebaseAnalyticsLogger.getInstance(getApplicationContext())
                                    .sendEvent(AnalyticsEvent.PIZARRA_NEW_POST);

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

                // dialog is null if onPreExecute threw before it was shown.
                if(dialog !=null){
                    dialog.dismiss();
                }
                handleOnBackButton();
            } catch (Exception e) {}
        }

    }



    /**
     * Runs on the main looper, and only code 10 is handled. It sets the refresh flag, then leaves
     * through the normal back handling.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                try {
                    SharedPreferences settingsActualizar = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
                    SharedPreferences.Editor editorActualizar = settingsActualizar.edit();
                    editorActualizar.putBoolean("actualizaPizarra", true);
                    // apply writes asynchronously, and the flag is set before this screen is left.
                    editorActualizar.apply();

                    activity.onBackPressed();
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
