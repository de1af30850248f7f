/*
 * Shows the notification settings of one group or one PRO inscription as checkboxes in three
 * sections (email, push and others), and saves the user's changes to the server. The settings
 * either arrive parceled from the caller under "conf" or, when absent, are fetched by
 * AsyncClassNotifications, and pintaPantalla then builds the checkboxes from them. Every painted
 * notification is recorded in enviarServidor as id to value, and each checkbox listener rewrites
 * its entry. On save, AsyncClassNotificationsSend posts that map to the group endpoint when
 * idGrupo is set, otherwise to the PRO endpoint. A reply containing "OK" goes through
 * handlerDescargas, which sets RESULT_OK and finishes the screen.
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
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.PantallanotificacionesgrupoBinding;
import com.ixdalia.modelo.EditNotification;
import com.ixdalia.modelo.EditNotificationAll;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.HashMap;

public class PantallaNotificacionesGrupoOrPRO extends Activity {

    private PantallanotificacionesgrupoBinding binding;
    /**
     * Starts empty, is first taken from the stored player and is then replaced by the "token"
     * extra passed by the caller.
     */
    String token="";
    String nombre;
    private AsyncClassNotifications taskGetNotifications;
    private AsyncClassNotificationsSend taskGetNotificationsSend;
    int tipoNotificacionesGrupos;
    EditNotificationAll configuracionNotificaciones;
    /**
     * Maps notification id to 0 or 1. pintaPantalla seeds it with the current values and the
     * checkbox listeners update it; saving does nothing while it is empty.
     */
    HashMap<Integer,Integer> enviarServidor=new HashMap<>();
    /**
     * Exactly one of these two is expected to be set; the send task checks idGrupo first.
     */
    Integer idGrupo=null;
    String idInscriptionPro=null;
    /**
     * Written on the background thread by the send task and read in its onPostExecute.
     */
    String mensajeDevueltoSendNotifications;

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = PantallanotificacionesgrupoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            DaoFichero fichero=new DaoFichero();
            Login jugador=fichero.leerJugador(getApplicationContext());
            if(jugador!=null){
                token=jugador.token;
            }
            Bundle b = getIntent().getExtras();
            // hasExtra is checked so that idGrupo stays null on PRO screens instead of getInt
            // silently returning 0.
            if (getIntent().hasExtra("idGrupo")) {
                idGrupo=b.getInt("idGrupo");
            }
            if (getIntent().hasExtra("idPro")) {
                idInscriptionPro=b.getString("idPro");
            }
            nombre=b.getString("title");
            token=b.getString("token");
            tipoNotificacionesGrupos=b.getInt("tipoNotificacionesGrupos");
            // Only the PRO list passes "conf"; the group list does not, so its screens always load
            // from the server.
            if (getIntent().hasExtra("conf")) {
                configuracionNotificaciones= b.getParcelable("conf");
            }
            binding.tCabecera.setText(nombre);
            binding.bAtras.inicializaContexto(this);
            binding.bAtras.overrideListener(view -> {
                finish();
            });
            binding.bGuardar.setOnClickListener(
                    view -> {
                        // An empty map means nothing has been painted yet (still loading, load
                        // failed, or every section is empty), so no request is made.
                        if(!enviarServidor.isEmpty()) {
                            taskGetNotificationsSend = new AsyncClassNotificationsSend();
                            taskGetNotificationsSend.execute();
                        }
                    }
            );
            // With no parceled settings the screen stays blank until the load task finishes and
            // calls pintaPantalla.
            if(configuracionNotificaciones==null) {
                taskGetNotifications = new AsyncClassNotifications();
                taskGetNotifications.execute();
            }else{
                pintaPantalla();
            }
        }catch(Exception e){

        }
    }

    /**
     * Cancels the load task and clears the reference; it runs both when the progress dialog is
     * cancelled and after the task finishes.
     */
    private void handleOnBackButtonNotifications() {
        if (taskGetNotifications != null) {
            taskGetNotifications.cancel(true);
            taskGetNotifications = null;
        }
    }

    private void handleOnBackButtonNotificationsSend() {
        if (taskGetNotificationsSend != null) {
            taskGetNotificationsSend.cancel(true);
            taskGetNotificationsSend = null;
        }
    }

    /**
     * Each section first removes its old views so that a repaint does not duplicate checkboxes.
     * enviarServidor is not cleared, so entries from earlier paints stay in the map.
     */
    public void pintaPantalla(){

        binding.layoutCorreos.removeAllViews();

        // An empty email list hides both the section and its title.
        if(!configuracionNotificaciones.getNotificacionesCorreo().isEmpty()) {
            binding.layoutCorreos.setVisibility(View.VISIBLE);
            binding.textCorreos.setVisibility(View.VISIBLE);
            for (EditNotification notificacion : configuracionNotificaciones.getNotificacionesCorreo()) {
                // Seeding the map with the server value means untouched notifications are sent
                // back unchanged when saving.
                enviarServidor.put(notificacion.getIdNotificacion(),notificacion.getValor());
                MaterialCheckBox checkBox = new MaterialCheckBox(this);
                checkBox.setText(notificacion.getCadenaMostrar());
                // Only a value of exactly 1 shows as checked. Any other value shows unchecked but
                // stays in the map as is until the box is toggled.
                if(notificacion.getValor() == 1){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }
                // The notification id doubles as the view id, which is how the shared listener
                // knows which map entry to update.
                checkBox.setId(notificacion.getIdNotificacion());
                final float scale = getResources().getDisplayMetrics().density;
                // Converts dp to px with rounding. At density 2.0, 10*2+0.5 = 20.5 gives 20 px and
                // 5*2+0.5 = 10.5 gives 10 px. At density 1.5 they give 15 and 8 px.
                int largo_px=(int) (10 * scale + 0.5f);
                int largo_px2=(int) (5 * scale + 0.5f);
                // The extra space is added to the existing start, top and bottom padding; end
                // padding is left as it was.
                checkBox.setPadding(largo_px+checkBox.getPaddingStart(), largo_px2+checkBox.getPaddingTop(), checkBox.getPaddingEnd(), largo_px2+checkBox.getPaddingBottom());
                checkBox.setTextColor(Color.BLACK);
                // The listener is attached after setChecked, so the initial state does not trigger
                // a write; only user toggles do.
                checkBox.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> {
                            if (isChecked) {
                                enviarServidor.put(buttonView.getId(),1);
                            } else {
                                enviarServidor.put(buttonView.getId(),0);
                            }
                        }
                );
                binding.layoutCorreos.addView(checkBox);
            }
        }else{
            binding.layoutCorreos.setVisibility(View.GONE);
            binding.textCorreos.setVisibility(View.GONE);
        }

        binding.layoutPush.removeAllViews();

        if(!configuracionNotificaciones.getNotificacionesPush().isEmpty()) {
            binding.layoutPush.setVisibility(View.VISIBLE);
            binding.textPush.setVisibility(View.VISIBLE);
            for (EditNotification notificacion : configuracionNotificaciones.getNotificacionesPush()) {
                enviarServidor.put(notificacion.getIdNotificacion(),notificacion.getValor());
                MaterialCheckBox checkBox = new MaterialCheckBox(this);
                checkBox.setText(notificacion.getCadenaMostrar());
                if(notificacion.getValor() == 1){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }
                checkBox.setId(notificacion.getIdNotificacion());
                final float scale = getResources().getDisplayMetrics().density;
                int largo_px=(int) (10 * scale + 0.5f);
                int largo_px2=(int) (5 * scale + 0.5f);
                checkBox.setPadding(largo_px+checkBox.getPaddingStart(), largo_px2+checkBox.getPaddingTop(), checkBox.getPaddingEnd(), largo_px2+checkBox.getPaddingBottom());
                checkBox.setTextColor(Color.BLACK);
                checkBox.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> {
                            if (isChecked) {
                                enviarServidor.put(buttonView.getId(),1);
                            } else {
                                enviarServidor.put(buttonView.getId(),0);
                            }
                        }
                );
                binding.layoutPush.addView(checkBox);
            }
        }else{
            binding.layoutPush.setVisibility(View.GONE);
            binding.textPush.setVisibility(View.GONE);
        }

        binding.layoutOthers.removeAllViews();

        // Unlike the other two sections, visibility here depends on the isOtrasNotificaciones flag
        // and not on whether the list is empty.
        if(configuracionNotificaciones.isOtrasNotificaciones()) {
            binding.layoutOthers.setVisibility(View.VISIBLE);
            binding.textOthers.setVisibility(View.VISIBLE);
            for (EditNotification notificacion : configuracionNotificaciones.getNotificacionesOtras()) {
                enviarServidor.put(notificacion.getIdNotificacion(),notificacion.getValor());
                MaterialCheckBox checkBox = new MaterialCheckBox(this);
                checkBox.setText(notificacion.getCadenaMostrar());
                if(notificacion.getValor() == 1){
                    checkBox.setChecked(true);
                }else{
                    checkBox.setChecked(false);
                }
                checkBox.setId(notificacion.getIdNotificacion());
                final float scale = getResources().getDisplayMetrics().density;
                int largo_px=(int) (10 * scale + 0.5f);
                int largo_px2=(int) (5 * scale + 0.5f);
                checkBox.setPadding(largo_px+checkBox.getPaddingStart(), largo_px2+checkBox.getPaddingTop(), checkBox.getPaddingEnd(), largo_px2+checkBox.getPaddingBottom());
                checkBox.setTextColor(Color.BLACK);
                checkBox.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> {
                            if (isChecked) {
                                enviarServidor.put(buttonView.getId(),1);
                            } else {
                                enviarServidor.put(buttonView.getId(),0);
                            }
                        }
                );
                binding.layoutOthers.addView(checkBox);
            }
        }else{
            binding.layoutOthers.setVisibility(View.GONE);
            binding.textOthers.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the settings for idGrupo in the phone's language, then paints them on the main
     * thread.
     */
    public class AsyncClassNotifications extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaNotificacionesGrupoOrPRO.this,"",getString(R.string.cargando_informacion));
                // Back cancels the dialog, and the cancel listener cancels the task.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonNotifications();
                });
            }catch(Exception e){

            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor s=new ConexionServidor();
            // Replaces the settings field, which may come back null.
            configuracionNotificaciones=s.getEditNotificationsGroup(token, Utils.getIdiomaMovil(),idGrupo);
            return null;
        }
        @Override
        protected void onPostExecute(Void params) {
            try {
                // On a null result nothing is painted and the screen stays empty with no message.
                if (configuracionNotificaciones!=null) {
                    pintaPantalla();
                }
                if (dialog != null)
                    dialog.dismiss();
                handleOnBackButtonNotifications();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the whole enviarServidor map, changed and unchanged entries alike, to the group or PRO
     * endpoint.
     */
    public class AsyncClassNotificationsSend extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaNotificacionesGrupoOrPRO.this,"",getString(R.string.cargando_informacion));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonNotificationsSend();
                });
            }catch(Exception e){

            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor s=new ConexionServidor();
            // If both idGrupo and idInscriptionPro are null, no request is made, the reply stays
            // null and an error toast is shown.
            if (idGrupo != null) {
                mensajeDevueltoSendNotifications = s.sendEditNotificationsGroup(token, enviarServidor,idGrupo);
            }else if(idInscriptionPro != null){
                mensajeDevueltoSendNotifications = s.sendEditNotificationsPRO(token, enviarServidor,idInscriptionPro);
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void params) {
            try {
                // A null reply, the literal text "null" (any case) or a reply without "OK" all
                // show the general error. An empty string shows nothing and leaves the screen
                // open. Any reply containing "OK", such as "OK" or "STATUS_OK", counts as success.
                if (mensajeDevueltoSendNotifications!=null) {
                    if(!mensajeDevueltoSendNotifications.equalsIgnoreCase("null")){
                        if(!mensajeDevueltoSendNotifications.equalsIgnoreCase("")){
                            if(mensajeDevueltoSendNotifications.contains("OK")){
                                // Success is passed as message 1 to the main-thread handler, which
                                // shows the confirmation and closes the screen.
                                Message msg = new Message();
                                msg.what = 1;
                                handlerDescargas.sendMessage(msg);
                            }else{
                                Toast.makeText(getApplicationContext(),getString(R.string.errorGeneral),Toast.LENGTH_LONG).show();
                            }
                        }
                    }else{
                        Toast.makeText(getApplicationContext(),getString(R.string.errorGeneral),Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getApplicationContext(),getString(R.string.errorGeneral),Toast.LENGTH_LONG).show();
                }
                if (dialog != null)
                    dialog.dismiss();
                handleOnBackButtonNotificationsSend();
            }catch(Exception e){

            }
        }
    }

    /**
     * Acts only on message 1. It sets RESULT_OK so that a caller using startActivityForResult with
     * request code 1, as the PRO list does, reloads its data.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msgParaEnviar) {
            try {
                if (msgParaEnviar.what == 1) {
                    Toast.makeText(getApplicationContext(), getString(R.string.mensajeInformacionPerfilModificada),
                            Toast.LENGTH_LONG).show();
                    // Creamos el Intent
                    Intent intent = new Intent();
                    // Cargamos el código de respuesta
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }catch(Exception e){

            }
        }
    };
}
