/*
 * Groups three event lists, all starting empty, with a flag that starts false; no code here fills
 * or reads them.
 */
package com.ixdalia.modelo

import java.util.ArrayList

class PartidosInteresantes {
    @JvmField var partidosInteresantes: ArrayList<Partido>
    @JvmField var otrosPartidos: ArrayList<Partido>
    @JvmField var promocionados: ArrayList<Partido>
    @JvmField var habiaOtros = false

    init {
        this.partidosInteresantes = ArrayList<Partido>()
        this.otrosPartidos = ArrayList<Partido>()
        this.promocionados = ArrayList<Partido>()
    }
}
