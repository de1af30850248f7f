/*
 * Fetches a server-defined popup (a FancyboxMobile) for a requirement id on a background thread,
 * downloads and scales its image, then shows it as a dialog on the main thread and reports a
 * button press back to the server. Each worker thread is added to a caller-supplied list before it
 * starts. It checks that it is still listed before working and before posting its result, so
 * haCanceladoHilo, which interrupts and clears the list, stops results from being delivered.
 * Instances hold requirement ids per trigger; the download handler reads the instance held by
 * MyApp and nulls each trigger that matches, and the two login helpers pick which id to use after
 * sign-in.
 */
package com.ixdalia.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.ixdalia.DaoFichero;
import com.ixdalia.MisPartidos;
import com.ixdalia.MyApp;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.databinding.DialogFancyboxBinding;
import com.ixdalia.modelo.FancyboxMobile;
import com.ixdalia.modelo.Login;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class PreferencesNews{
    /**
     * Each holds a requirement id or null, where null means nothing is pending, as
     * mostrarFancyDespuesDeLogin tests; the download handler resets a field to null once its value
     * matches the handler's variable1.
     */
    Integer showFancyboxAfterCreateClub = null;
    Integer showFancyboxAfterCreateEvent = null;
    Integer showFancyboxAfterJoinGame = null;
    Integer showFancyboxAfterLogin = null;
    Integer showFancyboxAfterInvite = null;
    Integer showFancyboxGeneral = null;
    boolean showInviteInFriendsScreen = false;

    public PreferencesNews() {
    }

    /**
     * Starts at most one download per list: if tareasFancybox already holds a thread, the call
     * does nothing and the request for idRequerimientoFinal is dropped rather than queued. The new
     * thread fetches the popup with the stored login token, loads its image and hands the result
     * to the handler as a what 16 message.
     */
    public static void lanzaHiloDescargaFancybox(Activity activity, java.util.List<Thread> tareasFancybox, Integer idRequerimientoFinal) {
        if(tareasFancybox.isEmpty()) {
            HandlerPersonalizado handlerDescargas = new HandlerPersonalizado(idRequerimientoFinal) {
                @Override
                public void handleMessage(Message msg) {
                    // Only the what 16 result message is acted on; the what 15 message the thread
                    // sends before downloading falls through here. A null obj, from no login or a
                    // failed fetch, shows nothing and leaves every trigger field unchanged.
                    if (msg.what == 16) {
                        try {
                            if (msg.obj != null) {
                                FancyboxMobile fancyboxMobile = (FancyboxMobile) msg.obj;
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The dialog is posted to the main looper with a 500 ms delay
                                // rather than built here, so it is always created on the UI thread
                                // whichever looper runs this handler.
                                handler.postDelayed(() -> showFancybox(activity, fancyboxMobile), 500);

                                // Clear every pending trigger that pointed at the requirement just shown
                                PreferencesNews prefenciasNews = ((MyApp)activity.getApplicationContext()).getPrefenciasNews();
                                if (prefenciasNews.getShowFancyboxAfterCreateClub()!=null && prefenciasNews.getShowFancyboxAfterCreateClub() == variable1){
                                    prefenciasNews.setShowFancyboxAfterCreateClub(null);
                                }
                                if (prefenciasNews.getShowFancyboxAfterCreateEvent()!=null && prefenciasNews.getShowFancyboxAfterCreateEvent() == variable1){
                                    prefenciasNews.setShowFancyboxAfterCreateEvent(null);
                                }
                                if (prefenciasNews.getShowFancyboxAfterInvite()!=null && prefenciasNews.getShowFancyboxAfterInvite() == variable1){
                                    prefenciasNews.setShowFancyboxAfterInvite(null);
                                }
                                if (prefenciasNews.getShowFancyboxAfterJoinGame()!=null && prefenciasNews.getShowFancyboxAfterJoinGame() == variable1){
                                    prefenciasNews.setShowFancyboxAfterJoinGame(null);
                                }
                                if (prefenciasNews.getShowFancyboxAfterLogin()!=null && prefenciasNews.getShowFancyboxAfterLogin() == variable1){
                                    prefenciasNews.setShowFancyboxAfterLogin(null);
                                }
                                if (prefenciasNews.getShowFancyboxGeneral()!=null && prefenciasNews.getShowFancyboxGeneral() == variable1){
                                    prefenciasNews.setShowFancyboxGeneral(null);
                                    return;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            };
            Thread hiloDescargaFancybox = new Thread() {
                public void run() {
                    try {
                        // Checked before any work: if haCanceladoHilo cleared the list after the
                        // add, the thread skips the fetch and only tries to remove itself.
                        if(tareasFancybox.contains(this)) {
                            Message msg = new Message();
                            msg.what = 15;
                            handlerDescargas.sendMessage(msg);

                            ConexionServidor conexionServidor = new ConexionServidor();
                            DaoFichero daoFichero = new DaoFichero();
                            Login login = daoFichero.leerJugador(activity.getApplicationContext());
                            FancyboxMobile fancyboxMobile = null;
                            // Without a stored login there is no token, so fancyboxMobile stays
                            // null and the handler still receives a what 16 message with a null
                            // obj.
                            if (login != null) {
                                try {
                                    fancyboxMobile = conexionServidor.getFancyboxRequeriment(login.token, idRequerimientoFinal);
                                    if(fancyboxMobile!=null){
                                        // Any exception from the download other than an
                                        // IOException reaches the catch below, and fancyboxMobile
                                        // is still posted with whatever fields it has at that
                                        // point.
                                        downloadFile(activity, fancyboxMobile.urlImagen, fancyboxMobile);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Second membership check: if the list was cleared while the network
                            // calls ran, the result is dropped and no dialog appears. Example:
                            // haCanceladoHilo runs during getFancyboxRequeriment; the interrupt
                            // may not stop that call, but contains now returns false, so message
                            // 16 is never sent.
                            if(tareasFancybox.contains(this)) {
                                msg = new Message();
                                msg.what = 16;
                                msg.obj = fancyboxMobile;
                                handlerDescargas.sendMessage(msg);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Runs whether or not the work succeeded, so once this thread ends the
                        // emptiness check in lanzaHiloDescargaFancybox lets the next call start.
                        tareasFancybox.remove(this);
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
            };
            // Added before start so that the thread's first contains check finds itself.
            tareasFancybox.add(hiloDescargaFancybox);
            hiloDescargaFancybox.start();
        }
    }

    /**
     * Same registration and membership checks as the download, but with no emptiness guard, so
     * several tracking threads can run at once; it reports the press for idRequerimiento with the
     * stored token and posts nothing back.
     */
    public static void trakeaBotonFancybox(Activity activity, ArrayList<Thread> tareasTrakeo, int idRequerimiento) {
        Thread hiloEnvioTrakeo = new Thread() {
            public void run() {
                try {
                    if(tareasTrakeo.contains(this)) {

                        ConexionServidor conexionServidor = new ConexionServidor();
                        DaoFichero daoFichero = new DaoFichero();

                        Login login = daoFichero.leerJugador(activity.getApplicationContext());
                        if (login != null) {
                            try {
                                conexionServidor.trackFancybox(login.token, idRequerimiento, activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    tareasTrakeo.remove(this);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        };
        tareasTrakeo.add(hiloEnvioTrakeo);
        hiloEnvioTrakeo.start();
    }

    /**
     * Iterates over a copy because worker threads remove themselves from the same list while this
     * loop runs. An interrupt alone may not halt a thread blocked on network I/O; clearing the
     * list is what makes each thread's contains check fail so it delivers nothing.
     */
    public static void haCanceladoHilo(ArrayList<Thread> hilos) {
        for(Thread hilo : new ArrayList<>(hilos)){
            if(hilo!=null){
                try{
                hilo.interrupt();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        }
        hilos.clear();
    }

    /**
     * Builds and shows the popup dialog on the calling thread, which is why the download handler
     * posts it to the main looper. A null or empty title, text, image or button text hides the
     * matching view instead of leaving it blank. Any exception, for example from a null
     * buttonColor, is logged and no dialog appears.
     */
    public static void showFancybox(Activity act, FancyboxMobile fancyboxMobile) {
        try {
            int idRequerimiento = fancyboxMobile.idRequerimiento;
            Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);

            DialogFancyboxBinding binding = DialogFancyboxBinding.inflate(act.getLayoutInflater());
            dialog.setContentView(binding.getRoot());

            if (fancyboxMobile.titulo != null && !fancyboxMobile.titulo.isEmpty()) {
                binding.tTitulo.setText(fancyboxMobile.titulo);
            } else {
                binding.tTitulo.setVisibility(View.GONE);
            }

            if (fancyboxMobile.texto != null && !fancyboxMobile.texto.isEmpty()) {
                binding.tTexto.setText(fancyboxMobile.texto);
            } else {
                binding.tTexto.setVisibility(View.GONE);
            }

            if (fancyboxMobile.imagen != null) {
                binding.image.setImageBitmap(fancyboxMobile.imagen);
            } else {
                binding.image.setVisibility(View.GONE);
            }

            binding.bCancelar.setOnClickListener(view -> dialog.dismiss());

            Button botonAccion = fancyboxMobile.buttonColor.getButton(act);
            if (fancyboxMobile.buttonText != null && !fancyboxMobile.buttonText.isEmpty()) {
                botonAccion.setText(fancyboxMobile.buttonText);
            } else {
                botonAccion.setVisibility(View.GONE);
            }

            botonAccion.setOnClickListener(view -> {
                // A null action or ACTION_CLOSE only closes the dialog. Any other value becomes
                // pantallaDondeIr for MisPartidos, which starts in a new task that replaces the
                // current back stack, with the popup's extra string passed along.
                if (fancyboxMobile.action != null && fancyboxMobile.action.compareTo(FancyboxMobile.ACTION_CLOSE) != 0) {

                    Intent misPartidos = new Intent(act, MisPartidos.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    Bundle bundleEw = new Bundle();
                    bundleEw.putInt("tipoNotificacion", 0);
                    bundleEw.putInt("idAsocidadoAPantalla", -1);
                    bundleEw.putBoolean("recargar", false);
                    bundleEw.putBoolean("redirigirPantallaConcreta", true);
                    bundleEw.putString("extrasAsociadoPantallaConcreta", fancyboxMobile.extra);
                    bundleEw.putInt("pantallaDondeIr", fancyboxMobile.action);
                    misPartidos.putExtras(bundleEw);
                    act.startActivity(misPartidos);
                    act.overridePendingTransition(0, 0);

                }

                try {
                    // Tracking is sent on every press, close actions included; a fresh list is
                    // passed, so no haCanceladoHilo call can reach this thread.
                    trakeaBotonFancybox(act, new ArrayList<>(), idRequerimiento);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            });

            // Emptied first so that only the button obtained from buttonColor sits in the
            // container, with nothing from an earlier layout beside it.
            binding.contenedorBoton.removeAllViews();
            binding.contenedorBoton.addView(botonAccion);

            dialog.dismiss();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads urlString into fancyboxMobile.imagen, then shrinks it if too tall; returns false
     * only on an IOException such as a malformed URL or a failed connection. If the stream does
     * not decode, imagen is null and getHeight throws a NullPointerException, which is not caught
     * here and reaches the caller.
     */
    static boolean downloadFile(Activity act, String urlString, FancyboxMobile fancyboxMobile) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection conexion = (HttpURLConnection) url.openConnection();
            try {
                conexion.connect();
                try (InputStream entrada = conexion.getInputStream()) {
                    fancyboxMobile.imagen = BitmapFactory.decodeStream(entrada);
                }
            } finally {
                conexion.disconnect();
            }
            // Scale the image down to at most 145dp high, keeping its aspect ratio
            int height = Utils.getMedidaEnDip(145, act);
            if(Utils.getMedidaEnDip(fancyboxMobile.imagen.getHeight(), act) > height) {
                // Width keeps the aspect ratio using integer arithmetic that truncates: if
                // getMedidaEnDip yields 290 for the target and 600 and 400 for the image's width
                // and height, width is 290 * 600 / 400 = 435. Images no taller than the target
                // keep their decoded size.
                int width = (height * Utils.getMedidaEnDip(fancyboxMobile.imagen.getWidth(), act)) / Utils.getMedidaEnDip(fancyboxMobile.imagen.getHeight(), act);
                fancyboxMobile.imagen = Bitmap.createScaledBitmap(fancyboxMobile.imagen, width, height, true);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public Integer getShowFancyboxAfterCreateClub() {
        return showFancyboxAfterCreateClub;
    }

    public void setShowFancyboxAfterCreateClub(Integer showFancyboxAfterCreateClub) {
        this.showFancyboxAfterCreateClub = showFancyboxAfterCreateClub;
    }

    public Integer getShowFancyboxAfterCreateEvent() {
        return showFancyboxAfterCreateEvent;
    }

    public void setShowFancyboxAfterCreateEvent(Integer showFancyboxAfterCreateEvent) {
        this.showFancyboxAfterCreateEvent = showFancyboxAfterCreateEvent;
    }

    public Integer getShowFancyboxAfterJoinGame() {
        return showFancyboxAfterJoinGame;
    }

    public void setShowFancyboxAfterJoinGame(Integer showFancyboxAfterJoinGame) {
        this.showFancyboxAfterJoinGame = showFancyboxAfterJoinGame;
    }

    public Integer getShowFancyboxAfterLogin() {
        return showFancyboxAfterLogin;
    }

    public void setShowFancyboxAfterLogin(Integer showFancyboxAfterLogin) {
        this.showFancyboxAfterLogin = showFancyboxAfterLogin;
    }

    public Integer getShowFancyboxAfterInvite() {
        return showFancyboxAfterInvite;
    }

    public void setShowFancyboxAfterInvite(Integer showFancyboxAfterInvite) {
        this.showFancyboxAfterInvite = showFancyboxAfterInvite;
    }

    public Integer getShowFancyboxGeneral() {
        return showFancyboxGeneral;
    }

    public void setShowFancyboxGeneral(Integer showFancyboxGeneral) {
        this.showFancyboxGeneral = showFancyboxGeneral;
    }

    /**
     * True when either the login or the general trigger holds an id; the other triggers play no
     * part.
     */
    public boolean mostrarFancyDespuesDeLogin(){
        return getShowFancyboxAfterLogin() != null || getShowFancyboxGeneral() != null;
    }

    /**
     * General wins over login when both are set, so general 7 and login 3 returns 7; null only
     * when both are null, the same case where mostrarFancyDespuesDeLogin is false.
     */
    public Integer getIdRequerimientoMostrarDespuesDeLogin(){
        if(getShowFancyboxGeneral() != null) {
            return getShowFancyboxGeneral();
        }else if(getShowFancyboxAfterLogin() != null) {
            return getShowFancyboxAfterLogin();
        }
        return null;
    }

    public boolean isShowInviteInFriendsScreen() {
        return showInviteInFriendsScreen;
    }

    public void setShowInviteInFriendsScreen(boolean showInviteInFriendsScreen) {
        this.showInviteInFriendsScreen = showInviteInFriendsScreen;
    }
}
