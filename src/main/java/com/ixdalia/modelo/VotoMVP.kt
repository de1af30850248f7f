/*
 * A player's vote, where only voto is mutable; isEmitioVoto defaults to false.
 */
package com.ixdalia.modelo

data class VotoMVP(@JvmField val idJugador:Int, @JvmField var voto:Float, @JvmField val isEmitioVoto:Boolean = false)
