/*
 * Holds a mutable list of sport profiles, exposed to Java as a plain field.
 */
package com.ixdalia.modelo

class ConjuntoDeportes() {
    @JvmField
    var deportes = arrayListOf<PerfilDeporte>()
}
