/*
 * Shows the phone contacts who are not yet members, lets the user tick them for mail or SMS
 * invitations, and sends the chosen invitations to the server before closing with RESULT_OK.
 * onCreate reads the contact list from the MyApp application object and hands it to
 * AdaptadorAmigosNoIxdalia, which owns the per-row tick state and relabels the continue and
 * select-all buttons. Confirming the dialog calls enviarSolicitudesAmistad, which copies the
 * ticked rows into two recipient lists and starts AsyncClass5. AsyncClass5 stores the server reply
 * in a shared field, and on "OK" it posts message 10 to handlerDescargas, which closes the screen.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaAmigosTuyosNoEnIxdaliaBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaAmigosTuyosNoEnIxdalia extends Activity {

    private PantallaAmigosTuyosNoEnIxdaliaBinding binding;
    Activity activity;
    ArrayList<Boolean> checkBoxListaM = null;
    ArrayList<Boolean> checkBoxListaT = null;
    MyApp appState;
    /**
     * miembros is the adapter's backing list, and the two recipient lists are rebuilt from it on
     * every send, so index i in the tick lists always refers to miembros.get(i).
     */
    ArrayList<ContactoTelefono> miembros, destinatariosM = null, destinatariosT = null;
    AdaptadorAmigosNoIxdalia adapter;
    Intent intent4;
    String mensajeDevueltoPeticionAmistad = "";
    /**
     * Set only when the contact list is empty, so the continue button goes straight to closing
     * instead of asking for confirmation.
     */
    boolean irAContinuar = false;
    /**
     * Defaults to true when the launching intent has no extras or lacks the key; it later selects
     * which invitation type number is sent to the server.
     */
    boolean vieneDePantallaConfiguracion = true;
    boolean botonSeleccionarTodosActivado = false; //true: la próxima pulsación selecciona todos; false: la próxima pulsación deselecciona todos
    /**
     * Kept so the progress dialog's cancel listener and onPostExecute can both reach the running
     * task; cancelarTareaEnvio nulls it after cancelling.
     */
    private AsyncClass5 tareaEnvio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PantallaAmigosTuyosNoEnIxdaliaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get the bundle
        Bundle bundle = getIntent().getExtras();

        if (bundle!=null) {
            vieneDePantallaConfiguracion = bundle.getBoolean("vieneDePantallaConfiguracion", true);
        }

        try {

            intent4 = getIntent();
            activity = this;
            binding.bAtras.inicializaContexto(this);
            appState = ((MyApp) getApplicationContext());

            binding.tcabecera2.setText(getString(R.string.paso) + " 2 " + getString(R.string.de) + " 2");



            //Para configurar la pantalla en función de si los amigos del móvil tienen una cuenta o no

            binding.bContinuar.setOnClickListener(view -> {

                // The confirmation dialog appears only when at least one row is ticked in either
                // column; otherwise the skip button's listener runs, and performClick calls it
                // even though that button is hidden, so the screen closes without sending
                // anything.
                if (!irAContinuar && adapter.getCountSeleccionadosTotal() > 0) {
                    //Vamos a enviar invitaciones a los contactos
                    AlertDialog alert = crearDialogoConfirmarInvitacion();
                    alert.show();
                } else {
                    //No hay contactos o ninguno seleccionado, así que no invitamos a nadie y cerramos el flujo
                    binding.bSaltarPaso.performClick();
                }
            });

            binding.layoutPreguntasFrecuentes.setOnClickListener(view -> {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(activity);
                dlgAlert.setMessage(getString(R.string.helpInviteContact) + "\n\n" + getString(R.string.helpInviteContact2));
                dlgAlert.setPositiveButton(getString(R.string.ok), null);
                dlgAlert.show();
            });

            binding.bSaltarPaso.setOnClickListener(view -> {
                cerrarPantalla();
            });

            // Flips between select-all and deselect-all on each press, toggling the flag after
            // acting so the next press does the opposite.
            binding.bSeleccionarTodos.setOnClickListener(view -> {
                if (adapter != null) {
                    if (botonSeleccionarTodosActivado) {
                        adapter.seleccionarTodos();
                        botonSeleccionarTodosActivado = false;
                    } else {
                        adapter.deseleccionarTodos();
                        botonSeleccionarTodosActivado = true;
                    }
                }
            });

            // The list is taken from the application object rather than from the intent; a null
            // result becomes an empty list so the adapter and the size checks below never see
            // null.
            miembros = appState.getContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia();
            if (miembros == null) {
                miembros = new ArrayList<>();
            }

            MaterialDividerItemDecoration mdid = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            mdid.setLastItemDecorated(false);
            binding.list.addItemDecoration(mdid);
            // The adapter receives the buttons and both label pairs, so it can change their text
            // as the selection count changes.
            adapter = new AdaptadorAmigosNoIxdalia(
                    miembros,
                    binding.bContinuar,
                    getString(R.string.invitar),
                    getString(R.string.finalizarSinInvitar),
                    binding.bSeleccionarTodos,
                    getString(R.string.seleccionarTodos),
                    getString(R.string.deseleccionarTodos)
            );
            binding.list.setAdapter(adapter); //valores de miembros

            if (miembros == null || miembros.isEmpty()) {
                //Si es vacío, permitimos pulsar invitar de todos modos -> Esto lleva a la nada, invitando a nadie

                binding.tcabeceralista.setText(R.string.amigosQueNoConocenIxdaliaNoAmigos);
                irAContinuar = true;
                binding.bSaltarPaso.setVisibility(View.GONE);
            }else{
                binding.bSeleccionarTodos.setVisibility(View.VISIBLE);
            }

            binding.bSaltarPaso.setVisibility(View.GONE);

            // Each keystroke passes the whole search text to the adapter as the new filter and
            // redraws the list; the before and after callbacks are not needed.
            binding.inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    adapter.hanCambiadoFiltro(cs.toString());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });

            // botonSeleccionarTodosActivado starts false, so this first simulated press calls
            // deseleccionarTodos and sets the flag to true, and the user's first real press then
            // selects everyone.
            binding.bSeleccionarTodos.performClick(); //Estado inicial de la selección
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the positive button starts sending; the negative button just dismisses, which leaves
     * the selection untouched.
     */
    private AlertDialog crearDialogoConfirmarInvitacion() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(R.string.sendInvitationTitle);
        alertDialogBuilder.setMessage(R.string.sendInvitationMessage);

        // set positive button: Yes message
        alertDialogBuilder.setPositiveButton(R.string.aceptar, (dialog, id) -> enviarSolicitudesAmistad());

        // set negative button: No message
        alertDialogBuilder.setNegativeButton(R.string.cancelar, (dialog, id) -> {
        });

        // create alert dialog
        return alertDialogBuilder.create();
    }

    /**
     * Returns the intent that launched the screen as the result data, so the caller gets back its
     * own extras together with RESULT_OK.
     */
    public void cerrarPantalla() {
        setResult(RESULT_OK, intent4);
        finish();
    }

    public void enviarSolicitudesAmistad() {

        destinatariosM = new ArrayList<>();
        destinatariosT = new ArrayList<>();

        // The adapter returns one Boolean per contact for each channel, mail and SMS, and a single
        // contact may be ticked in both.
        checkBoxListaM = adapter.getItemSeleccionadosMail();
        checkBoxListaT = adapter.getItemSeleccionadosSMS();


        // The send goes ahead only when both tick lists match miembros in length, because the loop
        // below indexes all three lists with the same i; any mismatch shows the error toast and
        // starts no task.
        if (miembros == null || checkBoxListaM.size() != miembros.size() || checkBoxListaT.size() != miembros.size()) {
            //Error en la selección: no se envían invitaciones
            Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
        } else {
            // For example, with three contacts, mail ticks [true,false,true] and SMS ticks
            // [false,false,true], the mail list gets contacts 0 and 2 and the SMS list gets
            // contact 2.
            for (int i = 0; i < miembros.size(); i++) {
                if (checkBoxListaM.get(i)) {
                    destinatariosM.add(miembros.get(i));
                }
                if (checkBoxListaT.get(i)) {
                    destinatariosT.add(miembros.get(i));
                }
            }
            tareaEnvio = new AsyncClass5();
            tareaEnvio.execute();
        }

    }

    /**
     * Runs both when the user cancels the progress dialog and at the end of onPostExecute; the
     * null check makes the second call harmless.
     */
    private void cancelarTareaEnvio() {
        if (tareaEnvio != null) {
            tareaEnvio.cancel(true);
            tareaEnvio = null;
        }
    }


    //Servidor task
    public class AsyncClass5 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                // The dialog can be cancelled with the back button but not by touching outside it;
                // cancelling it cancels the task through cancelarTareaEnvio.
                dialog = ProgressDialog.show(PantallaAmigosTuyosNoEnIxdalia.this, "", getString(R.string.enviandoInvitaciones));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> cancelarTareaEnvio());
            } catch (Exception ex) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor cs = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            // The login stored on file supplies the token; with no stored login, no request is
            // made and the reply field stays as it was.
            Login login = daoFichero.leerJugador(getApplicationContext());

            if (login != null) {

                String valorToken = login.token;
                int tipoInvitacion = 33;
                if (!vieneDePantallaConfiguracion){
                    tipoInvitacion = 34;
                }
                // The call runs on the background thread and blocks until the server answers; its
                // string reply is read later by onPostExecute on the main thread.
                mensajeDevueltoPeticionAmistad = cs.sendInvitationsM(valorToken, -1, Utils.getIdiomaMovil(), destinatariosM, destinatariosT, tipoInvitacion);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result2) {
            try {

                // An empty reply shows no toast at all, but the dialog is still dismissed below.
                if (!mensajeDevueltoPeticionAmistad.equalsIgnoreCase("")) {
                    if (mensajeDevueltoPeticionAmistad.equalsIgnoreCase("OK")) {
                        Bundle bundle = new Bundle();
                        // The analytics event counts only the SMS recipients, using 0 if the list
                        // was never built.
                        bundle.putInt("SMSs sent", destinatariosT != null ? destinatariosT.size() : 0);
                        FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.FRIENDS_INVITE_WITH_SMS, bundle);

                        Toast.makeText(getApplicationContext(), getString(R.string.invitacionesEnviadas), Toast.LENGTH_LONG).show();
                        Message message = new Message();
                        message.what = 10;
                        // Closing is routed through the main-looper handler with code 10 rather
                        // than calling cerrarPantalla directly.
                        handlerDescargas.sendMessage(message);

                    } else if (mensajeDevueltoPeticionAmistad.equalsIgnoreCase("NO")) {
                        //El servidor indica que no se enviaron las invitaciones
                        Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
                    } else {
                        //Respuesta inesperada del servidor
                        Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();

                    }
                }
                // Runs whatever the reply was, so the progress dialog never stays on screen after
                // a finished request.
                if (dialog != null) {
                    dialog.dismiss();
                }
                cancelarTareaEnvio();

            } catch (Exception e) {
            }
        }
    }

    /**
     * Bound to the main looper, so cerrarPantalla always runs on the UI thread; messages with any
     * other code are ignored.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message mensaje) {
            //El código 10 supone el cierre de la pantalla
            if (mensaje.what == 10) {
                try {

                    cerrarPantalla();
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Walks every row of the contacts table, logging each display name and the value of a column
     * called "number" when present, or an empty string when the column is absent.
     */
    public ArrayList<String> getNameEmailDetails() {
        ArrayList<String> names = new ArrayList<>();
        String displayName;


        Cursor cursor1 = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);


        try {
        while (cursor1.moveToNext()) {

            //Phone Numbers
            String number;
            int columnIndex = cursor1.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

            if (columnIndex != -1) {
                displayName = cursor1.getString(columnIndex);
            } else {
                displayName = "";
            }
            columnIndex = cursor1.getColumnIndex("number");
            if (columnIndex != -1) {
                number = cursor1.getString(columnIndex);
            } else {
                number = "";
            }
            Log.e("Contact,Number :", displayName + ", " + number);
        }

        } finally {
            // The finally block closes the cursor even if a column lookup throws inside the loop.
            cursor1.close();
        }

        return names;
    }

    /**
     * Returns a photo URI only when the contacts provider holds a photo data row for this contact
     * id, and null when there is none, the query fails or it throws.
     */
    public Uri getPhotoUri(String contactId) {
        try {
            Cursor cur = activity.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    null,
                    ContactsContract.Data.CONTACT_ID
                            + "=? AND "
                            + ContactsContract.Data.MIMETYPE + "=?",
                    new String[]{contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);
            if (cur != null) {
                // Only whether a matching row exists matters, so the cursor is closed right after
                // moveToFirst without reading any columns.
                boolean hayFoto = cur.moveToFirst();
                cur.close();
                if (!hayFoto) {
                    return null; // no photo
                }
            } else {
                return null; // error in cursor process
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Builds the contact's URI from its numeric id and appends the photo sub-directory, giving
        // the URI from which the contact's thumbnail can be opened.
        Uri person = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
        return Uri.withAppendedPath(person, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    }

}
