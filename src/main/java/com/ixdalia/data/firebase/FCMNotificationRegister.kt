/*
 * Fetches this device's Firebase Cloud Messaging token asynchronously and sends it to the server
 * together with the stored session token. The completion listener saves the token in fcmToken and
 * only then starts AsyncClassIdRegistroServer, so the upload never runs without a token. A failed
 * lookup sends nothing.
 */
package com.ixdalia.data.firebase

import android.os.AsyncTask
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdalia.data.ConexionServidor

/**
 * Helper class to register Firebase Cloud Messaging token and store it server side
 */
class FCMNotificationRegister(private val tokenGuardado: String) {
    private var fcmToken: String? = null

    fun registerInBackground() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                fcmToken = task.result
                AsyncClassIdRegistroServer().execute()
            }
        }
    }

    /**
     * Hilo para el envio del token al servidor
     */
    inner class AsyncClassIdRegistroServer : AsyncTask<Void?, String?, Void?>() {
        var mensajeDevueltoHilo: String? = null

        override fun doInBackground(vararg params: Void?): Void? {
            val servidor = ConexionServidor()
            mensajeDevueltoHilo = servidor.sendFirebaseToken(tokenGuardado, fcmToken)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            try {
                cancel(true)
            } catch (e: Exception) {
            }
        }
    }
}
