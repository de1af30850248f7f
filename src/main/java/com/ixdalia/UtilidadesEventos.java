/*
 * Reserves a place for payment on an event in the background and hands the result back through the
 * caller's Handler. The static entry point creates and runs the task. The task shows a cancelable
 * progress dialog, reads the saved login, sends its token and the event id to the server, and then
 * posts the returned Tiempo in a Message. That Message carries the caller's chosen what code.
 * Cancelling the dialog cancels the task through the static helper.
 */
package com.ixdalia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import dao.servidor.ConexionServidor;

import modelo.Tiempo;

public class UtilidadesEventos {
    /**
     * Returns at once. The result arrives later as a Message, and none is sent when there is no
     * stored login or the server returns null.
     */
    public static void reserveSpaceForPayment(Activity a, PartidoInfo partidoInfo, Handler handlerDescargas, int idCodeHandlerFinish) {
        AsyncClassReserveSpaceForPayment asyncReserveSpaceForPayment = new AsyncClassReserveSpaceForPayment(a, partidoInfo,handlerDescargas, idCodeHandlerFinish);
        asyncReserveSpaceForPayment.execute();
    }

    //———————————————————————————————
    //ASYNCTASK
    public static class AsyncClassReserveSpaceForPayment extends AsyncTask<Void, String, Void> {
        /**
         * Holds a reference to the task itself so the anonymous cancel listener can pass it to the
         * static cancel helper.
         */
        AsyncClassReserveSpaceForPayment task;
        Integer idTiket;
        Activity a;
        ClaseBalancePlayer claseBalancePlayer;
        ProgressDialog dialog;
        PartidoInfo partidoInfo;
        /**
         * The Message is sent only while this is empty. A non-empty value is shown as a toast
         * instead.
         */
        String error = "";
        Handler handlerDescargas;
        int idCodeHandlerFinish;
        Tiempo tiempo;

        public AsyncClassReserveSpaceForPayment(Activity a, PartidoInfo p, Handler handlerDescargas, int idCodeHandlerFinish) {
            this.a = a;
            this.task = this;
            this.partidoInfo = p;
            this.handlerDescargas = handlerDescargas;
            this.idCodeHandlerFinish = idCodeHandlerFinish;
        }


        /**
         * Any failure while showing the dialog is swallowed, and the task continues without it.
         */
        @Override
        protected void onPreExecute() {
            try {
                dialog = ProgressDialog.show(a, "", a.getString(R.string.cargando));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handleOnBackButtonReserveSpaceForPayment(task);
                    }
                });
            } catch (Exception e) {
            }
        }//protected void onPreExecute()

        @Override
        protected Void doInBackground(Void... params) {
            ConexionServidor conexion = new ConexionServidor();
            Login login;
            DaoFichero gestorFichero = new DaoFichero();
            // With no stored login the server is not called and tiempo stays null, so no message
            // is sent.
            login = gestorFichero.leerJugador(a.getApplicationContext());

            if (login != null) {

                // Runs on the background thread. Only the token and the event id are sent.
                tiempo = conexion.reserveSpaceForPayment(login.getToken(), partidoInfo.getIdEvento());

            }



            return null;
        }//protected Void doInBackground(Void... params)

        protected void onPostExecute(Void result) {
            try {
                if (error.isEmpty()) {
                    //Si hay coneccion bien
                    if (tiempo != null) {

                        Message completeMessage = new Message();
                        // The caller's code lets one Handler tell this result apart from the other
                        // messages it receives.
                        completeMessage.what = idCodeHandlerFinish;
                        completeMessage.obj = tiempo;
                        handlerDescargas.sendMessage(completeMessage);

                    }

                } else {
                    Toast.makeText(a.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                }
                // The task has already finished at this point, so cancelling it has no effect on
                // the result.
                handleOnBackButtonReserveSpaceForPayment(task);
            } catch (Exception e) {
                // Any exception while sending or toasting is reported with the general error text
                // instead.
                Toast.makeText(a.getApplicationContext(), a.getString(R.string.errorGeneral), Toast.LENGTH_LONG).show();
            }

            // Kept outside the try above so the dialog is closed even when sending the result
            // failed.
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }

        }//onPostExecute(Void result)

    }//AsyncClassReserveSpaceForPayment

    /**
     * cancel(true) may interrupt doInBackground. A cancelled task skips onPostExecute, so no
     * Message is sent to the Handler.
     */
    private static void handleOnBackButtonReserveSpaceForPayment(AsyncClassReserveSpaceForPayment task) {
        if (task != null) {
            task.cancel(true);
        }
    }//private static void handleOnBackButtonReserveSpaceForPayment(AsyncClassReserveSpaceForPayment task)
}//UtilidadesEventos
