/*
 * Builds a delegate record from a loosely typed attribute map.
 */
package com.ixdalia.modelo

data class EventDelegate (
    var userid: String,
    @JvmField
    var name: String,
    @JvmField
    var photoURL: String,
    @JvmField
    var phone: String? = null
){
    companion object {
        @JvmStatic
        fun newEventDelegateWithAttributes(attributes: Map<*, *>): EventDelegate {

            // toString on a missing key yields the text "null" rather than failing, so an absent
            // id, name or photoURL becomes that string.
            val eventDelegate = EventDelegate(
                userid = attributes["id"].toString(),
                name = attributes["name"].toString(),
                photoURL = attributes["photoURL"].toString()
            )
            // phone stays null unless the key holds a value.
            if ( attributes["phone"] != null )
                eventDelegate.phone = attributes["phone"].toString()

            return eventDelegate
        }

    }
}
