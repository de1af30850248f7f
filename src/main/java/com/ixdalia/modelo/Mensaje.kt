package com.ixdalia.modelo

class Mensaje()
{
    var idJugador       = -1
    var nombre          = ""
    var texto           = ""
    var fecha           = ""
    var apellidos       = ""
    var asunto          = ""
    var idMensaje       = -1
    var photoUrl        = ""
    var isNuevo         = false
    var idConversacion  = -1
    var destinatarios: String? = null
    var notificacionesActivas  = -1 // 0 = conversación silenciada
    var leido                  = -1

    /**
     * Each part is trimmed and joined by exactly one space.
     */
    fun getNombreCompletoCreador() = "${nombre.trim()} ${apellidos.trim()}"

    /**
     * Only 0 counts as silenced; the default -1 is not treated as silenced.
     */
    fun isSilence() : Boolean
    {
        return notificacionesActivas == 0
    }
}
