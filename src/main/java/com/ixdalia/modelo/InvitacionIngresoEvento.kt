/*
 * A request to join an event: a Partido plus invitation metadata and the requesting player's id,
 * names, photo and textoExtra.
 */
package com.ixdalia.modelo

class InvitacionIngresoEvento : Partido() {
    @JvmField
    var idInvitacion = -1
    @JvmField
    var estado = -1
    @JvmField
    var tipo = -1
    @JvmField
    var comentario = ""
    @JvmField
    var idJugador = -1
    @JvmField
    var nombreJugador = ""
    @JvmField
    var apellidosJugador = ""
    @JvmField
    var photoUrlJugador = ""
    @JvmField
    var textoExtra = ""

    /**
     * Trims first and last name separately and joins them with a single space.
     */
    fun getNombreCompletoJugador() = nombreJugador.trim() + " " + apellidosJugador.trim()
}
