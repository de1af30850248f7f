/*
 * Bank details (account number, beneficiary and entity name), compared by value.
 */
package com.ixdalia.modelo

data class DetallesBancarios (val numeroCuenta:String, val beneficiario:String, val nombreEntidad:String)
