/*
 * Pairs a player id with a mutable goal count, both exposed as Java fields.
 */
package com.ixdalia.modelo

class JugadorGoles(
    @JvmField
    var idJugador: Int,
    @JvmField
    var goles: Int
)
