package com.ixdalia.modelo

/**
 * Ids must stay unique because fromId returns the first entry whose id matches.
 */
enum class AgrupaEquiposTipo(private val id: Int) {

    UNKNOWN(-1),
    CONVOCADOS(1),
    NO_REGISTRADOS(2),
    ETIQUETA_EQUIPO_A(3),
    ETIQUETA_EQUIPO_B(4);

    // Companion objects work as this sort of "static helpers"
    companion object {
        // Looks up the entry with the given id, UNKNOWN when none matches
        @JvmStatic
        fun fromId(id: Int): AgrupaEquiposTipo {
            // An id of -1 also resolves to UNKNOWN, through either branch.
            val campoTipo = entries.find { it.id == id }
            return campoTipo ?: UNKNOWN
        }
    }


}
