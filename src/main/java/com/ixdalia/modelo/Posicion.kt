package com.ixdalia.modelo

/**
 * Position record with a numeric id and the nombre and siglas text fields.
 */
data class Posicion(
    @JvmField
    var idPosicion: Int,
    @JvmField
    var nombre: String,
    var siglas: String
)
