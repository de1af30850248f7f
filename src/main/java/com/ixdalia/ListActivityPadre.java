/*
 * Base ListActivity that gives each activity object its own VariablesPantalla through
 * InterfaceComunesPadres.
 */
package com.ixdalia;

import android.app.ListActivity;

import modelo.VariablesPantalla;

public class ListActivityPadre extends ListActivity implements InterfaceComunesPadres{
	
	/**
	 * Created along with each activity object and returned by getVariablesPantalla.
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
