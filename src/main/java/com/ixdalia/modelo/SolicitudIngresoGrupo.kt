package com.ixdalia.modelo

class SolicitudIngresoGrupo : Grupo() {
    /**
     * Numeric fields start at -1 and text fields empty until assigned.
     */
    var idInvitacion = -1
    var estado = -1
    var tipo = -1
    var comentario = ""
    var nombreSolicitante = ""
    var apellidosSolicitante = ""
    var photoSolicitante = ""
    var idSolicitante = -1
}
