/*
 * Mutable participant record; nombreCompleto trims each name part and joins them with one space.
 */
package com.ixdalia.modelo

open class Participante {

    @JvmField var nombre = ""
    @JvmField var idJugador = -1
    @JvmField var apellidos = ""
    @JvmField var photoUrl = ""

    val nombreCompleto: String
        get() = nombre.trim() + " " + apellidos.trim()
}
