package com.ixdalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): starts the stub server, opens Main
 * from its launcher intent, logs in with the stub's seeded account through IniciarSesion and
 * prints what the home screen (MisPartidos) shows, tab by tab. Not a test: surefire runs it only
 * when it is named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("ixdalia.server", server.base());
        try {
            FragmentActivity home = StartTest.abrirHome(StartTest.loginDesdeMain(StartTest.lanzador(), "demo@ixdalia.test", "demo1234"));
            for (int n = 1; n <= 5; n++) {
                Fragment tab = StartTest.pestania(home, n);
                long fin = System.currentTimeMillis() + 1500; // the tab's own server calls
                StartTest.esperar(() -> System.currentTimeMillis() > fin);
                System.out.println("== MisPartidos, pestaña " + n + " (" + tab.getClass().getSimpleName() + ") ==");
                imprime(tab.getView());
            }
        } finally {
            server.stop();
        }
    }

    /** Each shown text, after its view's id. */
    static void imprime(View v) {
        if (v.isShown() && v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            System.out.println("  " + id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) imprime(((ViewGroup) v).getChildAt(k));
        }
    }
}
