/*
 * Wraps a grouping type and an array position, which defaults to -1.
 */
package com.ixdalia.modelo

data class AgrupaEquipos(
    @JvmField val tipo: AgrupaEquiposTipo,
    @JvmField val posicionArray: Int = -1
) {

    fun isConvocados(): Boolean {
        return tipo === AgrupaEquiposTipo.CONVOCADOS
    }

    fun isNoRegistrados(): Boolean {
        return tipo === AgrupaEquiposTipo.NO_REGISTRADOS
    }

}
