/*
 * An immutable recommended-player record with a count of friends in common.
 */
package com.ixdalia.modelo

data class JugadorAfinidades(
    @JvmField
    val idJugadorRecomendado: Int,
    val nombreJugadorRecomendado: String,
    val apellidosJugadorRecomendado: String,
    @JvmField
    val fotoUrlJugadorRecomendado: String,
    @JvmField
    val amigosComunes: Int
) {
    /**
     * The display name is the trimmed first name, one space, then the trimmed surname.
     */
    fun getNombreCompleto() = "${nombreJugadorRecomendado.trim()} ${apellidosJugadorRecomendado.trim()}"
}
