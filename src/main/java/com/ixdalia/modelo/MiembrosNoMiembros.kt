/*
 * A group's members paired with the ids of non-members, which are kept as strings.
 */
package com.ixdalia.modelo

class MiembrosNoMiembros {
    @JvmField
    var miembros: ArrayList<JugadorGrupoSimplificado> = arrayListOf()
    @JvmField
    var idsNoMiembros = arrayListOf<String>()
}
