/*
 * Wraps a list of LocalActual items. It starts empty, and setLista replaces the held reference
 * rather than copying it.
 */
package com.ixdalia;

import com.ixdalia.modelo.LocalActual;

import java.util.ArrayList;

public class ClaseAux {

	ArrayList<LocalActual> mlocal = new ArrayList<LocalActual>();	

	public ArrayList<LocalActual> getLista() {
		return mlocal;
	}

	public void setLista(ArrayList<LocalActual> mlocal) {
		this.mlocal = mlocal;
	}

}
