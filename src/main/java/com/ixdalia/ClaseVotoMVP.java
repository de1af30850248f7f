/*
 * Holds one vote: a player id and a float voto, both -1 until set.
 */
package com.ixdalia;

public class ClaseVotoMVP
{
	int idJugador=-1;
	float voto=-1;
	public int getIdJugador()
	{
		return idJugador;
	}
	public void setIdJugador(int idJugador)
	{
		this.idJugador = idJugador;
	}
	public float getVoto()
	{
		return voto;
	}
	public void setVoto(float voto)
	{
		this.voto = voto;
	}
	
}
