package com.ixdalia.modelo

class Tiempo {
    var sec: Int = 0
    /**
     * A fresh instance starts at five minutes and zero seconds.
     */
    var min: Int = 5
}
