/*
 * Extends Grupo with mutable request fields exposed directly to Java; numeric fields start at -1
 * and text fields empty.
 */
package com.ixdalia.modelo

class SolicitudIngresoGrupo : Grupo() {
    @JvmField
    var idInvitacion = -1
    @JvmField
    var estado = -1
    @JvmField
    var tipo = -1
    @JvmField
    var comentario = ""
    @JvmField
    var nombreSolicitante = ""
    @JvmField
    var apellidosSolicitante = ""
    @JvmField
    var photoSolicitante = ""
    @JvmField
    var idSolicitante = -1
}
