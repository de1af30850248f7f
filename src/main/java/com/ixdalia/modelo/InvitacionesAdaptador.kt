/*
 * Carries an event invitation and a group invitation side by side; both start null.
 */
package com.ixdalia.modelo

class InvitacionesAdaptador {
    @JvmField
    var invitacionEvento: InvitacionEvento? = null
    @JvmField
    var invitacionGrupo: InvitacionGrupo? = null
}
