/*
 * Models a Campo record with id, name, address, coordinates and three flags, built either from a
 * key-value map or from an Android Parcel. writeToParcel and readFromParcel must keep the same
 * field order, because Parcel values are read back positionally. CREATOR rebuilds instances
 * through the Parcel constructor, and newCampoInstance starts from defaults, overriding only keys
 * whose value is non-null.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable

class Campo() : Parcelable {
    /**
     * Stays -1 when newCampoInstance finds neither id nor idCampo.
     */
    var idCampo: Int = -1
    var nombre: String = ""
    var direccion: String = ""
    var latitud: Double = 0.0
    var longitud: Double = 0.0
    var isTienePistas: Boolean = false
    var isFeeCash: Boolean = false
    var isVerified: Boolean = false

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idCampo)
        parcel.writeString(nombre)
        parcel.writeString(direccion)
        parcel.writeDouble(latitud)
        parcel.writeDouble(longitud)
        // Booleans are written as byte 1 or 0; readFromParcel treats any nonzero byte as true.
        parcel.writeByte(if (isTienePistas) 1 else 0)
        parcel.writeByte(if (isFeeCash) 1 else 0)
        parcel.writeByte(if (isVerified) 1 else 0)
    }

    private fun readFromParcel(parcel: Parcel) {
        idCampo = parcel.readInt()
        // A null string read from the parcel becomes an empty string.
        nombre = parcel.readString() ?: ""
        direccion = parcel.readString() ?: ""
        latitud = parcel.readDouble()
        longitud = parcel.readDouble()
        isTienePistas = parcel.readByte() != 0.toByte()
        isFeeCash = parcel.readByte() != 0.toByte()
        isVerified = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Campo> {
            override fun createFromParcel(parcel: Parcel): Campo {
                return Campo(parcel)
            }

            override fun newArray(size: Int): Array<Campo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun newCampoInstance(attributes: Map<String, Any>): Campo {
            val campo = Campo()
            // id wins over idCampo; a non-Int value under either key throws ClassCastException.
            if (attributes["id"] != null) {
                campo.idCampo = attributes["id"] as Int
            }
            else if (attributes["idCampo"] != null) {
                campo.idCampo = attributes["idCampo"] as Int
            }
            if (attributes["tienePistas"] != null) {
                campo.isTienePistas = attributes["tienePistas"] as Boolean
            }
            // Safe cast: a missing or non-String nombre yields an empty string instead of
            // throwing.
            campo.nombre = attributes["nombre"] as? String ?: ""
            if (attributes["direccion"] != null) {
                campo.direccion = attributes["direccion"] as? String ?: ""
            }
            if (attributes["latitud"] != null) {
                // Requires a boxed Double; an Int such as 40 here would throw ClassCastException.
                campo.latitud = attributes["latitud"] as Double
            }
            if (attributes["longitud"] != null) {
                campo.longitud = attributes["longitud"] as Double
            }
            if (attributes["feeCash"] != null) {
                campo.isFeeCash = attributes["feeCash"] as Boolean
            }
            if (attributes["isVerified"] != null) {
                campo.isVerified = attributes["isVerified"] as Boolean
            }
            return campo
        }
    }
}
