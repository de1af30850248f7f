/*
 * Holds the data of one group as plain fields with getters and setters and no logic between them.
 * The defaults are -1 for id, empty strings for text and zero for counters.
 */
package com.ixdalia;

public class ClaseGrupo {
	
	int id = -1;
	String nombre = "";
	String photoUrl = "";
	int numeroMiembros = 0;
	String nombreMunicipio = "";
	int numeroEventosActualesOrganizados = 0;
	/**
	 * Defaults to false and is read through isAdmin(), which shares its name with the field.
	 */
	boolean isAdmin = false;
	int numeroSolicitudes = 0;
	/**
	 * A boxed Integer that starts as null, so it can stay distinct from a count of zero. Code that
	 * unboxes it into an int must check for null first, or it gets a NullPointerException.
	 */
	Integer numeroAmigosComunes = null;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	public int getNumeroMiembros() {
		return numeroMiembros;
	}
	public void setNumeroMiembros(int numeroMiembros) {
		this.numeroMiembros = numeroMiembros;
	}
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}
	public int getNumeroEventosActualesOrganizados() {
		return numeroEventosActualesOrganizados;
	}
	public void setNumeroEventosActualesOrganizados(
			int numeroEventosActualesOrganizados) {
		this.numeroEventosActualesOrganizados = numeroEventosActualesOrganizados;
	}
	public boolean isAdmin() {
		return isAdmin;
	}
	public void setAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}
	public int getNumeroSolicitudes() {
		return numeroSolicitudes;
	}
	public void setNumeroSolicitudes(int numeroSolicitudes) {
		this.numeroSolicitudes = numeroSolicitudes;
	}
	public Integer getNumeroAmigosComunes() {
		return numeroAmigosComunes;
	}
	public void setNumeroAmigosComunes(Integer numeroAmigosComunes) {
		this.numeroAmigosComunes = numeroAmigosComunes;
	}
	
	
	
}
