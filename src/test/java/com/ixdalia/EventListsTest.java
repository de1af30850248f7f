/*
 * Drives the app's event screens under Robolectric against a stub server that is started once for
 * the class and whose address reaches the app through the "ixdalia.server" system property. Tests
 * create accounts, groups and events through ConexionServidor and the StartTest helpers. Each
 * screen is built from the Intent the previous screen started, and the main looper is idled until
 * the expected text shows. Results of child screens are handed back by hand with devuelve, because
 * separately built activities don't receive them. Assertions then read the stub's own stores
 * (Store.S, EventOps.EVENTOS, GroupOps.GRUPOS), which hold everything the app sent.
 */
package com.ixdalia;

import static com.ixdalia.StartTest.abrirHome;
import static com.ixdalia.StartTest.ctx;
import static com.ixdalia.StartTest.cuentaNueva;
import static com.ixdalia.StartTest.escribir;
import static com.ixdalia.StartTest.esperar;
import static com.ixdalia.StartTest.pestania;
import static com.ixdalia.StartTest.pulsar;
import static com.ixdalia.StartTest.siguiente;
import static com.ixdalia.StartTest.textos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.ixdalia.InterestingEvents.CustomDatePagerFragmentAdapter;
import com.ixdalia.InterestingEvents.InterestingEventsActivity;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.modelo.Login;
import com.ixdalia.paddleLevelForm.PaddleLevelFormActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.EventOps;
import stubserver.Evento;
import stubserver.StubServer;
import stubserver.Store;

/**
 * Event lists, event search, organizing an event (venue, court, group), a new venue, the interesting events by
 * day, the paddle-level form and the map screens, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EventListsTest.GeocoderDelHost.class)
public class EventListsTest {
    /**
     * Shared by every test of the class; its stores keep the accounts and events of earlier tests,
     * so tests use distinct names and titles.
     */
    static StubServer server;

    @BeforeClass
    public static void arrancar() throws Exception {
        // Port 0 lets the stub take any free port; base() is the address the app's calls are
        // pointed at.
        server = StubServer.start(0);
        // Must be set before any ConexionServidor call or screen is built, since the app reads the
        // server address from this property.
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void parar() {
        // Runs once, after the last test of the class.
        server.stop();
    }

    /**
     * The host's geocoder. Robolectric's own ShadowGeocoder answers only Geocoder's listener calls on sdk 35: the blocking calls
     * the app makes would wait 15 s for a geocoding service Robolectric lacks, then fail. Here they answer at once, from
     * direcciones (what the host's geocoding service finds), or, while it is null, fail as on a phone without that service.
     */
    @Implements(Geocoder.class)
    public static class GeocoderDelHost {
        /**
         * Static, so a list set by one test stays for later tests until another test changes it;
         * null stands for a host without a geocoding service.
         */
        static List<Address> direcciones;

        @Implementation
        protected List<Address> getFromLocationName(String nombre, int max) throws IOException {
            // The typed name is ignored: both lookups answer from the same list, so a test gets
            // its stored addresses whatever the user types.
            return getFromLocation(0, 0, max);
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) throws IOException {
            // Same failure as the platform's geocoder with no service behind it, which makes the
            // map screen fall back to the web geocoding the stub serves.
            if (direcciones == null) throw new IOException("Service not Available");
            // Caps the answer at max, e.g. one stored address and max 5 returns that one address.
            return direcciones.subList(0, Math.min(max, direcciones.size()));
        }
    }

    // ---- helpers ----

    /** A venue of the stub's seed, by name. */
    static Store.Venue campo(String nombre) {
        // get() throws NoSuchElementException when no seed venue has that name, so names must
        // match the seed exactly.
        return Store.S.venues.values().stream().filter(v -> v.nombre.equals(nombre)).findFirst().get();
    }

    /** An event organized by l through the app's own call, in dias days at 19:00. */
    static void eventoDe(Login l, String titulo, int dias) throws Exception {
        // The day count is multiplied as a long; 2 days adds 172800000 ms to now before
        // formatting, and "-19:00" is appended to the formatted day.
        String fecha = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + dias * 86400000L)) + "-19:00";
        // Every event made here is placed at the seed venue La Elipa; the other positional
        // arguments are the same for all of them.
        new ConexionServidor().newEvent(l.token, titulo, fecha, 10, campo("Polideportivo Municipal La Elipa").id, 1, "", 0f, 2,
                false, true, true, false, false, 0, 0, false, 1.0, 6.0, 0, false, 60, 0, null, null, false, null, false,
                false, false);
    }

    /** A new account living in Madrid with a validated phone (what organizing asks for), logged in and saved. */
    static Login organizador(String nombre) {
        Login l = cuentaNueva(nombre);
        ConexionServidor c = new ConexionServidor();
        // Madrid's id comes from the stub's town table so the profile points at a town the server
        // knows.
        int madrid = Store.S.towns.values().stream().filter(t -> t.nombre.equals("Madrid")).findFirst().get().id;
        c.editProfile(l.token, nombre, "Prueba", l.email, madrid, 0);
        // The phone is validated in two calls: request a code, then send back the code the stub
        // stored for this login, read straight from its store.
        c.validatePhone(l.token, "600111222", "+34");
        c.validateCodePhone(l.token, Store.S.byLogin(l.email).codigoTelefono);
        // A fresh sign-in after the edits; this Login, not the one from cuentaNueva, is what gets
        // saved for the app.
        Login otra = c.initWithUser(l.email, "clave123");
        // The app reads the logged-in player from this file, so screens opened afterwards act as
        // this account.
        new DaoFichero().escribirJugador(otra, ctx());
        return otra;
    }

    /** Waits until the screen shows texto. */
    static void muestra(View v, String texto) {
        // esperar times out with a bare AssertionError; it is caught so the failure lists every
        // text the screen does show.
        try {
            esperar(() -> textos(v).contains(texto));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + texto + "\" not shown; the screen shows:\n" + textos(v));
        }
    }

    static void muestra(Activity a, String texto) {
        // android.R.id.content is the root of the activity's own layout, so the action bar's texts
        // are not searched.
        muestra(a.findViewById(android.R.id.content), texto);
    }

    /** The tile of the "Mis partidos" tab with id, clicked, and the screen it opens. */
    static <T extends Activity> T desdeMisPartidos(FragmentActivity home, int id, Class<T> pantalla) {
        Fragment mis = pestania(home, 3);
        // The click only starts the next screen; siguiente takes that Intent from home and abre
        // builds the activity from it.
        mis.getView().findViewById(id).performClick();
        return abre(siguiente(home), pantalla);
    }

    static <T extends Activity> T abre(Intent i, Class<T> pantalla) {
        // Checks the target before building, so a wrong navigation fails with both class names
        // rather than later in the test.
        assertEquals(pantalla.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(pantalla, i).setup().get();
    }

    /** Clicks the row of the list that shows texto (once the list shows it). */
    static void pulsarFila(Activity a, int idLista, String texto) {
        RecyclerView lista = a.findViewById(idLista);
        // Waits first so the row is bound; only rows laid out on screen are searched, and if none
        // matches nothing is clicked.
        muestra(lista, texto);
        for (int k = 0; k < lista.getChildCount(); k++) {
            if (textos(lista.getChildAt(k)).contains(texto)) {
                lista.getChildAt(k).performClick();
                // Runs what the click posts to the main thread, such as starting the next screen
                // or finishing this one.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** Hands the result of a screen that finished back to the one that started it. */
    static void devuelve(Activity origen, Intent abierta, Activity hija) {
        // The child must already have called finish; its result code and Intent are passed on
        // exactly as it set them.
        assertTrue(hija.isFinishing());
        shadowOf(origen).receiveResult(abierta, shadowOf(hija).getResultCode(), shadowOf(hija).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item with texto in the single-choice dialog on screen and confirms it. */
    static void eligeEnDialogo(String texto) {
        // Relies on the last dialog shown being the single-choice AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        for (int k = 0; k < lv.getAdapter().getCount(); k++) {
            // Every item whose text equals texto is clicked, so with duplicates the last match
            // stays selected; with none, the dialog confirms its current choice.
            if (lv.getAdapter().getItem(k).toString().equals(texto)) lv.performItemClick(null, k, k);
        }
        // The positive button applies the choice; idling runs what it posts.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the date picker on screen, taps the day after tomorrow and confirms; then confirms the time picker it opens. */
    static void eligePasadoMananaALaMismaHora(FragmentActivity a) {
        // Lets the date picker fragment attach and lay out before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fecha = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // MaterialDatePicker works in UTC midnight milliseconds, so the target day is today's UTC
        // midnight plus 2 × 86400000 ms.
        long dia = MaterialDatePicker.todayInUtcMilliseconds() + 2 * 86400000L;
        View raiz = fecha.getDialog().getWindow().getDecorView();
        // If that day is in the next month, e.g. two days after the 30th of a 31-day month, it is
        // not on the shown page, so the picker moves one month on and searches again.
        if (!pulsaDia(raiz, dia)) {
            raiz.findViewById(com.google.android.material.R.id.month_navigation_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pulsaDia(raiz, dia));
        }
        raiz.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment hora = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TIME_PICKER");
        // The time picker is confirmed as it opened, without changing its time.
        hora.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean pulsaDia(View v, long dia) {
        // Only shown grids are searched, because the calendar keeps neighbouring months laid out
        // as well; a match needs the adapter's item to equal that Long.
        if (v instanceof GridView && v.isShown()) {
            GridView g = (GridView) v;
            for (int k = 0; k < g.getAdapter().getCount(); k++) {
                if (Long.valueOf(dia).equals(g.getAdapter().getItem(k))) {
                    g.performItemClick(null, k, k);
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        // Depth-first over the whole view tree; the first click ends the search.
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (pulsaDia(((ViewGroup) v).getChildAt(k), dia)) return true;
        }
        return false;
    }

    // ---- tests ----

    @Test
    public void proximosMuestraElEventoDelServidor() throws Exception {
        Login l = cuentaNueva("Próximos");
        // The event is two days ahead and made by the same account that then opens the home
        // screen.
        eventoDe(l, "Pachanga del jueves", 2);
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Activity lista = desdeMisPartidos(home, R.id.LayoutProximos, ListaPartidosInteresantes.class);
        muestra(lista, "Pachanga del jueves");
    }

    @Test
    public void interesantesSinJugadorGuardadoMuestraLaListaVacia() {
        // With no saved player the list must neither load events nor redirect to another screen.
        new DaoFichero().eliminarJugador(ctx());
        Intent i = new Intent(ctx(), ListaPartidosInteresantes.class).putExtra("tipo", "Interesantes").putExtra("titulo", "Interesantes");
        Activity lista = Robolectric.buildActivity(ListaPartidosInteresantes.class, i).setup().get();
        // Waits for whichever comes first, the load ending or another screen starting, so the next
        // asserts can tell the two apart.
        esperar(() -> lista.findViewById(R.id.progressbar).getVisibility() == View.GONE || shadowOf(lista).peekNextStartedActivity() != null);
        assertNull(shadowOf(lista).peekNextStartedActivity());
        assertEquals(View.VISIBLE, lista.findViewById(R.id.noPartidosInteresantes).getVisibility());
    }

    @Test
    public void interesantesPorDiaMuestraElEventoDeOtro() throws Exception {
        // One account organizes; the second cuentaNueva leaves a different account to look at the
        // list.
        eventoDe(cuentaNueva("Organizador"), "Baloncesto abierto", 1);
        cuentaNueva("Interesado");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Activity a = desdeMisPartidos(home, R.id.LayoutInteresantes, InterestingEventsActivity.class);
        // tomorrow, in the date list over the pager
        RecyclerView dias = a.findViewById(R.id.date_list);
        // Position 0 of the date list is today, so 1 is tomorrow, which the pager must follow.
        dias.findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewPager pager = a.findViewById(R.id.pagerDateEvents);
        assertEquals(1, pager.getCurrentItem());
        // The event shows in the pager's fragment for day 1, not on the activity's root.
        muestra(((CustomDatePagerFragmentAdapter<?>) pager.getAdapter()).getFragment(1).getView(), "Baloncesto abierto");
    }

    @Test
    public void buscarPartidosMuestraElEvento() throws Exception {
        eventoDe(cuentaNueva("Anfitrión"), "Torneo relámpago de fútbol", 3);
        cuentaNueva("Buscador");
        MisPartidos home = (MisPartidos) abrirHome(new Intent(ctx(), MisPartidos.class));
        // Opens the search screen the way the home screen does, then the screen it starts is built
        // from siguiente.
        home.irPantallaBuscarPartidos();
        Activity buscar = abre(siguiente(home), PantallaBuscarPartidos.class);
        // "Fútbol 7" in the search screen means its sport list has loaded before typing.
        muestra(buscar, "Fútbol 7");
        escribir(buscar, R.id.editTextoBuscar, "relámpago");
        pulsar(buscar, R.id.bBuscar);
        Activity resultados = abre(siguiente(buscar), PantallaResultadosBuscarPartidos.class);
        muestra(resultados, "Torneo relámpago de fútbol");
    }

    @Test
    public void verMasEventosMuestraLaPrimeraPagina() throws Exception {
        eventoDe(cuentaNueva("Convoca"), "Liguilla nocturna de pádel", 3);
        cuentaNueva("Curiosa");
        // ACTION_SEARCH with SearchManager.QUERY is how the platform's search delivers a query, so
        // the screen is opened as a system search would open it.
        Activity busqueda = Robolectric.buildActivity(PantallaBusquedaGeneral.class, new Intent(ctx(), PantallaBusquedaGeneral.class)
                .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "nocturna")).setup().get();
        pulsar(busqueda, R.id.bVerMasEventos);
        Activity resultados = abre(siguiente(busqueda), PantallaResultadosBuscarPartidosGeneral.class);
        muestra(resultados, "Liguilla nocturna de pádel");
    }

    @Test
    public void organizarPartidoLoCreaEnElServidor() throws Exception {
        Login l = organizador("Organiza");
        // The group must exist before the form opens, since its group list is loaded from the
        // server.
        new ConexionServidor().newGroup(l.token, "Amigos del pádel", 1, campo("Club de Pádel Retiro").idMunicipio,
                new ArrayList<>(List.of(7)), "Bienvenidos", "", "es");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        FragmentActivity org = desdeMisPartidos(home, R.id.LayoutCrearEvento, PantallaOrganizarPartido.class);
        // The town comes from the organizer's profile set in organizador.
        muestra(org.findViewById(R.id.tMunicipio), "Madrid");

        // no name yet: the form says so and sends nothing
        pulsar(org, R.id.bGuardarOrganizar);
        assertEquals("Campo obligatorio", ((EditText) org.findViewById(R.id.editNombrePartido)).getError().toString());

        escribir(org, R.id.editNombrePartido, "Pádel de los viernes");
        pulsar(org, R.id.LayoutDonde);
        Intent aCampo = siguiente(org);
        Activity campos = abre(aCampo, PantallaCampo.class);
        pulsarFila(campos, R.id.list, "Club de Pádel Retiro");
        // Venue, court and group each come back as the result of a child screen and are handed
        // back in turn.
        devuelve(org, aCampo, campos);
        pulsar(org, R.id.LayoutPista);
        Intent aPista = siguiente(org);
        Activity pistas = abre(aPista, PantallaPista.class);
        pulsarFila(pistas, R.id.list, "Pista 2");
        devuelve(org, aPista, pistas);
        pulsar(org, R.id.LayoutGrupo);
        Intent aGrupo = siguiente(org);
        Activity grupos = abre(aGrupo, PantallaEligeGrupo.class);
        pulsarFila(grupos, R.id.list, "Amigos del pádel");
        devuelve(org, aGrupo, grupos);
        pulsar(org, R.id.LayoutDeporte);
        eligeEnDialogo("Pádel");
        pulsar(org, R.id.LayoutDiaYHora);
        eligePasadoMananaALaMismaHora(org);
        escribir(org, R.id.editNumeroJugadores, "4");
        escribir(org, R.id.editPrecio, "6");
        pulsar(org, R.id.bGuardarOrganizar);
        // Saving a complete form shows a conditions dialog; the event is sent only once its box is
        // ticked and confirmed.
        AlertDialog condiciones = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) condiciones.findViewById(R.id.cbAceptar)).setChecked(true);
        condiciones.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The form finishes after the server answers, putting the new event's id in its result.
        esperar(org::isFinishing);
        int id = shadowOf(org).getResultIntent().getIntExtra("idEvento", -1);
        Evento e = EventOps.EVENTOS.get(id);
        assertNotNull(e);
        assertEquals("Pádel de los viernes", e.titulo);
        assertEquals(l.id, e.idOrganizador);
        assertEquals(campo("Club de Pádel Retiro").id, e.idCampo);
        // Sport 7 is the one picked as "Pádel" in the dialog.
        assertEquals(7, e.idDeporte);
        assertEquals("Amigos del pádel", stubserver.GroupOps.GRUPOS.get(e.idGrupo).nombre);
        // Capacity and price come from the two fields typed above, 4 and 6.
        assertEquals(4, e.capacidad);
        assertEquals(6.0, e.precio, 0);
        assertEquals(1, shadowOf(org).getResultIntent().getIntExtra("irAPartido", 0));
    }

    @Test
    public void campoNuevoPideNombreYSeAnade() {
        organizador("Campos");
        // The venue screen lists the venues of the town passed as idMunicipio, here La Elipa's
        // town.
        Intent aCampo = new Intent(ctx(), PantallaCampo.class).putExtra("idMunicipio",
                campo("Polideportivo Municipal La Elipa").idMunicipio);
        Activity campos = abre(aCampo, PantallaCampo.class);
        muestra(campos, "Polideportivo Municipal La Elipa");
        pulsar(campos, R.id.bAnadirCampo);
        Intent aMapa = siguiente(campos);
        Activity mapa = abre(aMapa, PantallaElegirPuntoMapa.class);
        // the address typed in the search box, as the host's geocoder finds it; the user picks the suggestion
        Address alcala = new Address(new Locale("es", "ES"));
        alcala.setAddressLine(0, "Calle de Alcalá 200");
        alcala.setAddressLine(1, "28028 Madrid");
        alcala.setThoroughfare("Calle de Alcalá");
        alcala.setFeatureName("200");
        alcala.setPostalCode("28028");
        alcala.setLocality("Madrid");
        alcala.setSubAdminArea("Madrid");
        alcala.setCountryName("España");
        alcala.setCountryCode("ES");
        alcala.setLatitude(40.43);
        alcala.setLongitude(-3.68);
        // Set before typing, since the suggestions are looked up as the text changes.
        GeocoderDelHost.direcciones = List.of(alcala);
        AutoCompleteTextView buscar = mapa.findViewById(R.id.actv_address);
        buscar.requestFocus();
        shadowOf(mapa).setCurrentFocus(buscar); // Robolectric's activity reports only the focus it is told
        buscar.setText("Calle de Alcalá 200, Madrid");
        buscar.showDropDown(); // Robolectric keeps windows' visibility GONE, so the suggestions don't drop down by themselves
        shadowOf(Looper.getMainLooper()).idle();
        ListView sugerencias = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The suggestion joins the address's two lines with ", ".
        muestra(sugerencias, "Calle de Alcalá 200, 28028 Madrid");
        sugerencias.getChildAt(0).performClick();
        muestra(mapa, "Está en Calle de Alcalá 200");
        pulsar(mapa, R.id.bContinuar);
        // The map's result goes back to the venue list, which then starts the last step with the
        // picked address.
        devuelve(campos, aMapa, mapa);
        Intent aNuevo = siguiente(campos);
        Activity nuevo = abre(aNuevo, PantallaAnadirCampoUltimoPaso.class);
        muestra(nuevo, "Calle de Alcalá 200");

        pulsar(nuevo, R.id.bGuardar);
        // Saving with no name must set the field error instead of creating the venue.
        assertEquals("Campo obligatorio", ((EditText) nuevo.findViewById(R.id.editNombre)).getError().toString());
        escribir(nuevo, R.id.editNombre, "Pabellón Alcalá");
        pulsar(nuevo, R.id.bGuardar);
        esperar(nuevo::isFinishing);
        devuelve(campos, aNuevo, nuevo);
        // After the last step's result, the list shows the new venue.
        muestra(campos.findViewById(R.id.list), "Pabellón Alcalá");
    }

    @Test
    public void sedeDelGrupoLaSituaElServidor() throws Exception {
        // Reset here because an earlier test may have left an address list in the shared field.
        GeocoderDelHost.direcciones = null; // no geocoding service on the host: the map asks the web geocoding (the stub)
        Login l = organizador("Sede");
        Store.Town madrid = Store.S.towns.values().stream().filter(t -> t.nombre.equals("Madrid")).findFirst().get();
        new ConexionServidor().newGroup(l.token, "Peña de la sede", 1, madrid.id, new ArrayList<>(List.of(1)), "", "", "es");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        RecyclerView grupos = pestania(home, 2).getView().findViewById(R.id.list);
        muestra(grupos, "Peña de la sede");
        // Relies on the new group being the first row of the groups tab.
        grupos.getChildAt(0).performClick();
        Activity grupo = abre(siguiente(home), PantallaGrupo.class);
        muestra(grupo, "Peña de la sede");
        pulsar(grupo, R.id.LayoutSede);
        PantallaMapaPuntosGenerica mapa = abre(siguiente(grupo), PantallaMapaPuntosGenerica.class);
        // The point reads 0 until the stub's geocoding answers; then it must match Madrid's stored
        // coordinates within 1e-9.
        esperar(() -> mapa.puntosPintar.get(0).latitud != 0);
        assertEquals(madrid.lat, mapa.puntosPintar.get(0).latitud, 1e-9);
        assertEquals(madrid.lon, mapa.puntosPintar.get(0).longitud, 1e-9);
    }

    /** The paddle-level form from its start: two years playing and a yes to question 3 give 2.5. */
    static void testDePadel(FragmentActivity form) {
        // Each pulsar moves the form one step; questions are answered between the second and
        // third.
        pulsar(form, R.id.bNext);
        pulsar(form, R.id.bNext);
        ((Spinner) form.findViewById(R.id.sQuestion1)).setSelection(24);
        ((SwitchCompat) form.findViewById(R.id.swQuestion3)).setChecked(true);
        pulsar(form, R.id.bNext);
        pulsar(form, R.id.bNext);
        muestra(form, "Nivel de pádel: 2.5");
    }

    @Test
    public void testDePadelMuestraElNivel() {
        cuentaNueva("Pádel");
        // code 39 of a notification or link
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class)
                .putExtra("tipoNotificacion", 1).putExtra("pantallaDondeIr", 39));
        // The extras make the home screen open the form directly, started as its next activity.
        testDePadel(abre(siguiente(home), PaddleLevelFormActivity.class));
    }

    @Test
    public void testDePadelDesdeElPerfil() {
        cuentaNueva("Perfil");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        View perfil = pestania(home, 5).getView();
        // The button shows only while the account has no paddle level.
        esperar(() -> perfil.findViewById(R.id.bFormularioPadel).isShown()); // no paddle level yet
        perfil.findViewById(R.id.bFormularioPadel).performClick();
        FragmentActivity form = abre(siguiente(home), PaddleLevelFormActivity.class);
        testDePadel(form);
        // Two more steps end the form after the level screen.
        pulsar(form, R.id.bNext);
        pulsar(form, R.id.bNext);
        assertTrue(form.isFinishing());

        // the next time the profile loads, the button is gone
        View otra = pestania(abrirHome(new Intent(ctx(), MisPartidos.class)), 5).getView();
        esperar(() -> otra.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals(View.GONE, otra.findViewById(R.id.bFormularioPadel).getVisibility());
    }

    @Test
    public void testDePadelMuestraElNivelAlVolverDelFondo() {
        Login l = cuentaNueva("Fondo");
        ActivityController<PaddleLevelFormActivity> c = Robolectric.buildActivity(PaddleLevelFormActivity.class).setup();
        FragmentActivity form = c.get();
        pulsar(form, R.id.bNext);
        pulsar(form, R.id.bNext);
        pulsar(form, R.id.bNext);
        // Clicked without pulsar so the test does not wait on the screen while the request runs.
        form.findViewById(R.id.bNext).performClick(); // step 4 asks the server for the level
        c.pause().stop(); // the user leaves the app before the reply comes
        // Waits until the stub stored the level and no AsyncTask is still running, so the reply
        // has arrived while the screen was stopped.
        esperar(() -> Store.S.byLogin(l.email).nivelPadel != null
                && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        c.start().resume();
        // Only the label is checked, since the level comes from whatever the test left on the
        // earlier steps.
        muestra(form, "Nivel de pádel: ");
    }

    @Test
    public void testDePadelSigueTrasGirarLaPantalla() {
        cuentaNueva("Giro");
        ActivityController<PaddleLevelFormActivity> c = Robolectric.buildActivity(PaddleLevelFormActivity.class).setup();
        pulsar(c.get(), R.id.bNext);
        pulsar(c.get(), R.id.bNext);
        // Recreating mid-form must keep the step; answers are then given on the new activity.
        c.recreate(); // the user turns the phone on step 3
        ((Spinner) c.get().findViewById(R.id.sQuestion1)).setSelection(24);
        ((SwitchCompat) c.get().findViewById(R.id.swQuestion3)).setChecked(true);
        pulsar(c.get(), R.id.bNext);
        c.recreate(); // and again on step 4: the answers of step 3 still count
        pulsar(c.get(), R.id.bNext);
        muestra(c.get(), "Nivel de pádel: 2.5");
        pulsar(c.get(), R.id.bNext);
        c.recreate(); // and on the closing screen, whose button still ends the form
        pulsar(c.get(), R.id.bNext);
        // The closing screen's button must finish the activity even after a recreate.
        assertTrue(c.get().isFinishing());
    }
}
