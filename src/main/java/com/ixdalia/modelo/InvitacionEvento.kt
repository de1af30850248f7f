/*
 * An event invitation: a Partido extended with invitation id, state, type, comment and the
 * inviter's names.
 */
package com.ixdalia.modelo

class InvitacionEvento : Partido() {
    @JvmField
    var idInvitacion = -1
    @JvmField
    var estado = -1
    @JvmField
    var tipo = -1
    @JvmField
    var comentario = ""
    @JvmField
    var nombreQuienInvita = ""
    @JvmField
    var apellidosQuienInvita = ""

    /**
     * Trims each part and joins them with one space, so two empty parts give a single space.
     */
    fun getNombreCompletoQuienInvita() = nombreQuienInvita.trim() + " " + apellidosQuienInvita.trim()
}
