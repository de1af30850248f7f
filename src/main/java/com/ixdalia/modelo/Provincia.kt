/*
 * Pairs an immutable idProvincia with nombre; data-class equality compares both.
 */
package com.ixdalia.modelo

data class Provincia(@JvmField val idProvincia: Int, @JvmField val nombre: String)
