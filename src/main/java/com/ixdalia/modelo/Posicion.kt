package com.ixdalia.modelo

/**
 * As a data class, instances with equal fields compare equal.
 */
data class Posicion(
    var idPosicion: Int,
    var nombre: String,
    var siglas: String
)
