/*
 * Changes the logged-in user's password. The save button validates three fields in order and
 * starts AsyncClass only when all pass. onPreExecute reads the field values and the saved token on
 * the main thread and shows a loading dialog. doInBackground sends the old and new passwords to
 * the server, and onPostExecute maps the reply string to an error toast or to success. On success
 * an analytics event is logged and message 10 goes to a main-looper handler, which confirms, sets
 * RESULT_OK and finishes.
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
import android.view.WindowManager;
import android.widget.Toast;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallacambiarpassBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaCambiarPass extends Activity {

    private AsyncClass task;

    private PantallacambiarpassBinding binding;

    /**
     * Holds the server reply: null, "null" and "NO" give the generic error, "OK" means success, ""
     * shows nothing, and any other text is shown to the user as it came.
     */
    String mensajeDevueltoHilo="";
    String tokenGuardado="";
    Intent intent;
    /**
     * The application context, kept for the analytics logger in onPostExecute.
     */
    Context contexto;

//==============================================================================================================================================================
// TAREA ASINCRONA QUE CAMBIA LA CONTRASEÑA

    public class AsyncClass extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        /**
         * Captured in onPreExecute on the main thread so doInBackground never touches the views.
         */
        String passVieja, passNueva1, passNueva2;

        @Override
        protected void onPreExecute(){
            try {
                passVieja = binding.editPassVieja.getText().toString();
                passNueva1 = binding.editNueva1.getText().toString();
                passNueva2 = binding.editNueva2.getText().toString();

                DaoFichero daoFichero = new DaoFichero();
                // The token is re-read from the saved login on every save attempt rather than once
                // in onCreate.
                Login loginGuardado = daoFichero.leerJugador(getApplicationContext());
                if (loginGuardado != null) {
                    tokenGuardado = loginGuardado.token;
                }
                dialog = ProgressDialog.show(PantallaCambiarPass.this, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });
            }catch(Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexionServidor=new ConexionServidor();
            // Line breaks are stripped from the new password only; the old password is sent
            // unchanged.
            mensajeDevueltoHilo=conexionServidor.changePass(tokenGuardado, passVieja, passNueva1.replace("\n", ""));
            return null;
        }

        @Override
        protected void onPostExecute(Void arg0) {
            // Comparisons ignore case, so "ok" or "No" from the server count the same as "OK" and
            // "NO".
            if(mensajeDevueltoHilo!=null){
                if(mensajeDevueltoHilo.equalsIgnoreCase("null")){
                    Toast.makeText(getApplicationContext(), getString(R.string.errormensajeEditarPass), Toast.LENGTH_LONG).show();
                }else{
                    // An empty reply shows no message, but the dialog is still dismissed below.
                    if(!mensajeDevueltoHilo.equalsIgnoreCase("")){
                        if(mensajeDevueltoHilo.equalsIgnoreCase("OK")){

                            // Log Firebase
                            FirebaseAnalyticsLogger.getInstance(contexto)
                                    .sendEvent(AnalyticsEvent.PASSWORD_CHANGE);

                            Message msg = new Message();
                            // 10 is the only message code handlerDescargas acts on; any other
                            // value is ignored.
                            msg.what = 10;
                            handlerDescargas.sendMessage(msg);

                        }else if(mensajeDevueltoHilo.equalsIgnoreCase("NO")){
                            Toast.makeText(getApplicationContext(), getString(R.string.errormensajeEditarPass), Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(getApplicationContext(), mensajeDevueltoHilo, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }else{
                Toast.makeText(getApplicationContext(), getString(R.string.errormensajeEditarPass), Toast.LENGTH_LONG).show();
            }
            // Dismissal happens after every outcome, including failures.
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButton();
        }
    }


    /**
     * Bound to the main looper, so the toast and finish() run on the UI thread.
     */
    private Handler handlerDescargas=new Handler(Looper.getMainLooper()){


        @Override
        public void handleMessage(Message msg){

            if(msg.what==10 ){
                try {
                    Toast.makeText(getApplicationContext(), getString(R.string.mensajeInformacionPerfilModificada), Toast.LENGTH_LONG).show();
                    // Returns the intent that started this screen together with RESULT_OK.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }catch(Exception e){

                }
            }
        }

    };

    private void handleOnBackButton(){
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

//==============================================================================================================================================================
// ON CREATE

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = PantallacambiarpassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();
        contexto = getApplicationContext();

        binding.bAtras.inicializaContexto(this);
        // The back button also reports RESULT_OK, the same code as a successful change.
        binding.bAtras.overrideListener(view -> {
            setResult(Activity.RESULT_OK,intent);
            finish();
        });

        binding.bGuardar.setOnClickListener(view -> {
            if (!Utils.isNetworkAvailable(PantallaCambiarPass.this)){
                Toast.makeText(getBaseContext(),getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            else {
                // The checks run in order, and only the first failing field gets an error. For
                // example, an old password with "abc12" as the new one flags editNueva1 for having
                // 5 characters.
                if (binding.editPassVieja.getText().toString().equalsIgnoreCase("")) {
                    binding.editPassVieja.setError(getString(R.string.campoRequerido));
                } else if (binding.editNueva1.getText().toString().equalsIgnoreCase("")) {
                    binding.editNueva1.setError(getString(R.string.campoRequerido));
                } else if (binding.editNueva1.getText().toString().length() < 6) {
                    binding.editNueva1.setError(getString(R.string.emailMinCaracteres));
                } else if (binding.editNueva2.getText().toString().equalsIgnoreCase("")) {
                    binding.editNueva2.setError(getString(R.string.campoRequerido));
                } else if (binding.editNueva2.getText().toString().length() < 6) {
                    binding.editNueva2.setError(getString(R.string.emailMinCaracteres));
                } else if (!binding.editNueva2.getText().toString().equals(binding.editNueva1.getText().toString())) {
                    binding.editNueva2.setError(getString(R.string.laContraseniaDebeCoincidir));
                } else {
                    // Each valid tap builds a new task, because an AsyncTask instance can run only
                    // once.
                    task = new AsyncClass();
                    task.execute();
                }
            }
        });

    }
}
