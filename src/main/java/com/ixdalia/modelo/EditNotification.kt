/*
 * Carries one editable notification setting, with its id, display text and value, across Android
 * parcels. The parcel constructor reads the fields in the same order writeToParcel writes them:
 * id, text, value. A null text read back becomes an empty string.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable

class EditNotification() : Parcelable {
    var idNotificacion: Int = -1
    var cadenaMostrar : String = ""
    var valor: Int = 0

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }


    /**
     * Changing this order requires the same change in readFromParcel, or values are read into the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idNotificacion)
        dest.writeString(cadenaMostrar)
        dest.writeInt(valor)
    }


    private fun readFromParcel(parcel: Parcel) {
        idNotificacion = parcel.readInt()
        cadenaMostrar = parcel.readString() ?: ""
        valor = parcel.readInt()
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val EDITAR_NOTIFICACION_GRUPOS_CORREOS = 1
        const val EDITAR_NOTIFICACION_GRUPOS_PUSH = 2
        @JvmField
        val CREATOR: Parcelable.Creator<EditNotification> = object :
            Parcelable.Creator<EditNotification> {
            override fun createFromParcel(parcel: Parcel): EditNotification {
                return EditNotification(parcel)
            }


            override fun newArray(size: Int): Array<EditNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
