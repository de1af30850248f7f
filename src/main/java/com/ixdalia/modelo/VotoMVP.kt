package com.ixdalia.modelo

/**
 * voto is a var, so changing it alters equals and hashCode while the object sits in a set or map.
 */
data class VotoMVP(val idJugador:Int, var voto:Float, val isEmitioVoto:Boolean = false)
