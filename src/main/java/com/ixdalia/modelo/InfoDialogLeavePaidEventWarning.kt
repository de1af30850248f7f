/*
 * Carries the two texts of the leave-paid-event dialog and whether it shows a ticket-transfer
 * button.
 */
package com.ixdalia.modelo

class InfoDialogLeavePaidEventWarning {
    @JvmField
    var isTieneBotonTransferirTiketInscripcion: Boolean = false
    @JvmField
    var textDialogLeave1: String? = null
    @JvmField
    var textDialogLeave2: String? = null
}
