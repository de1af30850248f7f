/*
 * Holds a user's enrolment with a PRO: the PRO itself, the enrolment id and date, and three lists
 * of notification settings. Two factory methods fill it from attribute maps: one reads the
 * enrolment keys at the top level and the other reads them from a nested "inscription" map. Both
 * send the notification lists through the same private parser. The object also crosses Android
 * component boundaries as a Parcelable, writing and reading its four fields in one fixed order,
 * and a null idInscription is what userIsEnrolled reports as not enrolled.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The no-argument primary constructor leaves every field null; the factories and the parcel
 * constructor fill them afterwards.
 */
class InscriptionPRO() : Parcelable {

    @JvmField
    var pro: PRO? = null
    var dateInscription: Date? = null
    @JvmField
    var notificationSettings: EditNotificationAll? = null
    @JvmField
    var idInscription: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InscriptionPRO> = object : Parcelable.Creator<InscriptionPRO> {
            override fun createFromParcel(parcel: Parcel): InscriptionPRO {
                return InscriptionPRO(parcel)
            }
            override fun newArray(size: Int): Array<InscriptionPRO?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Builds a preview-level object from one flat map that feeds
         * PRO.newPreviewPROWithAttributes, the notification parser and the enrolment keys alike. A
         * missing key leaves its field null, while absent notification lists still give empty
         * lists.
         */
        @JvmStatic
        fun newSimplifiedPROWithAttributes(attributes: Map<String, Any>): InscriptionPRO {
            val inscriptionPRO = InscriptionPRO()
            inscriptionPRO.pro = PRO.newPreviewPROWithAttributes(attributes)
            inscriptionPRO.createNotificationFromAttributes(attributes)

            if (attributes["dateInscription"] != null) {
                // The text must start with the pattern year-month-day hour:minute:second; a
                // ParseException is swallowed and leaves dateInscription null. A new formatter is
                // created on each call.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    inscriptionPRO.dateInscription = sdf.parse(attributes["dateInscription"].toString())
                } catch (ignored: ParseException) {
                }
            }

            if (attributes["idInscription"] != null) {
                // toString turns a numeric id such as 42 into the string "42".
                inscriptionPRO.idInscription = attributes["idInscription"].toString()
            }
            return inscriptionPRO
        }

        /**
         * Builds a detail-level object from a map whose "pro" entry must be a map; if it is
         * missing, the cast throws. A PRO passed in receives both update calls and becomes this
         * object's pro, otherwise a new PRO is built from the same map.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun newDetailPRO(
            pro: PRO?,
            attributes: Map<String, Any>
        ): InscriptionPRO {
            val proAttributes = attributes["pro"] as Map<String, Any>
            val inscriptionPRO = InscriptionPRO()
            if (pro != null) {
                pro.updatePreviewPROWithAttributes(proAttributes)
                pro.updateDetailPROWithAttributes(proAttributes)
            }
            inscriptionPRO.pro = pro ?: PRO.newDetailPROWithAttributes(proAttributes)

            // The "inscription" map is optional: without it, notificationSettings, dateInscription
            // and idInscription all stay null, so userIsEnrolled returns false.
            val inscription = attributes["inscription"] as? Map<String, Any>
            if (inscription != null) {
                inscriptionPRO.createNotificationFromAttributes(inscription)

                if (inscription["dateInscription"] != null) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        inscriptionPRO.dateInscription =
                            sdf.parse(inscription["dateInscription"].toString())
                    } catch (ignored: ParseException) {
                    }
                }

                if (inscription["idInscription"] != null) {
                    inscriptionPRO.idInscription = inscription["idInscription"].toString()
                }
            }

            return inscriptionPRO
        }
    }

    /**
     * Reads three optional lists under notificationsMail, notificationPush and notification. Each
     * item is a map with an Int idNotificacion, a String cadenaMostrar and an Int valor. An absent
     * list becomes an empty list, but an item whose entries are missing or of another type makes
     * the cast throw. Each call replaces notificationSettings with a new object.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createNotificationFromAttributes(attributes: Map<String, Any>) {
        val notificationSettings = EditNotificationAll()

        val notificationsMail = ArrayList<EditNotification>()
        val notificationEditMail = attributes["notificationsMail"] as ArrayList<Map<String, Any>>?
        notificationEditMail?.forEach {
            val notificacion = EditNotification()
            notificacion.idNotificacion = it["idNotificacion"] as Int
            notificacion.cadenaMostrar = it["cadenaMostrar"] as String
            notificacion.valor = it["valor"] as Int
            notificationsMail.add(notificacion)
        }
        notificationSettings.notificacionesCorreo = notificationsMail

        val notificationsPush = ArrayList<EditNotification>()
        val notificationEditPush = attributes["notificationPush"] as ArrayList<Map<String, Any>>?
        notificationEditPush?.forEach {
            val notificacion = EditNotification()
            notificacion.idNotificacion = it["idNotificacion"] as Int
            notificacion.cadenaMostrar = it["cadenaMostrar"] as String
            notificacion.valor = it["valor"] as Int
            notificationsPush.add(notificacion)
        }
        notificationSettings.notificacionesPush = notificationsPush

        val notificationsOthers = ArrayList<EditNotification>()
        val notificationEditOthers = attributes["notification"] as ArrayList<Map<String, Any>>?
        notificationEditOthers?.forEach {
            val notificacion = EditNotification()
            notificacion.idNotificacion = it["idNotificacion"] as Int
            notificacion.cadenaMostrar = it["cadenaMostrar"] as String
            notificacion.valor = it["valor"] as Int
            notificationsOthers.add(notificacion)
        }
        notificationSettings.notificacionesOtras = notificationsOthers

        this.notificationSettings = notificationSettings
    }

    /**
     * Restores all fields through readFromParcel; CREATOR uses this constructor.
     */
    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty id is read back as "not enrolled"
        dest.writeString(idInscription ?: "")
        // The date travels as its epoch milliseconds in text; a null date becomes an empty string.
        dest.writeString(dateInscription?.time?.toString() ?: "")
        // The two Parcelables follow the two strings, and readFromParcel reads them back in
        // exactly this order, so both methods must change together.
        dest.writeParcelable(pro, flags)
        dest.writeParcelable(notificationSettings, flags)
    }

    private fun readFromParcel(parcel: Parcel) {
        // The !! holds for parcels from writeToParcel, which writes a non-null string here; an
        // empty id is turned back into null.
        idInscription = parcel.readString()!!
        if (idInscription?.isEmpty() == true) {
            idInscription = null
        }

        // Example: a date whose time is 123456 travels as "123456" and comes back as Date(123456),
        // while an empty string leaves dateInscription null.
        val fecha = parcel.readString()!!
        if (fecha.isNotEmpty()) {
            dateInscription = try {
                // Parses the epoch milliseconds text back; if it cannot be parsed, the current time
                // is used instead.
                Date(fecha.toLong())
            } catch (e: NumberFormatException) {
                Date()
            }
        }

        // Each nested Parcelable is read with its own class's loader so it can be rebuilt.
        pro = parcel.readParcelable(PRO::class.java.classLoader)
        notificationSettings = parcel.readParcelable(EditNotificationAll::class.java.classLoader)
    }

    /**
     * Enrolment is judged by idInscription alone; the date and other fields are not consulted.
     */
    fun userIsEnrolled(): Boolean {
        return idInscription != null
    }
}
