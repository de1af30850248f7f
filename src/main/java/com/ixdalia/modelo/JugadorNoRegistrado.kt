/*
 * An unregistered player entry with nombre, team number, idJugador and idInscriptor; both ids
 * default to -1.
 */
package com.ixdalia.modelo

class JugadorNoRegistrado {
    @JvmField
    var nombre = ""
    @JvmField
    var equipo = 0
    @JvmField
    var idJugador = -1
    @JvmField
    var idInscriptor = -1
}
