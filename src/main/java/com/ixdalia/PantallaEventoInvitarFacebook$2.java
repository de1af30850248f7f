/*
 * On click, closes the Facebook session if needed, then returns the screen's intent with result -1
 * (RESULT_OK) and finishes the screen.
 */
package com.ixdalia;

import android.view.View;

class PantallaEventoInvitarFacebook$2 implements View.OnClickListener {
	final PantallaEventoInvitarFacebook pantalla;
      PantallaEventoInvitarFacebook$2(PantallaEventoInvitarFacebook pantalla) {
         this.pantalla = pantalla;
      }

      public void onClick(View v) {
    	  pantalla.cierraSesionFacebookSiNecesario();
    	  pantalla.setResult(-1, pantalla.intent);
    	  pantalla.finish();
      }
   }
