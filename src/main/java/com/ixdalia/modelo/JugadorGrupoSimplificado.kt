package com.ixdalia.modelo

class JugadorGrupoSimplificado {
    /**
     * id stays -1 until assigned; name and photo start empty.
     */
    var id = -1
    var nombreCompleto = ""
    var photoUrl = ""
}
