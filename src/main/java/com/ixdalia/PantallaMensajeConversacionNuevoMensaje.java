/*
 * Lets the user write a reply in one conversation whose id arrives as an intent extra. Pressing
 * send checks for a network connection and non-empty text, then an AsyncTask reads the saved
 * token, sends the reply through ConexionServidor on a worker thread, and looks at the server's
 * answer back on the UI thread. A successful answer posts message 10 to a main-looper handler,
 * which reopens PantallaMensajesConversacion with the same id. Plain fields carry the text, id,
 * token and reply between the task's steps, so onPreExecute must set the token before
 * doInBackground reads it.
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

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallanuevomensajeconversacionBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaMensajeConversacionNuevoMensaje extends Activity {

    /**
     * Holds the most recent send task; handleOnBackButton cancels it and clears it.
     */
    private AsyncClass task;

    String mensajeDevueltoHilo = "";
    String mensajeEscrito = "";
    /**
     * Stays -1 until onCreate reads the extra; Bundle.getInt gives 0 if the extra is absent.
     */
    int idConversacion = -1;
    String tokenGuardado = "";

    private PantallanuevomensajeconversacionBinding binding;

    // Message 10 means the reply was sent: go back to the conversation
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if(msg.what == 10) {
                try{
                    // FLAG_ACTIVITY_CLEAR_TOP means that if the conversation screen is already in
                    // the back stack, the activities above it, this one included, are finished
                    // instead of a second copy being stacked.
                    Intent intent = new Intent(PantallaMensajeConversacionNuevoMensaje.this,PantallaMensajesConversacion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idConversacion",idConversacion);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }catch(Exception e){
                }
            }
        }
    };

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = PantallanuevomensajeconversacionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        Bundle parametros;
        Intent intento = getIntent();
        parametros =intento.getExtras();

        idConversacion = parametros.getInt("idConversacion");

        binding.bAtras.inicializaContexto(PantallaMensajeConversacionNuevoMensaje.this);

        // Going back also reopens the conversation screen, but only when online; offline it shows
        // a toast and stays here.
        binding.bAtras.overrideListener(v -> {

            if(Utils.isNetworkAvailable(PantallaMensajeConversacionNuevoMensaje.this)) {

                Intent intent = new Intent(PantallaMensajeConversacionNuevoMensaje.this, PantallaMensajesConversacion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt("idConversacion", idConversacion);
                intent.putExtras(bundle);
                PantallaMensajeConversacionNuevoMensaje.this.startActivity(intent);
            }else {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }

        });

        binding.bEnviarMensaje.setOnClickListener(v -> {

            if(Utils.isNetworkAvailable(PantallaMensajeConversacionNuevoMensaje.this)) {

                // Only a truly empty field is rejected with an inline error; text made only of
                // spaces is not empty and is sent.
                if(binding.editMensaje.getText().toString().isEmpty()){
                    binding.editMensaje.setError(getString(R.string.debeIntroducirTexto));
                }else{

                    // The text is copied into a field here, and doInBackground reads that field
                    // rather than the view.
                    mensajeEscrito = binding.editMensaje.getText().toString();
                    task = new AsyncClass();
                    task.execute();
                }
            }else {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }


        });



    }


    /**
     * Runs one send: it reads the token and shows a dialog on the UI thread, calls the server on a
     * worker thread, then handles the reply on the UI thread.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;


        @Override
        protected void onPreExecute() {
            try {


                DaoFichero daoFichero = new DaoFichero();
                Login login = null;
                // With no saved login, tokenGuardado keeps its previous value, "" at first, and
                // the request still goes out.
                login = daoFichero.leerJugador(getApplicationContext());
                if (login != null) {
                    tokenGuardado = login.token;
                }


                dialog = ProgressDialog.show(PantallaMensajeConversacionNuevoMensaje.this, "", getString(R.string.enviando_mensaje_foro));
                dialog.setCancelable(true);
                // The back key can cancel the dialog, but touches outside it cannot.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                // Cancelling the dialog cancels the task, and a cancelled AsyncTask skips
                // onPostExecute, so no navigation follows.
                dialog.setOnCancelListener(dialog -> handleOnBackButton());

            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();

            // This is a blocking network call; its answer goes into a shared field for
            // onPostExecute to read.
            mensajeDevueltoHilo = conexionServidor.replyMessage(tokenGuardado, idConversacion, mensajeEscrito);

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            try {

                // Outcomes: "" shows nothing and just closes the dialog, "NO" in any letter case
                // shows the failure toast, and any other text counts as success.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {

                    if (!mensajeDevueltoHilo.equalsIgnoreCase("NO")) {

                        try{

                            Message msg = new Message();
                            msg.what = 10;
                            handlerDescargas.sendMessage(msg);

                        }catch (java.lang.NumberFormatException e) {

                            Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                        }

                    } else if (mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_mensaje_enviado_foro), Toast.LENGTH_LONG).show();
                    }

                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Drops the task reference once it has finished; cancelling a task that has
                // already completed has no effect.
                handleOnBackButton();

            } catch (Exception e) {

            }
        }


    }


    private void handleOnBackButton()
    {
        // Also called from the dialog's cancel listener, so the task is cancelled and cleared at
        // most once.
        if (task != null)
        {
            task.cancel(true);
            task = null;
        }
    }

}
