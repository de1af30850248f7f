/*
 * Dialog that asks the stored user for an email address and sends it to the server to activate the
 * account. The constructor loads the user from local storage and pre-fills the field. Pressing
 * accept or the keyboard's done key runs sendEmail, which checks the network and validates the
 * text before starting AsyncSendEmail. On a reply with no error, the task writes the returned mail
 * and status back into the stored user, saves it and closes the dialog; on an error it shows the
 * message and leaves the dialog open.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.DialogRequestEmailBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.Map;

public class DialogRequestEmail extends Dialog {
    Activity activity;
    AsyncSendEmail taskSendEmail;
    private DialogRequestEmailBinding binding;
    Login mainUser = null;
    Map<String, Object> results;

    public DialogRequestEmail(Context context, Activity parent) {
        super(context);
        this.activity = parent;

        try {
            // Later steps read mainUser; if this or any other setup step throws, the exception is
            // swallowed and the dialog keeps only what was configured up to that point.
            mainUser = new DaoFichero().leerJugador(this.activity);

            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            // Android requires window features to be requested before setContentView, so this call
            // must stay above the inflate and setContentView lines.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = DialogRequestEmailBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());

            //Funcion boton cancelar
            binding.tCancelarRequestEmail.setOnClickListener(v -> {
                // Cancelling with interrupt means AsyncTask runs onCancelled instead of
                // onPostExecute, so a reply arriving after the user closes the dialog does not
                // update or save the user.
                cancelTasks();
                dismiss();
            });

            binding.editRequestEmail.setText(mainUser.email);
            binding.textHelpRequestMail.setText(activity.getString(R.string.emailIncorrect));
            binding.editRequestEmail.setOnEditorActionListener((v, actionId, event) -> {
                // IME_NULL covers the hardware Enter key as well as the soft keyboard's done and
                // go actions.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    sendEmail(binding.editRequestEmail.getText().toString());
                    return true;
                }
                return false;
            });

            binding.bAceptarRequestEmail.setEnabled(true);
            binding.bAceptarRequestEmail.setOnClickListener(v -> sendEmail(binding.editRequestEmail.getText().toString()));
        } catch (Exception ignored) {
        }
    }

    private void sendEmail(String newEmail) {
        if (Utils.isNetworkAvailable(activity)) {
            // Valid text must be longer than 3 characters, contain "@" and have no spaces. For
            // example, "ab" or "abcd" gets the incorrect-email error, while "a b@c" fails only on
            // the space and gets the no-blank-spaces error.
            if (newEmail.length() > 3 && !newEmail.contains(" ") && newEmail.contains("@")) {
                try {
                    Log.d("DialogRequestEmail", "star conexion con " + newEmail);
                    // A new task is created for every send, and the field keeps only the latest
                    // one, which is the only one cancelTasks can stop.
                    taskSendEmail = new AsyncSendEmail(newEmail);
                    taskSendEmail.execute();
                } catch (Exception ignored) {
                }
            } else if (newEmail.length() <= 3 || !newEmail.contains("@")) {
                binding.editRequestEmail.setError(activity.getString(R.string.emailIncorrecto));
            } else if (newEmail.contains(" ")) {
                binding.editRequestEmail.setError(activity.getString(R.string.sinEspaciosBlancos));
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    public void cancelTasks() {
        if (taskSendEmail != null) {
            taskSendEmail.cancel(true);
            taskSendEmail = null;
        }
    }

    public class AsyncSendEmail extends AsyncTask<Void, String, Void> {
        ProgressDialog dialogProgress;
        String email;

        public AsyncSendEmail(String email) {
            this.email = email;
        }

        @Override
        protected void onPreExecute() {
            //Cargamos el ProgressDialog
            try {
                dialogProgress = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                dialogProgress.setCancelable(true);
                dialogProgress.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling the progress dialog also cancels the request through the dialog's
                // cancelTasks.
                dialogProgress.setOnCancelListener(dialog -> cancelTasks());
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor con = new ConexionServidor();
            // Without a stored user no request is made, and results keeps whatever the dialog
            // field held before.
            if (mainUser != null) {
                String token = mainUser.token;
                results = con.acctivateAccount(token, email);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            //Quitamos ProgressDialog
            try {
                if (dialogProgress != null) dialogProgress.dismiss();
                if (results != null) {
                    // A missing "error" key means success; "mail" and "status" are applied only
                    // when present, and "status" is expected to be an Integer.
                    if (results.get("error") == null) {
                        if (results.get("mail") != null) {
                            mainUser.email = (String) results.get("mail");
                        }
                        if (results.get("status") != null) {
                            mainUser.estado = (Integer) results.get("status");
                        }
                        new DaoFichero().escribirJugador(mainUser, activity);
                        String info = activity.getString(R.string.revisaCorreoPass);
                        Utils.muestraToastArriba(activity, ContextCompat.getColor(activity, R.color.colorPrimary), info, ContextCompat.getColor(activity, R.color.white));
                        cancelTasks();//ayuda a liberar recursos
                        dismiss(); //cierra el dialog
                    } else {
                        // On an error the dialog stays open, so the user can correct the address
                        // and send again.
                        Utils.muestraToastArriba(activity, ContextCompat.getColor(activity, R.color.fbutton_color_pomegranate), (String) results.get("error"), ContextCompat.getColor(activity, R.color.white));
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
