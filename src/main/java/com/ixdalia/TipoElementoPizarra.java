/*
 * Kinds of board entries, each with a fixed integer code from 1 to 15.
 */
package com.ixdalia;

public enum TipoElementoPizarra {
	TIPO_EVENTO(1), TIPO_GRUPO(2), TIPO_AMIGO(3), TIPO_RETO(4), TIPO_CREA_GRUPO(
			5), TIPO_CREA_EVENTO(6), TIPO_MVP(7),
	TIPO_FORO_EVENTO(8), TIPO_FORO_GRUPO(9), TIPO_ALARMA_EVENTO(10), TIPO_ASOCIAR_FACEBOOK(
			11), TIPO_ESTADO_JUGADOR(12), TIPO_OTROS(13), TIPO_FANCLUB(14), TIPO_SPORTPROFILE(15);

	/**
	 * The code is set per constant, so getValor stays stable even if constants are reordered.
	 */
	private int valor;

	TipoElementoPizarra(int valor) {
		this.valor = valor;
	}

	public int getValor() {
		return this.valor;
	}

}
