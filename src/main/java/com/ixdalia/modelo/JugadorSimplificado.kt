/*
 * A player reduced to idJugador, starting at 0, and a full display name.
 */
package com.ixdalia.modelo

class JugadorSimplificado {
    @JvmField
    var idJugador = 0
    @JvmField
    var nombreCompleto = ""
}
