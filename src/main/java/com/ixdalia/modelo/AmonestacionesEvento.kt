/*
 * Holds two mutable Amonestacion lists, puntuados and noPuntuados, exposed as Java fields.
 */
package com.ixdalia.modelo

class AmonestacionesEvento {
    @JvmField
    val puntuados: MutableList<Amonestacion> = ArrayList()
    @JvmField
    val noPuntuados: MutableList<Amonestacion> = ArrayList()
}
