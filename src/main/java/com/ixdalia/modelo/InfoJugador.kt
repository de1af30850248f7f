/*
 * Base player record for listing in a match, with public mutable fields that keep their defaults
 * until set. It covers location, statistics such as cards, MVPs and played or organized counts,
 * social flags and per-sport profiles. It computes only a display name and a pro flag.
 */
package com.ixdalia.modelo

/**
 * Representa a un jugador con la informacion necesaria para listar en la abstraccion del partido.
 */
open class InfoJugador {
    @JvmField
    var id: Int = -1
    @JvmField
    var nombre: String = ""
    @JvmField
    var apellidos: String = ""
    @JvmField
    var provincia: String = ""
    @JvmField
    var municipio: String = ""
    @JvmField
    var photoUrl: String = ""
    @JvmField
    var fiabilidad: Int = 0
    @JvmField
    var ranking: Double = 0.0

    @JvmField
    var organizados: Int = 0

    @JvmField
    var deportes: String = ""

    @JvmField
    var jugados: Int = 0
    @JvmField
    var sancionado: Int = 0
    @JvmField
    var amarillas: Int = 0
    @JvmField
    var rojas: Int = 0
    @JvmField
    var mvp: Int = 0
    @JvmField
    var nuevo: Int = 0
    @JvmField
    var sexo: Int = 0

    @JvmField
    var grupos: String = ""

    @JvmField
    var isFollower: Boolean = false
    @JvmField
    var esAmigo: Boolean = false

    @JvmField
    var telefono: String = ""

    @JvmField
    var esBaneado: Boolean = false

    @JvmField
    var deportesAmpliados: ArrayList<PerfilDeporte> = arrayListOf()

    /**
     * Trims each part on its own and joins them with one space, so an empty apellidos leaves a
     * trailing space.
     */
    val nombreCompleto: String
        get() {
            return nombre.trim() + " " + apellidos.trim()
        }

    /**
     * A negative id counts as pro, so the default -1 reports true until a real id is assigned.
     */
    fun isPro(): Boolean {
        return id < 0
    }
}
