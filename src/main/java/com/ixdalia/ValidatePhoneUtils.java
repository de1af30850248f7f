/*
 * Runs a two-step phone verification flow on Android. The constructor reads the saved login and
 * loads the country list in the background, then shows a prompt. If the user accepts, step one
 * asks for a number and a country prefix and sends them to the server. Once the server accepts
 * them, step two asks for the received code. When the code is accepted, prefix plus number is
 * written to the login file. The instance fields carry the entered number, prefix, code and
 * dialogs between steps, and every server call runs in its own AsyncTask created per click.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import dao.servidor.ConexionServidor;

import java.util.LinkedList;

public class ValidatePhoneUtils {

    Activity activity;
    /**
     * Stays null until the country download finishes, and remains null if it fails, in which case
     * the prefix lookup finds nothing and the prefix field shows just "+".
     */
    LinkedList<ClasePais> paises = null;
    /**
     * Read once in the constructor and reused by both server tasks for the token and, on success,
     * to store the validated phone.
     */
    Login loginFichero;
    /**
     * Called from the code task's onPostExecute with the outcome, once the code step's result
     * handling completes.
     */
    OnValidatePhone delegate;
    public interface OnValidatePhone {
        void onValidatePhone(boolean exito, String telefono);
    }

    String message;
    /**
     * Kept after step one so step two can show the number and the resend link can send the same
     * values again.
     */
    String telefonoIntroducidoPaso1 = "";
    /**
     * Holds the prefix field's text as typed, so it includes the leading "+" put there by
     * getDialogVerificarPaso1, or whatever the user changed it to.
     */
    String codigoPaisIntroducidoPaso1 = "";
    String codigoIntroducidoPaso2 = "";
    Dialog dialogTelefonoPaso1 = null;
    Dialog dialogTelefonoPaso2 = null;
    /**
     * Only filled when the code is accepted; on failure the delegate receives it as an empty
     * string.
     */
    String telefonoGuardar = "";

    // Seleccion de pais
    private String prefijoPaisSeleccionado = "";

    /**
     * Must be built on the UI thread because it starts an AsyncTask right away; the prompt dialog
     * follows when the download ends, whether or not it succeeded.
     */
    public ValidatePhoneUtils(Activity activity, OnValidatePhone delegate, String message) {
        this.activity = activity;
        this.delegate = delegate;
        this.message = message;

        //Aqui estara el login para buscar teléfono y verificaciones
        DaoFichero daoFichero = new DaoFichero();
        loginFichero = daoFichero.leerJugador(this.activity.getApplicationContext());

        AsyncClassCargarPaises cargarPaises = new AsyncClassCargarPaises();
        cargarPaises.execute();
    }

    /**
     * The null check lets callers pass a task that was never created.
     */
    public static void handleOnBackButtonEnviarTelefono(AsyncClassEnviarTelefono taskEnviarTelefonos) {
        if (taskEnviarTelefonos != null)
            taskEnviarTelefonos.cancel(true);
    }

    public static void handleOnBackButtonEnviarCodigo(AsyncClassEnviarCodigo taskEnviarCodigo) {
        if (taskEnviarCodigo != null)
            taskEnviarCodigo.cancel(true);
    }

    public class AsyncClassCargarPaises extends AsyncTask<Void, String, Void> {

        ProgressBar progressbar;

        @Override
        protected void onPreExecute() {
            try {
                progressbar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                ConexionServidor conexionServidor = new ConexionServidor();
                // Any failure is swallowed and leaves paises null, so the flow continues without a
                // preselected prefix.
                paises = conexionServidor.getPaises();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void v) {

            // cosas a realizar cuando finaliza la descarga
            if(progressbar!=null)
                progressbar.invalidate();

            //Mostrar el dialog para ingresar el teléfono
            mostrarDialogNecesarioTelefono();
        }

    }


    /**
     * The prompt cannot be dismissed by back or outside touch; only Accept continues, while Cancel
     * closes it without calling the delegate.
     */
    private void mostrarDialogNecesarioTelefono() {

        AlertDialog alertDialog;

        ContextThemeWrapper ctw = new ContextThemeWrapper(activity, R.style.DialogBaseTheme);

        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

        builder.setMessage(this.message);
        builder.setCancelable(false);

        builder.setPositiveButton(activity.getString(R.string.aceptar),
                (dialog, which) -> mostrarEditarTelefono());

        builder.setNegativeButton(activity.getString(R.string.cancelar),
                null);

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Accepts only strings of nine or more characters that are all digits, e.g. "612345678" passes
     * while "12345678" (eight chars), "612 345 678" (spaces) and "+34612345678" ('+') fail.
     * Character.isDigit also accepts digits from non-Latin scripts.
     */
    public boolean telefonoValido(String telefonoValidar) {

        // Si el telefono es null, o no tiene al menos 9 caracteres, no se considera valido
        if (telefonoValidar == null || telefonoValidar.isEmpty() || telefonoValidar.length() < 9) {
            return false;
        } else {
            // Si hay algún caracter que no sea dígito no se considera válido
            for (int i = 0; i < telefonoValidar.length(); i++) {
                if (!Character.isDigit(telefonoValidar.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public void mostrarEditarTelefono() {

        //Lo primero obtenemos el prefijo del país actual a partir del fichero de login
        for (int i = 0; paises != null && i < paises.size(); i++) {
            if (paises.get(i).getNombre().equalsIgnoreCase(loginFichero.getPais())) {
                prefijoPaisSeleccionado = paises.get(i).getPrefijoTelefonico();
            }
        }

        dialogTelefonoPaso1 = new Dialog(activity.getApplicationContext());
        dialogTelefonoPaso1 = getDialogVerificarPaso1(activity, prefijoPaisSeleccionado);
        dialogTelefonoPaso1.show();
    }

    public void mostrarInsertarCodigo() {

        dialogTelefonoPaso2 = new Dialog(activity.getApplicationContext());
        dialogTelefonoPaso2 = getDialogVerificarPaso2(activity);
        dialogTelefonoPaso2.show();
    }

    public Dialog getDialogVerificarPaso1(Activity a, String prefijo) {

        // Any exception during setup is swallowed, so the dialog is still returned and shown even
        // if some views or listeners were not wired.
        final Dialog dialog = new Dialog(a);
        try {
            dialog.getWindow().
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            // Android requires window features to be requested before setContentView, so this call
            // must stay above it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_verificar_telefono);
            EditText editTelefono = dialog.findViewById(R.id.editTelefono);
            editTelefono.setTextColor(ContextCompat.getColor(a, R.color.negro));
            final ProgressBar progressbar = dialog.findViewById(R.id.progressbar);

            final EditText editPrefijoPais = dialog.findViewById(R.id.editPrefijo);
            // The "+" is added here and travels with the prefix into codigoPaisIntroducidoPaso1,
            // e.g. prefix "34" gives "+34".
            editPrefijoPais.setText("+" + prefijo);
            editPrefijoPais.setTextColor(ContextCompat.getColor(a, R.color.negro));

            final Button bEnviar = dialog.findViewById(R.id.bAceptar);
            bEnviar.setOnClickListener(v -> {

                if (!editTelefono.getText().toString().isEmpty() && telefonoValido(editTelefono.getText().toString())) {
                    // Hiding the send button blocks a second submission until the phone task's
                    // onPostExecute shows it again.
                    bEnviar.setVisibility(View.GONE);
                    telefonoIntroducidoPaso1 = editTelefono.getText().toString();
                    codigoPaisIntroducidoPaso1 = editPrefijoPais.getText().toString();
                    // estoyEnReenviar false tells the task to open step two and close this dialog
                    // on success.
                    enviarTelefonoServidor(a, dialog, progressbar, bEnviar, telefonoIntroducidoPaso1, codigoPaisIntroducidoPaso1, false);
                } else {
                    editTelefono.setError(a.getString(R.string.telefonoIncorrectoFormat));
                }
            });

            Button bCancelar = dialog.findViewById(R.id.bCancelar);
            bCancelar.setOnClickListener(v -> dialog.dismiss());

            TextView tEliminar = dialog.findViewById(R.id.tEliminar);
            tEliminar.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {

        }

        return dialog;
    }

    public Dialog getDialogVerificarPaso2(Activity a) {

        final Dialog dialog = new Dialog(a);
        try {
            dialog.getWindow().
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_verificar_telefono_paso2);
            TextView textoCodigo = dialog.findViewById(R.id.tTextoCodigo);
            // Shows the number without the prefix, as entered in step one.
            textoCodigo.setText(a.getString(R.string.textoMensajeVerificar, telefonoIntroducidoPaso1));

            final EditText editCodigo = dialog.findViewById(R.id.editCodigo);
            editCodigo.setTextColor(ContextCompat.getColor(a, R.color.negro));
            final ProgressBar progressbar = dialog.findViewById(R.id.progressbar);

            final Button bEnviar = dialog.findViewById(R.id.bAceptar);
            bEnviar.setOnClickListener(v -> {

                // Only a minimum length is enforced, e.g. "123" gets the error while "12345" is
                // sent as is.
                if (editCodigo.getText().toString().length() < 4) {
                    editCodigo.setError("Codigo de 4 caracteres");
                } else {
                    bEnviar.setVisibility(View.GONE);
                    codigoIntroducidoPaso2 = editCodigo.getText().toString();
                    enviarCodigoServidor(a, dialog, progressbar, bEnviar, codigoIntroducidoPaso2);
                }
            });

            Button bCancelar = dialog.findViewById(R.id.bCancelar);
            bCancelar.setOnClickListener(v -> dialog.dismiss());

            TextView tReenviar = dialog.findViewById(R.id.tReenviar);
            // Resending reuses the step-one number and prefix with estoyEnReenviar true, so on
            // success only a toast appears and this step-two dialog stays open; its send button
            // and progress bar are the ones the task resets.
            tReenviar.setOnClickListener(v -> enviarTelefonoServidor(a, dialog, progressbar, bEnviar, telefonoIntroducidoPaso1, codigoPaisIntroducidoPaso1, true));

        } catch (Exception e) {
        }

        return dialog;
    }

    /**
     * One instance is created per send by enviarTelefonoServidor and holds a reference to itself
     * so it can cancel itself when done.
     */
    public class AsyncClassEnviarTelefono extends AsyncTask<Void, String, Void> {

        Activity a;

        ProgressBar progressbar;
        boolean error = false;
        String mensajeError = "";
        AsyncClassEnviarTelefono taskEnviarTelefonos;
        Button bEnviar;
        Dialog dialogPaso1;
        String telefonoValidar = "";
        String codigoPais ="";
        boolean estoyEnReenviar = false;

        /**
         * Must be called before execute, since onPreExecute and doInBackground use these fields.
         */
        public void asignaVariables(Activity a, AsyncClassEnviarTelefono taskEnviarTelefonos,
                                    Dialog dialogPaso1, ProgressBar progressbar, Button bEnviar,
                                    String telefonoValidar, String codigoPais, boolean estoyEnReenviar) {
            this.taskEnviarTelefonos = taskEnviarTelefonos;
            this.a = a;
            this.telefonoValidar = telefonoValidar;
            this.dialogPaso1 = dialogPaso1;
            this.progressbar = progressbar;
            this.bEnviar = bEnviar;
            this.estoyEnReenviar = estoyEnReenviar;
            this.codigoPais = codigoPais;
        }

        @Override
        protected void onPreExecute() {
            try {
                progressbar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                ConexionServidor conexionServidor = new ConexionServidor();
                //Realizamos la llamada al servidor para validar el telefono con el token local
                if (loginFichero != null && !conexionServidor.validatePhone(loginFichero.getToken(), telefonoValidar, codigoPais)) {
                    error = true;
                    mensajeError = a.getString(R.string.telefonoIncorrecto);
                }
            } catch (Exception e) {
                error = true;
                mensajeError = a.getString(R.string.telefonoIncorrecto);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void v) {
            try {
                // On first-time success step two is shown before step one is dismissed; on a
                // resend no new dialog is created.
                if (!error) {
                    // Si no estoy en reenvio de codigo, entonces significa que no existe dialog previo
                    if (!estoyEnReenviar) {
                        mostrarInsertarCodigo();
                    } else {
                        Toast.makeText(a.getApplicationContext(), a.getString(R.string.codigoReenviado), Toast.LENGTH_LONG).show();
                    }

                    //Ya no necesitamos el dialog anterior
                    if (!estoyEnReenviar && dialogPaso1!=null)
                        dialogPaso1.dismiss();
                } else {
                    Toast.makeText(a.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
                }

                //El botón se vuelve a habilitar
                if (bEnviar != null)
                    bEnviar.setVisibility(View.VISIBLE);

                if (progressbar != null)
                    progressbar.setVisibility(View.GONE);

                //Destruyo la tasks
                handleOnBackButtonEnviarTelefono(taskEnviarTelefonos);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Mirrors the phone task for the code check; dialogPaso1 here receives the step-two dialog.
     */
    public class AsyncClassEnviarCodigo extends AsyncTask<Void, String, Void> {

        Activity a;

        ProgressBar progressbar;
        boolean error = false;
        String mensajeError = "";
        AsyncClassEnviarCodigo taskEnviarCodigo;
        Button bEnviar;
        Dialog dialogPaso1;
        String codigoValidar = "";

        public void asignaVariables(Activity a, AsyncClassEnviarCodigo taskEnviarCodigo, Dialog dialogPaso1, ProgressBar progressbar, Button bEnviar, String codigoValidar) {
            this.taskEnviarCodigo = taskEnviarCodigo;
            this.a = a;
            this.codigoValidar = codigoValidar;
            this.dialogPaso1 = dialogPaso1;
            this.progressbar = progressbar;
            this.bEnviar = bEnviar;
        }

        @Override
        protected void onPreExecute() {
            try {
                progressbar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                ConexionServidor conexionServidor = new ConexionServidor();
                // The server checks the code against the login token; a false answer marks it
                // wrong.
                if (loginFichero != null && !conexionServidor.validateCodePhone(loginFichero.getToken(), codigoValidar)) {
                    error = true;
                    mensajeError = a.getString(R.string.codigoIncorrecto);
                }
            } catch (Exception e) {
                error = true;
                mensajeError = a.getString(R.string.codigoIncorrecto);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void v) {

            try {
                if (!error) {

                    //Guardar el teléfono validado en el login local
                    DaoFichero daoFichero = new DaoFichero();
                    // Stored with the prefix, e.g. "+34" and "612345678" become "+34612345678".
                    telefonoGuardar = codigoPaisIntroducidoPaso1 + telefonoIntroducidoPaso1;
                    loginFichero.setTelefono(telefonoGuardar);
                    // The updated login is written back to the local file before the user is told
                    // it was validated.
                    daoFichero.escribirJugador(loginFichero, a.getApplicationContext());

                    Toast.makeText(a.getApplicationContext(), a.getString(R.string.telefonoValidado), Toast.LENGTH_LONG).show();
                    if (dialogPaso1 != null)
                        dialogPaso1.dismiss();
                } else {
                    if (bEnviar != null)
                        bEnviar.setVisibility(View.VISIBLE);

                    Toast.makeText(a.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
                }

                // progressbar must be non-null here; a null bar throws into the catch, which then
                // skips the dismiss and the delegate call below.
                progressbar.setVisibility(View.GONE);

                // Destruyo la tasks
                handleOnBackButtonEnviarCodigo(taskEnviarCodigo);

                // Destruyo el dialog
                dialogTelefonoPaso2.dismiss();

                // Notificamos a la app el resultado de la validación
                delegate.onValidatePhone(!error, telefonoGuardar);

            } catch (Exception e) {
            }

        }

    }

    /**
     * A fresh task is built per call because an AsyncTask can only be executed once.
     */
    public void enviarTelefonoServidor(Activity a, Dialog dialog, ProgressBar progressbar, Button bEnviar, String telefonoValidar, String codigoPais, boolean estoyEnReenviar) {

        AsyncClassEnviarTelefono task = new AsyncClassEnviarTelefono();
        task.asignaVariables(a, task, dialog, progressbar, bEnviar, telefonoValidar, codigoPais,estoyEnReenviar);
        task.execute();
    }

    /**
     * Same pattern as enviarTelefonoServidor, with the code as the only value sent.
     */
    public void enviarCodigoServidor(Activity a, Dialog dialog, ProgressBar progressbar, Button bEnviar, String codigoValidar) {
        AsyncClassEnviarCodigo task = new AsyncClassEnviarCodigo();
        task.asignaVariables(a, task, dialog, progressbar, bEnviar, codigoValidar);
        task.execute();
    }
}
