/*
 * Bundles mail, push and other notification settings, plus group link values and an error message,
 * into one parcelable object. writeToParcel and readFromParcel must follow the same field order:
 * error, mail link, push link, flag, then the three lists. Each list is written in its element
 * type's parcel format and rebuilt with EditNotification.CREATOR. The other-notifications check
 * only tests whether that list has items.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable

class EditNotificationAll() : Parcelable {
    var notificacionesCorreo = arrayListOf<EditNotification>()
    var notificacionesPush = arrayListOf<EditNotification>()
    var notificacionesOtras = arrayListOf<EditNotification>()
    var isEnlaceEditNotificationPROs: Boolean = false
    var enlaceEditNotificationMailAllGroup: Int = 0
    var enlaceEditNotificationPushAllGroup: Int = 0
    /**
     * A null error is written and read back as null.
     */
    var error: String? = null

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    fun isOtrasNotificaciones(): Boolean {
        return notificacionesOtras.isNotEmpty()
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(error)
        dest.writeInt(enlaceEditNotificationMailAllGroup)
        dest.writeInt(enlaceEditNotificationPushAllGroup)
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte((if (isEnlaceEditNotificationPROs) 1 else 0).toByte())
        dest.writeTypedList(notificacionesCorreo)
        dest.writeTypedList(notificacionesPush)
        dest.writeTypedList(notificacionesOtras)
    }


    private fun readFromParcel(parcel: Parcel) {
        error = parcel.readString()
        enlaceEditNotificationMailAllGroup = parcel.readInt()
        enlaceEditNotificationPushAllGroup = parcel.readInt()
        // Any nonzero byte sets the flag, so only 0 reads back as false.
        isEnlaceEditNotificationPROs = parcel.readByte().toInt() != 0
        parcel.readTypedList(notificacionesCorreo, EditNotification.CREATOR)
        parcel.readTypedList(notificacionesPush, EditNotification.CREATOR)
        parcel.readTypedList(notificacionesOtras, EditNotification.CREATOR)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditNotificationAll> = object :
            Parcelable.Creator<EditNotificationAll> {
            override fun createFromParcel(parcel: Parcel): EditNotificationAll {
                return EditNotificationAll(parcel)
            }

            override fun newArray(size: Int): Array<EditNotificationAll?> {
                return arrayOfNulls<EditNotificationAll?>(size)
            }
        }
    }
}
