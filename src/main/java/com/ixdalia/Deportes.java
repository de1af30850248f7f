/*
 * Holds sports as two parallel lists, with each id and name added at the same index, plus an error
 * message that starts empty. The getters return the live lists themselves.
 */
package com.ixdalia;

import java.util.ArrayList;

public class Deportes {
	ArrayList<Integer>idDeporte = new ArrayList<Integer>();
	ArrayList<String>nombre = new ArrayList<String>();
	String mensajeError="";

	public Deportes(){
	}

	public void anadirDeporte(int adeporte, String anombre){
		idDeporte.add(adeporte);
		nombre.add(anombre);
	}

	public ArrayList<Integer> getArrayidDeportes(){
		return idDeporte;
	}

	public ArrayList<String> getArraynombresDeportes(){
		return nombre;
	}

	public void setMensajeError(String amensaje){
		mensajeError = amensaje;
	}
	public String getMensajeError(){
		return mensajeError;
	}
}
