/*
 * A friend invitation that adds an invitation id, a type and a comment to the Participante fields.
 */
package com.ixdalia.modelo

class InvitacionAmistad : Participante() {
    @JvmField
    var idInvitacion = -1
    @JvmField
    var tipo = -1
    @JvmField
    var comentario = ""
}
