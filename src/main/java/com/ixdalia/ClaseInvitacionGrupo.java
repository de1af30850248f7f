/*
 * Extends the group type ClaseGrupo with the details of an invitation to it: the invitation's id,
 * estado and tipo, an accompanying comment, and the inviter's id, name, surnames and photo. It is
 * a plain holder with no logic; each setter stores its argument and each getter returns it.
 */
package com.ixdalia;

public class ClaseInvitacionGrupo extends ClaseGrupo
{
	/**
	 * Each of these stays -1 until its setter runs. This tipo is an int field separate from
	 * anything the parent class holds.
	 */
	int idInvitacion = -1, estado = -1, tipo = -1;
	String comentario = "";
	
	/**
	 * The inviter's text fields start empty, not null.
	 */
	String nombreQuienInvita = "", apellidosQuienInvita = "", photoQuienInvita = "";
	int idQuienInvita = -1;

	public int getIdInvitacion()
	{
		return idInvitacion;
	}

	public void setIdInvitacion(int idInvitacion)
	{
		this.idInvitacion = idInvitacion;
	}

	public int getEstado()
	{
		return estado;
	}

	public void setEstado(int estado)
	{
		this.estado = estado;
	}

	public int getTipo()
	{
		return tipo;
	}

	public void setTipo(int tipo)
	{
		this.tipo = tipo;
	}

	public String getComentario()
	{
		return comentario;
	}

	public void setComentario(String comentario)
	{
		this.comentario = comentario;
	}

	public int getIdQuienInvita()
	{
		return idQuienInvita;
	}

	public void setIdQuienInvita(int idQuienInvita)
	{
		this.idQuienInvita = idQuienInvita;
	}

	public String getNombreQuienInvita()
	{
		return nombreQuienInvita;
	}

	public void setNombreQuienInvita(String nombreQuienInvita)
	{
		this.nombreQuienInvita = nombreQuienInvita;
	}

	public String getApellidosQuienInvita()
	{
		return apellidosQuienInvita;
	}

	public void setApellidosQuienInvita(String apellidosQuienInvita)
	{
		this.apellidosQuienInvita = apellidosQuienInvita;
	}

	public String getPhotoQuienInvita()
	{
		return photoQuienInvita;
	}

	public void setPhotoQuienInvita(String photoQuienInvita)
	{
		this.photoQuienInvita = photoQuienInvita;
	}

	
	
}
