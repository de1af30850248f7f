package com.ixdalia.modelo

data class JugadorAfinidades(
    val idJugadorRecomendado: Int,
    val nombreJugadorRecomendado: String,
    val apellidosJugadorRecomendado: String,
    val fotoUrlJugadorRecomendado: String,
    val amigosComunes: Int
) {
    /**
     * Each part is trimmed and joined by exactly one space.
     */
    fun getNombreCompleto() = "${nombreJugadorRecomendado.trim()} ${apellidosJugadorRecomendado.trim()}"
}
