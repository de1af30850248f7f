/*
 * Pairs a fixed idPista with a mutable nombre; data-class equality compares both.
 */
package com.ixdalia.modelo

data class Pista (@JvmField val idPista: Int, @JvmField var nombre: String)
