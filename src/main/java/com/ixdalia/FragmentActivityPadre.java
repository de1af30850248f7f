/*
 * Base FragmentActivity that gives each activity object its own VariablesPantalla, exposed through
 * InterfaceComunesPadres.
 */
package com.ixdalia;

import android.support.v4.app.FragmentActivity;

import modelo.VariablesPantalla;

public class FragmentActivityPadre extends FragmentActivity implements InterfaceComunesPadres{

	/**
	 * A new instance is created for each activity object and lasts as long as that object.
	 */
	VariablesPantalla variablesPantalla=new VariablesPantalla();
	
	@Override
	public VariablesPantalla getVariablesPantalla() {
		return variablesPantalla;
	}
	
	 @Override
	    protected void onResume() {
	        super.onResume();

	        new Thread()
	        {
	            @Override
	            public void run()
	            {

	            }
	        }.start();
	    }
}
