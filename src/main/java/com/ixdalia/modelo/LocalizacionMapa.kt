package com.ixdalia.modelo

/**
 * pais2, codigoPostalYCiudad and nombreCalle are nullable; the rest default to empty or 0.0.
 */
class LocalizacionMapa() {
    var  municipio        = ""
    var  pais             = ""
    var  pais2            : String?    = null
    var  codigoPais       = ""
    var  codigoPostalYCiudad : String? = null
    var  nombreCalle      : String?    = null
    var  estado           = ""
    var  zip              = ""
    var  latitude         = 0.00
    var  logitude         = 0.00
}
