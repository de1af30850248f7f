package com.ixdalia;

import android.content.Context;

import com.ixdalia.modelo.Login;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Guarda en el dispositivo el jugador con la sesion iniciada (Login, Serializable) en un fichero
 * de getFilesDir().
 */
public class DaoFichero {

    private static final String FICHERO_JUGADOR = "jugador.dat";

    /**
     * Devuelve el jugador guardado, o null si no hay ninguno o no se puede leer.
     */
    public Login leerJugador(Context context) {
        synchronized (DaoFichero.class) {
            File fichero = new File(context.getFilesDir(), FICHERO_JUGADOR);
            if (!fichero.exists()) {
                return null;
            }
            try (ObjectInputStream entrada = new ObjectInputStream(new FileInputStream(fichero))) {
                return (Login) entrada.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public void escribirJugador(Login jugador, Context context) {
        synchronized (DaoFichero.class) {
            File fichero = new File(context.getFilesDir(), FICHERO_JUGADOR);
            File temporal = new File(context.getFilesDir(), FICHERO_JUGADOR + ".tmp");
            try (ObjectOutputStream salida = new ObjectOutputStream(new FileOutputStream(temporal))) {
                salida.writeObject(jugador);
            } catch (Exception e) {
                e.printStackTrace();
                temporal.delete();
                return;
            }
            if (!temporal.renameTo(fichero)) {
                temporal.delete();
            }
        }
    }

    public void eliminarJugador(Context context) {
        synchronized (DaoFichero.class) {
            new File(context.getFilesDir(), FICHERO_JUGADOR).delete();
        }
    }
}
