/*
 * Holds one message: sender names and photo, subject, text, date, ids for the message,
 * conversation and player, read and notification state, recipients, and a new flag.
 */
package com.ixdalia.modelo;

public class ClaseMensaje {
	/**
	 * leido and notificacionesActivas are ints starting at -1, so an unfilled message is not
	 * treated as silenced by isSilence.
	 */
	int leido = -1;
	int notificacionesActivas = -1;
	String nombre = "";
	String texto = "";
	String fecha = "";
	String apellidos = "";
	String asunto = "";
	int idMensaje = -1;
	String photoUrl = "";
	int idConversacion = -1;
	/**
	 * destinatarios has no initializer and stays null until set, unlike the other strings.
	 */
	String destinatarios;
	int idJugador = -1;
	/**
	 * isNuevo is set on its own and is not derived from leido.
	 */
	boolean isNuevo = false;

    public int getIdJugador() {
        return idJugador;
    }

    public void setIdJugador(int idJugador) {
        this.idJugador = idJugador;
    }

    public int getLeido() {
		return leido;
	}
	public void setLeido(int leido) {
		this.leido = leido;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getTexto() {
		return texto;
	}
	public void setTexto(String texto) {
		this.texto = texto;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getApellidos() {
		return apellidos;
	}
	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}

	public String getAsunto() {
		return asunto;
	}
	public void setAsunto(String asunto) {
		this.asunto = asunto;
	}
	public int getIdMensaje() {
		return idMensaje;
	}
	public void setIdMensaje(int idMensaje) {
		this.idMensaje = idMensaje;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public int getIdConversacion() {
		return idConversacion;
	}

	public void setIdConversacion(int idConversacion) {
		this.idConversacion = idConversacion;
	}

	public boolean isNuevo() {
		return isNuevo;
	}

	public void setNuevo(boolean nuevo) {
		isNuevo = nuevo;
	}

	public String getDestinatarios() {
		return destinatarios;
	}

	public void setDestinatarios(String destinatarios) {
		this.destinatarios = destinatarios;
	}

	public int getNotificacionesActivas() {
		return notificacionesActivas;
	}

	public void setNotificacionesActivas(int notificacionesActivas) {
		this.notificacionesActivas = notificacionesActivas;
	}

	/**
	 * True only when notificacionesActivas is exactly 0; the default -1 and any other value count
	 * as not silenced.
	 */
	public boolean isSilence(){
		return(notificacionesActivas==0);
	}
}
