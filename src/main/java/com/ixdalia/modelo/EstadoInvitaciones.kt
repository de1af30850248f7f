/*
 * Immutable invitation-state record whose fields all have defaults, so it can be built with no
 * arguments.
 */
package com.ixdalia.modelo

class EstadoInvitaciones(
    @JvmField
    val id: Int = 0,
    val idInvitacion: Int = 0,
    @JvmField
    val nombre: String = "",
    @JvmField
    val apellidos: String = "",
    @JvmField
    val estadoInv: Int = 0,
    val tipo: Int = 0,
    @JvmField
    val photoUrl: String? = null,
    val photoUrl2: String? = null,
    val comentario: String? = null
    ) {
    /**
     * An empty apellidos leaves a trailing space.
     */
    val nombreCompleto: String
        get() = "${nombre.trim()} ${apellidos.trim()}"
}
