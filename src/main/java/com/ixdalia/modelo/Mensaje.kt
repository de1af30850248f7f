/*
 * A conversation message with the sender's names and photo, text, subject, the date kept as a
 * string, and read and notification markers; ids default to -1.
 */
package com.ixdalia.modelo

class Mensaje()
{
    @JvmField
    var idJugador       = -1
    @JvmField
    var nombre          = ""
    @JvmField
    var texto           = ""
    @JvmField
    var fecha           = ""
    @JvmField
    var apellidos       = ""
    @JvmField
    var asunto          = ""
    @JvmField
    var idMensaje       = -1
    @JvmField
    var photoUrl        = ""
    @JvmField
    var isNuevo         = false
    @JvmField
    var idConversacion  = -1
    @JvmField
    var destinatarios: String? = null
    @JvmField
    var notificacionesActivas  = -1 // 0 = conversación silenciada
    @JvmField
    var leido                  = -1

    fun getNombreCompletoCreador() = "${nombre.trim()} ${apellidos.trim()}"

    /**
     * Only 0 counts as silenced; the default -1 gives false.
     */
    fun isSilence() : Boolean
    {
        return notificacionesActivas == 0
    }
}
