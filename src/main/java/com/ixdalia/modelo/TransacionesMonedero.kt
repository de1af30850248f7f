/*
 * Bundles TransaccionMonedero entries with saldo and saldoPromo; defaults are an empty list and
 * zeros.
 */
package com.ixdalia.modelo

import java.util.ArrayList

data class TransacionesMonedero(@JvmField val transacciones:ArrayList<TransaccionMonedero> = arrayListOf(), @JvmField val saldo:Double=0.0, @JvmField val saldoPromo:Double=0.0)
