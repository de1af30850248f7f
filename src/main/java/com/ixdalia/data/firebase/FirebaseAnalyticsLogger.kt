package com.ixdalia.data.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixdalia.DaoFichero

/**
 * Singleton that sends analytics events to Firebase
 */
class FirebaseAnalyticsLogger private constructor(private val context: Context) {
    private val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    companion object {
        private const val PLATFORM = "_android"

        protected var INSTANCE: FirebaseAnalyticsLogger? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalyticsLogger {
            // Only the first caller's context is kept, and later context arguments are ignored.
            return INSTANCE ?: FirebaseAnalyticsLogger(context).also { INSTANCE = it }
        }
    }

    /*
    ** Events are not sent for a fixed set of account ids.
    ** Each event is logged twice: with its plain name and with the platform suffix.
     */
    @JvmOverloads
    fun sendEvent(event: AnalyticsEvent, params: Bundle = Bundle()) {
        val dao = DaoFichero()
        // The stored login is read on every event. When none is stored, the exclusion check is
        // skipped and the event is sent.
        dao.leerJugador(context)?.let { login ->
            when (login.id) {
                97573, 142356, 160813, 388956, 389251, 400473 -> return
            }
        }
        mFirebaseAnalytics.logEvent(event.value, params)
        // Both calls share the same params bundle.
        mFirebaseAnalytics.logEvent(event.value + PLATFORM, params)
    }
}
