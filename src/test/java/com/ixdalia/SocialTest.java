/*
 * Drives the group, friend, profile and message screens under Robolectric against a stub HTTP
 * server that is started once for the class and whose address is published in the ixdalia.server
 * system property. Each test creates players and data through direct ConexionServidor calls and
 * makes one player current with entrar. It then builds each screen from the intent its caller
 * would send. When a screen starts another, the test takes the started intent from the Robolectric
 * shadow and builds the next screen itself; for screens started for a result, it hands the result
 * back with receiveResult. Background work is awaited with esperar, and rows and labels are found
 * by their text through textos and fila.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ixdalia.StartTest.siguiente;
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
    /**
     * One stub server is shared by every test in the class, from arrancarServidor to
     * pararServidor. Nothing here clears its data between tests, so players and groups made by one
     * test are still there for the next.
     */
    private static stubserver.StubServer server;
    /**
     * The Robolectric application, cast to MyApp wherever a test resets its cached friends or
     * group.
     */
    private Context context;

    @BeforeClass
    public static void arrancarServidor() throws Exception {
        server = stubserver.StubServer.start(0);
        // Every ConexionServidor call afterwards is expected to reach the stub through this
        // property, which is why borrarConversacionSinConexionAvisa can cut the app off by
        // pointing it elsewhere.
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void pararServidor() {
        // Cleared before stopping, so nothing run later in the same JVM is left with an address
        // that no longer answers.
        System.clearProperty("ixdalia.server");
        server.stop();
    }

    @Before
    public void setUp() {
        // Fetched again before each test; the MyApp state on it is reset by entrar, not here.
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
        // The form fills its province from a load, so waiting for Madrid makes the save attempts
        // below run against a loaded form.
        esperar(() -> tProvincia.getText().toString().contains("Madrid"));

        // Without a name the form refuses to save
        crear.findViewById(R.id.bGuardar).performClick();
        // getError is non-null only when the form flagged the empty name, so this shows the save
        // was refused rather than sent.
        assertNotNull(((EditText) crear.findViewById(R.id.editNombreGrupo)).getError());

        // Sports are picked on PantallaEligeDeportesGenerica, which answers through MyApp
        crear.findViewById(R.id.LayoutDeporte).performClick();
        // The sports picker is started for a result, and its intent serves twice: to build the
        // picker and as the request to answer later.
        Intent pedirDeportes = shadowOf(crear).getNextStartedActivityForResult().intent;
        Activity deportes = Robolectric.buildActivity(PantallaEligeDeportesGenerica.class, pedirDeportes).setup().get();
        RecyclerView lista = deportes.findViewById(R.id.list);
        esperar(() -> lista.getChildCount() > 0);
        // Ticks the first sport in the first row; which sport it is does not matter, only that
        // tDeporte ends non-empty.
        lista.getChildAt(0).findViewById(R.id.bColumna1).performClick();
        deportes.findViewById(R.id.bGuardar).performClick();
        assertTrue(deportes.isFinishing());
        // Activities built separately by Robolectric are not linked, so the picker's result intent
        // is delivered to the form by hand, with the request intent it was started from.
        shadowOf(crear).receiveResult(pedirDeportes, Activity.RESULT_OK, shadowOf(deportes).getResultIntent());
        assertTrue(((TextView) crear.findViewById(R.id.tDeporte)).getText().length() > 0);

        ((EditText) crear.findViewById(R.id.editNombreGrupo)).setText("Los Lunes Futbito");
        crear.findViewById(R.id.bGuardar).performClick();
        esperar(crear::isFinishing);
        // -1 is the fallback when the extra is missing, so idGrupo > 0 fails both on a missing id
        // and on one of zero.
        int idGrupo = shadowOf(crear).getResultIntent().getIntExtra("idGrupoCreado", -1);
        assertTrue(idGrupo > 0);

        // MisPartidos.irPantallaGrupo
        Intent verGrupo = new Intent(context, PantallaGrupo.class).putExtra("idGrupo", idGrupo);
        // Opened with only the new id; the name appears only once the group has loaded from the
        // stub.
        Activity grupo = Robolectric.buildActivity(PantallaGrupo.class, verGrupo).setup().get();
        TextView nombre = grupo.findViewById(R.id.tNombreGrupo);
        esperar(() -> nombre.getText().toString().equals("Los Lunes Futbito"));
        // The scroll view turns visible once the group is loaded; editarYBorrarElGrupo checks that
        // it stays GONE for a deleted group.
        assertEquals(View.VISIBLE, grupo.findViewById(R.id.scrollViewPantallaGrupo).getVisibility());
    }

    @Test
    public void volverALaProvinciaDelJugadorTraeSusMunicipios() {
        entrar("demo@ixdalia.test", "demo1234");
        Intent intent = new Intent(context, PantallaGrupoCrear.class).putExtra("editarGrupo", false);
        Activity crear = Robolectric.buildActivity(PantallaGrupoCrear.class, intent).setup().get();
        TextView tMunicipio = crear.findViewById(R.id.tMunicipio);
        // The label is this string followed by ': ' and the name, so for Barcelona the expected
        // text is the string, ': ', then 'Barcelona'.
        String municipio = context.getString(R.string.municipio) + ": ";
        esperar(() -> tMunicipio.getText().toString().equals(municipio + "Madrid"));

        // Barcelona, then back to the player's own Madrid: the municipality is Madrid's again
        elegirProvincia(crear, "Barcelona");
        // Waiting on the label after each pick makes the second pick start only after Barcelona's
        // load has shown.
        esperar(() -> tMunicipio.getText().toString().equals(municipio + "Barcelona"));
        elegirProvincia(crear, "Madrid");
        esperar(() -> tMunicipio.getText().toString().equals(municipio + "Madrid"));
    }

    @Test
    public void buscarClubs() throws Exception {
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        ArrayList<Integer> deportes = new ArrayList<>();
        deportes.add(7);
        // Made straight through ConexionServidor with sport 7 and Madrid's first municipality, so
        // the search has a known club to find.
        new ConexionServidor().newGroup(demo.token, "Padel Retiro Amigos", 1, municipioDeMadrid(demo), deportes, "", "", "es");

        // An empty Bundle of extras is enough to open the search form.
        Activity buscar = Robolectric.buildActivity(PantallaBuscarClubs.class,
                new Intent(context, PantallaBuscarClubs.class).putExtras(new Bundle())).setup().get();
        ((EditText) buscar.findViewById(R.id.editTextoBuscar)).setText("retiro");
        buscar.findViewById(R.id.bBuscar).performClick();
        // Each press starts a separate results screen, and each intent is taken off the started
        // list in turn.
        Intent resultados = shadowOf(buscar).getNextStartedActivity();
        Activity lista = Robolectric.buildActivity(PantallaResultadosBuscarClubs.class, resultados).setup().get();
        // The lower-case 'retiro' is expected to match 'Padel Retiro Amigos'.
        esperar(() -> textos(lista.findViewById(R.id.list)).contains("Padel Retiro Amigos"));

        // A search that matches nothing says so
        ((EditText) buscar.findViewById(R.id.editTextoBuscar)).setText("zzz ningun club");
        buscar.findViewById(R.id.bBuscar).performClick();
        // The same search form is reused; its second started intent opens a fresh results screen.
        Activity vacia = Robolectric.buildActivity(PantallaResultadosBuscarClubs.class,
                shadowOf(buscar).getNextStartedActivity()).setup().get();
        esperar(() -> vacia.findViewById(R.id.noResultados).getVisibility() == View.VISIBLE);
    }


    @Test
    public void escribirEnElForoDelGrupo() throws Exception {
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        // grupoDe makes demo the group's creator, and as such he gets into the forum below without
        // any join step.
        int idGrupo = grupoDe(demo, "Foro de los Martes");

        // PantallaGrupo → forum tab (ToolbarGrupo)
        Activity grupo = abrirGrupo(idGrupo, "Foro de los Martes");
        // tab4 is the forum tab; the intent siguiente returns is checked by abrir to name
        // PantallaGrupo_Foro before that screen is built.
        grupo.findViewById(R.id.tab4).performClick();
        Activity foro = abrir(PantallaGrupo_Foro.class, siguiente(grupo));
        EditText texto = foro.findViewById(R.id.editComentar);

        // A blank comment leaves the button off
        texto.setText("   ");
        // Whitespace alone counts as blank, so the button stays disabled.
        assertTrue(!foro.findViewById(R.id.bComentar).isEnabled());

        texto.setText("¿Quién trae los petos?");
        foro.findViewById(R.id.bComentar).performClick();
        RecyclerView lista = foro.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("¿Quién trae los petos?"));
        // The author's name shows among the row texts, so the comment went out as the logged-in
        // demo player.
        assertTrue(textos(lista).contains("Demo Jugador"));
    }

    @Test
    public void pedirIngresoYElAdminLoAcepta() throws Exception {
        // nuevoJugador logs Elena in, so demo has to log in again before creating the group as its
        // admin.
        Login elena = nuevoJugador("Elena", "elena@ixdalia.test");
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        int idGrupo = grupoDe(demo, "Baloncesto Chamberí");

        // Elena finds the group (FragmentGrupos → PantallaGrupo); she may not read its forum yet
        entrar("elena@ixdalia.test", "clave1234");
        Activity grupo = abrirGrupo(idGrupo, "Baloncesto Chamberí");
        grupo.findViewById(R.id.tab4).performClick();
        // A non-member tapping the forum tab gets this toast.
        assertEquals(context.getString(R.string.noPermisosVerYEscribirForoGrupo), ShadowToast.getTextOfLatestToast());
        TextView boton = grupo.findViewById(R.id.bApuntarme);
        assertEquals(context.getString(R.string.solicitarIngreso), boton.getText().toString());
        boton.performClick();
        // After the request, the header button switches to the waiting text and is disabled, as
        // the next line checks.
        esperar(() -> boton.getText().toString().equals(context.getString(R.string.esperandoRespuesta)));
        assertTrue(!boton.isEnabled());

        // The admin: options tab → join requests → accept
        entrar("demo@ixdalia.test", "demo1234");
        Activity suGrupo = abrirGrupo(idGrupo, "Baloncesto Chamberí");
        // tab5 is the options tab, used here by the admin.
        suGrupo.findViewById(R.id.tab5).performClick();
        Activity opciones = abrir(PantallaGrupo_Opciones.class, siguiente(suGrupo));
        opciones.findViewById(R.id.bSolicitudesIngresoEvento).performClick();
        // The requests screen is started for a result; paraResultado keeps that intent so the
        // result can be answered later.
        Intent pedir = paraResultado(opciones);
        Activity solicitudes = abrir(PantallaGrupoSolicitudes.class, pedir);
        RecyclerView lista = solicitudes.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Elena Prueba"));
        fila(lista, "Elena Prueba").findViewById(R.id.bAceptar).performClick();
        // Elena's was the only request, so once it is accepted the list is empty and the
        // noSolicitudes label shows.
        esperar(() -> solicitudes.findViewById(R.id.noSolicitudes).getVisibility() == View.VISIBLE);

        // Back on the options the group reloads on its members page, Elena among them
        shadowOf(opciones).receiveResult(pedir, Activity.RESULT_CANCELED, null);
        Activity recargado = abrir(PantallaGrupo.class, siguiente(opciones));
        Activity miembros = abrir(PantallaGrupo_Miembros.class, siguiente(recargado));
        esperar(() -> textos(miembros.findViewById(R.id.list)).contains("Elena Prueba"));
    }

    @Test
    public void invitarAUnAmigoAlGrupoYQueAcepte() throws Exception {
        Login fede = nuevoJugador("Fede", "fede@ixdalia.test");
        // Raquel is created last, so she is the current player: the group below is hers, and she
        // uses its options.
        Login admin = nuevoJugador("Raquel", "raquel@ixdalia.test");
        hacerAmigos(admin, fede);
        int idGrupo = grupoDe(admin, "Running Casa de Campo");

        // Options tab → invite friends
        Activity grupo = abrirGrupo(idGrupo, "Running Casa de Campo");
        grupo.findViewById(R.id.tab5).performClick();
        Activity opciones = abrir(PantallaGrupo_Opciones.class, siguiente(grupo));
        opciones.findViewById(R.id.bInvitar).performClick();
        Activity invitar = abrir(PantallaInvitarGrupo.class, paraResultado(opciones));
        RecyclerView amigos = invitar.findViewById(R.id.list);
        esperar(() -> textos(amigos).contains("Fede Prueba"));
        // Tapping the row marks Fede for invitation.
        fila(amigos, "Fede Prueba").performClick();
        invitar.findViewById(R.id.bEnviarInvitaciones).performClick();
        esperar(invitar::isFinishing);
        // The toast is read after the screen finishes, because ShadowToast keeps the latest one
        // shown.
        assertEquals(context.getString(R.string.invitacionesEnviadas), ShadowToast.getTextOfLatestToast());

        // Fede sees it among his invitations (FragmentMisPartidos → PantallaInvitaciones) and accepts
        entrar("fede@ixdalia.test", "clave1234");
        // PantallaInvitaciones needs no extras; it lists the current player's invitations, here
        // Fede's.
        Activity invitaciones = Robolectric.buildActivity(PantallaInvitaciones.class,
                new Intent(context, PantallaInvitaciones.class)).setup().get();
        RecyclerView lista = invitaciones.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Running Casa de Campo"));
        fila(lista, "Running Casa de Campo").findViewById(R.id.bAceptar).performClick();
        // Accepting removes the invitation from the list, so its absence shows that the accept has
        // come back.
        esperar(() -> !textos(lista).contains("Running Casa de Campo"));

        // Now he is a member: the header offers to leave
        Activity suGrupo = abrirGrupo(idGrupo, "Running Casa de Campo");
        assertEquals(context.getString(R.string.abandonarGrupo),
                ((TextView) suGrupo.findViewById(R.id.bApuntarme)).getText().toString());
    }

    @Test
    public void anadirMiembroHacerloAdminYAbandonarElGrupo() throws Exception {
        Login gema = nuevoJugador("Gema", "gema@ixdalia.test");
        // Quique is created last and is current, so he administers the group and makes every
        // change below.
        Login admin = nuevoJugador("Quique", "quique@ixdalia.test");
        hacerAmigos(admin, gema);
        int idGrupo = grupoDe(admin, "Voley Playa Madrid");

        Activity grupo = abrirGrupo(idGrupo, "Voley Playa Madrid");
        grupo.findViewById(R.id.tab5).performClick();
        Activity opciones = abrir(PantallaGrupo_Opciones.class, siguiente(grupo));

        // Adding with nobody picked just goes back
        opciones.findViewById(R.id.bAnadir).performClick();
        // Started for a result from the options screen; with nobody added, its button finishes at
        // once with RESULT_CANCELED.
        Activity anadir = abrir(PantallaAnadirJugadoresGenericaTipoVarios.class, paraResultado(opciones));
        // layoutBuscarAnadir turns visible once the screen is ready to use.
        esperar(() -> anadir.findViewById(R.id.layoutBuscarAnadir).getVisibility() == View.VISIBLE);
        anadir.findViewById(R.id.bAnadirJugadores).performClick();
        assertTrue(anadir.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(anadir).getResultCode());

        // Pick Gema among the friends and add her
        opciones.findViewById(R.id.bAnadir).performClick();
        // A second start: paraResultado already took the earlier cancelled request off both lists,
        // so this intent is the new one.
        Intent pedirAnadir = paraResultado(opciones);
        Activity anadir2 = abrir(PantallaAnadirJugadoresGenericaTipoVarios.class, pedirAnadir);
        esperar(() -> anadir2.findViewById(R.id.layoutBuscarAnadir).getVisibility() == View.VISIBLE);
        // Picking registered players starts PantallaEligeJugadoresGenerica for a result, nested
        // inside the add screen.
        anadir2.findViewById(R.id.lAnadirRegistrados).performClick();
        Intent pedirJugadores = paraResultado(anadir2);
        Activity elegir = abrir(PantallaEligeJugadoresGenerica.class, pedirJugadores);
        RecyclerView candidatos = elegir.findViewById(R.id.list);
        esperar(() -> textos(candidatos).contains("Gema Prueba"));
        // layoutGeneral is the tappable area of a candidate row.
        fila(candidatos, "Gema Prueba").findViewById(R.id.layoutGeneral).performClick();
        elegir.findViewById(R.id.bEnviarInvitaciones).performClick();
        // The picker's result is handed back to anadir2 by hand, after which anadir2 lists Gema as
        // a chosen player.
        shadowOf(anadir2).receiveResult(pedirJugadores, Activity.RESULT_OK, shadowOf(elegir).getResultIntent());
        esperar(() -> textos(anadir2.findViewById(R.id.list)).contains("Gema Prueba"));
        anadir2.findViewById(R.id.bAnadirJugadores).performClick();
        esperar(anadir2::isFinishing);

        // The group reloads on its members page with Gema
        shadowOf(opciones).receiveResult(pedirAnadir, Activity.RESULT_OK, shadowOf(anadir2).getResultIntent());
        Activity recargado = abrir(PantallaGrupo.class, siguiente(opciones));
        Activity miembros = abrir(PantallaGrupo_Miembros.class, siguiente(recargado));
        RecyclerView lista = miembros.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Gema Prueba"));
        // iconBalon is INVISIBLE for a plain member and turns VISIBLE once she is made admin.
        assertEquals(View.INVISIBLE, fila(lista, "Gema Prueba").findViewById(R.id.iconBalon).getVisibility());

        // Make her admin from the member's menu
        fila(lista, "Gema Prueba").performClick();
        // The member menu is a dialog whose actions are rows of recyclerActionItems, matched by
        // their text.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActionItems);
        esperar(() -> textos(menu).contains(context.getString(R.string.hacerAdmin)));
        fila(menu, context.getString(R.string.hacerAdmin)).performClick();
        esperar(() -> fila(lista, "Gema Prueba").findViewById(R.id.iconBalon).getVisibility() == View.VISIBLE);

        // Demo leaves the group from its header; back on the group page he may ask to join again
        TextView abandonar = miembros.findViewById(R.id.bApuntarme);
        // The members page carries the same header button as the group page, so leaving is done
        // from here.
        assertEquals(context.getString(R.string.abandonarGrupo), abandonar.getText().toString());
        abandonar.performClick();
        // Leaving starts PantallaGrupo again, where the header then offers to ask to join.
        Activity fuera = abrir(PantallaGrupo.class, siguiente(miembros));
        esperar(() -> ((TextView) fuera.findViewById(R.id.bApuntarme)).getText().toString()
                .equals(context.getString(R.string.solicitarIngreso)));
    }

    @Test
    public void editarYBorrarElGrupo() throws Exception {
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        int idGrupo = grupoDe(demo, "Tenis Moratalaz");

        Activity grupo = abrirGrupo(idGrupo, "Tenis Moratalaz");
        grupo.findViewById(R.id.tab5).performClick();
        Activity opciones = abrir(PantallaGrupo_Opciones.class, siguiente(grupo));
        opciones.findViewById(R.id.bEditarGrupo).performClick();
        Intent pedirEditar = paraResultado(opciones);
        // The creation form, this time started for a result and expected to open filled with the
        // group's data.
        Activity editar = abrir(PantallaGrupoCrear.class, pedirEditar);
        TextView tProvincia = editar.findViewById(R.id.tProvincia);
        esperar(() -> tProvincia.getText().toString().contains("Madrid"));
        EditText nombre = editar.findViewById(R.id.editNombreGrupo);
        assertEquals("Tenis Moratalaz", nombre.getText().toString());

        // An empty name is refused
        nombre.setText("");
        editar.findViewById(R.id.bGuardar).performClick();
        // Clearing the name flags an error just as it does on creation, so nothing is saved.
        assertNotNull(nombre.getError());

        nombre.setText("Tenis y Pádel Moratalaz");
        editar.findViewById(R.id.bGuardar).performClick();
        esperar(editar::isFinishing);
        // The edit result reaches the options screen by hand, and the options screen then restarts
        // PantallaGrupo, which shows the new name.
        shadowOf(opciones).receiveResult(pedirEditar, Activity.RESULT_OK, shadowOf(editar).getResultIntent());
        Activity editado = abrir(PantallaGrupo.class, siguiente(opciones));
        TextView t = editado.findViewById(R.id.tNombreGrupo);
        esperar(() -> t.getText().toString().equals("Tenis y Pádel Moratalaz"));

        // Delete it after confirming: back to my groups, and the group is gone
        opciones.findViewById(R.id.bEliminarGrupo).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // After a confirmed delete, the options screen starts MisPartidos.
        Intent misGrupos = siguiente(opciones);
        assertEquals(MisPartidos.class.getName(), misGrupos.getComponent().getClassName());
        assertEquals(context.getString(R.string.mensajeBorrarGrupoSatisfactoriamente), ShadowToast.getTextOfLatestToast());
        ((MyApp) context).setGrupoPasar(null);
        // Opened by the deleted id with no held group: loading ends with the progress bar GONE and
        // the content still hidden.
        Activity borrado = Robolectric.buildActivity(PantallaGrupo.class,
                new Intent(context, PantallaGrupo.class).putExtra("idGrupo", idGrupo)).setup().get();
        esperar(() -> borrado.findViewById(R.id.progressbarPantallaGrupo).getVisibility() == View.GONE);
        assertEquals(View.GONE, borrado.findViewById(R.id.scrollViewPantallaGrupo).getVisibility());
    }

    @Test
    public void losEventosDelGrupo() throws Exception {
        nuevoJugador("Hugo", "hugo@ixdalia.test");
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        int idGrupo = grupoDe(demo, "Fútbol 7 Vallecas");
        // The date is three days ahead, written as dd-MM-yyyy with '-19:00' appended. 3 *
        // 86400000L is 259,200,000 ms, and the L keeps the product a long.
        String fecha = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date(System.currentTimeMillis() + 3 * 86400000L)) + "-19:00";
        // Any venue will do, so the first one in the stub's store is used.
        int campo = stubserver.Store.S.venues.values().iterator().next().id;
        // Created through the app's own call with the group's id among the arguments, so the
        // events tab has one event to show.
        new ConexionServidor().newEvent(demo.token, "Pachanga del jueves", fecha, 14, campo, 1, "", 0f, 2,
                false, true, true, false, false, idGrupo, 0, false, 1.0, 6.0, 0, false, 60, 0, null, null, false, null, false,
                false, false);

        // Someone from outside may not see the group's events
        entrar("hugo@ixdalia.test", "clave1234");
        // Hugo is not a member, so tab2, the events tab, answers him with a toast.
        Activity ajeno = abrirGrupo(idGrupo, "Fútbol 7 Vallecas");
        ajeno.findViewById(R.id.tab2).performClick();
        assertEquals(context.getString(R.string.noPermisosVerEventosGrupo), ShadowToast.getTextOfLatestToast());

        // A member sees it on the events tab
        entrar("demo@ixdalia.test", "demo1234");
        Activity grupo = abrirGrupo(idGrupo, "Fútbol 7 Vallecas");
        grupo.findViewById(R.id.tab2).performClick();
        Activity eventos = abrir(PantallaGrupo_Eventos.class, siguiente(grupo));
        RecyclerView lista = eventos.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Pachanga del jueves"));
        // noPizarra stays GONE because the list is not empty.
        assertEquals(View.GONE, eventos.findViewById(R.id.noPizarra).getVisibility());
    }

    @Test
    public void cambiarLaFotoDelGrupo() throws Exception {
        Login demo = entrar("demo@ixdalia.test", "demo1234");
        int idGrupo = grupoDe(demo, "Ajedrez Lavapiés");

        Activity grupo = abrirGrupo(idGrupo, "Ajedrez Lavapiés");
        grupo.findViewById(R.id.tab5).performClick();
        Activity opciones = abrir(PantallaGrupo_Opciones.class, siguiente(grupo));
        opciones.findViewById(R.id.bCambiarImagen).performClick();
        Activity foto = abrir(PantallaFotoGrupo.class, siguiente(opciones));

        // Without a picture, "accept" uploads nothing
        foto.findViewById(R.id.bAceptar).performClick();
        // With no picture taken, accepting leaves vistaPrevia GONE.
        assertEquals(View.GONE, foto.findViewById(R.id.vistaPrevia).getVisibility());

        // Camera: the picture comes back as the "data" extra
        foto.findViewById(R.id.btn_crop).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The first item of the source dialog is the camera, so the screen starts
        // ACTION_IMAGE_CAPTURE for a result.
        Intent camara = paraResultado(foto);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
        // A 300 x 200 bitmap is returned under 'data', where a camera app puts its thumbnail, and
        // the preview then shows.
        android.graphics.Bitmap imagen = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        shadowOf(foto).receiveResult(camara, Activity.RESULT_OK, new Intent().putExtra("data", imagen));
        assertEquals(View.VISIBLE, foto.findViewById(R.id.vistaPrevia).getVisibility());

        foto.findViewById(R.id.bAceptar).performClick();
        // Accepting uploads the picture, starts PantallaGrupo again and shows a toast.
        Intent vuelta = siguiente(foto);
        assertEquals(PantallaGrupo.class.getName(), vuelta.getComponent().getClassName());
        assertEquals(context.getString(R.string.imagenCambiadaCorrectamente), ShadowToast.getTextOfLatestToast());
        // Checked on the stub through getGroupInfo: the stored path begins with the group id, e.g.
        // '/PROFILES/groups/group12' for group 12.
        assertTrue(new ConexionServidor().getGroupInfo(demo.token, idGrupo, "es").photoUrl.startsWith("/PROFILES/groups/group" + idGrupo));
    }

    // ---------------------------------------------------------------- friends and profile

    @Test
    public void pedirYAceptarAmistad() {
        // Bea is created and then demo logs in, so demo is the current player who sends the
        // request.
        Login bea = nuevoJugador("Bea", "bea@ixdalia.test");
        Login demo = entrar("demo@ixdalia.test", "demo1234");

        // Demo asks Bea from her profile (MisPartidos.irPantallaInfoJugador)
        Activity perfil = abrirPerfil(bea.id, demo.token);
        // abrirPerfil passes demo's token together with Bea's id.
        View pedir = perfil.findViewById(R.id.bEnviarPeticionAmistad);
        esperar(() -> pedir.getVisibility() == View.VISIBLE);
        pedir.performClick();
        // The toast comes with the reply, and by then the request button is GONE.
        esperar(() -> context.getString(R.string.mensajeHiloPeticionEnviada).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, pedir.getVisibility());

        // Bea accepts it on her requests screen (MisPartidos, code 7)
        entrar("bea@ixdalia.test", "clave1234");
        // An empty Bundle is enough for the screen to list Bea's own requests.
        Activity solicitudes = Robolectric.buildActivity(PantallaSolicitudes.class,
                new Intent(context, PantallaSolicitudes.class).putExtras(new Bundle())).setup().get();
        RecyclerView lista = solicitudes.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Demo Jugador"));
        fila(lista, "Demo Jugador").findViewById(R.id.bAceptar).performClick();
        // Accepting removes the request row.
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
        // A new player has played nothing, so the count reads '0'.
        assertEquals("0", ((TextView) perfil.findViewById(R.id.tJugadosNum)).getText().toString());

        // Block him after confirming; only the unblock button stays
        perfil.findViewById(R.id.banPlayer).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Blocking hides the message button and shows tUnbanPlayer; unblocking brings back
        // banPlayer and the friend request button.
        View desbloquear = perfil.findViewById(R.id.tUnbanPlayer);
        esperar(() -> desbloquear.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, perfil.findViewById(R.id.bEnviarMensaje).getVisibility());
        desbloquear.performClick();
        esperar(() -> perfil.findViewById(R.id.banPlayer).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, perfil.findViewById(R.id.bEnviarPeticionAmistad).getVisibility());

        // On one's own profile there is nothing to ask or block
        Activity propio = abrirPerfil(demo.id, demo.token);
        // Demo's own id with his own token.
        TextView propioNombre = propio.findViewById(R.id.tNombre);
        esperar(() -> propioNombre.getText().toString().equals("Demo Jugador"));
        assertEquals(View.GONE, propio.findViewById(R.id.bEnviarPeticionAmistad).getVisibility());
        assertEquals(View.GONE, propio.findViewById(R.id.banPlayer).getVisibility());
    }

    @Test
    public void invitarDesdeLaAgenda() {
        Login irene = nuevoJugador("Irene", "irene@ixdalia.test");
        entrar("demo@ixdalia.test", "demo1234");
        // Two contacts: Irene has only an e-mail, which matches a registered player; Juan has only
        // a phone and no account.
        agenda(new String[]{"1", "Irene del móvil", "", "irene@ixdalia.test"},
                new String[]{"2", "Juan Vecino", "600 999 888", ""});

        // PantallaAmigos → invite options (InvocadorPantallas.irPantallaOpcionesInvitar)
        Activity amigos = Robolectric.buildActivity(PantallaAmigos.class,
                new Intent(context, PantallaAmigos.class).putExtras(new Bundle())).setup().get();
        // The contacts entry on the friends screen starts the invite options.
        amigos.findViewById(R.id.layoutAgendaContactos).performClick();
        Activity opciones = abrir(PantallaOpcionesInvitar.class, siguiente(amigos));

        // WhatsApp gets the app's invitation text
        opciones.findViewById(R.id.layoutWhatsapp).performClick();
        Intent whatsapp = siguiente(opciones);
        // WhatsApp is targeted by package name, and the text begins with the whatsappShare string.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).startsWith(context.getString(R.string.whatsappShare)));

        // Contacts: step 1, the ones who play here → friend requests
        opciones.findViewById(R.id.layoutAgendaContactos).performClick();
        // Step 1 lists only contacts matched to players, so Juan, who has no account, is left out.
        Activity enIxdalia = abrir(PantallaAmigosTuyosEnIxdalia.class, siguiente(opciones));
        RecyclerView jugadores = enIxdalia.findViewById(R.id.list);
        esperar(() -> textos(jugadores).contains("Irene Prueba"));
        assertTrue(!textos(jugadores).contains("Juan Vecino"));
        enIxdalia.findViewById(R.id.bContinuar).performClick();
        // bContinuar sends requests to the listed players and starts step 2.
        Intent paso2 = siguiente(enIxdalia);
        assertEquals(context.getString(R.string.mensajeHiloPeticionEnviada), ShadowToast.getTextOfLatestToast());
        // The request reached Irene on the stub: her first pending request names demo.
        assertEquals("Demo Jugador", new ConexionServidor().getFriendshipRequests(irene.token).get(0).getNombreCompleto());

        // Step 2, the ones who don't → invitation by SMS; with nobody ticked the button only finishes
        Activity noEnIxdalia = abrir(PantallaAmigosTuyosNoEnIxdalia.class, paso2);
        RecyclerView contactos = noEnIxdalia.findViewById(R.id.list);
        esperar(() -> textos(contactos).contains("Juan Vecino"));
        TextView continuar = noEnIxdalia.findViewById(R.id.bContinuar);
        // With no row ticked the button reads finalizarSinInvitar; ticking Juan's SMS box turns it
        // to invitar.
        assertEquals(context.getString(R.string.finalizarSinInvitar), continuar.getText().toString());
        fila(contactos, "Juan Vecino").findViewById(R.id.layoutImageChkItemSMS).performClick();
        assertEquals(context.getString(R.string.invitar), continuar.getText().toString());
        continuar.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirmation the screen finishes with RESULT_OK and shows the sent toast.
        esperar(noEnIxdalia::isFinishing);
        assertEquals(context.getString(R.string.invitacionesEnviadas), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(noEnIxdalia).getResultCode());
    }

    @Test
    public void sugerenciasDeAmistadYContactos() {
        // Mario, created after Kike and Lola, befriends both; Nuria has no friends and is reached
        // only through the phone book.
        Login kike = nuevoJugador("Kike", "kike@ixdalia.test");
        Login lola = nuevoJugador("Lola", "lola@ixdalia.test");
        Login mario = nuevoJugador("Mario", "mario@ixdalia.test");
        nuevoJugador("Nuria", "nuria@ixdalia.test");
        hacerAmigos(mario, kike);
        hacerAmigos(mario, lola);

        // Lola's suggestions (MisPartidos, option 3): Kike, a friend of a friend
        entrar("lola@ixdalia.test", "clave1234");
        Activity sugerencias = Robolectric.buildActivity(PantallaSugerenciasAmistadTab3.class,
                new Intent(context, PantallaSugerenciasAmistadTab3.class).putExtra("cargaMiembrosDeMyApp", false)).setup().get();
        RecyclerView lista = sugerencias.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Kike Prueba"));
        // bAceptar on a suggestion sends a friend request and drops the row.
        fila(lista, "Kike Prueba").findViewById(R.id.bAceptar).performClick();
        esperar(() -> !textos(lista).contains("Kike Prueba"));
        assertEquals(context.getString(R.string.peticionAmistadEnviada), ShadowToast.getTextOfLatestToast());
        assertEquals("Lola Prueba", new ConexionServidor().getFriendshipRequests(kike.token).get(0).getNombreCompleto());

        // "See contacts": Nuria is in her phone book
        agenda(new String[]{"7", "Nuria", "", "nuria@ixdalia.test"});
        // The phone book is set before the press, so the contacts screen has it when it opens.
        sugerencias.findViewById(R.id.bVerContactos).performClick();
        Activity contactos = abrir(PantallaAmigosTuyosIxdaliaContactos.class, siguiente(sugerencias));
        RecyclerView jugadores = contactos.findViewById(R.id.list);
        esperar(() -> textos(jugadores).contains("Nuria Prueba"));

        // With nobody ticked the server sends nothing and says so
        contactos.findViewById(R.id.bSeleccionarTodos).performClick();
        // bSeleccionarTodos toggles: the first press clears every tick and the second ticks all
        // again, as the error and then the success show.
        contactos.findViewById(R.id.bContinuar).performClick();
        esperar(() -> context.getString(R.string.errorEnviandoPeticion).equals(ShadowToast.getTextOfLatestToast()));
        contactos.findViewById(R.id.bSeleccionarTodos).performClick();
        contactos.findViewById(R.id.bContinuar).performClick();
        esperar(contactos::isFinishing);
        assertEquals(context.getString(R.string.mensajeHiloPeticionEnviada), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buscarJugadores() {
        Login oscar = nuevoJugador("Óscar", "oscar@ixdalia.test");
        entrar("demo@ixdalia.test", "demo1234");

        // PantallaAmigos → search, "all players" tab
        Activity amigos = Robolectric.buildActivity(PantallaAmigos.class,
                new Intent(context, PantallaAmigos.class).putExtras(new Bundle())).setup().get();
        amigos.findViewById(R.id.bBuscar).performClick();
        Activity buscar = abrir(PantallaBuscar.class, siguiente(amigos));
        // layoutTab2 inside tabLayout1 is the all-players tab.
        buscar.findViewById(R.id.tabLayout1).findViewById(R.id.layoutTab2).performClick();

        // Under three letters the server is not asked
        TextView aviso = buscar.findViewById(R.id.noFilter);
        ((EditText) buscar.findViewById(R.id.editTexto)).setText("os");
        buscar.findViewById(R.id.bBuscar).performClick();
        // 'os' has two letters, one short of the minimum, so noFilter shows the filterAtLeast3Char
        // hint and no search is made.
        assertEquals(context.getString(R.string.filterAtLeast3Char), aviso.getText().toString());

        ((EditText) buscar.findViewById(R.id.editTexto)).setText("oscar");
        buscar.findViewById(R.id.bBuscar).performClick();
        RecyclerView lista = buscar.findViewById(R.id.list);
        // 'oscar' is expected to find 'Óscar Prueba', regardless of the accent and the capital
        // letter.
        esperar(() -> textos(lista).contains("Óscar Prueba"));

        // A result opens the player's profile
        fila(lista, "Óscar Prueba").performClick();
        Intent perfil = siguiente(buscar);
        assertEquals(PantallaInfoJugador.class.getName(), perfil.getComponent().getClassName());
        // -1 is the fallback, so a missing userId fails the equality.
        assertEquals(oscar.id, perfil.getIntExtra("userId", -1));
    }

    @Test
    public void quitarUnAmigo() {
        Login pablo = nuevoJugador("Pablo", "pablo@ixdalia.test");
        // Sara is created last and is current, and Pablo becomes her friend, so her friends list
        // shows him.
        hacerAmigos(nuevoJugador("Sara", "sara@ixdalia.test"), pablo);

        Activity amigos = Robolectric.buildActivity(PantallaAmigos.class,
                new Intent(context, PantallaAmigos.class).putExtras(new Bundle())).setup().get();
        RecyclerView lista = amigos.findViewById(R.id.list);
        esperar(() -> textos(lista).contains("Pablo Prueba"));

        // Long press → "remove from friends"; saying no keeps him
        fila(lista, "Pablo Prueba").performLongClick();
        // A long press opens the action dialog, whose rows are matched by text.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActionItems);
        esperar(() -> textos(menu).contains(context.getString(R.string.removeFromFriends)));
        fila(menu, context.getString(R.string.removeFromFriends)).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        // Declining sends nothing, so the row is checked at once.
        assertTrue(textos(lista).contains("Pablo Prueba"));

        // A new long press opens a new dialog, read again through getLatestDialog.
        fila(lista, "Pablo Prueba").performLongClick();
        RecyclerView menu2 = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActionItems);
        esperar(() -> textos(menu2).contains(context.getString(R.string.removeFromFriends)));
        fila(menu2, context.getString(R.string.removeFromFriends)).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(() -> !textos(lista).contains("Pablo Prueba"));
        // Pablo's own list is empty too, so on the stub the friendship is gone for both players.
        assertTrue(new ConexionServidor().getFriends(pablo.token).isEmpty());
    }

    @Test
    public void escribirYQuitarAmigoDesdeSuPerfil() {
        Login ursula = nuevoJugador("Úrsula", "ursula@ixdalia.test");
        Login tomas = nuevoJugador("Tomás", "tomas@ixdalia.test");
        // Tomás is created last and is current, so he sees Úrsula's profile as her friend.
        hacerAmigos(tomas, ursula);

        // Her profile as PantallaAmigos opens it: a friend may be written to or removed
        Activity perfil = abrirPerfil(ursula.id, tomas.token);
        View quitar = perfil.findViewById(R.id.tEliminarAmigo);
        esperar(() -> quitar.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, perfil.findViewById(R.id.bEnviarPeticionAmistad).getVisibility());
        perfil.findViewById(R.id.bEnviarMensaje).performClick();
        // bEnviarMensaje starts a new conversation already addressed to Úrsula.
        Activity nueva = abrir(PantallaNuevaConversacion.class, siguiente(perfil));
        assertTrue(textos(nueva.findViewById(R.id.layoutPara)).contains("Úrsula Prueba"));
        // The recipient is fixed, so the add-recipients button is INVISIBLE.
        assertEquals(View.INVISIBLE, nueva.findViewById(R.id.bAnadirDestinatarios).getVisibility());

        // Without a subject nothing is sent
        ((EditText) nueva.findViewById(R.id.editBody)).setText("¿Jugamos el sábado?");
        nueva.findViewById(R.id.bEnviarMensaje).performClick();
        // The subject is the one missing field, and it gets the error.
        assertNotNull(((EditText) nueva.findViewById(R.id.editAsunto)).getError());
        ((EditText) nueva.findViewById(R.id.editAsunto)).setText("Sábado");
        nueva.findViewById(R.id.bEnviarMensaje).performClick();
        // Sending starts MisPartidos, and the stub lists the message first in Úrsula's inbox.
        assertEquals(MisPartidos.class.getName(), siguiente(nueva).getComponent().getClassName());
        assertEquals("Sábado", new ConexionServidor().getMensajes(ursula.token).get(0).asunto);

        // Remove her after confirming: the profile offers a friend request again
        quitar.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // A confirmed removal hides tEliminarAmigo and brings back the request button.
        esperar(() -> quitar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, perfil.findViewById(R.id.bEnviarPeticionAmistad).getVisibility());
        assertTrue(new ConexionServidor().getFriends(ursula.token).isEmpty());
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void escribirMensajeYVerloEnLaConversacion() {
        Login dani = nuevoJugador("Dani", "dani@ixdalia.test");
        Login eva = nuevoJugador("Eva", "eva@ixdalia.test");
        // Eva is current: she writes, and Dani is the friend she picks.
        hacerAmigos(eva, dani);

        // MisPartidos (code 5) → PantallaMensajes → write
        Activity mensajes = Robolectric.buildActivity(PantallaMensajes.class,
                new Intent(context, PantallaMensajes.class)).setup().get();
        mensajes.findViewById(R.id.bEscribirMensaje).performClick();
        Activity nueva = Robolectric.buildActivity(PantallaNuevaConversacion.class,
                shadowOf(mensajes).getNextStartedActivity()).setup().get();

        // Without recipients nothing is sent
        nueva.findViewById(R.id.bEnviarMensaje).performClick();
        // Subject and body are empty too, but the missing recipients are what the toast reports.
        assertEquals(context.getString(R.string.errorNoDestinatarios), ShadowToast.getTextOfLatestToast());

        nueva.findViewById(R.id.bAnadirDestinatarios).performClick();
        Intent pedir = shadowOf(nueva).getNextStartedActivityForResult().intent;
        Activity destinatarios = Robolectric.buildActivity(PantallaAnadirDestinatarios.class, pedir).setup().get();
        RecyclerView amigos = destinatarios.findViewById(R.id.list);
        esperar(() -> textos(amigos).contains("Dani Prueba"));
        fila(amigos, "Dani Prueba").findViewById(R.id.layoutGeneral).performClick();
        destinatarios.findViewById(R.id.bEnviarInvitaciones).performClick();
        // Dani's pick reaches the conversation form by hand.
        shadowOf(nueva).receiveResult(pedir, Activity.RESULT_OK, shadowOf(destinatarios).getResultIntent());

        ((EditText) nueva.findViewById(R.id.editAsunto)).setText("Partido del jueves");
        ((EditText) nueva.findViewById(R.id.editBody)).setText("¿Te apuntas a las 20:00?");
        nueva.findViewById(R.id.bEnviarMensaje).performClick();
        esperar(() -> shadowOf(nueva).peekNextStartedActivity() != null);

        // The conversation is listed and holds the message
        Activity lista = Robolectric.buildActivity(PantallaMensajes.class,
                new Intent(context, PantallaMensajes.class)).setup().get();
        RecyclerView conversaciones = lista.findViewById(R.id.list);
        // A fresh PantallaMensajes lists the conversation by its subject.
        esperar(() -> textos(conversaciones).contains("Partido del jueves"));
        fila(conversaciones, "Partido del jueves").performClick();
        Activity conversacion = Robolectric.buildActivity(PantallaMensajesConversacion.class,
                shadowOf(lista).getNextStartedActivity()).setup().get();
        esperar(() -> textos(conversacion.findViewById(R.id.list)).contains("¿Te apuntas a las 20:00?"));

        // Reply in it: a blank reply leaves the button off
        EditText respuesta = conversacion.findViewById(R.id.editComentar);
        respuesta.setText("  ");
        assertTrue(!conversacion.findViewById(R.id.bComentar).isEnabled());
        respuesta.setText("Llevo yo el balón");
        conversacion.findViewById(R.id.bComentar).performClick();
        esperar(() -> textos(conversacion.findViewById(R.id.list)).contains("Llevo yo el balón"));

        // Mute it after confirming; it stays muted when opened again
        android.widget.ImageView silenciar = conversacion.findViewById(R.id.bSilence);
        // The bell's drawable resource tells muted from unmuted: notifications_active before,
        // notifications_off after.
        assertEquals(R.drawable.notifications_active, shadowOf(silenciar.getDrawable()).getCreatedFromResId());
        silenciar.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(() -> shadowOf(silenciar.getDrawable()).getCreatedFromResId() == R.drawable.notifications_off);
        // A fresh screen built with the first screen's extras must show the muted icon once its
        // messages have loaded.
        Activity otraVez = Robolectric.buildActivity(PantallaMensajesConversacion.class,
                new Intent(context, PantallaMensajesConversacion.class).putExtras(conversacion.getIntent())).setup().get();
        android.widget.ImageView icono = otraVez.findViewById(R.id.bSilence);
        esperar(() -> textos(otraVez.findViewById(R.id.list)).contains("Llevo yo el balón"));
        assertEquals(R.drawable.notifications_off, shadowOf(icono.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void borrarUnaConversacion() {
        Login flor = nuevoJugador("Flor", "flor@ixdalia.test");
        Login gael = nuevoJugador("Gael", "gael@ixdalia.test");
        ConexionServidor cs = new ConexionServidor();
        // Flor is the only recipient; Gael, created last, is current and sends both messages.
        ArrayList<Integer> para = new ArrayList<>(List.of(flor.id));
        cs.sendMessage(gael.token, para, "Pádel el lunes", "¿A las 19:00?");
        cs.sendMessage(gael.token, para, "Fútbol el martes", "Somos diez");

        // MisPartidos (code 5) → PantallaMensajes: a long press on a row offers to delete it
        Activity lista = Robolectric.buildActivity(PantallaMensajes.class,
                new Intent(context, PantallaMensajes.class)).setup().get();
        RecyclerView conversaciones = lista.findViewById(R.id.list);
        esperar(() -> textos(conversaciones).contains("Pádel el lunes") && textos(conversaciones).contains("Fútbol el martes"));
        // performLongClick returns true when a listener consumed the press.
        assertTrue(fila(conversaciones, "Pádel el lunes").performLongClick());
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView opciones = menu.getListView();
        // The menu has exactly one entry, eliminar.
        assertEquals(1, opciones.getAdapter().getCount());
        assertEquals(context.getString(R.string.eliminar), opciones.getAdapter().getItem(0).toString());
        opciones.performItemClick(null, 0, 0);

        esperar(() -> !textos(conversaciones).contains("Pádel el lunes"));
        assertTrue(textos(conversaciones).contains("Fútbol el martes"));
        // Deleting removes the conversation only from Gael's list on the stub: he keeps one, while
        // Flor keeps both.
        List<com.ixdalia.modelo.Mensaje> quedan = cs.getMensajes(gael.token);
        assertEquals(1, quedan.size());
        assertEquals("Fútbol el martes", quedan.get(0).asunto);
        assertEquals(2, cs.getMensajes(flor.token).size());
    }

    @Test
    public void borrarConversacionSinConexionAvisa() {
        Login olga = nuevoJugador("Olga", "olga@ixdalia.test");
        Login pablo = nuevoJugador("Pablo", "pablo@ixdalia.test");
        // Pablo, created last, is current and is the one who sent the message.
        new ConexionServidor().sendMessage(pablo.token, new ArrayList<>(List.of(olga.id)), "Tenis el jueves", "¿Vienes?");

        Activity lista = Robolectric.buildActivity(PantallaMensajes.class,
                new Intent(context, PantallaMensajes.class)).setup().get();
        RecyclerView conversaciones = lista.findViewById(R.id.list);
        esperar(() -> textos(conversaciones).contains("Tenis el jueves"));
        assertTrue(fila(conversaciones, "Tenis el jueves").performLongClick());
        android.widget.ListView opciones = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // the connection drops before the delete is sent: the request fails and the reply is null
        System.setProperty("ixdalia.server", "http://127.0.0.1:1");
        // Port 1 on loopback is expected to refuse the connection; finally puts the stub's address
        // back so the remaining steps and tests reach it.
        try {
            opciones.performItemClick(null, 0, 0);
            esperar(() -> context.getString(R.string.errorBorrarMensaje).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("ixdalia.server", server.base());
        }
        // Even on failure the menu dialog is dismissed and the row stays listed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(textos(conversaciones).contains("Tenis el jueves"));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the screen an intent of the app names, checking it is the one expected. */
    private static <T extends Activity> T abrir(Class<T> pantalla, Intent intent) {
        // Fails the test if the screen started anything other than the expected class.
        assertEquals(pantalla.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the views are laid out and clickable.
        return Robolectric.buildActivity(pantalla, intent).setup().get();
    }

    /** The intent a screen has just started for a result, taken off both lists Robolectric keeps. */
    private static Intent paraResultado(Activity a) {
        // Robolectric records a start for a result on both lists; taking it off the plain list as
        // well keeps a later getNextStartedActivity from returning this same intent.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(i, shadowOf(a).getNextStartedActivity());
        return i;
    }

    /** The phone book the contacts screens read: rows of {id, name, phone, e-mail}; READ_CONTACTS granted. */
    static void agenda(String[]... contactos) {
        // Stored in the static field before the provider is created, so the provider answers with
        // these rows.
        Agenda.contactos = contactos;
        Robolectric.setupContentProvider(Agenda.class, android.provider.ContactsContract.AUTHORITY);
        // The grant is made on the application's shadow, so it covers every screen opened
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    /** A contacts provider holding Agenda.contactos: contacts, their phones and their e-mails. */
    public static class Agenda extends android.content.ContentProvider {
        /**
         * Static, so rows set by agenda() in one test remain until the next call; the default is
         * no contacts. Only query answers; the other operations return null or 0.
         */
        static String[][] contactos = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String sel, String[] args, String orden) {
            String ruta = uri.getPath();
            android.database.MatrixCursor c;
            if (ruta.startsWith("/contacts")) { // all contacts, or the one a picker answers (/contacts/<id>)
                c = new android.database.MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                for (String[] k : contactos) if (ruta.equals("/contacts") || ruta.equals("/contacts/" + k[0])) c.addRow(new Object[]{k[0], k[1], k[2].isEmpty() ? "0" : "1"});
            } else {
                // Any other path is a data lookup for one contact, whose id arrives as the first
                // selection argument.
                c = new android.database.MatrixCursor(new String[]{"contact_id", "data1"});
                // Paths ending in 'phones' read the phone column (index 2), and anything else the
                // e-mail column (index 3). For Juan, id '2', a phones query yields {"2","600 999
                // 888"} and an e-mails query yields no row.
                int campo = ruta.endsWith("phones") ? 2 : 3;
                for (String[] k : contactos) if (k[0].equals(args[0]) && !k[campo].isEmpty()) c.addRow(new Object[]{k[0], k[campo]});
            }
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String sel, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String sel, String[] args) {
            return 0;
        }
    }

    /** PantallaGrupoCrear's province dialog: the named row, then OK. */
    private static void elegirProvincia(Activity crear, String nombre) {
        crear.findViewById(R.id.LayoutProvincia).performClick();
        // The province picker is the latest dialog shown.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView filas = d.getListView();
        // Every row whose text equals the name is clicked, each with its own position as id, and
        // then OK confirms.
        for (int k = 0; k < filas.getAdapter().getCount(); k++)
            if (filas.getAdapter().getItem(k).toString().equals(nombre)) filas.performItemClick(null, k, k);
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A group of the player's, made through the app's own call. */
    private int grupoDe(Login l, String nombre) throws Exception {
        ArrayList<Integer> deportes = new ArrayList<>();
        // Sport 1 and Madrid's first municipality; buscarClubs builds its group the same way with
        // sport 7.
        deportes.add(1);
        // Returns the id the stub assigned in its reply to newGroup.
        return new ConexionServidor().newGroup(l.token, nombre, 1, municipioDeMadrid(l), deportes, "", "", "es").idGrupo;
    }

    /** PantallaGrupo as MisPartidos.irPantallaGrupo opens it, once the group has loaded. */
    private Activity abrirGrupo(int idGrupo, String nombre) {
        ((MyApp) context).setGrupoPasar(null);
        // Waits until the header shows the name, so callers can tap tabs on a loaded group.
        Activity grupo = Robolectric.buildActivity(PantallaGrupo.class,
                new Intent(context, PantallaGrupo.class).putExtra("idGrupo", idGrupo)).setup().get();
        TextView t = grupo.findViewById(R.id.tNombreGrupo);
        esperar(() -> t.getText().toString().equals(nombre));
        return grupo;
    }

    private Activity abrirPerfil(int userId, String token) {
        // The token is the viewer's and userId the viewed player's; idEventoParaVolver 0 and
        // tipoBoton 2 are passed for every profile opened here.
        Intent intent = new Intent(context, PantallaInfoJugador.class)
                .putExtra("userId", userId).putExtra("token", token)
                .putExtra("idEventoParaVolver", 0).putExtra("tipoBoton", 2);
        return Robolectric.buildActivity(PantallaInfoJugador.class, intent).setup().get();
    }

    private Login nuevoJugador(String nombre, String email) {
        // The e-mail also serves as the user name, and the surname 'Prueba' gives names like 'Bea
        // Prueba'; the password is always clave1234.
        new ConexionServidor().signupUser(context, email, "clave1234", nombre, "Prueba", email, 1, 0, 0);
        // Also logs the new player in, replacing whoever was current, which decides whose screens
        // the test sees next.
        return entrar(email, "clave1234");
    }

    private void hacerAmigos(Login a, Login b) {
        ConexionServidor cs = new ConexionServidor();
        // The stub answers 'OK' on success.
        assertEquals("OK", cs.sendInvitationFriend(a.token, b.id));
        // Takes b's first pending request, so b must have no older pending one.
        int idInvitacion = cs.getFriendshipRequests(b.token).get(0).idInvitacion;
        assertEquals("OK", cs.acceptInvitation(b.token, idInvitacion, true));
    }

    private int municipioDeMadrid(Login l) {
        ConexionServidor cs = new ConexionServidor();
        for (com.ixdalia.modelo.Provincia p : cs.getProvincias(l.token)) {
            if (p.nombre.equals("Madrid")) {
                // The first municipality listed for Madrid.
                return cs.getMunicipios(p.idProvincia).get(0).idMunicipio;
            }
        }
        // Thrown when the stub lists no province named Madrid.
        throw new AssertionError("sin Madrid");
    }

    private Login entrar(String email, String pass) {
        Login l = new ConexionServidor().initWithUser(email, pass);
        // If the token is missing or empty, the stub's error message becomes the failure text.
        assertTrue(l.mensajeError, l.token != null && !l.token.isEmpty());
        // Stores the player through DaoFichero and then clears MyApp's cached friends and group,
        // so nothing from the previous player carries into the next screen.
        new DaoFichero().escribirJugador(l, context);
        ((MyApp) context).setAmigos(null);
        ((MyApp) context).setGrupoPasar(null);
        return l;
    }

    private static void esperar(BooleanSupplier condicion) {
        // Ten seconds of wall-clock time, not looper time.
        long fin = System.currentTimeMillis() + 10000;
        while (true) {
            // the clock moves on too, so that layout frames run
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Checked after idling, so callbacks posted by finished background work have already
            // run.
            if (condicion.getAsBoolean()) return;
            if (System.currentTimeMillis() > fin) throw new AssertionError("no llego a ocurrir");
            try {
                // The real sleep gives background network work time to run. A reply arriving 100
                // ms in is seen within about two passes of roughly 50 ms each.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The row of a list that shows the text. */
    private static View fila(RecyclerView lista, String texto) {
        // Only laid-out children are scanned, so a row scrolled out of view is not found.
        for (int i = 0; i < lista.getChildCount(); i++) {
            // One of the row's texts must equal the given text; a substring does not match.
            if (textos(lista.getChildAt(i)).contains(texto)) return lista.getChildAt(i);
        }
        throw new AssertionError("sin fila " + texto);
    }

    private static List<String> textos(View v) {
        List<String> l = new ArrayList<>();
        // EditText extends TextView, so typed text counts too; the walk is depth-first, with
        // parents before their children.
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(textos(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }
}
