package com.ixdalia.modelo

class InvitacionIngresoEvento : Partido() {
    var idInvitacion = -1
    var estado = -1
    var tipo = -1
    var comentario = ""
    var idJugador = -1
    var nombreJugador = ""
    var apellidosJugador = ""
    var photoUrlJugador = ""
    var textoExtra = ""

    /**
     * Each part is trimmed and joined by one space.
     */
    fun getNombreCompletoJugador() = nombreJugador.trim() + " " + apellidosJugador.trim()
}
