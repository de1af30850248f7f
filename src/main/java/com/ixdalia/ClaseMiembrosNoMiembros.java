/*
 * Pairs a list of members with a list of string ids of non-members. Both lists start empty. The
 * getters return the live lists, and the setters replace the references without copying.
 */
package com.ixdalia;

import java.util.LinkedList;

public class ClaseMiembrosNoMiembros
{
	LinkedList<ClaseJugadorGrupoSimplificado> miembros=new LinkedList<>();
	LinkedList<String> idsNoMiembros=new LinkedList<>();
	public LinkedList<ClaseJugadorGrupoSimplificado> getMiembros()
	{
		return miembros;
	}
	public void setMiembros(LinkedList<ClaseJugadorGrupoSimplificado> miembros)
	{
		this.miembros = miembros;
	}
	public LinkedList<String> getIdsNoMiembros()
	{
		return idsNoMiembros;
	}
	public void setIdsNoMiembros(LinkedList<String> idsNoMiembros)
	{
		this.idsNoMiembros = idsNoMiembros;
	}

	
}
