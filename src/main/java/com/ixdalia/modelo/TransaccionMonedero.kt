package com.ixdalia.modelo

/**
 * Type, concept, amount and colour stay nullable strings and are not parsed here.
 */
data class TransaccionMonedero(val idTransaction:Int = 0, val idEventoAsociado:Int=0, val fecha:String="", val tipo:String?=null, val concepto:String?=null, val importe:String?=null, val color:String?=null)
