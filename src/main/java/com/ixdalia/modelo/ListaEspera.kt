/*
 * Waiting-list entry with contact, sign-up date and photos.
 */
package com.ixdalia.modelo

data class ListaEspera(
    @JvmField
    var id: Int,
    var idInscripcionListaEspera: Int,
    @JvmField
    var telefono: String,
    @JvmField
    var fechaInscripcion: String,
    var nombre: String,
    var apellidos: String,
    @JvmField
    var photoUrl: String,
    var photoUrl2: String
) {
    /**
     * Trims each name part and joins them with one space.
     */
    val nombreCompleto: String
        get() = "${nombre.trim()} ${apellidos.trim()}"
}
