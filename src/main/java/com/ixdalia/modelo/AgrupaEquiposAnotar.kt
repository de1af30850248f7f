/*
 * Holds a grouping type, position and mutable valorEditText, which equality ignores.
 */
package com.ixdalia.modelo

data class AgrupaEquiposAnotar(
    val tipo: AgrupaEquiposTipo,
    val posicionArray: Int = -1
) {
    var valorEditText = 0
}
