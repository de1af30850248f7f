/*
 * Base activity that gives each instance its own VariablesPantalla, created with the activity and
 * returned through the getter that InterfaceComunesPadres requires.
 */
package com.ixdalia;

import android.app.Activity;

import modelo.VariablesPantalla;

public class ActivityPadre extends Activity implements InterfaceComunesPadres{

	VariablesPantalla variablesPantalla = new VariablesPantalla();

	@Override
	public VariablesPantalla getVariablesPantalla() {
		return variablesPantalla;
	}

	@Override
	protected void onResume() {
		super.onResume();		

		// Tarea asincrona
		Thread thread = new Thread() {   
		    @Override    
		    public void run() {
		    }   
		};   
		thread.start();
		
	}


}
