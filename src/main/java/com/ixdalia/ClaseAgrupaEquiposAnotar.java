package com.ixdalia;

/**
 * tipo and posicionArray start at -1 until set. valorEditText starts at 0.
 */
public class ClaseAgrupaEquiposAnotar {
	int tipo				= -1; 	//0 es local, 1 es visitante	
	int posicionArray 		= -1;
	int valorEditText		= 0;	//Este va a ser el valor del edit text
	
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public int getPosicionArray() {
		return posicionArray;
	}
	public void setPosicionArray(int posicionArray) {
		this.posicionArray = posicionArray;
	}
	public int getValorEditText() {
		return valorEditText;
	}
	public void setValorEditText(int valorEditText) {
		this.valorEditText = valorEditText;
	}	
}
