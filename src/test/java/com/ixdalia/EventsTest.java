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

import stubserver.StubServer;
import stubserver.Store;

/**
 * The event screen (FragmentActivityPantallaPartido, its tabs and header) and its sub-screens,
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    static StubServer server;

    @BeforeClass
    public static void arrancar() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void parar() {
        server.stop();
    }

    /** Like StartTest.esperar, but the main looper's clock moves on too, so delayed posts (the header's refresh) run. */
    static void esperar(BooleanSupplier cond) {
        long fin = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > fin) throw new AssertionError("timed out");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The texts of every row of a list, scrolling to each row as the user would (a row can be taller than the screen). */
    static String textosLista(RecyclerView lista) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < lista.getAdapter().getItemCount(); k++) {
            lista.scrollToPosition(k);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = lista.findViewHolderForAdapterPosition(k);
            if (h != null) sb.append(textos(h.itemView));
        }
        return sb.toString();
    }

    /** An event organised by org through the call PantallaOrganizarPartido makes. */
    static PartidoInfo crearEvento(Login org, String titulo, int jugadores, boolean libre) throws Exception {
        Store.Venue campo = Store.S.venues.values().stream().filter(v -> v.deportes.contains(1)).findFirst().get();
        String fecha = new SimpleDateFormat("dd-MM-yyyy-HH:mm").format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        PartidoInfo p = new ConexionServidor().newEvent(org.token, titulo, fecha, jugadores, campo.id, 1, "Puntualidad", 0f, 3,
                false, true, true, true, libre, 0, 0, false, 1, 6, 0, false, 60, 0, null, null, false, null, false, true, false);
        assertTrue(p.idEvento > 0);
        return p;
    }

    /** The event screen opened as InvocadorPantallas.irPantallaPartido opens it. */
    static FragmentActivityPantallaPartido abrirEvento(int idEvento) {
        Intent i = new Intent(ctx(), FragmentActivityPantallaPartido.class);
        Bundle extras = new Bundle();
        extras.putInt("idEvento", idEvento);
        i.putExtras(extras);
        return Robolectric.buildActivity(FragmentActivityPantallaPartido.class, i).setup().get();
    }

    static Fragment pestania(FragmentActivityPantallaPartido a, int n) {
        esperar(() -> ((ViewPager2) a.findViewById(R.id.pager)).getAdapter().getItemCount() == 5);
        if (n > 1) a.irPestaniaNumero(n, false);
        Fragment[] f = new Fragment[1];
        esperar(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + (n - 1))) != null && f[0].getView() != null);
        return f[0];
    }

    @Test
    public void eventoMuestraSuInfo() throws Exception {
        Login org = cuentaNueva("Organiza");
        PartidoInfo p = crearEvento(org, "Pachanga del jueves", 10, true);
        cuentaNueva("Visita");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View info = pestania(a, 1).getView();
        esperar(() -> textos(info).contains("Pachanga del jueves"));
        assertTrue(textos(info).contains("Polideportivo Municipal La Elipa"));
        assertTrue(textos(info).contains("1/10"));
    }

    @Test
    public void unirseDesdeLaCabecera() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Organiza"), "Fútbol en La Elipa", 10, true);
        Login yo = cuentaNueva("Jugador");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 1);
        View unirme = a.findViewById(R.id.buttonJoinGame);
        esperar(unirme::isShown);
        unirme.performClick();
        // once joined, the header refreshes the event and moves to the players tab
        esperar(() -> { Fragment m = a.getSupportFragmentManager().findFragmentByTag("f1");
            return m != null && m.getView() != null && textosLista(m.getView().findViewById(R.id.list)).contains("Jugador Prueba"); });
        assertFalse(unirme.isShown());
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) != null);
    }

    @Test
    public void comentarEnElForo() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Foro"), "Baloncesto al aire libre", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        View foro = pestania(a, 3).getView();
        EditText texto = foro.findViewById(R.id.editComentar);
        texto.setText("   ");
        assertFalse(foro.findViewById(R.id.bComentar).isEnabled());
        texto.setText("Traed peto blanco");
        foro.findViewById(R.id.bComentar).performClick();
        esperar(() -> textos(foro).contains("Traed peto blanco"));
        assertEquals(1, stubserver.EventOps.EVENTOS.get(p.idEvento).comentarios.size());
    }

    @Test
    public void listaDeEsperaYAceptarla() throws Exception {
        Login org = cuentaNueva("Lleno");
        PartidoInfo p = crearEvento(org, "Pádel completo", 2, true);
        Login otro = cuentaNueva("Otro");
        new ConexionServidor().playEvent(otro.token, p.idEvento, 1, false, false);
        Login espera = cuentaNueva("Espera");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        esperar(() -> a.findViewById(R.id.bJuego) != null);
        TextView bJuego = a.findViewById(R.id.bJuego);
        esperar(() -> bJuego.isShown() && bJuego.getText().toString().equals(a.getString(R.string.apuntarmeListaEspera)));
        bJuego.performClick();
        esperar(() -> bJuego.getText().toString().equals(a.getString(R.string.borrarmeListaEspera)));

        // while the event is full the organizer can't take anyone from the list
        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido deOrg = abrirEvento(p.idEvento);
        pestania(deOrg, 5).getView().findViewById(R.id.bListaEspera).performClick();
        Activity lista = Robolectric.buildActivity(PantallaListaEsperaEvento.class, StartTest.siguiente(deOrg)).setup().get();
        esperar(() -> textos(lista.findViewById(android.R.id.content)).contains("Espera Prueba"));
        lista.findViewById(R.id.bAceptar).performClick();
        esperar(() -> "El evento está completo".equals(ShadowToast.getTextOfLatestToast()));

        new ConexionServidor().causarBaja(otro.token, p.idEvento, 0);
        lista.findViewById(R.id.bAceptar).performClick();
        esperar(() -> lista.findViewById(R.id.noEspera).isShown());
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(espera.id) != null);
    }

    @Test
    public void solicitarPlazaYAceptarla() throws Exception {
        Login org = cuentaNueva("Privado");
        PartidoInfo p = crearEvento(org, "Solo con permiso", 10, false);
        Login pide = cuentaNueva("Pide");
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        esperar(() -> a.findViewById(R.id.bJuego) != null);
        TextView bJuego = a.findViewById(R.id.bJuego);
        esperar(() -> bJuego.isShown() && bJuego.getText().toString().equals(a.getString(R.string.solicitarPlaza)));
        bJuego.performClick();
        esperar(() -> bJuego.isShown() && bJuego.getText().toString().equals(a.getString(R.string.esperandoRespuesta)));

        new DaoFichero().escribirJugador(org, ctx());
        FragmentActivityPantallaPartido deOrg = abrirEvento(p.idEvento);
        pestania(deOrg, 5).getView().findViewById(R.id.bSolicitudesIngresoEvento).performClick();
        Activity solicitudes = Robolectric.buildActivity(PantallaSolicitudesIngresoEvento.class, StartTest.siguiente(deOrg)).setup().get();
        esperar(() -> textos(solicitudes.findViewById(android.R.id.content)).contains("Pide Prueba"));
        solicitudes.findViewById(R.id.bAceptar).performClick();
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(pide.id) != null);
    }

    /** The last dialog's button (the app's androidx AlertDialogs). */
    static void boton(int cual) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(cual).performClick();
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
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).likes.contains(yo.id));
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
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        boton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) != null);

        opciones.findViewById(R.id.bBorrarmePartidoNoAdmin).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        boton(DialogInterface.BUTTON_POSITIVE);
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(yo.id) == null);
    }

    @Test
    public void organizadorBorraElEvento() throws Exception {
        PartidoInfo p = crearEvento(cuentaNueva("Suspende"), "Se suspende por lluvia", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bBorrarEvento).performClick();
        boton(DialogInterface.BUTTON_POSITIVE);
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
        assertFalse(d.findViewById(R.id.bAceptarNombreJugador).isEnabled());
        nombre.setText("Luis");
        d.findViewById(R.id.bAceptarNombreJugador).performClick();
        anadir.findViewById(R.id.bAnadirJugadores).performClick();
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).noRegistrados.stream().anyMatch(n -> n.nombre.equals("Luis")));
    }

    @Test
    public void invitarAUnAmigoQueAcepta() throws Exception {
        Login org = cuentaNueva("Invita");
        Login amigo = cuentaNueva("Amiga");
        Store.S.users.get(org.id).amigos.add(amigo.id);
        Store.S.users.get(amigo.id).amigos.add(org.id);
        new DaoFichero().escribirJugador(org, ctx());
        PartidoInfo p = crearEvento(org, "Torneo de amigos", 10, true);
        FragmentActivityPantallaPartido a = abrirEvento(p.idEvento);
        pestania(a, 5).getView().findViewById(R.id.bInvitar).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActionItems);
        esperar(() -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        Activity invitar = Robolectric.buildActivity(PantallaInvitarEvento.class, StartTest.siguiente(a)).setup().get();
        RecyclerView amigos = invitar.findViewById(R.id.list);
        esperar(() -> textosLista(amigos).contains("Amiga Prueba"));
        amigos.findViewHolderForAdapterPosition(0).itemView.performClick();
        invitar.findViewById(R.id.bEnviarInvitaciones).performClick();
        esperar(() -> invitar.getString(R.string.invitacionesEnviadas).equals(ShadowToast.getTextOfLatestToast()));

        // the friend sees the invitation in PantallaInvitaciones (as MisPartidos opens it) and accepts it
        new DaoFichero().escribirJugador(amigo, ctx());
        Activity invitaciones = Robolectric.buildActivity(PantallaInvitaciones.class, new Intent(ctx(), PantallaInvitaciones.class).putExtras(new Bundle())).setup().get();
        esperar(() -> textosLista(invitaciones.findViewById(R.id.list)).contains("Torneo de amigos"));
        invitaciones.findViewById(R.id.bAceptar).performClick();
        esperar(() -> stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(amigo.id) != null);
    }
}
