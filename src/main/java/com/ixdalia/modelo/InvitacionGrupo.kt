/*
 * A group invitation: a Grupo plus invitation metadata and the inviter's id, names and photo, with
 * numeric fields defaulting to -1.
 */
package com.ixdalia.modelo

class InvitacionGrupo : Grupo() {
    @JvmField
    var idInvitacion = -1
    @JvmField
    var estado = -1
    @JvmField
    var tipo = -1
    @JvmField
    var comentario = ""
    @JvmField
    var idQuienInvita = -1
    @JvmField
    var nombreQuienInvita = ""
    @JvmField
    var apellidosQuienInvita = ""
    @JvmField
    var photoQuienInvita = ""

    /**
     * Each name part is trimmed separately and one space goes between them.
     */
    fun getNombreCompletoQuienInvita() = nombreQuienInvita.trim() + " " + apellidosQuienInvita.trim()
}
