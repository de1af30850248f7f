/*
 * Reacts to Facebook session changes on the event invite screen. An open session first triggers
 * onClickPickFriends and then an asynchronous current-user request whose result is ignored. A
 * closed state does nothing.
 */
package com.ixdalia;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

class PantallaEventoInvitarFacebook$1 implements Session.StatusCallback {
	final PantallaEventoInvitarFacebook pantalla;
      PantallaEventoInvitarFacebook$1(PantallaEventoInvitarFacebook pantalla) {
         this.pantalla = pantalla;
      }

      public void call(Session session, SessionState state, Exception exception) {
         if(session != null && session.isOpened()) {
        	 pantalla.onClickPickFriends();
            Request.executeMeRequestAsync(session, new PantallaEventoInvitarFacebook$1$1(this));
         } else if(state.isClosed()) {
            
         }

      }
   }
