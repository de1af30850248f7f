/*
 * Holds one match entry: title, date, field, sport and organizer as strings, plus its id,
 * capacity, registered count and four int image values.
 */
package com.ixdalia.modelo;

public class LocalActual {
	/**
	 * All fields are private; the int fields start at 0 and the strings at null until set.
	 */
	private int localImage, localImageSexo, localIdPartido, localCapacidad, localInscritos, localImageCandado;
    private String titulo, fecha, campo, deporte, organizador;


	public int getLocalImageCandado() {
		return localImageCandado;
	}

	public void setLocalImageCandado(int localImageCandado) {
		this.localImageCandado = localImageCandado;
	}

	/**
	 * Accessors carry a Local prefix that the string fields lack: getLocalTituloPartido reads
	 * titulo, getLocalCampo reads campo, and so on.
	 */
	public String getLocalTituloPartido() {
		return titulo;
	}
	public void setLocalTituloPartido(String localTituloPartido) {
		this.titulo = localTituloPartido;
	}
	public String getLocalFecha() {
		return fecha;
	}
	public void setLocalFecha(String localFecha) {
		this.fecha = localFecha;
	}
	public int getLocalImage() {
		return localImage;
	}
	public void setLocalImage(int localImage) {
		this.localImage = localImage;
	}
	public int getLocalImageSexo() {
		return localImageSexo;
	}
	public void setLocalImageSexo(int localImageSexo) {
		this.localImageSexo = localImageSexo;
	}

		public String getLocalCampo() {
		return campo;
	}

	public void setLocalCampo(String localCampo) {
		this.campo = localCampo;
	}

	public String getLocalDeporte() {
		return deporte;
	}

	public void setLocalDeporte(String localDeporte) {
		this.deporte = localDeporte;
	}

	public String getLocalOrganizador() {
		return organizador;
	}

	public void setLocalOrganizador(String localOrganizador) {
		this.organizador = localOrganizador;
	}

	public int getLocalIdPartido() {
		return localIdPartido;
	}

	public void setLocalIdPartido(int localIdPartido) {
		this.localIdPartido = localIdPartido;
	}

	/**
	 * Capacity and registered count are stored separately; nothing checks that localInscritos
	 * stays at or below localCapacidad.
	 */
	public int getLocalCapacidad() {
		return localCapacidad;
	}

	public void setLocalCapacidad(int localCapacidad) {
		this.localCapacidad = localCapacidad;
	}

	public int getLocalInscritos() {
		return localInscritos;
	}

	public void setLocalInscritos(int localInscritos) {
		this.localInscritos = localInscritos;
	}

}
