package com.ixdalia.modelo

class InvitacionAmistad : Participante() {
    /**
     * idInvitacion and tipo stay -1 until assigned.
     */
    var idInvitacion = -1
    var tipo = -1
    var comentario = ""
}
