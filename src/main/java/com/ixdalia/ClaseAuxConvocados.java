/*
 * Wraps a list of LocalConvocado items, starting empty. setLista swaps in the given list itself.
 */
package com.ixdalia;

import java.util.ArrayList;

public class ClaseAuxConvocados {

	ArrayList<LocalConvocado> mlocal = new ArrayList<LocalConvocado>();	

	public ArrayList<LocalConvocado> getLista() {
		return mlocal;
	}

	public void setLista(ArrayList<LocalConvocado> mlocal) {
		this.mlocal = mlocal;
	}	

}
