package com.ixdalia.modelo

/**
 * Minimal player summary: numeric id, full name and photo URL.
 */
data class InfoJugadorSimplificado (
    @JvmField
    var id : Int,
    @JvmField
    var nombrecompleto: String,
    @JvmField
    var urlFoto: String
)
