/*
 * Address parts and coordinates for a map point. pais2, codigoPostalYCiudad and nombreCalle are
 * nullable, the other text fields start empty, and both coordinates start at 0.0.
 */
package com.ixdalia.modelo

class LocalizacionMapa() {
    @JvmField
    var  municipio        = ""
    @JvmField
    var  pais             = ""
    @JvmField
    var  pais2            : String?    = null
    @JvmField
    var  codigoPais       = ""
    @JvmField
    var  codigoPostalYCiudad : String? = null
    @JvmField
    var  nombreCalle      : String?    = null
    @JvmField
    var  estado           = ""
    @JvmField
    var  zip              = ""
    @JvmField
    var  latitude         = 0.00
    @JvmField
    var  logitude         = 0.00
}
