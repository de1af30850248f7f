/*
 * Parcelable venue that holds an id and a name.
 */
package com.ixdalia.modelo

import android.os.Parcel
import android.os.Parcelable

class Venue : Parcelable{
    var idVenue: Int = 0
    var name: String = ""

    constructor(`in`: Parcel){
        readFromParcel(`in`)
    }


    constructor(idVenue: Int, name: String) {
        this.idVenue = idVenue
        this.name = name
    }




    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes idVenue and then name, and readFromParcel must read in this same order or the fields
     * shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(idVenue)
        dest.writeString(name)
    }

    private fun readFromParcel(`in`: Parcel) {
        idVenue = `in`.readInt()
        // toString turns a null string read into the text "null", so name stays non-null.
        name = `in`.readString().toString()
    }


    companion object {
        /**
         * CREATOR is the static field Android looks up to rebuild Venue instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Venue> = object : Parcelable.Creator<Venue> {
            override fun createFromParcel(parcel: Parcel): Venue {
                return Venue(parcel)
            }

            override fun newArray(size: Int): Array<Venue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
