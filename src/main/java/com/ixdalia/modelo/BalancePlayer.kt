/*
 * Wraps a single saldo amount as a Double, defaulting to 0.0.
 */
package com.ixdalia.modelo

data class BalancePlayer (
    val saldo: Double = 0.0
)
