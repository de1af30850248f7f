package com.ixdalia.modelo

import java.io.Serializable

/**
 * Serializable without a declared serialVersionUID, so adding, removing or retyping fields changes
 * the serialized form.
 */
class Login : Serializable {
    /**
     * Starts at 1, which is neither not-activated (0) nor suspended (2).
     */
    var estado                      = 1
    var apellidos                   = ""
    var amarillas                   = 0
    var amigosNuevos                = 0
    var email                       = ""
    var fiabilidad                  = 0
    var photoUrl                    = ""
    var grupos                      = ""
    var id                          = -1
    var invitaciones                = 0
    var jugados                     = 0
    var mensajesNuevos              = 0
    var deportesID                     = ArrayList<Int>()
    var mvp                         = 0
    var nombre                      = ""
    var nuevo                       = 0
    var organizados                 = 0
    var proximos                    = 0
    var provincia                   = ""
    var pais                        = ""
    var municipio                   = ""
    var hayVersionPuedeContinuar    = 0
    var hayVersionNoPuedeContinuar  = 0
    var telefono: String?           = null
    var ranking                     = 0.0
    var rojas                       = 0
    var sancionado                  = 0
    var deportes                    = ""
    var isEvolutionPaddle           = false
    var isCalculatePaddleLevel      = false
    var moneda                      = ""
    var saldo                       = 0.0
    var sexo                        = 0
    var isBooking                   = false
    var isBraintree                 = false
    var token: String               = ""
    var shortURL: String? = null
    var onlyCorporate: Int?         = null
    var deportesAmpliados           = ArrayList<PerfilDeporte>()
    var mensajeError                = ""
    var photoProfilesServer: String?= null

    /**
     * A null phone counts as length 0; nine characters or more pass, with no check on the content.
     */
    fun isValidPhone() : Boolean
    {
       return (telefono?.length ?: 0) >= 9
    }

    /**
     * Only estado 0 counts as not activated.
     */
    fun accountNoActivated() : Boolean
    {
        return estado == 0
    }

    fun accountSuspended() : Boolean
    {
        return estado == 2
    }
}
