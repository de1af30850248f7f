/*
 * Immutable country record with id, name and telephone prefix.
 */
package com.ixdalia.modelo

data class Pais(
        @JvmField val idPais: Int,
        @JvmField val nombre: String,
        @JvmField val prefijoTelefonico: String
)
