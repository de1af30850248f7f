/*
 * Lets the user hand a ticket, identified by the idTiket extra, to a friend or to themselves. On
 * creation a loading task reads the saved login token and asks the server for the dialog info. Its
 * result fills the shared jugadores list from the returned friends and shows or hides the
 * self-transfer button and the explanatory text. Tapping a friend row or the self-transfer button
 * starts a transfer task that sends that choice to the server; on success it shows a toast, logs
 * an analytics event and posts message 10 to a main-thread handler, which opens the match screen
 * when idPartidoVolver is positive.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaTransferirTiketBinding;
import com.ixdalia.excepciones.ExceptionGeneral;
import com.ixdalia.modelo.Amigo;
import com.ixdalia.modelo.InfoDialogTransferTiket;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.Participante;
import com.ixdalia.util.Utils;

import java.util.ArrayList;

public class PantallaTransferirTiket extends Activity {

    /**
     * Kept so the lambdas, the inner task classes and the handler can use this Activity as their
     * context.
     */
    Activity activity;

    AdaptadorAmigosPantallaAmigos adapter;
    ArrayList<Amigo> amigos = null;
    /**
     * The list the adapter shows; both task classes use this same instance, so a row position
     * coming from the adapter indexes it directly when a transfer is made.
     */
    ArrayList<Participante> jugadores;


    Intent intent;
    int idTiket = 0;
    Integer idPartidoVolver;
    /**
     * Overwritten by each task's doInBackground with the token read from the saved login.
     */
    String tokenGuardado = "";
    int opcionActiva;

    AsyncClassChargeDialogTransferTiket taskChargeTransferTiket;
    private AsyncClassTransferTiket taskTransferTiket;
    private PantallaTransferirTiketBinding binding;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Applied after finishing so the closing screen slides out to the right.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PantallaTransferirTiketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        try {

            activity = this;

            amigos = new ArrayList<>();
            jugadores = new ArrayList<>();

            opcionActiva = 0;

            Bundle extras = getIntent().getExtras();

            intent = getIntent();
            idTiket = extras.getInt("idTiket");
            // Bundle.getInt yields 0 for a missing key, so idPartidoVolver is then 0 and the
            // handler skips navigation.
            idPartidoVolver = extras.getInt("idPartidoVolver");

            for (Amigo amigo : amigos) {
                Participante p = new Participante();
                p.idJugador = amigo.idJugador;
                p.nombre = amigo.nombre;
                p.apellidos = amigo.apellidos;
                p.photoUrl = amigo.photoUrl;
                jugadores.add(p);
            }


            MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL);
            itemDecoration.setLastItemDecorated(false);
            binding.list.addItemDecoration(itemDecoration);


            // Row click callback: the position handed to the transfer task is later used as
            // jugadores.get(posicion) to pick the recipient's idJugador.
            adapter = new AdaptadorAmigosPantallaAmigos(this, jugadores,
                    (p, posicion) -> {

                        if (Utils.isNetworkAvailable(activity)) {
                            taskTransferTiket = new AsyncClassTransferTiket(jugadores, false, posicion);
                            taskTransferTiket.execute((Void[]) null);
                        } else
                            Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                    });


            binding.list.setAdapter(adapter);


            binding.bTransferirAMi.setOnClickListener(v -> {

                if (Utils.isNetworkAvailable(activity)) {
                    // Self-transfer passes -1 as the position; the task never reads it because
                    // transferirAMi is true.
                    taskTransferTiket = new AsyncClassTransferTiket(jugadores, true, -1);
                    taskTransferTiket.execute((Void[]) null);
                } else
                    Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            });

            // The list stays empty until this load finishes and its onPostExecute refills
            // jugadores and sets the button and text visibility.
            taskChargeTransferTiket = new AsyncClassChargeDialogTransferTiket();
            taskChargeTransferTiket.execute((Void[]) null);


        } catch (Exception e) {

        }

    }

    /**
     * Loads the transfer dialog data: doInBackground calls the server off the main thread and
     * stores either the result in info or a message in error, and onPostExecute applies whichever
     * was set to the views.
     */
    public class AsyncClassChargeDialogTransferTiket extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        String error = "";

        InfoDialogTransferTiket info;

        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(activity, "", getString(R.string.cargando));
                // Back cancels the dialog, which through the listener cancels this task; touching
                // outside the dialog does not.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleOnBackButtonChargeTransferTiket();
                    }
                });
            } catch (Exception e) {

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conecxion = new ConexionServidor();

            Login infoGuardada = new DaoFichero().leerJugador(getApplicationContext());
            // With no saved login neither info nor error is set, so onPostExecute changes no views
            // and only closes the dialog.
            if (infoGuardada != null) {

                tokenGuardado = infoGuardada.token;
                try {

                    // A non-positive idTiket, such as 0 when the extra is absent, skips the server
                    // call and is reported through the same error path as a server failure.
                    if (idTiket > 0) {
                        info = conecxion.getInfoDialogoTransferTiket(tokenGuardado, idTiket, Utils.getIdiomaMovil());

                    } else
                        throw new ExceptionGeneral(getString(R.string.errorGeneral));


                } catch (ExceptionGeneral e) {
                    error = e.getMessage();
                }


            }

            return null;
        }


        @Override
        protected void onPostExecute(Void v) {
            try {
                // An error message takes priority; info is only applied when error stayed empty.
                if (error.isEmpty()) {
                    if (info != null) {


                        if (info.tieneBotonTransferirAMi)
                            binding.bTransferirAMi.setVisibility(View.VISIBLE);
                        else
                            binding.bTransferirAMi.setVisibility(View.GONE);

                        if (info.textoTransferirTiket != null && !info.textoTransferirTiket.isEmpty()) {
                            binding.textoTransferir.setVisibility(View.VISIBLE);
                            binding.textoTransferir.setText(info.textoTransferirTiket);
                        } else
                            binding.textoTransferir.setVisibility(View.GONE);


                        amigos = info.amigos;

                        if (amigos.isEmpty())
                            binding.noAmigos.setVisibility(View.VISIBLE);
                        else
                            binding.noAmigos.setVisibility(View.GONE);

                        // Cleared in place rather than replaced, so the adapter and any transfer
                        // task keep referring to the same list.
                        jugadores.clear();

                        for (Amigo amigo : amigos) {
                            Participante p = new Participante();
                            p.idJugador = amigo.idJugador;
                            p.nombre = amigo.nombre;
                            p.apellidos = amigo.apellidos;
                            p.photoUrl = amigo.photoUrl;
                            jugadores.add(p);
                        }

                        adapter.AdaptadorNuevo(jugadores);
                        adapter.notifyDataSetChanged();

                    }
                } else
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();


                // Drops the task reference now that it has finished; cancelling an AsyncTask that
                // has already completed does not undo the delivered result.
                handleOnBackButtonChargeTransferTiket();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();

            }

            // Dismissed outside the try so the dialog closes even if updating the views throws.
            if (dialog != null)
                dialog.dismiss();

        }

    }

    /**
     * Shared by the dialog's cancel listener and the end of onPostExecute; the null check makes a
     * second call do nothing.
     */
    private void handleOnBackButtonChargeTransferTiket() {
        if (taskChargeTransferTiket != null) {
            taskChargeTransferTiket.cancel(true);
            taskChargeTransferTiket = null;
        }

    }

    /**
     * Sends one transfer request: to the user themselves when transferirAMi is true, otherwise to
     * the friend at posisicionEliminar in the given list.
     */
    public class AsyncClassTransferTiket extends AsyncTask<Void, String, Void> {

        ProgressDialog dialog;
        boolean error = false;
        String mensajeError = "";
        String exito = "";
        ArrayList<Participante> jugadores;
        boolean transferirAMi;
        int posisicionEliminar;

        public AsyncClassTransferTiket(ArrayList<Participante> jugadores, boolean transferirAMi, int posisicionEliminar) {

            this.jugadores = jugadores;
            this.posisicionEliminar = posisicionEliminar;
            this.transferirAMi = transferirAMi;

        }


        @Override
        protected void onPreExecute() {

            try {

                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));

                dialog.setCancelable(true);

                dialog.setCanceledOnTouchOutside(false);

                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                dialog.setOnCancelListener(dialog -> {
                    handleOnBackButtonDeleteMember();
                });
            } catch (Exception e) {

            }
        }


        @Override

        protected Void doInBackground(Void... params) {
            ConexionServidor conecxion = new ConexionServidor();

            Login infoGuardada = new DaoFichero().leerJugador(activity.getApplicationContext());
            if (infoGuardada != null) {

                tokenGuardado = infoGuardada.token;

                if (transferirAMi) {
                    // For a self-transfer the recipient id argument is 0.
                    exito = conecxion.transferTicket(tokenGuardado, Utils.getIdiomaMovil(), idTiket, transferirAMi, 0);

                } else {
                    exito = conecxion.transferTicket(tokenGuardado, Utils.getIdiomaMovil(), idTiket, transferirAMi, jugadores.get(posisicionEliminar).idJugador);
                }

                // Only an empty reply counts as failure; any non-empty reply, not just OK, is
                // handled as a success in onPostExecute.
                if (exito.isEmpty()) {
                    error = true;
                    mensajeError = getString(R.string.errorGeneral);
                }

            } else {
                error = true;
                mensajeError = getString(R.string.errorGeneral);
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void v) {

            try {
                if (!error) {

                    FirebaseAnalyticsLogger.getInstance(activity.getApplicationContext()).sendEvent(AnalyticsEvent.TRANSFER_TICKET);

                    try {

                        // A reply other than OK, compared ignoring case, is shown as the server's
                        // own text, yet the analytics event is still logged and navigation is
                        // still requested.
                        if (!exito.equalsIgnoreCase("OK"))
                            Toast.makeText(activity.getApplicationContext(), exito, Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(activity.getApplicationContext(), getString(R.string.tiketTransferido), Toast.LENGTH_LONG).show();

                        // Navigation goes through the main-thread handler with what 10 once the
                        // transfer succeeded.
                        Message msg = new Message();
                        msg.what = 10;
                        handlerDescargas.sendMessage(msg);

                    } catch (Exception e) {

                    }
                } else
                    Toast.makeText(activity.getApplicationContext(), mensajeError, Toast.LENGTH_LONG).show();


                if (dialog != null)
                    dialog.dismiss();
                // Clears taskTransferTiket so a later tap builds a fresh task.
                handleOnBackButtonDeleteMember();

            } catch (Exception e) {


            }
        }
    }


    private void handleOnBackButtonDeleteMember() {
        if (taskTransferTiket != null) {
            taskTransferTiket.cancel(true);
            taskTransferTiket = null;
        }

    }

    /**
     * Bound to the main looper so navigation runs on the UI thread; only message 10 is acted on.
     */
    private Handler handlerDescargas = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {


            if (msg.what == 10) {

                try {
                    // Navigation happens only when a match id greater than 0 came in the extras;
                    // otherwise the screen stays open after the toast.
                    if (idPartidoVolver != null && idPartidoVolver > 0) {

                        InvocadorPantallas.irPantallaPartido(activity, true, idPartidoVolver, true);

                    }
                } catch (Exception e) {

                }
            }
        }
    };

}
