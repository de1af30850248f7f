package com.ixdalia.modelo

/**
 * Both fields start null; callers set whichever invitation applies.
 */
class InvitacionesAdaptador {
    var invitacionEvento: InvitacionEvento? = null
    var invitacionGrupo: InvitacionGrupo? = null
}
