package com.ixdalia.modelo

/**
 * As a data class, equality compares id, nombrecompleto and urlFoto together.
 */
data class InfoJugadorSimplificado (
    var id : Int,
    var nombrecompleto: String,
    var urlFoto: String
)
