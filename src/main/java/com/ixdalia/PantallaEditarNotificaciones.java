/*
 * Loads the user's notification settings from the server, shows each email and push setting as a
 * checkbox, and sends the edited values back. onCreate reads the stored token, wires the buttons
 * and starts AsyncClassNotifications, whose onPostExecute calls pintaPantalla. pintaPantalla seeds
 * enviarServidor with the server's current values, and the checkbox listeners then overwrite
 * entries by id. Saving starts AsyncClassNotificationsSend only when that map is non-empty, which
 * can only happen after a load that returned at least one setting. A reply containing "OK" goes
 * through handlerDescargas back to PantallaConfiguracion.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallaeditarnotificacionesBinding;
import com.ixdalia.modelo.EditNotification;
import com.ixdalia.modelo.EditNotificationAll;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.HashMap;

public class PantallaEditarNotificaciones extends Activity {

  /**
   * Stays empty when DaoFichero returns no stored Login; both tasks read it when they run.
   */
  String token = "";

  EditNotificationAll configuracionNotificaciones;

  /**
   * Maps notification id to its 0/1 value and is the whole save payload; because ids are keys, an
   * id present in both the mail and push lists shares a single entry.
   */
  HashMap<Integer, Integer> enviarServidor = new HashMap<>();

  /**
   * Written on the worker thread in doInBackground and read back on the main thread in
   * onPostExecute.
   */
  String mensajeDevueltoSendNotifications;

  private AsyncClassNotifications taskGetNotifications;

  private AsyncClassNotificationsSend taskGetNotificationsSend;

  private PantallaeditarnotificacionesBinding binding;

  /**
   * Runs on the main looper, so the Toast and startActivity are allowed; only what == 1 (sent
   * after a successful save) does anything.
   */
  private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {
      try {
        if (msg.what != 1) {
          return;
        }
        Toast.makeText(getApplicationContext(), getString(R.string.mensajeInformacionPerfilModificada), Toast.LENGTH_LONG).show();

        // CLEAR_TOP finishes the activities above an existing PantallaConfiguracion in the task,
        // this screen included, instead of stacking another copy.
        Intent myIntent = new Intent(PantallaEditarNotificaciones.this, PantallaConfiguracion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        myIntent.putExtras(b);
        startActivity(myIntent);

      } catch (Exception e) {
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = PantallaeditarnotificacionesBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    try {

      Login jugadorfichero = new DaoFichero().leerJugador(getApplicationContext());
      if (jugadorfichero != null) {
        this.token = jugadorfichero.token;
      }

      binding.bAtras.inicializaContexto(this);
      binding.bAtras.overrideListener(v -> {
        Intent myIntent = new Intent(this, PantallaConfiguracion.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        myIntent.putExtras(b);
        startActivity(myIntent);
      });

      // An empty map means nothing was loaded, so no request is sent and the tap is silently
      // ignored.
      binding.bGuardar.setOnClickListener(view -> {
        if (!enviarServidor.isEmpty()) {
          this.taskGetNotificationsSend = new AsyncClassNotificationsSend();
          this.taskGetNotificationsSend.execute();
        }

      });

      // Started last, after the listeners are set, so the load result always finds the binding
      // ready.
      this.taskGetNotifications = new PantallaEditarNotificaciones.AsyncClassNotifications();
      this.taskGetNotifications.execute();

    } catch (Exception e1) {
    }
  }

  /**
   * Called both when the user cancels the dialog and after the task finishes; cancel(true) may
   * interrupt the worker thread, and clearing the field drops the finished task.
   */
  private void handleOnBackButtonNotifications() {
    if (this.taskGetNotifications != null) {
      this.taskGetNotifications.cancel(true);
      this.taskGetNotifications = null;
    }
  }

  private void handleOnBackButtonNotificationsSend() {
    if (this.taskGetNotificationsSend != null) {
      this.taskGetNotificationsSend.cancel(true);
      this.taskGetNotificationsSend = null;
    }
  }

  public class AsyncClassNotificationsSend extends AsyncTask<Void, String, Void> {

    ProgressDialog dialog;

    @Override
    protected void onPreExecute() {
      try {
        // The dialog can be dismissed with the back key, which cancels the task, but not by
        // touching outside; the dimming behind it is removed.
        dialog = ProgressDialog.show(PantallaEditarNotificaciones.this, "", getString(R.string.cargando_informacion));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setOnCancelListener(dialog -> {
          handleOnBackButtonNotificationsSend();
        });

      } catch (Exception e) {
      }
    }

    @Override
    protected Void doInBackground(Void... arg0) {
      mensajeDevueltoSendNotifications = new ConexionServidor().sendEditNotifications(token, enviarServidor);
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      try {

        // Order of checks: null or the text "null" show the general error, an empty reply shows
        // nothing, and any reply merely containing "OK" (for example "OK" or "RESULT_OK") counts
        // as success.
        if (mensajeDevueltoSendNotifications != null) {
          if (!mensajeDevueltoSendNotifications.equalsIgnoreCase("null")) {
            if (!mensajeDevueltoSendNotifications.equalsIgnoreCase("")) {
              if (mensajeDevueltoSendNotifications.contains("OK")) {
                Message msg = new Message();
                msg.what = 1;
                handlerDescargas.sendMessage(msg);

              } else {
                Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
              }
            }
          } else {
            Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
        }

        // Dismissed after the outcome is shown, whichever branch ran.
        if (dialog != null) {
          dialog.dismiss();
        }
        handleOnBackButtonNotificationsSend();
      } catch (Exception e) {
      }
    }
  }

  public class AsyncClassNotifications extends AsyncTask<Void, String, Void> {

    ProgressDialog dialog;

    @Override
    protected void onPreExecute() {
      try {
        dialog = ProgressDialog.show(PantallaEditarNotificaciones.this, "", getString(R.string.cargando_informacion));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setOnCancelListener(dialog -> {
          handleOnBackButtonNotifications();
        });

      } catch (Exception e) {
      }
    }

    @Override
    protected Void doInBackground(Void... arg0) {
      // The request carries the device language from Utils.
      configuracionNotificaciones = new ConexionServidor().getEditNotifications(token, Utils.getIdiomaMovil());
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      try {

        // On a null result the inflated layout stays as is and enviarServidor stays empty, so
        // Guardar does nothing.
        if (configuracionNotificaciones != null) {
          //Actualizamos la pantalla
          pintaPantalla();
        }

        if (dialog != null) {
          dialog.dismiss();
        }
        handleOnBackButtonNotifications();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  /**
   * Rebuilds the mail, push and link sections; removeAllViews keeps a repeated call from
   * duplicating views, while put on the same ids simply overwrites map entries.
   */
  public void pintaPantalla(){
    //Correos
    binding.layoutCorreos.removeAllViews();
    if (!configuracionNotificaciones.getNotificacionesCorreo().isEmpty()) {
      binding.layoutCorreos.setVisibility(View.VISIBLE);
      binding.textCorreos.setVisibility(View.VISIBLE);

      for (EditNotification editNotification : configuracionNotificaciones.getNotificacionesCorreo()) {

        // Seeding with the current value means a save sends every setting, including ones the user
        // never touched.
        enviarServidor.put(editNotification.getIdNotificacion(),editNotification.getValor());

        MaterialCheckBox checkBox = new MaterialCheckBox(this);
        checkBox.setText(editNotification.getCadenaMostrar());
        // Only 1 shows as checked; any other value, say 2, shows unchecked and the map keeps 2
        // until the box is toggled.
        checkBox.setChecked(editNotification.getValor() == 1);
        // The view id doubles as the map key, which the listener recovers through
        // buttonView.getId().
        checkBox.setId(editNotification.getIdNotificacion());

        float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding: at density 2.0, 10 dp gives (int)(20.5) = 20 px and
        // 5 dp gives 10 px, added on top of the existing padding.
        int dpAsInActivityaPixelsLeftRight = (int) (10 * scale + 0.5f);
        int dpAsInActivityaPixelsTopBottom = (int) (5 * scale + 0.5f);

        checkBox.setPadding(checkBox.getPaddingStart() + dpAsInActivityaPixelsLeftRight,
            checkBox.getPaddingTop() + dpAsInActivityaPixelsTopBottom,
            checkBox.getPaddingEnd(),
            checkBox.getPaddingBottom() + dpAsInActivityaPixelsTopBottom);

        checkBox.setTextColor(Color.BLACK);

        // Attached after setChecked, so the initial state does not fire the listener.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked) {
            enviarServidor.put(buttonView.getId(), 1);
          } else {
            enviarServidor.put(buttonView.getId(), 0);
          }
        });
        binding.layoutCorreos.addView(checkBox);
      }
    }else{
      binding.layoutCorreos.setVisibility(View.GONE);
      binding.textCorreos.setVisibility(View.GONE);
    }


    //PUSH
    binding.layoutPush.removeAllViews();
    if (!configuracionNotificaciones.getNotificacionesPush().isEmpty()) {
      binding.layoutPush.setVisibility(View.VISIBLE);
      binding.textPush.setVisibility(View.VISIBLE);

      // Same as the mail loop; a push id equal to a mail id overwrites the mail entry.
      for (EditNotification editNotification : configuracionNotificaciones.getNotificacionesPush()) {
        enviarServidor.put(editNotification.getIdNotificacion(),editNotification.getValor());

        MaterialCheckBox checkBox = new MaterialCheckBox(this);
        checkBox.setText(editNotification.getCadenaMostrar());
        checkBox.setChecked(editNotification.getValor() == 1);
        checkBox.setId(editNotification.getIdNotificacion());

        float scale = getResources().getDisplayMetrics().density;
        int dpAsInActivityaPixelsLeftRight = (int) (10 * scale + 0.5f);
        int dpAsInActivityaPixelsTopBottom = (int) (5 * scale + 0.5f);

        checkBox.setPadding(checkBox.getPaddingStart() + dpAsInActivityaPixelsLeftRight,
            checkBox.getPaddingTop() + dpAsInActivityaPixelsTopBottom,
            checkBox.getPaddingEnd(),
            checkBox.getPaddingBottom() + dpAsInActivityaPixelsTopBottom);

        checkBox.setTextColor(Color.BLACK);

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if (isChecked) {
            enviarServidor.put(buttonView.getId(), 1);
          } else {
            enviarServidor.put(buttonView.getId(), 0);
          }
        });
        binding.layoutPush.addView(checkBox);
      }
    }else{
      binding.layoutPush.setVisibility(View.GONE);
      binding.textPush.setVisibility(View.GONE);
    }

    //Botones para editar los avisos de grupos y PROs
    binding.layoutGroupsPros.removeAllViews();
    // The section appears when either group flag equals 1 or the PRO flag is true.
    if (configuracionNotificaciones.getEnlaceEditNotificationMailAllGroup() == 1 ||
        configuracionNotificaciones.getEnlaceEditNotificationPushAllGroup() == 1 ||
        configuracionNotificaciones.isEnlaceEditNotificationPROs()) {
      binding.layoutGroupsPros.setVisibility(View.VISIBLE);
      // The groups button is shared by both the mail and the push group flags.
      if (configuracionNotificaciones.getEnlaceEditNotificationMailAllGroup() == 1 ||
          configuracionNotificaciones.getEnlaceEditNotificationPushAllGroup() == 1) {
        Button button = new Button(this);
        button.setText(getString(R.string.editarAvisosGrupos));
        button.setOnClickListener(view -> {
          Intent pantallaGrupos = new Intent(this, PantallaNotificacionesGrupos.class);
          Bundle bundle = new Bundle();
          // PantallaNotificacionesGrupos receives tipoNotificacionesGrupos = 1.
          bundle.putInt("tipoNotificacionesGrupos", 1);
          pantallaGrupos.putExtras(bundle);
          startActivity(pantallaGrupos);
        });
        binding.layoutGroupsPros.addView(button);
      }

      if (configuracionNotificaciones.isEnlaceEditNotificationPROs()) {
        Button button = new Button(this);
        button.setText(getString(R.string.editarAvisosPROs));
        button.setOnClickListener(view2 -> {
          Intent pantallas = new Intent(PantallaEditarNotificaciones.this, PantallaNotificacionesPROs.class);
          startActivity(pantallas);
        });
        binding.layoutGroupsPros.addView(button);
      }
    }else{
      // With no links the whole section is hidden.
      binding.layoutGroupsPros.setVisibility(View.GONE);
    }
  }
}
