/*
 * Holds the full detail of a group: identity, location, sports, administrators, members, events
 * and forum comments, plus state for the group screen. All fields are public and mutable, so
 * callers fill them directly and no call order is required. The methods only read these fields,
 * except eliminarJugador, which edits miembros. They build the administrator label, answer forum
 * and event access from isMember, look up administrators by id, flag new forum comments against
 * idUltimoComentarioLeido and remove members.
 */
package com.ixdalia.modelo

class GrupoTodaInfo {
    @JvmField
    var idGrupo: Int = -1
    @JvmField
    var nombre: String = ""
    @JvmField
    var tipo: Byte = 0

    @JvmField
    var deportes: ArrayList<Deporte> = arrayListOf()

    @JvmField
    var nombreMunicipio: String = ""
    @JvmField
    var nombreProvincia: String = ""
    @JvmField
    var photoUrl: String = ""
    @JvmField
    var nombrePais: String = ""

    @JvmField
    var administradores: ArrayList<JugadorSimplificado> = arrayListOf()

    @JvmField
    var estatutos: String = ""

    @JvmField
    var miembros: ArrayList<JugadorGrupoSimplificado> = arrayListOf()
    @JvmField
    var eventos: ArrayList<EventoSimplificado> = arrayListOf()

    @JvmField
    var isMember: Boolean = false
    @JvmField
    var isAdmin: Boolean = false
    @JvmField
    var numeroMiembros: Int = 0
    @JvmField
    var numeroProximosEventos: Int = 0
    @JvmField
    var numeroEventosOrganizados: Int = 0

    @JvmField
    var latitud: Double = 0.0
    @JvmField
    var longitud: Double = 0.0

    // VARIABLES PARA NUEVO DISEÑO Y TABS GRUPOS
    @JvmField
    var bienvenida: String? = null
    @JvmField
    var puedeOrganizarEvento: Boolean = false

    /**
     * Takes one of the companion constants 0 to 3; the default 0 equals funcionalidadInvisible.
     */
    @JvmField
    var funcionalidadBotonHeader: Int = 0// Invisible por defecto
    @JvmField
    var numeroSolicitudes: Int = 0

    @JvmField
    var foro: ArrayList<ComentarioForo> = arrayListOf()
    @JvmField
    var ultimaPaginaCargadaElementosForo: Byte = 1
    /**
     * The value -1 means no comment has been read; isComentarioNuevo needs a positive value, so it
     * then returns false for every comment.
     */
    @JvmField
    var idUltimoComentarioLeido: Int = -1

    /**
     * Joins administrator full names with ", ". If the text is longer than limiteCaracteres, it
     * keeps exactly that many characters and adds "...", so the result can reach the limit plus 3.
     * Example: two names of 8 characters each make 18 characters; with a limit of 10 the first 10
     * are kept plus "...", giving 13. An empty list returns an empty string.
     */
    fun getListaAdministradoresMostrar(limiteCaracteres: Int): String {
        val stringBuilder = StringBuilder()


        for (infoJugador in administradores) {
            // The separator goes only before the second and later names, so the text never starts
            // with a comma.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(infoJugador.nombreCompleto)
        }

        return if (stringBuilder.length > limiteCaracteres) {
            val mystring = StringBuilder(stringBuilder.substring(0, limiteCaracteres))
            mystring.append("...")
            mystring.toString()
        } else {
            stringBuilder.toString()
        }

    }

    companion object {
        @JvmField
        val funcionalidadInvisible = 0
        @JvmField
        val funcionalidadSolicitarIngreso = 1
        @JvmField
        val funcionalidadAbandonarGrupo = 2
        @JvmField
        val funcionalidadEsperarRespuesta = 3
    }

    /**
     * Forum viewing, forum writing and event viewing all depend only on isMember; isAdmin plays no
     * part.
     */
    fun puedeVerForo(): Boolean {
        return isMember
    }

    fun puedeEscribirForo(): Boolean {
        return isMember;
    }

    fun puedeVerEventos(): Boolean {
        return isMember;
    }

    /**
     * Devuelve true si el jugador indicado, es administrador del grupo.
     * @param idJugador
     */
    fun isAdminJugadorPasado(idJugador: Int): Boolean {
        // Linear scan that returns on the first idJugador match; an empty list returns false.
        for (administrador in administradores) {
            if (administrador.idJugador == idJugador) {
                return true;
            }
        }
        return false;
    }


    /**
     * Devuelve true si debe aparecer el comentario con el tag NUEVO. Será cuando el último usuario leido
     * sea menor al id del comentario pasado.
     * @param comentario
     */
    fun isComentarioNuevo(comentario: ComentarioForo): Boolean {
        // Example: with the last read id 40, comment 41 is new and comment 40 is not; with -1 or 0
        // stored, no comment is new.
        return if (this.idUltimoComentarioLeido > 0 && comentario.idComentario > this.idUltimoComentarioLeido) {
            true;
        } else {
            false;
        }
    }

    /**
     * Borra un jugador de la lista de miembros.
     * @param idJugador
     */
    fun eliminarJugador(idJugador: Int): Boolean {
        // Removes only the first member with a matching id and returns true; if none matches, the
        // list is left unchanged and false is returned.
        miembros.firstOrNull { it.id == idJugador }?.let {
            miembros.remove(it);
            return true;
        }
        return false;
    }
}
