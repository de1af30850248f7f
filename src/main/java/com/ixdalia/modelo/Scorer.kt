package com.ixdalia.modelo

/**
 * Equality and hashing use all three fields, so one player with two scores gives unequal entries.
 */
data class Scorer(val idJugador:Int, val nombreCompletoJugador:String, val score:Int){
}
