package com.ixdalia.modelo

class InvitacionGrupo : Grupo() {
    var idInvitacion = -1
    var estado = -1
    var tipo = -1
    var comentario = ""
    /**
     * idQuienInvita stays -1 until assigned.
     */
    var idQuienInvita = -1
    var nombreQuienInvita = ""
    var apellidosQuienInvita = ""
    var photoQuienInvita = ""

    /**
     * Each part is trimmed and joined by one space.
     */
    fun getNombreCompletoQuienInvita() = nombreQuienInvita.trim() + " " + apellidosQuienInvita.trim()
}
