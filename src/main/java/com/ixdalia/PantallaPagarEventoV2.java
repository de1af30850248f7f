/*
 * Runs the screen where the user joins an event and pays for their own slot, and optionally for
 * contacts picked from the phone's address book. Prices first come from the PartidoInfo held by
 * MyApp. TaskGetPaymentRequirement then replaces them with server values and the wallet balance,
 * and configureView redraws the price summary and the payment-method spinner. Each picked contact
 * is checked by TaskCheckPermissionContact and added to friendsSelected only when the server
 * accepts it. TaskJoinEventWithFriends sends the join request. Depending on the reply, the screen
 * either finishes with REFRESH_EVENT or opens the wallet recharge screen with request code 5, and
 * the return from that screen also finishes with REFRESH_EVENT.
 */
package com.ixdalia;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.permissionManager.PermissionManager;
import com.ixdalia.data.permissionManager.PermissionManagerFactory;
import com.ixdalia.databinding.PantallaPagarEventoV2Binding;
import com.ixdalia.modelo.ContactoTelefono;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Tiempo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PantallaPagarEventoV2 extends FragmentActivity {

    /**
     * Request code for the contact picker; onActivityResult handles only results that carry this
     * code together with RESULT_OK.
     */
    private static final int PICK_CONTACT = 101;

    /**
     * FORMA_PAGO_TIKET is 1, and formaPago is compared against it to send the online flag to the
     * server.
     */
    private static int FORMA_PAGO_TIKET = 1;
    /**
     * Never assigned, so it keeps the default 0 and stays distinct from FORMA_PAGO_TIKET.
     */
    private static int FORMA_PAGO_EFECTIVO;

    /**
     * Price fields start from partidoInfo in onCreate, and TaskGetPaymentRequirement overwrites
     * them once the server answers.
     */
    double priceBase;
    double feeCash;
    double feeTiket;
    double totalCash;
    double totalTiket;
    double priceToCharge;
    /**
     * Wallet balance from the server. It stays 0 until the requirements arrive, and also when the
     * reply has no usable "saldo".
     */
    double saldo;
    Map<String, Object> requirements;

    /**
     * Changed only by the spinner listener. The join request sends it as a boolean, true when it
     * equals FORMA_PAGO_TIKET.
     */
    int formaPago = FORMA_PAGO_TIKET;
    int idEvento = 0;
    /**
     * Filled from the stored player by TaskGetPaymentRequirement, then read by the join and
     * contact-check tasks.
     */
    String tokenGuardado = "";

    private TaskGetPaymentRequirement task = null;
    PartidoInfo partidoInfo;
    Intent intent;
    List<String> paymentMethods;

    boolean isPromo = false;
    private PantallaPagarEventoV2Binding binding;

    boolean balanceIsOk = false;

    /**
     * Set by updatePaymentSymmary and read by configureSpinnerPaymentMethods to decide whether the
     * balance can cover the payment.
     */
    double totalToCharge = 0.0;
    /**
     * Holds only contacts the server has accepted, each with an idPlayer. The remove link clears
     * it.
     */
    ArrayList<ContactoTelefono> friendsSelected = new ArrayList<>();

    TaskJoinEventWithFriends taskJoinEventWithFriends;
    TaskCheckPermissionContact taskPermission;

    private boolean allowCash = true;
    private boolean allowTiket = true;
    /**
     * Text shown under the online option. It stays empty unless online payment is allowed and the
     * server sends "infoRefundTiket".
     */
    String explicationRefundTiket;
    private boolean isForInscription = false;
    private PermissionManager permissionManagerContacts;
    private ActivityResultLauncher<String[]> requestContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaPagarEventoV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        explicationRefundTiket = "";

        // Assumes the caller passes extras with "idEvento" and "isForInscription"; without extras
        // this line throws.
        Bundle extras = getIntent().getExtras();
        idEvento = extras.getInt("idEvento");
        isForInscription = extras.getBoolean("isForInscription");

        MyApp myApp = (MyApp)this.getApplicationContext();
        // The event must already be stored in MyApp before this screen opens, because every price
        // and flag below is read from it.
        partidoInfo = myApp.getPartidoPasarToolbarEvento();

        allowTiket = partidoInfo.isAllowonlinepayment();
        allowCash = partidoInfo.isAllowcashpayment();
        // For an inscription, the cash option is removed no matter what the event allows.
        if (isForInscription) {
            allowCash = false;
        }
        intent = getIntent();

        // Clearing the list and recomputing the summary drops every friend's price and fee from
        // the total.
        binding.textRemoveFriendsSelected.setOnClickListener(click -> {
            friendsSelected.clear();
            updatePaymentSymmary();
        });

        // SPINERS

        paymentMethods = new ArrayList<>();
        // The adapter is backed by paymentMethods itself, so configureSpinnerPaymentMethods can
        // refill that list and notify the adapter instead of creating a new one.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, paymentMethods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerPaymentMethod.setAdapter(adapter);

        binding.spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When cash is allowed, the last entry is always the cash entry, because cash is
                // added last. Any other entry is online or balance.
                if (allowCash && position == paymentMethods.size() - 1) {
                    formaPago = FORMA_PAGO_EFECTIVO;
                    binding.textInfoPayment.setText(getString(R.string.infoPaymentCash));
                } else {
                    formaPago = FORMA_PAGO_TIKET;
                    binding.textInfoPayment.setText(explicationRefundTiket);

                }
                updatePaymentSymmary();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.selectPaymentMethodButton.setOnClickListener(view -> binding.spinnerPaymentMethod.performClick());

        // These local prices let the summary render right away, before the server's requirements
        // arrive.
        priceBase = partidoInfo.priceBase;
        feeCash = partidoInfo.serviceFeeCash;
        feeTiket = partidoInfo.serviceFeeTiket;
        totalCash = partidoInfo.getTotalPriceCash();
        totalTiket = partidoInfo.getTotalPriceTiket();
        priceToCharge = partidoInfo.priceBase;

        // A new task is built on each click, because an AsyncTask instance can run only once.
        binding.buttonJoinGame.setOnClickListener(view -> {
            taskJoinEventWithFriends = new TaskJoinEventWithFriends();
            taskJoinEventWithFriends.execute();
        });

        if (isForInscription) {
            binding.buttonJoinGame.setText(getString(R.string.comprarTiket));
        }

        // This first pass runs with saldo 0, so only the online and cash entries can appear until
        // the requirements arrive.
        configureView();
        fillEventInfo();

        // registerForActivityResult must be called while the activity is being created, which is
        // why this runs in onCreate and not when the button is pressed.
        initPermissionManagers();

        // Evento al elegir amigos
        binding.selectFriendsButton.setOnClickListener(v -> {
            readUserContacts();
        });

        task = new TaskGetPaymentRequirement();
        task.execute();
    }

    private void initPermissionManagers() {
        // Builds a manager for the READ_CONTACTS permission. Its callback is the one registered
        // with the launcher on the next line.
        permissionManagerContacts = new PermissionManagerFactory(this)
                .getPermissionManager(PermissionManagerFactory.Type.READ_CONTACTS, true, true);
        requestContacts = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                permissionManagerContacts.permissionCallback);
    }

    /** Carga al usuario los contactos de su agenda */
    public void readUserContacts() {
        // If the permission is already granted, the picker opens at once. Otherwise it opens only
        // after the permission request returns true, and a refusal does nothing.
        boolean permissionGranted = permissionManagerContacts.isPermissionGranted();
        Log.d(
                "PermissionStatus",
                "checkPermissions: Read Contacts granted? " + permissionGranted
        );
        if (permissionGranted) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        }  else {
            permissionManagerContacts.launchRequest(this, requestContacts, new PermissionManager.OnPermissionResult() {

                @Override
                public void onPermissionResult(boolean result) {
                    Log.d(
                            "PermissionStatus",
                            "askPermissions: Read Contacts granted? " + result
                    );
                    if (result) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, PICK_CONTACT);
                    }
                }

                @Override
                public void onOpenAppSettings() {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The picked contact's URI is queried, and updateFriendsSelected reads the cursor and
        // closes it.
        if (reqCode == PICK_CONTACT && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor =  contentResolver.query(contactData, null, null, null, null);
            updateFriendsSelected(cursor);
        } else if (reqCode == 5) {
            // Vuelta de la pantalla de recarga del monedero
            userPayCashOrWallet(null);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void fillEventInfo() {
        binding.icon.setImageResource(Utils.obtieneImage(partidoInfo.idDeporte));
        binding.lugarText.setText(Utils.toCapWords(partidoInfo.campo));
        String strFechaFormat = Utils.getFechaEventoFormatoAmigable(partidoInfo.fecha) + " " +
                Utils.getFechaHourMinute(partidoInfo.fecha);
        binding.dateEvent.setText(strFechaFormat);
        binding.deporte.setText(partidoInfo.deporte);
        // Uses priceBase as it was when onCreate called this, so it shows the local event price
        // and is not redrawn after the server answers.
        binding.textPriceBase.setText(Utils.getFormattedPrice(priceBase) + " " + partidoInfo.moneda);
    }

    /** Rellena el selector con las formas de pago disponibles */
    private void configureSpinnerPaymentMethods() {
        paymentMethods.clear();
        // The balance entry takes the place of the online entry, and both map to FORMA_PAGO_TIKET.
        // A saldo exactly equal to totalToCharge covers it, as the server charges it in full.
        if (saldo >= priceBase && saldo >= totalToCharge) {
            paymentMethods.add(getString(R.string.myBalance));
        } else if (allowTiket) {
            paymentMethods.add(getString(R.string.online));
        }

        if (allowCash) {
            paymentMethods.add(getString(R.string.hand));
        }

        SpinnerAdapter adapter = binding.spinnerPaymentMethod.getAdapter();
        // The cast works because onCreate installed an ArrayAdapter, which is a BaseAdapter.
        // Notifying it makes the spinner read the refilled list.
        BaseAdapter baseAdapter = (BaseAdapter) adapter;
        baseAdapter.notifyDataSetChanged();
        binding.spinnerPaymentMethod.invalidate();

        // Puts the selection back on the first entry after the list changes, so the selected
        // position points into the new list.
        binding.spinnerPaymentMethod.setSelection(0);
    }

    /** Calcula el precio total y actualiza el widget de precios y descuentos */
    private void updatePaymentSymmary() {
        Log.d("PAYMENTS", "updatePaymentSymmary");
        boolean hasBalance = false;
        // The online fee is the default, and the cash branch below replaces it.
        double serviceFee = feeTiket;
        if (formaPago == FORMA_PAGO_TIKET) {
            // The balance is shown and subtracted only as a partial payment: it must be positive
            // and below priceBase. A balance that covers priceBase is offered as a spinner entry
            // and is not subtracted here.
            if (saldo > 0 && (saldo < priceBase)) {
                hasBalance = true;
                binding.rowHasBalance.setVisibility(View.VISIBLE);
                binding.textCurrentBalance.setText("-" + Utils.getFormattedPrice(saldo) + partidoInfo.moneda);
            } else {
                binding.rowHasBalance.setVisibility(View.GONE);
            }
            binding.textInfoPayment.setText(explicationRefundTiket);

            if (feeTiket <= 0) {
                binding.rowFee.setVisibility(View.GONE);
            } else {
                binding.rowFee.setVisibility(View.VISIBLE);
            }

        } else {
            serviceFee = feeCash;
            binding.rowHasBalance.setVisibility(View.GONE);
            binding.textInfoPayment.setText(getString(R.string.infoPaymentCash));

            if (feeCash <= 0) {
                binding.rowFee.setVisibility(View.GONE);
            } else {
                binding.rowFee.setVisibility(View.VISIBLE);
            }
        }

        int countFriends = friendsSelected.size();
        // Example: priceBase 10, online fee 0.5 and 2 friends give 10.5 plus round(10*2 + 2*0.5) =
        // 21, so 31.5. With a partial saldo of 4 on online payment, the total becomes 27.5.
        // Friends are priced with partidoInfo.priceBase, and the user's own slot uses priceBase.
        totalToCharge = Utils.round(priceBase + serviceFee, 2);
        totalToCharge += Utils.round(partidoInfo.priceBase * countFriends + countFriends * serviceFee, 2) ;

        if (hasBalance) {
            totalToCharge -= saldo;
            totalToCharge = Utils.round(totalToCharge, 2);
        }
        // The price and fee lines show the amounts for all people, without the balance. With the
        // example above they show 30 and 1.5.
        binding.textEventPrice.setText(Utils.getFormattedPrice(Utils.round(partidoInfo.priceBase * countFriends + priceBase, 2)) + partidoInfo.moneda);
        binding.textServiceFee.setText(Utils.getFormattedPrice(Utils.round((countFriends + 1) * serviceFee, 2)) + partidoInfo.moneda);
        binding.textTotalPrice.setText(Utils.getFormattedPrice(totalToCharge) + partidoInfo.moneda);

        if (countFriends > 0) {
            binding.textCountEventPriceFriends.setVisibility(View.VISIBLE);
            binding.textCountFeeFriends.setVisibility(View.VISIBLE);
            // Shows the number of people paid for, the user included, so 2 friends give "x3".
            binding.textCountEventPriceFriends.setText("x" + (countFriends+1));
            binding.textCountFeeFriends.setText("x" + (countFriends + 1));
        } else {
            binding.textCountEventPriceFriends.setVisibility(View.INVISIBLE);
            binding.textCountFeeFriends.setVisibility(View.INVISIBLE);
        }

        if (!friendsSelected.isEmpty()) {
            // Adds "s" to the button text when at least one friend is selected.
            binding.buttonJoinGame.setText(getString(R.string.requestSlot) + "s");
            StringBuilder allFriends = new StringBuilder(getString(R.string.addFriendsEventMe));
            // The counter places a comma after every name except the last, so two contacts give
            // "Name1, Name2".
            int index = 1;
            for (ContactoTelefono contact : friendsSelected) {
                allFriends.append(contact.getNombre());
                if (index < friendsSelected.size()) {
                    allFriends.append(", ");
                }
                index++;
            }
            binding.textFriendsSelected.setText(allFriends.toString());
            binding.textRemoveFriendsSelected.setVisibility(View.VISIBLE);
        } else {
            binding.buttonJoinGame.setText(getString(R.string.requestSlot));
            binding.textFriendsSelected.setText(getString(R.string.addFriendsEvent));
            binding.textRemoveFriendsSelected.setVisibility(View.GONE);
        }
    }

    /** Actualiza el resumen de pago y las formas de pago disponibles */
    private void configureView() {
        // The summary has to run first, because it computes the totalToCharge that the spinner
        // uses to decide on the balance entry.
        updatePaymentSymmary();
        configureSpinnerPaymentMethods();
    }

    //Desconecta la tarea de requisitos de pago
    private void killTaskRequirements() {
        // Cancelling and clearing the reference makes any later call do nothing. The task's own
        // onPostExecute calls this as well.
        if (task != null){
            task.cancel(true);
            task = null;
        }
    }

    //Desconecta la tarea de permiso de invitado
    private void killTaskPermission() {
        // Only the most recently started contact check is held in taskPermission, so this cancels
        // that one.
        if (taskPermission != null){
            taskPermission.cancel(true);
            taskPermission = null;
        }
    }

    private void killtaskJoinEventWithFriends() {
        // Called at the end of the join task's onPostExecute and from its dialog's cancel
        // listener.
        if (taskJoinEventWithFriends != null){
            taskJoinEventWithFriends.cancel(true);
            taskJoinEventWithFriends = null;
        }
    }

    //----------------  Carga y elige amigos a los que invitar
    private boolean friendIsSelected(String idContact) {
        // Linear search by the phone's internal contact id. It keeps a contact that the server
        // already accepted from being checked and added again.
        for (ContactoTelefono contacto: friendsSelected) {
            if (contacto.getIdInternoTelefono().equals(idContact)) {
                return true;
            }
        }
        return false;
    }

    private void updateFriendsSelected(Cursor cursor) {
        ContentResolver contentResolver = getContentResolver();
        // Each row is a picked contact, and every row goes through its own server check.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                try {
                    String idContact =
                            cursor.getString(
                                    cursor.getColumnIndexOrThrow(ContactsContract
                                            .Contacts._ID));
                    // The contact object is built before the duplicate check, but only used when
                    // the id is new.
                    ContactoTelefono contacto = new ContactoTelefono(idContact);
                    // Comprobamos que no haya sido ya elegido
                    if (!friendIsSelected(idContact)) {
                        String contactName = cursor.getString(
                                            cursor.getColumnIndexOrThrow(ContactsContract
                                                    .Contacts.DISPLAY_NAME));
                        contacto.setNombre(contactName);
                        // HAS_PHONE_NUMBER is read as a string and parsed. A value of 0 skips the
                        // phone query and leaves only the email lookup.
                        int hasPhoneNumber = Integer.parseInt(
                                        cursor.getString(
                                                cursor.getColumnIndexOrThrow(ContactsContract
                                                    .Contacts.HAS_PHONE_NUMBER)));
                        if (hasPhoneNumber > 0) {
                            Cursor cursorPhone =
                                    contentResolver.query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                                    + " = ?",
                                            new String[]{idContact},
                                            null);
                            if (cursorPhone != null) {
                                while (cursorPhone.moveToNext()) {
                                    String phoneNumber =
                                            cursorPhone.getString(
                                                    cursorPhone.getColumnIndexOrThrow(ContactsContract
                                                            .CommonDataKinds.Phone.NUMBER));
                                    // Null numbers are skipped so that only real values are sent
                                    // to the server.
                                    if (phoneNumber == null) {
                                        continue;
                                    }

                                    contacto.addTelefono(phoneNumber);
                                }
                                cursorPhone.close();
                            }
                        }

                        Cursor emailCur =
                                contentResolver.query(
                                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                        null,
                                        ContactsContract
                                                .CommonDataKinds.Email.CONTACT_ID
                                                + " = ?",
                                        new String[]{idContact},
                                        null);
                        if (emailCur != null) {
                            while (emailCur.moveToNext()) {
                                String email = emailCur.getString(
                                        emailCur.getColumnIndexOrThrow(ContactsContract
                                                .CommonDataKinds.Email.ADDRESS));
                                if (email == null) {
                                    continue;
                                }
                                contacto.addEmail(email);
                            }
                            emailCur.close();
                        }
                        // Sin email ni telefono no se puede consultar al servidor
                        if(contacto.getEmails().isEmpty() && contacto.getTelefonos().isEmpty()) {
                            showInfoAlert(getString(R.string.contactNoEmailNoPhone));
                            continue;
                        } else {
                            // Each valid contact starts its own check. The field keeps only the
                            // latest one, which killTaskPermission cancels.
                            taskPermission = new TaskCheckPermissionContact(contacto);
                            taskPermission.execute();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // The picker cursor is closed here, so the caller must not use it afterwards.
        cursor.close();
    }

    /** Muestra un mensaje sin acciones, solo botón Ok */
    private void showInfoAlert(String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.info));
        builder.setMessage(info);

        // A null listener means the button only closes the dialog.
        builder.setPositiveButton("OK", null);

        builder.show();
    }

    //----------------  Devuelve la "compra" con saldo o en efectivo
    private void userPayCashOrWallet(String info) {
        // Returns RESULT_OK with REFRESH_EVENT to the calling screen. A null or empty info is left
        // out of the extras.
        Intent o = new Intent();
        o.putExtra("actionSelected", FragmentActivityPantallaPartido.REFRESH_EVENT);
        if (info != null && !info.isEmpty()) {
            o.putExtra("extraInfo", info);
        }
        setResult(RESULT_OK, o);
        finish();
    }

    //----------------  Hacemos una compra online
    private void userPayOnline(List<String> listFriendsPayOnline, double total, int min, int sec) {
        MyApp myApp = (MyApp) getApplicationContext();

        Tiempo tiempoCaducidad = new Tiempo();
        tiempoCaducidad.min = min;
        tiempoCaducidad.sec = sec;

        // Builds a query fragment such as "&idFriend=7&idFriend=9", one pair per friend id, or an
        // empty string when there are none.
        StringBuilder friends = new StringBuilder();
        if (listFriendsPayOnline != null && !listFriendsPayOnline.isEmpty()) {
            for (String friend: listFriendsPayOnline) {
                friends.append("&idFriend=");
                friends.append(friend);
            }
        }

        // The total goes as text, for example "31.5", along with the booking's expiry time.
        // Request code 5 brings control back to onActivityResult.
        MisPartidos.irPantallaRecargarMonedero(tokenGuardado, PantallaPagarEventoV2.this, "" + total, tiempoCaducidad, "" + partidoInfo.idEvento, false, friends.toString(), 5);

    }

    /** Apuntarme y pagar para mi y todos mis amigos */
    @SuppressLint("StaticFieldLeak")
    public class TaskJoinEventWithFriends extends AsyncTask<Void, String, Void> {

        /**
         * Progress dialog that can't be dismissed, shown from onPreExecute until onPostExecute.
         * Any error while showing it is ignored.
         */
        ProgressDialog dialog;
        Map<String, Object> resultJoinWithFriends;

        @Override
        protected void onPreExecute() {
            try {

                dialog = ProgressDialog.show(PantallaPagarEventoV2.this, "", getString(R.string.cargando));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // The dialog is not cancelable, so this listener only runs if the dialog is
                // cancelled from code.
                dialog.setOnCancelListener(dialog -> killtaskJoinEventWithFriends());


            }catch(Exception ex){

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (tokenGuardado!=null){
                try {
                    // Only friends with an idPlayer from the server check are sent.
                    // friendsSelected holds only such contacts.
                    List<String> friendsIds = new ArrayList<>();
                    for (ContactoTelefono contacto: friendsSelected) {
                        if (contacto.getIdPlayer() != null) {
                            friendsIds.add(contacto.getIdPlayer());
                        }
                    }

                    ConexionServidor conexionServidor = new ConexionServidor();

                    // A thrown exception leaves the result null, which onPostExecute turns into
                    // the generic error toast.
                    resultJoinWithFriends = conexionServidor.joinEventWithFriends(idEvento, tokenGuardado, friendsIds, formaPago == FORMA_PAGO_TIKET);

                } catch (Exception e) {
                    resultJoinWithFriends = null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (resultJoinWithFriends != null) {
                Log.d("JoinEventWithFriends", resultJoinWithFriends.toString());
                StringBuilder info = new StringBuilder();

                // Errors are checked in order: the top-level error, then a missing
                // mainPlayerStatus, then the main player's own error. Each of these shows an alert
                // and goes no further.
                if (resultJoinWithFriends.get("error") == null) {
                    Map<String, Object> rawMainPlayerStatus = (Map<String, Object>) resultJoinWithFriends.get("mainPlayerStatus");
                    if (rawMainPlayerStatus != null) {
                        if (rawMainPlayerStatus.get("error") == null) {
                            // Respuesta a amigos
                            List<String> listFriendsPayOnline = new ArrayList<>();
                            List<Map<String, Object>> rawFriendsStatus = (List<Map<String, Object>>) resultJoinWithFriends.get("friendsStatus");
                            if (rawFriendsStatus != null && !rawFriendsStatus.isEmpty()) {
                                // Example: entries {friendName F1, idFriend 7, preBooking} and
                                // {friendName F2, error E} give "- F1: <pre-booking text>" and "-
                                // F2: E" on separate lines, and the online list becomes ["7"].
                                for (Map<String, Object> rawStatusFriend: rawFriendsStatus) {
                                    info.append("- ").append(rawStatusFriend.get("friendName")).append(": ");
                                    if (rawStatusFriend.get("error") != null) {
                                        info.append(rawStatusFriend.get("error"));
                                    } else {
                                        // Every friend without an error goes into the id list
                                        // passed to userPayOnline, whatever its status.
                                        listFriendsPayOnline.add(rawStatusFriend.get("idFriend") + "");

                                        if (rawStatusFriend.get("paid") != null) {
                                            info.append(getString(R.string.payingOnlineFriend));
                                        } else if (rawStatusFriend.get("cash") != null) {
                                            info.append(getString(R.string.payingCashFriend));
                                        } else if (rawStatusFriend.get("preBooking") != null) {
                                            info.append(getString(R.string.payingPreBookingFriend));
                                        }
                                    }
                                    info.append("\n");
                                }
                            }

                            // Respuesta a yo
                            if (rawMainPlayerStatus.get("paid") != null) {
                                userPayCashOrWallet(info.toString());
                            } else if (rawMainPlayerStatus.get("cash") != null) {
                                userPayCashOrWallet(info.toString());
                            } else if (rawMainPlayerStatus.get("preBooking") != null) {
                                // For a pre-booking the reply must carry totalPriceToCharge along
                                // with min and sec, the booking's expiry time. A missing total
                                // shows the generic join error.
                                Double totalPriceToCharge =  (Double) resultJoinWithFriends.get("totalPriceToCharge");
                                Integer min = (Integer) resultJoinWithFriends.get("min");
                                Integer sec = (Integer) resultJoinWithFriends.get("sec");
                                if (totalPriceToCharge == null) {
                                    showInfoAlert(getString(R.string.errorAlApuntarAlPartido));
                                } else {
                                    userPayOnline(listFriendsPayOnline, totalPriceToCharge, min, sec);
                                }
                            }
                        } else {
                            showInfoAlert((String) rawMainPlayerStatus.get("error"));
                        }
                    } else {
                        showInfoAlert(getString(R.string.errorAlApuntarAlPartido));
                    }
                }  else {
                    showInfoAlert((String) resultJoinWithFriends.get("error"));
                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            }

            // The dialog is closed only after the reply has been handled, including when the
            // screen is finishing.
            dialog.dismiss();
            killtaskJoinEventWithFriends();
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class TaskGetPaymentRequirement extends AsyncTask<Void, String, Void> {

        /**
         * Non-cancelable progress dialog, handled the same way as in the join task.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {

                dialog = ProgressDialog.show(PantallaPagarEventoV2.this, "", getString(R.string.cargando));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    killTaskRequirements();
                });

            }catch(Exception ex){
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();

            // The token comes from the player file. If no player is stored, requirements stays
            // null and onPostExecute shows the generic error toast.
            Login jugador = daoFichero.leerJugador(getApplicationContext());
            if (jugador != null) {
                tokenGuardado = jugador.token;
                requirements = conexionServidor.getPaymentRequirements(tokenGuardado, idEvento);
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (requirements != null) {
                try {
                    // Each value is cast straight to double, so a missing or non-double value
                    // throws. That skips the remaining assignments in this block, and those fields
                    // keep their earlier values.
                    priceBase = (double) requirements.get("priceBase");
                    feeCash = (double) requirements.get("feeCash");
                    feeTiket = (double) requirements.get("feeTiket");
                    totalCash = (double) requirements.get("totalCash");

                    // The amount to charge online comes from "totalTiketToCharge" when present,
                    // and falls back to "totalTiket".
                    if (requirements.get("totalTiketToCharge") != null) {
                        totalTiket =  (double) requirements.get("totalTiketToCharge");
                    } else {
                        totalTiket =  (double) requirements.get("totalTiket");
                    }

                    if (requirements.get("priceToCharge") != null) {
                        priceToCharge =  (double) requirements.get("priceToCharge");
                    } else {
                        priceToCharge = priceBase;
                    }
                } catch (Exception ignored) {

                }

                // The balance is read on its own, so a failure in the price block above does not
                // leave it stale.
                saldo = 0.0;
                try {
                    saldo = (double) requirements.get("saldo");
                } catch (Exception exception) {
                    saldo = 0.0;
                }

                // Guarda el saldo recibido en el fichero del jugador
                try {
                    // Stores the new balance in the saved player, so other screens that read the
                    // file get it. Errors here are ignored.
                    DaoFichero daoFichero = new DaoFichero();
                    Login jugador = daoFichero.leerJugador(getApplicationContext());
                    if (jugador != null) {
                        jugador.saldo = saldo;
                        daoFichero.escribirJugador(jugador, getApplicationContext());
                    }
                } catch (Exception exception) {

                }

                String infoWarning = (String) requirements.get("infoWarning");

                balanceIsOk = priceBase <= saldo;

                // True only when "promoServiceFee" is present and true.
                isPromo = requirements.get("promoServiceFee") != null && (boolean) requirements.get("promoServiceFee");

                if (infoWarning != null) {
                    binding.textInfoWarning.setVisibility(View.VISIBLE);
                    binding.textInfoWarning.setText(infoWarning);
                }

                if (requirements.get("infoServiceFee") != null) {
                    // The listener reads "infoServiceFee" again when clicked and shows it in a
                    // dialog with a single OK button.
                    binding.infoServiceFee.setOnClickListener(view -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PantallaPagarEventoV2.this);
                        builder.setMessage((String) requirements.get("infoServiceFee"));
                        builder.setPositiveButton(getString(R.string.ok), null);

                        AlertDialog dialog = builder.show();
                    });
                }

                if (allowTiket && requirements.get("infoRefundTiket") != null) {
                    // The refund note from the server comes first, then the event's purchase rules
                    // on a new line.
                    explicationRefundTiket = requirements.get("infoRefundTiket") + " \n" + partidoInfo.textoDevolucionNormasCompraTiket;
                }

                // The "isYaap" value is loaded as an image into the banner. Tapping the banner
                // returns METHOD_PAYMENT_YAAP to the caller and closes the screen.
                if (requirements.get("isYaap") != null) {
                    Glide.with(getApplicationContext()).load((String) requirements.get("isYaap")).into(binding.bannerYaap);
                    binding.bannerYaap.setOnClickListener(view -> {
                        Intent o = new Intent();
                        o.putExtra("actionSelected", FragmentActivityPantallaPartido.METHOD_PAYMENT_YAAP);
                        setResult(RESULT_OK, o);
                        finish();
                    });

                    binding.bannerYaap.setVisibility(View.VISIBLE);
                }  else {
                    binding.bannerYaap.setVisibility(View.GONE);
                }
                // Redraws the summary and spinner with the server prices and balance. The balance
                // entry can only appear from this point on.
                configureView();
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            }

            // If the requirements failed, the dialog is still closed and the screen keeps the
            // local prices.
            dialog.dismiss();
            killTaskRequirements();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class TaskCheckPermissionContact extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        /**
         * Contact being checked. Its emails and phones are sent, and its idPlayer is filled in on
         * success.
         */
        ContactoTelefono contact;
        Map<String, Object> permissionPlayer;

        public TaskCheckPermissionContact(ContactoTelefono contact) {
            this.contact = contact;
        }

        @Override
        protected void onPreExecute() {
            try {

                dialog = ProgressDialog.show(PantallaPagarEventoV2.this, "", getString(R.string.cargando));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    killTaskPermission();
                });


            }catch(Exception ignored){

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The check is sent only when the token and the contact are non-null. A thrown
            // exception leaves the result null, which gives the generic error toast.
            if (tokenGuardado!=null && contact != null){
                try {
                    ConexionServidor conexionServidor = new ConexionServidor();
                    permissionPlayer = conexionServidor.checkPermissionContact(idEvento, tokenGuardado, contact.getEmails(), contact.getTelefonos());
                } catch (Exception e) {
                    permissionPlayer = null;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (permissionPlayer != null) {
                // A contact is accepted only when the reply has neither "error" nor
                // "statusPermission". Either message is shown as an alert instead.
                if (permissionPlayer.get("error") == null) {
                    if (permissionPlayer.get("statusPermission") == null) {
                        // The idPlayer is turned into a string, because TaskJoinEventWithFriends
                        // sends it as a String id.
                        contact.setIdPlayer("" + permissionPlayer.get("idPlayer"));

                        friendsSelected.add(contact);

                        // Only the summary is recomputed here. The spinner entries are left as
                        // they were.
                        updatePaymentSymmary();
                    } else {
                        showInfoAlert((String) permissionPlayer.get("statusPermission"));
                    }
                } else {
                    showInfoAlert((String) permissionPlayer.get("error"));
                }
            } else {
                Toast.makeText(getBaseContext(),
                            getString(R.string.errorInesperado),
                            Toast.LENGTH_LONG)
                        .show();
            }

            // Closes the dialog and releases the task whatever the outcome, so the next contact
            // can start a fresh check.
            dialog.dismiss();
            killTaskPermission();
        }
    }
}
