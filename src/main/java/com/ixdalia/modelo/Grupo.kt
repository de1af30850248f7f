package com.ixdalia.modelo

/**
 * Tienen el menos numero de datos posible, con eso se mostraran en la UI general de grupos.
 * Si piden ver mas datos, es que le hacen click y se hace la peticion del resto de datos.
 */
open class Grupo {
    @JvmField
    var id: Int = -1
    @JvmField
    var nombre: String = ""

    @JvmField
    var photoUrl: String = ""
    @JvmField
    var nombreMunicipio: String = ""

    @JvmField
    var numeroMiembros: Int = 0
    @JvmField
    var numeroSolicitudes: Int = 0

    @JvmField
    var numeroEventosActualesOrganizados: Int = 0

    @JvmField
    var isAdmin: Boolean = false

    /**
     * Null means the count was not supplied, which is distinct from zero common friends.
     */
    @JvmField
    var numeroAmigosComunes: Int? = null
}
