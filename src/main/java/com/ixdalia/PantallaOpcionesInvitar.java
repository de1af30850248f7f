/*
 * Activity that offers two ways to invite friends: the phone's contacts or WhatsApp. onCreate
 * reads the stored login token and wires both option layouts. It then parses the "extra" JSON
 * string from the intent: its "message" becomes the WhatsApp text, and its "canal" value can start
 * one option at once by simulating a click on it.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.PantallaOpcionesInvitarBinding;
import com.ixdalia.modelo.Login;
import com.ixdalia.util.ActionsRealizedMobile;
import com.ixdalia.util.Utils;

import org.json.JSONObject;

public class PantallaOpcionesInvitar extends Activity {
	String messageWhatsapp = null, tokenGuardado;

	public PantallaOpcionesInvitar() {

	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PantallaOpcionesInvitarBinding binding = PantallaOpcionesInvitarBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		try {
			Login loginFichero = new DaoFichero().leerJugador(getApplicationContext());
			if (loginFichero != null) {
				tokenGuardado = loginFichero.token;
			}

			binding.layoutAgendaContactos.setOnClickListener(v -> InvocadorPantallas.irPantallaBuscarContactosAgenda(this));

			binding.layoutWhatsapp.setOnClickListener(v -> {
				Utils.shareWhatsApp(this, messageWhatsapp);
				FirebaseAnalyticsLogger.getInstance(getApplicationContext()).sendEvent(
						AnalyticsEvent.FRIENDS_INVITE_FROM_WHATSAPP
				);
			});

			// If the intent has no extras, the exception lands in the empty catch below, so both
			// options stay wired but messageWhatsapp stays null.
			String extraInfo = getIntent().getExtras().getString("extra");
			if (extraInfo != null) {
				Log.d("extraInfo", extraInfo);
				final JSONObject obj = new JSONObject(extraInfo);
				// Read before the canal switch so that a simulated WhatsApp click already shares
				// this text.
				if (obj.has("message")) {
					messageWhatsapp = obj.getString("message");
				}
				// The requested channel opens the matching invite option directly
				if (obj.has("canal")) {
					// Value 0 opens the contacts search and 2 shares to WhatsApp; any other value
					// just shows the screen.
					switch (obj.getInt("canal")) {
						case 0:
							binding.layoutAgendaContactos.performClick();
							break;
						case 2:
							binding.layoutWhatsapp.performClick();
							break;
					}
				}
			}
		} catch (Exception ignored) {
		}
	}

	public void onBackPressed() {
    	super.onBackPressed();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs for every request and result code, so returning from any screen started here is
		// reported as an invite action.
		ActionsRealizedMobile.actionHaInvitado(this);
	}



}
