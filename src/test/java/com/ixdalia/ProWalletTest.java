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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.modelo.Login;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ProOps;
import stubserver.StubServer;
import stubserver.Store;

/**
 * PRO details, profile and settings, notification settings, wallet and payments, against the stub
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProWalletTest {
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

    /** The screen an activity started, opened from the intent it passed. */
    static <T extends Activity> T abrirSiguiente(Activity desde, Class<T> clase) {
        Intent i = siguiente(desde);
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup().get();
    }

    /** Clicks row n of a list once the list has laid it out. */
    static void pulsarFila(RecyclerView lista, int n) {
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > n);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        lista.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static Store.User usuario(Login l) {
        return Store.S.byLogin(l.email);
    }

    @Test
    public void proMuestraSusDatosYSeSigue() {
        Login l = cuentaNueva("Sigue");
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Fragment pros = pestania(home, 4);
        pros.getView().findViewById(R.id.layoutTab2).performClick();
        pulsarFila(pros.getView().findViewById(R.id.listPros), 0);
        PantallaDetailsPRO a = abrirSiguiente(home, PantallaDetailsPRO.class);
        esperar(() -> a.inscriptionPRO != null);
        ProOps.Pro pro = ProOps.PROS.get(Integer.parseInt(a.pro.idPro));
        assertEquals(pro.nombre, a.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bFollowPRO).getVisibility());

        pulsar(a, R.id.bFollowPRO);
        esperar(() -> a.getString(R.string.successFollowPRO).equals(toast()));
        assertTrue(pro.seguidores.containsKey(usuario(l).id));
    }

    @Test
    public void editarPerfilGuardaNombreYMunicipio() {
        Login l = cuentaNueva("Edita");
        PantallaConfiguracion conf = Robolectric.buildActivity(PantallaConfiguracion.class, new Intent(ctx(), PantallaConfiguracion.class)).setup().get();
        pulsar(conf, R.id.layoutModificarPerfil);
        PantallaEditarPerfil a = abrirSiguiente(conf, PantallaEditarPerfil.class);
        esperar(() -> a.paises != null);

        // sin municipio no guarda
        pulsar(a, R.id.bGuardar);
        assertEquals(a.getString(R.string.elijaProvincia), toast());

        pulsar(a, R.id.LayoutPais);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> ((android.widget.TextView) a.findViewById(R.id.tMunicipio)).getText().toString().contains(": "));
        escribir(a, R.id.editNombre, "Edna");
        pulsar(a, R.id.bGuardar);
        esperar(a::isFinishing);
        assertEquals("Edna", usuario(l).nombre);
        assertTrue(usuario(l).idMunicipio > 0);
        assertEquals("Edna", new DaoFichero().leerJugador(ctx()).nombre);
    }

    @Test
    public void cambiarPassConOtraRepeticionMuestraElError() {
        cuentaNueva("Clave");
        PantallaCambiarPass a = Robolectric.buildActivity(PantallaCambiarPass.class, new Intent(ctx(), PantallaCambiarPass.class)).setup().get();
        escribir(a, R.id.editPassVieja, "clave123");
        escribir(a, R.id.editNueva1, "nueva1234");
        escribir(a, R.id.editNueva2, "nueva9999");
        pulsar(a, R.id.bGuardar);
        assertEquals(a.getString(R.string.laContraseniaDebeCoincidir), ((EditText) a.findViewById(R.id.editNueva2)).getError().toString());
    }

    @Test
    public void avisosSeGuardan() {
        Login l = cuentaNueva("Avisos");
        PantallaConfiguracion conf = Robolectric.buildActivity(PantallaConfiguracion.class, new Intent(ctx(), PantallaConfiguracion.class)).setup().get();
        pulsar(conf, R.id.layoutNotificaciones);
        PantallaEditarNotificaciones a = abrirSiguiente(conf, PantallaEditarNotificaciones.class);
        esperar(() -> a.findViewById(3) != null);
        a.findViewById(3).performClick(); // "Recibo un mensaje" (correo)
        pulsar(a, R.id.bGuardar);
        esperar(() -> a.getString(R.string.mensajeInformacionPerfilModificada).equals(toast()));
        assertEquals(0, usuario(l).notif.get("n3"));
        assertEquals(1, usuario(l).notif.get("n13"));
    }

    @Test
    public void monederoMuestraSaldoYMovimientos() {
        Login l = cuentaNueva("Monedero");
        stubserver.WalletOps.mover(usuario(l), 25.5, "Recarga", "Recarga de saldo", 0);
        FragmentActivity home = abrirHome(new Intent(ctx(), MisPartidos.class));
        Fragment perfil = pestania(home, 5);
        perfil.getView().findViewById(R.id.layoutMonedero).performClick();
        PantallaMonedero a = abrirSiguiente(home, PantallaMonedero.class);
        esperar(() -> a.findViewById(R.id.layoutContenido).getVisibility() == View.VISIBLE);
        RecyclerView lista = a.findViewById(R.id.list);
        esperar(() -> lista.getAdapter().getItemCount() == 1);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1080, 1920);
        String t = textos(a.findViewById(android.R.id.content));
        assertTrue(t, t.contains("25.50"));
        assertTrue(t, t.contains("Recarga de saldo"));
    }

    @Test
    public void datosBancariosRechazanIbanNoValido() {
        cuentaNueva("Banco");
        PantallaConfiguracion conf = Robolectric.buildActivity(PantallaConfiguracion.class, new Intent(ctx(), PantallaConfiguracion.class)).setup().get();
        pulsar(conf, R.id.layoutDatosBancarios);
        PantallaDatosBancarios a = abrirSiguiente(conf, PantallaDatosBancarios.class);
        esperar(() -> !ShadowDialog.getLatestDialog().isShowing());
        escribir(a, R.id.cuenta, "ES00 1234 5678 9012 3456 7890");
        escribir(a, R.id.beneficiario, "Ana Banco");
        escribir(a, R.id.nombreEntidad, "Banco Prueba");
        pulsar(a, R.id.bGuardar);
        assertEquals(a.getString(R.string.invalidIban), ((EditText) a.findViewById(R.id.cuenta)).getError().toString());

        escribir(a, R.id.cuenta, "ES91 2100 0418 4502 0005 1332");
        pulsar(a, R.id.bGuardar);
        esperar(a::isFinishing);
        assertEquals(a.getString(R.string.bankDetailsChanged), toast());

        PantallaDatosBancarios otra = Robolectric.buildActivity(PantallaDatosBancarios.class, new Intent(ctx(), PantallaDatosBancarios.class)).setup().get();
        esperar(() -> ((EditText) otra.findViewById(R.id.beneficiario)).getText().length() > 0);
        assertEquals("ES9121000418450200051332", ((EditText) otra.findViewById(R.id.cuenta)).getText().toString());
    }
}
