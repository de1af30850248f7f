/*
 * Runs a two-step phone verification for the player whose Login is saved on the device.
 * Construction reads that Login and loads the country list in the background. When loading ends, a
 * confirmation dialog opens; accepting it shows a number dialog with the country prefix prefilled.
 * AsyncClassEnviarTelefono sends a valid number to the server, and on success a second dialog asks
 * for the SMS code. AsyncClassEnviarCodigo checks that code, saves prefix plus number into the
 * Login file on success and reports the result to the OnValidatePhone delegate.
 */
package com.ixdalia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.ixdalia.DaoFichero;
import com.ixdalia.R;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.DialogVerificarTelefonoBinding;
import com.ixdalia.databinding.DialogVerificarTelefonoPaso2Binding;
import com.ixdalia.modelo.ClasePais;
import com.ixdalia.modelo.Login;

import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;

public class ValidatePhoneUtils {

  Activity activity;

  /**
   * Read once in the constructor; its token authenticates both server calls, and it receives the
   * verified number.
   */
  Login loginFichero;

  /**
   * Stays null if the background load fails, in which case no prefix is found and the number
   * dialog shows only "+".
   */
  LinkedList<ClasePais> paises = null;

  OnValidatePhone delegate;

  /**
   * Written by the step-one accept button and read later by the step-two text, the resend link and
   * the code task, so these values link the two dialogs.
   */
  String telefonoIntroducidoPaso1 = "";
  String codigoPaisIntroducidoPaso1 = "";
  String codigoIntroducidoPaso2 = "";
  String message;

  Dialog dialogTelefonoPaso1 = null;
  Dialog dialogTelefonoPaso2 = null;

  /**
   * Keeps its last value, so a failed code check reports "" unless an earlier check in this
   * instance succeeded.
   */
  String telefonoGuardar = "";

  private String prefijoPaisSeleccionado = "";

  public interface OnValidatePhone {
    /**
     * Called only after a code check finishes; cancelling either dialog or the first prompt never
     * calls it.
     */
    void onValidatePhone(boolean validado, String telefono);
  }

  public ValidatePhoneUtils(Activity activity, OnValidatePhone delegate, String message) {

    this.activity = activity;
    this.delegate = delegate;
    this.message = message;

    DaoFichero dao = new DaoFichero();

    loginFichero = dao.leerJugador(activity.getApplicationContext());
    // The whole flow starts here: the task's onPostExecute opens the first dialog, so constructing
    // an instance is enough to begin verification.
    new AsyncClassCargarPaises().execute();
  }

  /**
   * AsyncClass para cargar los paises
   */
  public class AsyncClassCargarPaises extends AsyncTask<Void, String, Void> {

    ProgressBar progressbar;

    @Override
    protected void onPreExecute() {
      try {
        // Any failure to show the bar is swallowed so loading still proceeds.
        progressbar.setVisibility(ProgressBar.VISIBLE);
      } catch (Exception e) {
      }
    }

    @Override
    protected Void doInBackground(Void... params) {
      try {
        ConexionServidor cs = new ConexionServidor();

        // Errors are swallowed, leaving paises null; the dialog is still shown afterwards.
        paises = cs.getPaises();

      } catch (Exception e) {
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      if (progressbar != null) {
        progressbar.invalidate();
      }

      // lanza el dialogo necesita verificacion.
      mostrarDialogNecesarioTelefono();
    }
  }

  /**
   * Null-safe helper that cancels a send-number task, for use from a back-button handler.
   */
  public static void handleOnBackButtonEnviarTelefono(AsyncClassEnviarTelefono asyncClassEnviarTelefono) {
    if (asyncClassEnviarTelefono != null) {
      asyncClassEnviarTelefono.cancel(true);
    }
  }

  /**
   * AsyncClass para enviar el telefono
   */
  public class AsyncClassEnviarTelefono extends AsyncTask<Void, String, Void> {

    boolean error = false;
    String mensajeError = "";
    String telefonoValidar = "";
    String codigoPais = "";
    boolean estoyEnReenviar = false;
    Activity activity;
    Dialog dialogPaso1;
    ProgressBar progressbar;
    Button bEnviar;
    /**
     * Holds a reference to this same task, so onPostExecute can pass it to the cancel helper.
     */
    AsyncClassEnviarTelefono taskEnviarTelefonos;

    public void asignaVariables(Activity activity,
        AsyncClassEnviarTelefono task,
        Dialog dialogTelefono,
        ProgressBar progressbar,
        Button bEnviar,
        String telefonoValidar,
        String codigoPais,
        boolean estoyEnReenviar) {
      this.taskEnviarTelefonos = task;
      this.activity = activity;
      this.telefonoValidar = telefonoValidar;
      this.dialogPaso1 = dialogTelefono;
      this.progressbar = progressbar;
      this.bEnviar = bEnviar;
      this.estoyEnReenviar = estoyEnReenviar;
      this.codigoPais = codigoPais;
    }

    @Override
    protected void onPreExecute() {
      try {
        progressbar.setVisibility(ProgressBar.VISIBLE);
      } catch (Exception e) {
      }
    }

    @Override
    protected Void doInBackground(Void... params) {
      try {
        ConexionServidor cs = new ConexionServidor();

        // With no Login, no request is made and error stays false, so the flow continues as if the
        // number were accepted.
        if (loginFichero != null) {
          if (!cs.validatePhone(loginFichero.getToken(), telefonoValidar, codigoPais)) {
            error = true;
            mensajeError = activity.getString(R.string.telefonoIncorrecto);
          }
        }
      } catch (Exception e) {
        error = true;
        // A network or parsing failure is reported with the same message as a number the server
        // rejects.
        mensajeError = activity.getString(R.string.telefonoIncorrecto);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      try {
        if (!error) {

          FirebaseAnalyticsLogger.getInstance(activity.getApplicationContext()).sendEvent(AnalyticsEvent.PHONE_SMS_VERIFICATION);

          if (!estoyEnReenviar) {

            // On a first send this opens the code dialog before the number dialog is dismissed; on
            // a resend the code dialog is already open, so only a toast confirms it.
            mostrarInsertarCodigo();
          } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.codigoReenviado),
                Toast.LENGTH_LONG).show();
          }
          if (!estoyEnReenviar) {
            //cierro el progreso del dialog para introducir el telefono
            if (dialogPaso1 != null) {
              dialogPaso1.dismiss();
            }
          }

        } else {
          Toast.makeText(activity.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
        }
        // The button was hidden when the request started; it is shown again whatever the outcome,
        // so the user can retry.
        if (bEnviar != null) {
          bEnviar.setVisibility(View.VISIBLE);
        }
        if (progressbar != null) {
          progressbar.setVisibility(ProgressBar.GONE);
        }

        //limpio el asyncTask antes de salir
        handleOnBackButtonEnviarTelefono(taskEnviarTelefonos);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Maneja la acción del boton back para eliminar la tarea AsyncClassEnviarCodigo si existe.
   *
   * @param task AsyncClassEnviarCodigo a eliminar
   */
  public static void handleOnBackButtonEnviarCodigo(AsyncClassEnviarCodigo task) {
    if (task != null) {
      task.cancel(true);
    }
  }

  /**
   * AsyncClass para enviar el codigo
   */
  public class AsyncClassEnviarCodigo extends AsyncTask<Void, String, Void> {

    boolean error = false;
    String mensajeError = "";
    String codigoValidar = "";
    Activity activity;
    Dialog dialogPaso1;
    ProgressBar progressbar;
    Button bEnviar;
    /**
     * Refers to this same task, passed in by enviarCodigoServidor.
     */
    AsyncClassEnviarCodigo taskEnviarCodigo;

    public void asignaVariables(Activity activity,
        AsyncClassEnviarCodigo task,
        Dialog dialogTelefono,
        ProgressBar progressbar,
        Button bEnviar,
        String codigoValidar) {
      this.taskEnviarCodigo = task;
      this.activity = activity;
      this.codigoValidar = codigoValidar;
      this.dialogPaso1 = dialogTelefono;
      this.progressbar = progressbar;
      this.bEnviar = bEnviar;
    }

    @Override
    protected void onPreExecute() {
      try {
        progressbar.setVisibility(ProgressBar.VISIBLE);
      } catch (Exception e) {
      }
    }

    @Override
    protected Void doInBackground(Void... params) {
      try {
        ConexionServidor cs = new ConexionServidor();

        if (loginFichero != null) {
          // As with the number task, a missing Login skips the call and counts as success.
          if (!cs.validateCodePhone(loginFichero.getToken(), codigoValidar)) {
            error = true;
            mensajeError = activity.getString(R.string.codigoIncorrecto);
          }
        }
      } catch (Exception e) {
        error = true;
        mensajeError = activity.getString(R.string.codigoIncorrecto);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      try {
        if (!error) {
          FirebaseAnalyticsLogger.getInstance(activity.getApplicationContext()).sendEvent(AnalyticsEvent.PHONE_VERIFIED);

          DaoFichero dfc = new DaoFichero();

          // set the telefono verificado
          telefonoGuardar = codigoPaisIntroducidoPaso1 + telefonoIntroducidoPaso1;
          loginFichero.setTelefono(telefonoGuardar);
          dfc.escribirJugador(loginFichero, activity.getApplicationContext());

          Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.telefonoValidado),
              Toast.LENGTH_LONG).show();
          // dialogPaso1 here is the step-two dialog passed by getDialogVerificarPaso2, so a
          // correct code closes it.
          if (dialogPaso1 != null) {
            dialogPaso1.dismiss();
          }
        } else {
          // The button is shown again only on failure, but the step-two dialog is still dismissed
          // below, so a wrong code ends the flow.
          if (bEnviar != null) {
            bEnviar.setVisibility(View.VISIBLE);
          }
          Toast.makeText(activity.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();
        }
        // If this or the dismiss below throws, the catch skips the delegate call.
        progressbar.setVisibility(ProgressBar.GONE);

        //limpio el asynctask
        handleOnBackButtonEnviarCodigo(taskEnviarCodigo);

        dialogTelefonoPaso2.dismiss();
        // Reports success with the saved number, or failure with telefonoGuardar's previous value.
        delegate.onValidatePhone(!error, telefonoGuardar);
      } catch (Exception e) {
      }
    }
  }

  public static String normalizePhoneNumber(String phoneNumber, Locale locale) {
    // An empty country in the locale falls back to Spain for parsing numbers written without "+".
    String country = locale.getCountry().isEmpty() ? "ES" : locale.getCountry();
    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    // Removes all whitespace so "612 345 678" parses the same as "612345678".
    String phoneNumberSinEspacios = phoneNumber.replaceAll("\\s+", "");
    try {
      Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phoneNumberSinEspacios, country);
      // Returns only the national significant number, so the country code is dropped and any
      // leading zero kept. "+34 612 345 678" gives "612345678".
      return phoneNumberUtil.getNationalSignificantNumber(number);
    } catch (Exception e) {
      Log.e("PhoneNormalization", "Invalid phone number: " + phoneNumber);
    }
    // On a parse failure the input is returned unchanged, spaces included.
    return phoneNumber;
  }

  /**
   * muestra el dialog para introducir el telefono
   */
  private void mostrarDialogNecesarioTelefono() {
    // This runs from onPostExecute after a network call, by which time the activity may be gone;
    // showing a dialog on it would then fail.
    if (activity.isDestroyed() || activity.isFinishing()) {
      return; // Evitar crash si la app ya fue destruida
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage(message);
    // Not cancellable, so the user must pick a button; Cancel only closes the prompt.
    builder.setCancelable(false);
    builder.setPositiveButton(activity.getString(R.string.aceptar), (dialog, which) -> mostrarEditarTelefono());
    builder.setNegativeButton(activity.getString(R.string.cancelar), null);
    builder.show();
  }

  /**
   * Comprueba si el telefono introducido tiene al menos 9 caracteres y si son numeros
   *
   * @param telefono telefono a validar
   * @return valido o no
   */
  public boolean telefonoValido(String telefono) {
    // Nine is a minimum only, so longer numbers pass; "612345678" passes while "61234567" fails.
    if (telefono == null || telefono.isEmpty() || telefono.length() < 9) {
      return false;
    }
    for (int i = 0; i < telefono.length(); i++) {
      // Any space, "+" or dash fails; Character.isDigit also accepts non-Latin Unicode digits.
      if (!Character.isDigit(telefono.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  public void mostrarEditarTelefono() {
    // set prefijo
    for (int i = 0; paises != null && i < paises.size(); i++) {
      // Matches by country name, ignoring case; if several entries match, the last one's prefix is
      // used.
      if (paises.get(i).getNombre().equalsIgnoreCase(loginFichero.getPais())) {
        prefijoPaisSeleccionado = paises.get(i).getPrefijoTelefonico();
      }
    }

    dialogTelefonoPaso1 = new Dialog(activity.getApplicationContext());
    // The dialog returned here is the one shown and later dismissed by the send-number task.
    dialogTelefonoPaso1 = getDialogVerificarPaso1(activity, prefijoPaisSeleccionado);
    dialogTelefonoPaso1.show();
  }

  public void mostrarInsertarCodigo() {
    dialogTelefonoPaso2 = new Dialog(activity.getApplicationContext());
    dialogTelefonoPaso2 = getDialogVerificarPaso2(activity);
    dialogTelefonoPaso2.show();
  }

  public Dialog getDialogVerificarPaso1(Activity activity, String prefijoPaisSeleccionado) {
    Dialog dialog = new Dialog(activity);
    try {
      // Resizes the dialog when the keyboard opens so the fields and buttons stay visible.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      // Must come before setContentView; Android refuses window features once content has been
      // added.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      DialogVerificarTelefonoBinding binding = DialogVerificarTelefonoBinding.inflate(activity.getLayoutInflater());
      dialog.setContentView(binding.getRoot());

      // ponemos el texto en negra (la letra)
      binding.editTelefono.setTextColor(ContextCompat.getColor(activity, R.color.negro));
      // The saved prefix has no "+", so one is added; the field's text, "+" included, is what gets
      // sent and stored.
      binding.editPrefijo.setText("+" + prefijoPaisSeleccionado);

      binding.bAceptar.setOnClickListener(v -> {

        String telefonoVerificar = binding.editTelefono.getText().toString().trim();

        if (!telefonoValido(telefonoVerificar)) {
          binding.editTelefono.setError(activity.getString(R.string.telefonoIncorrectoFormat));
        } else {
          // Hiding the button blocks a second submit while the request runs; the task shows it
          // again.
          binding.bAceptar.setVisibility(View.GONE);
          telefonoIntroducidoPaso1 = telefonoVerificar;
          // The prefix is read from the editable field, so a user-edited prefix is what gets sent.
          codigoPaisIntroducidoPaso1 = binding.editPrefijo.getText().toString();
          enviarTelefonoServidor(activity, dialog, binding.progressbar, binding.bAceptar, telefonoIntroducidoPaso1,
              codigoPaisIntroducidoPaso1, false);
        }
      });

      binding.bCancelar.setOnClickListener(v -> dialog.dismiss());
    } catch (Exception e) {
    }
    return dialog;
  }

  public Dialog getDialogVerificarPaso2(Activity activity) {

    Dialog dialog = new Dialog(activity);

    try {

      // Same window setup as step one, with the feature request placed before content for the same
      // reason.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(false);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      DialogVerificarTelefonoPaso2Binding binding =
          DialogVerificarTelefonoPaso2Binding.inflate(activity.getLayoutInflater());
      dialog.setContentView(binding.getRoot());

      // Set the text
      binding.tTextoCodigo.setText(activity.getString(R.string.textoMensajeVerificar, telefonoIntroducidoPaso1));

      // ponemos el texto en negra (la letra)
      binding.editCodigo.setTextColor(ContextCompat.getColor(activity, R.color.negro));

      binding.bAceptar.setOnClickListener(v -> {

        // Not trimmed, so surrounding spaces count toward the length check.
        String codigoVerificar = binding.editCodigo.getText().toString();

        // Only a minimum of four characters is checked; longer codes go to the server unchanged.
        if (codigoVerificar.length() < 4) {
          binding.editCodigo.setError("Codigo de 4 caracteres");
        } else {
          binding.bAceptar.setVisibility(View.GONE);
          codigoIntroducidoPaso2 = binding.editCodigo.getText().toString();
          enviarCodigoServidor(activity, dialog, binding.progressbar, binding.bAceptar, codigoIntroducidoPaso2);
        }
      });

      binding.bCancelar.setOnClickListener(v -> dialog.dismiss());

      // Resends to the same number with the resend flag, passing this dialog and its button so a
      // successful resend keeps the code dialog open.
      binding.tReenviar.setOnClickListener(v -> enviarTelefonoServidor(activity, dialog, binding.progressbar,
          binding.bAceptar, telefonoIntroducidoPaso1, codigoPaisIntroducidoPaso1, true));
    } catch (Exception e) {
    }
    return dialog;
  }

  public void enviarTelefonoServidor(Activity activity,
      Dialog dialogPaso1,
      ProgressBar dialogProgressBar,
      Button button,
      String telefonoIntroducidoPaso1,
      String codigoPaisIntroducidoPaso1,
      boolean estoyEnReenviar) {

    // Numbers with the "+34" prefix log a plain event; any other prefix logs a foreign event
    // carrying the prefix.
    if (Objects.equals(codigoPaisIntroducidoPaso1, "+34")) {
      FirebaseAnalyticsLogger.getInstance(activity).sendEvent(AnalyticsEvent.PHONE_VERIFY);
    } else {
      Bundle params = new Bundle();
      params.putString("prefix", codigoPaisIntroducidoPaso1);
      FirebaseAnalyticsLogger.getInstance(activity).sendEvent(AnalyticsEvent.PHONE_VERIFY_FOREIGN, params);
    }

    AsyncClassEnviarTelefono taskEnviarTelefonos = new AsyncClassEnviarTelefono();
    // The task gets a reference to itself so it can pass itself to the cancel helper when done.
    taskEnviarTelefonos.asignaVariables(activity, taskEnviarTelefonos, dialogPaso1, dialogProgressBar, button,
        telefonoIntroducidoPaso1, codigoPaisIntroducidoPaso1, estoyEnReenviar);
    taskEnviarTelefonos.execute();
  }

  public void enviarCodigoServidor(Activity activity,
      Dialog dialogPaso1,
      ProgressBar dialogProgressBar,
      Button button,
      String codigoIntroducidoPaso2) {

    AsyncClassEnviarCodigo taskEnviarCodigo = new AsyncClassEnviarCodigo();
    // As with the number task, the task gets its own reference so its onPostExecute can cancel
    // itself.
    taskEnviarCodigo.asignaVariables(activity, taskEnviarCodigo, dialogPaso1, dialogProgressBar, button, codigoIntroducidoPaso2);
    taskEnviarCodigo.execute();
  }

}
