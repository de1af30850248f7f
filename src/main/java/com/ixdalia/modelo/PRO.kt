/*
 * Holds one profile record that is built from loosely typed attribute maps and passed between
 * Android components as a Parcelable. newPreviewPROWithAttributes fills the name, image, city and
 * count fields. newDetailPROWithAttributes runs that step and then updateDetailPROWithAttributes,
 * which adds contact, location, sports and venue data and sets isDetail. Only the preview fields,
 * isFlatRates and venues cross a Parcel, so writeToParcel and readFromParcel must list them in the
 * same order. After unparceling, the detail-only fields come back with their initial values.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class PRO : Parcelable {
    /**
     * Set to true only by updateDetailPROWithAttributes. It is not written to the Parcel, so an
     * unparceled copy reads false.
     */
    var isDetail: Boolean = false
    @JvmField
    var idPro: String = ""
    @JvmField
    var name: String = ""

    @JvmField
    var iconURL: String = ""

    @JvmField
    var coverURL: String = ""

    @JvmField
    var city: String = ""

    @JvmField
    var rating: Double = 0.toDouble()

    @JvmField
    var votes: Int = 0

    @JvmField
    var numEvents: Int = 0

    @JvmField
    var numMembers: Int = 0

    @JvmField
    var isRanking: Boolean = false

    @JvmField
    var isFlatRates: Boolean = false

    @JvmField
    var about: String = ""

    var phone: String = ""

    var mail: String = ""

    var website: String = ""

    @JvmField
    var address: String = ""

    @JvmField
    var sportsString: String = ""

    var lat: Double = 0.toDouble()
    var lon: Double = 0.toDouble()

    /**
     * Filled from the "venues" attribute list and carried through the Parcel as a typed list of
     * Campo.
     */
    @JvmField
    var venues: ArrayList<Campo> = arrayListOf()

    /**
     * Re-assigns the values the field initializers already give, so an object made here matches
     * one made by the other constructors before they set anything.
     */
    constructor() {
        idPro = ""
        name = ""
        iconURL = ""
        coverURL = ""
        city = ""
        about = ""
        phone = ""
        mail = ""
        website = ""
        address = ""
        sportsString = ""
        lat = 0.0
        lon = 0.0
        isDetail = false
        venues = arrayListOf()
    }

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    /**
     * Only the id is set; every other field keeps its initializer value until one of the update
     * methods runs.
     */
    constructor(idPro: String) {
        this.idPro = idPro
    }

    /**
     * Overwrites only the keys present with a non-null value and leaves the rest as they were.
     * Text fields take toString of any value, so a number 5 becomes "5".
     */
    fun updateDetailPROWithAttributes(attributes: Map<*, *>) {
        isDetail = true
        if (attributes["about"] != null) {
            about = attributes["about"].toString()
        }
        if (attributes["phone"] != null) {
            phone = attributes["phone"].toString()
        }

        if (attributes["mail"] != null) {
            mail = attributes["mail"].toString()
        }

        if (attributes["website"] != null) {
            website = attributes["website"].toString()
        }

        if (attributes["address"] != null) {
            address = attributes["address"].toString()
        }

        if (attributes["sports"] != null) {
            sportsString = attributes["sports"].toString()
        }

        // lat, lon and isFlatRates are cast, not converted, so a Float, Integer or string value
        // throws ClassCastException.
        if (attributes["lat"] != null) {
            lat = attributes["lat"] as Double
        }

        if (attributes["lon"] != null) {
            lon = attributes["lon"] as Double
        }

        if (attributes["isFlatRates"] != null) {
            isFlatRates = attributes["isFlatRates"] as Boolean
        }

        // A value that is not a list is skipped. Every list element must be a Map or the cast
        // inside map throws, and the resulting list replaces venues entirely.
        if (attributes["venues"] as? List<*> != null) {
            venues= (attributes["venues"] as List<*>).map { Campo.newCampoInstance(it as Map<String, Any>)} as ArrayList<Campo>
        }
    }

    /**
     * Updates an existing object with the same keys and casts as newPreviewPROWithAttributes, so a
     * change to the mapping has to be made in both.
     */
    fun updatePreviewPROWithAttributes(attributes: Map<String, Any?>) {
        if (attributes["id"] != null) {
            idPro = attributes["id"].toString()
        }

        if (attributes["name"] != null) {
            name = attributes["name"].toString()
        }

        if (attributes["photoUrl"] != null) {
            iconURL = attributes["photoUrl"].toString()

        }

        if (attributes["coverUrl"] != null) {
            coverURL = attributes["coverUrl"].toString()

        }

        if (attributes["city"] != null) {
            city = attributes["city"].toString()
        }

        if (attributes["rating"] != null) {
            // Numbers must already have the exact boxed type: a rating stored as the Integer 4
            // fails the Double cast instead of becoming 4.0.
            rating = attributes["rating"] as Double
        }

        if (attributes["votes"] != null) {
            votes = attributes["votes"] as Int
        }

        if (attributes["numEvents"] != null) {
            numEvents = attributes["numEvents"] as Int
        }

        if (attributes["numMembers"] != null) {
            numMembers = attributes["numMembers"] as Int
        }

        if (attributes["isRanking"] != null) {
            isRanking = attributes["isRanking"] as Boolean
        }

        if (attributes["isFlatRates"] != null) {
            isFlatRates = attributes["isFlatRates"] as Boolean
        }

    }

    /**
     * The write order is the wire format. readFromParcel reads the same fields in the same
     * sequence, so a new field must go at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idPro)
        dest.writeString(name)
        dest.writeString(iconURL)
        dest.writeString(coverURL)
        dest.writeString(city)
        dest.writeDouble(rating)
        dest.writeInt(votes)
        dest.writeInt(numEvents)
        dest.writeInt(numMembers)
        // Booleans go out as one byte, 1 or 0.
        dest.writeByte(if (isRanking) 1.toByte() else 0.toByte())
        dest.writeByte(if (isFlatRates) 1.toByte() else 0.toByte())
        dest.writeTypedList(venues)

    }

    private fun readFromParcel(parcel: Parcel) {
        // The fields written are non-null strings, so toString only drops the nullable type here.
        idPro = parcel.readString().toString()
        name = parcel.readString().toString()
        iconURL = parcel.readString().toString()
        coverURL = parcel.readString().toString()
        city = parcel.readString().toString()

        rating = parcel.readDouble()
        votes = parcel.readInt()
        numEvents = parcel.readInt()
        numMembers = parcel.readInt()

        // Any non-zero byte reads as true.
        isRanking = if (parcel.readByte().toInt() == 0) false else true
        isFlatRates = if (parcel.readByte().toInt() == 0) false else true

        // Reads into the list created by the field initializer, using Campo.CREATOR for each
        // element.
        parcel.readTypedList(venues, Campo.CREATOR)
    }

    companion object {

        @JvmStatic
        fun newPreviewPROWithAttributes(attributes: Map<*, *>): PRO {
            val pro = PRO()

            if (attributes["id"] != null) {
                pro.idPro = attributes["id"].toString()
            }

            if (attributes["name"] != null) {
                pro.name = attributes["name"].toString()
            }

            if (attributes["photoUrl"] != null) {
                pro.iconURL = attributes["photoUrl"].toString()

            }

            if (attributes["coverUrl"] != null) {
                pro.coverURL = attributes["coverUrl"].toString()

            }

            if (attributes["city"] != null) {
                pro.city = attributes["city"].toString()
            }

            if (attributes["rating"] != null) {
                pro.rating = attributes["rating"] as Double
            }

            if (attributes["votes"] != null) {
                pro.votes = attributes["votes"] as Int
            }

            if (attributes["numEvents"] != null) {
                pro.numEvents = attributes["numEvents"] as Int
            }

            if (attributes["numMembers"] != null) {
                pro.numMembers = attributes["numMembers"] as Int
            }

            if (attributes["isRanking"] != null) {
                pro.isRanking = attributes["isRanking"] as Boolean
            }

            if (attributes["isFlatRates"] != null) {
                pro.isFlatRates = attributes["isFlatRates"] as Boolean
            }


            return pro
        }

        @JvmStatic
        fun newDetailPROWithAttributes(attributes: Map<*, *>): PRO {

            // Builds the preview first, so the detail step finds the identity and stats fields
            // already set and only adds to them.
            val pro = newPreviewPROWithAttributes(attributes)
            pro.updateDetailPROWithAttributes(attributes)
            return pro
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PRO> = object : Parcelable.Creator<PRO> {
            override fun createFromParcel(parcel: Parcel): PRO {
                return PRO(parcel)
            }

            // Returns an array of nulls of size i for the framework to fill.
            override fun newArray(i: Int): Array<PRO?> {
                return arrayOfNulls(i)
            }
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so the contents carry no special flags.
        return 0
    }

}
