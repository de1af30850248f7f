/*
 * Final step of adding a field: the user types a name, can mark it private and presses save, while
 * the address passed in by the caller is only shown. Saving runs AsyncClass: onPreExecute reads
 * the stored login token and shows a cancelable progress dialog, doInBackground sends the name,
 * municipality id, privacy flag and the location held in MyApp to ConexionServidor.crearCampoV2,
 * and onPostExecute parses the reply. A positive integer reply is stored in idCampoAnadido and
 * posted to handlerDescargas, which returns it to the caller with RESULT_OK and finishes. Any
 * other reply shows an error toast and leaves the screen open.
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
import com.ixdalia.databinding.PantallaAnadirCampoBinding;
import com.ixdalia.modelo.LocalizacionMapa;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

public class PantallaAnadirCampoUltimoPaso extends Activity {

    private PantallaAnadirCampoBinding binding;

    private AsyncClass task;

    /**
     * Login token read on the main thread in onPreExecute and used by doInBackground; stays empty
     * if no stored player is found.
     */
    String tokenGuardado  = "";

    Intent intent;

    /**
     * Raw server reply written by doInBackground and read in onPostExecute; a positive integer
     * string means the id of the new field.
     */
    String mensajeDevueltoHilo = "";

    String direccionPasada = "";
    String nombreIntroducido;

    /**
     * Municipality id from the caller's extras; it is -1 only until onCreate reads it, and
     * Bundle.getInt yields 0 if the key is absent.
     */
    int idMunicipio = -1;

    Activity activity;

    /**
     * Id of the created field, set in onPostExecute before the success message is posted; for
     * example, a reply of "57" makes it 57 and the caller receives the extra "57".
     */
    int idCampoAnadido = -1;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Plays the slide-right transition after the default back handling has finished the
        // activity.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out); //Al darle atrás


    }

    /**
     * Bound to the main looper, so setting the result and finishing always run on the UI thread.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()){
        /*
         * handlemessage() se lanza en el Main thread. Recibe mensajes que se mandan desde el
         * hilo del AsyncTask.
         * */
        @Override
        public void handleMessage(Message mensaje){


            if (mensaje.what == 10){ //Se ha creado el campo
                // The id is sent as a string by concatenation, so callers must read it with
                // getStringExtra.
                intent.putExtra("idCampoAnadido", ""+idCampoAnadido);
                setResult(RESULT_OK, intent);
                finish();

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PantallaAnadirCampoBinding.inflate( getLayoutInflater() );
        setContentView(binding.getRoot());

        activity = this;

        try {
            // Recibe bundle de Activity llamante //////
            Bundle extras = getIntent().getExtras();

            // The address is optional; a missing key gives null, which is checked before the
            // address is displayed.
            try{direccionPasada = extras.getString("direccionPasada");}catch(Exception e){}

            idMunicipio = extras.getInt("idMunicipio");

            // The launching intent is reused as the result intent, so the result carries the
            // caller's original extras plus idCampoAnadido.
            intent = getIntent(); //////

            binding.bGuardar.setEnabled(true);
            binding.bGuardar.setOnClickListener( v -> {
                // Checks connectivity first, so no task or dialog is created while offline.
                if (!Utils.isNetworkAvailable(activity)){
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    return;
                }


                // Only a non-empty name starts a save; an empty one shows the required-field error
                // on the input.
                if (!binding.editNombre.getText().toString().equalsIgnoreCase("")){

                    nombreIntroducido = binding.editNombre.getText().toString();

                    // A fresh AsyncTask is created for each press because an AsyncTask instance
                    // can be executed only once.
                    task = new AsyncClass();
                    task.execute();

                }else{
                    //Muestra error
                    binding.editNombre.setError(getString(R.string.campoRequerido));
                }
            });


            binding.privateHelp.setOnClickListener( v -> {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                alertDialogBuilder.setTitle( R.string.privateFieldHelpTitle );
                alertDialogBuilder.setMessage( R.string.privateFieldHelpMessage );

                alertDialogBuilder.setPositiveButton( getString(R.string.aceptar) , null);

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();

            });


            if(direccionPasada!= null) {
                binding.tDireccion.setText( direccionPasada );
            }



        }catch (Exception ex){}

    }

    /**
     * Cancels the running save, if there is one, and clears the reference; called from the
     * dialog's cancel listener and at the end of onPostExecute.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }





    /**
     * Save task: the token read and dialog setup run on the UI thread, the network call on a
     * worker thread, and result handling back on the UI thread.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        /* * before the process starts, a progressdialog is shown * */
        @SuppressWarnings("deprecation")
        @Override
        protected void onPreExecute() {
            try {

                Login jugador = (new DaoFichero()).leerJugador( getApplicationContext() );
                if (jugador!= null) {
                    tokenGuardado = jugador.token;
                }

                /* * Muestra dialog de carga * */
                dialog = ProgressDialog.show(PantallaAnadirCampoUltimoPaso.this, "", getString(R.string.guardandoInformacion));
                // Back dismisses the dialog and cancels the task through the listener below, but a
                // touch outside the dialog does not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                //Cuando se cancele por el botón cancel del ProgressDialog
                dialog.setOnCancelListener( arg0 -> handleOnBackButton() );
            }catch (Exception ex){
            }
        }

        @Override
        protected Void doInBackground(Void... params) {


            MyApp appState = ((MyApp) getApplicationContext());


            ConexionServidor conn2 = new ConexionServidor();

            // Without a location in MyApp no request is made, and mensajeDevueltoHilo keeps its
            // previous value, which is empty on the first save.
            if (appState.getClaseLocalizacionMapa() != null) {

                LocalizacionMapa claseLocation = appState.getClaseLocalizacionMapa();

                // The street is sent as street name plus postcode, and longitude and latitude are
                // converted to strings, with longitude first in the argument order.
                mensajeDevueltoHilo = conn2.crearCampoV2(
                        tokenGuardado,
                        idMunicipio,
                        nombreIntroducido,
                        binding.cPrivate.isChecked(),
                        (claseLocation.nombreCalle+", "+claseLocation.zip), //La calle es nombre+codigopostal
                        claseLocation.municipio,
                        claseLocation.codigoPais,
                        claseLocation.zip,
                        claseLocation.estado,
                        claseLocation.logitude+"",
                        claseLocation.latitude+"" );

            }

            return null; //Poner a nulo cuando es Void.
        }

        /* * after completion of background task it dismiss the progressdialog * */
        protected void onPostExecute(Void result) {
            try {
                //Mensaje devuelto: el idCampo creado si es mayor que 0; cualquier otro valor es error

                if(mensajeDevueltoHilo !=null && !mensajeDevueltoHilo.equalsIgnoreCase("") ) {

                    Integer valorEntero;
                    try {
                        // A non-numeric reply such as "NO" fails to parse and leaves valorEntero
                        // null, which leads to the error branch.
                        valorEntero = Integer.parseInt(mensajeDevueltoHilo);
                    }catch(Exception ex){ valorEntero = null;}

                    // Only ids greater than zero count as success; "0" or "-3" parse but are
                    // treated as errors.
                    if (valorEntero!= null && valorEntero>0){ //Todo OK.

                        idCampoAnadido = valorEntero;

                        Message message = new Message();
                        message.what = 10;
                        handlerDescargas.sendMessage(message);


                    }else{
                        // The "NO" reply and any other failure show the same errorCrearCampo
                        // toast.
                        if(!mensajeDevueltoHilo.equalsIgnoreCase("NO")) { //Error desconocido


                            Toast.makeText(getApplicationContext(), getString(R.string.errorCrearCampo), Toast.LENGTH_LONG).show();

                        }else{

                            //Mensaje de error
                            Toast.makeText(getApplicationContext(), getString(R.string.errorCrearCampo), Toast.LENGTH_LONG).show();
                        }

                    }

                }else{
                    Toast.makeText(getApplicationContext(), getString(R.string.errorCrearCampo), Toast.LENGTH_LONG).show();
                }


            }catch(Exception ex){
                Toast.makeText(getApplicationContext(), getString(R.string.errorCrearCampo), Toast.LENGTH_LONG).show();
            }

            // The dialog is dismissed after every outcome, including the exceptions caught above.
            if (dialog != null)
                dialog.dismiss();

            // Clears the finished task so that a later press of save creates a new one.
            handleOnBackButton();
        }

    }

}
