/*
 * On click, closes the Facebook session if needed, sets result -1 (RESULT_OK) with the screen's
 * intent and finishes the screen.
 */
package com.ixdalia;

import android.view.View;

class PantallaGrupoInvitarFacebook$2 implements View.OnClickListener {
	final PantallaGrupoInvitarFacebook pantalla;

	PantallaGrupoInvitarFacebook$2(PantallaGrupoInvitarFacebook pantalla) {
		this.pantalla = pantalla;
	}

	public void onClick(View v) {
		pantalla.cierraSesionFacebookSiNecesario();
		pantalla.setResult(-1, pantalla.intent);
		pantalla.finish();
	}
}
