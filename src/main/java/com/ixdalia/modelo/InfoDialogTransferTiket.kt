/*
 * Carries the ticket-transfer dialog text, whether a transfer-to-me button shows, and selectable
 * friends.
 */
package com.ixdalia.modelo

class InfoDialogTransferTiket {
    @JvmField
    var textoTransferirTiket: String? = null
    @JvmField
    var tieneBotonTransferirAMi: Boolean = false
    @JvmField
    var amigos: ArrayList<Amigo>  = arrayListOf()
}
