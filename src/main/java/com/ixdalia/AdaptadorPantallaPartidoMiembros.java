/*
 * Shows the members of one match or event in a RecyclerView and turns taps on them into organizer
 * and player actions. For tipoDeporte 0 the constructor and AdaptadorNuevo build agrupaTodos, a
 * two-column grid whose first row holds the team labels, and rellenaGetView draws each cell from
 * it; other sport types list convocados and then noRegistrados in a single column. A tap stores
 * the row in posicion and the column in columnaActual, then opens either the profile or a
 * QuickAction menu built by showUserOptions. The chosen item starts one of the AsyncTask
 * subclasses, which call ConexionServidor off the UI thread and read the shared posicion,
 * columnaActual or elementoActual3 fields when they run. On success they either patch partidoInfo
 * in place and rebuild the grid, or restart FragmentActivityPantallaPartido to reload everything.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorHorizontalView;
import com.ixdalia.customViews.levelIndicator.LevelIndicatorVerticalView;
import com.ixdalia.customViews.quickAction.ActionItem;
import com.ixdalia.customViews.quickAction.QuickAction;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.ItemGoleadorDerBinding;
import com.ixdalia.databinding.ItemGoleadorIzqBinding;
import com.ixdalia.databinding.ItemGoleadoresSetParteAbajoBinding;
import com.ixdalia.databinding.ItemGoleadoresSetParteArribaBinding;
import com.ixdalia.databinding.ItemmiembrosfilaEventosBinding;
import com.ixdalia.databinding.ItemmiembrosfilaPartidosBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.AgrupaEquipos;
import com.ixdalia.modelo.AgrupaEquiposTipo;
import com.ixdalia.modelo.FilaMiembros;
import com.ixdalia.modelo.GameResults;
import com.ixdalia.modelo.InfoJugadorPartido;
import com.ixdalia.modelo.JugadorNoRegistrado;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Scorer;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.Map;

/**
 * There is a single view type: onCreateViewHolder picks the row layout from
 * partidoInfo.tipoDeporte, so every row in one adapter instance uses the same holder class.
 */
public class AdaptadorPantallaPartidoMiembros extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the same list objects as partidoInfo.convocados and partidoInfo.noRegistrados, so
     * an index in AgrupaEquipos.posicionArray or in posicion points to the same entry whether it
     * is read through these fields or through partidoInfo.
     */
    private ArrayList<InfoJugadorPartido> registrados;
    private ArrayList<JugadorNoRegistrado> noRegistrados;
    private final Context context;
    /**
     * Set by the constructor. pintaMarcador inflates the score rows through it.
     */
    private LayoutInflater inflater = null;
    /**
     * The running AsyncTasks are kept so their cancel handlers (handleOnBackButton and the like)
     * can cancel them and drop the reference. Each one is replaced on the next menu choice.
     */
    private AsyncClass task;
    private AsyncClass2 task2;
    private AsyncClassEliminarJugador taskEliminarJugador;
    private AsyncClassEliminarPareja taskEliminarPareja;
    /**
     * Holds the server reply of the last pay-for-friend call. It is written on the background
     * thread in TaskPayForFriend and read in its onPostExecute, and it is left untouched when no
     * player id could be resolved.
     */
    Map<String, Object> paymentResponse;
    /**
     * Text replies of the confirm, delete and team change calls. An empty string keeps
     * onPostExecute silent, "OK" counts as success, and any other text shows a general error
     * toast.
     */
    String mensajeDevueltoHiloConfirmarPlaza = "";
    String mensajeDevueltoHiloEliminarJugador = "";
    String mensajeDevueltoHilo = "";
    /**
     * Id and kind of the player sent to the team change call. idJugadorConfirmarPlaza plays the
     * same role for confirming a slot, and a value of 0 there sends no request.
     */
    int idJugadorCambiar = 0;
    int idJugadorConfirmarPlaza = 0;
    boolean esRegistradoJugadorCambiar = true;
    /**
     * Session token, event id and id of the signed-in user. The user id is compared with
     * partidoInfo.idOrganizador to decide which actions a tap offers.
     */
    String tokenGuardado;
    int idJugadorSesionActual;
    int idEvento;
    /**
     * Team (1 or 2) whose name the organizer is renaming. It is set just before
     * muestraDialogoCambiarNombre is called with the same number.
     */
    int equipoCambiarNombre = 1;
    PartidoInfo partidoInfo;
    /**
     * Grid for tipoDeporte 0. Row 0 holds the ETIQUETA_EQUIPO_A and ETIQUETA_EQUIPO_B labels, and
     * each later row holds one player per column, or null where a team has fewer players.
     * agrupaTodosEquipos rebuilds it from scratch.
     */
    private ArrayList<FilaMiembros> agrupaTodos;
    /**
     * Column of the last tapped cell: 1 for A, 2 for B, and 0 before any tap. getIdJugadorPulsado
     * and isRegistradoJugadorPulsado combine it with posicion to find the player.
     */
    int columnaActual = 0;
    /**
     * Whether the score panel under the label row is expanded. Taps on the label cells and calls
     * to setMarcadorGoleadoresVisible change it.
     */
    boolean marcadorGoleadoresVisible = false;
    /**
     * Views of the label row, captured when row 0 is bound. setMarcadorGoleadoresVisible uses them
     * to update the +/- sign, and the sign's tap uses them to forward to column A.
     */
    LinearLayout layoutIconoExpandirPosicion0 = null;
    TextView tIconoExpandirPosicion0 = null;
    LinearLayout columnaAPosicion0 = null;
    /**
     * telefonos shows the phone card on every player cell. telefonoAdmin shows it only on the
     * organizer's own cell.
     */
    boolean telefonos, telefonoAdmin;
    private TaskPayForFriend taskPayForFriend;

    public boolean isMarcadorGoleadoresVisible() {
        return marcadorGoleadoresVisible;
    }

    /**
     * Updates only the flag and the row-0 sign text; it does not expand or collapse the panel
     * itself. Before row 0 has been bound, the two stored views are null and only the flag
     * changes.
     */
    public void setMarcadorGoleadoresVisible(boolean marcadorGoleadoresVisible) {
        this.marcadorGoleadoresVisible = marcadorGoleadoresVisible;
        if (layoutIconoExpandirPosicion0 == null || tIconoExpandirPosicion0 == null) {
            return;
        }
        if (marcadorGoleadoresVisible) {
            tIconoExpandirPosicion0.setText("-");
        } else {
            tIconoExpandirPosicion0.setText("+");
        }
    }

    /**
     * Grid cell whose menu is open. It is set right before showUserOptions and read by listener
     * when an item is chosen. For tipoDeporte other than 0 it is not updated here, and the tasks
     * use posicion instead.
     */
    AgrupaEquipos elementoActual3;

    /**
     * Receives the chosen menu item and compares pos against the ID_ constants. Each branch starts
     * one action, for elementoActual3 or for the tapped position, and then returns, so at most one
     * action runs per choice.
     */
    private final QuickAction.OnActionItemClickListener listener = (quickAction, pos) -> {
        if (pos == ID_MOSTRAR_PERFIL) {
            muestraPerfil(elementoActual3);
            return;
        }
        if (pos == ID_CAMBIAR_EQUIPO) {
            task = new AsyncClass(elementoActual3);
            task.execute();
            return;
        }
        if (pos == ID_CONFIRMAR_PLAZA) {
            task2 = new AsyncClass2(elementoActual3);
            task2.execute();
            return;
        }
        if (pos == ID_PAGAR_PLAZA) {
            pagarPlazaPorJugador(elementoActual3);
            return;
        }
        if (pos == ID_ELIMINAR_JUGADOR) {
            eliminarJugador();
            return;
        }
        if (pos == ID_ELEJIR_PAREJA) {
            elegirPareja();
            return;
        }
        if (pos == ID_ELIMINAR_PAREJA) {
            eliminarPareja();
            return;
        }
    };

    /**
     * Menu items are built once in the constructor and reused by every showUserOptions call. Each
     * carries one of the ID_ constants below, which listener matches.
     */
    private final ActionItem addMostrarPerfil;
    private final ActionItem addCambiarEquipo;
    private final ActionItem addElegirPareja;
    private final ActionItem addEliminarPareja;
    private final ActionItem addConfirmarPlaza;
    private final ActionItem addPagarPlaza;
    private final ActionItem addEliminarJugador;
    /**
     * Ids bound to the menu items; they only need to differ from one another.
     */
    private static final int ID_MOSTRAR_PERFIL = 1;
    private static final int ID_CAMBIAR_EQUIPO = 2;
    private static final int ID_CONFIRMAR_PLAZA = 3;
    private static final int ID_ELIMINAR_JUGADOR = 4;
    private static final int ID_PAGAR_PLAZA = 5;
    private static final int ID_ELEJIR_PAREJA = 6;
    private static final int ID_ELIMINAR_PAREJA = 7;

    /**
     * Adapter row of the last tapped cell, read back from the view tag. For tipoDeporte other than
     * 0 it indexes convocados first and then noRegistrados, shifted by registrados.size().
     */
    private int posicion = 0;

    /**
     * Builds the menu items, copies the session data and builds the grid. The context must be an
     * Activity, and for tipoDeporte 0 a FragmentActivityPantallaPartido, because later code casts
     * it to both.
     */
    public AdaptadorPantallaPartidoMiembros(Context context, PartidoInfo partidoInfo, String tokenGuardado, int idEvento, int idJugadorSesionActual, boolean telefonos, boolean telefonoAdmin) {
        this.context = context;

        addMostrarPerfil = new ActionItem(ID_MOSTRAR_PERFIL, context.getString(R.string.mostrarPerfil), ContextCompat.getDrawable(context, R.drawable.person));
        addCambiarEquipo = new ActionItem(ID_CAMBIAR_EQUIPO, context.getString(R.string.cambiarEquipo), ContextCompat.getDrawable(context, R.drawable.change));
        addElegirPareja = new ActionItem(ID_ELEJIR_PAREJA, context.getString(R.string.elegirPareja), ContextCompat.getDrawable(context, R.drawable.ic_partner));
        addEliminarPareja = new ActionItem(ID_ELIMINAR_PAREJA, context.getString(R.string.eliminarPareja), ContextCompat.getDrawable(context, R.drawable.ic_alt_route));
        addConfirmarPlaza = new ActionItem(ID_CONFIRMAR_PLAZA, context.getString(R.string.confirmSlot), ContextCompat.getDrawable(context, R.drawable.tick));
        addPagarPlaza = new ActionItem(ID_PAGAR_PLAZA, context.getString(R.string.paySlotFriend), ContextCompat.getDrawable(context, R.drawable.wallet));
        addEliminarJugador = new ActionItem(ID_ELIMINAR_JUGADOR, context.getString(R.string.eliminar), ContextCompat.getDrawable(context, R.drawable.close));
        // setColor receives a color resource id, not a resolved color value.
        addEliminarJugador.setColor(R.color.rojo);

        this.tokenGuardado = tokenGuardado;
        this.idJugadorSesionActual = idJugadorSesionActual;
        this.idEvento = idEvento;
        this.partidoInfo = partidoInfo;
        // The player lists are taken only when partidoInfo is given. agrupaTodosEquipos skips a
        // null list.
        if (this.partidoInfo != null) {
            registrados = this.partidoInfo.convocados;
            noRegistrados = this.partidoInfo.noRegistrados;
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // agrupaTodos must exist before agrupaTodosEquipos runs, because that method only appends
        // to it.
        agrupaTodos = new ArrayList<>();

        agrupaTodosEquipos();

        this.telefonos = telefonos;

        this.telefonoAdmin = telefonoAdmin;
    }

    /**
     * Opens the profile screen for a registered player, and does nothing without a non-empty
     * token. For tipoDeporte 0 the argument decides: label cells return silently, non-registered
     * players get a toast, and convocados are looked up by posicionArray. For other types the
     * argument is ignored and posicion picks the player, so callers may pass null.
     */
    public void muestraPerfil(AgrupaEquipos elementoActual) {
        if (tokenGuardado != null && !tokenGuardado.isEmpty()) {
            Integer idParaAbrir = null;
            if (partidoInfo.tipoDeporte == 0) {
                if (elementoActual == null) {
                    return;
                }
                switch (elementoActual.tipo) {
                    case ETIQUETA_EQUIPO_A:
                        return;
                    case ETIQUETA_EQUIPO_B:
                        return;
                    case CONVOCADOS:
                        // The bound check leaves idParaAbrir null, so nothing opens, if the grid
                        // no longer matches convocados.
                        if (elementoActual.posicionArray < partidoInfo.convocados.size()) {
                            idParaAbrir = partidoInfo.convocados.get(elementoActual.posicionArray).id;
                        }
                        break;
                    case NO_REGISTRADOS:
                        Toast.makeText(context, context.getString(R.string.no_registrado), Toast.LENGTH_LONG).show();
                        return;
                }
            } else {
                // Rows at or past convocados.size() belong to noRegistrados, which have no
                // profile. For example, with 3 convocados, posicion 3 shows the toast.
                if (posicion >= partidoInfo.convocados.size()) {
                    Toast.makeText(context, context.getString(R.string.no_registrado), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    idParaAbrir = partidoInfo.convocados.get(posicion).id;
                }
            }
            if (idParaAbrir != null) {
                FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_PLAYERS_SHOW_PROFILE);
                Intent intent = new Intent(context, PantallaInfoJugador.class);
                Bundle b = new Bundle();
                // Extras read by PantallaInfoJugador; idEventoParaVolver carries this event's id.
                b.putInt("userId", idParaAbrir);
                b.putString("token", tokenGuardado);
                b.putInt("idEventoParaVolver", idEvento);
                b.putInt("tipoBoton", 0);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Restarts FragmentActivityPantallaPartido for this event with FLAG_ACTIVITY_CLEAR_TOP and no
     * transition animation. The context is cast to Activity for overridePendingTransition.
     */
    public void recargaPantallaPartido() {
        Intent i = new Intent(context, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putInt("idEvento", idEvento);
        i.putExtras(b);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Does the same reload as recargaPantallaPartido, plus redirigirAPaginaMiembros so the
     * reopened screen lands on the members page. It is used after deleting a player, removing a
     * partner or paying for a friend.
     */
    public void recargaPantallaMiembrosPartido() {
        Intent i = new Intent(context, FragmentActivityPantallaPartido.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle b = new Bundle();
        b.putInt("idEvento", idEvento);
        b.putBoolean("redirigirAPaginaMiembros", true);
        i.putExtras(b);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * No getItemViewType override exists here, so every row gets the layout chosen by tipoDeporte:
     * the two-column row for 0, and the one-column row otherwise.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (partidoInfo.tipoDeporte == 0) {
            ItemmiembrosfilaPartidosBinding binding =
                    ItemmiembrosfilaPartidosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ItemMiembrosFilaPartidosViewHolder(binding);
        } else {
            ItemmiembrosfilaEventosBinding binding =
                    ItemmiembrosfilaEventosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ItemMiembrosFilaEventosViewHolder(binding);
        }
        return holder;
    }

    /**
     * For type 0 the count includes the label row. For type 1 it is every registered plus every
     * non-registered player, and any other type shows nothing. For example, 4 convocados and 1
     * non-registered player give 5 rows for type 1.
     */
    @Override
    public int getItemCount() {
        if (partidoInfo.tipoDeporte == 0) {
            return agrupaTodos.size();
        } else if (partidoInfo.tipoDeporte == 1) {
            return registrados.size()+noRegistrados.size();
        } else {
            return 0;
        }
    }

    /**
     * Dispatches on the holder class. Any exception while binding is logged and the row keeps
     * whatever it showed, so one bad entry does not stop the rest of the list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int fila) {
        try {
            if (holder instanceof ItemMiembrosFilaPartidosViewHolder) {
                ItemMiembrosFilaPartidosViewHolder holderPartido = ((ItemMiembrosFilaPartidosViewHolder) holder);
                // Hidden on every row first because holders are recycled; only row 0 of a match
                // with a result shows it again.
                if (holderPartido.layoutIconoExpandir != null) {
                    holderPartido.layoutIconoExpandir.setVisibility(View.GONE);
                }
                // Row 0 is the label row. Its expand views are remembered so the sign can be
                // updated from outside and its tap can reuse column A's click, which toggles the
                // score panel.
                if (fila == 0 && partidoInfo.hasResult()) {
                    layoutIconoExpandirPosicion0 = holderPartido.layoutIconoExpandir;
                    holderPartido.layoutIconoExpandir.setVisibility(View.VISIBLE);
                    tIconoExpandirPosicion0 = holderPartido.tIconoExpandir;
                    columnaAPosicion0 = holderPartido.columnaA;
                    // The sign only forwards to column A's label cell, so tapping the sign and
                    // tapping the label behave the same.
                    holderPartido.tIconoExpandir.setOnClickListener(vistaPulsada -> {
                        try {
                            columnaAPosicion0.performClick();
                        } catch (Exception e) {

                        }
                    });
                }
                // Both columns share one layoutGoles and one expand icon. Only the
                // ETIQUETA_EQUIPO_A cell fills the panel, through pintaMarcador.
                rellenaGetView(true, fila, holderPartido.columnaA, holderPartido.layoutAbajoA, holderPartido.textA, holderPartido.tResultadoA, holderPartido.tTelefonoA, holderPartido.LayoutTelefonoA, holderPartido.imageA, holderPartido.iconSilvatoA, holderPartido.iconBalonA, holderPartido.iconSancionadoA, holderPartido.iconSinConfirmarA, holderPartido.tNumeroA, holderPartido.imagenBarraA, holderPartido.levelTextA, holderPartido.levelEquipoA, holderPartido.layoutGoles, holderPartido.layoutIconoExpandir, holderPartido.tIconoExpandir, holderPartido.tiketA, holderPartido.numericLevelA, holderPartido.circleAlphaLevelA, holderPartido.alphaLevelTextA);
                rellenaGetView(false, fila, holderPartido.columnaB, holderPartido.layoutAbajoB, holderPartido.textB, holderPartido.tResultadoB, holderPartido.tTelefonoB, holderPartido.LayoutTelefonoB, holderPartido.imageB, holderPartido.iconSilvatoB, holderPartido.iconBalonB, holderPartido.iconSancionadoB, holderPartido.iconSinConfirmarB, holderPartido.tNumeroB, holderPartido.imagenBarraB, holderPartido.levelTextB, holderPartido.levelEquipoB, holderPartido.layoutGoles, holderPartido.layoutIconoExpandir, holderPartido.tIconoExpandir, holderPartido.tiketB, holderPartido.numericLevelB, holderPartido.circleAlphaLevelB, holderPartido.alphaLevelTextB);
                // Runs after both cells are drawn so the icon reflects the row's two players.
                setIconParejaFija(holderPartido.imgParejaFija, fila);
            } else if (holder instanceof ItemMiembrosFilaEventosViewHolder) {
                ItemMiembrosFilaEventosViewHolder holderEvento = ((ItemMiembrosFilaEventosViewHolder) holder);
                // The one-column layout has no number, level or goals views, so those arguments
                // are null. rellenaGetView uses them only in the tipoDeporte 0 branch, which never
                // receives this holder, or behind null checks.
                rellenaGetView(false, fila, holderEvento.holder, holderEvento.layoutAbajo, holderEvento.text, holderEvento.tResultado, holderEvento.tTelefono, holderEvento.LayoutTelefono, holderEvento.image, holderEvento.iconSilvato, holderEvento.iconBalon, holderEvento.iconSancionado, holderEvento.iconSinConfirmar, null, null, null, null, null, null, null, holderEvento.tiket, null, null, null);
            }
        } catch (Exception e) {
            Log.e("MYAPP", "exception", e);
        }
    }

    /**
     * Draws one cell and installs its tap handlers; esA picks column A or B of grid row fila. It
     * first resets views that some cells show and others hide, because recycled holders keep the
     * previous row's state. It then fills the cell as a registered player, a non-registered player
     * or a team label.
     */
    public void rellenaGetView(boolean esA, final int fila, LinearLayout holder, LinearLayout layoutAbajo, TextView text, TextView tResultado, TextView tTelefono, MaterialCardView LayoutTelefono, ImageView image, ImageView iconSilvato, ImageView iconBalon, ImageView iconSancionado, ImageView iconSinConfirmar, TextView tNumero, LevelIndicatorVerticalView imagenBarra, TextView levelText, LevelIndicatorHorizontalView levelEquipoText, LinearLayout layoutGoles, LinearLayout layoutIconoExpandir, TextView tIconoExpandir, ImageView tiket, LinearLayout numericLevel, ConstraintLayout circleAlphaLevel, TextView alphaLevelText) {
        if (levelEquipoText != null) {
            levelEquipoText.setVisibility(View.GONE);
        }

        if (layoutGoles != null) {
            layoutGoles.setVisibility(View.GONE);
        }
        if (circleAlphaLevel != null) {
            circleAlphaLevel.setVisibility(View.GONE);
        }
        // Hidden by default; it is shown again only for registered players with a positive
        // idTiket.
        tiket.setVisibility(View.GONE);

        // The selector background is restored on every bind because label cells replace it with a
        // flat color.
        holder.setBackgroundResource(R.drawable.menu_selector_layout);

        // Both listeners read the row back from this tag when tapped.
        holder.setTag(fila);

        holder.setVisibility(View.VISIBLE);

        // The tap handler records posicion and columnaActual. It then chooses between a menu, a
        // direct profile or a label action, based on sport type, organizer status and whether
        // finalizado is 1. Exceptions inside are swallowed, so a tap on a row the grid no longer
        // matches does nothing.
        holder.setOnClickListener(vistaPulsada -> {
            try {
                posicion = ((int) vistaPulsada.getTag());
                if (partidoInfo.tipoDeporte == 0) {

                    AgrupaEquipos elementoActual2 = null;

                    // Binding also writes columnaActual, so the tap sets it again from the column
                    // this cell belongs to.
                    if (esA) {
                        columnaActual = 1;
                        elementoActual2 =agrupaTodos.get(posicion).columnaA;
                    } else {
                        columnaActual = 2;
                        elementoActual2 = agrupaTodos.get(posicion).columnaB;
                    }
                    if (elementoActual2 != null) {
                        if (elementoActual2.isConvocados() || elementoActual2.isNoRegistrados()) {
                            // Organizer path before the match ends. A convocado gets confirm (only
                            // if unconfirmed), pay, change team (only without fixed pairs), the
                            // partner actions, profile and delete. A non-registered player gets
                            // change team and delete.
                            if (idJugadorSesionActual == partidoInfo.idOrganizador) {
                                if (partidoInfo.finalizado != 1) {

                                    if (elementoActual2.isConvocados()) {

                                        // posicionArray indexes partidoInfo.convocados, the same
                                        // list as registrados.
                                        InfoJugadorPartido elementoActualJugador = partidoInfo.convocados.get(elementoActual2.posicionArray);

                                        boolean jugadorConfirmado = false;

                                        if (elementoActualJugador.confirmado == 1) {
                                            jugadorConfirmado = true;
                                        } else {
                                            jugadorConfirmado = false;
                                        }

                                        elementoActual3 = elementoActual2;
                                        // For example, an unconfirmed player in a match with
                                        // online payment and no fixed pairs gets confirm, pay,
                                        // change team, profile and delete, assuming the player has
                                        // no ticket and is not the session user.
                                        showUserOptions(!jugadorConfirmado, canUserPayForPlayer(elementoActualJugador), !partidoInfo.isParejaFija, canAsignPartner(elementoActualJugador), canRemovePartner(elementoActualJugador), true, true);
                                        return;

                                    } else {
                                        elementoActual3 = elementoActual2;
                                        showUserOptions(false, false, !partidoInfo.isParejaFija, false, false,false, true);
                                        return;
                                    }

                                } else {
                                    //El partido ya ha finalizado
                                    if (partidoInfo.isCanEditPlayersAfterFinish) {
                                        // When isCanEditPlayersAfterFinish is set, the organizer
                                        // of a finished match still gets change team, profile and
                                        // delete; otherwise the tap opens the profile.
                                        elementoActual3 = elementoActual2;
                                        showUserOptions(false, false, !partidoInfo.isParejaFija, false, false,true, true);
                                    } else {
                                        muestraPerfil(elementoActual2);
                                    }
                                    return;
                                }
                            } else {
                                // Non-organizer path. canAsignPartner and canRemovePartner both
                                // require the session user to be the organizer, so they are false
                                // here and the menu holds at most pay and profile. When pay is not
                                // offered, showUserOptions opens the profile directly.
                                if (partidoInfo.finalizado != 1) {
                                    if (elementoActual2.isConvocados()) {
                                        InfoJugadorPartido elementoActualJugador = partidoInfo.convocados.get(elementoActual2.posicionArray);

                                        elementoActual3 = elementoActual2;
                                        showUserOptions(false, canUserPayForPlayer(elementoActualJugador), false, canAsignPartner(elementoActualJugador), canRemovePartner(elementoActualJugador),true, false);
                                        return;
                                    } else {
                                        muestraPerfil(elementoActual2);
                                        return;
                                    }
                                } else {
                                    //El partido ya ha finalizado
                                    muestraPerfil(elementoActual2);
                                    return;
                                }
                            }
                        } else {
                            // For label cells, the organizer of an unfinished match gets the
                            // rename dialog for that team. Tapping team A's label also toggles the
                            // score panel whenever the match has a result.
                            if (elementoActual2.tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_A) {
                                if (idJugadorSesionActual > 0 && idJugadorSesionActual == partidoInfo.idOrganizador && partidoInfo.finalizado != 1) {
                                    equipoCambiarNombre = 1;
                                    ((FragmentActivityPantallaPartido) context).muestraDialogoCambiarNombre(1, this, telefonos, telefonoAdmin);
                                }
                                if (partidoInfo.hasResult() && layoutGoles != null) {
                                    if (marcadorGoleadoresVisible) {
                                        Utils.collapse(layoutGoles);
                                        marcadorGoleadoresVisible = false;
                                        if (layoutIconoExpandir != null) {
                                            tIconoExpandir.setText("+");
                                        }
                                    } else {
                                        Utils.expand(layoutGoles);
                                        marcadorGoleadoresVisible = true;
                                        if (layoutIconoExpandir != null) {
                                            tIconoExpandir.setText("-");
                                        }
                                    }
                                }
                            } else if (elementoActual2.tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_B) {
                                // For team B the organizer's rename comes first; only when that
                                // branch is not taken does a finished match with a panel toggle
                                // it.
                                if (idJugadorSesionActual > 0 && idJugadorSesionActual == partidoInfo.idOrganizador && partidoInfo.finalizado != 1) {
                                    equipoCambiarNombre = 2;
                                    ((FragmentActivityPantallaPartido) context).muestraDialogoCambiarNombre(2, this, telefonos, telefonoAdmin);
                                } else if (partidoInfo.finalizado == 1 && layoutGoles != null) {
                                    if (marcadorGoleadoresVisible) {
                                        Utils.collapse(layoutGoles);
                                        marcadorGoleadoresVisible = false;
                                        if (layoutIconoExpandir != null) {
                                            tIconoExpandir.setText("+");
                                        }
                                    } else {
                                        Utils.expand(layoutGoles);
                                        marcadorGoleadoresVisible = true;
                                        if (layoutIconoExpandir != null) {
                                            tIconoExpandir.setText("-");
                                        }
                                    }
                                }
                                return;
                            }
                        }
                    }
                } else {
                    // For other sport types, the organizer of an unfinished match gets a menu.
                    // Rows past convocados.size() are non-registered players and get only delete.
                    if (idJugadorSesionActual == partidoInfo.idOrganizador && partidoInfo.finalizado != 1) {
                        if (posicion < partidoInfo.convocados.size()) {
                            InfoJugadorPartido elementoActualJugador = partidoInfo.convocados.get(posicion);

                            boolean jugadorConfirmado = false;

                            if (elementoActualJugador.confirmado == 1) {
                                jugadorConfirmado = true;
                            } else {
                                jugadorConfirmado = false;
                            }

                            // Change team and the partner items are never offered for these sport
                            // types.
                            showUserOptions(!jugadorConfirmado, canUserPayForPlayer(elementoActualJugador), false, false, false,true, true);
                            return;
                        } else {
                            showUserOptions(false, false, false, false, false,false, true);
                            return;
                        }

                    } else if (posicion < partidoInfo.convocados.size() && partidoInfo.finalizado != 1) {
                        // Whether or not this player can be paid for, a non-organizer here gets
                        // only the profile. muestraPerfil ignores its argument for these types and
                        // uses posicion.
                        InfoJugadorPartido elementoActualJugador = partidoInfo.convocados.get(posicion);
                        if (canUserPayForPlayer(elementoActualJugador)) {
                            muestraPerfil(null);
                            return;
                        } else {
                            muestraPerfil(null);
                            return;
                        }

                    } else {
                        muestraPerfil(null);
                        return;
                    }
                }
            } catch (Exception e) {

            }
        });
        // The result text is shown again only on label cells of finished matches.
        tResultado.setVisibility(View.GONE);

        tTelefono.setBackgroundResource(R.drawable.menu_selector_layout);

        tTelefono.setTag(fila);

        // A phone tap copies the number of the registered player in this cell; label and
        // non-registered cells copy nothing.
        tTelefono.setOnClickListener(vistaPulsada -> {
            int pos = (int) vistaPulsada.getTag();
            if (partidoInfo.tipoDeporte == 0) {
                AgrupaEquipos elementoActual33 = null;
                if (esA) {
                    columnaActual = 1;
                    elementoActual33 = agrupaTodos.get(pos).columnaA;
                } else {
                    columnaActual = 2;
                    elementoActual33 = agrupaTodos.get(pos).columnaB;
                }

                if (elementoActual33 != null && elementoActual33.isConvocados()) {
                    copyPhoneNumber(registrados.get(elementoActual33.posicionArray).telefono);
                }
            } else {
                if (pos < registrados.size()) {
                    copyPhoneNumber(registrados.get(pos).telefono);
                }
            }
        });

        // Image and lower row start visible; label cells hide them again below.
        image.setVisibility(View.VISIBLE);

        layoutAbajo.setVisibility(View.VISIBLE);

        boolean mostrarNumero = true;

        // The phone card default comes from telefonos; the organizer's own cell may turn it on
        // again through telefonoAdmin.
        if (telefonos) {

            LayoutTelefono.setVisibility(View.VISIBLE);
        } else {

            LayoutTelefono.setVisibility(View.GONE);
        }

        if (partidoInfo.tipoDeporte == 0) {
            AgrupaEquipos elementoActualTMP = null;

            // Row numbers are hidden for paddle events with a capacity of 4 or less.
            if ((partidoInfo.capacidad <= 4) && (partidoInfo.isPaddleEvent())) {
                mostrarNumero = false;
            }

            if (esA) {
                columnaActual = 1;
                elementoActualTMP = agrupaTodos.get(fila).columnaA;
            } else {
                columnaActual = 2;
                elementoActualTMP = agrupaTodos.get(fila).columnaB;
            }

            // Number, level bar and level text start hidden and are shown again only for player
            // cells.
            tNumero.setVisibility(View.GONE);

            imagenBarra.setVisibility(View.GONE);

            levelText.setVisibility(View.GONE);

            // A null cell pads the shorter team. INVISIBLE keeps its space so the other column
            // stays aligned.
            if (elementoActualTMP == null) {
                holder.setVisibility(View.INVISIBLE);
            } else {
                holder.setVisibility(View.VISIBLE);

                if (elementoActualTMP.isConvocados()) {
                    InfoJugadorPartido elementoActualJugador = registrados.get(elementoActualTMP.posicionArray);

                    // The displayed name is nombre and apellidos joined by a space.
                    String nombre = elementoActualJugador.nombre + " " + elementoActualJugador.apellidos;

                    text.setText(nombre);

                    tTelefono.setText(elementoActualJugador.telefono);

                    // Glide loads the photo asynchronously into the reused ImageView and shows the
                    // placeholder until it arrives.
                    Glide.with(context).load(elementoActualJugador.photoUrl).fitCenter()
                            .placeholder(R.drawable.iconotimpik)
                            .into(image);

                    // mvpType 1 uses the circular level badge, whose background tells verified
                    // players from unverified ones. Any other value uses the vertical bar and the
                    // numeric level text.
                    if (partidoInfo.mvpType == 1) {
                        circleAlphaLevel.setVisibility(View.VISIBLE);
                        int alphaLevelBackground = elementoActualJugador.isVerified ? R.drawable.background_circle : R.drawable.background_circle_disable;
                        circleAlphaLevel.setBackground(ContextCompat.getDrawable(context, alphaLevelBackground));
                        alphaLevelText.setText(elementoActualJugador.getLevelToShow());
                    } else {
                        numericLevel.setVisibility(View.VISIBLE);
                        imagenBarra.setVisibility(View.VISIBLE);
                        levelText.setVisibility(View.VISIBLE);
                        // The bar is driven by nivel, while the text comes from getLevelToShow.
                        imagenBarra.setLevel(elementoActualJugador.nivel);
                        levelText.setText(elementoActualJugador.getLevelToShow());
                    }

                    // The organizer's cell gets the whistle icon. With telefonoAdmin it also gets
                    // the phone card, even when telefonos is off.
                    if (partidoInfo.idOrganizador == elementoActualJugador.id) {
                        iconSilvato.setVisibility(View.VISIBLE);
                        if (telefonoAdmin) {

                            LayoutTelefono.setVisibility(View.VISIBLE);
                        }
                    } else {
                        iconSilvato.setVisibility(View.GONE);
                    }

                    if (elementoActualJugador.llevaBalon >= 1) {
                        iconBalon.setVisibility(View.VISIBLE);
                    } else {
                        iconBalon.setVisibility(View.GONE);
                    }

                    if (elementoActualJugador.idTiket != null && elementoActualJugador.idTiket > 0) {
                        tiket.setVisibility(View.VISIBLE);
                    } else {
                        tiket.setVisibility(View.GONE);
                    }

                    if (elementoActualJugador.sancionado >= 1) {
                        iconSancionado.setVisibility(View.VISIBLE);
                    } else {
                        iconSancionado.setVisibility(View.GONE);
                    }

                    // Unconfirmed players are dimmed to half opacity. Alpha is reset to 1
                    // otherwise, because the view may be recycled from a dimmed row.
                    if (elementoActualJugador.confirmado != 1) {
                        iconSinConfirmar.setVisibility(View.VISIBLE);
                        image.setAlpha(0.5f);
                    } else {
                        iconSinConfirmar.setVisibility(View.GONE);
                        image.setAlpha(1f);
                    }

                    // The number is the grid row, so the first player in each column shows 1; row
                    // 0 holds the labels.
                    if (mostrarNumero) {
                        tNumero.setVisibility(View.VISIBLE);
                        tNumero.setText("" + fila);
                    }

                } else if (elementoActualTMP.isNoRegistrados()) {

                    // Non-registered players have no photo, phone or status icons, so those are
                    // hidden and a fixed avatar is shown.
                    JugadorNoRegistrado elementoActualJugador = noRegistrados.get(elementoActualTMP.posicionArray);

                    iconSilvato.setVisibility(View.GONE);
                    iconBalon.setVisibility(View.GONE);
                    iconSancionado.setVisibility(View.GONE);
                    iconSinConfirmar.setVisibility(View.GONE);

                    text.setText(elementoActualJugador.nombre);

                    tTelefono.setText("");

                    image.setImageResource(R.drawable.emptyavatar);
                    image.setAlpha(1f);

                    if (mostrarNumero) {
                        tNumero.setVisibility(View.VISIBLE);
                        tNumero.setText("" + fila);
                    }

                } else if (elementoActualTMP.tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_A) {
                    // Only team A's label fills the shared score panel; team B's label relies on
                    // what it draws.
                    pintaMarcador(layoutGoles, layoutIconoExpandir, tIconoExpandir);
                    if (levelEquipoText != null) {
                        if (partidoInfo.mvpType != 1) {
                            levelEquipoText.setVisibility(View.VISIBLE);
                            levelEquipoText.setLevel(partidoInfo.nivelEquipoA);
                        } else {
                            levelEquipoText.setVisibility(View.GONE);
                        }
                    }

                    iconSilvato.setVisibility(View.GONE);
                    iconBalon.setVisibility(View.GONE);
                    iconSancionado.setVisibility(View.GONE);
                    iconSinConfirmar.setVisibility(View.GONE);

                    layoutAbajo.setVisibility(View.GONE);

                    LayoutTelefono.setVisibility(View.GONE);

                    // Finished matches show a numeric result when the game report holds one,
                    // meaning a value other than -1 on either side. Otherwise the cell compares
                    // resultadoA with resultadoB.
                    if (partidoInfo.finalizado == 1) {
                        if (partidoInfo.gameReport != null && (partidoInfo.gameReport.resultTeamA != -1 || partidoInfo.gameReport.resultTeamB != -1)) {
                            if (partidoInfo.gameReport != null) {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("" + partidoInfo.gameReport.resultTeamA);
                            }
                        } else {
                            // For example, resultadoA 3 and resultadoB 1 give the win drawable on
                            // A and an empty box on B, while 2 and 2 give a dash on both.
                            if (partidoInfo.resultadoA > partidoInfo.resultadoB) {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("");
                                tResultado.setBackgroundResource(R.drawable.win);
                            } else if (partidoInfo.resultadoA == partidoInfo.resultadoB) {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("-");
                                tResultado.setBackgroundColor(Color.parseColor("#f3f3f3"));
                            } else {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("");
                                tResultado.setBackgroundColor(Color.parseColor("#f3f3f3"));
                            }
                        }
                    }

                    // An empty team name falls back to the string resource.
                    if (partidoInfo.nombreEquipoA.equalsIgnoreCase("")) {
                        text.setText(R.string.equipoA);
                    } else {
                        text.setText(partidoInfo.nombreEquipoA);
                    }

                    tTelefono.setText("");

                    image.setVisibility(View.GONE);

                    layoutAbajo.setVisibility(View.GONE);

                    // Label cells lose the selector background set above and get a flat color
                    // instead.
                    holder.setBackgroundColor(Color.parseColor("#f3f3f3"));
                } else if (elementoActualTMP.tipo == AgrupaEquiposTipo.ETIQUETA_EQUIPO_B) {
                    // Team B's level bar appears only outside mvpType 1, as for team A.
                    if (levelEquipoText != null) {
                        if (partidoInfo.mvpType != 1) {
                            levelEquipoText.setVisibility(View.VISIBLE);
                            levelEquipoText.setLevel(partidoInfo.nivelEquipoB);
                        } else {
                            levelEquipoText.setVisibility(View.GONE);
                        }
                    }

                    iconSilvato.setVisibility(View.GONE);
                    iconBalon.setVisibility(View.GONE);
                    iconSancionado.setVisibility(View.GONE);
                    iconSinConfirmar.setVisibility(View.GONE);

                    layoutAbajo.setVisibility(View.GONE);

                    LayoutTelefono.setVisibility(View.GONE);

                    if (partidoInfo.finalizado == 1) {
                        if (partidoInfo.gameReport != null && (partidoInfo.gameReport.resultTeamA != -1 || partidoInfo.gameReport.resultTeamB != -1)) {
                            tResultado.setVisibility(View.VISIBLE);
                            tResultado.setText("" + partidoInfo.gameReport.resultTeamB);
                        } else {
                            if (partidoInfo.resultadoB > partidoInfo.resultadoA) {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("");
                                tResultado.setBackgroundResource(R.drawable.win);
                            } else if (partidoInfo.resultadoA == partidoInfo.resultadoB) {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("-");
                                tResultado.setBackgroundColor(Color.parseColor("#f3f3f3"));
                            } else {
                                tResultado.setVisibility(View.VISIBLE);
                                tResultado.setText("");
                                tResultado.setBackgroundColor(Color.parseColor("#f3f3f3"));
                            }
                        }
                    }

                    if (partidoInfo.nombreEquipoB.equalsIgnoreCase("")) {
                        text.setText(R.string.equipoB);
                    } else {
                        text.setText(partidoInfo.nombreEquipoB);
                    }

                    tTelefono.setText("");

                    image.setVisibility(View.GONE);

                    layoutAbajo.setVisibility(View.GONE);

                    holder.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }
            }
        } else {

            // In the one-column list, indexes below registrados.size() are registered players and
            // the rest map into noRegistrados. For example, with 3 registered and 2 non-registered
            // players, fila 4 reads noRegistrados index 1.
            if (fila < registrados.size()) {

                InfoJugadorPartido elementoActualJugador = registrados.get(fila);

                String nombre = elementoActualJugador.nombre + " " + elementoActualJugador.apellidos;

                text.setText(nombre);

                tTelefono.setText(elementoActualJugador.telefono);

                Glide.with(context).load(elementoActualJugador.photoUrl).fitCenter()
                        .placeholder(R.drawable.iconotimpik)
                        .into(image);
                if (partidoInfo.idOrganizador == elementoActualJugador.id) {
                    iconSilvato.setVisibility(View.VISIBLE);
                    if (telefonoAdmin) {

                        LayoutTelefono.setVisibility(View.VISIBLE);
                    }
                } else {

                    // In this layout hidden icons use INVISIBLE, which keeps their space, unlike
                    // the two-column layout.
                    iconSilvato.setVisibility(View.INVISIBLE);
                }

                if (elementoActualJugador.llevaBalon >= 1) {
                    iconBalon.setVisibility(View.VISIBLE);
                } else {

                    iconBalon.setVisibility(View.INVISIBLE);
                }

                if (elementoActualJugador.idTiket != null && elementoActualJugador.idTiket > 0) {
                    tiket.setVisibility(View.VISIBLE);
                } else {
                    tiket.setVisibility(View.GONE);
                }

                if (elementoActualJugador.sancionado >= 1) {
                    iconSancionado.setVisibility(View.VISIBLE);
                } else {

                    iconSancionado.setVisibility(View.INVISIBLE);
                }

                if (elementoActualJugador.confirmado != 1) {
                    iconSinConfirmar.setVisibility(View.VISIBLE);
                } else {

                    iconSinConfirmar.setVisibility(View.GONE);
                }

            } else {

                iconSilvato.setVisibility(View.INVISIBLE);
                iconBalon.setVisibility(View.INVISIBLE);
                iconSancionado.setVisibility(View.INVISIBLE);
                iconSinConfirmar.setVisibility(View.GONE);

                JugadorNoRegistrado elementoActualJugador = noRegistrados.get(fila - registrados.size());

                text.setText(elementoActualJugador.nombre);

                tTelefono.setText("");

                image.setImageResource(R.drawable.emptyavatar);
            }
        }
    }

    /**
     * Shows the pair icon on a grid row only with fixed pairs, and only when both cells are
     * convocados whose idParejaPadel point at each other. For example, A with id 10 and
     * idParejaPadel 20 beside B with id 20 and idParejaPadel 10 shows it. If either link is null
     * or points elsewhere, the icon stays hidden.
     */
    private void setIconParejaFija(ImageView imgParejaFija, int fila) {
        // Hidden first because the holder may be recycled from a paired row.
        imgParejaFija.setVisibility(View.GONE);
        if (partidoInfo.isParejaFija) {
            AgrupaEquipos elementoActualA = agrupaTodos.get(fila).columnaA;
            AgrupaEquipos elementoActualB = agrupaTodos.get(fila).columnaB;
            if (elementoActualA != null && elementoActualA.isConvocados() && elementoActualB != null && elementoActualB.isConvocados()) {
                InfoJugadorPartido elementoActualJugadorA = partidoInfo.convocados.get(elementoActualA.posicionArray);
                InfoJugadorPartido elementoActualJugadorB = partidoInfo.convocados.get(elementoActualB.posicionArray);
                if (elementoActualJugadorA != null && elementoActualJugadorB != null
                        && elementoActualJugadorA.idParejaPadel != null && elementoActualJugadorB.idParejaPadel != null
                        && elementoActualJugadorA.idParejaPadel == elementoActualJugadorB.id
                        && elementoActualJugadorB.idParejaPadel == elementoActualJugadorA.id) {
                    imgParejaFija.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Pays the slot of another player. The player comes from elementoActualT for tipoDeporte 0, or
     * from posicion otherwise. The reply in paymentResponse decides between a toast, a reload of
     * the members page, or opening the wallet top-up screen with the amount to charge.
     */
    public class TaskPayForFriend extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        int idJugador;
        AgrupaEquipos elementoActualT;

        public TaskPayForFriend(AgrupaEquipos elementoActualT) {
            this.elementoActualT = elementoActualT;
        }

        @Override
        protected void onPreExecute() {
            try {
                // The user cannot cancel this dialog, so the back key does not cancel the task
                // while the payment is in progress. Errors while showing it are swallowed.
                dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonPayForFriend();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... strings) {

            if (partidoInfo.tipoDeporte == 0) {

                // In the grid the cell must be a convocado; non-registered players are not paid
                // for here.
                if (elementoActualT != null && elementoActualT.isConvocados()) {
                    idJugador = partidoInfo.convocados.get(elementoActualT.posicionArray).id;
                }
            } else {
                if (posicion < partidoInfo.convocados.size()) {

                    idJugador = partidoInfo.convocados.get(posicion).id;
                }
            }
            // idJugador stays 0 when no player was found, and then no request is sent.
            if (idJugador != 0) {
                ConexionServidor conexionServidor = new ConexionServidor();
                paymentResponse = conexionServidor.payForFriend(tokenGuardado, idEvento, idJugador);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A null reply, from a failed or skipped call, shows the unexpected error toast.
            if (paymentResponse != null) {
                try {
                    // An "error" entry is shown as its text; otherwise friendStatus decides. With
                    // a "paid" key the friend is already covered and the members page reloads.
                    // Without it, the amount in totalPriceToCharge goes to the wallet top-up
                    // screen.
                    if (paymentResponse.containsKey("error")) {
                        Toast.makeText(context, (String) paymentResponse.get("error"), Toast.LENGTH_LONG).show();
                    } else {
                        Map<String, Object> friendStatus = (Map<String, Object>) paymentResponse.get("friendStatus");
                        if (friendStatus != null) {
                            if (friendStatus.containsKey("paid")) {
                                String friendName = (String) friendStatus.get("friendName");
                                Toast.makeText(context, friendName + " - " + context.getString(R.string.payingOnlineFriend), Toast.LENGTH_LONG).show();
                                FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_PLAYERS_PAY_FOR_FRIEND);
                                recargaPantallaMiembrosPartido();
                            } else {
                                // The casts expect a double amount and an int id; any other type
                                // throws, and the catch below reports an unexpected error. For
                                // example, idFriend 42 gives the extra "&idFriend=42".
                                double totalPriceToCharge = (double) paymentResponse.get("totalPriceToCharge");
                                String idFriendString = "&idFriend=" + ((int) friendStatus.get("idFriend"));
                                FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_PLAYERS_PAY_FOR_FRIEND);
                                MisPartidos.irPantallaRecargarMonedero(tokenGuardado, (Activity) context, totalPriceToCharge + "", null, partidoInfo.idEvento + "", false, idFriendString, 5);
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.errorInesperado), Toast.LENGTH_LONG).show();
            }
            // Here handleOnBackButtonPayForFriend clears taskPayForFriend; cancelling a task that
            // has already finished has no effect.
            dialog.dismiss();
            handleOnBackButtonPayForFriend();
        }
    }

    /**
     * Holder for the one-column row. It caches the binding views that rellenaGetView needs.
     */
    public static class ItemMiembrosFilaEventosViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout holder;
        protected LinearLayout layoutAbajo;
        protected TextView text;
        protected TextView tResultado;
        protected TextView tTelefono;
        protected MaterialCardView LayoutTelefono;
        protected ImageView image;
        protected ImageView iconSilvato;
        protected ImageView iconBalon;
        protected ImageView iconSancionado;
        protected ImageView iconSinConfirmar;
        protected ImageView tiket;

        public ItemMiembrosFilaEventosViewHolder(ItemmiembrosfilaEventosBinding binding) {
            super(binding.getRoot());
            this.holder = binding.layoutListitemBottom;
            this.layoutAbajo = binding.layoutAbajo;
            this.text = binding.destinatarios;
            this.tResultado = binding.tResultado;
            this.tTelefono = binding.tTelefono;
            this.LayoutTelefono = binding.LayoutTelefono;
            this.image = binding.image;
            this.iconSilvato = binding.iconSilvato;
            this.iconBalon = binding.iconBalon;
            this.iconSancionado = binding.iconSancionado;
            this.iconSinConfirmar = binding.iconSinConfirmar;
            this.tiket = binding.tiket;
        }
    }

    /**
     * Holder for the two-column row. Views with suffix A and B go to rellenaGetView for the two
     * cells, while layoutGoles, the expand icon and imgParejaFija belong to the row as a whole.
     */
    public static class ItemMiembrosFilaPartidosViewHolder extends RecyclerView.ViewHolder {

        protected LinearLayout columnaA;
        protected LinearLayout layoutAbajoA;
        protected TextView textA;
        protected TextView tNumeroA;
        protected TextView tResultadoA;
        protected TextView tTelefonoA;
        protected MaterialCardView LayoutTelefonoA;
        protected ImageView imageA;
        protected LevelIndicatorHorizontalView levelEquipoA;
        protected ImageView iconSilvatoA;
        protected ImageView iconBalonA;
        protected ImageView iconSancionadoA;
        protected ImageView iconSinConfirmarA;
        protected ImageView tiketA;
        protected LinearLayout layoutGoles;
        protected LinearLayout numericLevelA;
        protected LevelIndicatorVerticalView imagenBarraA;
        protected TextView levelTextA;
        protected ConstraintLayout circleAlphaLevelA;
        protected TextView alphaLevelTextA;
        protected LinearLayout layoutIconoExpandir;
        protected TextView tIconoExpandir;

        protected LinearLayout columnaB;
        protected LinearLayout layoutAbajoB;
        protected TextView textB;
        protected TextView tNumeroB;
        protected TextView tResultadoB;
        protected TextView tTelefonoB;
        protected MaterialCardView LayoutTelefonoB;
        protected ImageView imageB;
        protected LevelIndicatorHorizontalView levelEquipoB;
        protected ImageView iconSilvatoB;
        protected ImageView iconBalonB;
        protected ImageView iconSancionadoB;
        protected ImageView iconSinConfirmarB;
        protected ImageView tiketB;
        protected LinearLayout numericLevelB;
        protected LevelIndicatorVerticalView imagenBarraB;
        protected TextView levelTextB;
        protected ConstraintLayout circleAlphaLevelB;
        protected TextView alphaLevelTextB;
        protected ImageView imgParejaFija;

        public ItemMiembrosFilaPartidosViewHolder(ItemmiembrosfilaPartidosBinding binding) {
            super(binding.getRoot());
            this.columnaA = binding.bColumnaA;
            this.layoutAbajoA = binding.layoutAbajoA;
            this.textA = binding.textA;
            this.tNumeroA = binding.tNumeroA;
            this.tResultadoA = binding.tResultadoA;
            this.tTelefonoA = binding.tTelefonoA;
            this.LayoutTelefonoA = binding.LayoutTelefonoA;
            this.imageA = binding.imageA;
            this.levelEquipoA = binding.levelEquipoA;
            this.iconSilvatoA = binding.iconSilvatoA;
            this.iconBalonA = binding.iconBalonA;
            this.iconSancionadoA = binding.iconSancionadoA;
            this.iconSinConfirmarA = binding.iconSinConfirmarA;
            this.tiketA = binding.tiketA;
            this.layoutGoles = binding.layoutGoles;
            this.numericLevelA = binding.numericLevelA;
            this.imagenBarraA = binding.barraA;
            this.levelTextA = binding.levelTextA;
            this.circleAlphaLevelA = binding.circleAlphaLevelA;
            this.alphaLevelTextA = binding.alphaLevelTextA;
            this.layoutIconoExpandir = binding.layoutIconoExpandir;
            this.tIconoExpandir = binding.tIconoExpandir;

            this.columnaB = binding.bColumnaB;
            this.layoutAbajoB = binding.layoutAbajoB;
            this.textB = binding.textB;
            this.tNumeroB = binding.tNumeroB;
            this.tResultadoB = binding.tResultadoB;
            this.tTelefonoB = binding.tTelefonoB;
            this.LayoutTelefonoB = binding.LayoutTelefonoB;
            this.imageB = binding.imageB;
            this.levelEquipoB = binding.levelEquipoB;
            this.iconSilvatoB = binding.iconSilvatoB;
            this.iconBalonB = binding.iconBalonB;
            this.iconSancionadoB = binding.iconSancionadoB;
            this.iconSinConfirmarB = binding.iconSinConfirmarB;
            this.tiketB = binding.tiketB;
            this.numericLevelB = binding.numericLevelB;
            this.imagenBarraB = binding.barraB;
            this.levelTextB = binding.levelTextB;
            this.circleAlphaLevelB = binding.circleAlphaLevelB;
            this.alphaLevelTextB = binding.alphaLevelTextB;
            this.imgParejaFija = binding.imgParejaFija;
        }
    }

    /**
     * Resets the adapter to new data and rebuilds the grid. It does not notify the RecyclerView,
     * so callers call notifyDataSetChanged afterwards, as the team change and confirm tasks do.
     * posicion, columnaActual and elementoActual3 keep their old values.
     */
    public void AdaptadorNuevo(PartidoInfo partidoInfoT, String tokenGuardado, int idEvento, int idJugadorSesionActual, boolean telefonos, boolean telefonoAdmin) {

        this.tokenGuardado = tokenGuardado;
        this.idJugadorSesionActual = idJugadorSesionActual;
        this.idEvento = idEvento;

        registrados = partidoInfoT.convocados;
        noRegistrados = partidoInfoT.noRegistrados;

        this.partidoInfo = partidoInfoT;

        // A fresh list is needed because agrupaTodosEquipos only appends.
        agrupaTodos = new ArrayList<>();

        this.telefonos = telefonos;

        this.telefonoAdmin = telefonoAdmin;

        // This call comes last because agrupaTodosEquipos reads registrados, noRegistrados and
        // partidoInfo.
        agrupaTodosEquipos();
    }

    /**
     * Moves the player in elementoActualT to the other team on the server. On success it flips
     * equipo locally and rebuilds the grid instead of reloading the screen.
     */
    public class AsyncClass extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        AgrupaEquipos elementoActualT;

        public AsyncClass(AgrupaEquipos elementoActualT) {
            this.elementoActualT = elementoActualT;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                // Cancelling the dialog cancels the task. AsyncTask then skips onPostExecute, so
                // the local team is not flipped.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            if (elementoActualT != null) {
                if (elementoActualT.isConvocados()) {

                    // Registered players are sent by id with the flag true; non-registered players
                    // by idJugador with the flag false.
                    idJugadorCambiar = partidoInfo.convocados.get(elementoActualT.posicionArray).id;
                    esRegistradoJugadorCambiar = true;
                } else if (elementoActualT.isNoRegistrados()) {

                    idJugadorCambiar = partidoInfo.noRegistrados.get(elementoActualT.posicionArray).idJugador;
                    esRegistradoJugadorCambiar = false;
                }
                ConexionServidor conexionServidor = new ConexionServidor();
                mensajeDevueltoHilo = conexionServidor.cambioEquipo(tokenGuardado, idEvento, idJugadorCambiar, esRegistradoJugadorCambiar);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // An empty reply produces no message at all.
                if (!mensajeDevueltoHilo.equalsIgnoreCase("")) {

                    if (mensajeDevueltoHilo.equalsIgnoreCase("OK")) {

                        if (elementoActualT.isConvocados()) {

                            // Flip rule: team 0 or 1 becomes 2, and anything else becomes 1, so an
                            // unassigned player ends up in team B.
                            if (partidoInfo.convocados.get(elementoActualT.posicionArray).equipo <= 1) {
                                partidoInfo.convocados.get(elementoActualT.posicionArray).equipo = 2;
                            } else {
                                partidoInfo.convocados.get(elementoActualT.posicionArray).equipo = 1;
                            }
                        }
                        if (elementoActualT.isNoRegistrados()) {

                            if (partidoInfo.noRegistrados.get(elementoActualT.posicionArray).equipo <= 1) {
                                partidoInfo.noRegistrados.get(elementoActualT.posicionArray).equipo = 2;
                            } else {
                                partidoInfo.noRegistrados.get(elementoActualT.posicionArray).equipo = 1;
                            }
                        }
                        // Rebuilding agrupaTodos is required because each cell's place in the grid
                        // depends on equipo; notifyDataSetChanged then redraws every row.
                        AdaptadorNuevo(partidoInfo, tokenGuardado, idEvento, idJugadorSesionActual, telefonos, telefonoAdmin);

                        notifyDataSetChanged();
                    } else {
                        if (!mensajeDevueltoHilo.equalsIgnoreCase("NO")) {
                            Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButton();
        }
    }

    /**
     * Cancel handler and cleanup for task. It is called when the dialog is cancelled and again
     * after onPostExecute.
     */
    private void handleOnBackButton() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    /**
     * Confirms the slot of a convocado on the server as organizer. On success it sets confirmado
     * to 1 locally, so the redrawn cell loses its unconfirmed icon and dimming.
     */
    public class AsyncClass2 extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;
        AgrupaEquipos elementoActualT;

        public AsyncClass2(AgrupaEquipos elementoActualT) {
            this.elementoActualT = elementoActualT;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButton2();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (partidoInfo.tipoDeporte == 0) {

                if (elementoActualT != null && elementoActualT.isConvocados()) {

                    idJugadorConfirmarPlaza = partidoInfo.convocados.get(elementoActualT.posicionArray).id;
                }
            } else {
                // In one-column lists a slot is confirmed only for rows inside convocados.
                if (posicion < partidoInfo.convocados.size()) {

                    idJugadorConfirmarPlaza = partidoInfo.convocados.get(posicion).id;
                }
            }
            // A zero id sends no request.
            if (idJugadorConfirmarPlaza != 0) {
                ConexionServidor conexionServidor = new ConexionServidor();
                mensajeDevueltoHiloConfirmarPlaza = conexionServidor.confirmSlotOrg(tokenGuardado, idEvento, idJugadorConfirmarPlaza);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (!mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("OK")) {
                        // The same index rule as in doInBackground picks the entry to update;
                        // posicion is read again here on the UI thread.
                        if (partidoInfo.tipoDeporte == 0) {
                            if (elementoActualT != null && elementoActualT.isConvocados()) {
                                partidoInfo.convocados.get(elementoActualT.posicionArray).confirmado = 1;
                            }
                        } else {
                            if (posicion < partidoInfo.convocados.size()) {
                                partidoInfo.convocados.get(posicion).confirmado = 1;
                            }
                        }
                        AdaptadorNuevo(partidoInfo, tokenGuardado, idEvento, idJugadorSesionActual, telefonos, telefonoAdmin);

                        notifyDataSetChanged();
                    } else {
                        if (!mensajeDevueltoHiloConfirmarPlaza.equalsIgnoreCase("NO")) {
                            Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButton2();
        }
    }

    private void handleOnBackButton2() {
        if (task2 != null) {
            task2.cancel(true);
            task2 = null;
        }
    }

    /**
     * Asks for confirmation before deleting. Only the positive button starts
     * AsyncClassEliminarJugador, which finds the player through posicion and columnaActual when it
     * runs.
     */
    public void eliminarJugador() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.eliminar);
        alertDialogBuilder.setMessage(R.string.deleteFromEventConfirm);
        alertDialogBuilder.setPositiveButton(R.string.aceptar, (arg0, arg1) -> {
            taskEliminarJugador = new AsyncClassEliminarJugador();
            taskEliminarJugador.execute();
        });
        alertDialogBuilder.setNegativeButton(R.string.cancelar, (dialogInterface, i) -> {
        });
        alertDialogBuilder.show();
    }

    public class AsyncClassEliminarJugador extends AsyncTask<Void, String, Void> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(context, "", context.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonEliminarJugador();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // getIdJugadorPulsado and isRegistradoJugadorPulsado throw ExceptionGeneral for
                // label or padding cells. The catch turns that into "NO", which shows a general
                // error toast.
                int idJugador = getIdJugadorPulsado();
                // Registered and non-registered players are removed through different server
                // calls.
                if (isRegistradoJugadorPulsado()) {
                    // Estado jugador convocado
                    ConexionServidor conexionServidor = new ConexionServidor();
                    mensajeDevueltoHiloEliminarJugador = conexionServidor.kickoutPlayer(
                            tokenGuardado,
                            idEvento,
                            idJugador);
                } else {
                    // Estado jugador no convocado
                    ConexionServidor conexionServidor = new ConexionServidor();
                    mensajeDevueltoHiloEliminarJugador = conexionServidor.kickoutPlayerNR(
                            tokenGuardado,
                            idEvento,
                            idJugador);
                }
            } catch (ExceptionGeneral e) {
                mensajeDevueltoHiloEliminarJugador = "NO";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (!mensajeDevueltoHiloEliminarJugador.equalsIgnoreCase("")) {
                    if (mensajeDevueltoHiloEliminarJugador.equalsIgnoreCase("OK")) {
                        FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_PLAYERS_DELETE);
                        // A successful delete reloads the whole screen on the members page instead
                        // of patching the lists.
                        recargaPantallaMiembrosPartido();
                    } else {
                        if (!mensajeDevueltoHiloEliminarJugador.equalsIgnoreCase("NO")) {
                            Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            handleOnBackButtonEliminarJugador();
        }
    }

    private void handleOnBackButtonEliminarJugador() {
        if (taskEliminarJugador != null) {
            taskEliminarJugador.cancel(true);
            taskEliminarJugador = null;
        }
    }

    /**
     * Opens the partner chooser for the tapped player and logs a different analytics event when
     * the session user is the organizer. If the tapped cell is not a player, getIdJugadorPulsado
     * throws and nothing opens.
     */
    public void elegirPareja() {
        try {
            boolean esOrganizador = idJugadorSesionActual == partidoInfo.idOrganizador;
            if (esOrganizador) {
                FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_ELEGIR_PAREJA_ORG);
            } else {
                FirebaseAnalyticsLogger.getInstance(context).sendEvent(AnalyticsEvent.EVENT_ELEGIR_PAREJA);
            }
            Intent intent = new Intent(context, PantallaElegirParejaJugador.class);
            Bundle b = new Bundle();
            // The player id comes from the shared tap state in posicion and columnaActual.
            b.putInt("idJugador", getIdJugadorPulsado());
            b.putInt("nombreJugador", idEvento);
            b.putBoolean("isOrganizer", esOrganizador);
            intent.putExtras(b);
            context.startActivity(intent);
        } catch (ExceptionGeneral exceptionGeneral) {

        }
    }

    /**
     * Asks for confirmation, then runs AsyncClassEliminarPareja for the tapped player.
     */
    public void eliminarPareja() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.eliminarPareja);
        alertDialogBuilder.setMessage(R.string.eliminarParejaConfirmar);
        alertDialogBuilder.setPositiveButton(R.string.aceptar, (arg0, arg1) -> {
            taskEliminarPareja = new AsyncClassEliminarPareja();
            taskEliminarPareja.execute();
        });
        alertDialogBuilder.setNegativeButton(R.string.cancelar, (dialogInterface, i) -> {
        });
        alertDialogBuilder.show();
    }

    /**
     * The task reference is kept so handleOnBackButtonPayForFriend can clear it.
     */
    public void pagarPlazaPorJugador(AgrupaEquipos elementoActual) {
        taskPayForFriend = new TaskPayForFriend(elementoActual);
        taskPayForFriend.execute();
    }

    /**
     * Removes the fixed padel pair of the tapped player. The reply is a map: an "OK" key means
     * success and reloads the members page, and an "error" key is shown as its text. Anything
     * else, including a failed player lookup, gives a general error.
     */
    public class AsyncClassEliminarPareja extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        private Map<String, Object> result;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(context, "", context.getString(R.string.eliminandoPareja));
                dialog.setCancelable(true);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonEliminarPareja();
                });
            } catch (Exception e) {
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                int idJugador = getIdJugadorPulsado();
                ConexionServidor conexionServidor = new ConexionServidor();
                result = conexionServidor.eliminarParejaPadel(tokenGuardado, idEvento, idJugador);
            } catch (ExceptionGeneral e) {
                result = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (result != null && result.containsKey("OK")) {
                    Toast.makeText(context, context.getString(R.string.parejaEliminadaConExito), Toast.LENGTH_LONG).show();
                    recargaPantallaMiembrosPartido();
                } else if (result != null && result.containsKey("error")) {
                    Toast.makeText(context, (String) result.get("error"), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                handleOnBackButtonEliminarPareja();
            } catch (Exception e) {
            }
        }
    }

    private void handleOnBackButtonEliminarPareja() {
        if (taskEliminarPareja != null) {
            taskEliminarPareja.cancel(true);
            taskEliminarPareja = null;
        }
    }

    /**
     * Cancel handler and cleanup for taskPayForFriend.
     */
    private void handleOnBackButtonPayForFriend() {
        if (taskPayForFriend != null) {
            taskPayForFriend.cancel(true);
            taskPayForFriend = null;
        }
    }

    /**
     * Returns the server id of the tapped player from posicion and, for tipoDeporte 0, from
     * columnaActual. Convocados give id and non-registered players give idJugador; label cells,
     * padding cells and out-of-range rows throw ExceptionGeneral. For example, in a one-column
     * list with 3 convocados, posicion 4 reads noRegistrados index 1.
     */
    public int getIdJugadorPulsado() throws ExceptionGeneral {
        if (partidoInfo.tipoDeporte == 0) {
            AgrupaEquipos elementoActual = null;
            // A columnaActual of 0, before any tap, leaves elementoActual null, which throws
            // below.
            if (columnaActual == 1) {
                elementoActual = agrupaTodos.get(posicion).columnaA;
            }
            if (columnaActual == 2) {
                elementoActual = agrupaTodos.get(posicion).columnaB;
            }
            if (elementoActual == null) {
                throw new ExceptionGeneral("El jugador pulsado no es un jugador convocado y tampoco no convocado");
            } else if (elementoActual.isConvocados()) {
                return partidoInfo.convocados.get(elementoActual.posicionArray).id;
            } else if (elementoActual.isNoRegistrados()) {
                return partidoInfo.noRegistrados.get(elementoActual.posicionArray).idJugador;
            } else {
                throw new ExceptionGeneral("El jugador pulsado no es un jugador convocado y tampoco no convocado");
            }
        } else {
            if (posicion < partidoInfo.convocados.size()) {
                return partidoInfo.convocados.get(posicion).id;
            } else {
                try {
                    // An index error or any other failure is rethrown as ExceptionGeneral, so
                    // callers handle a single exception type.
                    return partidoInfo.noRegistrados.get(posicion - registrados.size()).idJugador;
                } catch (Exception e) {
                    throw new ExceptionGeneral("El jugador pulsado no es un jugador convocado y tampoco no convocado");
                }
            }
        }
    }

    /**
     * Uses the same lookup as getIdJugadorPulsado but returns whether the tapped player is
     * registered. For one-column lists it only compares posicion with convocados.size() and never
     * throws.
     */
    public boolean isRegistradoJugadorPulsado() throws ExceptionGeneral {
        if (partidoInfo.tipoDeporte == 0) {
            AgrupaEquipos elementoActual = null;
            if (columnaActual == 1) {
                elementoActual = agrupaTodos.get(posicion).columnaA;
            }
            if (columnaActual == 2) {
                elementoActual = agrupaTodos.get(posicion).columnaB;
            }
            if (elementoActual == null) {
                throw new ExceptionGeneral("El jugador pulsado no es un jugador convocado y tampoco no convocado");
            } else if (elementoActual.isConvocados()) {
                return true;
            } else if (elementoActual.isNoRegistrados()) {
                return false;
            } else {
                throw new ExceptionGeneral("El jugador pulsado no es un jugador convocado y tampoco no convocado");
            }
        } else {
            return posicion < partidoInfo.convocados.size();
        }
    }

    /**
     * Fills the score panel with newly built views when the match has a result and a game report;
     * otherwise it leaves the panel untouched. scoreType 2 draws a per-entry score table, and any
     * other type draws two scorer lists side by side.
     */
    public void pintaMarcador(LinearLayout layoutCompletoMarcador, LinearLayout layoutIconoExpandir, TextView tIconoExpandir) {
        if (layoutCompletoMarcador != null && partidoInfo.hasResult() && partidoInfo.gameReport != null) {
            if (layoutIconoExpandir != null) {
                layoutIconoExpandir.setVisibility(View.VISIBLE);
            }

            // Emptied first because the holder may be rebound; without this, each bind would
            // append another copy.
            layoutCompletoMarcador.removeAllViews();
            View linea = new View(context);
            // A 1 dp separator and a top shadow come first; a bottom shadow closes the panel at
            // the end.
            linea.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getMedidaEnDip(1, context), 1f));
            layoutCompletoMarcador.addView(linea);

            View sombraArriba = new View(context);
            sombraArriba.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            sombraArriba.setBackground(ContextCompat.getDrawable(context, R.drawable.sombra_arriba));
            layoutCompletoMarcador.addView(sombraArriba);

            // scoreType 2 draws one column per entry of gameReport.resutls.
            if (partidoInfo.gameReport.scoreType == 2) {
                LinearLayout layoutMarcador = new LinearLayout(context);
                layoutMarcador.setOrientation(LinearLayout.HORIZONTAL);
                layoutMarcador.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

                LinearLayout layoutListaNombres = new LinearLayout(context);
                layoutListaNombres.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangulo_gris_oscuro_linea_derecha));
                layoutListaNombres.setOrientation(LinearLayout.VERTICAL);
                layoutListaNombres.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                layoutListaNombres.setPadding(Utils.getMedidaEnDip(5, context), Utils.getMedidaEnDip(5, context), Utils.getMedidaEnDip(5, context), Utils.getMedidaEnDip(5, context));
                layoutListaNombres.setGravity(Gravity.CENTER);

                // Two rows of team names, A then B, falling back to the string resources when a
                // name is null or empty.
                for (int j = 0; j < 2; j++) {
                    TextView nombreEquipo = new TextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    nombreEquipo.setLayoutParams(params);
                    nombreEquipo.setTextColor(Color.parseColor("#6E6E6E"));
                    nombreEquipo.setGravity(Gravity.CENTER);
                    nombreEquipo.setSingleLine();

                    if (j == 0) {
                        if (partidoInfo.nombreEquipoA != null && !partidoInfo.nombreEquipoA.isEmpty()) {
                            nombreEquipo.setText(partidoInfo.nombreEquipoA);
                        } else {
                            nombreEquipo.setText(R.string.equipoA);
                        }
                    } else {
                        if (partidoInfo.nombreEquipoB != null && !partidoInfo.nombreEquipoB.isEmpty()) {
                            nombreEquipo.setText(partidoInfo.nombreEquipoB);
                        } else {
                            nombreEquipo.setText(R.string.equipoB);
                        }
                    }
                    layoutListaNombres.addView(nombreEquipo);
                }
                layoutMarcador.addView(layoutListaNombres);

                LinearLayout layoutListaNumeros = new LinearLayout(context);
                layoutListaNumeros.setOrientation(LinearLayout.VERTICAL);
                layoutListaNumeros.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f));

                // When j is 0 it builds team A's row from scoreA, and when j is 1 team B's row
                // from scoreB, one cell per entry. The lower score in an entry is greyed, and ties
                // keep both normal. For example, entries 6-4 and 3-6 grey the 4 in B's row and the
                // 3 in A's row.
                for (int j = 0; j < 2; j++) {
                    LinearLayout layoutListaSets = new LinearLayout(context);
                    layoutListaSets.setOrientation(LinearLayout.HORIZONTAL);
                    layoutListaSets.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    if (j == 0) {
                        for (GameResults result : partidoInfo.gameReport.resutls) {
                            // Inflated without a parent, so the layout params are set explicitly
                            // before the view is added.
                            ItemGoleadoresSetParteArribaBinding binding = ItemGoleadoresSetParteArribaBinding.inflate(inflater);
                            binding.tNumero.setSingleLine();
                            binding.tNumero.setText(String.valueOf(result.scoreA));
                            if (result.scoreA < result.scoreB) {
                                binding.tNumero.setTextColor(Color.parseColor("#a4a4a4"));
                            }
                            binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                            layoutListaSets.addView(binding.getRoot());
                        }
                        layoutListaNumeros.addView(layoutListaSets);
                    } else {
                        for (GameResults result : partidoInfo.gameReport.resutls) {
                            ItemGoleadoresSetParteAbajoBinding binding = ItemGoleadoresSetParteAbajoBinding.inflate(inflater);
                            binding.tNumero.setSingleLine();
                            binding.tNumero.setText(String.valueOf(result.scoreB));
                            if (result.scoreB < result.scoreA) {
                                binding.tNumero.setTextColor(Color.parseColor("#a4a4a4"));
                            }
                            binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                            layoutListaSets.addView(binding.getRoot());
                        }
                        layoutListaNumeros.addView(layoutListaSets);
                    }
                }
                layoutMarcador.addView(layoutListaNumeros);

                layoutCompletoMarcador.addView(layoutMarcador);
            } else {
                LinearLayout layoutMarcador = new LinearLayout(context);
                layoutMarcador.setOrientation(LinearLayout.HORIZONTAL);
                layoutMarcador.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                layoutMarcador.setPadding(Utils.getMedidaEnDip(4, context), Utils.getMedidaEnDip(10, context), Utils.getMedidaEnDip(4, context), Utils.getMedidaEnDip(10, context));

                LinearLayout layoutUnoA = new LinearLayout(context);
                layoutUnoA.setPadding(0, 0, Utils.getMedidaEnDip(4, context), 0);
                layoutUnoA.setOrientation(LinearLayout.VERTICAL);
                layoutUnoA.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                // Each scorer row shows the name, the score and its unit word from getNombreGoles.
                for (Scorer scorer : partidoInfo.gameReport.scorersA) {
                    ItemGoleadorIzqBinding binding = ItemGoleadorIzqBinding.inflate(inflater);

                    binding.tNombreGoleador.setText(scorer.nombreCompletoJugador);
                    binding.tNumeroGoleados.setText(String.valueOf(scorer.score));
                    binding.tTiposGoles.setText(getNombreGoles(partidoInfo.gameReport.scoreType, scorer.score));
                    binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    layoutUnoA.addView(binding.getRoot());
                }
                layoutMarcador.addView(layoutUnoA);

                LinearLayout layoutUnoB = new LinearLayout(context);
                layoutUnoB.setOrientation(LinearLayout.VERTICAL);
                // Both scorer columns use the same weight, so they share the row equally.
                layoutUnoB.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                for (Scorer scorer : partidoInfo.gameReport.scorersB) {
                    ItemGoleadorDerBinding binding = ItemGoleadorDerBinding.inflate(inflater);
                    binding.tNombreGoleador.setText(scorer.nombreCompletoJugador);
                    binding.tNumeroGoleados.setText(String.valueOf(scorer.score));

                    binding.tTiposGoles.setText(getNombreGoles(partidoInfo.gameReport.scoreType, scorer.score));
                    binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    layoutUnoB.addView(binding.getRoot());
                }
                layoutMarcador.addView(layoutUnoB);

                layoutCompletoMarcador.addView(layoutMarcador);
            }

            View sombraAbajo = new View(context);
            sombraAbajo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            sombraAbajo.setBackground(ContextCompat.getDrawable(context, R.drawable.sombra_abajo));
            layoutCompletoMarcador.addView(sombraAbajo);
        }
    }

    /**
     * Picks the unit word: scoreType 1 uses the goal words and any other type the point words.
     * Counts of 0 and 1 take the singular. For example, (1, 3) gives the plural goal word and (2,
     * 0) the singular point word.
     */
    public String getNombreGoles(int tipoMarcador, int goles) {
        if (tipoMarcador == 1) {
            if (goles <= 1) {
                return context.getString(R.string.gol);
            } else {
                return context.getString(R.string.goles);
            }
        } else {
            if (goles <= 1) {
                return context.getString(R.string.punto);
            } else {
                return context.getString(R.string.puntos);
            }
        }
    }

    /**
     * Builds agrupaTodos for tipoDeporte 0 and does nothing for other types. Players with equipo 0
     * or 1 go to column A, equipo 2 goes to column B, and any other value is left out. Within a
     * column, registered players come before non-registered ones, each in list order. The grid
     * gets one label row plus as many rows as the larger team, and the shorter column is padded
     * with null cells.
     */
    public void agrupaTodosEquipos() {

        if (partidoInfo.tipoDeporte == 0) {
            ArrayList<Integer> posicionesRegistradosA = new ArrayList<>();
            ArrayList<Integer> posicionesNoRegistradosA = new ArrayList<>();
            ArrayList<Integer> posicionesRegistradosB = new ArrayList<>();
            ArrayList<Integer> posicionesNoRegistradosB = new ArrayList<>();

            if (registrados != null) {

                for (int j = 0; j < registrados.size(); j++) {

                    if (registrados.get(j).equipo == 1 || registrados.get(j).equipo == 0) {

                        posicionesRegistradosA.add(j);
                    } else if (registrados.get(j).equipo == 2) {

                        posicionesRegistradosB.add(j);
                    }
                }
            }
            if (noRegistrados != null) {
                for (int j = 0; j < noRegistrados.size(); j++) {

                    if (noRegistrados.get(j).equipo == 1 || noRegistrados.get(j).equipo == 0) {

                        posicionesNoRegistradosA.add(j);
                    } else if (noRegistrados.get(j).equipo == 2) {

                        posicionesNoRegistradosB.add(j);
                    }
                }
            }

            FilaMiembros elementoT = new FilaMiembros();
            elementoT.columnaA = new AgrupaEquipos(AgrupaEquiposTipo.ETIQUETA_EQUIPO_A, -1);
            elementoT.columnaB = new AgrupaEquipos(AgrupaEquiposTipo.ETIQUETA_EQUIPO_B, -1);

            agrupaTodos.add(elementoT);

            // For example, registered equipo values 1, 2, 0, 2 and one non-registered player with
            // 2 give A registered 0 and 2, and B registered 1 and 3 plus non-registered 0.
            // posicionConMasDatos is max(2, 3) = 3, so the grid has 4 rows and A's row 3 stays
            // null.
            int posicionConMasDatos = java.lang.Math.max(posicionesRegistradosA.size() + posicionesNoRegistradosA.size(), posicionesRegistradosB.size() + posicionesNoRegistradosB.size());

            for (int j = 0; j < posicionConMasDatos; j++) {

                FilaMiembros elementoTT = new FilaMiembros();

                agrupaTodos.add(elementoTT);
            }
            // Filling starts at 1 because row 0 is the label row. The row count above ensures
            // posicionT never runs past the end.
            int posicionT = 1;
            for (int j = 0; j < posicionesRegistradosA.size(); j++) {

                agrupaTodos.get(posicionT).columnaA = new AgrupaEquipos(AgrupaEquiposTipo.CONVOCADOS, posicionesRegistradosA.get(j));
                posicionT++;
            }

            for (int j = 0; j < posicionesNoRegistradosA.size(); j++) {

                agrupaTodos.get(posicionT).columnaA = new AgrupaEquipos(AgrupaEquiposTipo.NO_REGISTRADOS, posicionesNoRegistradosA.get(j));
                posicionT++;
            }

            // Column B is filled separately, again from row 1.
            posicionT = 1;
            for (int j = 0; j < posicionesRegistradosB.size(); j++) {

                agrupaTodos.get(posicionT).columnaB = new AgrupaEquipos(AgrupaEquiposTipo.CONVOCADOS, posicionesRegistradosB.get(j));
                posicionT++;
            }

            for (int j = 0; j < posicionesNoRegistradosB.size(); j++) {

                agrupaTodos.get(posicionT).columnaB = new AgrupaEquipos(AgrupaEquiposTipo.NO_REGISTRADOS, posicionesNoRegistradosB.get(j));
                posicionT++;
            }
        }
    }

    /**
     * Builds the menu from the flags. Items appear in a fixed order: confirm, pay, change team,
     * choose partner, remove partner, profile, delete.
     */
    private void showUserOptions(boolean mostrarConfirmarPlaza, boolean mostrarPagarPlaza, boolean mostrarCambiarEquipo, boolean mostrarElegirPareja, boolean mostrarEliminarPareja, boolean mostrarMostrarPerfil, boolean mostrarEliminarJugador) {
        QuickAction quickAction = new QuickAction(context, listener);
        if (mostrarConfirmarPlaza) {
            quickAction.addActionItem(addConfirmarPlaza);
        }
        if (mostrarPagarPlaza) {
            quickAction.addActionItem(addPagarPlaza);
        }
        if (mostrarCambiarEquipo) {
            quickAction.addActionItem(addCambiarEquipo);
        }
        if (mostrarElegirPareja) {
            quickAction.addActionItem(addElegirPareja);
        }
        if (mostrarEliminarPareja) {
            quickAction.addActionItem(addEliminarPareja);
        }
        if (mostrarMostrarPerfil) {
            quickAction.addActionItem(addMostrarPerfil);
        }
        if (mostrarEliminarJugador) {
            quickAction.addActionItem(addEliminarJugador);
        }
        // When the profile is the only item, the menu is skipped and the profile opens directly.
        // For example, a non-organizer tapping a player they cannot pay for gets only the profile,
        // so the tap goes straight to it.
        if (quickAction.getCountActionItem() == 1 && mostrarMostrarPerfil) {
            muestraPerfil(elementoActual3);
        } else {

            quickAction.show();
        }
    }

    /**
     * Paying is offered only when the match allows online payment, the player has no ticket yet
     * (idTiket null or not positive), and the player is not the session user.
     */
    private boolean canUserPayForPlayer(InfoJugadorPartido infoJugador) {
        boolean tiketOcupado = infoJugador.idTiket != null && infoJugador.idTiket > 0;
        return partidoInfo.isAllowonlinepayment() && !tiketOcupado && idJugadorSesionActual != infoJugador.id;
    }

    /**
     * Assigning a partner needs fixed pairs, a confirmed player without a partner, and the session
     * user as organizer.
     */
    private boolean canAsignPartner(InfoJugadorPartido info) {
        return partidoInfo.isParejaFija && info.idParejaPadel == null && info.confirmado == 1 && idJugadorSesionActual == partidoInfo.idOrganizador;
    }

    /**
     * Removing a partner needs fixed pairs, a player who has a partner, and the session user as
     * organizer; confirmation is not checked.
     */
    private boolean canRemovePartner(InfoJugadorPartido info) {
        return partidoInfo.isParejaFija && info.idParejaPadel != null && idJugadorSesionActual == partidoInfo.idOrganizador;
    }

    /**
     * Copies only numbers longer than three characters after trimming, and ignores null and the
     * literal text "null". For example, " 600 " trims to "600", which has three characters and is
     * not copied.
     */
    private void copyPhoneNumber(String phone) {
        if (phone != null && !phone.equalsIgnoreCase("null") && phone.trim().length() > 3) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", phone.trim());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.mensajeCopiadoPortapapeles), Toast.LENGTH_LONG).show();
        }
    }

}
