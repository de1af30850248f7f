/*
 * Wraps one event invitation slot and one group invitation slot, both null by default; nothing
 * stops both being set, so a reader must check each getter for null.
 */
package com.ixdalia.modelo;

public class ClaseInvitacionesAdaptador {
    ClaseInvitacionEvento invitacionEvento=null;
    ClaseInvitacionGrupo invitacionGrupo=null;

    public ClaseInvitacionEvento getInvitacionEvento() {
        return invitacionEvento;
    }

    public void setInvitacionEvento(ClaseInvitacionEvento invitacionEvento) {
        this.invitacionEvento = invitacionEvento;
    }

    public ClaseInvitacionGrupo getInvitacionGrupo() {
        return invitacionGrupo;
    }

    public void setInvitacionGrupo(ClaseInvitacionGrupo invitacionGrupo) {
        this.invitacionGrupo = invitacionGrupo;
    }
}
