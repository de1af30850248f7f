package com.ixdalia.modelo

/**
 * Goal count for one player, matched by idJugador.
 */
class JugadorGoles(
    var idJugador: Int,
    var goles: Int
)
