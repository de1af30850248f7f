/*
 * Immutable record pairing a player's id and full name with a score.
 */
package com.ixdalia.modelo

data class Scorer(@JvmField val idJugador:Int, @JvmField val nombreCompletoJugador:String, @JvmField val score:Int){
}
