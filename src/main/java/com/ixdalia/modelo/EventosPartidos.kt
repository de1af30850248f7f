/*
 * Groups a list of Partido and a list of Participante; both lists start empty.
 */
package com.ixdalia.modelo

class EventosPartidos {
    @JvmField var partidos: ArrayList<Partido> = ArrayList()
    @JvmField var jugadores: ArrayList<Participante> = ArrayList()
}
