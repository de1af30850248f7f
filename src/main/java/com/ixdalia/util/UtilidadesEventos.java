/*
 * Reserves a place for payment in an event off the UI thread and passes the server's Tiempo result
 * to a caller's Handler. reserveSpaceForPayment starts an AsyncTask that shows a cancellable
 * progress dialog and calls the server in the background with the stored login token and the event
 * id. Back on the UI thread it sends a message whose what is the caller's code. Cancelling the
 * dialog cancels the task.
 */
package com.ixdalia.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixdalia.DaoFichero;
import com.ixdalia.R;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.modelo.BalancePlayer;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PartidoInfo;
import com.ixdalia.modelo.Tiempo;

public class UtilidadesEventos {

    public static void reserveSpaceForPayment(Activity act, PartidoInfo partido, Handler manejador, int idCodeHandlerFinish) {
        new UtilidadesEventos.AsyncClassReserveSpaceForPayment(act, partido, manejador, idCodeHandlerFinish).execute();
    }

    /**
     * Cancels with interruption; a cancelled AsyncTask runs onCancelled instead of onPostExecute,
     * so the caller's handler gets no message.
     */
    private static void handleOnBackButtonReserveSpaceForPayment(UtilidadesEventos.AsyncClassReserveSpaceForPayment task) {
        if (task != null) {
            task.cancel(true);
        }
    }

    public static class AsyncClassReserveSpaceForPayment extends AsyncTask<Void, String, Void> {
        Activity activity;
        ProgressDialog dialog;
        Tiempo tiempo;
        Integer idTiket;
        BalancePlayer balancePlayer;
        /**
         * Points at this instance so that the cancel listener set in onPreExecute can reach the
         * task.
         */
        UtilidadesEventos.AsyncClassReserveSpaceForPayment task;
        PartidoInfo partidoInfo;
        Handler handlerDescargas;
        int idCodeHandlerFinish;

        /**
         * Starts empty; onPostExecute shows it as a toast only when something has made it
         * non-empty, and otherwise takes the success path.
         */
        String error = "";

        public AsyncClassReserveSpaceForPayment(Activity act, PartidoInfo partidoInfo, Handler handlerDescargas, int idCodeHandlerFinish) {
            activity = act;
            task = this;
            this.partidoInfo = partidoInfo;
            this.handlerDescargas = handlerDescargas;
            this.idCodeHandlerFinish = idCodeHandlerFinish;
        }

        @Override
        protected void onPreExecute() {
            // Back cancels the dialog and with it the task, but a tap outside does not. Failures
            // here, such as a finishing activity, are ignored, and the task still runs without a
            // dialog.
            try {
                dialog = ProgressDialog.show(activity, "", activity.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(dialogInterface -> handleOnBackButtonReserveSpaceForPayment(task));

            } catch (Exception ex) {
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexionServidor = new ConexionServidor();
            DaoFichero daoFichero = new DaoFichero();
            Login login = daoFichero.leerJugador(activity.getApplicationContext());
            if (login != null) {
                // Left null when there is no stored login, which makes onPostExecute send nothing.
                tiempo = conexionServidor.reserveSpaceForPayment(login.token,partidoInfo.idEvento);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if(error.isEmpty()) {
                    // A null tiempo sends no message, so the caller's handler hears nothing rather
                    // than an error.
                    if (tiempo != null) {
                        Message msg = new Message();
                        msg.what = idCodeHandlerFinish;
                        msg.obj = tiempo;
                        handlerDescargas.sendMessage(msg);
                    }

                } else {
                    Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                }
                handleOnBackButtonReserveSpaceForPayment(task);
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
            }
            // Placed after the try so the dialog closes even when handling the result threw.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }

}
