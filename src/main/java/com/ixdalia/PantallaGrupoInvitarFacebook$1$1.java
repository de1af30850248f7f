/*
 * Callback for the current-user request made by the group invite session callback; onCompleted is
 * empty, so the result is discarded.
 */
package com.ixdalia;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

class PantallaGrupoInvitarFacebook$1$1 implements Request.GraphUserCallback {
	final PantallaGrupoInvitarFacebook$1 statusCallback;

	PantallaGrupoInvitarFacebook$1$1(PantallaGrupoInvitarFacebook$1 statusCallback) {
		this.statusCallback = statusCallback;
	}

	public void onCompleted(GraphUser user, Response response) {
	}
}
