/*
 * Lets the user compose a new conversation, with a subject and a body, for one or more recipients
 * picked on another screen. Recipients are read from the shared application object, and
 * tengoDestinatarios shows each one as a chip. It loads them at creation when the stored
 * "mensajePrivado" flag is set, and again when the picker returns with request code 11. The send
 * button checks the network, then recipients, subject and body, and starts AsyncClass. AsyncClass
 * reads the stored login token on the main thread and sends the message off it. On a numeric reply
 * it has handlerDescargas open the messages screen. handleOnBackButton cancels the task and drops
 * its reference.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallanuevaconversacionBinding;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaNuevaConversacion extends Activity {
    private PantallanuevaconversacionBinding binding;
    Activity activity;
    /**
     * Holds the server reply: doInBackground writes it and onPostExecute reads it. It starts
     * empty, and an empty reply is handled the same as no reply.
     */
    String mensajeDevueltoHilo = "";
    String mensajeEscrito = "";
    String asuntoEscrito = "";
    MyApp appState;
    String tokenGuardado = "";
    /**
     * Holds the recipients now shown. Only tengoDestinatarios sets it, and it stays null until
     * then; the send button treats null like an empty list.
     */
    ArrayList<Amigo> destinatarios = null;
    /**
     * Rebuilt on each send from the player ids of destinatarios, in the same order.
     */
    ArrayList<Integer> idDestinatarios = null;
    /**
     * Holds the send task in progress, or null once handleOnBackButton has run.
     */
    private AsyncClass task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallanuevaconversacionBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // Any exception thrown here is swallowed. That includes bundle.getBoolean on a null extras
        // bundle. Every listener set after the failing step is then left unset.
        try {
            activity = this;
            Bundle bundle = getIntent().getExtras();
            appState = ((MyApp) getApplicationContext());

            SharedPreferences settings = getSharedPreferences("MisPreferencias", MODE_PRIVATE);
            boolean mensajePrivado = settings.getBoolean("mensajePrivado", false);
            boolean vieneDePerfil = bundle.getBoolean("vieneDePerfil", false);
            // When the flag is set, recipients were placed in the application object before this
            // screen opened. They are shown, and the flag is reset so the next normal opening
            // clears them instead.
            if (mensajePrivado==true) {
                tengoDestinatarios();
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("mensajePrivado",false);
                editor.apply();
            }
            else {
                //limpiamos destinatarios
                appState.setDestinatariosPasar(null);
            }

            // Coming from a profile, the recipients are fixed, so the add button is hidden.
            // INVISIBLE keeps its layout space.
            if (vieneDePerfil==true) {
                binding.bAnadirDestinatarios.setVisibility(View.INVISIBLE);
            }

            binding.bAnadirDestinatarios.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this) == true) {
                    Intent i = new Intent(this, PantallaAnadirDestinatarios.class);
                    Bundle extras = new Bundle();
                    i.putExtras(extras);
                    // onActivityResult matches request code 11 and reloads the recipients only on
                    // RESULT_OK.
                    startActivityForResult(i, 11);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });


            binding.bAtras.inicializaContexto(this);
            // Back goes to the messages screen only while a network is available; otherwise a
            // toast shows and the screen stays.
            binding.bAtras.overrideListener(v -> {
                if (Utils.isNetworkAvailable(this) == true) {
                    InvocadorPantallas.irPantallaMensajes(activity);
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });


            binding.bEnviarMensaje.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this) == true) {
                    // The checks run in order: recipients, then subject, then body. The first one
                    // that fails shows its error and stops, so with subject and body both blank
                    // only the subject is flagged.
                    if (destinatarios!=null && destinatarios.isEmpty()==false) {
                        if (binding.editAsunto.getText().toString().trim().isEmpty()) {
                            binding.editAsunto.setError(getString(R.string.debeIntroducirTexto));
                        } else {
                            // The trimmed texts are kept in fields because the background task
                            // reads them later.
                            asuntoEscrito = binding.editAsunto.getText().toString().trim();

                            if (binding.editBody.getText().toString().trim().isEmpty()) {
                                binding.editBody.setError(getString(R.string.debeIntroducirTexto));
                            } else {
                                mensajeEscrito = binding.editBody.getText().toString().trim();
                                task = new AsyncClass();
                                task.execute();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorNoDestinatarios), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Runs one send. onPreExecute runs on the main thread, doInBackground off it, and
     * onPostExecute back on the main thread. Data passes through the activity's fields, not
     * through AsyncTask parameters or results.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                // The token is read again on each send. If no login is stored, tokenGuardado keeps
                // its earlier value, which is empty at first.
                DaoFichero daoInterno = new DaoFichero();
                Login loginGuardado = daoInterno.leerJugador(getApplicationContext());
                if (loginGuardado != null) {
                    tokenGuardado = loginGuardado.token;
                }
                dialog = ProgressDialog.show(PantallaNuevaConversacion.this,"", getString(R.string.enviando_mensaje_foro));

                // The back key cancels the dialog, and that cancels the task through
                // handleOnBackButton. Touching outside the dialog does not cancel it.
                dialog.setCancelable(true);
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
            idDestinatarios = new ArrayList<>();
            for (int i= 0; i<destinatarios.size(); i++) {
                idDestinatarios.add(destinatarios.get(i).idJugador);
            }
            // The reply is stored in the shared field; this method returns nothing for
            // onPostExecute.
            mensajeDevueltoHilo = conexion.sendMessage(tokenGuardado, idDestinatarios, asuntoEscrito, mensajeEscrito);
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {

                // An empty reply only closes the dialog. "NO", in any case, shows the failure
                // toast. Any other reply must parse as an integer. A positive value also shows the
                // red too-many-messages toast, and any integer leads to navigation. For example,
                // "3" gives the red toast and then navigation, "0" gives navigation only, and "ok"
                // gives the failure toast.
                if (mensajeDevueltoHilo.equalsIgnoreCase("")!=true) {
                    if (mensajeDevueltoHilo.equalsIgnoreCase("NO"))
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                    }

                    if (mensajeDevueltoHilo.equalsIgnoreCase("NO")!=true)
                    {

                        // This is logged before the numeric parse, so it also fires for replies
                        // that then fail to parse.
                        FirebaseAnalyticsLogger.getInstance(getApplicationContext())
                                .sendEvent(AnalyticsEvent.MESSAGES_START_CONVERSATION);

                        try {
                            int parsed = Integer.parseInt(mensajeDevueltoHilo);
                            String miMensajeDevuelto = "";
                            if (parsed > 0) {
                                miMensajeDevuelto = activity.getString(R.string.demasiadosMensajes);
                                Utils.muestraToastRojo(activity, miMensajeDevuelto);
                            }
                            // Navigation goes through the main-looper handler with code 10 instead
                            // of being called directly.
                            Message msg = new Message();
                            msg.what = 10;
                            handlerDescargas.sendMessage(msg);
                        } catch (NumberFormatException ex) {
                            Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // dialog is null if onPreExecute threw before showing it.
                if(dialog !=null){
                    dialog.dismiss();
                }
                // Clears the task reference; cancelling a task that has already finished has no
                // effect.
                handleOnBackButton();
            } catch (Exception e) {}
        }

    }

    /**
     * A cancelled picker, or any other request code, leaves the current chips as they are.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 11) {
                tengoDestinatarios();
            }
        }
    }

    /**
     * Rebuilds the recipient chips from the application object. The layout is cleared first so
     * repeated calls do not add duplicates. A null list leaves the layout empty and destinatarios
     * null.
     */
    public void tengoDestinatarios() {
        try {
            binding.layoutPara.removeAllViews();
            destinatarios = appState.getDestinatariosPasar();
            if (destinatarios!=null) {

                for (int i=0; i<destinatarios.size(); i++) {
                    String nombre = destinatarios.get(i).getNombreCompleto();

                    // Names longer than 18 characters become the first 17 plus "..". A
                    // 20-character name shows as 19 characters; an 18-character name stays whole.
                    if (nombre.length()>18) {
                        nombre = nombre.substring(0,17) + "..";
                    }
                    Chip chip = new Chip(this);
                    chip.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    chip.setText(nombre);
                    chip.setTextColor(Color.parseColor("#000000"));
                    chip.setBackgroundColor(Color.parseColor("#d7def8"));
                    binding.layoutPara.addView(chip);
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Runs on the main looper. Code 10 opens the messages screen, and other codes are ignored.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                try {
                    InvocadorPantallas.irPantallaMensajes(activity);
                } catch (Exception ignored) {
                }
            }
        }
    };

    /**
     * Cancels the running task, allowing its thread to be interrupted, and drops the reference. It
     * is called from the dialog's cancel listener and at the end of onPostExecute.
     */
    private void handleOnBackButton() {

        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

}
