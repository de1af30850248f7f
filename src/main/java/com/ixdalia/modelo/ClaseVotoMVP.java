/*
 * Pairs a player id with a float vote; both start at -1 until set.
 */
package com.ixdalia.modelo;

public class ClaseVotoMVP {
	int idJugador=-1;
	float voto=-1;

	public int getIdJugador() {
		return idJugador;
	}

	public void setIdJugador(int idJugador) {
		this.idJugador = idJugador;
	}

	public float getVoto() {
		return voto;
	}

	public void setVoto(float voto) {
		this.voto = voto;
	}

}
