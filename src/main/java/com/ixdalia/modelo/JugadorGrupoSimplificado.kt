/*
 * A minimal group member with id, display name and photo URL; id defaults to -1.
 */
package com.ixdalia.modelo

class JugadorGrupoSimplificado {
    @JvmField
    var id = -1
    @JvmField
    var nombreCompleto = ""
    @JvmField
    var photoUrl = ""
}
