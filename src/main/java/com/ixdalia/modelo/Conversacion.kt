/*
 * Holds a conversation's messages, participants, read mark and notification state, and turns that
 * state into screen texts and an icon. The setters clear and refill the same lists, so references
 * to them stay valid. A notification value of -1 makes the text getters return null and the icon
 * getter return -1.
 */
package com.ixdalia.modelo

import android.content.Context
import com.ixdalia.R

class Conversacion {
    val mensajes = arrayListOf<Mensaje>()
    val participantes = arrayListOf<Participante>()
    var idUltimoComentarioLeido = -1
    var notificacionesActivas = -1

    fun setMensajes(mensajes : List<Mensaje>) {
        this.mensajes.clear()
        this.mensajes.addAll(mensajes)
    }

    fun setParticipantes(participantes : List<Participante>) {
        this.participantes.clear()
        this.participantes.addAll(participantes)
    }

    /**
     * A last read id of 0 or -1 marks nothing as new; with 10, message 11 is new and message 10 is
     * not.
     */
    fun isComentarioNuevo(mensaje : Mensaje) : Boolean {
        return idUltimoComentarioLeido > 0 && mensaje.idMensaje > idUltimoComentarioLeido
    }

    fun getSilenceMessage(context: Context):CharSequence? {
        if (notificacionesActivas != -1) {
            return context.getString(
                if (notificacionesActivas == 1)
                    R.string.muteProMessages
                else
                    R.string.activateProMessage
            )
        }
        return null
    }
    fun getSilenceButton(context: Context): CharSequence? {
        if (notificacionesActivas != -1) {
            return context.getString(
                if (notificacionesActivas == 1)
                    R.string.desactivate
                else
                    R.string.activate
            )
        }

        return null
    }

    /**
     * Values other than 0, 1 and -1 get the activate texts above but -1 here.
     */
    fun getIconSilenceOptions(): Int {
        when (this.notificacionesActivas) {
            0 -> return R.drawable.notifications_off
            1 -> return R.drawable.notifications_active
            else -> return -1
        }

    }
}
