/*
 * Robolectric tests that walk the app's start path against an in-process stub server, from Main
 * through login, sign-up and password recovery to the home screen, its five tabs, the board, the
 * profile tab and push notifications. One stub server runs for the whole class, and the
 * "ixdalia.server" system property points at it before any test runs. Each transition follows the
 * same pattern: build an activity, fill fields, press a button, poll the main looper until the
 * next started intent appears, then build the target activity from that intent so its extras carry
 * through. Accounts created through ConexionServidor and saved with DaoFichero are the shared
 * state that lets Main and MisPartidos skip the login screen. The static helpers also serve
 * StartApp, which prints the home tabs.
 */
package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.FCMMessageReceiver;
import com.ixdalia.modelo.Login;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.LoginOps;
import stubserver.StubServer;
import stubserver.Store;

/**
 * The start path: Main, login, sign-up, password reset, the home screen and its tabs, the board,
 * the profile tab and push notifications, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One server for every test in the class, so accounts and posts made by earlier tests stay in
     * its store.
     */
    static StubServer server;
    /**
     * Counts accounts made by cuentaNueva; with System.nanoTime() it keeps addresses distinct even
     * though the server keeps all earlier accounts.
     */
    static int cuentas = 0;

    /**
     * Port 0 lets the stub take a free port, and base() returns the address that goes into the
     * property before any test builds an activity.
     */
    @BeforeClass
    public static void arrancar() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ixdalia.server", server.base());
    }

    /**
     * Runs once after the last test, so every test shares the server's state.
     */
    @AfterClass
    public static void parar() {
        server.stop();
    }

    // ---- helpers (also used by StartApp) ----

    static Context ctx() {
        // The Robolectric application doubles as the context for the package manager, DaoFichero
        // and system services.
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until cond holds, giving background tasks (server calls) time. */
    static void esperar(BooleanSupplier cond) {
        // Hard 20-second deadline: on timeout esperar throws AssertionError, so a broken screen
        // fails the test instead of hanging it.
        long fin = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first runs whatever background server calls have posted back to the main
            // thread, so cond sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > fin) throw new AssertionError("timed out");
            // The short sleep gives background threads time to finish between checks; an interrupt
            // is turned into an unchecked exception.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    static Intent siguiente(Activity a) {
        // A one-element array lets the lambda store its result. getNextStartedActivity removes the
        // intent from the queue, so repeated calls return successive starts.
        Intent[] i = new Intent[1];
        esperar(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Only sets the text; nothing runs until a later click or idle.
     */
    static void escribir(Activity a, int id, String texto) {
        ((EditText) a.findViewById(id)).setText(texto);
    }

    static void pulsar(Activity a, int id) {
        // Idling after the click runs work the handler posted to the main thread; work on
        // background threads still needs esperar.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the user sees under v, one per line. */
    static String textos(View v) {
        // Applies the same filter as StartApp.imprime: a visible TextView with non-empty text,
        // excluding EditText (a TextView subclass) so typed input is not counted.
        StringBuilder sb = new StringBuilder();
        if (v.isShown() && v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        // Depth-first, in child order, so the texts appear in layout order.
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) sb.append(textos(((ViewGroup) v).getChildAt(k)));
        }
        return sb.toString();
    }

    static Intent lanzador() {
        // Same intent the launcher would send, built from the manifest's launcher entry.
        return ctx().getPackageManager().getLaunchIntentForPackage(ctx().getPackageName());
    }

    /** Logs in through IniciarSesion as Main opens it, and returns the MisPartidos intent it starts. */
    static Intent loginDesdeMain(Intent paraMain, String email, String pass) {
        // setup() takes Main through create, start and resume; paraMain may be a deep link, and
        // the intent Main starts must carry its data through.
        Main main = Robolectric.buildActivity(Main.class, paraMain).setup().get();
        pulsar(main, R.id.bIniciarSesion);
        Intent login = siguiente(main);
        // Fails here, with class names in the message, if Main opened any screen other than
        // IniciarSesion.
        assertEquals(IniciarSesion.class.getName(), login.getComponent().getClassName());
        IniciarSesion is = Robolectric.buildActivity(IniciarSesion.class, login).setup().get();
        escribir(is, R.id.editUsuario, email);
        escribir(is, R.id.editPass, pass);
        // The intent returned is whatever IniciarSesion starts next; abrirHome is the caller that
        // checks it is MisPartidos.
        pulsar(is, R.id.bSinginIniciar);
        return siguiente(is);
    }

    static FragmentActivity abrirHome(Intent home) {
        // Checked before building, so a login that led elsewhere fails with both class names.
        assertEquals(MisPartidos.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(MisPartidos.class, home).setup().get();
    }

    /** The fragment of tab n (1-based) once the pager made it. */
    static Fragment pestania(FragmentActivity home, int n) {
        // The tab buttons are found by name, "tab1" to "tab5". The pager tags fragments "f" plus
        // the zero-based position, so tab 1 is "f0" and tab 5 is "f4". The wait also requires a
        // view, since the fragment can exist before onCreateView has run.
        pulsar(home, home.getResources().getIdentifier("tab" + n, "id", home.getPackageName()));
        Fragment[] f = new Fragment[1];
        esperar(() -> (f[0] = home.getSupportFragmentManager().findFragmentByTag("f" + (n - 1))) != null && f[0].getView() != null);
        return f[0];
    }

    /** A new account made through the app's own sign-up call, logged in and saved. */
    static Login cuentaNueva(String nombre) {
        // Gives addresses such as "jugador3.<nanos>@ixdalia.test", unique within the run.
        String email = "jugador" + (++cuentas) + "." + System.nanoTime() + "@ixdalia.test";
        ConexionServidor c = new ConexionServidor();
        c.signupUser(ctx(), email, "clave123", nombre, "Prueba", email, 0, 0, 0);
        // An id of -1 means the login failed, and the server's mensajeError becomes the assertion
        // message.
        Login l = c.initWithUser(email, "clave123");
        assertTrue(l.mensajeError, l.id != -1);
        // Saving the player is what lets Main log in without the form and MisPartidos open
        // directly in later tests.
        new DaoFichero().escribirJugador(l, ctx());
        return l;
    }

    // ---- tests ----

    @Test
    public void registroYLoginLlevanAMisPartidos() {
        // Sign-up from the launcher screen, ending logged in on MisPartidos, then a manual login
        // with the new account.
        Main main = Robolectric.buildActivity(Main.class, lanzador()).setup().get();
        pulsar(main, R.id.bCrearCuenta);
        Intent reg = siguiente(main);
        PantallaRegistroNuevo r = Robolectric.buildActivity(PantallaRegistroNuevo.class, reg).setup().get();
        String email = "ana" + System.nanoTime() + "@ixdalia.test";
        escribir(r, R.id.editNombre, "Ana");
        escribir(r, R.id.editApellidos, "López");
        escribir(r, R.id.editEmail, "ana-sin-arroba");
        escribir(r, R.id.editContrasenia, "secreta1");
        pulsar(r, R.id.bRegistrarme);
        // First submission uses an address without "@" and expects an error on the email field, so
        // validation runs before any server call.
        assertNotNull(((EditText) r.findViewById(R.id.editEmail)).getError());

        escribir(r, R.id.editEmail, email);
        ((android.widget.CheckBox) r.findViewById(R.id.checkAceptoCondiciones)).setChecked(true);
        pulsar(r, R.id.bRegistrarme);
        // Registration finishes the activity after the server replies, and the result carries
        // creado=1.
        esperar(r::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        assertEquals(1, shadowOf(r).getResultIntent().getIntExtra("creado", 0));
        // Robolectric does not deliver activity results itself, so the result goes back to Main
        // with the original request intent; Main then starts MisPartidos.
        shadowOf(main).receiveResult(reg, Activity.RESULT_OK, shadowOf(r).getResultIntent());
        assertEquals(MisPartidos.class.getName(), siguiente(main).getComponent().getClassName());

        // log out, then log in by hand with the new account
        new DaoFichero().eliminarJugador(ctx());
        // Login goes through the form with the password chosen at sign-up.
        FragmentActivity home = abrirHome(loginDesdeMain(lanzador(), email, "secreta1"));
        Fragment perfil = pestania(home, 5);
        // The profile tab shows name and surname together, here "Ana" + "López".
        esperar(() -> textos(perfil.getView()).contains("Ana López"));
    }

    @Test
    public void passwordIncorrectaMuestraError() {
        // Starts at the login screen directly, with the seeded account's address and a wrong
        // password.
        Intent i = new Intent(ctx(), IniciarSesion.class);
        IniciarSesion is = Robolectric.buildActivity(IniciarSesion.class, i).setup().get();
        escribir(is, R.id.editUsuario, "demo@ixdalia.test");
        escribir(is, R.id.editPass, "otra-clave");
        pulsar(is, R.id.bSinginIniciar);
        // The toast appears only after the background login call returns, hence the wait.
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        // After a failed login nothing has been started.
        assertNull(shadowOf(is).getNextStartedActivity());
    }

    @Test
    public void tokenGuardadoEntraSinPedirLogin() {
        // With a saved account, Main opens MisPartidos by itself, marked fromLogin.
        cuentaNueva("Token");
        Main main = Robolectric.buildActivity(Main.class, lanzador()).setup().get();
        Intent home = siguiente(main);
        assertEquals(MisPartidos.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("fromLogin", false));
    }

    @Test
    public void enlaceDeEventoLlegaAMisPartidosTrasElLogin() {
        // A deep link carrying event 42: after login, MisPartidos receives the id and the screen
        // number the test asserts.
        Intent enlace = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ixdalia.com/events?event=42"));
        Intent home = loginDesdeMain(enlace, "demo@ixdalia.test", "demo1234");
        assertEquals(42, home.getIntExtra("idAsocidadoAPantalla", -1));
        assertEquals(8, home.getIntExtra("pantallaDondeIr", 0));
    }

    @Test
    public void enlaceConIdNoNumericoNoCierraMain() {
        // With event=abc the id cannot be parsed, yet Main stays usable. Its login button starts
        // an intent whose tipoNotificacion is 0 rather than the default -1.
        Intent enlace = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ixdalia.com/events?event=abc"));
        Main main = Robolectric.buildActivity(Main.class, enlace).setup().get();
        pulsar(main, R.id.bIniciarSesion);
        assertEquals(0, siguiente(main).getIntExtra("tipoNotificacion", -1));
    }

    @Test
    public void recuperarYCambiarPassword() {
        // The saved player is removed so the login screen and its recovery dialog are used as a
        // logged-out user would.
        Login l = cuentaNueva("Olvido");
        new DaoFichero().eliminarJugador(ctx());
        IniciarSesion is = Robolectric.buildActivity(IniciarSesion.class, new Intent(ctx(), IniciarSesion.class)).setup().get();
        pulsar(is, R.id.tRecordarPass);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editEmail)).setText("con espacio@x.es");
        d.findViewById(R.id.bAceptar).performClick();
        assertNotNull(((EditText) d.findViewById(R.id.editEmail)).getError());
        ((EditText) d.findViewById(R.id.editEmail)).setText(l.email);
        d.findViewById(R.id.bAceptar).performClick();
        String[] c = new String[1];
        // The stub records each recovery hash in LoginOps.RECOVER_LINKS against the player's id,
        // and the loop waits for the hash issued to this account.
        esperar(() -> {
            for (Map.Entry<String, Integer> e : LoginOps.RECOVER_LINKS.entrySet()) if (e.getValue() == l.id) c[0] = e.getKey();
            return c[0] != null;
        });

        // the e-mail's link opens Main, which hands the hash to PantallaResetPass
        Main main = Robolectric.buildActivity(Main.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ixdalia.com/login?validateRecoverPass&c=" + c[0]))).setup().get();
        // Main hands the hash to PantallaResetPass through the intent it starts.
        PantallaResetPass reset = Robolectric.buildActivity(PantallaResetPass.class, siguiente(main)).setup().get();
        escribir(reset, R.id.editNueva1, "nueva123");
        escribir(reset, R.id.editNueva2, "nueva124");
        pulsar(reset, R.id.bGuardar);
        // Different passwords ("nueva123" and "nueva124") put the error on the second field.
        assertNotNull(((EditText) reset.findViewById(R.id.editNueva2)).getError());
        escribir(reset, R.id.editNueva2, "nueva123");
        pulsar(reset, R.id.bGuardar);
        assertEquals(IniciarSesion.class.getName(), siguiente(reset).getComponent().getClassName());
        // Checks on the server itself that the new password now logs in.
        assertTrue(new ConexionServidor().initWithUser(l.email, "nueva123").id != -1);
    }

    @Test
    public void cincoPestaniasMuestranLoDelServidor() {
        // The account is named "Pestañas", and cuentaNueva always uses the surname "Prueba", so
        // tab 5 must show "Pestañas Prueba".
        Login l = cuentaNueva("Pestañas");
        // Posted before the home opens, so tab 1 must already list it on its first load.
        new ConexionServidor().postEntry(l.token, "Hola desde la pizarra");
        Intent i = new Intent(ctx(), MisPartidos.class).putExtra("fromLogin", true);
        FragmentActivity home = abrirHome(i);
        // pestania is called on every poll, pressing the tab each time until the board text
        // appears.
        esperar(() -> textos(pestania(home, 1).getView()).contains("Hola desde la pizarra"));
        assertNotNull(pestania(home, 2).getView());
        assertNotNull(pestania(home, 3).getView());
        // Tab 4 is checked by fragment class only.
        assertTrue(pestania(home, 4) instanceof FragmentPROs);
        esperar(() -> textos(pestania(home, 5).getView()).contains("Pestañas Prueba"));
    }

    @Test
    public void publicarYComentarEnLaPizarra() {
        // Post on the board, then comment on the post; the message field is empty on the first
        // press.
        cuentaNueva("Pizarra");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Fragment pizarra = pestania(home, 1);
        pizarra.getView().findViewById(R.id.bEscribir).performClick();
        Activity nuevo = Robolectric.buildActivity(PantallaNuevoMensajePizarra.class, siguiente(home)).setup().get();
        pulsar(nuevo, R.id.bEnviarMensaje);
        // An empty message is refused with an error on the field, and the screen stays open.
        assertNotNull(((EditText) nuevo.findViewById(R.id.editMensaje)).getError());
        escribir(nuevo, R.id.editMensaje, "¿Alguien para un pádel el sábado?");
        pulsar(nuevo, R.id.bEnviarMensaje);
        esperar(nuevo::isFinishing);

        // The new-message activity is built on its own, so nothing resumes the board when it
        // finishes; calling onResume makes the board load again and show the new post.
        shadowOf(Looper.getMainLooper()).idle();
        pizarra.onResume();
        esperar(() -> textos(pizarra.getView()).contains("¿Alguien para un pádel el sábado?"));
        // findViewById returns the first bComentarios in the board's view tree.
        View bComentarios = pizarra.getView().findViewById(R.id.bComentarios);
        bComentarios.performClick();
        Activity comentar = Robolectric.buildActivity(PantallaNuevoMensajeConversacionPizarra.class, siguiente(home)).setup().get();
        escribir(comentar, R.id.editMensaje, "Yo me apunto");
        pulsar(comentar, R.id.bEnviarMensaje);
        // Sending a comment starts the comments screen, where the text must appear.
        Activity comentarios = Robolectric.buildActivity(PantallaComentariosEntradaPizarra.class, siguiente(comentar)).setup().get();
        esperar(() -> textos(comentarios.findViewById(android.R.id.content)).contains("Yo me apunto"));
    }

    @Test
    public void perfilAbreSusPantallas() {
        // Each profile entry must open its own screen.
        cuentaNueva("Perfil");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        View perfil = pestania(home, 5).getView();
        // LayoutBookings becoming visible is taken as the sign that the profile has loaded.
        esperar(() -> perfil.findViewById(R.id.LayoutBookings).getVisibility() == View.VISIBLE);
        int[] ids = {R.id.LayoutAmigos, R.id.LayoutMensajes, R.id.LayoutDeportes, R.id.LayoutPrefHorarias, R.id.layoutMonedero, R.id.LayoutBookings};
        Class<?>[] pantallas = {PantallaAmigos.class, PantallaMensajes.class, PantallaEditarDeportes.class, PantallaPreferenciasHorarias.class,
                PantallaMonedero.class, com.ixdalia.bookings.view.activity.MyBookingsActivity.class};
        // ids and pantallas are parallel arrays matched by index, and each click's intent is
        // consumed before the next click.
        for (int k = 0; k < ids.length; k++) {
            perfil.findViewById(ids[k]).performClick();
            assertEquals(pantallas[k].getName(), siguiente(home).getComponent().getClassName());
        }
    }

    @Test
    public void perfilCierraLaSesion() {
        // Logout from the profile tab, confirmed in a dialog.
        cuentaNueva("Salir");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Fragment perfil = pestania(home, 5);
        // Waiting until the progress bar is gone ensures the logout button belongs to a loaded
        // profile.
        esperar(() -> perfil.getView().findViewById(R.id.progressbar).getVisibility() == View.GONE);
        perfil.getView().findViewById(R.id.bSalirPerfil).performClick();
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming, the app returns to Main and no saved player remains.
        assertEquals(Main.class.getName(), siguiente(home).getComponent().getClassName());
        assertNull(new DaoFichero().leerJugador(ctx()));
    }

    @Test
    public void cuentaSinActivarPideElEmail() {
        // A fresh account starts unactivated, so the home screen asks for an email address.
        Login l = cuentaNueva("Activar");
        assertTrue(l.accountNoActivated());
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        // idleFor moves the paused looper's clock two seconds forward, so delayed posts run and
        // the dialog can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogRequestEmail);
        ((EditText) d.findViewById(R.id.editRequestEmail)).setText("ab");
        d.findViewById(R.id.bAceptarRequestEmail).performClick();
        assertNotNull(((EditText) d.findViewById(R.id.editRequestEmail)).getError());
        ((EditText) d.findViewById(R.id.editRequestEmail)).setText(l.email);
        d.findViewById(R.id.bAceptarRequestEmail).performClick();
        esperar(() -> !d.isShowing());
        // A valid address closes the dialog, and both the saved player (estado 1) and the stub's
        // record show the account as activated.
        assertEquals(1, new DaoFichero().leerJugador(ctx()).estado);
        assertTrue(Store.S.byLogin(l.email).cuentaActivada);
    }

    @Test
    public void servicioDeUbicacionArrancaTrasElLogin() {
        cuentaNueva("Ubicación");
        // Permissions are granted before the home opens, because the service start after login is
        // what is checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        abrirHome(new Intent(ctx(), MisPartidos.class).putExtra("fromLogin", true));
        // Only the first service started is inspected.
        Intent servicio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(com.ixdalia.data.services.FusedLocationService.class.getName(), servicio.getComponent().getClassName());
    }

    @Test
    public void notificacionAbreMainYLlevaASuPantalla() {
        // One push with every data field as a string, as FCM data payloads arrive.
        cuentaNueva("Aviso");
        Bundle datos = new Bundle();
        datos.putString("payload", "Demo te ha escrito");
        datos.putString("tipo", "2");
        datos.putString("pantallaDondeIr", "6");
        datos.putString("parametroExtraId", "7");
        datos.putString("cadenaSingular", "Nuevo mensaje");
        datos.putString("cadenaPlural", "mensajes nuevos");
        FCMMessageReceiver receptor = Robolectric.buildService(FCMMessageReceiver.class).create().get();
        receptor.onMessageReceived(new RemoteMessage(datos));
        NotificationManager nm = (NotificationManager) ctx().getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts a notification, and its content intent targets Main.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent abre = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), abre.getComponent().getClassName());

        // Main logs in with the saved token and passes the target on to MisPartidos
        Intent home = siguiente(Robolectric.buildActivity(Main.class, abre).setup().get());
        // Main turns the string fields "6" and "7" into int extras for MisPartidos.
        assertEquals(6, home.getIntExtra("pantallaDondeIr", 0));
        assertEquals(7, home.getIntExtra("idAsocidadoAPantalla", -1));
    }

    @Test
    public void dosAvisosDeDistintoTipoSeVenLosDos() {
        // Two pushes of different types whose type plus id are both 10.
        cuentaNueva("Avisos");
        FCMMessageReceiver receptor = Robolectric.buildService(FCMMessageReceiver.class).create().get();
        // a message in conversation 7 (type 3) and a friend request from player 8 (type 2): 3 + 7 = 2 + 8
        String[][] avisos = {{"3", "6", "7", "Demo te ha escrito"}, {"2", "1", "8", "Demo quiere ser tu amigo"}};
        for (String[] aviso : avisos) {
            avisar(receptor, aviso[0], aviso[1], aviso[2], aviso[3]);
        }
        NotificationManager nm = (NotificationManager) ctx().getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications must remain, so the second push must not replace the first.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void invitacionAlPartido12YComentarioEnGrupo2CuentanCadaUnoLosSuyos() {
        // Notifications are looked up by the hash of type + "_" + id, so "1_12" and "11_2" are
        // separate keys.
        cuentaNueva("Claves");
        FCMMessageReceiver receptor = Robolectric.buildService(FCMMessageReceiver.class).create().get();
        NotificationManager nm = (NotificationManager) ctx().getSystemService(Context.NOTIFICATION_SERVICE);
        // an invitation to event 12 (type 1) and a comment in group 2 (type 11): "1" + "12" = "11" + "2"
        java.util.function.Function<String[], Notification> avisar = a -> {
            avisar(receptor, a[0], a[1], a[2], "Demo");
            return shadowOf(nm).getNotification((a[0] + "_" + a[2]).hashCode());
        };
        String[] invitacion = {"1", "8", "12"}, comentario = {"11", "20", "2"};
        Notification n = avisar.apply(invitacion);
        // The expected titles are not the "Aviso"/"avisos" strings that avisar sends.
        assertEquals("Invitación a un partido", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nuevo comentario en un grupo", avisar.apply(comentario).extras.getString(Notification.EXTRA_TITLE));

        // opening the invitation clears its own count only
        siguiente(Robolectric.buildActivity(Main.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get());
        // The second comment in group 2 switches to the plural count. The invitation, cleared by
        // opening it through Main, shows the singular again.
        assertEquals("2 comentarios nuevos en grupos", avisar.apply(comentario).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Invitación a un partido", avisar.apply(invitacion).extras.getString(Notification.EXTRA_TITLE));
    }

    /** A push of the given type, target screen and id, as the registered receiver gets it. */
    static void avisar(FCMMessageReceiver receptor, String tipo, String pantallaDondeIr, String id, String payload) {
        // Every push from this helper uses the same singular and plural strings; only type,
        // screen, id and payload vary.
        Bundle datos = new Bundle();
        datos.putString("tipo", tipo);
        datos.putString("pantallaDondeIr", pantallaDondeIr);
        datos.putString("parametroExtraId", id);
        datos.putString("payload", payload);
        datos.putString("cadenaSingular", "Aviso");
        datos.putString("cadenaPlural", "avisos");
        receptor.onMessageReceived(new RemoteMessage(datos));
    }
}
