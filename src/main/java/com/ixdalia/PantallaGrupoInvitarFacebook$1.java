/*
 * Reacts to Facebook session changes on the group invite screen. An open session first triggers
 * onClickPickFriends and then an asynchronous current-user request whose result is ignored. A
 * closed state only writes a debug log.
 */
package com.ixdalia;

import android.util.Log;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

class PantallaGrupoInvitarFacebook$1 implements Session.StatusCallback {
	final PantallaGrupoInvitarFacebook pantalla;

	PantallaGrupoInvitarFacebook$1(PantallaGrupoInvitarFacebook pantalla) {
		this.pantalla = pantalla;
	}

	public void call(Session session, SessionState state, Exception exception) {
		if(session != null && session.isOpened()) {
			pantalla.onClickPickFriends();
			Request.executeMeRequestAsync(session, new PantallaGrupoInvitarFacebook$1$1(this));
		} else if(state.isClosed()) {
			Log.d("xxx","AAA: estaba aplciacion cerrada is closed");
		}

	}
}
