/*
 * Robolectric UI tests that drive the app's PRO detail, profile, settings, notification, wallet
 * and payment screens against an in-process stub server, then read the stub's own data (Store.S,
 * ProOps, EventOps, WalletOps, GroupOps) to confirm what each screen sent. Class setup starts the
 * server once and hands its base address to the app through the "ixdalia.server" system property
 * before any test runs; class teardown stops it. Most tests first make an account with
 * cuentaNueva, open the home activity and walk to the target screen through helpers that take each
 * launched intent, check its target class and build the next activity from it, so the navigation
 * is checked along the way. Waiting is done by polling conditions with esperar rather than fixed
 * delays, and lists are measured at a fixed phone size so their rows exist to click or read.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PaymentMethodNonce;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.modelo.DetallesBancarios;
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
import java.util.Date;

import stubserver.ProOps;
import stubserver.StubServer;
import stubserver.Store;

/**
 * PRO details, profile and settings, notification settings, wallet and payments, against the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProWalletTest {
    /**
     * One stub server for the whole class, started in arrancar and stopped in parar; tests also
     * reach into its data directly through the stubserver classes to seed state or check results.
     */
    static StubServer server;

    @BeforeClass
    public static void arrancar() throws Exception {
        // Port 0 is passed to start, and the real address is read back through base(), so no test
        // depends on a fixed port.
        server = StubServer.start(0);
        // The stub's address reaches the app only through this property, which is set here before
        // any test builds an activity or a ConexionServidor.
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void parar() {
        // JUnit runs this after every test in the class has run, whether or not any of them
        // failed.
        server.stop();
    }

    /** The screen an activity started, opened from the intent it passed. */
    static <T extends Activity> T abrirSiguiente(Activity desde, Class<T> clase) {
        // siguiente gives the intent the previous screen launched; the checks below use it before
        // building anything.
        Intent i = siguiente(desde);
        // A launch to any other screen fails here, so each step of a walk through the app is
        // checked before the next screen is built.
        assertEquals(clase.getName(), i.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the returned
        // screen can be clicked and read straight away.
        return Robolectric.buildActivity(clase, i).setup().get();
    }

    /** Clicks row n of a list once the list has laid it out. */
    static void pulsarFila(RecyclerView lista, int n) {
        // Needs at least n + 1 items: for n = 0 one row is enough, for n = 1 two rows. Clicking
        // before that would find no view holder and throw.
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > n);
        // View holders exist only after a measure and layout pass, which layout forces at 1080 by
        // up to 1920 pixels.
        layout(lista);
        // Only rows that fit in the laid-out height get a holder, so a row far down a long list
        // would give null here.
        lista.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    static String toast() {
        // String.valueOf turns "no toast yet" (null) into the text "null", so equality checks
        // against an expected message fail instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static Store.User usuario(Login l) {
        // Looks the user up in the stub's store by email, so assertions read the server-side
        // record (saldo, notif, deportes, photo) and not the app's local copy.
        return Store.S.byLogin(l.email);
    }

    /** An event organised by org through the call PantallaOrganizarPartido makes (precio 0: free; else paid online only). */
    static PartidoInfo crearEvento(Login org, String titulo, float precio) throws Exception {
        // Takes the first venue the map yields whose sports include id 1, matching the sport 1
        // passed to newEvent; get() throws if no venue offers it.
        Store.Venue campo = Store.S.venues.values().stream().filter(v -> v.deportes.contains(1)).findFirst().get();
        // One week ahead: 7 × 24 × 3600 × 1000 = 604,800,000 ms; the long literal keeps the
        // product in long arithmetic, and the pattern joins day, month, year and time with dashes.
        String fecha = new SimpleDateFormat("dd-MM-yyyy-HH:mm").format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        // The price picks two arguments: crearEvento(org, t, 10f) passes 2 and 10.0f, while a
        // price of 0 passes 0 and null.
        return new ConexionServidor().newEvent(org.token, titulo, fecha, 10, campo.id, 1, "Puntualidad", precio, 3,
                false, true, true, true, true, 0, 0, false, 1, 6, 0, false, 60, precio > 0 ? 2 : 0, null, precio > 0 ? precio : null,
                false, null, false, true, false);
    }

    /** PantallaConfiguracion opened as the home opens it for a settings notification (code 34). */
    static PantallaConfiguracion abrirAjustes() {
        // The extras tipoNotificacion 1 and pantallaDondeIr 34 make the home launch
        // PantallaConfiguracion itself, which abrirSiguiente then checks and builds.
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class).putExtra("tipoNotificacion", 1).putExtra("pantallaDondeIr", 34));
        return abrirSiguiente(home, PantallaConfiguracion.class);
    }

    static PantallaEditarNotificaciones abrirAvisos() {
        PantallaConfiguracion conf = abrirAjustes();
        // The notifications row of the settings screen; abrirSiguiente fails if it launches
        // anything other than PantallaEditarNotificaciones.
        pulsar(conf, R.id.layoutNotificaciones);
        return abrirSiguiente(conf, PantallaEditarNotificaciones.class);
    }

    /** PantallaMonedero opened from the profile tab's wallet row (MisPartidos.irPantallaMonedero). */
    static PantallaMonedero abrirMonedero() {
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        // Tab 5 is the profile tab; its fragment view must exist before its wallet row can be
        // clicked.
        pestania(home, 5).getView().findViewById(R.id.layoutMonedero).performClick();
        PantallaMonedero a = abrirSiguiente(home, PantallaMonedero.class);
        // Returns only once layoutContenido is visible, so tests never read balance or movements
        // from a screen whose content is still hidden.
        esperar(() -> a.findViewById(R.id.layoutContenido).getVisibility() == View.VISIBLE);
        return a;
    }

    /** PantallaDetailsPRO opened from the home's PROs tab (MisPartidos.isPantallaDetailPRO). */
    static PantallaDetailsPRO abrirPro() {
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Fragment pros = pestania(home, 4);
        // layoutTab2 switches the PROs tab to the sub-tab whose list, listPros, is clicked next.
        pros.getView().findViewById(R.id.layoutTab2).performClick();
        pulsarFila(pros.getView().findViewById(R.id.listPros), 0);
        PantallaDetailsPRO a = abrirSiguiente(home, PantallaDetailsPRO.class);
        // inscriptionPRO is polled until set, so the tests that read a.pro and the pager
        // afterwards don't race the screen's loading.
        esperar(() -> a.inscriptionPRO != null);
        return a;
    }

    /** Page n of PantallaDetailsPRO's pager once its fragment has a view. */
    static View paginaPro(PantallaDetailsPRO a, int n) {
        ((ViewPager2) a.findViewById(R.id.pagerFragmentsPROrank)).setCurrentItem(n, false);
        // A one-element array lets the polling lambda keep the fragment it found, since a lambda
        // can only capture effectively final locals.
        Fragment[] f = new Fragment[1];
        // Relies on the pager tagging each page fragment "f" plus its item id, as
        // FragmentStateAdapter does; with default ids, page 2 is "f2". Both the fragment and its
        // view must exist before the page is returned.
        esperar(() -> (f[0] = a.getSupportFragmentManager().findFragmentByTag("f" + n)) != null && f[0].getView() != null);
        return f[0].getView();
    }

    /** Lays a view out at phone size, so a list makes its rows. */
    static void layout(View v) {
        // Width exactly 1080 pixels, height at most 1920, so the view fills the width and takes as
        // much height as it asks for up to that cap.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Lays out using the measured height, so a list builds rows only for the part that fits in
        // it.
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    @Test
    public void proMuestraSusDatosYSeSigue() {
        // Made first so the PRO screen is opened as this account, whose id the follower check uses
        // at the end.
        Login l = cuentaNueva("Sigue");
        PantallaDetailsPRO a = abrirPro();
        // Finds the shown PRO in the stub by parsing its idPro string as an int; a non-numeric id
        // would throw here.
        ProOps.Pro pro = ProOps.PROS.get(Integer.parseInt(a.pro.idPro));
        assertEquals(pro.nombre, a.getSupportActionBar().getTitle());
        // A new account does not follow anyone yet, so the follow button is expected on screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bFollowPRO).getVisibility());

        pulsar(a, R.id.bFollowPRO);
        // The follower check below runs only after the success toast, so it does not race the
        // follow request.
        esperar(() -> a.getString(R.string.successFollowPRO).equals(toast()));
        // The PRO's follower map is keyed by the stub user id.
        assertTrue(pro.seguidores.containsKey(usuario(l).id));
    }

    @Test
    public void editarPerfilGuardaNombreYMunicipio() {
        Login l = cuentaNueva("Edita");
        PantallaConfiguracion conf = abrirAjustes();
        pulsar(conf, R.id.layoutModificarPerfil);
        PantallaEditarPerfil a = abrirSiguiente(conf, PantallaEditarPerfil.class);
        // paises is polled until set, so the country row is not clicked before its choices exist.
        esperar(() -> a.paises != null);

        // sin municipio no guarda
        pulsar(a, R.id.bGuardar);
        // Checked straight after the click with no waiting: the missing-place error comes before
        // any server call.
        assertEquals(a.getString(R.string.elijaProvincia), toast());

        pulsar(a, R.id.LayoutPais);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog's default fills tMunicipio; text containing ": " is taken as a
        // place having been chosen.
        esperar(() -> ((TextView) a.findViewById(R.id.tMunicipio)).getText().toString().contains(": "));
        escribir(a, R.id.editNombre, "Edna");
        pulsar(a, R.id.bGuardar);
        // isFinishing marks that the save went through and the screen closed itself.
        esperar(a::isFinishing);
        assertEquals("Edna", usuario(l).nombre);
        assertTrue(usuario(l).idMunicipio > 0);
        // The new name must be both on the server and in the player file DaoFichero keeps on the
        // device.
        assertEquals("Edna", new DaoFichero().leerJugador(ctx()).nombre);
    }

    @Test
    public void cambiarPassConOtraRepeticionMuestraElError() {
        Login l = cuentaNueva("Clave");
        PantallaConfiguracion conf = abrirAjustes();
        pulsar(conf, R.id.layoutModificarPerfil);
        PantallaEditarPerfil perfil = abrirSiguiente(conf, PantallaEditarPerfil.class);
        pulsar(perfil, R.id.layoutCambiarPass);
        PantallaCambiarPass a = abrirSiguiente(perfil, PantallaCambiarPass.class);
        escribir(a, R.id.editPassVieja, "clave123");
        escribir(a, R.id.editNueva1, "nueva1234");
        escribir(a, R.id.editNueva2, "nueva9999");
        pulsar(a, R.id.bGuardar);
        // The mismatch is caught on the second new-password field with no server round trip, so
        // the error is checked at once.
        assertEquals(a.getString(R.string.laContraseniaDebeCoincidir), ((EditText) a.findViewById(R.id.editNueva2)).getError().toString());

        escribir(a, R.id.editNueva2, "nueva1234");
        pulsar(a, R.id.bGuardar);
        // Once the repeat matches, the save closes the screen.
        esperar(a::isFinishing);
        // A login with the new password must give an id other than -1, proving the server stored
        // it.
        assertTrue(new ConexionServidor().initWithUser(l.email, "nueva1234").id != -1);
    }

    @Test
    public void avisosSeGuardan() {
        Login l = cuentaNueva("Avisos");
        PantallaEditarNotificaciones a = abrirAvisos();
        // The screen gives its notification checkboxes plain numeric ids, so the test waits until
        // view 3 has been built.
        esperar(() -> a.findViewById(3) != null);
        a.findViewById(3).performClick(); // "Recibo un mensaje" (correo)
        pulsar(a, R.id.bGuardar);
        esperar(() -> a.getString(R.string.mensajeInformacionPerfilModificada).equals(toast()));
        // Clicking setting 3 stores 0 under "n3", while "n13", which was left alone, still reads
        // 1: only the clicked setting changes.
        assertEquals(0, usuario(l).notif.get("n3"));
        assertEquals(1, usuario(l).notif.get("n13"));
    }

    @Test
    public void monederoMuestraSaldoYMovimientos() {
        Login l = cuentaNueva("Monedero");
        // Credits 25.5 straight in the stub, so the wallet opens with one movement and no payment
        // flow runs.
        stubserver.WalletOps.mover(usuario(l), 25.5, "Recarga", "Recarga de saldo", 0);
        PantallaMonedero a = abrirMonedero();
        RecyclerView lista = a.findViewById(R.id.list);
        // Exactly one row: the single movement created above.
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        layout(lista);
        // textos gathers the texts under the content view, so balance and movement are matched
        // however the screen lays them out.
        String t = textos(a.findViewById(android.R.id.content));
        // 25.5 must show with two decimals, as "25.50".
        assertTrue(t, t.contains("25.50"));
        assertTrue(t, t.contains("Recarga de saldo"));
    }

    @Test
    public void datosBancariosRechazanIbanNoValido() {
        cuentaNueva("Banco");
        PantallaConfiguracion conf = abrirAjustes();
        pulsar(conf, R.id.layoutDatosBancarios);
        PantallaDatosBancarios a = abrirSiguiente(conf, PantallaDatosBancarios.class);
        // Typing starts only once the latest dialog is no longer showing.
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
        escribir(a, R.id.cuenta, "ES00 1234 5678 9012 3456 7890");
        escribir(a, R.id.beneficiario, "Ana Banco");
        escribir(a, R.id.nombreEntidad, "Banco Prueba");
        pulsar(a, R.id.bGuardar);
        // The first number fails the screen's IBAN check, and the error is set on the account
        // field without waiting.
        assertEquals(a.getString(R.string.invalidIban), ((EditText) a.findViewById(R.id.cuenta)).getError().toString());

        // A number that passes the check; saving then closes the screen with the
        // bankDetailsChanged toast.
        escribir(a, R.id.cuenta, "ES91 2100 0418 4502 0005 1332");
        pulsar(a, R.id.bGuardar);
        esperar(a::isFinishing);
        assertEquals(a.getString(R.string.bankDetailsChanged), toast());

        // A new instance of the same screen loads the saved details back from the server.
        PantallaDatosBancarios otra = Robolectric.buildActivity(PantallaDatosBancarios.class, new Intent(ctx(), PantallaDatosBancarios.class)).setup().get();
        // Polls until beneficiary text appears, which shows the saved details have arrived.
        esperar(() -> ((EditText) otra.findViewById(R.id.beneficiario)).getText().length() > 0);
        // Typed as "ES91 2100 0418 4502 0005 1332", it comes back as "ES9121000418450200051332":
        // spaces are not kept.
        assertEquals("ES9121000418450200051332", ((EditText) otra.findViewById(R.id.cuenta)).getText().toString());
    }

    @Test
    public void datosBancariosRechazanIbanConUnaEnie() {
        cuentaNueva("Eñe");
        PantallaConfiguracion conf = abrirAjustes();
        pulsar(conf, R.id.layoutDatosBancarios);
        PantallaDatosBancarios a = abrirSiguiente(conf, PantallaDatosBancarios.class);
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
        escribir(a, R.id.cuenta, "ES91 2100 0418 4502 0005 13ñ2"); // a typo of a valid IBAN, as long as one
        pulsar(a, R.id.bGuardar);
        // The ñ keeps the length of a valid number, so the rejection comes from the character
        // check, not from the length.
        assertEquals(a.getString(R.string.invalidIban), ((EditText) a.findViewById(R.id.cuenta)).getError().toString());
    }

    @Test
    public void proPestaniasEventosRankingYTarifas() throws Exception {
        Login org = cuentaNueva("Organiza");
        // The first PRO the stub's map yields; the screen must open on it, as abrirPro clicks the
        // list's first row.
        ProOps.Pro pro = ProOps.PROS.values().iterator().next();
        PartidoInfo p = crearEvento(org, "Liga del club", 0);
        // Setting idPro in the stub links the new event to the PRO, with no screen involved.
        stubserver.EventOps.EVENTOS.get(p.idEvento).idPro = pro.id; // an event the PRO organises
        // A second account, so the PRO screen is viewed by someone other than the organiser.
        cuentaNueva("Mira");
        PantallaDetailsPRO a = abrirPro();
        assertEquals(pro.nombre, a.pro.name);

        // Page 1 of the pager lists the PRO's events.
        View eventos = paginaPro(a, 1);
        RecyclerView lista = eventos.findViewById(R.id.listEventsPRO);
        esperar(() -> lista.getAdapter().getItemCount() == 2); // day header + event
        layout(lista);
        assertTrue(textos(lista), textos(lista).contains("Liga del club"));

        View ranking = paginaPro(a, 2);
        // Nothing seeds a ranking, so page 2 must show its empty-state view.
        esperar(() -> ranking.findViewById(R.id.noElementos).getVisibility() == View.VISIBLE);

        View tarifas = paginaPro(a, 3);
        RecyclerView lt = tarifas.findViewById(R.id.recyclerviewFlatRatesPRO);
        // One row per tariff the stub holds for this PRO.
        esperar(() -> lt.getAdapter().getItemCount() == pro.tarifas.size());
        layout(lt);
        assertTrue(textos(lt), textos(lt).contains("Bono mensual"));
        // The first tariff's button must open the in-app browser on a flat-rate payment URL.
        lt.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        Intent web = siguiente(a);
        assertEquals(PantallaNavegadorHTML.class.getName(), web.getComponent().getClassName());
        // The URL has to carry the pay-flat-rate flag and the tariff id, 1 for the first tariff
        // here.
        assertTrue(web.getStringExtra("urlCargar").contains("payFlatRate=1&idFlatRate=1"));
    }

    @Test
    public void valoracionesDelPro() {
        cuentaNueva("Valora");
        ProOps.Pro pro = ProOps.PROS.values().iterator().next();
        ProOps.Valoracion v = new ProOps.Valoracion();
        // The reviewer id is the stub id of the player saved on the device, the account made by
        // cuentaNueva above.
        v.idJugador = usuario(new DaoFichero().leerJugador(ctx())).id;
        v.rating = 5;
        v.title = "Muy bien";
        v.comment = "Campos cuidados y buen ambiente";
        // Added straight to the PRO's reviews in the stub before the screen opens, so the screen
        // loads it on first fetch.
        pro.valoraciones.add(v);
        PantallaDetailsPRO a = abrirPro();
        View info = paginaPro(a, 0);
        info.findViewById(R.id.proRating).performClick(); // the included rating row (LRatingPRO)
        PantallaValoracionesPRO r = abrirSiguiente(a, PantallaValoracionesPRO.class);
        // A hidden progress bar marks the comments as loaded.
        esperar(() -> r.findViewById(R.id.progressCommentsPro).getVisibility() == View.GONE);
        RecyclerView lista = r.findViewById(R.id.listCommentsPro);
        // The list is laid out so its comment row has views for textos to read.
        layout(lista);
        String t = textos(r.findViewById(android.R.id.content));
        assertTrue(t, t.contains("Campos cuidados y buen ambiente"));
        // With one 5-star review the five-star count reads "1".
        assertEquals("1", ((TextView) r.findViewById(R.id.fiveValueRating)).getText().toString());
    }

    @Test
    public void deportesSeGuardan() {
        Login l = cuentaNueva("Deportes");
        PantallaEditarDeportes a = abrirDeportes();
        guardarPrimerDeporte(a);
        assertEquals(a.getString(R.string.mensajeDeportesGuardadosCorrectamente), toast());
        // Accepting the first sport's dialog and saving stores exactly one sport on the server.
        assertEquals(1, usuario(l).deportes.size());
    }

    /** Opens "Mis deportes" from the profile tab of the home screen. */
    static PantallaEditarDeportes abrirDeportes() {
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        // Tab 5 is the profile tab; its LayoutDeportes row opens the sports screen.
        pestania(home, 5).getView().findViewById(R.id.LayoutDeportes).performClick();
        return abrirSiguiente(home, PantallaEditarDeportes.class);
    }

    /** Accepts the first sport's dialog unchanged, then saves and waits for the screen to close. */
    static void guardarPrimerDeporte(PantallaEditarDeportes a) {
        RecyclerView lista = a.findViewById(R.id.list);
        esperar(() -> lista.getAdapter().getItemCount() > 0);
        layout(lista);
        // bColumna1 of row 0 opens the dialog for the first sport of the list.
        lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bColumna1).performClick();
        // The dialog is found by its bAceptar view, and only once it is showing, so an earlier
        // dialog is not taken for it.
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bAceptar) != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bAceptar).performClick();
        pulsar(a, R.id.bGuardar);
        // Callers check the toast and the server only after the screen has closed.
        esperar(a::isFinishing);
    }

    @Test
    public void nivelDeDeporteSeConservaAlGuardar() {
        Login l = cuentaNueva("Nivel");
        // The first sport the server lists is the one the first button of the screen's first row
        // opens.
        int id = new ConexionServidor().getDeportes(l.token).get(0).getIdDeporte();
        Store.SportProfile perfil = new Store.SportProfile();
        perfil.idDeporte = id;
        perfil.idPerfil = Store.S.nextId();
        perfil.nivel = 3;
        // Both nivel and level are set to 3 so that the later check on level shows whether saving
        // overwrote it.
        perfil.level = 3.0;
        usuario(l).deportes.put(id, perfil);
        l.deportesID.add(id);
        // The sport is added both in the stub and in the local player file, so the screen starts
        // with it already chosen.
        new DaoFichero().escribirJugador(l, ctx());
        PantallaEditarDeportes a = abrirDeportes();
        guardarPrimerDeporte(a);
        assertEquals(3.0, usuario(l).deportes.get(id).level, 0.001); // accepting unchanged keeps the level
    }

    @Test
    public void filaDeDeportesPulsadaFueraDeLosBotonesAbreSuPrimerDeporte() {
        Login l = cuentaNueva("FilaDeportes");
        // Index 3 is the fourth sport the server lists.
        String cuarto = new ConexionServidor().getDeportes(l.token).get(3).getNombre();
        PantallaEditarDeportes a = abrirDeportes();
        // Rows hold three sports each, so the second row starts at the fourth sport, the one a
        // click outside its buttons should open.
        pulsarFila(a.findViewById(R.id.list), 1); // second row: sports 3, 4 and 5
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tDeporte) != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's sport name must be that fourth sport's name.
        assertEquals(cuarto, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tDeporte)).getText().toString());
    }

    @Test
    public void preferenciaHorariaSeAnade() {
        Login l = cuentaNueva("Horario");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        // The profile tab's row for time preferences.
        pestania(home, 5).getView().findViewById(R.id.LayoutPrefHorarias).performClick();
        PantallaPreferenciasHorarias lista = abrirSiguiente(home, PantallaPreferenciasHorarias.class);
        pulsar(lista, R.id.bAddPreferencia);
        // The add button's intent is kept, since the same intent is used later to hand a result
        // back to the list.
        Intent alta = siguiente(lista);
        PantallaEditarPreferenciasHorarias a = Robolectric.buildActivity(PantallaEditarPreferenciasHorarias.class, alta).setup().get();
        assertFalse(a.findViewById(R.id.bSavedPreference).isEnabled()); // sin día no se puede guardar
        pulsar(a, R.id.tdayWeekMon);
        // FROM_TIME and TIME_PICKER below are the fragment tags each picker is shown under.
        pulsar(a, R.id.LayoutFrom);
        aceptarHora(a, "FROM_TIME");
        pulsar(a, R.id.LayoutTo);
        aceptarHora(a, "TIME_PICKER");
        assertTrue(a.findViewById(R.id.bSavedPreference).isEnabled());
        pulsar(a, R.id.bSavedPreference);
        esperar(a::isFinishing);
        assertEquals(1, usuario(l).horarios.size());
        // Accepting the picker without changing it stores a start time of "06:00".
        assertEquals("06:00", usuario(l).horarios.get(0).get("startTime"));

        // Hands RESULT_OK back to the list screen as if the edit screen had returned, and the list
        // must then show the new time.
        shadowOf(lista).receiveResult(alta, Activity.RESULT_OK, null);
        esperar(() -> textos(lista.findViewById(android.R.id.content)).contains("06:00"));
    }

    static void aceptarHora(FragmentActivity a, String tag) {
        // Runs pending main-thread work so the picker's fragment transaction has committed before
        // it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialTimePicker tp = (MaterialTimePicker) a.getSupportFragmentManager().findFragmentByTag(tag);
        // Clicks the picker's own OK button, so the time is set through the same listener the user
        // would trigger.
        tp.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        // Runs the click's callbacks so the chosen time reaches the screen before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historicoMuestraLasSanciones() throws Exception {
        Login org = cuentaNueva("Arbitro");
        PartidoInfo p = crearEvento(org, "Partido con tarjetas", 0);
        // The penalised account is made last, so the history screen opens as this player and not
        // as the organiser.
        Login l = cuentaNueva("Sancionado");
        stubserver.Evento.Amonestacion am = new stubserver.Evento.Amonestacion();
        am.idJugador = usuario(l).id;
        // tipoTarjeta and comentario are stored as given; only the comment text is checked on
        // screen.
        am.tipoTarjeta = 1;
        am.comentario = "Llegó tarde";
        am.fecha = Store.now();
        stubserver.EventOps.EVENTOS.get(p.idEvento).amonestaciones.add(am); // the organiser's penalty
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        pestania(home, 5).getView().findViewById(R.id.layoutAmonestaciones).performClick();
        ActivityHistorico a = abrirSiguiente(home, ActivityHistorico.class);
        RecyclerView lista = a.findViewById(R.id.recyclerviewPenalties);
        // One row, for the single penalty added to the event.
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        layout(lista);
        assertTrue(textos(lista), textos(lista).contains("Llegó tarde"));
    }

    @Test
    public void acercaDe() {
        // Needs no account; the about screen only has to show some text.
        PantallaConfiguracion conf = abrirAjustes();
        pulsar(conf, R.id.info4);
        PantallaAcercaDe a = abrirSiguiente(conf, PantallaAcercaDe.class);
        assertTrue(textos(a.findViewById(android.R.id.content)).length() > 0);
    }

    @Test
    public void fotoDePerfilSeSube() {
        Login l = cuentaNueva("Foto");
        PantallaConfiguracion conf = abrirAjustes();
        pulsar(conf, R.id.layoutCambiarFoto);
        PantallaFoto a = abrirSiguiente(conf, PantallaFoto.class);
        // Runs before any photo is chosen; the photo on the server must stay "".
        pulsar(a, R.id.bAceptar); // sin foto no sube nada
        assertEquals("", usuario(l).photo);
        pulsar(a, R.id.btn_crop);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks item 0 of the source list, then the launched intent is the one to answer.
        d.getListView().performItemClick(null, 0, 0); // cámara
        Intent camara = siguiente(a);
        Bitmap foto = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // Answers with a 640×480 bitmap in the "data" extra, the small-picture form a camera
        // result carries.
        shadowOf(a).receiveResult(camara, Activity.RESULT_OK, new Intent().putExtra("data", foto));
        // The preview must be shown before uploading.
        assertEquals(View.VISIBLE, a.findViewById(R.id.vistaPrevia).getVisibility());
        pulsar(a, R.id.bAceptar);
        // The photo check runs only after the success toast.
        esperar(() -> a.getString(R.string.imagenCambiadaCorrectamente).equals(toast()));
        assertTrue(usuario(l).photo != null);
    }

    @Test
    public void avisosDeUnGrupo() {
        Login l = cuentaNueva("Grupo");
        stubserver.Grupo g = new stubserver.Grupo();
        // The group needs an id from the stub's own counter and lists the user as member and admin
        // before the screens open.
        g.id = Store.S.nextId();
        g.nombre = "Peña del martes";
        g.miembros.add(usuario(l).id);
        g.admins.add(usuario(l).id);
        stubserver.GroupOps.GRUPOS.put(g.id, g);
        PantallaEditarNotificaciones conf = abrirAvisos();
        // Waits for the link text inside layoutGroupsPros, which shows once the user has a group.
        esperar(() -> textos(conf.findViewById(R.id.layoutGroupsPros)).contains(conf.getString(R.string.editarAvisosGrupos)));
        pulsarTexto(conf.findViewById(R.id.layoutGroupsPros), conf.getString(R.string.editarAvisosGrupos));
        PantallaNotificacionesGrupos grupos = abrirSiguiente(conf, PantallaNotificacionesGrupos.class);
        pulsarFila(grupos.findViewById(R.id.list), 0);
        PantallaNotificacionesGrupoOrPRO a = abrirSiguiente(grupos, PantallaNotificacionesGrupoOrPRO.class);
        assertEquals("Peña del martes", ((TextView) a.findViewById(R.id.tCabecera)).getText().toString());
        // As on the general screen, each notification checkbox has a plain numeric id; 21 is
        // clicked once it exists.
        esperar(() -> a.findViewById(21) != null);
        a.findViewById(21).performClick();
        pulsar(a, R.id.bGuardar);
        esperar(a::isFinishing);
        // Per-group settings are keyed "g" + group id + ".n" + setting, so group 57 would give
        // "g57.n21".
        assertEquals(0, usuario(l).notif.get("g" + g.id + ".n21"));
    }

    @Test
    public void avisosDeUnPro() {
        Login l = cuentaNueva("AvisosPro");
        ProOps.Pro pro = ProOps.PROS.values().iterator().next();
        // Following the PRO through the server puts it in the list that the notification screen
        // offers.
        new ConexionServidor().makeFollower(l.token, pro.id);
        PantallaEditarNotificaciones conf = abrirAvisos();
        esperar(() -> textos(conf.findViewById(R.id.layoutGroupsPros)).contains(conf.getString(R.string.editarAvisosPROs)));
        pulsarTexto(conf.findViewById(R.id.layoutGroupsPros), conf.getString(R.string.editarAvisosPROs));
        PantallaNotificacionesPROs pros = abrirSiguiente(conf, PantallaNotificacionesPROs.class);
        pulsarFila(pros.findViewById(R.id.list), 0);
        PantallaNotificacionesGrupoOrPRO a = abrirSiguiente(pros, PantallaNotificacionesGrupoOrPRO.class);
        assertEquals(pro.nombre, ((TextView) a.findViewById(R.id.tCabecera)).getText().toString());
        a.findViewById(1).performClick(); // "Nuevos eventos" (correo)
        pulsar(a, R.id.bGuardar);
        esperar(a::isFinishing);
        // The follower's settings map is keyed by setting number; clicking setting 1 stores 0 for
        // it.
        assertEquals(Integer.valueOf(0), pro.seguidores.get(usuario(l).id).avisos.get(1));
    }

    static void pulsarTexto(View raiz, String texto) {
        // Only the direct children of raiz are checked, not nested views; the first TextView whose
        // text matches is clicked.
        ViewGroup g = (ViewGroup) raiz;
        for (int k = 0; k < g.getChildCount(); k++) {
            View v = g.getChildAt(k);
            // contentEquals compares the String with the view's CharSequence text, whatever its
            // concrete type.
            if (v instanceof TextView && texto.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        // No matching child fails the test with the text it was looking for.
        throw new AssertionError("no " + texto);
    }

    @Test
    public void pagarEventoConElMonedero() throws Exception {
        Login org = cuentaNueva("Cobra");
        PartidoInfo p = crearEvento(org, "Partido de pago", 10f);
        Login l = cuentaNueva("Paga");
        // 20 on balance against an event price of 10.
        stubserver.WalletOps.mover(usuario(l), 20, "Recarga", "Recarga de saldo", 0);
        PantallaPagarEventoV2 a = abrirPago(p);
        pulsar(a, R.id.buttonJoinGame);
        esperar(a::isFinishing);
        // The payment screen closes with the actionSelected extra set to 5 in its result intent.
        assertEquals(5, shadowOf(a).getResultIntent().getIntExtra("actionSelected", 0));
        // Paying from the wallet leaves 20 − 10 = 10.
        assertEquals(10.0, usuario(l).saldo, 0.001);
        // plaza returns the user's place in the event; non-null means the payment also joined the
        // player.
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(usuario(l).id) != null);
    }

    @Test
    public void pagarEventoSinSaldoLlevaAlPagoYNoApunta() throws Exception {
        Login org = cuentaNueva("CobraOnline");
        // The organiser makes a paid event and the payer below gets no top-up, so a balance of 0
        // cannot cover the price of 10.
        PartidoInfo p = crearEvento(org, "Partido sin saldo", 10f);
        Login l = cuentaNueva("SinSaldo");
        PantallaPagarEventoV2 a = abrirPago(p);
        pulsar(a, R.id.buttonJoinGame);
        Intent pago = siguiente(a);
        assertEquals(PantallaNavegadorHTML.class.getName(), pago.getComponent().getClassName());
        // The browser URL carries the charge with the amount printed from the float, as "10.0",
        // and the event id.
        assertTrue(pago.getStringExtra("urlCargar"), pago.getStringExtra("urlCargar").contains("newCharge=1&amount=10.0&eventoId=" + p.idEvento));
        PantallaNavegadorHTML web = Robolectric.buildActivity(PantallaNavegadorHTML.class, pago).setup().get();
        // The countdown shown in the browser stands for the place being held during payment.
        esperar(() -> web.findViewById(R.id.tTemporizador).getVisibility() == View.VISIBLE); // the place is held while paying
        // While the payment is unfinished the user has no place in the event.
        assertTrue(stubserver.EventOps.EVENTOS.get(p.idEvento).plaza(usuario(l).id) == null);
    }

    @Test
    public void pagarEnEfectivoConUnAmigoDeLaAgenda() throws Exception {
        PartidoInfo p = EventsTest.crearEvento(cuentaNueva("CobraEfectivo"), "Fútbol a 8 €", 10, true, 1, 1, 8f, false, false); // cash and ticket
        Login amigo = cuentaNueva("Amigo");
        Login l = cuentaNueva("Efectivo");
        stubserver.WalletOps.mover(usuario(l), 20, "Recarga", "Recarga de saldo", 0);
        // Two contacts: the first has the friend's email, the second only a phone number.
        SocialTest.agenda(new String[]{"1", "Amigo del móvil", "", amigo.email}, new String[]{"2", "Otro contacto", "600000000", ""});
        PantallaPagarEventoV2 a = abrirPago(p);
        Spinner formas = a.findViewById(R.id.spinnerPaymentMethod);
        // Exactly two payment methods for this event: wallet balance first, cash second.
        assertEquals(2, formas.getCount());
        assertEquals(a.getString(R.string.myBalance), formas.getItemAtPosition(0));
        assertEquals(a.getString(R.string.hand), formas.getItemAtPosition(1));
        formas.setSelection(1);
        // Choosing cash shows its information text before anything else is clicked.
        esperar(() -> textos(a.findViewById(android.R.id.content)).contains(a.getString(R.string.infoPaymentCash)));

        pulsar(a, R.id.selectFriendsButton);
        Intent agenda = siguiente(a); // the picker answers with the friend's contact
        // The contact URI with id 1 names the first contact added above, the one with the friend's
        // email.
        shadowOf(a).receiveResult(agenda, Activity.RESULT_OK, new Intent().setData(android.content.ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 1)));
        // The friend must be listed by their contact name before joining.
        esperar(() -> textos(a.findViewById(R.id.textFriendsSelected)).contains("Amigo del móvil"));
        pulsar(a, R.id.buttonJoinGame);
        esperar(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("extraInfo").contains(a.getString(R.string.payingCashFriend)));
        stubserver.Evento e = stubserver.EventOps.EVENTOS.get(p.idEvento);
        // Neither the payer nor the friend gets a ticket id when paying cash.
        assertEquals(null, e.plaza(usuario(l).id).idTiket);
        assertEquals(null, e.plaza(amigo.id).idTiket);
        // Cash leaves the wallet untouched at 20.
        assertEquals(20.0, usuario(l).saldo, 0.001);
    }

    /** PantallaPagarEventoV2 opened as a user opens it: the event (from a link to it, code 8), then its header's join button. */
    static PantallaPagarEventoV2 abrirPago(PartidoInfo p) {
        // The extras pantallaDondeIr 8 and idAsocidadoAPantalla make the home open the event's own
        // screen.
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class).putExtra("tipoNotificacion", 1)
                .putExtra("pantallaDondeIr", 8).putExtra("idAsocidadoAPantalla", p.idEvento));
        FragmentActivityPantallaPartido evento = abrirSiguiente(home, FragmentActivityPantallaPartido.class);
        esperar(() -> evento.findViewById(R.id.buttonJoinGame).isShown()); // the header's join, in the screen's bottom bar
        pulsar(evento, R.id.buttonJoinGame);
        PantallaPagarEventoV2 a = abrirSiguiente(evento, PantallaPagarEventoV2.class);
        // The payment screen is returned only once its latest dialog has closed.
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /**
     * The wallet's top-up page (PantallaNavegadorHTML) pays through Braintree: Drop-in opens with the
     * server's client token and its nonce goes to the server, which can't charge it (Braintree can't
     * be reached), so the top-up ends with the error and the balance stays as it was.
     */
    @Test
    public void recargaConBraintreeQuedaSinPagar() throws Exception {
        try {
            // WorkManager can be set up only once per process, so a later call throws
            // IllegalStateException; that case is ignored.
            WorkManager.initialize(ctx(), new Configuration.Builder().build()); // Drop-in needs WorkManager
        } catch (IllegalStateException yaIniciado) {
        }
        Login l = cuentaNueva("Recarga");
        PantallaMonedero m = abrirMonedero();
        pulsar(m, R.id.bRecargarSaldo);
        PantallaNavegadorHTML a = abrirSiguiente(m, PantallaNavegadorHTML.class);
        // The browser screen's title must be the wallet's.
        assertEquals(a.getString(R.string.monedero), ((TextView) a.findViewById(R.id.tTitleTournaments)).getText().toString());

        // the page's pay link
        WebView web = a.findViewById(R.id.webview);
        // A pay link for a top-up of 20 with type 1, as the page would follow it.
        Uri pagar = Uri.parse("braintree://pay?type=1&amount=20");
        // Calls the WebView's client directly as if the page had navigated, since no page is
        // loaded here.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return pagar; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        });
        // Launching Drop-in can happen after a wait, so the test polls before taking the intent.
        esperar(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent dropIn = shadowOf(a).getNextStartedActivity();
        assertEquals(com.braintreepayments.api.DropInActivity.class.getName(), dropIn.getComponent().getClassName());

        // Drop-in's own screen can't run here: its result, a nonce
        java.lang.reflect.Constructor<DropInResult> nuevo = DropInResult.class.getDeclaredConstructor();
        nuevo.setAccessible(true);
        DropInResult resultado = nuevo.newInstance();
        java.lang.reflect.Method nonce = DropInResult.class.getDeclaredMethod("setPaymentMethodNonce", PaymentMethodNonce.class);
        nonce.setAccessible(true);
        nonce.invoke(resultado, new PaymentMethodNonce("nonce-de-prueba", false));
        // Delivered as Drop-in's result to the browser screen, which then sends the nonce to the
        // server.
        shadowOf(a).receiveResult(dropIn, Activity.RESULT_OK, new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, resultado));

        // Waits for an AlertDialog showing, the screen's report of the failed charge.
        esperar(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        String error = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(error, error.contains("No se ha podido cobrar"));
        // Nothing was charged, so the balance stays 0.
        assertEquals(0.0, usuario(l).saldo, 0.001);
    }

    @Test
    public void perfilMuestraElNivelDeCadaDeporte() {
        Login l = cuentaNueva("Nivel");
        Store.SportProfile sp = new Store.SportProfile();
        sp.idDeporte = 1;
        sp.idPerfil = Store.S.nextId();
        sp.nivel = 3;
        // The sport profile is put straight into the stub, with nivel 3 and no level set.
        usuario(l).deportes.put(1, sp); // a sport saved earlier (PantallaEditarDeportes)
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        View perfil = pestania(home, 5).getView();
        ViewPager2 deportes = perfil.findViewById(R.id.pagerInfoSports);
        // One pager page per saved sport.
        esperar(() -> deportes.getAdapter().getItemCount() == 1);
        TextView[] nivel = new TextView[1];
        // Layout runs again on each poll, since levelText exists only once the pager's page has
        // been laid out.
        esperar(() -> {
            layout(perfil);
            return (nivel[0] = perfil.findViewById(R.id.levelText)) != null;
        });
        // The level text must include the 3 saved as nivel.
        assertTrue(nivel[0].getText().toString(), nivel[0].getText().toString().contains("3"));
    }

    @Test
    public void reembolsoDelSaldoALaCuenta() {
        Login l = cuentaNueva("Reembolso");
        stubserver.WalletOps.mover(usuario(l), 15, "Recarga", "Recarga de saldo", 0);
        PantallaMonedero a = abrirMonedero();
        // A balance of 15 enables the refund button.
        assertTrue(a.findViewById(R.id.bReembolso).isEnabled());

        // sin datos bancarios pide que se pongan
        pulsar(a, R.id.bReembolso);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // With no bank details, confirming the refund shows a dialog holding confMonedero, which
        // the test then closes.
        esperar(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confMonedero) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // Bank details are saved through the server call directly, skipping the bank details
        // screen.
        new ConexionServidor().editConfigurationWallet(l.token, "es", new DetallesBancarios("ES9121000418450200051332", "Ana Banco", "Banco Prueba"));
        pulsar(a, R.id.bReembolso);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming again empties the balance on the server and turns the refund button off.
        esperar(() -> usuario(l).saldo == 0 && !a.findViewById(R.id.bReembolso).isEnabled());
        // The balance reads two decimals, a space and the account's currency.
        assertEquals("0.00 " + l.moneda, ((TextView) a.findViewById(R.id.tSaldo)).getText().toString());
    }
}
