/*
 * Exercises the event screen with Robolectric against a stub server that runs in the same process
 * and is shared by every test in the class. Each test builds its own state: it creates accounts
 * with StartTest.cuentaNueva, creates events through the same ConexionServidor call the organizing
 * screen makes, and sometimes edits the stub's Store or EventOps maps directly. It then opens
 * FragmentActivityPantallaPartido with abrirEvento and reaches a tab with pestania. Any screen the
 * app starts is rebuilt by hand from StartTest.siguiente, because Robolectric records started
 * activities without launching them. Assertions read the stub's maps, toasts, dialogs and view
 * texts, and work that finishes later is awaited with esperar.
 */
package com.ixdalia;

import static com.ixdalia.StartTest.ctx;
import static com.ixdalia.StartTest.cuentaNueva;
import static com.ixdalia.StartTest.textos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixdalia.data.ConexionServidor;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import stubserver.EventOps;
import stubserver.StubServer;
import stubserver.Store;

/**
 * The event screen (FragmentActivityPantallaPartido, its tabs and header) and its sub-screens,
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * One server for the whole class, so events and accounts from earlier tests stay in the stub's
     * store; tests rely on fresh accounts and new event ids rather than on an empty store.
     */
    static StubServer server;

    @BeforeClass
    public static void arrancar() throws Exception {
        // Started once before any test runs; the port argument 0 is handed to the stub as is.
        server = StubServer.start(0);
        // The stub's base address is published in the ixdalia.server system property before any
        // activity or connection in these tests is created.
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void parar() {
        // Stops the shared server after every test in the class has run.
        server.stop();
    }

    /** Like StartTest.esperar, but the main looper's clock moves on too, so delayed posts (the header's refresh) run. */
    static void esperar(BooleanSupplier cond) {
        // The deadline is 20000 ms of wall-clock time; past it the wait fails with an
        // AssertionError instead of hanging the run.
        long fin = System.currentTimeMillis() + 20000;
        while (true) {
            // Each round moves the main looper's clock on by 50 ms, so posts scheduled up to 50 ms
            // ahead run; a refresh posted for a second later runs after about 20 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked only after idling, so even a condition that is already true
            // costs one 50 ms advance of the looper clock.
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > fin) throw new AssertionError("timed out");
            // The real 20 ms sleep lets background threads, such as the stub's request handling,
            // make progress; an interrupt is rethrown unchecked so the test fails.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The texts of every row of a list, scrolling to each row as the user would (a row can be taller than the screen). */
    static String textosLista(RecyclerView lista) {
        StringBuilder sb = new StringBuilder();
        // The count is read from the adapter on every pass, so rows the adapter adds while
        // scrolling are also visited.
        for (int k = 0; k < lista.getAdapter().getItemCount(); k++) {
            lista.scrollToPosition(k);
            // The looper must idle after scrolling so the RecyclerView lays out and binds row k
            // before its holder is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = lista.findViewHolderForAdapterPosition(k);
            // A row with no bound holder is skipped silently, and texts are appended with nothing
            // between rows, so callers only test with contains.
            if (h != null) sb.append(textos(h.itemView));
        }
        return sb.toString();
    }

    /** Row k of a list, scrolled into view. */
    static View fila(RecyclerView lista, int k) {
        // Unlike textosLista, this has no null guard: if row k has no holder after scrolling and
        // idling, the call throws NullPointerException.
        lista.scrollToPosition(k);
        shadowOf(Looper.getMainLooper()).idle();
        return lista.findViewHolderForAdapterPosition(k).itemView;
    }

    /** The cell (column A or B) of the members list that shows nombre, scrolled into view (an empty cell is invisible). */
    static View celda(RecyclerView lista, String nombre) {
        for (int k = 0; k < lista.getAdapter().getItemCount(); k++) {
            View f = fila(lista, k);
            // Each pair is a text view and the button that holds it; a cell counts only when its
            // button is visible and its text equals nombre exactly, so a partial name never
            // matches.
            for (int[] ids : new int[][]{{R.id.textA, R.id.bColumnaA}, {R.id.textB, R.id.bColumnaB}})
                if (f.findViewById(ids[1]).getVisibility() == View.VISIBLE
                        && ((TextView) f.findViewById(ids[0])).getText().toString().equals(nombre)) return f.findViewById(ids[1]);
        }
        // Null means no visible cell shows the name yet, which lets callers poll for it inside
        // esperar.
        return null;
    }

    /** Taps the entry of the open QuickAction sheet that reads texto. */
    static void accion(String texto) {
        // The sheet is taken to be the latest dialog Robolectric has recorded, so this must be
        // called right after the tap that opens it.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActionItems);
        // The sheet's entries are bound after it shows, so the wait keeps the loop below from
        // seeing an empty menu.
        esperar(() -> menu.getChildCount() > 0);
        // Matching is by substring and the first matching entry wins, so an entry whose text
        // contains another entry's text must come after it.
        for (int k = 0; k < menu.getChildCount(); k++)
            if (textos(menu.getChildAt(k)).contains(texto)) { menu.getChildAt(k).performClick(); return; }
        // The failure message lists every text on the sheet, which shows what the menu offered
        // instead.
        throw new AssertionError("no " + texto + " in " + textos(menu));
    }

    /** An event organised by org through the call PantallaOrganizarPartido makes. */
    static PartidoInfo crearEvento(Login org, String titulo, int jugadores, boolean libre) throws Exception {
        // Defaults: sport 1, no online payment, price 0, no fixed pairs and no phone rule.
        return crearEvento(org, titulo, jugadores, libre, 1, 0, 0f, false, false);
    }

    /** The same with a sport, online payment (0 none, 1 online or cash, 2 online only) at a price, fixed pairs, a phone rule. */
    static PartidoInfo crearEvento(Login org, String titulo, int jugadores, boolean libre, int deporte, int pagoOnline, float precio,
                                   boolean parejaFija, boolean telefono) throws Exception {
        // Takes the first stored venue that lists the sport; if no venue has it, the Optional's
        // get throws NoSuchElementException.
        Store.Venue campo = Store.S.venues.values().stream().filter(v -> v.deportes.contains(deporte)).findFirst().get();
        // The date is exactly one week from now, 7 × 24 × 3600 × 1000 = 604,800,000 ms ahead, so a
        // new event has not started yet; it is written in the dd-MM-yyyy-HH:mm pattern this call
        // is given.
        String fecha = new SimpleDateFormat("dd-MM-yyyy-HH:mm").format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        // The price goes in twice: in the fourth slot always, and near the end only when
        // pagoOnline is above 0, with null otherwise; the phone rule and the fixed-pairs flag are
        // passed through unchanged.
        PartidoInfo p = new ConexionServidor().newEvent(org.token, titulo, fecha, jugadores, campo.id, deporte, "Puntualidad", precio, 3,
                false, true, true, true, libre, 0, 0, false, 1, 6, 0, telefono, 60, pagoOnline, null, pagoOnline > 0 ? precio : null,
                false, null, false, true, parejaFija);
        // A positive id is the only sign here that the stub accepted the event; later helpers use
        // it as the key into EventOps.EVENTOS.
        assertTrue(p.idEvento > 0);
        return p;
    }

    /** Moves the event to two days ago in the stub's store (plain data), so it has finished. */
    static void terminado(int idEvento) {
        // The stored date uses the stub's own yyyy-MM-dd HH:mm:ss pattern, not the one crearEvento
        // sends, and is set to 172,800,000 ms (two days) ago; screens opened after this call treat
        // the event as finished.
        EventOps.EVENTOS.get(idEvento).fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 2L * 24 * 3600 * 1000));
    }

    /** a and b are friends (plain data in the stub's store) */
    static void amigos(Login a, Login b) {
        // Friendship is written in both directions, since the store keeps a separate friend list
        // for each user.
        Store.S.users.get(a.id).amigos.add(b.id);
        Store.S.users.get(b.id).amigos.add(a.id);
    }

    /** money in a player's wallet (plain data: the top-up is a card payment, which stays unpaid here) */
    static void saldo(Login l, double euros) {
        // The balance is set in three places that must agree: the stub's user, the Login object
        // the test holds, and the app's saved copy of that player.
        Store.S.users.get(l.id).saldo = euros;
        l.saldo = euros;
        // Writing the Login through DaoFichero also makes l the player the app acts as on screens
        // opened afterwards, which is why tests call saldo before opening the event.
        new DaoFichero().escribirJugador(l, ctx());
    }

    /** The event screen opened as InvocadorPantallas.irPantallaPartido opens it. */
    static FragmentActivityPantallaPartido abrirEvento(int idEvento) {
        // The only extra is idEvento, which matches how the event screen is opened from elsewhere;
        // tests that need other extras build the intent themselves.
        Intent i = new Intent(ctx(), FragmentActivityPantallaPartido.class);
        Bundle extras = new Bundle();
        extras.putInt("idEvento", idEvento);
        i.putExtras(extras);
        // setup drives the activity through create, start and resume before returning it, so its
        // views exist when the test begins.
        return Robolectric.buildActivity(FragmentActivityPantallaPartido.class, i).setup().get();
    }

    /**
     * Gives tab n, counted from 1, once the fragment for that tab and its view exist.
     */
    static Fragment pestania(FragmentActivityPantallaPartido a, int n) {
        // The pager's adapter reports its five pages only after the event has loaded, so switching
        // tabs any earlier could fail or be undone.
        esperar(() -> ((ViewPager2) a.findViewById(R.id.pager)).getAdapter().getItemCount() == 5);
        // Tab 1 is shown on opening, so only later tabs need the switch; the false flag is passed
        // as the screen expects.
        if (n > 1) a.irPestaniaNumero(n, false);
        Fragment[] f = new Fragment[1];
        // ViewPager2 tags its fragments "f" plus the position, counted from 0, so tab 5 is found
        // as "f4"; the one-element array carries the found fragment out of the lambda.
        esperar(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + (n - 1))) != null && f[0].getView() != null);
        return f[0];
    }

    @Test
    public void eventoMuestraSuInfo() throws Exception {
        // The organizer holds one of the ten places, which the "1/10" check below depends on.
        Login org = cuentaNueva("Organiza");
        PartidoInfo p = crearEvento(org, "Pachanga del jueves", 10, true);
        // A second account is created so the screen opens as a visitor, not as the organizer.
        cuentaNueva("Visita");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View info = pestania(a, 1).getView();
        // The title arrives after the event loads, so the wait comes before the plain checks of
        // the venue and the place count.
        esperar(() -> textos(info).contains("Pachanga del jueves"));
        assertTrue(textos(info).contains("Polideportivo Municipal La Elipa"));
        assertTrue(textos(info).contains("1/10"));
    }

    @Test
    public void unirseDesdeLaCabecera() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Organiza"), "Fútbol en La Elipa", 10, true);
        Login yo = cuentaNueva("Jugador");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        // Going to tab 1 first makes sure the event has loaded, since the join button belongs to
        // the header rather than to a tab.
        pestania(a, 1);
        View unirme = a.findViewById(R.id.buttonJoinGame);
        esperar(unirme::isShown);
        unirme.performClick();
        // once joined, the header refreshes the event and moves to the players tab
        esperar(() -> { Fragment m = a.getSupportFragmentManager().findFragmentByTag("f1");
            return m != null && m.getView() != null && textosLista(m.getView().findViewById(R.id.list)).contains("Jugador Prueba"); });
        assertFalse(unirme.isShown());
        // The stub's record of a place for the player confirms that the join reached the server,
        // not just that the screen changed.
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) != null);
    }

    @Test
    public void comentarEnElForo() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Foro"), "Baloncesto al aire libre", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View foro = pestania(a, 3).getView();
        EditText texto = foro.findViewById(R.id.editComentar);
        // A comment of only spaces must leave the send button disabled.
        texto.setText("   ");
        assertFalse(foro.findViewById(R.id.bComentar).isEnabled());
        texto.setText("Traed peto blanco");
        foro.findViewById(R.id.bComentar).performClick();
        esperar(() -> textos(foro).contains("Traed peto blanco"));
        // Exactly one comment is stored, which shows the blank text was never sent.
        assertEquals(1, stubserver.EventOps.EVENTOS.get(p.idEvento).comentarios.size());
    }

    /** The header's button of a full event puts the player on its waiting list; gives that button back. */
    static TextView entraEnListaDeEspera(FragmentActivityPantallaPartido a) {
        // The header button may be inflated only after the event loads, so its existence is
        // awaited before it is looked up.
        esperar(() -> a.findViewById(R.id.bJuego) != null);
        TextView bJuego = a.findViewById(R.id.bJuego);
        // The label must read as the join-waiting-list string, which is what the header shows for
        // a full event the viewer is not in.
        esperar(() -> bJuego.isShown() && bJuego.getText().toString().equals(a.getString(R.string.apuntarmeListaEspera)));
        bJuego.performClick();
        // The label turning into the leave-waiting-list string is how the screen shows the request
        // succeeded.
        esperar(() -> bJuego.getText().toString().equals(a.getString(R.string.borrarmeListaEspera)));
        return bJuego;
    }

    @Test
    public void listaDeEsperaYAceptarla() throws Exception {
        Login org = cuentaNueva("Lleno");
        // A capacity of 2 means the organizer plus one more player fills the event.
        PartidoInfo p = crearEvento(org, "Pádel completo", 2, true);
        Login otro = cuentaNueva("Otro");
        // This second player takes the last place, so the account created next can only join the
        // waiting list.
        new ConexionServidor().playEvent(otro.token, p.idEvento, 1, false, false);
        Login espera = cuentaNueva("Espera");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        TextView bJuego = entraEnListaDeEspera(a);

        // while the event is full the organizer can't take anyone from the list
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido deOrg = abrirEvento(p.idEvento);
        // Tab 5 holds the options; the waiting-list button starts another activity, which is built
        // below from the intent it recorded.
        pestania(deOrg, 5).getView().findViewById(R.id.bListaEspera).performClick();
        Activity lista = Robolectric.buildActivity(PantallaListaEsperaEvento.class, StartTest.siguiente(deOrg)).setup().get();
        esperar(() -> textos(lista.findViewById(android.R.id.content)).contains("Espera Prueba"));
        lista.findViewById(R.id.bAceptar).performClick();
        // Accepting someone while no place is free must fail with this toast and leave the waiting
        // list as it was.
        esperar(() -> "El evento está completo".equals(ShadowToast.getTextOfLatestToast()));

        // The other player leaves through the server directly, freeing a place while the list
        // screen stays open.
        new ConexionServidor().causarBaja(otro.token, p.idEvento, 0);
        lista.findViewById(R.id.bAceptar).performClick();
        // The empty-list view appearing shows the accepted player left the waiting list; the store
        // then holds a place for them.
        esperar(() -> lista.findViewById(R.id.noEspera).isShown());
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(espera.id) != null);
    }

    @Test
    public void salirDeLaListaDeEspera() throws Exception {
        Login org = cuentaNueva("Completo");
        PartidoInfo p = crearEvento(org, "Tenis completo", 2, true);
        new ConexionServidor().playEvent(cuentaNueva("Juega").token, p.idEvento, 1, false, false);
        Login yo = cuentaNueva("Arrepentido");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        TextView bJuego = entraEnListaDeEspera(a);
        // the header moved to the members tab, which counts the waiting list; tapping the tab again keeps it
        View miembros = pestania(a, 2).getView();
        // This block is visible only while someone is on the waiting list.
        esperar(() -> miembros.findViewById(R.id.layoutListaEspera).isShown());
        bJuego.performClick();
        esperar(() -> bJuego.getText().toString().equals(a.getString(R.string.apuntarmeListaEspera)));
        // The stub's waiting-list map no longer has the player, so leaving reached the server.
        assertFalse(stubserver.EventOps.EVENTOS.get(p.idEvento).espera.containsKey(yo.id));
        // the screen stays, on the members tab, with the players and no waiting list
        esperar(() -> !miembros.findViewById(R.id.layoutListaEspera).isShown());
        assertFalse(a.isFinishing());
        // ViewPager2 positions count from 0, so 1 is the members tab.
        assertEquals(1, ((ViewPager2) a.findViewById(R.id.pager)).getCurrentItem());
        String lista = textosLista(miembros.findViewById(R.id.list));
        assertTrue(lista.contains("Completo Prueba") && lista.contains("Juega Prueba"));
        // The player who left the waiting list was never given a place, so the members list must
        // not name them.
        assertFalse(lista.contains("Arrepentido"));
    }

    @Test
    public void solicitarPlazaYAceptarla() throws Exception {
        Login org = cuentaNueva("Privado");
        // libre false makes the event need the organizer's approval, so the header offers a
        // request instead of a join.
        PartidoInfo p = crearEvento(org, "Solo con permiso", 10, false);
        Login pide = cuentaNueva("Pide");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        esperar(() -> a.findViewById(R.id.bJuego) != null);
        TextView bJuego = a.findViewById(R.id.bJuego);
        esperar(() -> bJuego.isShown() && bJuego.getText().toString().equals(a.getString(R.string.solicitarPlaza)));
        bJuego.performClick();
        // The label changes to the awaiting-answer string once the request is stored.
        esperar(() -> bJuego.isShown() && bJuego.getText().toString().equals(a.getString(R.string.esperandoRespuesta)));

        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido deOrg = abrirEvento(p.idEvento);
        // The requests screen is started from the options tab, then built by hand from the
        // recorded intent.
        pestania(deOrg, 5).getView().findViewById(R.id.bSolicitudesIngresoEvento).performClick();
        Activity solicitudes = Robolectric.buildActivity(PantallaSolicitudesIngresoEvento.class, StartTest.siguiente(deOrg)).setup().get();
        esperar(() -> textos(solicitudes.findViewById(android.R.id.content)).contains("Pide Prueba"));
        solicitudes.findViewById(R.id.bAceptar).performClick();
        // Accepting the request gives the requester a place in the stub's event.
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(pide.id) != null);
    }

    @Test
    public void avisoDeSolicitudesAbreLasSolicitudes() throws Exception {
        Login org = cuentaNueva("Avisado");
        PartidoInfo p = crearEvento(org, "Con solicitudes", 10, false);
        // as MisPartidos opens the event for a join-request notification (screen 12)
        Intent i = new Intent(ctx(), FragmentActivityPantallaPartido.class);
        Bundle extras = new Bundle();
        extras.putInt("idEvento", p.idEvento);
        // With this flag set, the screen opens the requests screen by itself once it has loaded,
        // without any tap.
        extras.putBoolean("redirigirAPaginaOpcionesSolicitudes", true);
        i.putExtras(extras);
        FragmentActivityPantallaPartido a = Robolectric.buildActivity(FragmentActivityPantallaPartido.class, i).setup().get();
        Intent[] abre = new Intent[1];
        // Each poll takes the next recorded start, so the wait ends at the first activity the
        // screen starts.
        esperar(() -> (abre[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PantallaSolicitudesIngresoEvento.class.getName(), abre[0].getComponent().getClassName());
    }

    /** The last dialog's button (the app's androidx AlertDialogs). */
    static void boton(int cual) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(cual).performClick();
        // Idling runs whatever the button's listener posts to the main thread before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meGustaElEvento() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Gusta"), "Tenis de tarde", 4, true);
        Login yo = cuentaNueva("Fan");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View info = pestania(a, 1).getView();
        esperar(() -> textos(info).contains("Tenis de tarde"));
        info.findViewById(R.id.likeButton).performClick();
        // The like is awaited in the stub's store, where it is kept by the user's id.
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).likes.contains(yo.id));
        // The event was new, so the count shown must now be exactly one.
        assertEquals("1", ((TextView) info.findViewById(R.id.nlikes)).getText().toString());
    }

    @Test
    public void borrarmeDelEvento() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Org"), "Partido de los martes", 10, true);
        Login yo = cuentaNueva("Baja");
        new ConexionServidor().playEvent(yo.token, p.idEvento, 1, false, false);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View opciones = pestania(a, 5).getView();
        opciones.findViewById(R.id.bBorrarmePartidoNoAdmin).performClick();
        // The confirmation appears only after the screen reacts, so both its type and its showing
        // state are awaited.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Cancelling must leave the place untouched, which is checked right away with no wait.
        boton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) != null);

        opciones.findViewById(R.id.bBorrarmePartidoNoAdmin).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        boton(DialogInterface.BUTTON_POSITIVE);
        // Confirming removes the place in the stub; the removal arrives later, so it is polled.
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) == null);
    }

    @Test
    public void silenciarAlOrganizadorConLosAvisosDeTodosApagados() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Club"), "Liga del club", 10, true);
        stubserver.ProOps.Pro pro = stubserver.ProOps.PROS.values().iterator().next();
        // Setting idPro directly in the stored event makes it an event organised by that PRO
        // without going through any PRO screen.
        EventOps.EVENTOS.get(p.idEvento).idPro = pro.id; // an event the PRO organises
        Login yo = cuentaNueva("Sigue");
        ConexionServidor c = new ConexionServidor();
        c.playEvent(yo.token, p.idEvento, 1, false, false);
        c.makeFollower(yo.token, pro.id);
        // Sets the player's notice setting for the event through the server before the screen
        // opens, so the silence options are built from it.
        c.activateNotificationsEvent(yo.token, p.idEvento, 1, false); // no notices of any event
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bSilenciarEvento).performClick();
        // Idling lets the silence dialog appear before it is read as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second list entry, at index 1, is the option to silence this organizer's events.
        assertEquals("Silenciar eventos de este organizador", d.getListView().getAdapter().getItem(1).toString());
        // performItemClick with index 1 picks that option as a tap on the list would.
        d.getListView().performItemClick(null, 1, 1);
        // Polls the stub's notice settings for the user until the value stored for kind 3 is 0;
        // the value for kind 2 must still be -1 afterwards.
        esperar(() -> stubserver.WallOps.eventNotification(Store.S.users.get(yo.id), p.idEvento, 3) == 0);
        assertEquals(-1, stubserver.WallOps.eventNotification(Store.S.users.get(yo.id), p.idEvento, 2));
    }

    @Test
    public void organizadorBorraElEvento() throws Exception {
        // The account created last made the event, so the screen opens as its organizer and offers
        // delete.
        PartidoInfo p = crearEvento(cuentaNueva("Suspende"), "Se suspende por lluvia", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bBorrarEvento).performClick();
        // The delete confirmation shows straight after the tap, so the button is pressed without a
        // wait.
        boton(DialogInterface.BUTTON_POSITIVE);
        // The event must disappear from the stub's map entirely.
        esperar(() -> !stubserver.EventOps.EVENTOS.containsKey(p.idEvento));
    }

    @Test
    public void anadirJugadorNoRegistrado() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Añade"), "Faltan dos", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bAddPlayers).performClick();
        Activity anadir = Robolectric.buildActivity(PantallaAnadirJugadoresPartido.class, StartTest.siguiente(a)).setup().get();
        anadir.findViewById(R.id.bAnadirNoRegistrados).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        EditText nombre = d.findViewById(R.id.editNombreJugador);
        nombre.setText("");
        // An empty name keeps the accept button disabled.
        assertFalse(d.findViewById(R.id.bAceptarNombreJugador).isEnabled());
        nombre.setText("Luis");
        d.findViewById(R.id.bAceptarNombreJugador).performClick();
        // The name is only queued by the dialog; it reaches the server when the add button is
        // pressed.
        anadir.findViewById(R.id.bAnadirJugadores).performClick();
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).noRegistrados.stream().anyMatch(n -> n.nombre.equals("Luis")));
    }

    @Test
    public void invitarAUnAmigoQueAcepta() throws Exception {
        Login org = cuentaNueva("Invita");
        Login amigo = cuentaNueva("Amiga");
        // The friendship is written straight into the stub's store in both directions, as the
        // amigos helper does.
        Store.S.users.get(org.id).amigos.add(amigo.id);
        Store.S.users.get(amigo.id).amigos.add(org.id);
        // Saving the organizer's Login makes the screen act as the organizer.
        new DaoFichero().escribirJugador(org, ctx());
        PartidoInfo p = crearEvento(org, "Torneo de amigos", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bInvitar).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActionItems);
        esperar(() -> menu.getChildCount() > 0);
        // The first entry of the invite sheet is taken by position, not by text; it opens the
        // friend picker.
        menu.getChildAt(0).performClick();
        Activity invitar = Robolectric.buildActivity(PantallaInvitarEvento.class, StartTest.siguiente(a)).setup().get();
        RecyclerView amigos = invitar.findViewById(R.id.list);
        esperar(() -> textosLista(amigos).contains("Amiga Prueba"));
        // Row 0 is the only friend listed for a new organizer, so it is the invited friend.
        amigos.findViewHolderForAdapterPosition(0).itemView.performClick();
        invitar.findViewById(R.id.bEnviarInvitaciones).performClick();
        esperar(() -> invitar.getString(R.string.invitacionesEnviadas).equals(ShadowToast.getTextOfLatestToast()));

        // the friend sees the invitation in PantallaInvitaciones (as MisPartidos opens it) and accepts it
        new DaoFichero().escribirJugador(amigo, ctx());
        // The invitations screen is opened with an empty Bundle of extras.
        Activity invitaciones = Robolectric.buildActivity(PantallaInvitaciones.class, new Intent(ctx(), PantallaInvitaciones.class).putExtras(new Bundle())).setup().get();
        esperar(() -> textosLista(invitaciones.findViewById(R.id.list)).contains("Torneo de amigos"));
        // Accepting the invitation must give the friend a place in the stub's event.
        invitaciones.findViewById(R.id.bAceptar).performClick();
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(amigo.id) != null);
    }

    @Test
    public void votarMvpYVerResultados() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Mvp"), "Final de liga", 10, true);
        Login ana = cuentaNueva("Ana");
        // The two players join on different team numbers, 1 and 2.
        new ConexionServidor().playEvent(ana.token, p.idEvento, 1, false, false);
        Login bea = cuentaNueva("Bea");
        new ConexionServidor().playEvent(bea.token, p.idEvento, 2, false, false);
        // Voting is offered only for an event that has finished.
        terminado(p.idEvento);
        // The screen then acts as the first player, who votes for the second.
        new DaoFichero().escribirJugador(ana, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View votar = pestania(a, 1).getView().findViewById(R.id.layout_votar_mvp);
        esperar(votar::isShown);
        votar.performClick();
        // The dialog count before the vote screen is built is the baseline for the two loading
        // dialogs awaited below.
        int dialogos = ShadowDialog.getShownDialogs().size();
        Activity voto = Robolectric.buildActivity(PantallaVotoMVP.class, StartTest.siguiente(a)).setup().get();
        RecyclerView lista = voto.findViewById(R.id.list);
        // the screen loads the event, then the votes already cast, each behind a "loading" dialog
        esperar(() -> ShadowDialog.getShownDialogs().size() >= dialogos + 2 && !ShadowDialog.getLatestDialog().isShowing());
        esperar(() -> textosLista(lista).contains("Bea Prueba"));
        for (int k = 0; k < lista.getAdapter().getItemCount(); k++) {
            View f = fila(lista, k);
            // Only the row naming the rated player gets progress 40; other rows keep their
            // defaults.
            if (textos(f).contains("Bea Prueba")) ((android.widget.SeekBar) f.findViewById(R.id.seekbar_rate_player)).setProgress(40);
        }
        voto.findViewById(R.id.bVoto).performClick();
        esperar(voto::isFinishing);
        // The stub stores the vote under voter then rated player, and a progress of 40 must arrive
        // as a score of 5.0.
        assertEquals(5.0, EventOps.EVENTOS.get(p.idEvento).votos.get(ana.id).get(bea.id), 0.001);

        // back on the event, the winner's bar opens the results
        FragmentActivityPantallaPartido otra = abrirEvento(p.idEvento);
        View info = pestania(otra, 1).getView();
        // A new event screen is opened so it loads the votes now stored; the winner's bar shows
        // only once there is a winner.
        esperar(() -> info.findViewById(R.id.layout_barra_ganador_mvp).isShown());
        assertEquals("Bea Prueba", ((TextView) info.findViewById(R.id.tNombreMVP)).getText().toString());
        info.findViewById(R.id.layout_barra_ganador_mvp).performClick();
        Activity resultados = Robolectric.buildActivity(PantallaMvpResults.class, StartTest.siguiente(otra)).setup().get();
        // The results row must show the name and the score 5.0 on separate lines.
        esperar(() -> textosLista(resultados.findViewById(R.id.listResultadosMVP)).contains("Bea Prueba\n5.0"));
    }

    @Test
    public void anotarResultadoConGoles() throws Exception {
        Login org = cuentaNueva("Marcador");
        PartidoInfo p = crearEvento(org, "Derbi del barrio", 10, true);
        Login ana = cuentaNueva("Goleadora");
        // The goal scorer plays on team 2, so her goals are entered in the B column of her row.
        new ConexionServidor().playEvent(ana.token, p.idEvento, 2, false, false);
        terminado(p.idEvento);
        // Saving the organizer's Login makes the screen act as the organizer, who may enter the
        // result.
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bAnotarResultado).performClick();
        Intent i = StartTest.siguiente(a);
        // For this sport the result button starts the goals screen, not the sets one.
        assertEquals(PantallaAnotarResultado.class.getName(), i.getComponent().getClassName());
        Activity anotar = Robolectric.buildActivity(PantallaAnotarResultado.class, i).setup().get();
        RecyclerView lista = anotar.findViewById(R.id.list);
        esperar(() -> textosLista(lista).contains("Goleadora Prueba"));
        ((EditText) fila(lista, 0).findViewById(R.id.editResultadoA)).setText("1");
        ((EditText) fila(lista, 0).findViewById(R.id.editResultadoB)).setText("2");
        EditText goles = fila(lista, 1).findViewById(R.id.editResultadoB);
        goles.setText("2");
        // Text that is not a number is ignored, so the 2 typed just before stays as the player's
        // goals.
        goles.setText("dos"); // not a number: the last number stands
        anotar.findViewById(R.id.bGuardar).performClick();
        esperar(anotar::isFinishing);
        stubserver.Evento e = EventOps.EVENTOS.get(p.idEvento);
        // The stub keeps the team B score of 2 and the player's 2 goals, keyed by her id.
        assertEquals(2, e.resultadoB);
        assertEquals(2, (int) e.goles.get(ana.id));

        View miembros = pestania(abrirEvento(p.idEvento), 2).getView();
        RecyclerView l = miembros.findViewById(R.id.list);
        // The adapter may still be null while the new screen loads, so it is checked first; row 0
        // then shows team B's score.
        esperar(() -> l.getAdapter() != null && l.getAdapter().getItemCount() > 0
                && "2".equals(((TextView) fila(l, 0).findViewById(R.id.tResultadoB)).getText().toString()));
    }

    @Test
    public void anotarResultadoPorSets() throws Exception {
        Login org = cuentaNueva("Padel");
        // Sport 7 with 4 players; no payment, no fixed pairs, no phone rule.
        PartidoInfo p = crearEvento(org, "Pádel del domingo", 4, true, 7, 0, 0f, false, false);
        new ConexionServidor().playEvent(cuentaNueva("Rival").token, p.idEvento, 2, false, false);
        terminado(p.idEvento);
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bAnotarResultado).performClick();
        Intent i = StartTest.siguiente(a);
        // For sport 7 the result button starts the sets screen instead of the goals screen.
        assertEquals(PantallaAnotarResultadoSet.class.getName(), i.getComponent().getClassName());
        Activity sets = Robolectric.buildActivity(PantallaAnotarResultadoSet.class, i).setup().get();
        esperar(() -> sets.findViewById(R.id.bGuardar).isShown());
        StartTest.escribir(sets, R.id.editEquipoA, "2");
        StartTest.escribir(sets, R.id.editEquipoA_Set1, "6");
        // An empty box for team B's first set must stop the save and set an error on that box.
        StartTest.escribir(sets, R.id.editEquipoB_Set1, "");
        sets.findViewById(R.id.bGuardar).performClick();
        assertTrue(((EditText) sets.findViewById(R.id.editEquipoB_Set1)).getError() != null);
        StartTest.escribir(sets, R.id.editEquipoB_Set1, "3");
        // Two full sets are entered, 6-3 and 6-4, with team A's sets won given as 2.
        StartTest.escribir(sets, R.id.editEquipoA_Set2, "6");
        StartTest.escribir(sets, R.id.editEquipoB_Set2, "4");
        sets.findViewById(R.id.bGuardar).performClick();
        esperar(sets::isFinishing);
        stubserver.Evento e = EventOps.EVENTOS.get(p.idEvento);
        assertEquals(2, e.resultadoA);
        assertEquals(2, e.sets.size());
        // Sets are stored in order, and each set keeps team A's games first and team B's second,
        // so the second set's B value is 4.
        assertEquals(4, e.sets.get(1)[1]);
    }

    @Test
    public void amonestarAQuienSeBorro() throws Exception {
        Login org = cuentaNueva("Arbitro");
        PartidoInfo p = crearEvento(org, "Partido con bajas", 10, true);
        Login baja = cuentaNueva("Tarde");
        // The player joins and then leaves through the server, so after the event ends they appear
        // among those who left.
        new ConexionServidor().playEvent(baja.token, p.idEvento, 1, false, false);
        new ConexionServidor().causarBaja(baja.token, p.idEvento, 0);
        terminado(p.idEvento);
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bSanciones).performClick();
        Activity sanciones = Robolectric.buildActivity(PantallaAmonestacionesEvento.class, StartTest.siguiente(a)).setup().get();
        RecyclerView sin = sanciones.findViewById(R.id.listNoPuntuados);
        // Players without a card yet are listed in the unrated list.
        esperar(() -> textosLista(sin).contains("Tarde Prueba"));
        fila(sin, 0).findViewById(R.id.yellowCard).performClick();
        // This card dialog is a platform android.app.AlertDialog, so it is driven directly instead
        // of through boton.
        android.app.AlertDialog motivo = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) motivo.findViewById(R.id.editMotivo)).setText("Se borró una hora antes");
        motivo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The card reaches the stub before the screen moves the player to the rated list, so the
        // store is polled first.
        esperar(() -> !EventOps.EVENTOS.get(p.idEvento).amonestaciones.isEmpty());
        RecyclerView con = sanciones.findViewById(R.id.listPuntuados);
        esperar(() -> textosLista(con).contains("Se borró una hora antes"));
        // The stored card type expected for a yellow card is -3.
        assertEquals(-3, EventOps.EVENTOS.get(p.idEvento).amonestaciones.get(0).tipoTarjeta);

        // the same card again takes it away
        fila(con, 0).findViewById(R.id.yellowCard).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).amonestaciones.isEmpty());
    }

    @Test
    public void organizadorConfirmaCambiaDeEquipoYEcha() throws Exception {
        Login org = cuentaNueva("Jefe");
        PartidoInfo p = crearEvento(org, "Pachanga con amigos", 10, true);
        Login ana = cuentaNueva("Ana");
        new ConexionServidor().playEvent(ana.token, p.idEvento, 1, false, false);
        Login bea = cuentaNueva("Bea");
        // The organizer adds the second player to team 2 through the server; the stub answers the
        // string OK on success.
        assertEquals("OK", new ConexionServidor().addPlayersEvent(org.token, p.idEvento,
                new java.util.ArrayList<>(java.util.List.of(bea.id)), new java.util.ArrayList<>(), 2));
        // Saving the organizer's Login makes the screen act as the organizer, who sees the member
        // actions.
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        RecyclerView lista = pestania(a, 2).getView().findViewById(R.id.list);
        // The members list fills only after loading, so the cell is polled until it is visible.
        esperar(() -> celda(lista, "Bea Prueba") != null);

        celda(lista, "Bea Prueba").performClick();
        accion(a.getString(R.string.confirmSlot));
        // Confirming the slot stores confirmado as 1 for that player.
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(bea.id).confirmado == 1);

        celda(lista, "Bea Prueba").performClick();
        accion(a.getString(R.string.cambiarEquipo));
        // Changing team moves her from team 2 to team 1, first in the stub and then on screen.
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(bea.id).equipo == 1);
        // The cell found for her must now be the column A button, which shows she moved in the
        // list too.
        esperar(() -> celda(lista, "Bea Prueba").getId() == R.id.bColumnaA);

        // kicking out asks first; cancelling keeps her
        celda(lista, "Ana Prueba").performClick();
        accion(a.getString(R.string.eliminar));
        // Cancelling the removal must keep the player's place.
        boton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(EventOps.EVENTOS.get(p.idEvento).plaza(ana.id) != null);
        celda(lista, "Ana Prueba").performClick();
        accion(a.getString(R.string.eliminar));
        boton(DialogInterface.BUTTON_POSITIVE);
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(ana.id) == null);
        // After a removal the screen starts a new intent whose flag returns to the members tab.
        assertTrue(StartTest.siguiente(a).getBooleanExtra("redirigirAPaginaMiembros", false));
    }

    @Test
    public void cambiarNombreDeEquipo() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Nombres"), "Solteros contra casados", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        RecyclerView lista = pestania(a, 2).getView().findViewById(R.id.list);
        // A new event's first team is named Equipo A, and that cell opens the rename dialog.
        esperar(() -> celda(lista, "Equipo A") != null);
        celda(lista, "Equipo A").performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editNombreEquipo)).setText("  ");
        d.findViewById(R.id.bGuardarNombre).performClick();
        // A name of only spaces gives the general error toast, and the stored name stays the same.
        esperar(() -> a.getString(R.string.errorGeneral).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Equipo A", EventOps.EVENTOS.get(p.idEvento).nombreEquipoA);

        celda(lista, "Equipo A").performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editNombreEquipo)).setText("Solteros");
        d.findViewById(R.id.bGuardarNombre).performClick();
        // A valid name is stored and shown in the list in place of the old one.
        esperar(() -> celda(lista, "Solteros") != null);
        assertEquals("Solteros", EventOps.EVENTOS.get(p.idEvento).nombreEquipoA);
    }

    @Test
    public void elegirParejaDePadel() throws Exception {
        Login org = cuentaNueva("Americana");
        // Sport 7, 12 places, free to join, with fixed pairs turned on, which enables choosing a
        // pair.
        PartidoInfo p = crearEvento(org, "Americana de pádel", 12, true, 7, 0, 0f, true, false);
        Login ana = cuentaNueva("Ana");
        new ConexionServidor().playEvent(ana.token, p.idEvento, 1, false, false);
        Login bea = cuentaNueva("Bea");
        new ConexionServidor().playEvent(bea.token, p.idEvento, 2, false, false);
        // Saving the organizer's Login makes the screen act as the organizer, who may pick pairs.
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        RecyclerView lista = pestania(a, 2).getView().findViewById(R.id.list);
        esperar(() -> celda(lista, "Ana Prueba") != null);
        celda(lista, "Ana Prueba").performClick();
        accion(a.getString(R.string.elegirPareja));
        Activity pareja = Robolectric.buildActivity(PantallaElegirParejaJugador.class, StartTest.siguiente(a)).setup().get();
        RecyclerView disponibles = pareja.findViewById(R.id.listJugadoresDisponibles);
        esperar(() -> textosLista(disponibles).contains("Bea Prueba"));
        // The player choosing a pair must not be offered as her own partner.
        assertFalse(textosLista(disponibles).contains("Ana Prueba"));
        // The order of the available players is not fixed, so the row holding the wanted partner
        // is found first.
        int bPos = textos(fila(disponibles, 0)).contains("Bea Prueba") ? 0 : 1;
        fila(disponibles, bPos).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        fila(disponibles, bPos).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pair is stored on the first player's place as the partner's id.
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(ana.id).idPareja == bea.id);

        // the pair shares a row of the members list, with its icon
        RecyclerView nueva = pestania(abrirEvento(p.idEvento), 2).getView().findViewById(R.id.list);
        esperar(() -> celda(nueva, "Bea Prueba") != null);
        // Both cells of a pair must sit in the same row view, which also shows the pair icon.
        View filaPareja = (View) celda(nueva, "Ana Prueba").getParent();
        assertTrue(filaPareja == celda(nueva, "Bea Prueba").getParent());
        assertTrue(filaPareja.findViewById(R.id.imgParejaFija).getVisibility() == View.VISIBLE);
    }

    @Test
    public void comprarTiketsParaAmigos() throws Exception {
        Login org = cuentaNueva("Paga");
        Login ana = cuentaNueva("Ana");
        Login bea = cuentaNueva("Bea");
        amigos(org, ana);
        amigos(org, bea);
        // Sport 1, two places, online payment only (2) at a price of 5.
        PartidoInfo p = crearEvento(org, "Solo con tiket", 2, true, 1, 2, 5f, false, false);
        // A balance of 20 covers up to four tickets at 5 each.
        saldo(org, 20);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bAddPlayers).performClick();
        // The team chooser opened by the add button sends players to team A.
        ShadowDialog.getLatestDialog().findViewById(R.id.bEquipoA).performClick();
        Intent i = StartTest.siguiente(a);
        // The organizer fills one of the two places, so exactly 1 place is left and is passed to
        // the ticket screen.
        assertEquals(1, i.getIntExtra("plazasLibres", 0));
        Activity tikets = Robolectric.buildActivity(PantallaAnadirJugadoresPartidoSoloTiket.class, i).setup().get();
        RecyclerView lista = tikets.findViewById(R.id.list);
        esperar(() -> textosLista(lista).contains("Bea Prueba"));
        fila(lista, 0).performClick();
        // Two friends chosen for one free place must give the places error toast when sending.
        fila(lista, 1).performClick();
        tikets.findViewById(R.id.bEnviarInvitaciones).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tikets.getString(R.string.errorPlazasLibres1)));
        // Tapping row 1 again removes its choice, leaving only the friend in row 0.
        fila(lista, 1).performClick();
        tikets.findViewById(R.id.bEnviarInvitaciones).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.botonApuntarseComprarTiket) != null
                && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog compra = ShadowDialog.getLatestDialog();
        // The purchase dialog must list the chosen friend before buying.
        assertTrue(textos(compra.findViewById(R.id.maintable)).contains("Ana Prueba"));
        compra.findViewById(R.id.botonApuntarseComprarTiket).performClick();
        esperar(tikets::isFinishing);
        Integer tiket = EventOps.EVENTOS.get(p.idEvento).plaza(ana.id).idTiket;
        // The ticket on the friend's place records the organizer as payer.
        assertEquals(org.id, stubserver.WalletOps.TIKETS.get(tiket).idPagador);
    }

    @Test
    public void tiketsConElSaldoJusto() throws Exception {
        Login org = cuentaNueva("Justo");
        Login ana = cuentaNueva("Ana");
        amigos(org, ana);
        PartidoInfo p = crearEvento(org, "Saldo justo", 2, true, 1, 2, 5f, false, false);
        // A balance equal to the price of 5 must still allow buying one ticket.
        saldo(org, 5); // exactly one ticket
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bAddPlayers).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bEquipoA).performClick();
        Activity tikets = Robolectric.buildActivity(PantallaAnadirJugadoresPartidoSoloTiket.class, StartTest.siguiente(a)).setup().get();
        RecyclerView lista = tikets.findViewById(R.id.list);
        esperar(() -> textosLista(lista).contains("Ana Prueba"));
        fila(lista, 0).performClick();
        tikets.findViewById(R.id.bEnviarInvitaciones).performClick();
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.botonApuntarseComprarTiket) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.botonApuntarseComprarTiket).performClick();
        esperar(tikets::isFinishing);
        // The friend has a place once the purchase finishes.
        assertTrue(EventOps.EVENTOS.get(p.idEvento).plaza(ana.id) != null);
    }

    @Test
    public void darMiTiketAUnAmigo() throws Exception {
        // Sport 1, ten places, online or cash payment (1) at a price of 5.
        PartidoInfo p = crearEvento(cuentaNueva("Cobra"), "Fútbol de pago", 10, true, 1, 1, 5f, false, false);
        Login ana = cuentaNueva("Ana");
        Login bea = cuentaNueva("Bea");
        amigos(ana, bea);
        // A balance of 10 lets the player pay the 5 ticket and still hold 5.
        saldo(ana, 10);
        // The player joins paying online, so her place has a ticket that can be given away.
        new ConexionServidor().playEvent(ana.token, p.idEvento, 1, true, false);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View opciones = pestania(a, 5).getView();
        opciones.findViewById(R.id.bBorrarmePartidoNoAdmin).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the leave confirmation must keep her place.
        boton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(EventOps.EVENTOS.get(p.idEvento).plaza(ana.id) != null);
        opciones.findViewById(R.id.bBorrarmePartidoNoAdmin).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        boton(DialogInterface.BUTTON_POSITIVE);
        // Leaving after paying offers a dialog with the option to give the ticket to a friend.
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.botonDarAmigo) != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.botonDarAmigo).performClick();
        Activity transferir = Robolectric.buildActivity(PantallaTransferirTiket.class, StartTest.siguiente(a)).setup().get();
        RecyclerView lista = transferir.findViewById(R.id.list);
        esperar(() -> textosLista(lista).contains("Bea Prueba"));
        // Tapping the friend transfers the ticket straight away, with no further confirmation.
        fila(lista, 0).performClick();
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(bea.id) != null);
        assertTrue(EventOps.EVENTOS.get(p.idEvento).plaza(ana.id) == null);
        esperar(() -> transferir.getString(R.string.tiketTransferido).equals(ShadowToast.getTextOfLatestToast()));
        // 10 − 5 = 5: the ticket went to the friend, so nothing returns to her wallet.
        assertEquals(5.0, Store.S.users.get(ana.id).saldo, 0.001); // the ticket went to Bea, not back to Ana's wallet
    }

    @Test
    public void darMiTiketAQuienYaSeApuntoMuestraElError() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Cobra"), "Fútbol de pago", 10, true, 1, 1, 5f, false, false);
        Login ana = cuentaNueva("Ana");
        Login bea = cuentaNueva("Bea");
        amigos(ana, bea);
        // The friend gets a balance too, so she can buy her own ticket below.
        saldo(bea, 10);
        saldo(ana, 10);
        new ConexionServidor().playEvent(ana.token, p.idEvento, 1, true, false);
        Integer tiket = EventOps.EVENTOS.get(p.idEvento).plaza(ana.id).idTiket;
        // The transfer screen is opened straight from the ticket id and the event id, without
        // going through the event screen.
        Activity transferir = Robolectric.buildActivity(PantallaTransferirTiket.class, new Intent(ctx(), PantallaTransferirTiket.class)
                .putExtra("idTiket", tiket.intValue()).putExtra("idPartidoVolver", p.idEvento)).setup().get();
        RecyclerView lista = transferir.findViewById(R.id.list);
        esperar(() -> textosLista(lista).contains("Bea Prueba"));
        // The friend joins after the list has loaded, so the screen still offers her but the
        // server refuses the transfer.
        new ConexionServidor().playEvent(bea.token, p.idEvento, 1, true, false);
        fila(lista, 0).performClick();
        esperar(() -> transferir.getString(R.string.errorGeneral).equals(ShadowToast.getTextOfLatestToast()));
        // A refused transfer leaves the ticket with its first owner.
        assertEquals(ana.id, stubserver.WalletOps.TIKETS.get(tiket).idJugador);
    }

    @Test
    public void telefonoObligatorioParaApuntarse() throws Exception {
        // The last argument turns on the phone rule, so joining asks for a verified phone first.
        PartidoInfo p = crearEvento(cuentaNueva("Llama"), "Con teléfono", 10, true, 1, 0, 0f, false, true);
        Login yo = cuentaNueva("SinTel");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 1);
        View unirme = a.findViewById(R.id.buttonJoinGame);
        esperar(unirme::isShown);
        unirme.performClick();
        // The dialog's positive button leads to the phone screen, built below from the recorded
        // intent.
        boton(DialogInterface.BUTTON_POSITIVE);
        Activity tel = Robolectric.buildActivity(PantallaCambiarTelefono.class, StartTest.siguiente(a)).setup().get();
        ((com.hbb20.CountryCodePicker) tel.findViewById(R.id.phoneNumberPrefix)).setCountryForNameCode("ES");
        StartTest.escribir(tel, R.id.editTelefono, "6123");
        tel.findViewById(R.id.bEnviarNumero).performClick();
        // A number this short for the chosen country is refused with a toast and no code is sent.
        assertEquals(tel.getString(R.string.invalidPhoneNumber), ShadowToast.getTextOfLatestToast());
        StartTest.escribir(tel, R.id.editTelefono, "612 34 56 78");
        tel.findViewById(R.id.bEnviarNumero).performClick();
        esperar(() -> tel.findViewById(R.id.bEnviarCodigo).isShown());
        // The verification code is read from the stub's user record, where the SMS would carry it.
        StartTest.escribir(tel, R.id.editVerificationCode, Store.S.users.get(yo.id).codigoTelefono); // the code the SMS carries
        tel.findViewById(R.id.bEnviarCodigo).performClick();
        esperar(tel::isFinishing);
        // The stored number is the country prefix joined to the digits, with the spaces removed.
        assertEquals("+34612345678", Store.S.users.get(yo.id).telefono);

        // back on the event, joining now goes through
        unirme.performClick();
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) != null);
    }

    @Test
    public void valorarAlPro() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Club"), "Liga del club", 10, true);
        int idPro = stubserver.ProOps.PROS.keySet().iterator().next();
        // Only the PRO's id is set on the stored event; the PRO itself comes from the stub's
        // existing records.
        EventOps.EVENTOS.get(p.idEvento).idPro = idPro; // organised for a PRO (plain data)
        Login ana = cuentaNueva("Socia");
        new ConexionServidor().playEvent(ana.token, p.idEvento, 1, false, false);
        // Rating the organizer is offered only after the event has finished.
        terminado(p.idEvento);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View valorar = pestania(a, 1).getView().findViewById(R.id.layout_valorar_organizador);
        esperar(valorar::isShown);
        valorar.performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogVotePRO);
        // The vote button stays disabled until at least one star is given.
        assertFalse(d.findViewById(R.id.bVote).isEnabled()); // no stars yet
        ((android.widget.RatingBar) d.findViewById(R.id.ratingPro)).setRating(4);
        ((EditText) d.findViewById(R.id.editTitlePRO)).setText("Muy bien organizado");
        d.findViewById(R.id.bVote).performClick();
        esperar(() -> a.getString(R.string.votePROsended).equals(ShadowToast.getTextOfLatestToast()));
        stubserver.ProOps.Valoracion v = stubserver.ProOps.PROS.get(idPro).valoraciones.stream()
                .filter(x -> x.idEvento == p.idEvento).findFirst().get();
        assertEquals(4, v.rating);
        // Once voted, the rating block is hidden so the same player cannot rate again.
        assertFalse(valorar.isShown());
    }

    @Test
    public void verEstadoDeLasInvitaciones() throws Exception {
        Login org = cuentaNueva("Convoca");
        Login ana = cuentaNueva("Invitada");
        amigos(org, ana);
        PartidoInfo p = crearEvento(org, "Partido por invitación", 10, true);
        // The invitation is sent through the server with an empty message, and the stub answers
        // OK.
        assertEquals("OK", new ConexionServidor().mandarInvitacionEvento(org.token, p.idEvento,
                new java.util.ArrayList<>(java.util.List.of(ana.id)), ""));
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bInvitar).performClick();
        // The status entry is matched by its text on the invite sheet.
        accion(a.getString(R.string.estadoInvitaciones));
        Activity estado = Robolectric.buildActivity(PantallaEstadoInvitaciones.class, StartTest.siguiente(a)).setup().get();
        esperar(() -> textosLista(estado.findViewById(R.id.list)).contains("Invitada Prueba"));
        // With one invitation sent, the empty-state view stays hidden.
        assertFalse(estado.findViewById(R.id.noInvitaciones).isShown());
    }

    @Test
    public void elegirAmigosParaAnadir() throws Exception {
        Login org = cuentaNueva("Completa");
        Login ana = cuentaNueva("Ana");
        Login bea = cuentaNueva("Bea");
        amigos(org, ana);
        amigos(org, bea);
        // Two places with the organizer in one leaves a single free place.
        PartidoInfo p = crearEvento(org, "Falta uno", 2, true);
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bAddPlayers).performClick();
        Activity anadir = Robolectric.buildActivity(PantallaAnadirJugadoresPartido.class, StartTest.siguiente(a)).setup().get();
        anadir.findViewById(R.id.bAnadirRegistrados).performClick();
        // The registered-players button starts the picker, which is then built from the recorded
        // intent.
        Intent paraElegir = StartTest.siguiente(anadir);
        Activity elegir = Robolectric.buildActivity(PantallaEligeJugadores.class, paraElegir).setup().get();
        RecyclerView lista = elegir.findViewById(R.id.list);
        esperar(() -> textosLista(lista).contains("Bea Prueba"));
        fila(lista, 0).performClick();
        fila(lista, 1).performClick();
        elegir.findViewById(R.id.bEnviarInvitaciones).performClick();
        // Robolectric does not return results by itself, so the picker's result is handed to the
        // add screen by hand.
        shadowOf(anadir).receiveResult(paraElegir, Activity.RESULT_OK, new Intent());
        anadir.findViewById(R.id.bAnadirJugadores).performClick();
        // Two friends for one free place must give the places error toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(anadir.getString(R.string.errorPlazasLibres1))); // two friends, one place

        // the chip reopens the picker with both ticked; one is unticked
        ((android.view.ViewGroup) anadir.findViewById(R.id.layoutPara)).getChildAt(0).performClick();
        paraElegir = StartTest.siguiente(anadir);
        Activity otra = Robolectric.buildActivity(PantallaEligeJugadores.class, paraElegir).setup().get();
        RecyclerView lista2 = otra.findViewById(R.id.list);
        esperar(() -> textosLista(lista2).contains("Bea Prueba"));
        // Rows are in no fixed order, so the row holding the friend to untick is found first.
        int bea2 = textos(fila(lista2, 0)).contains("Bea Prueba") ? 0 : 1;
        fila(lista2, bea2).performClick();
        otra.findViewById(R.id.bEnviarInvitaciones).performClick();
        shadowOf(anadir).receiveResult(paraElegir, Activity.RESULT_OK, new Intent());
        anadir.findViewById(R.id.bAnadirJugadores).performClick();
        // Only the friend left ticked is added, which fills the last place.
        esperar(() -> EventOps.EVENTOS.get(p.idEvento).plaza(ana.id) != null);
        assertTrue(EventOps.EVENTOS.get(p.idEvento).plaza(bea.id) == null);
    }
}
