/*
 * Drives the options tab of one event's screen, inside the host FragmentActivityPantallaPartido.
 * It picks one menu from the host's PartidoInfo and the logged-in player read from DaoFichero:
 * organizer, signed-up player, organizer of a finished event, or a "no options" label. Buttons do
 * one of three things: open another screen with startActivityForResult, flip the phone-visibility
 * flags kept on MyApp, or start an AsyncTask. Each task calls ConexionServidor in doInBackground,
 * leaves its reply in a shared field, and in onPostExecute updates partidoInfo, shows a message
 * and moves the host to its members tab. Each task's field is cleared by a matching cancel helper,
 * both when its progress dialog is cancelled and when it finishes. onActivityResult reloads the
 * event screen when certain child screens return.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.DialogLeavePaidEventWarningBinding;
import com.ixdalia.databinding.EligeequipoBinding;
import com.ixdalia.databinding.EligeresultadoeventoBinding;
import com.ixdalia.databinding.FragmentPantallaPartidoOpcionesBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.InfoDialogLeavePaidEventWarning;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Permisos;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.Utils;

import java.util.Map;

public class FragmentPartidoOpciones extends FragmentPadre {
    /**
     * Action ids for the invite popup, matched against actionId in the QuickAction click listener
     * built in onCreateView.
     */
    private static final int ID_IXDALIA=1;
    private static final int ID_ESTADO=3;
    /**
     * Request codes checked in onActivityResult. Codes 1, 2, 3, 4 and 11 appear there as literals
     * and only end the method.
     */
    static int RESULT_CODE_ORGANIZAR_PARTIDO=10;
    static int RESULT_CODE_ESTADO_INVITACIONES=12;
    static int RESULT_CODE_ANOTAR_RESULTADO=45;
    static int RESULT_CODE_PANTALLA_ANADIR_JUGADORES_PARTIDO_SOLO_TIKET=47;
    /**
     * Passed to removeDialog, which dismisses dialogLeavePaidEventWarning whatever id it receives.
     */
    static int DIALOG_LEAVE_PAID_EVENT_WARNING=21;
    /**
     * Server reply of AsyncClass8: an empty string means no reply was stored, "OK" means success,
     * and any other text shows an error toast.
     */
    String mensajeDevueltoCambiarEquipo="";
    /**
     * Set to true in AsyncClass8 just before it is sent to cambioEquipo.
     */
    boolean esRegistradoJugadorCambiar=true;
    /**
     * Winner sent by AsyncClass12: 0 for a draw, 1 for team A, 2 for team B. The buttons of the
     * dialog built in onCreateDialog(12) set it before starting the task.
     */
    int EquipoElegidoGanador=0;
    /**
     * Team sent to playEvent by AsyncClass2; it starts at 1.
     */
    int EquipoElegido=1;
    Intent intent2 = null;
    /**
     * Host activity taken from MyApp in onCreateView rather than from getActivity(). Every button,
     * dialog and task below reads it.
     */
    FragmentActivityPantallaPartido activity;
    /**
     * Event model shared by all handlers and tasks. AsyncClass2 and
     * AsyncClassChargeDialogLeavePaidEventWarning replace it with a fresh copy from the server.
     * AsyncTaskBorrarmePartido replaces it with the result of recalcularPermisos.
     */
    PartidoInfo partidoInfo = null;
    InfoJugadorPartido infoJugadorPartido = null;
    /**
     * Prefix of the public event address used in the share text; the event id is appended to it in
     * the bCompartirEmailNoAdmin handler.
     */
    String direccionPublicaPartido = "https://www.eventos.example/publicContent?inicioEvento=1&evento_id=";
    int idEvento= 0;
    /**
     * Token and id of the logged-in player. Several tasks reload them from DaoFichero. An id of 0
     * means no session, which is why every organizer check also requires the id to be above 0.
     */
    String tokenGuardado = "";
    int idJugadorSesionActual= 0;

    /**
     * The only paid-event leave dialog; showDialogLeavePaidEventWarning dismisses the previous one
     * through removeDialog before it creates a new one.
     */
    Dialog dialogLeavePaidEventWarning;

    /**
     * Reply strings are written in doInBackground and read in onPostExecute of the same task. A
     * reply is not cleared before a new run of its task.
     */
    String mensajeDevueltoHiloCausarBaja ="";
    private AsyncTaskBorrarmePartido taskBorrarmePartido;
    String mensajeDevueltoHiloLlevoBalon ="";
    private AsyncClass6 taskLlevoBalon;
    String mensajeDevueltoHiloBorrarEvento ="";
    private AsyncClass7 taskBorrarEvento;
    String mensajeDevueltoAnotarResultado="";
    AsyncClass12 taskAnotarResultado;
    private AsyncClass8 taskCambiarEquipo;
    private AsyncClassRandomizeTeamsOrder taskRandomizeTeamsOrder;
    private AsyncClass2 taskApuntarmePartido;
    private AsyncTaskWarningBorrarmeEvento taskWarningBorrarmeEvento;
    private AsyncTaskActivateNotificationsEvent taskActivateNotificationsEvent;
    String mensajeDevueltoBorrarmeEvento="";
    AsyncClassChargeDialogLeavePaidEventWarning taskLeavePaidEventWarning;

    private FragmentPantallaPartidoOpcionesBinding binding;
    Context contexto;
    MyApp appState;
    /**
     * One popup shared by the bInvitar and bInvitarNoAdmin buttons.
     */
    QuickAction mQuickAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated outside the try block, so getRoot at the end has a view even if later setup
        // throws. An exception inside the try stops the wiring at that point, and nothing reports
        // it.
        binding = FragmentPantallaPartidoOpcionesBinding.inflate(inflater, container, false);
        try {
            // The host is fetched from the application object, so it must be stored there before
            // this fragment creates its view.
            appState = (MyApp)requireActivity().getApplicationContext();
            activity = appState.getActivityPasarFragmentPartido();
            super.onCreate(savedInstanceState);
            partidoInfo = activity.getPartidoInfo();
            infoJugadorPartido = new InfoJugadorPartido();
            Bundle extras = activity.getIntent().getExtras();
            contexto=  activity.getApplicationContext();
            // The extras must carry "idEvento". If they are missing, getInt throws here, the catch
            // swallows it, and none of the buttons get listeners.
            idEvento = extras.getInt("idEvento");
            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(activity.getApplicationContext());
            // With no stored login the token stays "" and the id stays 0. The organizer checks
            // then fail, and only the signed-up-player and silence options can appear.
            if (login != null) {
                tokenGuardado = login.token;
                idJugadorSesionActual = login.id;
            }
            // Runs for both popup items. It checks the network first. The invite screen uses
            // request code 1, which onActivityResult ignores. The invitation-status screen uses
            // RESULT_CODE_ESTADO_INVITACIONES.
            QuickAction.OnActionItemClickListener itemClickListener = (pos, actionId) -> {
                if (!Utils.isNetworkAvailable(activity)) {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if(actionId==ID_IXDALIA) {
                    Intent intent = new Intent(activity, PantallaInvitarEvento.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                    return;
                }
                if(actionId==ID_ESTADO) {
                    Intent intent = new Intent(activity, PantallaEstadoInvitaciones.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RESULT_CODE_ESTADO_INVITACIONES);
                    return;
                }
            };

            mQuickAction = new QuickAction(requireContext(),itemClickListener);
            ActionItem nextItemIxdalia = new ActionItem(ID_IXDALIA,
                    getString(R.string.invitarAmigosIxdalia),
                    ContextCompat.getDrawable(requireContext(),R.drawable.ic_friend_add));
            ActionItem nextItemEstado = new ActionItem(ID_ESTADO,
                    getString(R.string.estadoInvitaciones),
                    ContextCompat.getDrawable(requireContext(),R.drawable.megaphone));
            mQuickAction.addActionItem(nextItemIxdalia);
            // The invitation-status item is added only for the organizer. The id>0 test stops a
            // match when both ids are 0.
            if(partidoInfo.idOrganizador==idJugadorSesionActual
                    && idJugadorSesionActual>0) {
                mQuickAction.addActionItem(nextItemEstado);
            }



            // Opens the event editor only for a known event (idEvento>0). The PartidoInfo goes
            // through MyApp.setPartidoPasar, not the bundle. On return, onActivityResult may
            // reopen the event screen.
            binding.bEditarPartido.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(activity)) {
                    if(partidoInfo!=null
                        && partidoInfo.idEvento>0) {
                        intent2 = new Intent(activity, PantallaOrganizarPartido.class);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("editarEvento", true);
                        bundle.putInt("idEventoVolver", partidoInfo.idEvento);
                        ((MyApp)activity.getApplicationContext()).setPartidoPasar(partidoInfo);
                        intent2.putExtras(bundle);
                        startActivityForResult(intent2, RESULT_CODE_ORGANIZAR_PARTIDO);
                    }
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            binding.bInvitar.setOnClickListener(v -> mQuickAction.show());
            // Unlike most other screens, this one receives idEvento as a String extra. It uses
            // request code 3, which onActivityResult ignores.
            binding.bSolicitudesIngresoEvento.setOnClickListener(v -> {
                if(Utils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity,PantallaSolicitudesIngresoEvento.class);
                    intent.putExtra("idEvento",""+idEvento);
                    startActivityForResult(intent,3);
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            binding.bListaEspera.setOnClickListener(view -> {
                if(Utils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity,PantallaListaEsperaEvento.class);
                    intent.putExtra("idEvento",""+idEvento);
                    startActivityForResult(intent,3);
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            binding.bSanciones.setOnClickListener(v -> {
                if(Utils.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity,PantallaAmonestacionesEvento.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,3);
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // Free places are capacidad minus inscritos; for example 10 and 10 give 0, so only the
            // noPlazasLibres toast appears. Events with online payment only go to the ticket
            // screen. Team events (tipoDeporte 0, not fixed pairs) first ask for a team; all
            // others use team 1. Any other event opens the general add screen with request code 2.
            binding.bAddPlayers.setOnClickListener(v -> {
                if(Utils.isNetworkAvailable(activity)) {
                    if(partidoInfo.capacidad-partidoInfo.inscritos>0) {
                        if(partidoInfo.isAllowonlinepayment()
                                && !partidoInfo.isAllowcashpayment()) {
                            if(partidoInfo.tipoDeporte ==0 && !partidoInfo.isParejaFija) {
                                mostrarDialogEligeEquipoAnadirJugadoresSoloTiket(activity,partidoInfo);
                            } else {
                                openPantallaAnadirJugadoresPartidoSoloTiket(idEvento,1);
                            }
                        } else {
                            Intent intent = new Intent(activity, PantallaAnadirJugadoresPartido.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("idEvento", idEvento);
                            bundle.putInt("plazasLibres", partidoInfo.capacidad - partidoInfo.inscritos);
                            bundle.putString("moneda", partidoInfo.moneda);
                            bundle.putBoolean("esPartido", (partidoInfo.tipoDeporte == 0 &&
                                    !partidoInfo.isParejaFija));
                            bundle.putString("pointType", getString(partidoInfo.getChooseTeamKeyText()));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 2);
                        }
                    } else {
                        Toast.makeText(activity.getBaseContext(),
                                getString(R.string.noPlazasLibres),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // Reuses the bAddPlayers handler, so the network and free-place checks apply to
            // finished events as well.
            binding.bAnadirJugadorAdminEventoFinalizado.setOnClickListener(v -> binding.bAddPlayers.performClick());
            // Toggles whether the current player brings the ball, through AsyncClass6;
            // bLlevoBalon2 below starts the same task.
            binding.bLlevoBalon.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(activity)) {
                    taskLlevoBalon = new AsyncClass6();
                    taskLlevoBalon.execute();
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // Sets the label before any click, so it matches the flag already stored on MyApp.
            setOpcionEstadoTelefonos();
            // Flips the MyApp phone flag, names the new state in a toast, refreshes both labels
            // and moves the host to the members tab.
            binding.bTelefonos.setOnClickListener(v -> {
                boolean isTelefonosActivos = modificaEstadoTelefonos();
                if (isTelefonosActivos) {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.telefonosActivados),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.telefonosDesactivados),
                            Toast.LENGTH_LONG).show();
                }
                setOpcionEstadoTelefonos();
                activity.irPestaniaMiembros();
            });
            // Same toggle for the finished-event menu. setOpcionEstadoTelefonos updates this label
            // and the one of the open-event menu together.
            binding.bTelefonosFinalizado.setOnClickListener(v -> {
                boolean isTelefonosActivos = modificaEstadoTelefonos();
                if (isTelefonosActivos) {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.telefonosActivados),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.telefonosDesactivados),
                            Toast.LENGTH_LONG).show();
                }
                setOpcionEstadoTelefonos();
                activity.irPestaniaMiembros();
            });
            // A gameReport.scoreType of 2 opens the set-based score screen; any other value opens
            // the plain one. Both return with RESULT_CODE_ANOTAR_RESULTADO, which reloads the
            // event screen.
            binding.bAnotarResultado.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(activity)) {
                    Intent intent;
                    if (partidoInfo.gameReport.scoreType == 2) {
                        intent= new Intent(activity, PantallaAnotarResultadoSet.class);
                    } else {
                        intent = new Intent(activity, PantallaAnotarResultado.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("idEvento", idEvento);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RESULT_CODE_ANOTAR_RESULTADO);
                    return;
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // Asks for confirmation first; the message changes for fixed-pair events. Only the
            // positive button starts AsyncClassRandomizeTeamsOrder.
            binding.bRandomizeTeamsOrder.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(activity)) {
                    int idMensaje;
                    if (partidoInfo.isParejaFija) {
                        idMensaje = R.string.mensajeConfirmacionRandomizeTeamsEventoParejaFijaAdmin;
                    }else {
                        idMensaje = R.string.mensajeConfirmacionRandomizeTeamsEventoAdmin;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(getString(R.string.opcionesRandomizeTeamsOrder));
                    builder.setMessage(getString(idMensaje));
                    builder.setPositiveButton(getString(R.string.aceptar), (dialog1, which) -> {
                            taskRandomizeTeamsOrder = new AsyncClassRandomizeTeamsOrder();
                            taskRandomizeTeamsOrder.execute();
                    });
                    builder.setNegativeButton(getString(R.string.cancelar), (dialog12, which) -> {

                    });
                    builder.show();
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // Deleting the event needs confirmation. On success, AsyncClass7 hands over to
            // handlerDescargas, which leaves for MisPartidos.
            binding.bBorrarEvento.setOnClickListener(v -> {
                if(Utils.isNetworkAvailable(activity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(getString(R.string.opcionesSuspenderEvento));
                    builder.setMessage(getString(R.string.mensajeConfirmacionBorrarEventoAdmin));
                    builder.setPositiveButton(getString(R.string.eliminar), (dialog1, which) -> {
                        taskBorrarEvento = new AsyncClass7();
                        taskBorrarEvento.execute();
                    });
                    builder.setNegativeButton(getString(R.string.cancelar), (dialog12, which) -> {

                    });
                    builder.show();
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // The organizer leaves straight after confirming, without the server warning that the
            // non-admin button asks for first.
            binding.bBorrarmePartido.setOnClickListener(v -> {
                if(Utils.isNetworkAvailable(activity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(getString(R.string.mensajeConfirmacionBorrarEventoNoAdmin));
                    builder.setPositiveButton(getString(R.string.causarBaja), (dialog1, which) -> {
                        taskBorrarmePartido = new AsyncTaskBorrarmePartido();
                        taskBorrarmePartido.execute();
                    });
                    builder.setNegativeButton(getString(R.string.cancelar), (dialog12, which) -> {

                    });
                    builder.show();
                } else {
                    Toast.makeText(activity.getBaseContext(),
                            getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // The share text is the stored name and surname (empty without a login), the body
            // text, the public address and the event id. If no app can take ACTION_SEND, the
            // exception turns into the errorNoAppMandarEmail toast.
            binding.bCompartirEmailNoAdmin.setOnClickListener(v -> {
                DaoFichero df1 = new DaoFichero();
                String mensaje;
                Login loginDao = df1.leerJugador(activity.getApplicationContext());

                if (loginDao != null) {
                    mensaje = loginDao.nombre + " "+loginDao.apellidos;
                } else {
                    mensaje = "";
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.asuntoEmailInvitarPartido));
                share.putExtra(Intent.EXTRA_TEXT, mensaje + " "+
                        getString(R.string.cuerpoEmailInvitarPartido)+
                        direccionPublicaPartido + partidoInfo.idEvento);
                try {
                    startActivity(Intent.createChooser(share, getString(R.string.cabeceraMensajeInvitarAmigos)));
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(),
                            getString(R.string.errorNoAppMandarEmail),
                            Toast.LENGTH_LONG).show();
                }
            });
            binding.bLlevoBalon2.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(activity)) {
                    taskLlevoBalon = new AsyncClass6();
                    taskLlevoBalon.execute();
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // Moves the current player to the other team through AsyncClass8;
            // partidoInfo.cambiarEquipo updates the local model only after an "OK" reply.
            binding.bCambiarEquipo.setOnClickListener(v -> {
                if(Utils.isNetworkAvailable(activity)) {
                    taskCambiarEquipo = new AsyncClass8();
                    taskCambiarEquipo.execute();
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });
            // The organizer's phone flag is separate from the telefonos flag and has its own
            // label, tTelefonos2.
            setOpcionEstadoTelefonoAdmin();
            binding.bTelefonos2.setOnClickListener(v -> {
                boolean isTelefonosActivos = modificaEstadoTelefonoAdmin();
                if (isTelefonosActivos) {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.telefonosActivados),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity.getBaseContext(), getString(R.string.telefonosDesactivados),
                            Toast.LENGTH_LONG).show();
                }
                setOpcionEstadoTelefonoAdmin();
                activity.irPestaniaMiembros();
            });
            binding.bInvitarNoAdmin.setOnClickListener(v -> mQuickAction.show());
            binding.bAddPlayersNoAdmin.setOnClickListener(v -> binding.bAddPlayers.performClick());

            // First fetches a possible server warning with AsyncTaskWarningBorrarmeEvento. That
            // task's dialog then decides between the paid-event warning and leaving at once.
            binding.bBorrarmePartidoNoAdmin.setOnClickListener(v -> {
                taskWarningBorrarmeEvento = new AsyncTaskWarningBorrarmeEvento();
                taskWarningBorrarmeEvento.execute();
            });

            binding.bSilenciarEvento.setOnClickListener(v -> {
                // Options come from the model; null means none, and then the tap does nothing.
                CharSequence[] items = partidoInfo.getSilenceOptions(activity);
                if (items == null) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.editarNotificaciones));
                // Option index 0, 1 and 2 maps to notification type 1, 2 and 3; without the
                // this-event option (all-event notifications off) index 1 is the organizer, type 3.
                // The requested state is the inverse of the current one: any value other than 1
                // (0 or -1) asks to activate. Indexes above 2 do nothing.
                builder.setItems(items, (dialogInterface, option) -> {
                    // Example: with notificationAllEventActive 0, a tap on index 1 becomes option
                    // 2. That sends type 3, with activate true unless notificationProActive is 1.
                    if (option == 1 && partidoInfo.notificationAllEventActive != 1) option = 2;
                    switch (option) {
                        case 0:
                            taskActivateNotificationsEvent = new AsyncTaskActivateNotificationsEvent(1,
                                    partidoInfo.notificationAllEventActive != 1);
                            taskActivateNotificationsEvent.execute();
                            break;
                        case 1:
                            taskActivateNotificationsEvent = new AsyncTaskActivateNotificationsEvent(2,
                                    partidoInfo.notificationEventActive != 1);
                            taskActivateNotificationsEvent.execute();
                            break;
                        case 2:
                            taskActivateNotificationsEvent = new AsyncTaskActivateNotificationsEvent(3,
                                    partidoInfo.notificationProActive != 1);
                            taskActivateNotificationsEvent.execute();
                            break;
                    }
                });
                builder.create().show();
            });

            // Called after all listeners are set, so the visible menu already has working buttons.
            // The badges then show the pending join requests and the waiting-list size carried by
            // the model.
            activaMenuCorrespondiente();

            verificaYActivaGloboNumeroSolicitudesIngresoEvento(partidoInfo.numeroSolicitudesIngresoEvento);
            verificaYActivaGloboNumeroWaitingListEvento(partidoInfo.nJugadoresEspera);
        } catch (Exception e) {
           //nop
        }

        return binding.getRoot();
    }


    /**
     * Lets the organizer pick the team for ticket-only additions. Custom team names show only when
     * idEvento>1 and tipoDeporte is 0; an empty name falls back to the default text. Team A opens
     * the ticket screen with team 1 and team B with team 2. Each button closes the dialog first.
     */
    protected void mostrarDialogEligeEquipoAnadirJugadoresSoloTiket(Activity activity,PartidoInfo partidoInfo) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        EligeequipoBinding bindingEligeEquipo = EligeequipoBinding.inflate(activity.getLayoutInflater());
        dialogBuilder.setView(bindingEligeEquipo.getRoot());
        AlertDialog eligeEquipoDialog = dialogBuilder.create();
        try {
            if(partidoInfo!=null) {
                if(partidoInfo.idEvento>1
                        && partidoInfo.tipoDeporte==0) {

                    if(partidoInfo.nombreEquipoA.equalsIgnoreCase("")) {
                        bindingEligeEquipo.bEquipoA.setText(R.string.equipoA);
                    } else {
                        bindingEligeEquipo.bEquipoA.setText(partidoInfo.nombreEquipoA);
                    }
                    if(partidoInfo.nombreEquipoB.equalsIgnoreCase("")) {
                        bindingEligeEquipo.bEquipoB.setText(R.string.equipoB);
                    } else {
                        bindingEligeEquipo.bEquipoB.setText(partidoInfo.nombreEquipoB);
                    }
                }
                bindingEligeEquipo.textChoseTeam.setText(getString(partidoInfo.getChooseTeamKeyText()));
            }

            bindingEligeEquipo.bCancelar.setOnClickListener(v -> eligeEquipoDialog.dismiss() );
            bindingEligeEquipo.bEquipoA.setOnClickListener(v -> {
                eligeEquipoDialog.dismiss();
                openPantallaAnadirJugadoresPartidoSoloTiket(idEvento,1);
            });
            bindingEligeEquipo.bEquipoB.setOnClickListener(v -> {
                eligeEquipoDialog.dismiss();
                openPantallaAnadirJugadoresPartidoSoloTiket(idEvento,2);
            });

        } catch (Exception ef) {
            //nothing
        }
        eligeEquipoDialog.show();
    }

    /**
     * Sends the event id, the team, the currency and the free places (capacidad - inscritos, e.g.
     * 12 - 9 = 3) to the ticket screen. Its result reloads the event screen.
     */
    private void openPantallaAnadirJugadoresPartidoSoloTiket(int idEvento, int equipo) {
        Intent intent = new Intent(activity, PantallaAnadirJugadoresPartidoSoloTiket.class);
        Bundle bundle = new Bundle();
        bundle.putInt("idEvento", idEvento);
        bundle.putInt("equipo", equipo);
        bundle.putString("moneda", partidoInfo.moneda);
        bundle.putInt("plazasLibres", partidoInfo.capacidad - partidoInfo.inscritos);
        intent.putExtras(bundle);
        startActivityForResult(intent, RESULT_CODE_PANTALLA_ANADIR_JUGADORES_PARTIDO_SOLO_TIKET);
    }

    /**
     * Opens a sub-screen on request by simulating a button click, so that button's network checks
     * still run. Before the event ends, only the organizer is redirected, and both the requests
     * and the waiting list may open. After it ends, the finished menu is shown, and the score
     * screen is opened, only while the MVP is pending: tipoDeporte 0, mvp 1, idJugadorGanadorMvp
     * -1.
     */
    public void redirigeSiEsNecesario(boolean irASolicitudesIngreso,boolean irAAnotarResultado,
                                      boolean irAListaEspera) {
        if(partidoInfo.finalizado!=1) {
            if(idJugadorSesionActual==partidoInfo.idOrganizador
                    && idJugadorSesionActual>0) {
                if(irASolicitudesIngreso) {
                    binding.bSolicitudesIngresoEvento.performClick();
                }
                if(irAListaEspera) {
                    binding.bListaEspera.performClick();
                }
            }
        } else {
            if(idJugadorSesionActual==partidoInfo.idOrganizador
                    && idJugadorSesionActual>0
                    && partidoInfo.tipoDeporte==0
                    && partidoInfo.mvp==1
                    && partidoInfo.idJugadorGanadorMvp==-1) {
                binding.layoutAdminMenuFinalizado.setVisibility(View.VISIBLE);
                if(irAAnotarResultado) {
                    binding.bAnotarResultado.performClick();
                }
            }
        }
    }
    
    /**
     * Inverts the application-wide telefonos flag, stores it, and returns the new value, so the
     * caller can name it in a toast.
     */
    public boolean modificaEstadoTelefonos() {
        MyApp appState = (MyApp)activity.getApplicationContext();
        boolean isActivos = appState.isTelefonos();
        isActivos = !isActivos;
        appState.setTelefonos(isActivos);
        return isActivos;
    }

    /**
     * Labels offer the opposite action: when phones are shown, both labels read "hide".
     */
    private void setOpcionEstadoTelefonos() {
        MyApp appState = (MyApp)activity.getApplicationContext();
        boolean isTelefonos = appState.isTelefonos();
        if (isTelefonos) {
            binding.tTelefonos.setText(getString(R.string.opcionesOcultarTelefonos));
            binding.tTelefonosFinalizado.setText(getString(R.string.opcionesOcultarTelefonos));
        } else {
            binding.tTelefonos.setText(getString(R.string.opcionesMostrarTelefonos));
            binding.tTelefonosFinalizado.setText(getString(R.string.opcionesMostrarTelefonos));
        }
    }
    
    /**
     * Same toggle as modificaEstadoTelefonos, for the separate organizer-phone flag on MyApp.
     */
    public boolean modificaEstadoTelefonoAdmin() {
        MyApp appState = (MyApp)activity.getApplicationContext();
        boolean isActivos = appState.isTelefonoAdmin();
        isActivos = !isActivos;
        appState.setTelefonoAdmin(isActivos);
        return isActivos;
    }

    private void setOpcionEstadoTelefonoAdmin() {
        MyApp appState = (MyApp)activity.getApplicationContext();
        boolean isTelefonos = appState.isTelefonoAdmin();
        if (isTelefonos) {
            binding.tTelefonos2.setText(getString(R.string.opcionesOcultarTelefonos));
        } else {
            binding.tTelefonos2.setText(getString(R.string.opcionesMostrarTelefonos));
        }

    }

    /**
     * Hides every menu and optional button first, so repeat calls start from one known state. The
     * organizer of an open event gets the admin menu. A signed-up player who is not the organizer
     * gets the non-admin menu. The organizer of a finished event gets the finished menu. The
     * silence option counts as an option too. If none applies, the noOpciones label is shown.
     */
    public void activaMenuCorrespondiente() {
        binding.layoutAdminMenu.setVisibility(View.GONE);
        binding.layoutNoAdminMenu.setVisibility(View.GONE);
        binding.layoutAdminMenuFinalizado.setVisibility(View.GONE);
        binding.bInvitarNoAdmin.setVisibility(View.GONE);
        binding.bAddPlayersNoAdmin.setVisibility(View.GONE);

        boolean hayOpciones = false;
        if(partidoInfo.finalizado!=1) {
            if(idJugadorSesionActual==partidoInfo.idOrganizador
                && idJugadorSesionActual>0) {
                binding.layoutAdminMenu.setVisibility(View.VISIBLE);
                // el organizador solo puede borrarse si está apuntado
                if(partidoInfo.permisos!=Permisos.JUGADOR_APUNTADO.valor) {
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    binding.bBorrarmePartido.setVisibility(View.INVISIBLE);
                }
                hayOpciones = true;
            }
            // This check has no id>0 test. Without a session, permisos alone decides whether the
            // non-admin menu appears.
            if(partidoInfo.permisos==Permisos.JUGADOR_APUNTADO.valor
                && idJugadorSesionActual!=partidoInfo.idOrganizador) {
                binding.layoutNoAdminMenu.setVisibility(View.VISIBLE);
                // Inviting and adding players are offered to non-organizers only when the event
                // allows invitarAmigos (value 1).
                if(partidoInfo.invitarAmigos ==1) {
                    binding.bInvitarNoAdmin.setVisibility(View.VISIBLE);
                    binding.bAddPlayersNoAdmin.setVisibility(View.VISIBLE);
                }
                hayOpciones = true;
            }
        } else {
            if(idJugadorSesionActual==partidoInfo.idOrganizador
                    && idJugadorSesionActual>0) {
                binding.layoutAdminMenuFinalizado.setVisibility(View.VISIBLE);
                // Scoring is offered only while the MVP is pending; the same three conditions gate
                // the redirect in redirigeSiEsNecesario.
                if(partidoInfo.tipoDeporte==0
                        && partidoInfo.mvp==1
                        && partidoInfo.idJugadorGanadorMvp==-1) {
                    binding.bAnotarResultado.setVisibility(View.VISIBLE);
                }
                if(partidoInfo.isCanEditPlayersAfterFinish) {
                    binding.bAnadirJugadorAdminEventoFinalizado.setVisibility(View.VISIBLE);
                }
                hayOpciones = true;
            }
        }

        // A notificationEventActive of -1 hides the silence option; any other value shows it, with
        // the icon the model picks for the current states.
        if(partidoInfo.notificationEventActive!=-1) {
            hayOpciones = true;
            binding.bSilenciarEvento.setVisibility(View.VISIBLE);
            binding.icSilence.
                    setImageDrawable(ContextCompat.getDrawable(activity,
                            partidoInfo.getIconSilenceOptions()));
        }

        if(!hayOpciones) {
            binding.noOpciones.setVisibility(View.VISIBLE);
        } else {
            binding.noOpciones.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode== Activity.RESULT_OK) && (requestCode==1)) {
            return;
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==2)) {
            return;
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==3)) {
            return;
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==4)) {
            return;
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==RESULT_CODE_ORGANIZAR_PARTIDO)) {
            // data must be non-null here, since getIntExtra is called on it. A missing "idEvento"
            // gives -1, which stops the reopen.
            int irAPartido = data.getIntExtra("irAPartido",0);
            int idEventoVolver = data.getIntExtra("idEvento",-1);
            if(irAPartido==1
                    && idEventoVolver>0) {
                // CLEAR_TOP reuses the existing event activity on the stack.
                // overridePendingTransition(0, 0) removes the animation, so the reload looks in
                // place.
                Intent irIntent = new Intent(activity, FragmentActivityPantallaPartido.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt("idEvento", idEventoVolver);
                irIntent.putExtras(bundle);
                startActivity(irIntent);
                activity.overridePendingTransition(0, 0);
                return;
            }
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==RESULT_CODE_ANOTAR_RESULTADO)) {
            actualizaPantallaPartidoYveAMiembros();
            return;
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==11)) {
            return;
        }
        if ((resultCode==Activity.RESULT_OK) && (requestCode==RESULT_CODE_PANTALLA_ANADIR_JUGADORES_PARTIDO_SOLO_TIKET)) {
            actualizaPantallaPartidoYveAMiembros();
            return;
        }

        if(resultCode == Activity.RESULT_CANCELED) {
            MyApp appState = (MyApp)activity.getApplicationContext();
            if(appState.isActualizaPartidoVuelvoSolicitudesIngreso()) {
                actualizaPantallaPartidoYveAMiembros();
                appState.setActualizaPartidoVuelvoSolicitudesIngreso(false);
            }
        }
    }
    /**
     * Runs on the main looper. Message 10 comes from AsyncClass7 after the server confirms a
     * deletion: it shows a toast and clears back to MisPartidos. Other values are ignored.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==10) {
                try {
                    Toast.makeText(activity.getApplicationContext(),
                            getString(R.string.mensajeBorrarEventoSatisfactoriamente),
                            Toast.LENGTH_LONG).show();
                    Intent i = new Intent(activity,MisPartidos.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    activity.overridePendingTransition(0,0);
                } catch (Exception e) {
                    //nothing
                }
            }
        }
    };

    /**
     * Builds the winner-choice dialog for id 12 and returns null for any other id. Draw, team A
     * and team B set EquipoElegidoGanador to 0, 1 and 2, close the dialog and start AsyncClass12.
     * Without a network, only a toast is shown. Team names follow the same empty-name fallback as
     * the team picker.
     */
    protected Dialog onCreateDialog(int id) {
        if(id==12){
            Dialog dialogCode = new Dialog(activity);
            dialogCode.setCancelable(true);
            dialogCode.setTitle(getString(R.string.tituloEligeEquipoGanador));
            EligeresultadoeventoBinding bindingResultadoEvento = EligeresultadoeventoBinding.inflate(activity.getLayoutInflater());
            dialogCode.setContentView(bindingResultadoEvento.getRoot());
            try {
                if(partidoInfo!=null) {
                    if(partidoInfo.idEvento>1
                            && partidoInfo.tipoDeporte==0) {

                        if(partidoInfo.nombreEquipoA.equalsIgnoreCase("")) {
                            bindingResultadoEvento.bGanaEquipoA.setText(R.string.equipoA);
                        } else {
                            bindingResultadoEvento.bGanaEquipoA.setText(partidoInfo.nombreEquipoA);
                        }
                        if(partidoInfo.nombreEquipoB.equalsIgnoreCase("")) {
                            bindingResultadoEvento.bGanaEquipoB.setText(R.string.equipoB);
                        } else {
                            bindingResultadoEvento.bGanaEquipoB.setText(partidoInfo.nombreEquipoB);
                        }
                    }
                }
                bindingResultadoEvento.bGanaCancelar.setOnClickListener(v -> dialogCode.dismiss());
                bindingResultadoEvento.bEmpate.setOnClickListener(v -> {
                    if(Utils.isNetworkAvailable(activity)) {
                        try {
                            dialogCode.dismiss();
                            EquipoElegidoGanador = 0;
                            taskAnotarResultado = new AsyncClass12();
                            taskAnotarResultado.execute();
                        } catch (Exception ef) {
                            //nothing
                        }
                    } else {
                        Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                                Toast.LENGTH_LONG).show();
                    }
                });
                bindingResultadoEvento.bGanaEquipoA.setOnClickListener(v -> {
                    if(Utils.isNetworkAvailable(activity)) {
                        try {
                            dialogCode.dismiss();
                            EquipoElegidoGanador = 1;
                            taskAnotarResultado = new AsyncClass12();
                            taskAnotarResultado.execute();
                        } catch (Exception ef) {
                            //nothing
                        }
                    } else {
                        Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                                Toast.LENGTH_LONG).show();
                    }
                });
                bindingResultadoEvento.bGanaEquipoB.setOnClickListener(v -> {
                    if(Utils.isNetworkAvailable(activity)) {
                        try {
                            dialogCode.dismiss();
                            EquipoElegidoGanador = 2;
                            taskAnotarResultado = new AsyncClass12();
                            taskAnotarResultado.execute();
                        } catch (Exception ef) {
                            //nothing
                        }
                    } else {
                        Toast.makeText(activity.getBaseContext(), getString(R.string.no_internet),
                                Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception ef) {
                //nothing
            }
            return dialogCode;
        }
        return null;
    }
    /**
     * Each of these helpers cancels its task and clears the field. They run both when the progress
     * dialog is cancelled and at the end of onPostExecute, so the field never keeps a finished
     * task. Cancelling a finished task has no effect.
     */
    private  void handleOnBackButtonBorrarmePartido() {
        if (taskBorrarmePartido != null) {
            taskBorrarmePartido.cancel(true);
            taskBorrarmePartido = null;
        }
    }
    private  void handleOnBackButtonLlevoBalon() {
        if (taskLlevoBalon != null) {
            taskLlevoBalon.cancel(true);
            taskLlevoBalon = null;
        }
    }
    private  void handleOnBackButtonBorrarEvento() {
        if (taskBorrarEvento != null) {
            taskBorrarEvento.cancel(true);
            taskBorrarEvento = null;
        }
    }
    private  void handleOnBackButtonCambiarEquipo() {
        if (taskCambiarEquipo != null) {
            taskCambiarEquipo.cancel(true);
            taskCambiarEquipo = null;
        }
    }
    private  void handleOnBackButtonRandomizeTeamsOrder() {
        if (taskRandomizeTeamsOrder != null) {
            taskRandomizeTeamsOrder.cancel(true);
            taskRandomizeTeamsOrder = null;
        }
    }
    private  void handleOnBackButtonAnotarResultado() {
        if (taskAnotarResultado != null) {
            taskAnotarResultado.cancel(true);
            taskAnotarResultado = null;
        }
    }
    private  void handleOnBackButtonDialogLeavePaidEventWarning() {
        if (taskLeavePaidEventWarning != null) {
            taskLeavePaidEventWarning.cancel(true);
            taskLeavePaidEventWarning = null;
        }
    }
    private  void handleOnBackButtonApuntarmePartido() {
        if (taskApuntarmePartido != null) {
            taskApuntarmePartido.cancel(true);
            taskApuntarmePartido = null;
        }
    }

    /**
     * Removes the current player from the event. The reply decides what happens afterwards: an
     * empty reply skips every message, "OK" updates the local model, and any other text shows
     * errorBorrarmePartido.
     */
    public class AsyncTaskBorrarmePartido extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        getString(R.string.mensajeHiloBorrarmePartido));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonBorrarmePartido();
                });
            } catch (Exception e) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            // Reloads the login, so the request uses the stored token. Without a login, nothing is
            // sent and the previous reply stays.
            ConexionServidor oConexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(activity.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                mensajeDevueltoHiloCausarBaja = oConexionServidor.causarBaja(tokenGuardado,
                        idEvento,-1);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("")) {
                    // On "OK", a linear search looks for the player in convocados. For example,
                    // ids [5, 9, 12] and own id 9 stop at index 1; that entry is removed,
                    // inscritos drops by one, and recalcularPermisos runs with an id of -1.
                    if (mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("OK")) {
                        FirebaseAnalyticsLogger.getInstance(requireContext())
                                .sendEvent(AnalyticsEvent.EVENT_LEAVE);
                        DaoFichero df = new DaoFichero();
                        Login login = df.leerJugador(activity.getApplicationContext());
                        int id = -1;
                        if (login != null) {
                            id = login.id;
                        }
                        int j = 0;
                        boolean isEncontrado = false;
                        while (j < partidoInfo.convocados.size() && !isEncontrado) {
                            if (partidoInfo.convocados.get(j).id == id) {
                                isEncontrado = true;
                            } else {
                                j++;
                            }
                        }
                        if (isEncontrado) {
                            partidoInfo.convocados.remove(j);
                            partidoInfo.inscritos = partidoInfo.inscritos - 1;
                            ConexionServidor ocs = new ConexionServidor();
                            InfoJugadorPartido infoJug = new InfoJugadorPartido();
                            infoJug.id = -1;
                            partidoInfo = ocs.recalcularPermisos(partidoInfo, infoJug);
                        } else {
                            Toast.makeText(activity.getApplicationContext(),
                                    getString(R.string.errorBorrarmePartido),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else if(!mensajeDevueltoHiloCausarBaja.equalsIgnoreCase("NO")) {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorBorrarmePartido),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorBorrarmePartido),
                                Toast.LENGTH_LONG).show();
                    }
                }
                // Whatever the reply, the dialog closes and the event screen is reopened through
                // InvocadorPantallas, so the tab reflects the server.
                if (dialog != null) dialog.dismiss();

                InvocadorPantallas.irPantallaPartido(activity,true,idEvento,true);
                handleOnBackButtonBorrarmePartido();
            } catch (Exception ef) {
                //nothing
            }
        }
    }

    /**
     * Toggles whether the current player brings the ball. The request needs a non-null token and a
     * player id above 0. Otherwise the login is reloaded and nothing is sent, and the reply from
     * an earlier run, if any, is still read. On "OK", partidoInfo is updated for this player and
     * the host shows its members tab.
     */
    public class AsyncClass6 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonLlevoBalon();
                });
            } catch (Exception ef) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConexionServidor oConexionServidor = new ConexionServidor();
                if (tokenGuardado != null
                        && idJugadorSesionActual > 0) {
                    mensajeDevueltoHiloLlevoBalon = oConexionServidor.llevoBalon(tokenGuardado,
                            idEvento);
                } else {
                    DaoFichero df = new DaoFichero();
                    Login login = df.leerJugador(activity.getApplicationContext());
                    if (login != null) {
                        tokenGuardado = login.token;
                        idJugadorSesionActual = login.id;
                    }
                }
            } catch (Exception e) {
                //nothing
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!mensajeDevueltoHiloLlevoBalon.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHiloLlevoBalon.equalsIgnoreCase("OK")) {
                        partidoInfo.cambiarEstadollevaBalon(idJugadorSesionActual);
                        activity.irPestaniaMiembros();
                    } else if(mensajeDevueltoHiloLlevoBalon.equalsIgnoreCase("NO")) {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    }
                }
                if (dialog != null) dialog.dismiss();
                handleOnBackButtonLlevoBalon();
            } catch (Exception ef) {
                //nothing
            }
        }
    }

    /**
     * Deletes the whole event. A null token is only refreshed from storage, and no request is sent
     * in that run. The request also needs idEvento>0. On "OK", message 10 goes to
     * handlerDescargas, which leaves the screen. Any other non-empty reply shows
     * errorBorrarEvento.
     */
    public class AsyncClass7 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        getString(R.string.mensajeBorrarEvento));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonBorrarEvento();
                });
            } catch (Exception e) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                ConexionServidor oConexionServidor = new ConexionServidor();
                if (tokenGuardado == null) {
                    DaoFichero df = new DaoFichero();
                    Login login = df.leerJugador(activity.getApplicationContext());
                    if (login != null) {
                        tokenGuardado = login.token;
                    }
                } else if (idEvento > 0) {
                    mensajeDevueltoHiloBorrarEvento = oConexionServidor.eliminarEvento(tokenGuardado,
                            idEvento);
                }
            } catch (Exception e) {
                //nothing
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!mensajeDevueltoHiloBorrarEvento.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHiloBorrarEvento.equalsIgnoreCase("OK")) {
                        Message message = new Message();
                        message.what = 10;

                        handlerDescargas.sendMessage(message);
                    } else if(mensajeDevueltoHiloBorrarEvento.equalsIgnoreCase("NO")) {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorBorrarEvento),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorBorrarEvento),
                                Toast.LENGTH_LONG).show();
                    }
                }
                if (dialog != null) dialog.dismiss();
                handleOnBackButtonBorrarEvento();
            } catch (Exception ef) {
                //nothing
            }
        }
    }

    /**
     * Requests a team change for the current player with the token and id already loaded; no login
     * is reloaded here. On "OK", the local model is updated and the host shows its members tab.
     * Any other non-empty reply shows errorGeneral.
     */
    public class AsyncClass8 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        getString(R.string.cargando));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonCambiarEquipo();
                });
            } catch (Exception ef) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            esRegistradoJugadorCambiar = true;
            ConexionServidor oConexionServidor = new ConexionServidor();
            mensajeDevueltoCambiarEquipo = oConexionServidor.cambioEquipo(tokenGuardado,
                        idEvento,idJugadorSesionActual,esRegistradoJugadorCambiar);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!mensajeDevueltoCambiarEquipo.equalsIgnoreCase("")) {
                    if (mensajeDevueltoCambiarEquipo.equalsIgnoreCase("OK")) {
                        partidoInfo.cambiarEquipo(idJugadorSesionActual);
                        //actualizamos la pestaña de miembros
                        activity.irPestaniaMiembros();
                    } else if(mensajeDevueltoCambiarEquipo.equalsIgnoreCase("NO")) {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception ef) {
                //nothing
            }
            // Outside the try block, so the dialog closes and the task is cleared even if a toast
            // above throws.
            if (dialog != null) dialog.dismiss();
            handleOnBackButtonCambiarEquipo();
        }
    }

    /**
     * Asks the server to randomize the team order. The reply is a map: an "OK" key means success,
     * and an "error" key carries a text shown as is. A null map, or one without either key, shows
     * errorGeneral.
     */
    public class AsyncClassRandomizeTeamsOrder extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        private Map<String, Object> result;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        activity.getString(R.string.cargando));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonRandomizeTeamsOrder();
                });
            } catch (Exception ef) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor oConexionServidor = new ConexionServidor();
            result = oConexionServidor.randomizeTeamsOrder(tokenGuardado,idEvento);

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (result != null
                        && result.containsKey("OK")) {
                    Toast.makeText(activity, activity.getString(R.string.randomizedTeams), Toast.LENGTH_LONG).show();
                    activity.irPestaniaMiembros();
                } else if (result != null
                        && result.containsKey("error")) {
                    String message = (String) result.get("error");
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.errorGeneral), Toast.LENGTH_LONG)
                            .show();
                }
                if (dialog != null) dialog.dismiss();
                handleOnBackButtonRandomizeTeamsOrder();
            } catch (Exception ef) {
                //nothing
            }
        }
    }

    /**
     * Stores the winner chosen in onCreateDialog(12). The stored login provides the token; without
     * a login, nothing is sent. On "OK", partidoInfo.setResultado records the same winner value
     * locally, and the host shows its members tab.
     */
    public class AsyncClass12 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "", getString(R.string.cargando));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonAnotarResultado();
                });
            } catch (Exception ef) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor oConexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(activity.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                mensajeDevueltoAnotarResultado = oConexionServidor.setResultEvent(tokenGuardado,
                        EquipoElegidoGanador,idEvento);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (!mensajeDevueltoAnotarResultado.equalsIgnoreCase("")) {
                    if (mensajeDevueltoAnotarResultado.equalsIgnoreCase("OK")) {
                        partidoInfo.setResultado(EquipoElegidoGanador);
                        activity.irPestaniaMiembros();
                    } else if(!mensajeDevueltoAnotarResultado.equalsIgnoreCase("NO")) {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    }
                }
                if (dialog != null) dialog.dismiss();
                handleOnBackButtonAnotarResultado();
            } catch (Exception ef) {
                //nothing
            }
        }
    }
    /**
     * Any exception from the request is turned into null, so callers can pass the result to
     * actualizaSaldo, which ignores null.
     */
    public static BalancePlayer getBalancePlayerDoBackground(ConexionServidor oConexionServidor,
                                                              String tokenGuardado) {
        BalancePlayer balance;
        try {
            balance = oConexionServidor.getBalancePlayer(tokenGuardado, Utils.getIdiomaMovil());
        } catch (Exception exGetBalance) {
            balance = null;
        }
        return balance;
    }
    /**
     * Signs the current player up. pay and reuseTicket are passed through to playEvent with
     * EquipoElegido. After the attempt, the task reloads partidoInfo and the balance, even when
     * playEvent threw.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        boolean error = false;
        String mensajeError = "";
        BalancePlayer balancePlayer;
        boolean pay;
        boolean reuseTicket;

        public AsyncClass2(boolean pay, boolean reuseTicket) {
            this.pay = pay;
            this.reuseTicket = reuseTicket;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        activity.getString(R.string.mensajeHiloApuntarmePartido));
                dialog.setCancelable(true);
                // Cancelling only by the back key (not by a tap outside) keeps the progress dialog
                // up during payment-related sign-up.
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonApuntarmePartido();
                });
            } catch (Exception ef) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor oConexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(activity.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                try {
                    infoJugadorPartido = oConexionServidor.playEvent(tokenGuardado,
                        partidoInfo.idEvento,EquipoElegido,pay,reuseTicket);
                } catch (ExceptionGeneral exe) {
                    // An ExceptionGeneral is kept as a flag plus its message, which onPostExecute
                    // shows in an alert instead of the generic toast.
                    error = true;
                    mensajeError = exe.getMessage();
                }

                partidoInfo = oConexionServidor.getPartidoInfo(tokenGuardado,partidoInfo.idEvento);
                balancePlayer = getBalancePlayerDoBackground(oConexionServidor,tokenGuardado);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if(!error) {
                    // An id of -1 in the returned entry means the server did not sign the player
                    // up. Any other id updates the stored balance, records the action, passes the
                    // refreshed event to the host and shows the members tab.
                    if (infoJugadorPartido.id != -1) {
                        actualizaSaldo(balancePlayer);
                        ActionsRealizedMobile.actionSeHaApuntadoEvento(activity,partidoInfo.idEvento);
                        actualizaMiembrosYVeAPaginaMiembros(partidoInfo);
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.getString(R.string.errorAlApuntarAlPartido),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Utils.muestraAlertDialogConMensaje(activity,mensajeError,
                            activity.getString(R.string.aceptar));
                }
                if (dialog != null) dialog.dismiss();
                handleOnBackButtonApuntarmePartido();
            } catch (Exception ef) {
                //nothing
            }
        }
    }

    /**
     * Fetches a possible warning from the server before leaving, then shows a confirmation whose
     * text comes from the reply. This task clears its own field on cancel instead of using a
     * helper.
     */
    public class AsyncTaskWarningBorrarmeEvento extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        getString(R.string.cargando));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    if (taskWarningBorrarmeEvento != null) {
                        taskWarningBorrarmeEvento.cancel(true);
                        taskWarningBorrarmeEvento = null;
                    }
                });
            } catch (Exception e) {
                //nothing
            }
        }

        @Override
        protected Void doInBackground(Void... param) {
            // With no model, the request goes out with an event id of -1. An ExceptionGeneral only
            // prints its trace, and the reply keeps its previous value.
            int id =  partidoInfo != null ? partidoInfo.idEvento : -1;
            try {
                ConexionServidor oConexionServidor = new ConexionServidor();
                mensajeDevueltoBorrarmeEvento =  oConexionServidor.leaveEventWarning(tokenGuardado,id);
            } catch (ExceptionGeneral general) {
                general.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (dialog != null) dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Any non-empty reply other than "OK" becomes the dialog text. "OK", an empty
                // reply or null falls back to the standard leave confirmation.
                if (mensajeDevueltoBorrarmeEvento != null &&
                        !mensajeDevueltoBorrarmeEvento.isEmpty() &&
                        !mensajeDevueltoBorrarmeEvento.equalsIgnoreCase("OK"))
                    builder.setMessage(mensajeDevueltoBorrarmeEvento);
                else
                    builder.setMessage(getString(R.string.mensajeConfirmacionBorrarEventoNoAdmin));
                builder.setPositiveButton(getString(R.string.causarBaja), (dialog1, which) -> {
                    // If the model asks for the paid-event warning, confirming loads it first;
                    // otherwise leaving starts at once.
                    if(partidoInfo.isShowLeavePaidEventWarning) {
                        taskLeavePaidEventWarning = new AsyncClassChargeDialogLeavePaidEventWarning();
                        taskLeavePaidEventWarning.execute();
                    } else {
                        taskBorrarmePartido = new AsyncTaskBorrarmePartido();
                        taskBorrarmePartido.execute();
                    }
                });
                builder.setNegativeButton(getString(R.string.cancelar), (dialog12, which) -> {

                });
                builder.show();

            } catch (Exception e) {
                //nothing
            }
        }
    }

    /**
     * Loads the text and options of the paid-event leave warning, plus a fresh event and balance.
     * It then opens the warning dialog if info arrived. A non-empty error would show a toast
     * instead. If nothing throws, the task is cleared. The progress dialog closes last, outside
     * the try block.
     */
    public class AsyncClassChargeDialogLeavePaidEventWarning extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        InfoDialogLeavePaidEventWarning info;
        BalancePlayer balancePlayer;
        String error="";

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        activity.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    handleOnBackButtonDialogLeavePaidEventWarning();
                });

            } catch (Exception ef) {
                //nothing
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor oConexionServidor = new ConexionServidor();
            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(activity.getApplicationContext());
            if (login != null) {
                tokenGuardado = login.token;
                info = oConexionServidor.leavePaidEventWarning(tokenGuardado,
                        partidoInfo.idEvento, Utils.getIdiomaMovil());
                partidoInfo = oConexionServidor.getPartidoInfo(tokenGuardado,partidoInfo.idEvento);
                balancePlayer = getBalancePlayerDoBackground(oConexionServidor,tokenGuardado);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if(error.isEmpty()) {
                    if (info != null)
                        showDialogLeavePaidEventWarning(activity, partidoInfo, info);
                } else {
                    Toast.makeText(activity.getApplicationContext(), error,
                        Toast.LENGTH_LONG).show();
                }
                handleOnBackButtonDialogLeavePaidEventWarning();
            } catch (Exception ef) {
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(R.string.errorGeneral),
                        Toast.LENGTH_LONG).show();
            }
            if (dialog != null) dialog.dismiss();
        }
    }


    /**
     * Turns one notification type on or off for this event. type 1, 2 and 3 match the all-event,
     * event and organizer states in PartidoInfo. After an "OK" entry, the matching state becomes 1
     * or 0 and the icon is refreshed. For example, type 2 with activate false sets
     * notificationEventActive to 0.
     */
    public class AsyncTaskActivateNotificationsEvent extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        Map<String, Object> result;
        boolean activate;
        int type;

        public AsyncTaskActivateNotificationsEvent(int type, boolean activate) {
            this.type = type;
            this.activate = activate;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "",
                        getString(R.string.cargando));
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog1 -> {
                    cancelTaskActivateNotifications();
                });
            } catch (Exception ef) {
                //nothing
            }
        }

        @Override
        protected Void doInBackground(Void... param) {
            // With no model, the request goes out with an event id of -1. Any exception leaves the
            // result null, and then no message and no change follow.
            int id =  partidoInfo != null ? partidoInfo.idEvento : -1;
            try {
                ConexionServidor oConexionServidor = new ConexionServidor();
                result =  oConexionServidor.activateNotificationsEvent(tokenGuardado,id,type,activate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (dialog != null) dialog.dismiss();
                String message = null;
                // The value stored under "OK" or "error" becomes the text shown in showInfoAlert.
                // A null result or map value leaves the text null, and then no alert is shown.
                if (this.result != null) {
                    boolean isOk = false;
                    if (this.result.get("OK") != null) {
                        isOk = true;
                        message = this.result.get("OK") + "";
                    } else if (this.result.get("error") != null) {
                        message = this.result.get("error") + "";
                    }

                    if (isOk) {
                        FirebaseAnalyticsLogger.getInstance(requireContext())
                                .sendEvent(AnalyticsEvent.EVENT_MUTE_NOTIFICATIONS);
                        if (type == 1) {
                            partidoInfo.notificationAllEventActive = activate ? 1 : 0;
                        } else if (type == 2) {
                            partidoInfo.notificationEventActive = activate ? 1 : 0;
                        } else if (type == 3) {
                            partidoInfo.notificationProActive = activate ? 1 : 0;
                        }
                        binding.icSilence.setImageDrawable(ContextCompat.
                                getDrawable(activity, partidoInfo.getIconSilenceOptions()));
                    }
                }
                showInfoAlert(message);
                cancelTaskActivateNotifications();
            } catch (Exception e) {
                //nothing
            }
        }
    }

    /**
     * Shows the paid-event leave warning as a titleless dialog that closes by the back key but not
     * by a tap outside. Each HTML text shows only when non-empty. Without a second text, the
     * ticket image shows instead. botonBorrarme starts the leave and closes the dialog.
     * botonDarAmigo, shown only when info allows a ticket transfer, opens the transfer screen for
     * the player's ticket.
     */
    protected void showDialogLeavePaidEventWarning(Activity activity,
                                                              PartidoInfo partidoInfo,
                                                              InfoDialogLeavePaidEventWarning info) {
        removeDialog(DIALOG_LEAVE_PAID_EVENT_WARNING,activity,partidoInfo);
        dialogLeavePaidEventWarning = new Dialog(activity);
        dialogLeavePaidEventWarning.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLeavePaidEventWarning.setCancelable(true);
        dialogLeavePaidEventWarning.setCanceledOnTouchOutside(false);
        DialogLeavePaidEventWarningBinding bindingDialogLeavePaidEventWarning= DialogLeavePaidEventWarningBinding.inflate(activity.getLayoutInflater());
        dialogLeavePaidEventWarning.setContentView(bindingDialogLeavePaidEventWarning.getRoot());
        try {
            if(info.textDialogLeave1!=null
                && !info.textDialogLeave1.isEmpty()) {
                bindingDialogLeavePaidEventWarning.textDialogLeave1.setText(Html.fromHtml(info.textDialogLeave1), TextView.BufferType.SPANNABLE);
                bindingDialogLeavePaidEventWarning.textDialogLeave1.setVisibility(View.VISIBLE);
            }
            if(info.textDialogLeave2!=null
                    && !info.textDialogLeave2.isEmpty()) {
                bindingDialogLeavePaidEventWarning.textDialogLeave2.setText(Html.fromHtml(info.textDialogLeave2), TextView.BufferType.SPANNABLE);
                bindingDialogLeavePaidEventWarning.textDialogLeave2.setVisibility(View.VISIBLE);
            } else {
                bindingDialogLeavePaidEventWarning.imageTiket.setVisibility(View.VISIBLE);
            }
            bindingDialogLeavePaidEventWarning.botonBorrarme.setOnClickListener(v -> {
                // The network check reads the fragment's activity field; the toasts and strings
                // use the activity passed in.
                if (Utils.isNetworkAvailable(this.activity)) {
                    taskBorrarmePartido = new AsyncTaskBorrarmePartido();
                    taskBorrarmePartido.execute();
                    removeDialog(DIALOG_LEAVE_PAID_EVENT_WARNING,activity,partidoInfo);
                } else {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });

            if(info.isTieneBotonTransferirTiketInscripcion) {
                bindingDialogLeavePaidEventWarning.botonDarAmigo.setVisibility(View.VISIBLE);
            } else {
                bindingDialogLeavePaidEventWarning.botonDarAmigo.setVisibility(View.GONE);
            }
            bindingDialogLeavePaidEventWarning.botonDarAmigo.setOnClickListener(v -> {
                if (Utils.isNetworkAvailable(this.activity)) {
                    // A transfer needs the current player's entry with a ticket id above 0;
                    // otherwise errorGeneral is shown and the dialog stays open.
                    InfoJugadorPartido infoJugadorActivo = partidoInfo.getInscripcionJugador(idJugadorSesionActual);
                    if(infoJugadorActivo!=null && infoJugadorActivo.idTiket!=null
                        && infoJugadorActivo.idTiket>0) {
                        removeDialog(DIALOG_LEAVE_PAID_EVENT_WARNING,activity,partidoInfo);
                        irPaginaTransferirTiket(infoJugadorActivo.idTiket);
                    } else {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.getString(R.string.errorGeneral),
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getBaseContext(), activity.getString(R.string.no_internet),
                            Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception ef) {
            //nothing
        }
        dialogLeavePaidEventWarning.show();
    }

    /**
     * The arguments are not read. It dismisses dialogLeavePaidEventWarning if one exists and
     * swallows any exception from dismiss.
     */
    protected void removeDialog(int id, Activity activity,PartidoInfo partidoInfo) {
        try {
            if (dialogLeavePaidEventWarning != null) {
                dialogLeavePaidEventWarning.dismiss();
            }
        } catch (Exception e) {
            //nothing
        }
    }

    private void cancelTaskActivateNotifications() {
        if (taskActivateNotificationsEvent != null) {
            taskActivateNotificationsEvent.cancel(true);
            taskActivateNotificationsEvent = null;
        }
    }

    /**
     * Null or empty text shows nothing. Otherwise an info alert appears, and its OK button has no
     * listener, so it just closes the alert.
     */
    private void showInfoAlert(String text) {
        if (text != null && !text.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.info));
            builder.setMessage(text);

            builder.setPositiveButton("OK", null);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }


    /**
     * A positive count shows the badge with that number. Zero or a negative count hides it with
     * INVISIBLE, which keeps its space in the layout.
     */
    private void verificaYActivaGloboNumeroSolicitudesIngresoEvento(int numeroSolicitudesIngresoEvento) {
        if(numeroSolicitudesIngresoEvento>0) {
            binding.tSolicitudesIngresoNuevas.setVisibility(View.VISIBLE);
            binding.tSolicitudesIngresoNuevas.setText(String.valueOf(numeroSolicitudesIngresoEvento));
        } else {
            binding.tSolicitudesIngresoNuevas.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rule as the join-request badge, applied to the waiting-list count nJugadoresEspera.
     */
    private void verificaYActivaGloboNumeroWaitingListEvento(int n) {
        if(n>0) {
            binding.tWaitingListNuevas.setVisibility(View.VISIBLE);
            binding.tWaitingListNuevas.setText(String.valueOf(n));
        } else {
            binding.tWaitingListNuevas.setVisibility(View.INVISIBLE);
        }
    }

    // ************************************************ METODOS AUXILIARES *************************************************

    public void actualizaMiembrosYVeAPaginaMiembros(PartidoInfo partido) {
        // Passes the partidoInfo field, not the parameter, to the host. AsyncClass2 calls it with
        // that field, so both are the same object there.
        activity.setPartidoInfo(partidoInfo);
        irPaginaPartidoMiembros();
    }

    /**
     * Restarts the event activity with CLEAR_TOP for the current idEvento.
     * redirigirAPaginaMiembros asks the restarted screen to open on its members tab.
     */
    public void actualizaPantallaPartidoYveAMiembros() {
        Intent intent = new Intent(activity, FragmentActivityPantallaPartido.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("idEvento", idEvento);
        bundle.putBoolean("redirigirAPaginaMiembros", true);
        intent.putExtras(bundle);
        startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public void irPaginaPartidoMiembros() {
        activity.irPestaniaMiembros();

    }

    /**
     * The Integer ticket id is unboxed by putInt, so it must be non-null. idPartidoVolver carries
     * the event to return to.
     */
    public void irPaginaTransferirTiket(Integer idTiket) {
        Intent intent2 = new Intent(activity, PantallaTransferirTiket.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("idTiket", idTiket);
        bundle.putInt("idPartidoVolver", partidoInfo.idEvento);
        intent2.putExtras(bundle);
        activity.startActivity(intent2);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Null balances are ignored. Otherwise a changed saldo sets MyApp's needs-refresh flag, and
     * the stored login is rewritten with the new value. For example, a stored 10 and a server 12
     * set the flag and store 12. An equal saldo is still written back, but without the flag.
     */
    public void actualizaSaldo(BalancePlayer balancePlayer) {
        if(balancePlayer!=null) {
            DaoFichero df = new DaoFichero();
            Login login = df.leerJugador(activity.getApplicationContext());
            if (login != null) {
                if(login.saldo!=balancePlayer.getSaldo()) {
                    ((MyApp)activity.getApplicationContext()).setNecesitaActualizarSaldo(true);
                }
                login.saldo = balancePlayer.getSaldo();
                df.escribirJugador(login,activity.getApplicationContext());
            }
        }
    }

    public void reseteaVariablesOncreate() {
    }

}
