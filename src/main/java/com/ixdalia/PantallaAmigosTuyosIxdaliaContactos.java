/*
 * Screen that reads the phone's contacts, asks the server which of them are already players, lists
 * those players with checkboxes and sends friend requests to the ticked ones. onResume starts the
 * chain: readUserContacts checks or requests the contacts permission, then enviarNotificaciones
 * runs AsyncClassNotificationsSend, which gathers and encrypts each contact's phones and emails,
 * calls getGroupInformation and fills miembros and the adapter. Tapping bContinuar runs
 * enviarSolicitudesAmistad, which collects the ticked members into destinatarios for AsyncClass5
 * to send, and success reaches handlerDescargas, which finishes with RESULT_OK. bSaltarPaso
 * instead opens PantallaAmigosTuyosNoEnIxdalia, whose RESULT_OK also finishes this screen. The
 * task fields double as cancellation flags: the handleOnBackButton methods null them, and the
 * background loops and UI callbacks check them before going on.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.data.permissionManager.PermissionManager;
import com.ixdalia.data.permissionManager.PermissionManagerFactory;
import com.ixdalia.databinding.PantallaAmigosTuyosEnIxdaliaContactosBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.MiembrosNoMiembros;
import com.ixdalia.util.CryptoHelper;
import com.ixdalia.util.PhoneUtils;
import com.ixdalia.util.Utils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class PantallaAmigosTuyosIxdaliaContactos extends FragmentActivity {

    private PantallaAmigosTuyosEnIxdaliaContactosBinding binding;
    /**
     * True only while the server call in AsyncClassNotificationsSend runs: set just before
     * getGroupInformation and cleared in onPostExecute. The helper thread started by message 12
     * keeps waiting only while it is true.
     */
    protected boolean _active = false;
    /**
     * Upper bound in milliseconds for that helper thread's wait. It sleeps in 100 ms steps, so at
     * most 20 steps pass before it moves the progress bar to 97.
     */
    protected int _splashTime = 2000;

    /**
     * Set from the launching intent's extra. When true, the member and non-member lists come from
     * MyApp instead of being built from the contacts and the server.
     */
    boolean cargaMiembrosDeMyApp = false;
    /**
     * Set when the server reports no matching members, so the screen shows the "no friends" header
     * and hides both action buttons.
     */
    boolean irAContinuar = false;
    /**
     * Sends the friend requests for the members in destinatarios. The result string lands in
     * mensajeDevueltoPeticionAmistad and onPostExecute reacts to it on the UI thread.
     */
    public class AsyncClass5 extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                // Any exception while building the dialog is swallowed, so the request still runs
                // without a progress dialog. onPostExecute checks dialog for null for that reason.
                dialog = ProgressDialog.show(PantallaAmigosTuyosIxdaliaContactos.this, "",getString(R.string.mensajeHiloEnviarPeticionAmistadAJugador));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling the dialog cancels the task and clears task5. AsyncTask then calls
                // onCancelled instead of onPostExecute, so no result toast appears.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleOnBackButton5();

                    }
                });
            }
            catch (Exception e){}
        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login jugadorLogin = daoFichero.leerJugador(getApplicationContext());

            // Without a stored login nothing is sent and mensajeDevueltoPeticionAmistad keeps its
            // previous value, which starts as the empty string that onPostExecute ignores.
            if (jugadorLogin != null) {
                String tokenLeido = jugadorLogin .token;
                mensajeDevueltoPeticionAmistad=conexionServidor.sendInvitationsFriend(tokenLeido,destinatarios, 31);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            try{
                // An empty reply shows no toast at all. Only "OK", compared ignoring case, counts
                // as success. "NO" and any other text both show the same error toast.
                if (!mensajeDevueltoPeticionAmistad.equalsIgnoreCase(""))
                {
                    if(mensajeDevueltoPeticionAmistad.equalsIgnoreCase("OK"))
                    {
                        Bundle bundle = new Bundle();
                        // Logs how many requests were sent. For example, three ticked members give
                        // addedFromContacts = 3.
                        bundle.putInt("addedFromContacts", destinatarios.size());
                        FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(
                                AnalyticsEvent.FRIENDS_ADD_FROM_CONTACTS, bundle);

                        Toast.makeText(getApplicationContext(), getString(R.string.mensajeHiloPeticionEnviada), Toast.LENGTH_LONG).show();
                        binding.bContinuar.setVisibility(View.GONE);


                        // Closing the screen goes through handlerDescargas. Message 11 sets
                        // RESULT_OK with the original intent and finishes the activity.
                        Message msg = new Message();
                        msg.what = 11;
                        handlerDescargas.sendMessage(msg);
                    }
                    else if(mensajeDevueltoPeticionAmistad.equalsIgnoreCase("NO"))
                    //mensaje devuelto por servidor
                    {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorEnviandoPeticion), Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getString(R.string.errorEnviandoPeticion), Toast.LENGTH_LONG).show();
                    }
                }
                if (dialog != null)
                {
                    dialog.dismiss();
                }

                // Clears task5 after every completed run, so a later tap on bContinuar starts a
                // fresh task.
                handleOnBackButton5();
            }
            catch (Exception e){}
        }
    }
    private AsyncClass5 task5;

    private void handleOnBackButton5() {
        if(task5!=null)
        {
            task5.cancel(true);
            task5 = null;
        }
    }

    /**
     * Builds the list of contacts who are already players. It reads the address book or takes the
     * lists handed over through MyApp, asks the server, and then fills the adapter. The horizontal
     * dialog runs from 0 to 95 while contacts are read, then moves to 97, 98 and 100 as the server
     * step ends.
     */
    public class AsyncClassNotificationsSend extends AsyncTask<Void, Integer, Void> {

        private int mProgressStatus = 0;
        private ProgressDialog mProgressDialog;
        /**
         * Contacts the server reported as not yet players. They are found by their internal phone
         * id.
         */
        ArrayList <ContactoTelefono> contactosEnContradosNoIxdalia;

        ArrayList<ContactoTelefono> contactosAgenda = new ArrayList<>();

        public AsyncClassNotificationsSend() {
            mProgressDialog = new ProgressDialog(PantallaAmigosTuyosIxdaliaContactos.this.activity);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMessage(getString(R.string.cargando_lista_amigos));
        }

        @Override
        protected void onPreExecute() {
            try {
                mProgressStatus = 0;
                mProgressDialog.show();
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Cancelling nulls taskGetNotificationsSend. getAgendaContactos watches that field
                // and stops reading contacts, and doInBackground then skips the server call.
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleOnBackButtonNotificationsSend();
                        binding.tcabeceralista.setText(getString(R.string.haCanceladoProceso));
                    }
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            if (!cargaMiembrosDeMyApp) {
                ConexionServidor conexionServidor = new ConexionServidor();
                DaoFichero daoFichero = new DaoFichero();
                Login jugadorLogin = daoFichero.leerJugador(getApplicationContext());
                if (jugadorLogin != null) {
                    String tokenLeido = jugadorLogin.token;
                    contactosAgenda = getAgendaContactos(activity.getApplicationContext(), tokenLeido, this);
                    MiembrosNoMiembros miembrosNoMiembros = new MiembrosNoMiembros();

                    // Only asks the server if the task was not cancelled while contacts were being
                    // read. Message 12 starts the helper thread that moves the bar to 97 after the
                    // call ends or after at most _splashTime.
                    if (taskGetNotificationsSend != null) {
                        _active = true;
                        Message msg = new Message();
                        msg.what = 12;
                        handlerDescargas.sendMessage(msg);
                        miembrosNoMiembros = conexionServidor.getGroupInformation(tokenLeido, -1, Utils.getIdiomaMovil(), contactosAgenda, 28);
                    }
                    // If the server call was skipped, miembros takes whatever a new
                    // MiembrosNoMiembros holds.
                    miembros = miembrosNoMiembros.miembros;
                    if(taskGetNotificationsSend != null) contactosEnContradosNoIxdalia = getContactosCorrespondesIds(miembrosNoMiembros.idsNoMiembros, contactosAgenda);
                }
            } else {
                // Takes the members prepared elsewhere and then clears them in MyApp, so they are
                // used once. The non-member list is read but left in MyApp.
                miembros = appState.getContactosMiembrosPasarPerfilJugador();
                appState.setContactosMiembrosPasarPerfilJugador(null);

                contactosEnContradosNoIxdalia = appState.getContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

            super.onProgressUpdate(progress);
            // Shows mProgressStatus, the value last set by actualizaProgressBar, not the published
            // argument.
            mProgressDialog.setProgress(mProgressStatus);
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // A cancelled task leaves the list and buttons as they are and only closes the
                // dialog.
                if (taskGetNotificationsSend != null) {
                    actualizaProgressBar(98);
                    actualizaProgressBar(100);
                    binding.bContinuar.setVisibility(View.VISIBLE);
                    // With no members found, the header explains this and both action buttons are
                    // hidden. The list stays empty.
                    if (miembros == null || miembros.isEmpty()) {
                        binding.tcabeceralista.setText(R.string.amigosQueConocesYEstanEnIxdaliaNoAmigos);
                        binding.bContinuar.setText(getString(R.string.continuar));
                        binding.bContinuar.setVisibility(View.GONE);
                        irAContinuar = true;
                        binding.bSaltarPaso.setVisibility(View.GONE);
                    } else {
                        binding.bContinuar.setVisibility(View.VISIBLE);
                        binding.bSeleccionarTodos.setVisibility(View.VISIBLE);
                        // Hands the new member list to the adapter. Selections from
                        // getItemSeleccionados are later matched to miembros by index.
                        adapter.AdaptadorNuevo(miembros);
                        adapter.notifyDataSetChanged();
                    }
                }

                _active = false;
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                handleOnBackButtonNotificationsSend();
            } catch (Exception e) {
            }
        }

        /**
         * Can be called from any thread. publishProgress posts the value so that onProgressUpdate
         * sets it on the UI thread.
         */
        public void actualizaProgressBar(int progress) {
            mProgressStatus = progress;
            publishProgress(mProgressStatus);
        }
    }
    private AsyncClassNotificationsSend taskGetNotificationsSend;

    /**
     * Request code used when starting PantallaAmigosTuyosNoEnIxdalia and checked again in
     * onActivityResult.
     */
    static int RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA = 11;

    Activity activity;
    AdaptadorAmigosIxdalia adapter;
    Intent intent4;
    /**
     * Tick state per row, filled from the adapter when requests are sent. Index i belongs to
     * miembros.get(i).
     */
    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<JugadorGrupoSimplificado> destinatarios = null;
    String mensajeDevueltoPeticionAmistad="";
    MyApp appState;
    /**
     * Decides what the next tap on bSeleccionarTodos does. Starting false, the first tap calls
     * deseleccionarTodos and sets it true, and the next tap calls seleccionarTodos.
     */
    boolean botonSeleccionarTodosActivado=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android does not allow window features to be
        // requested once content has been added.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        binding = PantallaAmigosTuyosEnIxdaliaContactosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // LOG ANALITICS
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.FRIENDS_SEARCH_FROM_CONTACTS);

        Bundle extra=getIntent().getExtras();
        if (extra != null)
        {
            cargaMiembrosDeMyApp=extra.getBoolean("cargaMiembrosDeMyApp", false);
        }

        try {
            // Kept so the same launching intent can be passed back as result data when this screen
            // finishes.
            intent4 = getIntent();
            activity = this;
            binding.bAtras.inicializaContexto(activity);

            appState=(MyApp)getApplicationContext();

            binding.tcabecera2.setText(getString(R.string.amigosEnContactos));

            binding.bContinuar.setOnClickListener(v -> enviarSolicitudesAmistad());
            binding.bSaltarPaso.setOnClickListener(v -> irSiguientePantalla());
            binding.bSeleccionarTodos.setOnClickListener(v -> {
                if (adapter != null) {
                    if(botonSeleccionarTodosActivado)
                    {
                        adapter.seleccionarTodos();
                        botonSeleccionarTodosActivado=false;
                    }
                    else
                    {
                        adapter.deseleccionarTodos();
                        botonSeleccionarTodosActivado=true;
                    }
                }
            });

            // Both buttons stay hidden until the contact task decides whether there are members to
            // show.
            binding.bContinuar.setVisibility(View.GONE);
            binding.bSaltarPaso.setVisibility(View.GONE);

            // Starts empty so the adapter has a list before the task runs. The task later swaps in
            // the server's list through AdaptadorNuevo.
            miembros = new ArrayList<>();

            MaterialDividerItemDecoration materialDividerItemDecoration = new MaterialDividerItemDecoration(this,
                    MaterialDividerItemDecoration.VERTICAL);
            materialDividerItemDecoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(materialDividerItemDecoration);
            adapter = new AdaptadorAmigosIxdalia(this, miembros, binding.bContinuar, getString(R.string.finalizar), getString(R.string.solicitarAmistad), getString(R.string.siguiente), false, binding.bSeleccionarTodos, getString(R.string.seleccionarTodos), getString(R.string.deseleccionarTodos));
            binding.list.setAdapter(adapter);

            // Must run during onCreate, because registerForActivityResult has to be called before
            // the activity is started.
            initPermissionManagers();
        } catch (Exception e) { }
    }

    private PermissionManager permissionManagerContacts;
    private ActivityResultLauncher<String[]> requestContacts;

    private void initPermissionManagers() {
        PermissionManagerFactory permissionManagerFactory =
                new PermissionManagerFactory(this);

        permissionManagerContacts = permissionManagerFactory.getPermissionManager(
                PermissionManagerFactory.Type.READ_CONTACTS, true, true);

        requestContacts = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissionManagerContacts.permissionCallback);


    }

    /**
     * Stops a second permission flow while one is running. It is cleared only when the denial
     * dialog is accepted or app settings are opened. So once the permission is granted, later
     * onResume calls return at once and the contacts load once per activity instance.
     */
    private boolean isAskingPermission = false;

    public void readUserContacts() {
        if (isAskingPermission) return;
        isAskingPermission = true;

        boolean granted = permissionManagerContacts.isPermissionGranted();
        Log.d("PermissionStatus", "checkPermissions: Read Contacts granted? " + granted);
        if (granted) {
            enviarNotificaciones();
        }else {
            // If the permission is refused, a dialog that cannot be cancelled explains why it is
            // needed, and accepting it closes this screen.
            permissionManagerContacts.launchRequest(this, requestContacts, new PermissionManager.OnPermissionResult() {
                @Override
                public void onPermissionResult(boolean granted) {
                    Log.d("PermissionStatus", "askPermissions: Read Contacts granted? " + granted);
                    if (granted) {
                        enviarNotificaciones();
                    } else {
                        // Permission Denied
                        new AlertDialog.Builder(PantallaAmigosTuyosIxdaliaContactos.this)
                                .setCancelable(false)
                                .setTitle(R.string.advertencia)
                                .setMessage(R.string.require_read_contacts_permission_message)
                                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isAskingPermission = false;
                                        PantallaAmigosTuyosIxdaliaContactos.this.finish();
                                    }
                                })
                                .show();
                    }
                }

                @Override
                public void onOpenAppSettings() {
                    isAskingPermission = false;
                }
            });
        }
    }

    /**
     * Opens the screen for contacts who are not yet players. Its RESULT_OK comes back through
     * onActivityResult and closes this one too.
     */
    public void irSiguientePantalla()
    {
        Intent intent = new Intent(this, PantallaAmigosTuyosNoEnIxdalia.class);
        startActivityForResult(intent, RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA);
        overridePendingTransition(0, 0);
    }
    ArrayList<JugadorGrupoSimplificado> miembros;

    /**
     * Starts a new load each time it is called. The field is replaced, so only the newest task
     * counts as active.
     */
    public void enviarNotificaciones() {
        taskGetNotificationsSend = new AsyncClassNotificationsSend();
        taskGetNotificationsSend.execute();
    }

    public void enviarSolicitudesAmistad()
    {
        destinatarios=new ArrayList<>();
        // getItemSeleccionados must be aligned with miembros. Because of this, a size mismatch or
        // a missing member list shows an error and sends nothing.
        checkBoxLista = adapter.getItemSeleccionados();

        if ((miembros == null) || (checkBoxLista.size() != miembros.size()))
        {
            Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
            return;
        }
        // Collects the ticked members in list order. For example, miembros of size 3 with ticks
        // [true, false, true] puts members 0 and 2 into destinatarios.
        for(int i=0;i<miembros.size();i++)
        {
            if(checkBoxLista.get(i)==true)
            {
                JugadorGrupoSimplificado jugador=miembros.get(i);
                destinatarios.add(jugador);
            }
        }

        task5=new AsyncClass5();
        task5.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK from PantallaAmigosTuyosNoEnIxdalia closes this screen, passing the
        // original intent back to the caller. Other results keep it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA) {
                setResult(RESULT_OK, intent4);
                finish();
            }
        }
    }

    private void handleOnBackButtonNotificationsSend() {
        if (taskGetNotificationsSend != null) {
            // cancel(true) interrupts the background work, and nulling the field signals the loops
            // that check it to stop.
            taskGetNotificationsSend.cancel(true);
            taskGetNotificationsSend = null;
        }
    }

    /**
     * Matches ids to contacts, ignoring case, in the order of idsFijos. The first contact with
     * each id is taken, ids without a match are skipped, and a repeated id adds that contact
     * again. For example, ids [b, a] against contacts [a, b, c] gives [b, a].
     */
    public ArrayList<ContactoTelefono> getContactosCorrespondesIds(ArrayList<String> idsFijos, ArrayList<ContactoTelefono> contactosTelefono) {
        ArrayList <ContactoTelefono> contactosNoIxdalia=new ArrayList<>();
        for(String idLeido:idsFijos)
        {
            for(ContactoTelefono contactoPosibleMiembro:contactosTelefono)
            {
                if(contactoPosibleMiembro.getIdInternoTelefono().equalsIgnoreCase(idLeido))
                {
                    contactosNoIxdalia.add(contactoPosibleMiembro);
                    break;
                }
            }
        }
        return contactosNoIxdalia;
    }

    /**
     * Walks all contacts and logs each display name and number. The name and number carry over
     * from the previous row when a column is absent.
     */
    public  ArrayList<String> getNameEmailDetails() {
        ArrayList<String > phoneList= new ArrayList<>();
        String name = "", number = "";
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
                null, null, null);
        while (cur.moveToNext()) {
            int columnIndex= cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            if(columnIndex!=-1) { name=cur.getString(columnIndex); }

            columnIndex=cur.getColumnIndex("number");
            if(columnIndex!=-1){number=cur.getString(columnIndex); }

            Log.e("Contact,Number :", name + ", " + number);
        }
        cur.close();

        return phoneList;
    }

    /**
     * Reads every contact with its phones and emails and builds an encrypted payload for each one
     * that has at least one of them. The progress bar is updated as it goes, and reading stops
     * early once the task field is nulled by cancellation.
     */
    public ArrayList<ContactoTelefono> getAgendaContactos(Context context, String token, AsyncClassNotificationsSend taskGetNotificationsSend)
    {
        Cipher ecipher=null;
        ArrayList<ContactoTelefono> contactosTelefonos = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);


        // The total count is the denominator for the progress bar. An empty address book returns
        // an empty list and leaves the bar untouched.
        int totalIdContactos=cur.getCount();
        if (cur.getCount() > 0)
        {
            try {
                ecipher = Cipher.getInstance("AES");
                // The key text is the token without its first two and last three characters,
                // joined with PantallaBuscar.getCampo(). The token must be at least five
                // characters long. If cipher setup fails with one of the caught exceptions,
                // ecipher stays null and no contact is added.
                String passwd=token.substring(2, token.length() - 3)+PantallaBuscar.getCampo();
                Key passwordKey = CryptoHelper.getMySqlAESPasswdKey(passwd, 128);
                ecipher.init(Cipher.ENCRYPT_MODE, passwordKey);
            } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
                e.printStackTrace();
            }
            int mostradosIdInterno=0;
            // Stops as soon as the running task has been cancelled
            while (cur.moveToNext() && this.taskGetNotificationsSend!=null)
            {
                try {
                    String idInterno = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    ContactoTelefono contactoTelefono = new ContactoTelefono(idInterno);
                    contactoTelefono.setNombre(cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)));
                    // The payload starts with the contact's current getMandar value and a fixed
                    // marker, followed by comma-separated phones. A second marker is followed by
                    // comma-separated emails.
                    String nuevoTelefonoMandarSinEncriptar=contactoTelefono.getMandar() + "TimT123:";
                    boolean first = true;
                    if (Integer.parseInt(cur.getString(
                            cur.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0)
                    {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{idInterno}, null);
                        if (pCur != null) {
                            first = true;
                            while (pCur.moveToNext())
                            {
                                String telefonoParcial = pCur.getString(pCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                if (telefonoParcial != null)
                                {
                                    // The comma goes only between entries, so null numbers add
                                    // nothing. For example, two numbers give "x,y".
                                    if (!first) {
                                        nuevoTelefonoMandarSinEncriptar += ",";
                                    }
                                    // Numbers are normalized for the device's default locale
                                    // before being stored and added to the payload.
                                    telefonoParcial = PhoneUtils.normalizePhoneNumber(telefonoParcial, Locale.getDefault());
                                    contactoTelefono.addTelefono(telefonoParcial);
                                    nuevoTelefonoMandarSinEncriptar += telefonoParcial;
                                    first = false;
                                }
                            }
                            pCur.close();
                        }
                    }

                    Cursor eCur = cr.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{idInterno}, null);

                    nuevoTelefonoMandarSinEncriptar+="TimE123:";
                    if (eCur != null) {
                        first = true;
                        while (eCur.moveToNext())
                        {
                            String correo = eCur.getString(eCur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA));
                            if (correo != null) {
                                if (!first) {
                                    nuevoTelefonoMandarSinEncriptar += ",";
                                }
                                nuevoTelefonoMandarSinEncriptar += correo;
                                first = false;

                                contactoTelefono.addEmail(correo);
                            }
                        }
                        eCur.close();
                    }

                    // Contacts with neither phone nor email are dropped. The same happens to all
                    // contacts when the cipher could not be set up.
                    if(ecipher!=null && (!contactoTelefono.getEmails().isEmpty() || !contactoTelefono.getTelefonos().isEmpty()))
                    {
                        String nuevoTelefonoMandarEncriptado=CryptoHelper.getStringV2(nuevoTelefonoMandarSinEncriptar,ecipher);
                        contactoTelefono.setMandar(nuevoTelefonoMandarEncriptado);
                        contactosTelefonos.add(contactoTelefono);
                    }

                // The counter is inside the try, so a contact whose row throws is neither added
                // nor counted. Progress is 95 times processed divided by total. For example, 20 of
                // 40 contacts gives 47.
                mostradosIdInterno=mostradosIdInterno+1;
                    if (taskGetNotificationsSend != null) {
                taskGetNotificationsSend.actualizaProgressBar((95*(mostradosIdInterno))/totalIdContactos);
                    }
            } catch (Exception e) {
            }
            }
        }
        cur.close();
        return contactosTelefonos;
    }

    /**
     * Runs on the main looper, so background code can safely ask for UI work here. Message 11
     * finishes with RESULT_OK, 10 opens the next screen, and 12 starts the waiting thread.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            try{
                if(msg.what == 11) {
                    setResult(RESULT_OK, intent4);
                    finish();
                }
                else if(msg.what == 10)
                {
                    irSiguientePantalla();
                }
                else if(msg.what == 12)
                {
                    new Thread(new Runnable() {
                        public void run() {
                            int waited = 0;
                            // Wait while the download is active, up to _splashTime
                            try {
                                // Stops waiting when the server call ends (_active false), the
                                // task is cancelled, or 2000 ms have passed. The bar then goes to
                                // 97 only if the task is still running.
                                while (_active && taskGetNotificationsSend != null && (waited < _splashTime)) {
                                    Thread.sleep(100);
                                    if (_active) {
                                        waited += 100;
                                    }
                                }
                                if (taskGetNotificationsSend != null) {
                                    taskGetNotificationsSend.actualizaProgressBar(97);
                                    Log.d("CDA", "up");
                                }
                            } catch (InterruptedException e) {
                                // do nothing
                            }
                        }
                    }).start();
                }
            }
            catch (Exception e){}
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but isAskingPermission makes later calls return at once after the
        // first flow has started.
        readUserContacts();
    }
}
