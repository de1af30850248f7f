/*
 * Shows the action header of an event screen and runs the player's join, waiting-list, confirm,
 * leave and ticket-payment flows against the server. InitToolbarHeaderPartido must run first: it
 * injects the Braintree manager through a Dagger graph, loads the event from MyApp and the token
 * from the saved login, wires the buttons and picks which one to show. A click checks network and
 * the event's permisos, then either starts one of the inner AsyncTasks or opens a payment,
 * paddle-level or web screen with startActivityForResult. Each task shows a ProgressDialog, calls
 * ConexionServidor off the main thread, then refreshes partidoInfo, the buttons
 * (cambiarTextoBotonJuego) and the members tab. Payment-mode choices travel as Message codes
 * through handlerPaymentMode to either the Braintree path or the wallet-recharge path.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixdalia.excepciones.ExceptionGeneral;

import dagger.ObjectGraph;

import dao.servidor.ConexionServidor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import modelo.BraintreeCustomization;
import modelo.BraintreeManagerImpl;
import modelo.BraintreeModule;
import modelo.Tiempo;

/**
 * Acts as the Braintree delegate, so the manager reports token, payment and error states back
 * here, and as the phone-validation listener that resumes the join flow once a phone number is
 * accepted.
 */
public class ToolbarHeaderPartido extends LinearLayout implements BraintreeManagerImpl.BraintreeManagerDelegate, ValidatePhoneUtils.OnValidatePhone {

    /**
     * The four codes 23 to 26 are sent as Message.what to handlerPaymentMode, which acts only on
     * these values; "monedero" cases recharge the wallet, "pago unico" cases pay the single ticket
     * price.
     */
    static int	CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO = 23;
    static int	CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO        = 24;
    static int	CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO   = 25;
    static int	CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO          = 26;
    /**
     * Request code used by showPantallaPagarEvento when it opens the payment screen for a result.
     */
    public static final int CODE_CALL_NEW_PRICING = 27;
    public static final int CODE_FILL_ACT_COMPLETED = 29;

    /**
     * Each running task is kept in a field so its matching handleOnBackButton method can cancel it
     * and drop the reference.
     */
    AsyncClassChargeDialogComprarOReusarTiket				taskChargeDialogComprarTiket;
    private AsyncPlayEvent									tareaPlayEvent;
    private AsyncLeaveEvent									tareaLeaveEvent;
    private AsyncJoinWaitingList				            tareaJoinWaitingList;
    private AsyncClassExitWaitingList				        tareaExitWaitingList;
    private AsyncRequestJoinEvent							tareaRequestJoinEvent;
    private AsyncClassGetInfoPartido						tareaGetInfoPartido;
    AsyncConfirmSlot										tareaConfirmSlot;
    /**
     * Child graph built in injectDependencies; it supplies braintreeManager through the generated
     * inject adapter.
     */
    private ObjectGraph									    activityScopeGraph;

    /**
     * Replaced wholesale by several background tasks with a fresh server copy, so any reference
     * held elsewhere can go stale.
     */
    PartidoInfo            partidoInfo;
    Button                 bJuego              = null;
    Button                 bComprarTiketInscrito = null;
    Button                 bUsarMiTiket      =	null;
    Button                 bCancelar	         = null;
    Button                 bCompartir = null;
    TextView               tituloPantalla	     = null;
    /**
     * The five response fields hold the server's reply: "OK" means success, "NO" or any other text
     * shows an error toast, and an empty string (no login, so no call) skips feedback entirely.
     */
    String			       mensajeDevueltoHiloCausarBaja = "";
    String				   mensajeDevueltoHiloConfirmarPlaza = "";
    String				   mensajeDevueltoHiloAddWaitList = "";
    String				   mensajeDevueltoHiloExitWaitList = "";
    String				   mensajeDevueltoHiloSolicitarPlaza = "";
    /**
     * Team number sent to playEvent: set to 1 for team sports and -1 for individual ones just
     * before joining.
     */
    int					   EquipoElegido = 1;
    Login                  loginFichero;
    /**
     * Empty until a saved login is read in InitToolbarHeaderPartido.
     */
    String				   tokenGuardado  = "";
    InfoJugadorPartido	   infoJugadorPartido = null;
    int					   idJugadorSesionActual = 0;
    /**
     * Copied from the saved login; decides whether handlerPaymentMode takes the Braintree or the
     * PayPal-named branch.
     */
    boolean                isBraintree = false;

    AttributeSet attrs;
    @Inject
    public BraintreeManagerImpl braintreeManager;
    /**
     * Single loading dialog shared by showLoading, hideLoading and the Braintree callbacks; a new
     * showLoading replaces the reference.
     */
    ProgressDialog loading;
    /**
     * Assigned only when InitToolbarHeaderPartido finds an event with a positive id, so every
     * click path assumes that branch ran.
     */
    Activity activityThis;
    /**
     * Set only by the two-argument constructor; used for the share intent and cast to
     * FragmentActivityPantallaPartido when switching to the members tab.
     */
    Context con;

    /**
     * Held while the phone prompt is open and cleared once onValidatePhone reports a valid number.
     */
    ValidatePhoneUtils validatePhoneUtils;

    /**
     * Runs on the main looper so the payment paths can start activities and touch the UI whichever
     * thread posts the message.
     */
    private Handler handlerPaymentMode = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // An optional Tiempo may ride in msg.obj; the direct sends in actionBuyTiket and
            // actionRechargeWallet leave it null.
            Tiempo timeSelected = null;

            if(msg.obj != null){
                timeSelected = (Tiempo) msg.obj;
            }

            // Any other what value is ignored.
            if(msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO || msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO
                || msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO || msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO){
                // For example, with a Braintree login a PAGO_UNICO code (24 or 26) starts an
                // in-app card payment instead of opening the recharge screen.
                if(isBraintree){
                    yaHeLlamadoReservaPlazaBraintree(msg.what, timeSelected);
                }else{
                    yaHeLlamadoReservaPlazaPaypal(msg.what, timeSelected);
                }
            }
        }
    };
    public PartidoInfo getPartidoInfo() {
        return partidoInfo;
    }

    public void setPartidoInfo(PartidoInfo partidoInfo) {
        this.partidoInfo = partidoInfo;
    }


    /**
     * Returns null when the server call throws; actualizaSaldo treats null as "nothing to update",
     * so a failed balance fetch leaves the saved balance untouched.
     */
    public static ClaseBalancePlayer getBalancePlayerDoBackground(ConexionServidor conexionServidor, String token) {
        ClaseBalancePlayer clase = null;
        try {
            clase = conexionServidor.getBalancePlayer(token, Utils.getIdiomaMovil());
        } catch (Exception ex) {
        }
        return clase;
    }

    /**
     * This constructor leaves con and attrs unset, so the share button and members-tab navigation
     * rely on the two-argument constructor used by layout inflation.
     */
    public ToolbarHeaderPartido(Context context) { super(context); }

    /**
     * Invoked when the view is inflated from XML; keeps the context for later casts to the hosting
     * activity.
     */
    public ToolbarHeaderPartido(Context con, AttributeSet attrs) {
        super(con, attrs);
        this.con = con;
        this.attrs = attrs;
    }

    /**
     * The three perfomClick methods let the hosting activity trigger the join, confirm and cancel
     * flows from its own buttons.
     */
    public void perfomClickButtonJoin() {
        clickJoinGame();
    }

    public void perfomClickButtonConfirmSlot() {
        clickConfirmSlot();
    }

    public void perfomClickButtonCancelSlot() {
        clickCancelSlot();
    }

    /**
     * Every case opens the wallet-recharge screen with the braintree flag false: single-payment
     * codes pass priceBase as the preset amount, recharge codes pass null; ELIGE_FORMA_PAGO codes
     * then set the "not inscribed" purchase flag on MyApp and TIKET_INSCRITO codes the "inscribed"
     * one, both to true.
     */
    public void yaHeLlamadoReservaPlazaPaypal(int whatCase, Tiempo timeSelected){

        MyApp myApp = ((MyApp) activityThis.getApplicationContext());
        if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO) {

            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, timeSelected, partidoInfo.getIdEvento()+"", false, null, 0);
            myApp.setIntentarComprarTiketPartidoNoInscrito(true);
        }else if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO){

            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, String.valueOf(partidoInfo.getPriceBase()), timeSelected, partidoInfo.getIdEvento()+"", false, null, 0);
            myApp.setIntentarComprarTiketPartidoNoInscrito(true);
        }else if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO){

            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, timeSelected, partidoInfo.getIdEvento()+"", false, null, 0);
            myApp.setIntentarComprarTiketPartidoInscrito(true);
        }else if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO){

            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, String.valueOf(partidoInfo.getPriceBase()), timeSelected, partidoInfo.getIdEvento()+"", false, null, 0);
            myApp.setIntentarComprarTiketPartidoInscrito(true);
        }
    }

    /**
     * Recharge codes open the recharge screen with isBraintree and set the MyApp purchase flag to
     * false; single-payment codes skip the screen and start a Braintree payment of the ticket
     * total with payment type 4, reporting back through this delegate.
     */
    public void yaHeLlamadoReservaPlazaBraintree(int whatCase, Tiempo timeSelected){
        MyApp myApp = ((MyApp) activityThis.getApplicationContext());
        if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO) {
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, timeSelected, partidoInfo.getIdEvento()+"", isBraintree, null, 0);
            myApp.setIntentarComprarTiketPartidoNoInscrito(false);
        }else if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO){
            braintreeManager.startPayWithBraintree(activityThis, tokenGuardado, getCustomization(), partidoInfo.getIdEvento(), 4, this);
        }else if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO){
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, timeSelected, partidoInfo.getIdEvento()+"", isBraintree, null, 0);
            myApp.setIntentarComprarTiketPartidoInscrito(false);
        }else if(whatCase == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO){
            braintreeManager.startPayWithBraintree(activityThis, tokenGuardado, getCustomization(), partidoInfo.getIdEvento(), 4, this);
        }
    }

    /**
     * Must run before any click or payment method, because it sets activityThis, braintreeManager,
     * the login fields and the button references they use.
     */
    public void InitToolbarHeaderPartido(FragmentActivityPantallaPartido activityThis) {

        final MyApp myApp = ((MyApp) activityThis.getApplicationContext());

        // Injection comes first so braintreeManager exists before any payment path can reach it.
        injectDependencies(activityThis);
        // The event to show is handed over through MyApp rather than the intent.
        partidoInfo = myApp.getPartidoPasarToolbarEvento();
        this.setOrientation(LinearLayout.HORIZONTAL);
         this.setBackgroundColor(ContextCompat.getColor(activityThis, android.R.color.transparent));
        LayoutInflater inflater = (LayoutInflater) activityThis.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates navigation_header_partido directly into this layout, so the findViewById calls
        // below search the inflated children.
        inflater.inflate(R.layout.navigation_header_partido, this);
        final BotonAtras botonAtras = findViewById(R.id.bAtras);
        botonAtras.inicializaContexto(activityThis);

        //Leemos fichero para ver token e id del jugador
        DaoFichero daoFichero = new DaoFichero();
        // Without a saved login, token stays empty, id stays 0 and isBraintree stays false; later
        // tasks check loginFichero and skip server calls.
        loginFichero = daoFichero.leerJugador(activityThis.getApplicationContext());
        if (loginFichero != null) {
            isBraintree = loginFichero.isBraintree();
            tokenGuardado = loginFichero.getToken();
            idJugadorSesionActual = loginFichero.getId();
        }

        // With a missing event or an id of 0 or less, no button is wired and activityThis stays
        // null.
        if (partidoInfo != null && partidoInfo.getIdEvento() > 0) {
            infoJugadorPartido = new InfoJugadorPartido();
            this.activityThis = activityThis;
            // Captured as a final local so the share listener builds its link from the id seen at
            // setup time.
            final int idEvento = partidoInfo.getIdEvento();
            bCompartir = (Button) findViewById(R.id.bCompartir);
            bJuego = (Button) findViewById(R.id.bJuego);
            bComprarTiketInscrito = (Button) findViewById(R.id.bComprarTiketInscrito);
            bUsarMiTiket = (Button) findViewById(R.id.bUsarMiTiket);
            tituloPantalla = (TextView) findViewById(R.id.tituloPantalla);

            // All three action buttons start hidden; configureView then shows the one that fits
            // the permisos.
            bJuego.setVisibility(View.GONE);
            bComprarTiketInscrito.setVisibility(View.GONE);
            bUsarMiTiket.setVisibility(View.GONE);

            bCompartir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sharing is offered only with a network connection and a valid event,
                    // otherwise a no-internet toast appears.
                    if(Utils.isNetworkAvailable(activityThis)) {
                        if (partidoInfo != null && partidoInfo.getIdEvento() > 0) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // Message is built from localized text, the sport and the province,
                            // followed by a public link carrying the event id.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, con.getString(R.string.compartirTexto1) + " " + partidoInfo.getDeporte() + " " + con.getString(R.string.compartirTexto3) + " " + partidoInfo.getProvincia() + " " + con.getString(R.string.compartirTexto2) + " https://www.sportsapp.example/publicContent?inicioEventov2=" + idEvento);
                            con.startActivity(Intent.createChooser(sendIntent, con.getString(R.string.compartirCabeceraOpciones)));
                        }
                    }else{
                        Toast.makeText(con, con.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // The same handler is reused by onValidatePhone, which calls bJuego.performClick to
            // resume the join after a phone is validated.
            bJuego.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
            clickJoinGame();

                }
            });

            // Shown only for an already inscribed player with a ticket to buy; opens the payment
            // screen in inscription mode.
            bComprarTiketInscrito.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isNetworkAvailable(activityThis)) {
                        showPantallaPagarEvento(true);
                    } else {
                        Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Asks for confirmation before using or reusing an existing ticket.
            bUsarMiTiket.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (Utils.isNetworkAvailable(activityThis)) {
                        showDialogUsarMiTiket(activityThis);
                    } else {
                        Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Sets the finished title and button state from the freshly loaded event.
            configureView();
        }
    }

    /**
     * Chooses the action from permisos in priority order: paddle level first, then join, request a
     * place, join or leave the waiting list; a player who already requested does nothing, and an
     * inactive account only gets a toast on PantallaPartido.
     */
    private void clickJoinGame() {
        if (Utils.isNetworkAvailable(activityThis)) {

            int permisos = partidoInfo.getPermisos();

            // A required paddle level overrides every other permiso except being on the waiting
            // list, so a waiting-list player can still leave without the level form.
            if(partidoInfo.isNecessaryPaddleLevel() && permisos != Permisos.EN_LISTA_ESPERA.getValor()){
                openPaddleLevel();
            }else if (permisos == Permisos.PUEDE_JUGAR.getValor()) {

                // Set in InitToolbarHeaderPartido, so this holds once initialization took the
                // valid-event branch.
                if (infoJugadorPartido != null) {

                    // When the event requires a phone and the saved one is not valid,
                    // ValidatePhoneUtils prompts for it and the join resumes from onValidatePhone.
                    if(partidoInfo.normaTelefono && !loginFichero.isValidPhone()) {
                        this.validatePhoneUtils = new ValidatePhoneUtils(activityThis, this, activityThis.getString(R.string.necesarioNumeroDeTelefono));
                    }else if (partidoInfo.getIdEvento() > 0) {

                        // Team sport (tipoDeporte 0) joins team 1; any other value joins as -1; in
                        // both cases events that sell a ticket on join open the payment screen
                        // instead.
                        if (partidoInfo.getTipoDeporte() == 0) { // Deporte colectivo
                            EquipoElegido = 1;
                            if(partidoInfo.isTieneBotonApuntarseComprarTiket()){
                                showPantallaPagarEvento(false);
                            }else {
                                // Arguments are pay=false, reuseTicket=false, show server error
                                // message=true.
                                tareaPlayEvent = new AsyncPlayEvent(false, false, true); // Indicamos que no hemos hecho ninguna compra.
                                tareaPlayEvent.execute();
                            }
                        } else { // Deporte individual
                            EquipoElegido = -1;
                            if(partidoInfo.isTieneBotonApuntarseComprarTiket()) {
                                showPantallaPagarEvento(false);
                            }else{
                                tareaPlayEvent = new AsyncPlayEvent(false, false, true);
                                tareaPlayEvent.execute();
                            }
                        }
                    }
                }
            } else if(permisos == Permisos.PUEDE_SOLICITAR_PLAZA.getValor() || permisos == Permisos.NO_CUMPLE_NIVEL.getValor() || permisos == Permisos.JUGADOR_SANCIONADO.getValor()) {
                // Hidden before the request runs so the request cannot be sent twice from this
                // button.
                bJuego.setVisibility(View.GONE);
                tareaRequestJoinEvent = new AsyncRequestJoinEvent();
                tareaRequestJoinEvent.execute();
            } else if(permisos == Permisos.PUEDE_LISTA_ESPERA.getValor()) {
                // Success sets the local permisos to EN_LISTA_ESPERA, so the next click on the
                // same button leaves the list.
                tareaJoinWaitingList = new AsyncJoinWaitingList();
                tareaJoinWaitingList.execute();
            } else if (permisos == Permisos.EN_LISTA_ESPERA.getValor()) {
                tareaExitWaitingList = new AsyncClassExitWaitingList();
                tareaExitWaitingList.execute();
            }else if(permisos == Permisos.JUGADOR_YA_SOLICITO_PLAZA.getValor()) {
                //no haremos nada pues estará desactivado el botón
            } else if(permisos == Permisos.CUENTA_NO_ACTIVADA.getValor()){
                // The inactive-account toast appears only when the hosting activity's local class
                // name is PantallaPartido.
                if(activityThis.getLocalClassName().equalsIgnoreCase("PantallaPartido")){
                    Utils.muestraToastCuentaInactiva(activityThis);
                }
            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Acts only for an unconfirmed player: cash-payment events confirm straight away, online-only
     * events open the payment screen in inscription mode; with neither allowed nothing happens.
     */
    private void clickConfirmSlot() {
        if (Utils.isNetworkAvailable(activityThis)) {

            if (partidoInfo.getPermisos() == Permisos.JUGADOR_SIN_CONFIRMAR.getValor()) {
                if(partidoInfo.isAllowcashpayment()) {
                    tareaConfirmSlot = new AsyncConfirmSlot();
                    tareaConfirmSlot.execute();
                }else if(partidoInfo.isAllowonlinepayment()) {
                    showPantallaPagarEvento(true);
                }
            }

        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only an unconfirmed player may leave here; the activity's join button is re-enabled before
     * the leave request starts.
     */
    private void clickCancelSlot() {
        if (Utils.isNetworkAvailable(activityThis)) {

            if (partidoInfo.getPermisos() == Permisos.JUGADOR_SIN_CONFIRMAR.getValor()) { //Si no ha confirmado y quiere desapuntarse
                ((FragmentActivityPantallaPartido)activityThis).activeJoinButton(true);
                tareaLeaveEvent = new AsyncLeaveEvent();
                tareaLeaveEvent.execute();
            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Extends the application graph with BraintreeModule and injects this view, which fills
     * braintreeManager through the generated adapter.
     */
    private void injectDependencies(Activity activity) {
        final MyApp myApp = ((MyApp) activity.getApplicationContext());
        List<Object> modulesActivity = new ArrayList<>();
        modulesActivity.add(new BraintreeModule());
        activityScopeGraph = myApp.plus(modulesActivity);
        activityScopeGraph.inject(this);
    }

    /**
     * Cancelable by back only; cancelling simply dismisses, it does not stop the payment work
     * behind it.
     */
    public void showLoading(String text) {
        loading = ProgressDialog.show(activityThis, "", text);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        // Removes the dimming behind the dialog so the screen underneath stays at full brightness.
        loading.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loading.dismiss();
            }
        });
    }

    /**
     * Safe to call with no dialog ever shown; a dismissed dialog may be dismissed again.
     */
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * finalizado equal to 1 marks a finished event; the buttons are then rebuilt, which also keeps
     * join and pay buttons hidden for it.
     */
    public void configureView() {
        if (partidoInfo.getFinalizado() == 1) {
            tituloPantalla.setText(activityThis.getString(R.string.eventoFinalizado));
        }
        cambiarTextoBotonJuego();
    }

    /**
     * Positive button reuses the ticket: events offering a join-by-reuse button join through
     * AsyncPlayEvent with reuseTicket=true, others run the buy-or-reuse task with pay=false,
     * reuse=true.
     */
    public void showDialogUsarMiTiket(final Activity activity) {

        Context contextThemeWrapper = new ContextThemeWrapper(activity, R.style.DialogBaseTheme);
        AlertDialog.Builder adb = new AlertDialog.Builder(contextThemeWrapper);
        adb.setMessage(activity.getString(R.string.tieneTiketUsarlo));
        adb.setCancelable(false);
        adb.setPositiveButton(activity.getString(R.string.usarMiTiket), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (Utils.isNetworkAvailable(activity)) {
                    // Network is checked again at tap time because the dialog may stay open for a
                    // while.
                    if(partidoInfo.tieneBotonApuntarseResusarTiket){
                        tareaPlayEvent = new AsyncPlayEvent(false, true, true);
                        tareaPlayEvent.execute();
                    }else {
                        taskChargeDialogComprarTiket = new AsyncClassChargeDialogComprarOReusarTiket(false, true); // No es compra y es reutilizar tiket
                        taskChargeDialogComprarTiket.execute();
                    }
                } else {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Cancel only closes the dialog.
        adb.setNegativeButton(activity.getString(R.string.cancelar), null);
        adb.show();
    }

    /**
     * Returns the previous title so the caller can restore it later.
     */
    public String ponNombreEnEtiqueta(String nombre) {
        String estaba = tituloPantalla.getText().toString();
        tituloPantalla.setText(nombre);
        return estaba;
    }

    public void irPaginaPartidoMiembros() {
        ((FragmentActivityPantallaPartido) con).irPestaniaMiembros();
    }

    /**
     * Pushes the possibly refreshed partidoInfo to the activity before switching tabs, so the
     * members list shows the server's latest state.
     */
    public void actualizaMiembrosYVeAPaginaMiembros() {
        FragmentActivityPantallaPartido partido = ((FragmentActivityPantallaPartido) con);
        partido.setPartidoInfo(partidoInfo);
        irPaginaPartidoMiembros();
    }

    /**
     * Runs the ticket purchase for an inscribed player only when the event still offers a ticket
     * to buy.
     */
    public void lanzaSiNecesarioComprarTiketInscrito(){

        if(partidoInfo.isTieneBotonCompraTiket()){
            taskChargeDialogComprarTiket = new AsyncClassChargeDialogComprarOReusarTiket(true, false);
            taskChargeDialogComprarTiket.execute();
        }
    }

    /**
     * With comprarTiket true it joins paying from the wallet (pay=true); otherwise it opens the
     * payment screen so the user can choose how to pay.
     */
    public void lanzaSiNecesarioApuntarseComprarTiket(boolean comprarTiket){

        if(partidoInfo.isTieneBotonApuntarseComprarTiket() || partidoInfo.isTieneBotonApuntarseResusarTiket()){

            if(comprarTiket){
                tareaPlayEvent = new AsyncPlayEvent(true, false, true);
                tareaPlayEvent.execute();
            }else{
                showPantallaPagarEvento(false);
            }
        }
    }

    /**
     * Each handleOnBackButton method cancels its task and clears the field; they run both from
     * dialog cancellation and at the end of onPostExecute, where cancelling an already finished
     * AsyncTask has no effect.
     */
    private void handleOnBackButton2() {
        if (tareaPlayEvent != null) {
            tareaPlayEvent.cancel(true);
            tareaPlayEvent = null;
        }
    }

    /**
     * Pairs with AsyncLeaveEvent.
     */
    private void handleOnBackButton3() {
        if (tareaLeaveEvent != null) {
            tareaLeaveEvent.cancel(true);
            tareaLeaveEvent = null;
        }
    }

    /**
     * Pairs with AsyncJoinWaitingList.
     */
    private void handleOnBackButton4() {
        if (tareaJoinWaitingList != null) {
            tareaJoinWaitingList.cancel(true);
            tareaJoinWaitingList = null;
        }
    }

    /**
     * Pairs with AsyncClassExitWaitingList.
     */
    private void handleOnBackButtonExitWaitingList() {
        if (tareaExitWaitingList != null) {
            tareaExitWaitingList.cancel(true);
            tareaExitWaitingList = null;
        }
    }

    /**
     * Pairs with AsyncRequestJoinEvent.
     */
    private void handleOnBackButton5() {
        if (tareaRequestJoinEvent != null) {
            tareaRequestJoinEvent.cancel(true);
            tareaRequestJoinEvent = null;
        }
    }

    /**
     * Pairs with AsyncConfirmSlot.
     */
    private void handleOnBackButton11() {
        if (tareaConfirmSlot != null) {
            tareaConfirmSlot.cancel(true);
            tareaConfirmSlot = null;
        }
    }

    /**
     * Pairs with AsyncClassChargeDialogComprarOReusarTiket.
     */
    private void handleOnBackButtonDialogComprarTiket() {
        if (taskChargeDialogComprarTiket != null) {
            taskChargeDialogComprarTiket.cancel(true);
            taskChargeDialogComprarTiket = null;
        }
    }

    /**
     * Pairs with AsyncClassGetInfoPartido.
     */
    private void handleOnBackButtonGetInfoPartido(){
        if (tareaGetInfoPartido != null) {
            tareaGetInfoPartido.cancel(true);
            tareaGetInfoPartido = null;
        }
    }

    /**
     * Funcion que modifica el saldo del fichero del usuario
     */
    public void actualizaSaldo(ClaseBalancePlayer clase) {
        // A null balance (failed fetch) or a missing login leaves the saved file untouched.
        if (clase != null) {
            DaoFichero daoFichero = new DaoFichero();
            if (loginFichero != null) {

                // For example a saved balance of 20 and a server balance of 12 marks MyApp as
                // needing a balance refresh; equal values set no flag.
                if(loginFichero.getSaldo() != clase.getSaldo()){
                    ((MyApp)activityThis.getApplicationContext()).setNecesitaActualizarSaldo(true);
                }

                 // The server balance is written back to the login file even when unchanged.
                 loginFichero.setSaldo(clase.getSaldo());
                daoFichero.escribirJugador(loginFichero, activityThis.getApplicationContext());
            }
        }
    }

    /**
     * Defers the event reload on the main looper; callers use 1000 ms after joining and 5000 ms
     * after a Braintree payment so the server has time to record it.
     */
    public void updateEventWithDelay(int delay){

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncClassGetInfoPartido asyncClassGetInfoPartido = new AsyncClassGetInfoPartido();
                tareaGetInfoPartido = asyncClassGetInfoPartido;
                asyncClassGetInfoPartido.execute();
                // Dismisses the payment loading dialog once the reload task has started, which
                // shows its own dialog.
                hideLoading();
            }
        }, delay);
    }

    /**
     * Starts from a clean state, hiding every button and disabling the activity's join and confirm
     * buttons, then enables at most one action following the priority order below.
     */
    public void cambiarTextoBotonJuego() {
        bComprarTiketInscrito.setVisibility(View.GONE);
        bUsarMiTiket.setVisibility(View.GONE);
        bJuego.setTextColor(ContextCompat.getColor(activityThis,R.color.white));
        bJuego.setVisibility(View.GONE);
        ((FragmentActivityPantallaPartido)activityThis).activeJoinButton(false);
        ((FragmentActivityPantallaPartido)activityThis).activeConfirmButton(false);

        // Without a saved login nothing is shown.
        if (loginFichero != null) {
            int permisos = partidoInfo.getPermisos();

            // Confirmation wins over any ticket button while the event is not finished.
            if (permisos == Permisos.JUGADOR_SIN_CONFIRMAR.getValor() && partidoInfo.getFinalizado() != 1) {
                ((FragmentActivityPantallaPartido) activityThis).activeConfirmButton(true);
            }else if(partidoInfo.isTieneBotonCompraTiket()){
                // Ticket buttons may still appear for a finished event, because the finished check
                // comes after them.
                bComprarTiketInscrito.setVisibility(View.VISIBLE);
            }else if(partidoInfo.isTieneBotonUsarMiTiket() || partidoInfo.isTieneBotonApuntarseResusarTiket()) {
                // A join-by-reuse event shows the same "use my ticket" button as an existing
                // ticket.
                bUsarMiTiket.setVisibility(View.VISIBLE);
            }else if(partidoInfo.getFinalizado() != 1){

                // A pending request shows a greyed, disabled "awaiting answer" button.
                if(permisos == Permisos.JUGADOR_YA_SOLICITO_PLAZA.getValor()){
                    bJuego.setText(activityThis.getString(R.string.esperandoRespuesta));
                    bJuego.setTextColor(ContextCompat.getColor(activityThis,R.color.white_more_disable));
                    bJuego.setVisibility(View.VISIBLE);
                    bJuego.setEnabled(false);
                } else if(permisos == Permisos.PUEDE_LISTA_ESPERA.getValor()){
                    bJuego.setText(activityThis.getString(R.string.apuntarmeListaEspera));
                    bJuego.setVisibility(View.VISIBLE);
                    bJuego.setEnabled(true);
                } else if(permisos == Permisos.EN_LISTA_ESPERA.getValor()) {
                    bJuego.setText(activityThis.getString(R.string.borrarmeListaEspera));
                    bJuego.setEnabled(true);
                    bJuego.setVisibility(View.VISIBLE);
                }else if(partidoInfo.isNecessaryPaddleLevel() || permisos == Permisos.PUEDE_JUGAR.getValor()){
                     ((FragmentActivityPantallaPartido) activityThis).activeJoinButton(true);
                }else if(permisos == Permisos.PUEDE_SOLICITAR_PLAZA.getValor() || permisos == Permisos.NO_CUMPLE_NIVEL.getValor()
                    || permisos == Permisos.JUGADOR_SANCIONADO.getValor()) {
                    // Requesting a place is offered to players who lack the level or are
                    // sanctioned as well as to those allowed to ask.
                    bJuego.setText(activityThis.getString(R.string.solicitarPlaza));
                    bJuego.setVisibility(View.VISIBLE);
                    bJuego.setEnabled(true);
                }else if(permisos == Permisos.CUENTA_NO_ACTIVADA.getValor()){
                    if(activityThis.getLocalClassName().equalsIgnoreCase("PantallaPartido")){
                        Utils.muestraToastCuentaInactiva(activityThis);
                    }
                }
            }
        }
    }

    /**
     * Opens the paddle-level form in the in-app browser for request code 106, passing event id,
     * token and phone language in the query.
     */
    private void openPaddleLevel(){

        Intent intent_openLink = new Intent(activityThis, PantallaNavegadorHTML.class);
        intent_openLink.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();

        b.putString("urlCargar", "https://www.sportsapp.example/mobileapp/webapp?calculatePaddleLevelForm=1&m=1&device=4&event=" + partidoInfo.getIdEvento() +
            "&token=" + tokenGuardado + "&idiomaMovil=" + Utils.getIdiomaMovil());
        b.putString("titulo", activityThis.getString(R.string.paddleLevel));
        intent_openLink.putExtras(b);
        activityThis.startActivityForResult(intent_openLink, 106);
        activityThis.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Events that allow paying for friends use the V2 payment screen; isForInscription tells it
     * whether the player is paying an existing inscription or joining.
     */
    private void showPantallaPagarEvento(boolean isForInscription){
        Intent in = new Intent(activityThis, partidoInfo.isEnablePayFriends() ? PantallaPagarEventoV2.class : PantallaPagarEvento.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putInt("idEvento", partidoInfo.getIdEvento());
        b.putBoolean("isForInscription", isForInscription);
        in.putExtras(b);
        activityThis.startActivityForResult(in, CODE_CALL_NEW_PRICING);
    }

    /**
     * Joins without paying, used when cash payment is accepted.
     */
    public void actionJoinGameWithCash(){
        if (Utils.isNetworkAvailable(activityThis)) {
            tareaPlayEvent = new AsyncPlayEvent(false, false, true);
            tareaPlayEvent.execute();
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decides between external payment and wallet payment from the saved balance; for example a
     * balance of 5 against a price of 8 goes to the payment-mode path, while 10 against 8 charges
     * the wallet.
     */
    public void actionBuyTiket() {

        if (Utils.isNetworkAvailable(activityThis)) {
            if (loginFichero != null) {
                // Without a saved login the tap does nothing.
                if(loginFichero.getSaldo() < partidoInfo.getPriceBase()){

                    // An inscribed player with a ticket to buy goes straight to the single-payment
                    // message; otherwise UtilidadesEventos.reserveSpaceForPayment receives the
                    // handler and the code to use.
                    if(partidoInfo.isTieneBotonCompraTiket()) {

                        Message msg = new Message();
                        msg.what = CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO;
                        msg.obj = null;

                        handlerPaymentMode.sendMessage(msg);
                    }else {
                        UtilidadesEventos.reserveSpaceForPayment(activityThis, partidoInfo, handlerPaymentMode, CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO);
                    }
                }else {
                    // With enough balance an inscribed player buys the ticket, while a new player
                    // joins and pays in one request.
                    if(partidoInfo.isTieneBotonCompraTiket()) {
                        taskChargeDialogComprarTiket = new AsyncClassChargeDialogComprarOReusarTiket(true, false); // Indicamos que no se ha reutilizado tiket
                        taskChargeDialogComprarTiket.execute();
                    }else{
                        tareaPlayEvent = new AsyncPlayEvent(true, false, true);
                        tareaPlayEvent.execute();
                    }
                }
            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same routing as actionBuyTiket, but with the recharge-wallet codes and no balance check.
     */
    public void actionRechargeWallet() {

        if (Utils.isNetworkAvailable(activityThis)) {

            if(partidoInfo.isTieneBotonCompraTiket()) {

                Message msg = new Message();
                msg.what = CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO;
                msg.obj = null;

                handlerPaymentMode.sendMessage(msg);
            }else {

                UtilidadesEventos.reserveSpaceForPayment(activityThis, partidoInfo, handlerPaymentMode, CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO);

            }

        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the payment web page for this event for request code 105, appending the device info
     * string from Utils.
     */
    public void loadPaymentWithYaap(){

        String url = "https://www.sportsapp.example/yaap?payEvent=" + partidoInfo.getIdEvento() + "&token=" + tokenGuardado + "&idiomaMovil=" + Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice;

        Intent in = new Intent(activityThis, PantallaNavegadorHTML.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle b = new Bundle();
        b.putString("titulo", activityThis.getString(R.string.paymentWithYaap));
        b.putString("urlCargar", url);
        in.putExtras(b);
        activityThis.startActivityForResult(in, 105);
        activityThis.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Charge description for a ticket: total ticket price and currency, with field and date as
     * descriptions.
     */
    private BraintreeCustomization getCustomization(){
        BraintreeCustomization braintreeCustomization = new BraintreeCustomization.Builder(partidoInfo.getTotalPriceTiketToCharge(), partidoInfo.getMoneda())
                .primaryDescription(partidoInfo.getCampo())
                .secondaryDescription(partidoInfo.getFecha())
                .payButtonText(activityThis.getString(R.string.comprarTiket))
                .build();
        return braintreeCustomization;
    }

    /**
     * Charge description for a wallet recharge: the amount text is parsed as a double and
     * formatted, so a non-numeric amount throws NumberFormatException; the currency comes from the
     * saved login.
     */
    private BraintreeCustomization getCustomization(String textWallet){
        BraintreeCustomization braintreeCustomization = new BraintreeCustomization.Builder(Utils.getFormattedPrice(Double.parseDouble(textWallet)), loginFichero.getMoneda())
                .primaryDescription(activityThis.getString(R.string.recargarMiMonedero))
                .secondaryDescription(partidoInfo.getCampo()+" - "+partidoInfo.getFecha())
                .payButtonText(activityThis.getString(R.string.comprarTiket))
                .build();
        return braintreeCustomization;
    }

    /**
     * Loading stays up while the Braintree token is fetched.
     */
    @Override
    public void onGettingTokenBraintree() {
        showLoading(activityThis.getString(R.string.cargando));
    }

    /**
     * Token failure just removes the loading dialog without a message.
     */
    @Override
    public void onErrorTokenBraintree() {
        hideLoading();
    }

    /**
     * The payment interface replaces the loading dialog.
     */
    @Override
    public void onOpenInterfaceBraintree() {
        hideLoading();
    }

    /**
     * A second loading dialog covers sending the payment.
     */
    @Override
    public void onSendingPaymentBraintree() {
        showLoading(activityThis.getString(R.string.paymentEnding));
    }

    @Override
    public void onPaymentSuccessBraintree() {
        // That loading dialog stays up until updateEventWithDelay hides it five seconds later, as
        // it starts the event reload.
        updateEventWithDelay(5000);
    }

    @Override
    public void onPaymentErrorBraintree(String message) {
        hideLoading();
        new AlertDialog.Builder(activityThis)
            .setMessage(activityThis.getString(R.string.errorGeneral)+". "+message)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .setPositiveButton(activityThis.getString(R.string.aceptar), null)
            .show();
    }

    /**
     * Defaults to type 1 and amount "10" when the URL lacks those keys; for example type=2 and
     * amount=25 start a payment of type 2 for 25 in the saved currency. A non-integer type throws
     * from parseInt; a null map does nothing.
     */
    public void onClickURLWithParameters(Map<String, String> urlParameters) {

        if (urlParameters != null) {
            int typePayment = 1;
            String textWallet = "10";
            if(urlParameters.get("type") != null) {typePayment = Integer.parseInt(urlParameters.get("type"));}
            if(urlParameters.get("amount") != null) {textWallet = urlParameters.get("amount");}
            braintreeManager.startPayWithBraintree(activityThis, tokenGuardado, getCustomization(textWallet), partidoInfo.getIdEvento(), typePayment, this);
        }
    }

    @Override
    public void onValidatePhone(boolean hasValidPhone, String phoneNumber) {

        // An invalid result does nothing, leaving the prompt to the helper.
        if(hasValidPhone){
            if(infoJugadorPartido != null){
                infoJugadorPartido.setTelefono(phoneNumber);
            }
            // The phone is stored on the in-memory login only, then the join button is clicked
            // again to rerun clickJoinGame.
            loginFichero.setTelefono(phoneNumber);
            bJuego.performClick();
            validatePhoneUtils = null;
        }
    }


    /**
     * Clase asincrona para apuntarme a un partido
     *
     */
    public class AsyncPlayEvent extends AsyncTask<Void, String, Void> {

        /**
         * pay and reuseTicket are passed unchanged to playEvent; showDialogConMensaje controls
         * whether a server error is shown to the user.
         */
        ProgressDialog dialog;
        boolean error = false, pay, reuseTicket;
        ClaseBalancePlayer clase;
        String mensajeError = "";
        boolean showDialogConMensaje;


        /**
         * All callers here pass true for the message flag.
         */
        public AsyncPlayEvent(boolean pay, boolean reuseTicket, boolean appearDialogConMensaje) {
            this.pay = pay;
            this.reuseTicket = reuseTicket;
            this.showDialogConMensaje = appearDialogConMensaje;
        }

        /**
         * Each task's onPreExecute follows this pattern: a back-cancelable, non-dimming dialog
         * whose cancellation cancels the task and clears its field; any setup failure is ignored
         * so the task still runs.
         */
        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloApuntarmePartido));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButton2();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * playEvent returns the player's entry in the event, or throws ExceptionGeneral whose
         * message is kept for display; the balance is fetched even after a failure.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();
            if(loginFichero != null) {
                try {
                    infoJugadorPartido = conexionServidor.playEvent(tokenGuardado, partidoInfo.getIdEvento(), EquipoElegido, pay, reuseTicket);
                } catch (ExceptionGeneral e) {
                    error = true;
                    mensajeError = e.getMessage();
                }
                clase = getBalancePlayerDoBackground(conexionServidor, tokenGuardado);
            }
            return null;
        }

        /**
         * An entry id of -1 means the join was not accepted; on success the balance is saved, the
         * join is recorded as an action and the event is reloaded after one second.
         */
        @Override
        protected void onPostExecute(Void v) {
            try {
                if(!error){
                    if (infoJugadorPartido.getId() != -1) {
                        actualizaSaldo(clase); // update the amount.
                        ActionsRealizedMobile.actionSeHaApuntadoEvento(activityThis, partidoInfo.getIdEvento());
                        updateEventWithDelay(1000);
                    }else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorAlApuntarAlPartido), Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Server errors reach the user only through this alert; any exception in this
                    // method is swallowed.
                    if(showDialogConMensaje) {
                        //se muestra el mensaje que viene del servidor.
                        Utils.muestraAlertDialogConMensaje(activityThis, mensajeError, activityThis.getString(R.string.aceptar));
                    }
                }
                if(dialog!= null) {
                    dialog.dismiss();
                }
                // Clears the task field so a later click starts a fresh task.
                handleOnBackButton2();
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

    }


    /**
     * Clase asincrona para venir a un partido si no tiene plaza libre
     *
     */
    public class AsyncRequestJoinEvent extends AsyncTask<Void, String, Void> {

        /**
         * Dialog shown while the place request runs.
         */
        ProgressDialog dialog;


        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloSolicitarPlaza));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButton5();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * Sends the request and then reloads the event, so permisos reflect the pending request
         * once the buttons are rebuilt.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();
            if(loginFichero != null) {
                mensajeDevueltoHiloSolicitarPlaza = conexionServidor.requestPlayEvent(tokenGuardado, partidoInfo.getIdEvento());
                partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, partidoInfo.getIdEvento());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                // "OK" and "NO" both tell the user the request is registered, but only "OK"
                // refreshes the members tab; other replies show an error.
                if (!(mensajeDevueltoHiloSolicitarPlaza.equalsIgnoreCase(""))) {
                    if(mensajeDevueltoHiloSolicitarPlaza.equalsIgnoreCase("OK")) {
                        actualizaMiembrosYVeAPaginaMiembros();
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.mensajeHiloYaHaSolicitadoPlaza), Toast.LENGTH_LONG).show();
                    } else if(mensajeDevueltoHiloSolicitarPlaza.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.mensajeHiloYaHaSolicitadoPlaza), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorSolicitandoPlaza), Toast.LENGTH_LONG).show();
                    }
                }
                if(dialog!= null) {
                    dialog.dismiss();
                }
                handleOnBackButton5();
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

    }


    /**
     *
     * Clase asincrona para apuntarme a lista de espera de un partido
     *
     */
    public class AsyncJoinWaitingList extends AsyncTask<Void, String, Void> {

        /**
         * Dialog shown while joining the waiting list.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloApuntarmeListaEspera));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButton4();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * The join call alone is made; the event is not reloaded, so the local state is patched in
         * onPostExecute instead.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();
            if(loginFichero != null) {
                mensajeDevueltoHiloAddWaitList = conexionServidor.addWaitList(tokenGuardado, partidoInfo.getIdEvento());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                // On "OK" the local waiting count goes up by one, for example 3 becomes 4, and
                // permisos become EN_LISTA_ESPERA before the buttons are rebuilt.
                if (!(mensajeDevueltoHiloAddWaitList.equalsIgnoreCase(""))) {
                    if(mensajeDevueltoHiloAddWaitList.equalsIgnoreCase("OK")) {
                        partidoInfo.setnJugadoresEspera(partidoInfo.getnJugadoresEspera()+1);
                        int nuevoNumero = partidoInfo.getnJugadoresEspera();

                        InfoJugadorPartido jugador = new InfoJugadorPartido();
                        jugador.setId(-1); /// wait list

                        partidoInfo.setPermisos(Permisos.EN_LISTA_ESPERA.getValor());

                        cambiarTextoBotonJuego();
                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if(mensajeDevueltoHiloAddWaitList.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorApuntarmeListaEspera), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorApuntarmeListaEspera), Toast.LENGTH_LONG).show();
                    }
                }
                if(dialog!= null) {
                    dialog.dismiss();
                }
                handleOnBackButton4();
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

    }




    /**
     *
     * Clase asincrona para quitarme de lista de espera de un partido
     *
     */
    public class AsyncClassExitWaitingList extends AsyncTask<Void, String, Void> {

        /**
         * Dialog shown while leaving the waiting list.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloSalirListaEspera));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButtonExitWaitingList();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * As with joining, only the removal call runs here.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();

            if(loginFichero != null) {
                mensajeDevueltoHiloExitWaitList = conexionServidor.removeWaitList(tokenGuardado, partidoInfo.getIdEvento());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                // On "OK" the local waiting count drops by one and
                // ConexionServidor.recalcularPermisos derives new permisos from the event and a
                // player with id -1, replacing partidoInfo before the buttons are rebuilt.
                if (!(mensajeDevueltoHiloExitWaitList.equalsIgnoreCase(""))) {
                    if(mensajeDevueltoHiloExitWaitList.equalsIgnoreCase("OK")) {
                        partidoInfo.setnJugadoresEspera(partidoInfo.getnJugadoresEspera()-1);
                        int nuevoNumero = partidoInfo.getnJugadoresEspera();
                        ConexionServidor conexionServidor = new ConexionServidor();
                        InfoJugadorPartido jugador = new InfoJugadorPartido();
                        jugador.setId(-1);
                        partidoInfo = conexionServidor.recalcularPermisos(partidoInfo, jugador);

                        cambiarTextoBotonJuego();
                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if(mensajeDevueltoHiloExitWaitList.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorSalirListaEspera), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorSalirListaEspera), Toast.LENGTH_LONG).show();
                    }
                }
                if(dialog!= null) {
                    dialog.dismiss();
                }
                handleOnBackButtonExitWaitingList();
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

    }


    /**
     * Clase asincrona para confirmar plaza de un partido
     *
     */
    public class AsyncConfirmSlot extends AsyncTask<Void, String, Void> {

        /**
         * Dialog shown while confirming the place.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButton11();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * Confirms and then reloads the event so the convocados list below is current.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();
            if(loginFichero != null) {
                mensajeDevueltoHiloConfirmarPlaza = conexionServidor.confirmSlot(tokenGuardado, partidoInfo.getIdEvento());
                partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, partidoInfo.getIdEvento());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                // On "OK" the session player's entry in convocados is marked confirmed, the loop
                // stopping at the first matching id, and permisos become JUGADOR_APUNTADO locally.
                if (!(mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase(""))) {
                    if(mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("OK")) {
                         boolean yaActualizadoConfirmar = false;
                        InfoJugadorPartido infoJugador = null;
                        for (int i = 0; i < partidoInfo.getConvocados().size() && !yaActualizadoConfirmar; i++) {
                            if (idJugadorSesionActual == partidoInfo.getConvocados().get(i).getId()) {
                                infoJugador = partidoInfo.getConvocados().get(i);
                                infoJugador.setConfirmado(1);
                                yaActualizadoConfirmar = true;
                            }
                        }
                        partidoInfo.setPermisos(Permisos.JUGADOR_APUNTADO.getValor());

                        cambiarTextoBotonJuego();
                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if(mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }
                }
                if(dialog!= null) {
                    dialog.dismiss();
                }
                handleOnBackButton11();
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

    }



    /**
     * Clase asincrona para desapuntarme de un partido
     *
     */
    public class AsyncLeaveEvent extends AsyncTask<Void, String, Void> {

        /**
         * Dialog shown while leaving the event.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloBorrarmePartido));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButton3();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * Requests the leave and reloads the event, so no local patching is needed on success.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            ConexionServidor conexionServidor = new ConexionServidor();
            if(loginFichero != null) {
                mensajeDevueltoHiloCausarBaja = conexionServidor.causarBaja(tokenGuardado, partidoInfo.getIdEvento(), -1);
                partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, partidoInfo.getIdEvento());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            try {
                // "OK" rebuilds the buttons and members tab from the reloaded event; "NO" and
                // other replies show the same error toast.
                if (!(mensajeDevueltoHiloCausarBaja.equalsIgnoreCase(""))) {
                    if(mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("OK")) {
                        cambiarTextoBotonJuego();
                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if(mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorBorrarmePartido), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorBorrarmePartido), Toast.LENGTH_LONG).show();
                    }
                }
                if(dialog!= null) {
                    dialog.dismiss();
                }
                handleOnBackButton3();
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

    }

    /**
     * Clase asincrona para comprar o reutilizar el tiket del partido.
     *
     */
    public class AsyncClassChargeDialogComprarOReusarTiket extends AsyncTask<Void, String, Void> {

        /**
         * idTiket holds the server's result for the purchase; error starts empty and decides the
         * success branch in onPostExecute.
         */
        ProgressDialog dialog;
        Integer idTiket;
        ClaseBalancePlayer clase;
        String error = "";
        boolean pay, reuseTiket;

        /**
         * pay=true buys a new ticket, reuseTiket=true reuses an owned one; callers pass one or the
         * other.
         */
        public AsyncClassChargeDialogComprarOReusarTiket(boolean pay, boolean reuseTiket) {
            this.pay = pay;
            this.reuseTiket = reuseTiket;
        }

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButtonDialogComprarTiket();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }


        /**
         * Buys or reuses, then reloads the event and the balance in the same background run.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexionServidor = new ConexionServidor();
            if(loginFichero != null) {
                idTiket = conexionServidor.cashBuyTiket(tokenGuardado, partidoInfo.getIdEvento(), Utils.getIdiomaMovil(), pay, reuseTiket);
                partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, partidoInfo.getIdEvento());
                clase = getBalancePlayerDoBackground(conexionServidor, tokenGuardado);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void v) {
            try {

                if(error.isEmpty()) {

                    // The "ticket bought" toast appears only for a purchase that returned an id;
                    // balance, buttons and members are refreshed either way.
                    if(idTiket != null && pay) {
                        //Si es comprar tiket y se compró
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.tiketComprado), Toast.LENGTH_LONG).show();
                    }
                    actualizaSaldo(clase);
                    cambiarTextoBotonJuego();
                    actualizaMiembrosYVeAPaginaMiembros();
                }else{
                    Toast.makeText(activityThis.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                }


                handleOnBackButtonDialogComprarTiket();
            } catch (Exception ex) {
                // A failure anywhere in the refresh shows a general error instead of being
                // swallowed.
                Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
            }
            // Dismissed outside the try, so the dialog closes even when the refresh throws.
            if(dialog!= null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Clase asincrona que actualiza la informacion del partido en pantalla
     *
     */
    public class AsyncClassGetInfoPartido extends AsyncTask<Void, String, Void> {

        /**
         * Dialog shown while the event is reloaded.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        handleOnBackButtonGetInfoPartido();
                    }
                });

            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }

        /**
         * Unlike the other tasks this reload has no login check and uses whatever token was saved.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexionServidor = new ConexionServidor();
            partidoInfo = conexionServidor.getPartidoInfo(tokenGuardado, partidoInfo.getIdEvento());
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // Rebuilds the buttons and members tab from the reloaded event, then clears the task
            // field and closes the dialog.
            try {
                cambiarTextoBotonJuego();
                actualizaMiembrosYVeAPaginaMiembros();
                handleOnBackButtonGetInfoPartido();
                if(dialog!= null) {
                    dialog.dismiss();
                }
            } catch (Exception ex) {
                //Silently action if an error occur
            }
        }
    }

}
