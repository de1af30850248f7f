/*
 * Event and player record; only tipoTarjeta and comentario are mutable, and tipoTarjeta and
 * fechaBaja are nullable.
 */
package com.ixdalia.modelo

data class Amonestacion(
    val idEvento: Int,
    val idJugador: Int,
    val nombreCompleto: String,
    val photoUrl: String,
    val fecha: String,
    val fechaBaja: String?,
    var tipoTarjeta: TarjetaAmonestacion?,
    var comentario: String,
    val nameOrganizador: String,
)
