/*
 * A venue record whose data-class identity rests only on idCampo and nombre; the address,
 * coordinates and three flags live in the class body.
 */
package com.ixdalia.modelo

data class LocalCampo(@JvmField var idCampo: Int, @JvmField var nombre: String)
{
    @JvmField
    var direccion = ""
    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0
    @JvmField
    var isTienePistas = false
    @JvmField
    var isFeeCash = false
    @JvmField
    var isVerified = false

    /**
     * Fills every body field after delegating; because those fields sit outside the primary
     * constructor, equals, hashCode and copy ignore them.
     */
    constructor(
        idCampo: Int,
        nombre: String,
        direccion: String,
        latitude: Double,
        longitude: Double,
        isTienePistas: Boolean,
        isFeeCash: Boolean,
        isVerified: Boolean
    ) : this(idCampo, nombre) {
        this.direccion = direccion
        this.latitude = latitude
        this.longitude = longitude
        this.isTienePistas = isTienePistas
        this.isFeeCash = isFeeCash
        this.isVerified = isVerified
    }
}
