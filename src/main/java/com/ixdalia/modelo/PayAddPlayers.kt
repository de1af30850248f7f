/*
 * Carries the players who can sign up, starting as an empty list, alongside team, ticket and total
 * price values.
 */
package com.ixdalia.modelo

import java.util.ArrayList

class PayAddPlayers {
    @JvmField var puedenApuntarse: ArrayList<InfoJugadorSimplificado>
    @JvmField var noApuntados: String? = ""
    @JvmField var equipo: String? = null
    @JvmField var precioTiket: Double = 0.0
    @JvmField var precioTotal: Double = 0.0

    init {
        puedenApuntarse = ArrayList<InfoJugadorSimplificado>()
    }
}
