/*
 * Holds the filter settings for interesting matches and sends them between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. If that order changes in one place, it must change in the other. Venues are kept as a
 * list, and the selected venue is stored by id. The helpers convert between that id and a list
 * index.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable

class FiltroPartidoInteresante : Parcelable {
    /**
     * The hour bounds are kept as HH:mm text; these defaults also apply when the parcel holds a
     * null string.
     */
    @JvmField var minHour = "06:00"
    @JvmField var maxHour = "24:00"
    @JvmField var sports = ArrayList<Int>()
    @JvmField var radius = 100
    @JvmField var isOnlyMyLevel = false
    @JvmField var isShowCompletedEvents = true
    @JvmField var venues = ArrayList<Venue>()
    @JvmField var idVenueSelected = 0
    @JvmField var address: String? = null
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var localizationType = 0
    @JvmField var isFiltersIsChanged = false

    constructor()

    constructor(
        minHour: String,
        maxHour: String,
        sports: List<Int>,
        radius: Int,
        onlyMyLevel: Boolean,
        showCompletedEvents: Boolean,
        localizationType: Int,
        address: String?,
        latitude: Double,
        longitude: Double,
        idVenueSelected: Int
    ) {
        this.minHour = minHour
        this.maxHour = maxHour
        // The sports are copied with addAll, so later changes to the caller's list do not affect
        // the filter. Venues are not set here and stay empty until setVenues is called.
        this.sports.addAll(sports)
        this.radius = radius
        this.isOnlyMyLevel = onlyMyLevel
        this.isShowCompletedEvents = showCompletedEvents
        this.localizationType = localizationType
        this.address = address
        this.latitude = latitude
        this.longitude = longitude
        this.idVenueSelected = idVenueSelected
    }

    /**
     * Returns the position of the first venue whose idVenue equals idVenueSelected. The loop stops
     * at the first match, and the result is -1 when no venue matches or the list is empty.
     */
    val indexIdVenue: Int
        get() {
            var indice = -1
            var i = 0
            while (indice == -1 && i < venues.size) {
                if (venues[i].idVenue == idVenueSelected) {
                    indice = i
                }
                i++
            }
            return indice
        }

    /**
     * An index outside the list, including -1, returns -1.
     */
    fun getIdVenueSelectedWithIndex(index: Int): Int = venues.getOrNull(index)?.idVenue ?: -1

    /**
     * Stores the given list itself rather than a copy and returns this, so the call can be
     * chained.
     */
    fun setVenues(venues: ArrayList<Venue>): FiltroPartidoInteresante {
        this.venues = venues
        return this
    }

    constructor(parcel: Parcel) {
        minHour = parcel.readString() ?: "06:00"
        maxHour = parcel.readString() ?: "24:00"
        // On the JVM, mutableListOf creates an ArrayList, so the cast succeeds.
        sports = mutableListOf<Int>().also { parcel.readList(it, null) } as ArrayList<Int>
        radius = parcel.readInt()
        isOnlyMyLevel = parcel.readByte().toInt() != 0
        isShowCompletedEvents = parcel.readByte().toInt() != 0
        idVenueSelected = parcel.readInt()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        address = parcel.readString()
        // writeToParcel stores a missing address as an empty string
        if (address.isNullOrBlank()) {
            address = null
        }
        localizationType = parcel.readInt()
        // Fills the empty venues list created by the field initializer. isFiltersIsChanged is not
        // part of the parcel, so it is always false after unparceling.
        parcel.readTypedList(venues, Venue.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minHour)
        dest.writeString(maxHour)
        dest.writeList(sports)
        dest.writeInt(radius)
        dest.writeByte((if (isOnlyMyLevel) 1 else 0).toByte())
        dest.writeByte((if (isShowCompletedEvents) 1 else 0).toByte())
        dest.writeInt(idVenueSelected)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // A null address is written as "" because the reading side turns blank text back into
        // null.
        dest.writeString(address ?: "")
        dest.writeInt(localizationType)
        dest.writeTypedList(venues)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FiltroPartidoInteresante> {
            override fun createFromParcel(parcel: Parcel): FiltroPartidoInteresante {
                return FiltroPartidoInteresante(parcel)
            }

            override fun newArray(size: Int): Array<FiltroPartidoInteresante?> {
                return arrayOfNulls(size)
            }
        }
    }
}
