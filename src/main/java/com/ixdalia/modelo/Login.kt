/*
 * Session data for the signed-in user, made Serializable so it can be stored or passed whole. It
 * gathers profile fields, activity counters, sports lists, payment flags and account state. estado
 * drives the activation and suspension checks, and the phone check looks only at length.
 */
package com.ixdalia.modelo

import java.io.Serializable

class Login : Serializable {
    @JvmField
    var estado                      = 1
    @JvmField
    var apellidos                   = ""
    @JvmField
    var amarillas                   = 0
    @JvmField
    var amigosNuevos                = 0
    @JvmField
    var email                       = ""
    @JvmField
    var fiabilidad                  = 0
    @JvmField
    var photoUrl                    = ""
    @JvmField
    var grupos                      = ""
    @JvmField
    var id                          = -1
    @JvmField
    var invitaciones                = 0
    @JvmField
    var jugados                     = 0
    @JvmField
    var mensajesNuevos              = 0
    @JvmField
    var deportesID                     = ArrayList<Int>()
    @JvmField
    var mvp                         = 0
    @JvmField
    var nombre                      = ""
    @JvmField
    var nuevo                       = 0
    @JvmField
    var organizados                 = 0
    @JvmField
    var proximos                    = 0
    @JvmField
    var provincia                   = ""
    @JvmField
    var pais                        = ""
    @JvmField
    var municipio                   = ""
    @JvmField
    var hayVersionPuedeContinuar    = 0
    @JvmField
    var hayVersionNoPuedeContinuar  = 0
    @JvmField
    var telefono: String?           = null
    @JvmField
    var ranking                     = 0.0
    @JvmField
    var rojas                       = 0
    @JvmField
    var sancionado                  = 0
    @JvmField
    var deportes                    = ""
    @JvmField
    var isEvolutionPaddle           = false
    @JvmField
    var isCalculatePaddleLevel      = false
    @JvmField
    var moneda                      = ""
    @JvmField
    var saldo                       = 0.0
    @JvmField
    var sexo                        = 0
    @JvmField
    var isBooking                   = false
    @JvmField
    var isBraintree                 = false
    @JvmField
    var token: String               = ""
    @JvmField
    var shortURL: String? = null
    @JvmField
    var onlyCorporate: Int?         = null
    @JvmField
    var deportesAmpliados           = ArrayList<PerfilDeporte>()
    @JvmField
    var mensajeError                = ""
    @JvmField
    var photoProfilesServer: String?= null

    /**
     * A null phone counts as length 0. Any string of 9 or more characters passes, so 8 characters
     * gives false and 9 gives true, and the characters themselves are not checked.
     */
    fun isValidPhone() : Boolean
    {
       return (telefono?.length ?: 0) >= 9
    }

    /**
     * estado 0 means not activated; the default value 1 makes both this and accountSuspended
     * return false.
     */
    fun accountNoActivated() : Boolean
    {
        return estado == 0
    }

    /**
     * estado 2 means suspended; values other than 0 and 2 count as neither state.
     */
    fun accountSuspended() : Boolean
    {
        return estado == 2
    }
}
