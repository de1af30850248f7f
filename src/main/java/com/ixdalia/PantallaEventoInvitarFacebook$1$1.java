/*
 * Receives the result of the current-user request started by the event invite screen's session
 * callback; onCompleted is empty, so the result is ignored.
 */
package com.ixdalia;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

class PantallaEventoInvitarFacebook$1$1 implements Request.GraphUserCallback {
	final PantallaEventoInvitarFacebook$1 statusCallback;
      PantallaEventoInvitarFacebook$1$1(PantallaEventoInvitarFacebook$1 statusCallback) {
         this.statusCallback = statusCallback;
      }

      public void onCompleted(GraphUser user, Response response) {
      }
   }
