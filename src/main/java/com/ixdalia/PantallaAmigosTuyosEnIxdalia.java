package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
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
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.data.permissionManager.PermissionManager;
import com.ixdalia.data.permissionManager.PermissionManagerFactory;
import com.ixdalia.databinding.PantallaAmigosTuyosEnIxdaliaBinding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.JugadorGrupoSimplificado;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.MiembrosNoMiembros;
import com.ixdalia.util.CryptoHelper;
import com.ixdalia.util.PhoneUtils;
import com.ixdalia.util.Utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class PantallaAmigosTuyosEnIxdalia extends FragmentActivity {

    private PermissionManager permissionManagerContacts;

    private ActivityResultLauncher<String[]> requestContacts;

    private boolean isAskingPermission = false;

    private PantallaAmigosTuyosEnIxdaliaBinding binding;

    AdaptadorAmigosIxdalia adapter;
    // Indica si la carga esta activa
    protected boolean _active = false;
    // Tiempo en milisegundos
    protected int _splashTime = 2000;
    // Hilo de descargas
    private AsyncClassNotificationsSend taskGetNotificationsSend;
    // Hilo de descargas
    private AsyncClass5 task5;
    // GRUPO INFO
    ArrayList<Boolean> checkBoxLista = null;
    ArrayList<JugadorGrupoSimplificado> destinatarios = null;
    String mensajeDevueltoPeticionAmistad = "";
    // Siguiente pantalla
    boolean irAContinuar = false;
    // Miembros que ya se estan pasando y no hay que recuperarlos
    boolean cargaMiembrosDeMyApp = false;
    // Indica si se debe mostrar el segundo paso de NoMiembrosIxdalia
    boolean mostrarSegundoPaso = true;
    // Codigo de peticion de la siguiente pantalla
    static int RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA = 11;
    // Intent actual
    Intent intent4;
    // Hemos pulsado el boton para marcar todos los miembros a la vez o desmarcar
    boolean botonSeleccionarTodosActivado = false;
    // Acceso global
    MyApp appState;
    // Lista de miembros a pintar
    ArrayList<JugadorGrupoSimplificado> miembros;
    // Actividad actual
    Activity activity;

    /**
     * METODO PRINCIPAL De OnCreate
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = PantallaAmigosTuyosEnIxdaliaBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        FirebaseAnalyticsLogger.getInstance(this).sendEvent(AnalyticsEvent.FRIENDS_SEARCH_FROM_CONTACTS);

        // Obtenemos parametro que indica si se debe mostrar el segundo paso de NoMiembrosIxdalia
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.mostrarSegundoPaso = extras.getBoolean("mostrarSegundoPaso", true);
            this.cargaMiembrosDeMyApp = extras.getBoolean("cargaMiembrosDeMyApp", false);
        }

        try {
            intent4 = getIntent();
            activity = this;
            binding.bAtras.inicializaContexto(this);

            appState = ((MyApp) getApplicationContext());

            // Realizamos los eventos de los campos
            // Paso 1
            binding.bSaltarPaso.setVisibility(View.GONE);
            binding.tcabecera2.setText(getString(R.string.cargando));

            // Botones
            binding.bContinuar.setOnClickListener(v -> {
                if (!irAContinuar) {
                    enviarSolicitudesAmistad();
                } else {
                    binding.bSaltarPaso.performClick();
                }
            });

            binding.bSaltarPaso.setOnClickListener(v -> irSiguientePantalla());

            binding.bSeleccionarTodos.setOnClickListener(v -> {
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

            // Campos iniciales
            binding.bContinuar.setVisibility(View.GONE);
            binding.bSaltarPaso.setVisibility(View.GONE);
            miembros = new ArrayList<JugadorGrupoSimplificado>();
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setLastItemDecorated(false);
            binding.list.addItemDecoration(divider);

            // Creamos el adaptador de la lista
            adapter = new AdaptadorAmigosIxdalia(this, miembros, binding.bContinuar, getString(R.string.finalizar), getString(R.string.solicitarAmistad), getString(R.string.siguiente), mostrarSegundoPaso, binding.bSeleccionarTodos, getString(R.string.seleccionarTodos), getString(R.string.deseleccionarTodos));
            binding.list.setAdapter(adapter);

            initPermissionManagers();
        } catch (Exception Y) {
        }
    }

    private void initPermissionManagers() {
        permissionManagerContacts = new PermissionManagerFactory(this).getPermissionManager(PermissionManagerFactory.Type.READ_CONTACTS, true, true);
        requestContacts = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionManagerContacts.permissionCallback);

    }

    public void readUserContacts() {
        if (isAskingPermission)
            return;

        isAskingPermission = true;
        boolean contactsGranted = permissionManagerContacts.isPermissionGranted();
        Log.d("PermissionStatus", "checkPermissions: Read Contacts granted? " + contactsGranted);
        if (contactsGranted) {
            enviarNotificaciones();
        } else {
            permissionManagerContacts.launchRequest(PantallaAmigosTuyosEnIxdalia.this, requestContacts, new PermissionManager.OnPermissionResult() {
                @Override
                public void onOpenAppSettings() {
                    isAskingPermission = false;
                }

                @Override
                public void onPermissionResult(boolean isGranted) {
                    Log.d("PermissionStatus", "askPermissions: Read Contacts granted? " + isGranted);
                    if(isGranted) {
                        enviarNotificaciones();
                        return;
                    }
                    // contacts permission is denied.
                    new AlertDialog.Builder(PantallaAmigosTuyosEnIxdalia.this)
                            .setCancelable(false)
                            .setTitle(R.string.advertencia)
                            .setMessage(R.string.require_read_contacts_permission_message)
                            .setPositiveButton(R.string.aceptar, (dialog1, which) -> {
                                isAskingPermission = false;
                                finish();
                            })
                            .show();
                }
            });
        }      }
    /**
     * Vamos a la siguiente pantalla
     */
    public void irSiguientePantalla() {
        if (mostrarSegundoPaso) {
            Intent i = new Intent(this, PantallaAmigosTuyosNoEnIxdalia.class);
            Bundle b = new Bundle();
            b.putBoolean("vieneDePantallaConfiguracion", !cargaMiembrosDeMyApp);
            i.putExtras(b);
            startActivityForResult(i, RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA);
            overridePendingTransition(0, 0);
        } else {
            finish();
        }
    }

    /**
     * Enviamos NOTIFICACION
     * ********************************
     */

    public void enviarNotificaciones() {
        // Recuperamos los posibles miembros de Ixdalia y con ellos posibles miembros nuevos
        taskGetNotificationsSend = new AsyncClassNotificationsSend();
        taskGetNotificationsSend.execute();
    }

    /**************************
     ****** AsyncClass BIG *****
     * ************************
     */
    public class AsyncClassNotificationsSend extends AsyncTask<Void, Integer, Void> {

        // Contactos enconbtrados en segundo plano
        ArrayList<ContactoTelefono> contactosEnContradosNoIxdalia;
        // Lista de los contactos del telefono
        ArrayList<ContactoTelefono> agendaContactos = new ArrayList<ContactoTelefono>();
        // Progreso interno
        private int mProgressStatus = 0;
        // Dialogo de carga
        private ProgressDialog mProgressDialog;


        public AsyncClassNotificationsSend() {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMessage(getString(R.string.cargando_lista_amigos));
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar",
                    (dialog, which) -> {
                        handleOnBackButtonNotificationsSend();
                        PantallaAmigosTuyosEnIxdalia.this.finish();
                    });
        }

        @Override
        protected void onPreExecute() {
            try {
                // Asignamos la barra al 0
                mProgressStatus = 0;
                // Mostramos la barra de progreso
                mProgressDialog.show();
                // Configuracion de los botones
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mProgressDialog.setOnCancelListener(dialog -> {
                    binding.tcabecera2.setText(getString(R.string.errorGeneral));
                    handleOnBackButtonNotificationsSend();
                    Message msg5 = new Message();
                    msg5.what = 11;
                    handlerDescargas.sendMessage(msg5);
                });
            } catch (Exception Y) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Si ira a cargar los miembros desde el servidor
            if (!cargaMiembrosDeMyApp) {
                // Conexion con el servidor
                ConexionServidor con = new ConexionServidor();
                // Leemos el jugador guardado
                Login jugador = new DaoFichero().leerJugador(getApplicationContext());

                // Si tenemos login, es un usuario guardado.
                if (jugador != null) {
                    String token = jugador.token;

                    //Obtenemos lista de todos los contactos de agenda de telefono movil
                    agendaContactos = getAgendaContactos(activity.getApplicationContext(), token, this);
                    MiembrosNoMiembros sampleLoginResponseObject = new MiembrosNoMiembros();

                    // Enviamos la informacion al servidor y descargamos la informacion obtenida de miembros potenciales de ixdalia
                    if (taskGetNotificationsSend != null) {
                        // Una vez todo listo para descargar la informacion, estado activo
                        _active = true;
                        Message msg1 = new Message();
                        msg1.what = 12;
                        handlerDescargas.sendMessage(msg1);
                        sampleLoginResponseObject = con.getGroupInformation(token, -1, Utils.getIdiomaMovil(), agendaContactos, 29);
                    }
                    // Recuperamos los miembros y no miembros buscados y los guardamos
                    PantallaAmigosTuyosEnIxdalia.this.miembros = sampleLoginResponseObject.miembros;

                    // Separamos los miembros que se enviaran a otra pantalla.
                    if (taskGetNotificationsSend != null)
                        this.contactosEnContradosNoIxdalia = getContactosCorrespondesIds(sampleLoginResponseObject.idsNoMiembros, agendaContactos);
                }
            } else {
                // Si ya se ha cargado informacion de otra pantalla, ira a mirar en MyApp la informacion obtenida para no bloquear la pantalla
                PantallaAmigosTuyosEnIxdalia.this.miembros = appState.getContactosMiembrosPasarPerfilJugador();
                appState.setContactosMiembrosPasarPerfilJugador(null); // Ya no son necesarios

                this.contactosEnContradosNoIxdalia = appState.getContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia();
            }

            // Ordenamos las listas de forma alfabetica
            Utils.sortClaseJugadorGrupoSimplificadoAsc(PantallaAmigosTuyosEnIxdalia.this.miembros);
            Utils.sortClaseContactoTelefonoAsc(contactosEnContradosNoIxdalia);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... barMe) {
            super.onProgressUpdate(barMe);
            mProgressDialog.setProgress(mProgressStatus);
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Si no hay miembros y no se muestra el segundo paso, cerramos la pantalla
                if (miembros!=null&& miembros.isEmpty()  && !PantallaAmigosTuyosEnIxdalia.this.mostrarSegundoPaso) {
                    finish();
                } else {
                    // Actualizamos Barra
                    actualizaProgressBar(98);
                    // Rellenamos el textView y actualizamos la barra
                    actualizaProgressBar(100);
                    // Mostramos el boton continuar
                    binding.bContinuar.setVisibility(View.VISIBLE);
                    // Actualizamos la cabecera
                    binding.tcabecera2.setText(getString(R.string.paso) + " 1 " + getString(R.string.de) + " 2");
                    // Recuperamos la informacion que en su dia se guardo
                    MyApp myApp = ((MyApp) getApplicationContext());

                    // Si ha encontrados miembros
                    if (miembros != null && !miembros.isEmpty()) {
                        binding.bSeleccionarTodos.setVisibility(View.VISIBLE);
                        binding.bContinuar.setVisibility(View.VISIBLE);
                        // Rellenamos el nombre del boton continuar
                        if (!mostrarSegundoPaso) {
                            binding.bContinuar.setText(getString(R.string.solicitarAmistad));
                        }
                        binding.tcabecera2.setText("¡" + miembros.size() + " " + getString(R.string.amigosEncontrados) + "!");
                        // Informamos al adaptador
                        adapter.AdaptadorNuevo(miembros);
                        adapter.notifyDataSetChanged();

                    } else {
                        binding.bSeleccionarTodos.setVisibility(View.GONE);
                        binding.tcabeceralista.setText(R.string.amigosQueConocesYEstanEnIxdaliaNoAmigosNew);
                        binding.bContinuar.setText(getString(R.string.siguiente));
                        irAContinuar = true;
                        binding.bSaltarPaso.setVisibility(View.GONE);
                    }

                    // Guardamos los contactos no miembros (puede ser vacio)
                    if (contactosEnContradosNoIxdalia != null && !contactosEnContradosNoIxdalia.isEmpty()) {
                        myApp.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(contactosEnContradosNoIxdalia);
                    } else {
                        myApp.setContactosNoMiembrosPasarPantallaAmigosTuyosNoIxdalia(new ArrayList<ContactoTelefono>());
                    }
                }

                // Anulamos la barra de carga
                _active = false;
                // Cerramos los detalles
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                // Cerramos el hilo
                handleOnBackButtonNotificationsSend();
            } catch (Exception Y) {
            }
        }

        /**
         * Metodo para actualizar el progreso de la AsyncTaks
         *
         * @param barProgress
         */
        public void actualizaProgressBar(int barProgress) {
            mProgressStatus = barProgress;
            publishProgress(mProgressStatus);
        }
    }

    /**
     * ****************
     * Obtenemos contactos no miembros en base a una lista y la lista completa de contactos de dispositivo
     * @param contactosEncontradosIds
     * @param contactosCompletos
     * @return contactosEnContradosNoIxdalia
     */
    public ArrayList<ContactoTelefono> getContactosCorrespondesIds(ArrayList<String> contactosEncontradosIds, ArrayList<ContactoTelefono> contactosCompletos) {
        ArrayList<ContactoTelefono> contactosEnContradosNoIxdalia = new ArrayList<ContactoTelefono>();
        // Comprobamos todos los contactos encontrados donde estan
        for (String idTemp : contactosEncontradosIds) {
            for (ContactoTelefono c : contactosCompletos) {
                if (c.getIdInternoTelefono().equalsIgnoreCase(idTemp)) {
                    contactosEnContradosNoIxdalia.add(c); // Contacto no registrado en Ixdalia
                    break;
                }
            }
        }
        return contactosEnContradosNoIxdalia;
    }

    /**
     * Sacamos todos los listar de telefonos
     *
     * @param context
     * @param tokenLogin
     * @param task
     * @return lista de telefonos
     */
    public static ArrayList<ContactoTelefono> getAgendaContactos(Context context, String tokenLogin, AsyncClassNotificationsSend task) {
        ArrayList<ContactoTelefono> contactosEnd = new ArrayList<ContactoTelefono>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // SEGURIDAD
        Cipher cipher = null;
        int totalContactos = cursor.getCount();

        if ((cursor.getCount() > 0) && tokenLogin != null && !tokenLogin.isEmpty()) { // Si existen contactos
            try {
                cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, CryptoHelper.getMySqlAESPasswdKey(tokenLogin.subSequence(2, tokenLogin.length() - 3) + PantallaBuscar.getCampo(), 128));
            } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
                e.printStackTrace();
            }
            int contadorContactos = 0;
            while (cursor.moveToNext() && (task == null || !task.isCancelled())) {
                try {
                    // Columnas contactos
                    String contact_id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    ContactoTelefono contacto = new ContactoTelefono(contact_id);
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    contacto.setNombre(name);
                    contacto.setMandar(contacto.getMandar() + "TimT123:");

                    // Columnas telefonos
                    if (Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                        String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
                        Cursor phoneCursor = contentResolver.query(uri, null, selection, new String[]{contact_id}, null);
                        // LLamamos al cursor que nos da los numeros de un contacto
                        if (phoneCursor != null) {
                            int contadorTelefonos = 0;
                            while (phoneCursor.moveToNext()) {
                                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Columnas numero
                                if (phoneNumber != null) {
                                    // Si hay mas de 1 telefono. Lo separamos por comas
                                    if (contadorTelefonos != 0) {
                                        contacto.setMandar(contacto.getMandar() + ",");
                                    }
                                    // Obtenemos numero normalizado
                                    String normalizedPhone = PhoneUtils.normalizePhoneNumber(phoneNumber, Locale.getDefault());
                                    contacto.addTelefono(normalizedPhone);
                                    contacto.setMandar(contacto.getMandar() + normalizedPhone); // Separamos cada telefono con comas
                                    contadorTelefonos++;
                                }
                            }
                            phoneCursor.close();
                        }
                    }

                    // Columnas mail
                    Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contact_id}, null);
                    contacto.setMandar(contacto.getMandar() + "TimE123:");

                    // Sacamos los eamils de la persona. Una persona puede tener mas de 1
                    if (emailCursor != null) {
                        int contadorEmails = 0;
                        while (emailCursor.moveToNext()) {
                            String email = emailCursor.getString(emailCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS));
                            if (email != null) {
                                if (contadorEmails != 0) {
                                    contacto.setMandar(contacto.getMandar() + ",");
                                }
                                contacto.setMandar(contacto.getMandar() + email);
                                contadorEmails++;
                                contacto.addEmail(email);
                            }
                        }
                        emailCursor.close();
                    }

                    // Anyadimos cada contacto con al menos un email o un telefono valido
                    if (cipher != null) {
                        if (!contacto.getEmails().isEmpty() || !contacto.getTelefonos().isEmpty()) {
                            // Encriptamos el mandar
                            contacto.setMandar(CryptoHelper.getStringV2(contacto.getMandar(), cipher));
                            contactosEnd.add(contacto);
                        }
                    }

                    contadorContactos++;
                    if (task != null) {
                        task.actualizaProgressBar(contadorContactos * 95 / totalContactos);
                    }
                } catch (Exception Y) {
                }
            }
        }
        cursor.close();
        return contactosEnd;
    }

    /**
     * Funcion que maneja el cierre del hilo de descargas
     */
    private void handleOnBackButtonNotificationsSend() {
        if (taskGetNotificationsSend != null) {
            taskGetNotificationsSend.cancel(true);
            taskGetNotificationsSend = null;
        }
    }

    /**
     * Enviamos peticiones amistad
     **************************/
    public void enviarSolicitudesAmistad() {
        // Creamos el array de invitados que le hemos seleccionado
        destinatarios = new ArrayList<JugadorGrupoSimplificado>();
        // Obtenemos la lista de los que han sido seleccionados
        checkBoxLista = adapter.getItemSeleccionados();

        // Solo hacemos el posting si viene informacion
        if (miembros != null && (checkBoxLista.size() == miembros.size())) {
            // Solo pasaremos aquellos jugadores que han sido seleccionado por el usuario
            for (int i = 0; i < miembros.size(); i++) {
                if (checkBoxLista.get(i)) {
                    destinatarios.add(miembros.get(i));
                }
            }

            task5 = new AsyncClass5();
            task5.execute();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.errorEnviarInvitaciones), Toast.LENGTH_LONG).show();
            irSiguientePantalla();
        }
    }

    /**
     * ASYNC CLASS 5
     */
    public class AsyncClass5 extends AsyncTask<Void, String, Void> {

        // Dialogo de envio de peticiones
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(PantallaAmigosTuyosEnIxdalia.this, "", getString(R.string.mensajeHiloEnviarPeticionAmistadAJugador));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> handleOnBackButton5());
            } catch (Exception Y) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Hay que proceder con la peticion de posting
            ConexionServidor con = new ConexionServidor();
            // Comprobamos nuestro objeto
            Login jugador = new DaoFichero().leerJugador(getApplicationContext());

            // Solo si existe tiene sentido realizar el proceso
            if (jugador != null) {
                String token = jugador.token;
                // Si ira a cargar los miembros desde MyApp
                int groupFlags;
                if (cargaMiembrosDeMyApp) {
                    groupFlags = 30;
                } else {
                    groupFlags = 32;
                }
                // Enviamos la informacion al servidor y descargamos la informacion obtenida
                mensajeDevueltoPeticionAmistad = con.sendInvitationsFriend(token, destinatarios, groupFlags);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!destinatarios.isEmpty()) {
                    // Comprobamos si ha habido error
                    if (!mensajeDevueltoPeticionAmistad.equalsIgnoreCase("")) {
                        // Creamos el mensaje para informar de la peticion de amistad
                        if (mensajeDevueltoPeticionAmistad.equalsIgnoreCase("OK")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("addedFromContacts", destinatarios.size());
                            FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(AnalyticsEvent.FRIENDS_ADD_FROM_CONTACTS, bundle);
                            Toast.makeText(getApplicationContext(), getString(R.string.mensajeHiloPeticionEnviada), Toast.LENGTH_LONG).show();
                            Message msg = new Message();
                            msg.what = 10;
                            handlerDescargas.sendMessage(msg);
                        } else {
                            if (mensajeDevueltoPeticionAmistad.equalsIgnoreCase("NO")) {
                                Toast.makeText(getApplicationContext(), getString(R.string.errorEnviandoPeticion), Toast.LENGTH_LONG).show();
                            } else {
                                // Otros errores posibles de peticion
                                Toast.makeText(getApplicationContext(), getString(R.string.errorEnviandoPeticion), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    Message msg = new Message();
                    msg.what = 10;
                    handlerDescargas.sendMessage(msg);
                }

                // Comprobamos si el panel aun existe
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Cerramos el hilo
                handleOnBackButton5();
            } catch (Exception Y) {
            }
        }
    }

    /**
     * Funcion que maneja el cierre del hilo de descargas
     */
    private void handleOnBackButton5() {
        if (task5 != null) {
            task5.cancel(true);
            task5 = null;
        }
    }


    /**
     * HANDLER
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg5) {
            // Pasamos a la siguiente pantalla
            if (msg5.what == 10) {
                try {
                    irSiguientePantalla();
                } catch (Exception Y) {
                }
            } else {
                // CANCELADO DESDE LA PANTALLA DE ENVIO
                if (msg5.what == 11) {
                    try { // Devolvemos el resultado y cerramos
                        Intent in = PantallaAmigosTuyosEnIxdalia.this.intent4;
                        setResult(Activity.RESULT_OK, in);
                        finish();
                    } catch (Exception Y) {
                    }
                } else {
                    if (msg5.what == 12) {
                        try {
                            // Creamos el message handler para acometer la barra de progreso
                            Thread background = new Thread(() -> {
                                try {
                                    // Thread will sleep for the _splashTime
                                    int waited = 0;
                                    // Espera hasta que active sea falso o el proceso se cumpla
                                    while ((PantallaAmigosTuyosEnIxdalia.this._active) && (PantallaAmigosTuyosEnIxdalia.this.taskGetNotificationsSend != null) && (waited < _splashTime)) {
                                        Thread.sleep(100);
                                        if (_active) {
                                            waited += 100;
                                        }
                                    }
                                    // Actualizamos la barra si el proceso sigue en marcha
                                    AsyncClassNotificationsSend tareaActual = PantallaAmigosTuyosEnIxdalia.this.taskGetNotificationsSend;
                                    if (tareaActual != null) {
                                        tareaActual.actualizaProgressBar(97);
                                        Log.d("CDA", "up");
                                    }
                                } catch (InterruptedException e) {
                                    // do nothing
                                }
                            });
                            // Lanzamos la tarea
                            background.start();
                        } catch (Exception Y) {
                        }
                    }
                }
            }
        }
    };

    // Resultado de vuelta desde la siguiente pantalla
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Viniendo de la clase PantallaAmigosTuyosNoEnIxdalia
        if ((resultCode == Activity.RESULT_OK) && (requestCode == RESULT_CODE_PANTALLA_AMIGOS_TUYOS_NO_IXDALIA)) {
            Intent in = PantallaAmigosTuyosEnIxdalia.this.intent4;
            setResult(Activity.RESULT_OK, in);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        readUserContacts();
    }
}
