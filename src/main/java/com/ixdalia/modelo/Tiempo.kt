package com.ixdalia.modelo

/**
 * Mutable minutes-and-seconds holder that starts at five minutes, zero seconds.
 */
class Tiempo {
    @JvmField
    var sec: Int = 0
    @JvmField
    var min: Int = 5
}
