package com.ixdalia.modelo

class JugadorNoRegistrado {
    /**
     * idJugador and idInscriptor stay -1 until assigned; equipo starts at 0.
     */
    var nombre = ""
    var equipo = 0
    var idJugador = -1
    var idInscriptor = -1
}
