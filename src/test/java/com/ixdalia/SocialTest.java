package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.ixdalia.data.ConexionServidor;
import com.ixdalia.modelo.Login;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Groups, friends, messages and the player profile against the stub server, each screen opened as
 * its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    private static stubserver.StubServer server;
    private Context context;

    @BeforeClass
    public static void arrancarServidor() throws Exception {
        server = stubserver.StubServer.start(0);
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void pararServidor() {
        System.clearProperty("ixdalia.server");
        server.stop();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- groups

    @Test
    public void crearGrupoYVerlo() {
        entrar("demo@ixdalia.test", "demo1234");
        // MisPartidos.irPantallaCrearGrupo
        Intent intent = new Intent(context, PantallaGrupoCrear.class).putExtra("editarGrupo", false);
        Activity crear = Robolectric.buildActivity(PantallaGrupoCrear.class, intent).setup().get();
        TextView tProvincia = crear.findViewById(R.id.tProvincia);
        esperar(() -> tProvincia.getText().toString().contains("Madrid"));

        // Without a name the form refuses to save
        crear.findViewById(R.id.bGuardar).performClick();
        assertNotNull(((EditText) crear.findViewById(R.id.editNombreGrupo)).getError());

        // Sports are picked on PantallaEligeDeportesGenerica, which answers through MyApp
        crear.findViewById(R.id.LayoutDeporte).performClick();
        Intent pedirDeportes = shadowOf(crear).getNextStartedActivityForResult().intent;
        Activity deportes = Robolectric.buildActivity(PantallaEligeDeportesGenerica.class, pedirDeportes).setup().get();
        RecyclerView lista = deportes.findViewById(R.id.list);
        esperar(() -> lista.getChildCount() > 0);
        lista.getChildAt(0).findViewById(R.id.bColumna1).performClick();
        deportes.findViewById(R.id.bGuardar).performClick();
        assertTrue(deportes.isFinishing());
        shadowOf(crear).receiveResult(pedirDeportes, Activity.RESULT_OK, shadowOf(deportes).getResultIntent());
        assertTrue(((TextView) crear.findViewById(R.id.tDeporte)).getText().length() > 0);

        ((EditText) crear.findViewById(R.id.editNombreGrupo)).setText("Los Lunes Futbito");
        crear.findViewById(R.id.bGuardar).performClick();
        esperar(crear::isFinishing);
        int idGrupo = shadowOf(crear).getResultIntent().getIntExtra("idGrupoCreado", -1);
        assertTrue(idGrupo > 0);

        // MisPartidos.irPantallaGrupo
        Intent verGrupo = new Intent(context, PantallaGrupo.class).putExtra("idGrupo", idGrupo);
        Activity grupo = Robolectric.buildActivity(PantallaGrupo.class, verGrupo).setup().get();
        TextView nombre = grupo.findViewById(R.id.tNombreGrupo);
        esperar(() -> nombre.getText().toString().equals("Los Lunes Futbito"));
        assertEquals(View.VISIBLE, grupo.findViewById(R.id.scrollViewPantallaGrupo).getVisibility());
    }

    @Test
    public void buscarClubs() throws Exception {
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        ArrayList<Integer> deportes = new ArrayList<>();
        deportes.add(7);
        new ConexionServidor().newGroup(demo.token, "Padel Retiro Amigos", 1, municipioDeMadrid(demo), deportes, "", "", "es");

        Activity buscar = Robolectric.buildActivity(PantallaBuscarClubs.class,
                new Intent(context, PantallaBuscarClubs.class).putExtras(new Bundle())).setup().get();
        ((EditText) buscar.findViewById(R.id.editTextoBuscar)).setText("retiro");
        buscar.findViewById(R.id.bBuscar).performClick();
        Intent resultados = shadowOf(buscar).getNextStartedActivity();
        Activity lista = Robolectric.buildActivity(PantallaResultadosBuscarClubs.class, resultados).setup().get();
        esperar(() -> textos(lista.findViewById(R.id.list)).contains("Padel Retiro Amigos"));

        // A search that matches nothing says so
        ((EditText) buscar.findViewById(R.id.editTextoBuscar)).setText("zzz ningun club");
        buscar.findViewById(R.id.bBuscar).performClick();
        Activity vacia = Robolectric.buildActivity(PantallaResultadosBuscarClubs.class,
                shadowOf(buscar).getNextStartedActivity()).setup().get();
        esperar(() -> vacia.findViewById(R.id.noResultados).getVisibility() == View.VISIBLE);
    }


    // ---------------------------------------------------------------- friends and profile

    @Test
    public void pedirYAceptarAmistad() {
        Login bea = nuevoJugador("Bea", "bea@ixdalia.test");
        Login demo = entrar("demo@ixdalia.test", "demo1234");

        // Demo asks Bea from her profile (MisPartidos.irPantallaInfoJugador)
        Activity perfil = abrirPerfil(bea.id, demo.token);
        View pedir = perfil.findViewById(R.id.bEnviarPeticionAmistad);
        esperar(() -> pedir.getVisibility() == View.VISIBLE);
        pedir.performClick();
        esperar(() -> context.getString(R.string.mensajeHiloPeticionEnviada).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, pedir.getVisibility());

        // Bea accepts it on her requests screen (MisPartidos, code 7)
        entrar("bea@ixdalia.test", "clave1234");
        Activity solicitudes = Robolectric.buildActivity(PantallaSolicitudes.class,
                new Intent(context, PantallaSolicitudes.class).putExtras(new Bundle())).setup().get();
        RecyclerView lista = solicitudes.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Demo Jugador"));
        fila(lista, "Demo Jugador").findViewById(R.id.bAceptar).performClick();
        esperar(() -> !textos(lista).contains("Demo Jugador"));

        // Demo is now in Bea's friends (MisPartidos, code 3)
        Activity amigos = Robolectric.buildActivity(PantallaAmigos.class,
                new Intent(context, PantallaAmigos.class).putExtras(new Bundle())).setup().get();
        esperar(() -> textos(amigos.findViewById(R.id.list)).contains("Demo Jugador"));
    }

    @Test
    public void verPerfilYBloquear() {
        Login carlos = nuevoJugador("Carlos", "carlos@ixdalia.test");
        Login demo = entrar("demo@ixdalia.test", "demo1234");

        Activity perfil = abrirPerfil(carlos.id, demo.token);
        TextView nombre = perfil.findViewById(R.id.tNombre);
        esperar(() -> nombre.getText().toString().equals("Carlos Prueba"));
        assertEquals("0", ((TextView) perfil.findViewById(R.id.tJugadosNum)).getText().toString());

        // Block him after confirming; only the unblock button stays
        perfil.findViewById(R.id.banPlayer).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        View desbloquear = perfil.findViewById(R.id.tUnbanPlayer);
        esperar(() -> desbloquear.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, perfil.findViewById(R.id.bEnviarMensaje).getVisibility());
        desbloquear.performClick();
        esperar(() -> perfil.findViewById(R.id.banPlayer).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, perfil.findViewById(R.id.bEnviarPeticionAmistad).getVisibility());

        // On one's own profile there is nothing to ask or block
        Activity propio = abrirPerfil(demo.id, demo.token);
        TextView propioNombre = propio.findViewById(R.id.tNombre);
        esperar(() -> propioNombre.getText().toString().equals("Demo Jugador"));
        assertEquals(View.GONE, propio.findViewById(R.id.bEnviarPeticionAmistad).getVisibility());
        assertEquals(View.GONE, propio.findViewById(R.id.banPlayer).getVisibility());
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void escribirMensajeYVerloEnLaConversacion() {
        Login dani = nuevoJugador("Dani", "dani@ixdalia.test");
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        hacerAmigos(demo, dani);

        // MisPartidos (code 5) → PantallaMensajes → write
        Activity mensajes = Robolectric.buildActivity(PantallaMensajes.class,
                new Intent(context, PantallaMensajes.class)).setup().get();
        mensajes.findViewById(R.id.bEscribirMensaje).performClick();
        Activity nueva = Robolectric.buildActivity(PantallaNuevaConversacion.class,
                shadowOf(mensajes).getNextStartedActivity()).setup().get();

        // Without recipients nothing is sent
        nueva.findViewById(R.id.bEnviarMensaje).performClick();
        assertEquals(context.getString(R.string.errorNoDestinatarios), ShadowToast.getTextOfLatestToast());

        nueva.findViewById(R.id.bAnadirDestinatarios).performClick();
        Intent pedir = shadowOf(nueva).getNextStartedActivityForResult().intent;
        Activity destinatarios = Robolectric.buildActivity(PantallaAnadirDestinatarios.class, pedir).setup().get();
        RecyclerView amigos = destinatarios.findViewById(R.id.list);
        esperar(() -> textos(amigos).contains("Dani Prueba"));
        fila(amigos, "Dani Prueba").findViewById(R.id.layoutGeneral).performClick();
        destinatarios.findViewById(R.id.bEnviarInvitaciones).performClick();
        shadowOf(nueva).receiveResult(pedir, Activity.RESULT_OK, shadowOf(destinatarios).getResultIntent());

        ((EditText) nueva.findViewById(R.id.editAsunto)).setText("Partido del jueves");
        ((EditText) nueva.findViewById(R.id.editBody)).setText("¿Te apuntas a las 20:00?");
        nueva.findViewById(R.id.bEnviarMensaje).performClick();
        esperar(() -> shadowOf(nueva).peekNextStartedActivity() != null);

        // The conversation is listed and holds the message
        Activity lista = Robolectric.buildActivity(PantallaMensajes.class,
                new Intent(context, PantallaMensajes.class)).setup().get();
        RecyclerView conversaciones = lista.findViewById(R.id.list);
        esperar(() -> textos(conversaciones).contains("Partido del jueves"));
        fila(conversaciones, "Partido del jueves").performClick();
        Activity conversacion = Robolectric.buildActivity(PantallaMensajesConversacion.class,
                shadowOf(lista).getNextStartedActivity()).setup().get();
        esperar(() -> textos(conversacion.findViewById(R.id.list)).contains("¿Te apuntas a las 20:00?"));
    }

    // ---------------------------------------------------------------- helpers

    private Activity abrirPerfil(int userId, String token) {
        Intent intent = new Intent(context, PantallaInfoJugador.class)
                .putExtra("userId", userId).putExtra("token", token)
                .putExtra("idEventoParaVolver", 0).putExtra("tipoBoton", 2);
        return Robolectric.buildActivity(PantallaInfoJugador.class, intent).setup().get();
    }

    private Login nuevoJugador(String nombre, String email) {
        new ConexionServidor().signupUser(context, email, "clave1234", nombre, "Prueba", email, 1, 0, 0);
        return entrar(email, "clave1234");
    }

    private void hacerAmigos(Login a, Login b) {
        ConexionServidor cs = new ConexionServidor();
        assertEquals("OK", cs.sendInvitationFriend(a.token, b.id));
        int idInvitacion = cs.getFriendshipRequests(b.token).get(0).idInvitacion;
        assertEquals("OK", cs.acceptInvitation(b.token, idInvitacion, true));
    }

    private int municipioDeMadrid(Login l) {
        ConexionServidor cs = new ConexionServidor();
        for (com.ixdalia.modelo.Provincia p : cs.getProvincias(l.token)) {
            if (p.nombre.equals("Madrid")) {
                return cs.getMunicipios(p.idProvincia).get(0).idMunicipio;
            }
        }
        throw new AssertionError("sin Madrid");
    }

    private Login entrar(String email, String pass) {
        Login l = new ConexionServidor().initWithUser(email, pass);
        assertTrue(l.mensajeError, l.token != null && !l.token.isEmpty());
        new DaoFichero().escribirJugador(l, context);
        ((MyApp) context).setAmigos(null);
        ((MyApp) context).setGrupoPasar(null);
        return l;
    }

    private static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 10000;
        while (true) {
            // the clock moves on too, so that layout frames run
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condicion.getAsBoolean()) return;
            if (System.currentTimeMillis() > fin) throw new AssertionError("no llego a ocurrir");
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The row of a list that shows the text. */
    private static View fila(RecyclerView lista, String texto) {
        for (int i = 0; i < lista.getChildCount(); i++) {
            if (textos(lista.getChildAt(i)).contains(texto)) return lista.getChildAt(i);
        }
        throw new AssertionError("sin fila " + texto);
    }

    private static List<String> textos(View v) {
        List<String> l = new ArrayList<>();
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(textos(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }
}
