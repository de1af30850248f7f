/*
 * Lets shared code get the per-screen VariablesPantalla from any of the base activity types.
 */
package com.ixdalia;

import modelo.VariablesPantalla;

public interface InterfaceComunesPadres {
	
	public VariablesPantalla getVariablesPantalla();
	
}
