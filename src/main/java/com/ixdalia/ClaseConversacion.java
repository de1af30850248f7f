/*
 * Holds one conversation's messages and participants plus two markers: the id of the last read
 * comment and a notification state, where -1 means no state is known. The helpers turn these into
 * UI choices: whether a message counts as new, and which text, button label and icon the mute
 * option shows. While the state is -1, the text and label helpers return null.
 */
package com.ixdalia;

import android.content.Context;

import java.util.LinkedList;

public class ClaseConversacion {
    LinkedList<ClaseMensaje> mensajes;
    LinkedList<ClaseParticipante> participantes;
    int idUltimoComentarioLeido = -1;
    int notificacionesActivas = -1;


    public LinkedList<ClaseMensaje> getMensajes() {
        return mensajes;
    }

    public void setMensajes(LinkedList<ClaseMensaje> mensajes) {
        this.mensajes = mensajes;
    }

    public LinkedList<ClaseParticipante> getParticipantes() {
        return participantes;
    }

    public void setParticipantes(LinkedList<ClaseParticipante> participantes) {
        this.participantes = participantes;
    }

    public int getIdUltimoComentarioLeido() {
        return idUltimoComentarioLeido;
    }

    public void setIdUltimoComentarioLeido(int idUltimoComentarioLeido) {
        this.idUltimoComentarioLeido = idUltimoComentarioLeido;
    }

    public int getNotificacionesActivas() {
        return notificacionesActivas;
    }

    public void setNotificacionesActivas(int notificaciones) {
        this.notificacionesActivas = notificaciones;
    }

    public boolean isComentarioNuevo(ClaseMensaje mensajeactual) {
        // With a last read id of 40, message 41 counts as new and 40 does not. While the id stays
        // at -1 or 0, no message counts as new.
        return (getIdUltimoComentarioLeido() > 0)?(mensajeactual.getIdMensaje() > getIdUltimoComentarioLeido()):false;
    }

    public CharSequence getSilenceMessage(Context ctx){
        return (getNotificacionesActivas() != -1)?ctx.getString((getNotificacionesActivas() == 1)?R.string.muteProMessages:R.string.activateProMessage):null;
    }

    public CharSequence getSilenceButton(Context ctx){
        return (getNotificacionesActivas() != -1)?ctx.getString((getNotificacionesActivas() == 1)?R.string.desactivate:R.string.activate):null;
    }

    public int getIconSilenceOptions(){
        // Returns -1 rather than a drawable when the state is neither 1 nor 0.
        return (getNotificacionesActivas() == 1)?
                R.drawable.ic_no_silence_white:
                (getNotificacionesActivas() == 0)?R.drawable.ic_silence_white:-1;
    }
}
