/*
 * Base MapActivity that gives each activity object its own VariablesPantalla through
 * InterfaceComunesPadres.
 */
package com.ixdalia;

import com.google.android.maps.MapActivity;

import modelo.VariablesPantalla;

public class MapActivityPadre extends MapActivity implements InterfaceComunesPadres{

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
 
    /**
     * MapActivity requires this method; returning false reports that no route is shown on the map.
     */
    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }
    
}
