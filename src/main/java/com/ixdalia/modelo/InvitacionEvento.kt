package com.ixdalia.modelo

class InvitacionEvento : Partido() {
    var idInvitacion = -1
    var estado = -1
    var tipo = -1
    var comentario = ""
    var nombreQuienInvita = ""
    var apellidosQuienInvita = ""

    /**
     * Each part is trimmed and joined by one space: "  A " and "B" give "A B".
     */
    fun getNombreCompletoQuienInvita() = nombreQuienInvita.trim() + " " + apellidosQuienInvita.trim()
}
