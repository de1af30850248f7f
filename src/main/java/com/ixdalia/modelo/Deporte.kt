/*
 * Describes a sport by id and name, with mutable positions, profile and player settings.
 */
package com.ixdalia.modelo

data class Deporte (val idDeporte : Int, val nombre : String){
    var numeroJugadores : Int? = null

    var posiciones = arrayListOf<Posicion>()
    var perfilDeporte = PerfilDeporte()
    var mvpType = 0
    var minPlayers=0
}
