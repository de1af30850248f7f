/*
 * Carries one slot for an event invitation and one for a group invitation, both null until set, so
 * a single object can stand for either kind. Nothing here stops both from being filled.
 */
package com.ixdalia;

public class ClaseInvitacionesAdaptador
{
	ClaseInvitacionEvento invitacionEvento=null;
	ClaseInvitacionGrupo invitacionGrupo=null;

	public ClaseInvitacionEvento getInvitacionEvento()
	{
		return invitacionEvento;
	}

	public void setInvitacionEvento(ClaseInvitacionEvento invitacionEvento)
	{
		this.invitacionEvento = invitacionEvento;
	}

	public ClaseInvitacionGrupo getInvitacionGrupo()
	{
		return invitacionGrupo;
	}

	public void setInvitacionGrupo(ClaseInvitacionGrupo invitacionGrupo)
	{
		this.invitacionGrupo = invitacionGrupo;
	}

}
