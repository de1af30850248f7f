package com.ixdalia.modelo

/**
 * Members are kept as full entries, non-members only as String ids.
 */
class MiembrosNoMiembros {
    var miembros: ArrayList<JugadorGrupoSimplificado> = arrayListOf()
    var idsNoMiembros = arrayListOf<String>()
}
