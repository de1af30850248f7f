/*
 * A header bar for an event screen that shows the title, a share button and the join or ticket
 * buttons, and runs the join, leave, waiting-list, confirm and ticket-purchase flows against the
 * server. InitToolbarHeaderPartido must run first: it injects the Braintree manager, reads the
 * event from the application and the login from file, inflates the layout and wires the buttons.
 * Each action starts an AsyncTask whose background step calls ConexionServidor and writes shared
 * fields such as partidoInfo and the reply strings. Its onPostExecute then redraws the buttons
 * with cambiarTextoBotonJuego and refreshes the host activity's members tab. Payments pass through
 * handlerPaymentMode, which picks Braintree or PayPal from the login's isBraintree flag, and a
 * successful Braintree payment ends with a delayed reload of the event.
 */
package com.ixdalia.customViews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixdalia.DaoFichero;
import com.ixdalia.FragmentActivityPantallaPartido;
import com.ixdalia.InvocadorPantallas;
import com.ixdalia.MisPartidos;
import com.ixdalia.MyApp;
import com.ixdalia.PantallaNavegadorHTML;
import com.ixdalia.PantallaPagarEventoV2;
import com.ixdalia.R;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.braintree.BraintreeCustomization;
import com.ixdalia.data.braintree.BraintreeManagerImpl;
import com.ixdalia.data.braintree.BraintreeModule;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.NavigationHeaderPartidoBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Permisos;
import com.ixdalia.modelo.Tiempo;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.PhoneUtils;
import com.ixdalia.util.UtilidadesEventos;
import com.ixdalia.util.Utils;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements BraintreeManagerDelegate so that braintreeManager reports token, interface and
 * payment stages back to this view; every startPayWithBraintree call here passes this as the
 * delegate.
 */
public class ToolbarHeaderPartido extends LinearLayout implements BraintreeManagerImpl.BraintreeManagerDelegate {

    /**
     * Filled by injectDependencies through ToolbarHeaderPartido$$InjectAdapter. It is null until
     * InitToolbarHeaderPartido has run, so no Braintree payment can start before that.
     */
    @Inject
    public BraintreeManagerImpl braintreeManager;

    /**
     * Child object graph that injectDependencies builds from the application graph plus
     * BraintreeModule; the view is injected from it.
     */
    private ObjectGraph activityScopeGraph;
    /**
     * One reference for each kind of task. Each is set when its task starts and set back to null
     * by the matching handleOnBackButton method, either from the progress dialog's cancel listener
     * or at the end of onPostExecute.
     */
    private AsyncJoinWaitingList taskJoinWaitingList;
    private AsyncLeaveEvent taskLeaveEvent;
    private AsyncClassExitWaitingList taskExitWaitingList;
    private AsyncPlayEvent taskPlayEvent;
    private AsyncRequestJoinEvent taskRequestJoinEvent;
    private AsyncClassGetInfoPartido taskGetInfoPartido;
    /**
     * View binding of the inflated header layout. It is created in InitToolbarHeaderPartido, and
     * every method that touches the title or the buttons dereferences it, so none of them may run
     * before init.
     */
    private NavigationHeaderPartidoBinding binding;

    /**
     * Only replaces the field. The buttons are not redrawn until configureView or
     * cambiarTextoBotonJuego runs.
     */
    public void setPartidoInfo(PartidoInfo partidoInfo) {
        this.partidoInfo = partidoInfo;
    }

    public PartidoInfo getPartidoInfo() {
        return partidoInfo;
    }

    /**
     * Task references cleared by handleOnBackButton11 and handleOnBackButtonDialogComprarTiket.
     */
    AsyncConfirmSlot taskConfirmSlot;
    AsyncClassChargeDialogComprarOReusarTiket taskChargeDialogComprarTiket;

    /**
     * Set only inside the valid-event branch of InitToolbarHeaderPartido. Click handlers, dialogs,
     * tasks and Braintree callbacks all dereference it, so with no valid event it stays null and
     * those paths cannot run.
     */
    AppCompatActivity activityThis;
    /**
     * Current event state. It is first read from the application in init, then replaced wholesale
     * by server reloads in several background tasks, or edited in place by some onPostExecute
     * branches.
     */
    PartidoInfo partidoInfo;
    /**
     * Login read from file. Its token, id and isBraintree are copied into fields at init, and its
     * balance is rewritten by actualizaSaldo.
     */
    Login loginFichero;
    AttributeSet attrs;

    /**
     * Loading dialog shared by the Braintree callbacks and updateEventWithDelay. showLoading
     * overwrites the reference, so hideLoading dismisses only the most recent one.
     */
    ProgressDialog loading;
    /**
     * Runs on the main looper and receives payment codes. actionBuyTiket and actionRechargeWallet
     * send it messages directly, and it is also handed to UtilidadesEventos.reserveSpaceForPayment
     * together with a code. Any other code is ignored.
     */
    private Handler handlerPaymentMode = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            // A null obj becomes a null Tiempo and is passed on as is; the direct sends in
            // actionBuyTiket and actionRechargeWallet always use a null obj.
            Tiempo tiempo = null;
            if (msg.obj != null) {
                tiempo = (Tiempo) msg.obj;
            }

            if (msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO ||
                    msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO ||
                    msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO ||
                    msg.what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO) {
                // isBraintree comes from the login file at init and stays false when no login is
                // stored, so the PayPal branch is the default.
                if (isBraintree) { //Si support braintree, pagamos con braintree
                    yaHeLlamadoReservaPlazaBraintree(msg.what, tiempo);
                } else { //si no pagamos con paypal
                    yaHeLlamadoReservaPlazaPaypal(msg.what, tiempo);
                }
            }
        }

    };

    /**
     * Set only by the two-argument constructor. The share button, the analytics events and the
     * casts to FragmentActivityPantallaPartido in irPaginaPartidoMiembros and
     * actualizaMiembrosYVeAPaginaMiembros use it, so con must be that activity.
     */
    Context con;

    /**
     * Server replies written by each task's background step and read in its onPostExecute. An
     * empty string means there is no reply and is skipped, OK (compared ignoring case) is success,
     * and anything else shows an error toast.
     */
    String mensajeDevueltoHiloCausarBaja = "";
    String mensajeDevueltoHiloConfirmarPlaza = "";
    String mensajeDevueltoHiloAddWaitList = "";
    String mensajeDevueltoHiloExitWaitList = "";
    String mensajeDevueltoHiloSolicitarPlaza = "";

    /**
     * Team sent to playEvent. clickJoinGame sets it to 1 when tipoDeporte is 0 and to -1 for any
     * other sport type.
     */
    int equipoElegido = 1;
    /**
     * Session token sent with every server call. It stays empty when no login file exists.
     */
    String tokenGuardado = "";
    /**
     * Set to an empty object at init and overwritten by playEvent. After playEvent, an id of -1 is
     * treated as a refused join.
     */
    InfoJugadorPartido infoJugadorPartido = null;
    /**
     * Current player id from the login file. AsyncConfirmSlot uses it to find this player in the
     * convocados list.
     */
    int idJugadorSesionActual = 0;
    boolean isBraintree=false;

    /**
     * The four package-private codes below choose, in both payment methods, between recharging the
     * wallet and paying once. They also choose whether the player is not yet inscribed
     * (ELIGE_FORMA_PAGO) or already inscribed (TIKET_INSCRITO).
     */
    static int CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO = 23;
    static int CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO = 24;
    static int CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO = 25;
    static int CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO = 26;
    /**
     * Request code used when showPantallaPagarEvento opens PantallaPagarEventoV2 for a result.
     */
    public static final int CODE_CALL_NEW_PRICING = 27;
    public static final int CODE_FILL_ACT_COMPLETED = 29;


    /**
     * Constructor used for layout inflation. It stores the context and attrs but builds nothing;
     * InitToolbarHeaderPartido does the setup.
     */
    public ToolbarHeaderPartido(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.con = context;
        this.attrs = attrs;
    }

    /**
     * This constructor leaves con and attrs null, so the share button and the members-tab
     * navigation would dereference null.
     */
    public ToolbarHeaderPartido(Context context) {
        super(context);

    }

    /**
     * Called from worker threads. Any exception from the server call yields null, and
     * actualizaSaldo then leaves the stored balance untouched.
     */
    public static BalancePlayer getBalancePlayerDoBackground(ConexionServidor conexionServidor, String token) {
        BalancePlayer balancePlayer = null;
        try {
            balancePlayer = conexionServidor.getBalancePlayer(token, Utils.getIdiomaMovil());
        } catch (Exception e) {
            //Ponemos a null el balance
            balancePlayer = null;
        }

        return balancePlayer;
    }

    /**
     * PayPal path: every one of the four codes opens the wallet recharge screen with the Braintree
     * flag false. The single-payment codes pass priceBase as the amount and the recharge codes
     * pass null. It then sets the application's retry-purchase flag for a non-inscribed player
     * (ELIGE_FORMA_PAGO codes) or an inscribed one (TIKET_INSCRITO codes).
     */
    public void yaHeLlamadoReservaPlazaPaypal(int what, Tiempo tiempo) {
        // The application context must be MyApp, or this cast throws.
        MyApp applitacion = ((MyApp) activityThis.getApplicationContext());

        if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO) {
            //paypal
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, tiempo, partidoInfo.idEvento + "", false, null, 0);
            applitacion.setIntentarComprarTiketPartidoNoInscrito(true);
        } else if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO) {
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, partidoInfo.priceBase + "", tiempo, partidoInfo.idEvento + "", false, null, 0);
            applitacion.setIntentarComprarTiketPartidoNoInscrito(true);
        } else if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO) {
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, tiempo, partidoInfo.idEvento + "", false, null, 0);
            applitacion.setIntentarComprarTiketPartidoInscrito(true);
        } else if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO) {
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, partidoInfo.priceBase + "", tiempo, partidoInfo.idEvento + "", false, null, 0);
            applitacion.setIntentarComprarTiketPartidoInscrito(true);
        }
    }

    /**
     * Braintree path: the recharge codes still open the wallet recharge screen, passing
     * isBraintree (true when reached from handlerPaymentMode) and clearing the retry flag. The
     * single-payment codes start a Braintree checkout of request type 4 for the event price built
     * by getCustomization().
     */
    public void yaHeLlamadoReservaPlazaBraintree(int what, Tiempo tiempo) {
        MyApp applitacion = ((MyApp) activityThis.getApplicationContext());
        if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO) {
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, tiempo, partidoInfo.idEvento + "", isBraintree, null, 0);
            applitacion.setIntentarComprarTiketPartidoNoInscrito(false);
        } else if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO) {
            //Braintree
            braintreeManager.startPayWithBraintree(activityThis, tokenGuardado, getCustomization(), partidoInfo.idEvento, 4, this);
        } else if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO) {
            MisPartidos.irPantallaRecargarMonedero(tokenGuardado, activityThis, null, tiempo, partidoInfo.idEvento + "", isBraintree, null, 0);
            applitacion.setIntentarComprarTiketPartidoInscrito(false);
        } else if (what == CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO) {
            //Braintree
            braintreeManager.startPayWithBraintree(activityThis, tokenGuardado, getCustomization(), partidoInfo.idEvento, 4, this);
        }
    }

    /**
     * Must be called once before any other method. Dependencies are injected first so that
     * braintreeManager exists, and the login is read before the event check so that the token is
     * set. When the stored event is null or its id is not positive, the layout is still inflated,
     * but no listeners are attached and activityThis stays null.
     */
    public void InitToolbarHeaderPartido(final FragmentActivityPantallaPartido act) {
        MyApp applicarion = (MyApp)act.getApplicationContext();

        injectDependencies(act);

        // Reads the event that the previous screen left in the application. It may be null, which
        // the event check below handles.
        this.partidoInfo = applicarion.getPartidoPasarToolbarEvento();

        this.setOrientation(HORIZONTAL);
        this.setBackgroundColor(ContextCompat.getColor(act, android.R.color.transparent));

        LayoutInflater inflater =  LayoutInflater.from(act);
        // With attachToParent set to true, the inflated layout becomes a child of this
        // LinearLayout.
        binding = NavigationHeaderPartidoBinding.inflate(inflater, this, true);

        binding.bAtras.inicializaContexto(act);

        DaoFichero daoFichero = new DaoFichero();
        //read login from file
        loginFichero = daoFichero.leerJugador(act);
        // With no login file the token stays empty, the id stays 0 and isBraintree stays false.
        if (loginFichero != null) {
            isBraintree = loginFichero.isBraintree;
            tokenGuardado = loginFichero.token;
            idJugadorSesionActual =loginFichero.id;
        }

        // Everything below needs a real event id; activityThis is assigned only here.
        if (this.partidoInfo != null && this.partidoInfo.idEvento > 0) {
            infoJugadorPartido = new InfoJugadorPartido();
            this.activityThis = act;
            int idEventoPasado = partidoInfo.idEvento;


            // All three action buttons start hidden; configureView then decides which one, if any,
            // to show.
            binding.bJuego.setVisibility(GONE);
            binding.bComprarTiketInscrito.setVisibility(GONE);
            binding.bUsarMiTiket.setVisibility(GONE);

            // The event is re-checked at click time because a task may have replaced partidoInfo,
            // but the link uses idEventoPasado, the id captured at init.
            binding.bCompartir.setOnClickListener(v -> {
                boolean isOnline = Utils.isNetworkAvailable(act);
                if (isOnline) {
                    if (partidoInfo != null && partidoInfo.idEvento > 0) {
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = this.con.getString(R.string.compartirTexto1) + " " + partidoInfo.deporte + " " + this.con.getString(R.string.compartirTexto3)+ " " + partidoInfo.provincia + " " + this.con.getString(R.string.compartirTexto2) + " https://www.app-host.example/publicContent?inicioEventov2=" + idEventoPasado;
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                        this.con.startActivity(Intent.createChooser(sharingIntent, this.con.getString(R.string.compartirCabeceraOpciones)));
                    }
                } else {
                    Toast.makeText(this.con, this.con.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

             /* Botón "Unirme" */
            binding.bJuego.setOnClickListener(view -> {
                clickJoinGame();
            });

            /* Botón "Comprar mi pase" */
            binding.bComprarTiketInscrito.setOnClickListener(view -> {
                boolean isOnline = Utils.isNetworkAvailable(act);
                if (isOnline) {
                    // Passing true opens the pricing screen for a player who is already inscribed
                    // and is buying a pass.
                    showPantallaPagarEvento(true);
                } else {
                    Toast.makeText(act.getBaseContext(), act.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            binding.bUsarMiTiket.setOnClickListener(view -> {
                boolean isOnline = Utils.isNetworkAvailable(act);
                if (isOnline) {
                    // Asks for confirmation before spending an owned ticket.
                    showDialogUsarMiTiket(act);
                } else {
                    Toast.makeText(act.getBaseContext(), act.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                }
            });

            //-- Valor del titulo pantalla y botonera --//
            configureView();


        }
    }

    /**
     * Branches on the current permission code. A required paddle level takes priority over every
     * state except being on the waiting list, and opens the paddle level screen. PUEDE_JUGAR joins
     * directly or opens the pricing screen. The request-slot codes hide the main button and
     * request a slot, the two waiting-list codes add or remove the player, and
     * JUGADOR_YA_SOLICITO_PLAZA does nothing.
     */
    public void clickJoinGame() {
        boolean isOnline = Utils.isNetworkAvailable(activityThis);

        if (isOnline) {
            final int permisosNow = partidoInfo.permisos;
            if (partidoInfo.isNecessaryPaddleLevel && permisosNow != Permisos.EN_LISTA_ESPERA.valor) {
                openPaddleLevel();
            } else if (permisosNow == Permisos.PUEDE_JUGAR.valor) {
                // The login file is read again here, so a phone number saved after init counts
                // towards the phone rule.
                if (infoJugadorPartido != null) {
                    loginFichero = new DaoFichero().leerJugador(activityThis);
                    //checkear también si es necesario telefono
                    if (partidoInfo.isNormaTelefono && !loginFichero.isValidPhone()) {
                        //mostrar
                        PhoneUtils.mostrarDialogNecesarioTelefono(activityThis, activityThis.getString(R.string.necesarioNumeroDeTelefono));
                    } else {
                        if (partidoInfo.idEvento > 0) {

                            equipoElegido = partidoInfo.tipoDeporte == 0 ? 1 : -1;

                            // Events that sell a ticket on joining go to the pricing screen with
                            // isForInscription false; others join at once, with no payment and no
                            // ticket reuse.
                            if (partidoInfo.isTieneBotonApuntarseComprarTiket) {
                                //carga pantalla pagar evento
                                showPantallaPagarEvento(false);
                            } else {
                                //apuntarse normal
                                taskPlayEvent = new AsyncPlayEvent(false, false, true);
                                taskPlayEvent.execute();
                            }
                        }
                    }
                }
            } else if (permisosNow == Permisos.PUEDE_SOLICITAR_PLAZA.valor ||
                    permisosNow == Permisos.NO_CUMPLE_NIVEL.valor ||
                    permisosNow == Permisos.JUGADOR_SANCIONADO.valor) {
                ////// Solicitar plaza /////
                binding.bJuego.setVisibility(GONE);

                // The main button stays hidden until cambiarTextoBotonJuego runs again after the
                // request.
                taskRequestJoinEvent = new AsyncRequestJoinEvent();
                taskRequestJoinEvent.execute();
            } else if (permisosNow == Permisos.PUEDE_LISTA_ESPERA.valor) {
                taskJoinWaitingList = new AsyncJoinWaitingList();
                taskJoinWaitingList.execute();
            } else if (permisosNow == Permisos.EN_LISTA_ESPERA.valor) {
                taskExitWaitingList = new AsyncClassExitWaitingList();
                taskExitWaitingList.execute();
            } else if (permisosNow == Permisos.JUGADOR_YA_SOLICITO_PLAZA.valor) {

            } else if (permisosNow == Permisos.CUENTA_NO_ACTIVADA.valor) {

                // The inactive-account toast appears only when the host activity's local class
                // name is PantallaPartido, ignoring case.
                if (activityThis.getLocalClassName().equalsIgnoreCase("PantallaPartido")) {
                    Utils.muestraToastCuentaInactiva(activityThis);
                }

            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Acts only for JUGADOR_SIN_CONFIRMAR. Cash payment wins: if cash is allowed, the slot is
     * confirmed directly. Otherwise, if online payment is allowed, the pricing screen opens with
     * isForInscription true. With neither allowed, nothing happens.
     */
    private void clickConfirmSlot() {
        boolean isOnline = Utils.isNetworkAvailable(activityThis);
        if (isOnline) {
            final int permisosNow = partidoInfo.permisos;

            if (permisosNow == Permisos.JUGADOR_SIN_CONFIRMAR.valor) {

                if (partidoInfo.isAllowcashpayment()) {
                    //Realzar pago en cash
                    //// Confirmar plaza /////
                    taskConfirmSlot = new AsyncConfirmSlot();
                    taskConfirmSlot.execute();
                } else if (partidoInfo.isAllowonlinepayment()) {
                    //Realizar pago online
                    showPantallaPagarEvento(true);

                }
            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Acts only for JUGADOR_SIN_CONFIRMAR. It re-enables the host activity's join button before
     * the leave task starts, and the task's redraw then sets both activity buttons again from the
     * reloaded event.
     */
    private void clickCancelSlot() {
        boolean isOnline = Utils.isNetworkAvailable(activityThis);
        if (isOnline) {
            final int permisosNow = partidoInfo.permisos;

            if (permisosNow == Permisos.JUGADOR_SIN_CONFIRMAR.valor) {
                ((FragmentActivityPantallaPartido) activityThis).activeJoinButton(true);

                taskLeaveEvent = new AsyncLeaveEvent();
                taskLeaveEvent.execute();

            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public entry points for the host activity's own join, confirm and cancel buttons, which
     * cambiarTextoBotonJuego enables through activeJoinButton and activeConfirmButton.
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
     * Method to inject Evento dependencies
     */
    private void injectDependencies(Activity act) {

        // app.plus extends the application graph with BraintreeModule, and inject fills the
        // @Inject field through the adapter binding.
        MyApp app = (MyApp) act.getApplicationContext();

        List<Object> modules = new ArrayList<>();
        modules.add(new BraintreeModule());

        activityScopeGraph = app.plus(modules);
        activityScopeGraph.inject(this);

    }

    /**
     * activityThis must already be set. The dialog can be dismissed with back but not by touching
     * outside it, and its background is not dimmed.
     */
    public void showLoading(String message) {
        loading = ProgressDialog.show(activityThis, "", message);
        loading.setCancelable(true);
        loading.setCanceledOnTouchOutside(false);
        loading.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        loading.setOnCancelListener(dialog -> loading.dismiss());
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }


    /**
     * Marks a finished event (finalizado equal to 1) in the title, then redraws the buttons.
     * partidoInfo and activityThis must be non-null.
     */
    public void configureView() {
        if (partidoInfo.finalizado == 1) {
            binding.tituloPantalla.setText(activityThis.getString(R.string.eventoFinalizado));
        }
        cambiarTextoBotonJuego();
    }

    /**
     * The positive button has two outcomes. When the event offers join-and-reuse, it joins while
     * spending a ticket (AsyncPlayEvent with reuse true and pay false). Otherwise it asks the
     * server to reuse an owned ticket through the charge task with pay false and reuse true.
     * Cancel does nothing.
     */
    public void showDialogUsarMiTiket(Activity activityThisNow) {
        AlertDialog.Builder dialogEliminar = new AlertDialog.Builder(activityThisNow);
        dialogEliminar.setMessage(activityThisNow.getString(R.string.tieneTiketUsarlo));
        dialogEliminar.setCancelable(false);
        dialogEliminar.setPositiveButton(activityThisNow.getString(R.string.usarMiTiket), (dialog, id) -> {
            boolean isOnline = Utils.isNetworkAvailable(activityThisNow);
            if (isOnline) {
                //Usar mi tiket
                if (partidoInfo.isTieneBotonApuntarseResusarTiket) {
                    //apuntar resuar tiket
                    taskPlayEvent = new AsyncPlayEvent(false, true, true);
                    taskPlayEvent.execute();
                } else {
                    taskChargeDialogComprarTiket = new AsyncClassChargeDialogComprarOReusarTiket(false, true);
                    taskChargeDialogComprarTiket.execute();
                }
            } else {
                Toast.makeText(activityThisNow.getBaseContext(), activityThisNow.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });
        dialogEliminar.setNegativeButton(activityThisNow.getString(R.string.cancelar), null);
        dialogEliminar.show();
    }

    // Cambia el texto de la etiqueta y devuelve el que tenía antes
    public String ponNombreEnEtiqueta(String nombreEtiqueta) {
        String resultado = binding.tituloPantalla.getText().toString();
        binding.tituloPantalla.setText(nombreEtiqueta);

        return resultado;
    }

    /**
     * con must be the hosting FragmentActivityPantallaPartido, or this cast throws.
     */
    public void irPaginaPartidoMiembros() {
        ((FragmentActivityPantallaPartido) con).irPestaniaMiembros();
    }

    /**
     * Pushes the current partidoInfo to the host activity before switching to its members tab, so
     * the tab shows the state the task just loaded.
     */
    public void actualizaMiembrosYVeAPaginaMiembros() {
        ((FragmentActivityPantallaPartido) con).setPartidoInfo(partidoInfo);

        irPaginaPartidoMiembros();
    }

    /**
     * Runs the wallet ticket purchase (pay true, reuse false) only when the event still offers the
     * buy-ticket button.
     */
    public void lanzaSiNecesarioComprarTiketInscrito() {
        //en caso de que tenga el botón de comprar tiket, lo lanzamos
        if (partidoInfo.isTieneBotonCompraTiket) {
            taskChargeDialogComprarTiket = new AsyncClassChargeDialogComprarOReusarTiket(true, false);
            taskChargeDialogComprarTiket.execute();
        }
    }

    /**
     * Acts only when the event offers join-and-buy or join-and-reuse. pagar true joins with wallet
     * payment; false opens the pricing screen for joining.
     */
    public void lanzaSiNecesarioApuntarseComprarTiket(boolean pagar) {
        if (partidoInfo.isTieneBotonApuntarseComprarTiket || partidoInfo.isTieneBotonApuntarseResusarTiket) {
            if (pagar) {
                //comprarmos tiket
                taskPlayEvent = new AsyncPlayEvent(true, false, true);
                taskPlayEvent.execute();
            } else {
                //carga pantalla pagar evento
                showPantallaPagarEvento(false);
            }
        }
    }


    /**
     * Same pattern for every task below: cancel(true) requests cancellation and may interrupt the
     * worker, and clearing the field drops the finished or cancelled task. Each is called from its
     * dialog's cancel listener and again at the end of onPostExecute.
     */
    private void handleOnBackButton2() {
        if (taskPlayEvent != null) {
            taskPlayEvent.cancel(true);
            taskPlayEvent = null;
        }
    }

    private void handleOnBackButton3() {
        if (taskLeaveEvent != null) {
            taskLeaveEvent.cancel(true);
            taskLeaveEvent = null;
        }
    }

    private void handleOnBackButton4() {
        if (taskJoinWaitingList != null) {
            taskJoinWaitingList.cancel(true);
            taskJoinWaitingList = null;
        }
    }


    private void handleOnBackButtonExitWaitingList() {
        if (taskExitWaitingList != null) {
            taskExitWaitingList.cancel(true);
            taskExitWaitingList = null;
        }
    }

    private void handleOnBackButton5() {
        if (taskRequestJoinEvent != null) {
            taskRequestJoinEvent.cancel(true);
            taskRequestJoinEvent = null;
        }
    }

    private void handleOnBackButton11() {
        if (taskConfirmSlot != null) {
            taskConfirmSlot.cancel(true);
            taskConfirmSlot = null;
        }
    }

    private void handleOnBackButtonDialogComprarTiket() {
        if (taskChargeDialogComprarTiket != null) {
            taskChargeDialogComprarTiket.cancel(true);
            taskChargeDialogComprarTiket = null;
        }
    }

    /**
     * Cancels and clears taskGetInfoPartido, the refresh started in updateEventWithDelay.
     */
    private void handleOnBackButtonGetInfoPartido() {
        if (taskGetInfoPartido != null) {
            taskGetInfoPartido.cancel(true);
            taskGetInfoPartido = null;
        }
    }

    /**
     * Sets the application's refresh-balance flag only when the server balance differs from the
     * stored one, then writes the new balance into the login file. For example, a stored 5.0 and a
     * server 3.5 sets the flag and saves 3.5. A null balance or a missing login leaves everything
     * unchanged.
     */
    public void actualizaSaldo(BalancePlayer balancePlayer) {
        if (balancePlayer != null) {
            DaoFichero daoFichero = new DaoFichero();

            if (loginFichero != null) {
                if (loginFichero.saldo != balancePlayer.getSaldo()) {
                    ((MyApp) activityThis.getApplicationContext()).setNecesitaActualizarSaldo(true);
                }
                loginFichero.saldo = balancePlayer.getSaldo();
                daoFichero.escribirJugador(loginFichero, activityThis.getApplicationContext());
            }
        }
    }

    /**
     * The reload task is created and executed on the main looper after the delay. hideLoading runs
     * right after execute, so the Braintree loading dialog closes as the task's own dialog opens.
     * onPaymentSuccessBraintree and AsyncPlayEvent pass 1000, a one-second wait.
     */
    public void updateEventWithDelay(int delayMillis) {
        // delay before getting info partido
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(() -> {
            taskGetInfoPartido = new AsyncClassGetInfoPartido();
            taskGetInfoPartido.execute();
            hideLoading();
        }, delayMillis/*time in milli seconds*/);
    }


    /**
     * First hides all of this view's buttons and disables both activity buttons, then shows at
     * most one control in priority order. Confirm/cancel comes first for an unconfirmed player in
     * an open event, then buy ticket, then use ticket, and then, if the event is not finished, the
     * main button chosen by permission. Each early return keeps the lower-priority controls
     * hidden, and without a login nothing is shown.
     */
    public void cambiarTextoBotonJuego() {
        //Poner el texto y el color adecuado a cada situacion

        binding.bComprarTiketInscrito.setVisibility(GONE);
        binding.bUsarMiTiket.setVisibility(GONE);
        // The text colour is reset because the pending-request branch greys it out.
        binding.bJuego.setTextColor(ContextCompat.getColor(activityThis, R.color.white));
        binding.bJuego.setVisibility(GONE);


        ((FragmentActivityPantallaPartido) activityThis).activeJoinButton(false);
        ((FragmentActivityPantallaPartido) activityThis).activeConfirmButton(false);

        if (loginFichero != null) {
            final int permisos = partidoInfo.permisos;

            if (partidoInfo.finalizado != 1 && permisos == Permisos.JUGADOR_SIN_CONFIRMAR.valor) {
                //Mostramos boton confirmar - cancelar
                ((FragmentActivityPantallaPartido) activityThis).activeConfirmButton(true);
                return;
            }

            //check comprar mi tiket
            if (partidoInfo.isTieneBotonCompraTiket) {
                // el texto comprar mi tiket
                binding.bComprarTiketInscrito.setVisibility(VISIBLE);
                return;
            }

            //check usar mi tiket
            if (partidoInfo.isTieneBotonUsarMiTiket || partidoInfo.isTieneBotonApuntarseResusarTiket) {
                //el texto usar mi tiket
                binding.bUsarMiTiket.setVisibility(VISIBLE);
                return;
            }

            if (partidoInfo.finalizado == 1) {
                // No hay boton en el caso de que el evento este ya finalizado
                return;
            }

            // A pending request shows a greyed, disabled main button, so a repeated request cannot
            // be sent from it.
            if (permisos == Permisos.JUGADOR_YA_SOLICITO_PLAZA.valor) {
                binding.bJuego.setText((activityThis.getString(R.string.esperandoRespuesta)));
                binding.bJuego.setTextColor(ContextCompat.getColor(activityThis, R.color.white_more_disable));

                binding.bJuego.setVisibility(VISIBLE);
                binding.bJuego.setEnabled(false);
            } else if (permisos == Permisos.PUEDE_LISTA_ESPERA.valor) {
                binding.bJuego.setText(activityThis.getString(R.string.apuntarmeListaEspera));
                binding.bJuego.setVisibility(VISIBLE);
                binding.bJuego.setEnabled(true);
            } else if (permisos == Permisos.EN_LISTA_ESPERA.valor) {
                binding.bJuego.setText(activityThis.getString(R.string.borrarmeListaEspera));
                binding.bJuego.setEnabled(true);
                binding.bJuego.setVisibility(VISIBLE);
            } else if (partidoInfo.isNecessaryPaddleLevel || permisos == Permisos.PUEDE_JUGAR.valor) {
                ((FragmentActivityPantallaPartido) activityThis).activeJoinButton(true);

            } else if (permisos == Permisos.PUEDE_SOLICITAR_PLAZA.valor || permisos == Permisos.NO_CUMPLE_NIVEL.valor || permisos == Permisos.JUGADOR_SANCIONADO.valor) {
                binding.bJuego.setText(activityThis.getString(R.string.solicitarPlaza));
                binding.bJuego.setVisibility(VISIBLE);
                binding.bJuego.setEnabled(true);
            } else if (permisos == Permisos.CUENTA_NO_ACTIVADA.valor) {

                if (activityThis.getLocalClassName().equalsIgnoreCase("PantallaPartido")) {
                    Utils.muestraToastCuentaInactiva(activityThis);
                }
            }
        }


    }

    private void openPaddleLevel() {
        InvocadorPantallas.irPantallaPaddleLevel(activityThis, true, 106 );
    }

    /**
     * CLEAR_TOP is set and the result returns to the host activity with CODE_CALL_NEW_PRICING.
     * isForInscription is true from the buy-pass button and slot confirmation, and false from the
     * join paths.
     */
    private void showPantallaPagarEvento(boolean isForInscription) {
        Intent intent2 = new Intent(activityThis, PantallaPagarEventoV2.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle2 = new Bundle();
        //idEvento del partido seleccionado por el usuario
        bundle2.putInt("idEvento", partidoInfo.idEvento);

        bundle2.putBoolean("isForInscription", isForInscription);
        intent2.putExtras(bundle2);
        activityThis.startActivityForResult(intent2, CODE_CALL_NEW_PRICING);

        return;
    }

    // separate from clickJoin ---------------------
    public void actionJoinGameWithCash() {
        // Joins with no wallet payment and no ticket reuse, for events paid in cash.
        boolean isOnline = Utils.isNetworkAvailable(activityThis);
        if (isOnline) {
            // pagar evento con cash
            taskPlayEvent = new AsyncPlayEvent(false, false, true);
            taskPlayEvent.execute();
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Compares the stored wallet balance with priceBase. For example, a balance of 5 and a price
     * of 8 is too little: an inscribed player sends the single-payment inscribed code straight to
     * the handler, and otherwise a slot is reserved first with the single-payment choose-method
     * code. With a balance of 10, the wallet pays through the purchase task for an inscribed
     * player, or by joining with pay true. With no login, nothing happens.
     */
    public void actionBuyTiket() {
        boolean isOnline = Utils.isNetworkAvailable(activityThis);
        if (isOnline) {
            if (loginFichero != null) {
                if (loginFichero.saldo < partidoInfo.priceBase) {
                    // no tenemos saldo para comprar tiket o usar tiket
                    if (partidoInfo.isTieneBotonCompraTiket) {
                        Message msg = new Message();
                        msg.what = CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_TIKET_INSCRITO;
                        msg.obj = null;
                        handlerPaymentMode.sendMessage(msg);
                    } else {
                        //llamando para reservar la plaza a todos y luego l que elija lo que sea
                        UtilidadesEventos.reserveSpaceForPayment(activityThis, partidoInfo, handlerPaymentMode, CODE_CALL_METHOD_PLAZA_RESERVADA_PAGO_UNICO_ELIGE_FORMA_PAGO);
                    }
                } else {
                    // tenemos saldo suficiente, pagar con monedero
                    if (partidoInfo.isTieneBotonCompraTiket) {
                        taskChargeDialogComprarTiket = new AsyncClassChargeDialogComprarOReusarTiket(true, false);
                        taskChargeDialogComprarTiket.execute();
                    } else {
                        taskPlayEvent = new AsyncPlayEvent(true, false, true);
                        taskPlayEvent.execute();
                    }
                }
            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reserves a slot with the recharge choose-method code when the event has no buy-ticket
     * button. Otherwise it sends the inscribed recharge code directly, with no Tiempo.
     */
    public void actionRechargeWallet () {
        boolean isOnline = Utils.isNetworkAvailable(activityThis);
        if (isOnline) {
            if (!partidoInfo.isTieneBotonCompraTiket) {
                //llamando para reservar la plaza a todos y luego l que elija lo que sea
                UtilidadesEventos.reserveSpaceForPayment(activityThis, partidoInfo, handlerPaymentMode, CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_ELIGE_FORMA_PAGO);

            } else {
                Message msg = new Message();
                msg.what = CODE_CALL_METHOD_PLAZA_RESERVADA_RECARGAR_MONEDERO_TIKET_INSCRITO;
                msg.obj = null;
                handlerPaymentMode.sendMessage(msg);
            }
        } else {
            Toast.makeText(activityThis.getBaseContext(), activityThis.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }

    // PAYMENT
    public void loadPaymentWithYaap () {
        // The payment page URL carries the event id, session token, phone language and device
        // information, and the result comes back with REQUEST_CODE_NAVEGADOR_YAAP.
        String url = "https://www.app-host.example/yaap?payEvent=" + partidoInfo.idEvento + "&token=" + tokenGuardado +"&idiomaMovil=" + Utils.getIdiomaMovil() + Utils.informacionAdicionalDevice;

        Intent intent2 = new Intent(activityThis, PantallaNavegadorHTML.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle2 = new Bundle();
        //poner el titulo
        bundle2.putString("titulo", activityThis.getString(R.string.paymentWithYaap));
        bundle2.putString("urlCargar", url);
        intent2.putExtras(bundle2);
        activityThis.startActivityForResult(intent2, PantallaNavegadorHTML.REQUEST_CODE_NAVEGADOR_YAAP);
        activityThis.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Ticket checkout: the amount comes from getTotalPriceTiketToCharge in the event currency,
     * described by the field and the date.
     */
    private BraintreeCustomization getCustomization () {
        return new BraintreeCustomization.Builder(partidoInfo.getTotalPriceTiketToCharge(), partidoInfo.moneda)
                .primaryDescription(partidoInfo.campo)
                .secondaryDescription(partidoInfo.fecha)
                .payButtonText(activityThis.getString(R.string.comprarTiket))
                .build();
    }

    /**
     * Wallet top-up checkout: the amount string is parsed and reformatted, and the currency comes
     * from the login, so loginFichero must be set. A non-numeric amount throws
     * NumberFormatException.
     */
    private BraintreeCustomization getCustomization (String amount) {
        // Braintree
        return new BraintreeCustomization.Builder(Utils.getFormattedPrice(Double.parseDouble(amount)), loginFichero.moneda)
                .primaryDescription(activityThis.getString(R.string.recargarMiMonedero))
                .secondaryDescription(partidoInfo.campo+ " - "+partidoInfo.fecha)
                .payButtonText(activityThis.getString(R.string.comprarTiket))
                .build();
    }

    /**
     * These callbacks bracket the Braintree flow with loading dialogs. A dialog is shown while the
     * token is fetched and while the payment is sent, and hidden on token error, when the payment
     * interface opens, and on payment error.
     */
    @Override
    public void onGettingTokenBraintree() {
        showLoading(activityThis.getString(R.string.cargando));
    }

    @Override
    public void onErrorTokenBraintree() {
        hideLoading();
    }

    @Override
    public void onOpenInterfaceBraintree() {
        hideLoading();
    }

    @Override
    public void onSendingPaymentBraintree() {
        showLoading(activityThis.getString(R.string.paymentEnding));
    }

    /**
     * The dialog is not hidden here; updateEventWithDelay hides it one second later, when the
     * event reload starts.
     */
    @Override
    public void onPaymentSuccessBraintree() {
        updateEventWithDelay(1000);
    }

    /**
     * The server's message is appended to the general error text in an alert that only its button
     * closes.
     */
    @Override
    public void onPaymentErrorBraintree(String errorMessage) {
        hideLoading();

        // Muestra error
        new AlertDialog.Builder(activityThis)
                .setMessage(activityThis.getString(R.string.errorGeneral)+". "+ errorMessage)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(activityThis.getString(R.string.aceptar), null)
                .show();
    }

    /**
     * type defaults to 1 and amount to 10 when missing. For example, {type=4, amount=25} starts a
     * type 4 checkout for 25 in the login currency, and an empty map starts type 1 for 10. A null
     * map does nothing, and a non-numeric type throws.
     */
    public void onClickURLWithParameters(Map<String, String> params) {
        if (params != null) {
            // This number is a selector, if 1 its recargaMonedero or if is 4 is comprarEvento.
            String type = params.get("type");
            int typeRequest = type != null ? Integer.parseInt(params.get("type")) : 1;

            String amount = params.get("amount");
            String amount2 = amount != null ? amount : "10";

            braintreeManager.startPayWithBraintree(activityThis, tokenGuardado, getCustomization(amount2), partidoInfo.idEvento, typeRequest, this);
        }
    }

    // ----------------------
    // Asyncs tasks


    public class AsyncJoinWaitingList extends AsyncTask<Void, String, Void> {
        /**
         * Progress dialog from onPreExecute. It stays null if showing it threw, which is why the
         * later dismissal is null-checked.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            // Errors while showing the dialog are swallowed, so the background step still runs.
            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloApuntarmeListaEspera));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                // Back cancels the task and clears taskJoinWaitingList; the lambda parameter named
                // dialog shadows the field.
                dialog.setOnCancelListener(dialog -> handleOnBackButton4());
            } catch (Exception e) {
                //ignore
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor myConnection = new ConexionServidor();

            // Without a login the server is not called and the previous reply string is read in
            // onPostExecute.
            if (loginFichero != null) {

                mensajeDevueltoHiloAddWaitList = myConnection.addWaitList(tokenGuardado, partidoInfo.idEvento);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // On OK the state is updated locally, without a reload: the waiting count goes up
                // by one and the permission becomes EN_LISTA_ESPERA, so the main button turns into
                // the leave-waiting-list button.
                if (!mensajeDevueltoHiloAddWaitList.equalsIgnoreCase("")) {

                    if (mensajeDevueltoHiloAddWaitList.equalsIgnoreCase("OK")) {
                        FirebaseAnalyticsLogger.getInstance(con).sendEvent(AnalyticsEvent.EVENT_JOIN_WAITING_LIST);

                        partidoInfo.nJugadoresEspera++;
                        InfoJugadorPartido infoJugadorPartido = new InfoJugadorPartido();
                        infoJugadorPartido.id = -1;
                        partidoInfo.permisos = Permisos.EN_LISTA_ESPERA.valor;

                        cambiarTextoBotonJuego();
                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if (mensajeDevueltoHiloAddWaitList.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorApuntarmeListaEspera), Toast.LENGTH_LONG).show();
                    } else {//KO
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorApuntarmeListaEspera), Toast.LENGTH_LONG).show();
                    }
                }
                // The task reference is cleared on every outcome, including error replies.
                handleOnBackButton4();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    public class AsyncLeaveEvent extends AsyncTask<Void, String, Void> {
        /**
         * Leaves the event, reloads it on the worker thread, then redraws from the server's state
         * on OK.
         */
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloBorrarmePartido));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                dialog.setOnCancelListener(dialog -> handleOnBackButton3());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor myConnection = new ConexionServidor();

            if (loginFichero != null) {
                mensajeDevueltoHiloCausarBaja = myConnection.causarBaja(tokenGuardado, partidoInfo.idEvento, -1);
                // The reload happens whatever the reply, so partidoInfo reflects the server even
                // when leaving failed.
                partidoInfo = myConnection.getPartidoInfo(tokenGuardado, partidoInfo.idEvento);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                if (!mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("")) {

                    if (mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("OK")) {//HA IDO BIEN
                        cambiarTextoBotonJuego();

                        actualizaMiembrosYVeAPaginaMiembros();

                    } else if (mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorBorrarmePartido), Toast.LENGTH_LONG).show();
                    } else {//KO
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorBorrarmePartido), Toast.LENGTH_LONG).show();
                    }


                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButton3();
            } catch (Exception e) {
                //ignore
            }

        }
    }

    /**
     * Leaves the waiting list. On OK it decrements the waiting count and recalculates permissions
     * locally instead of reloading from the server.
     */
    public class AsyncClassExitWaitingList extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloSalirListaEspera));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                dialog.setOnCancelListener(dialog -> handleOnBackButtonExitWaitingList());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor myConnection = new ConexionServidor();

            if (loginFichero != null) {
                mensajeDevueltoHiloExitWaitList = myConnection.removeWaitList(tokenGuardado, partidoInfo.idEvento);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (!mensajeDevueltoHiloExitWaitList.equalsIgnoreCase("")) {

                    if (mensajeDevueltoHiloExitWaitList.equalsIgnoreCase("OK")) {
                        partidoInfo.nJugadoresEspera--;

                        // Runs on the main thread. recalcularPermisos receives the edited event
                        // and a placeholder player with id -1, meaning a player who is not in the
                        // event, and its result replaces partidoInfo.
                        ConexionServidor conexionServidor = new ConexionServidor();
                        // Recalcula los permisos con un jugador no apuntado
                        InfoJugadorPartido infoJugadorPartido = new InfoJugadorPartido();
                        infoJugadorPartido.id = -1;
                        partidoInfo = conexionServidor.recalcularPermisos(partidoInfo, infoJugadorPartido);
                        cambiarTextoBotonJuego();

                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if (mensajeDevueltoHiloExitWaitList.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorSalirListaEspera), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorSalirListaEspera), Toast.LENGTH_LONG).show();
                    }

                }

                handleOnBackButtonExitWaitingList();
            } catch (Exception e) {
                //ignore
            }

        }
    }

    /**
     * Joins the event: pay charges the wallet, reuseTicket spends an owned ticket, and showDialog
     * decides whether a server error appears in an alert. On success it stores the new balance,
     * records the join and reloads the event after one second.
     */
    public class AsyncPlayEvent extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        BalancePlayer balancePlayer;
        boolean pay;
        boolean reuseTicket;
        /**
         * Set when playEvent throws ExceptionGeneral; mensajeError then holds that exception's
         * message.
         */
        boolean error = false;
        boolean showDialogConMensaje;
        String mensajeError = "";

        public AsyncPlayEvent(boolean pay, boolean reuseTicket, boolean showDialog) {
            super();
            this.pay = pay;
            this.reuseTicket = reuseTicket;
            this.showDialogConMensaje = showDialog;
        }

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloApuntarmePartido));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> handleOnBackButton2());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor myConnection = new ConexionServidor();

            if (loginFichero != null) {
                try {
                    // On ExceptionGeneral the shared infoJugadorPartido keeps its previous value.
                    // The balance is fetched in either case.
                    infoJugadorPartido = myConnection.playEvent(tokenGuardado, partidoInfo.idEvento, equipoElegido, pay, reuseTicket);

                } catch (ExceptionGeneral e) {
                    error = true;
                    mensajeError = e.getMessage();
                }
                balancePlayer = getBalancePlayerDoBackground(myConnection, tokenGuardado);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!error) {
                    // Success is judged by the returned player id; -1 shows a failure toast and
                    // skips the balance update and the reload.
                    if (infoJugadorPartido.id != -1) {
                        actualizaSaldo(balancePlayer);
                        ActionsRealizedMobile.actionSeHaApuntadoEvento(activityThis, partidoInfo.idEvento);

                        updateEventWithDelay(1000);

                    } else {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorAlApuntarAlPartido), Toast.LENGTH_LONG).show();
                    }
                } else if (showDialogConMensaje) {
                    // With showDialogConMensaje false, a server error is dropped silently.
                    Utils.muestraAlertDialogConMensaje(activityThis, mensajeError, activityThis.getString(R.string.aceptar));
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButton2();
            } catch (Exception e) {
                //ignore
            }

        }
    }

    /**
     * Requests a slot, and the event is reloaded in the background whatever the reply.
     */
    public class AsyncRequestJoinEvent extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.mensajeHiloSolicitarPlaza));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                dialog.setOnCancelListener(dialog -> handleOnBackButton5());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor myConnection = new ConexionServidor();

            if (loginFichero != null) {

                mensajeDevueltoHiloSolicitarPlaza = myConnection.requestPlayEvent(tokenGuardado, partidoInfo.idEvento);

                partidoInfo = myConnection.getPartidoInfo(tokenGuardado, partidoInfo.idEvento);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (!mensajeDevueltoHiloSolicitarPlaza.equalsIgnoreCase("")) {

                    if (mensajeDevueltoHiloSolicitarPlaza.equalsIgnoreCase("OK")) {
                        FirebaseAnalyticsLogger.getInstance(con).sendEvent(AnalyticsEvent.EVENT_ASK_TO_JOIN);

                        // On OK the reloaded permission is overwritten with
                        // JUGADOR_YA_SOLICITO_PLAZA, so the main button shows the disabled waiting
                        // text.
                        partidoInfo.permisos = Permisos.JUGADOR_YA_SOLICITO_PLAZA.valor;
                        cambiarTextoBotonJuego();

                        actualizaMiembrosYVeAPaginaMiembros();
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.mensajeHiloYaHaSolicitadoPlaza), Toast.LENGTH_LONG).show();

                    } else if (mensajeDevueltoHiloSolicitarPlaza.equalsIgnoreCase("NO")) {
                        // NO shows the same already-requested message as OK but changes no state.
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.mensajeHiloYaHaSolicitadoPlaza), Toast.LENGTH_LONG).show();
                    } else {//ERROR GENERAL
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorSolicitandoPlaza), Toast.LENGTH_LONG).show();
                    }


                }
                handleOnBackButton5();
            } catch (Exception e) {
                //ignore
            }

        }
    }

    /**
     * Confirms the slot, reloads the event, and on OK marks the player as confirmed locally.
     */
    public class AsyncConfirmSlot extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                dialog.setOnCancelListener(dialog -> handleOnBackButton11());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor myConnection = new ConexionServidor();

            if (loginFichero != null) {
                mensajeDevueltoHiloConfirmarPlaza = myConnection.confirmSlot(tokenGuardado, partidoInfo.idEvento);

                partidoInfo = myConnection.getPartidoInfo(tokenGuardado, partidoInfo.idEvento);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (!mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("OK")) {
                        boolean ponerFlag = false;
                        // Marks the current player confirmed in the reloaded convocados list and
                        // stops at the first matching id. With ids 7, 42 and 42 and a session id
                        // of 42, only the second entry changes. The permission then becomes
                        // JUGADOR_APUNTADO whether or not a match was found.
                        for (int i = 0; i < partidoInfo.convocados.size() && !ponerFlag; i++) {
                            if (idJugadorSesionActual == partidoInfo.convocados.get(i).id) {
                                partidoInfo.convocados.get(i).confirmado = 1;
                                ponerFlag = true;
                            }
                        }
                        partidoInfo.permisos = Permisos.JUGADOR_APUNTADO.valor;


                        cambiarTextoBotonJuego();

                        actualizaMiembrosYVeAPaginaMiembros();
                    } else if (mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("NO")) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    } else {//ERROR GENERAL
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                    }


                }
                handleOnBackButton11();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Buys a ticket (pay) or reuses one (reuseTiket) through cashBuyTiket, then reloads the event
     * and the balance in the background.
     */
    public class AsyncClassChargeDialogComprarOReusarTiket extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        BalancePlayer balancePlayer;
        String error;
        Integer idTiket;
        boolean pay;
        boolean reuseTiket;

        public AsyncClassChargeDialogComprarOReusarTiket(boolean pay, boolean reuseTiket) {
            super();
            // error starts empty, so onPostExecute takes the success branch unless something sets
            // it.
            error = "";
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


                dialog.setOnCancelListener(dialog -> handleOnBackButtonDialogComprarTiket());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor myConnection = new ConexionServidor();

            if (loginFichero != null) {
                idTiket = myConnection.cashBuyTiket(tokenGuardado, partidoInfo.idEvento, Utils.getIdiomaMovil(), pay, reuseTiket);

                partidoInfo = myConnection.getPartidoInfo(tokenGuardado, partidoInfo.idEvento);

                balancePlayer = getBalancePlayerDoBackground(myConnection, tokenGuardado);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (error.isEmpty()) {
                    // The purchase toast needs a returned ticket id and pay true; a reuse does not
                    // show it.
                    if (idTiket != null && pay) {
                        Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.tiketComprado), Toast.LENGTH_LONG).show();
                    }

                    // The balance, buttons and members tab are refreshed even when no ticket id
                    // came back.
                    actualizaSaldo(balancePlayer);

                    cambiarTextoBotonJuego();

                    actualizaMiembrosYVeAPaginaMiembros();
                } else {
                    Toast.makeText(activityThis.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                }
                handleOnBackButtonDialogComprarTiket();
            } catch (Exception e) {
                // Unlike the other tasks, an exception here shows a general error toast, and the
                // task reference is then not cleared.
                Toast.makeText(activityThis.getApplicationContext(), activityThis.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Plain reload of the event, used after a join or a Braintree payment; partidoInfo must be
     * non-null for its id.
     */
    public class AsyncClassGetInfoPartido extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            try {
                dialog = ProgressDialog.show(activityThis, "", activityThis.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> handleOnBackButtonGetInfoPartido());
            } catch (Exception e) {
                //ignore
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            ConexionServidor myConnection = new ConexionServidor();

            // Unlike the other tasks, this one does not check loginFichero, so with no login it
            // calls the server with the empty token.
            partidoInfo = myConnection.getPartidoInfo(tokenGuardado, partidoInfo.idEvento);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Redraws the buttons and pushes the reloaded event to the members tab.
                cambiarTextoBotonJuego();

                actualizaMiembrosYVeAPaginaMiembros();
                handleOnBackButtonGetInfoPartido();
            } catch (Exception e) {
                //ignore
            }

        }
    }

}
