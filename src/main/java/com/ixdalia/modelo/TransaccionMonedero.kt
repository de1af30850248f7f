/*
 * Transaction record keeping importe, tipo, concepto and color as nullable strings; ids default to
 * zero.
 */
package com.ixdalia.modelo

data class TransaccionMonedero(val idTransaction:Int = 0, @JvmField val idEventoAsociado:Int=0, @JvmField val fecha:String="", @JvmField val tipo:String?=null, @JvmField val concepto:String?=null, @JvmField val importe:String?=null, @JvmField val color:String?=null)
