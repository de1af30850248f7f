/*
 * Fetches the current FCM token asynchronously and sends it, together with the token saved
 * earlier, to the app server. registerInBackground starts the token request, and on success stores
 * the result and starts an AsyncTask that calls the server off the main thread. A failed token
 * request sends nothing.
 */
package com.ixdalia.firebase;

import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessaging;

import dao.servidor.ConexionServidor;

public class FCMNotificationRegister {

    String fcmToken;
    String tokenGuardado;

    public FCMNotificationRegister(String tokenGuardad) {
        this.tokenGuardado = tokenGuardad;
    }

    public void registerInBackground() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // fcmToken must be set before execute, because doInBackground reads it on the
                // worker thread.
                fcmToken = task.getResult();
                new AsyncClassIdRegistroServer().execute();
            }
        });
    }

    public class AsyncClassIdRegistroServer extends AsyncTask<Void, String, Void> {
        String mensajeDevueltoHilo = null;

        @Override
        protected Void doInBackground(Void... arg0) {
            ConexionServidor conexion = new ConexionServidor();
            // Both the saved token from the constructor and the newly fetched token go to the
            // server in one call.
            mensajeDevueltoHilo = conexion.sendFirebaseToken(tokenGuardado, fcmToken);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                cancel(true);
            } catch (Exception ex) {
            }
        }
    }
}
