/*
 * Holds everything shown about one group in a single mutable object: its name, location, sports,
 * admins, members, events and forum comments, plus flags for the viewer's relation to it. Callers
 * fill it through setters and read it back through getters. The list getters return the live
 * lists, so edits on them change this object, as eliminarJugador does with the members. Forum and
 * event permissions all derive from isMember. isComentarioNuevo compares a comment with the stored
 * last-read id, and the header button state takes one of the four funcionalidad_ constants.
 */
package com.ixdalia;

import java.util.Iterator;
import java.util.LinkedList;

public class ClaseGrupoTodaInfo
{
	/**
	 * Stays -1 until setIdGrupo stores a real id.
	 */
	int idGrupo=-1;
	String nombre="";
	LinkedList<ClaseDeporte> deportes = new LinkedList<ClaseDeporte>();
	String nombreMunicipio="";
	String nombreProvincia="";
	String photoUrl="";
	String nombrePais="";
	double longitud=0,latitud=0;
	boolean isAdmin=false, isMember=false;
	LinkedList<ClaseJugadorSimplificado> administradores = new LinkedList<ClaseJugadorSimplificado>();
	/**
	 * bienvenida has no initializer, so it is null until set, while estatutos starts as an empty
	 * string.
	 */
	String estatutos="", bienvenida;
	int numeroMiembros=0, numeroSolicitudes=0, numeroEventosOrganizados=0;
	LinkedList<ClaseJugadorGrupoSimplificado> miembros = new LinkedList<ClaseJugadorGrupoSimplificado>();
	LinkedList<ClaseEventoSimplificado> eventos = new LinkedList<ClaseEventoSimplificado>();
	LinkedList<ClaseComentarioForoGrupo> foro = new LinkedList<ClaseComentarioForoGrupo>();
	
	/**
	 * Starts as funcionalidad_invisible; the setter accepts any int, so only callers keep it
	 * within the four constants below.
	 */
	int funcionalidadBotonHeader=funcionalidad_invisible;
	
	/**
	 * Values for funcionalidadBotonHeader; the static getters further down return these same
	 * numbers.
	 */
	public final static int funcionalidad_invisible=0;
	public final static int funcionalidad_solicitar_ingreso=1;
	public final static int funcionalidad_abandonar_grupo=2;
	public final static int funcionalidad_esperar_respuesta=3;
	
	/**
	 * Starts at page 1; being a byte, it cannot hold a page number above 127.
	 */
	byte ultimaPaginaCargadaElementosForo=1; //Útil si queremos cargar más elementos del foro
	
	byte tipo=0;
	
	/**
	 * While this is 0 or below, isComentarioNuevo reports no comment as new.
	 */
	int idUltimoComentarioLeido=-1;
	
	boolean puedeOrganizarEvento=false; //Si quien esta viendo el grupo puede creara un evento 
	
	int numeroProximosEventos=0; //Número de próximos eventos

	public int getIdGrupo()
	{
		return idGrupo;
	}

	public void setIdGrupo(int idGrupo)
	{
		this.idGrupo = idGrupo;
	}

	public LinkedList<ClaseJugadorSimplificado> getAdministradores()
	{
		return administradores;
	}

	public void setAdministradores(LinkedList<ClaseJugadorSimplificado> administradores)
	{
		this.administradores = administradores;
	}

	/**
	 * Joins the admins' full names in list order, separated by ", ". If the joined text is longer
	 * than longitudMaxima, it keeps exactly that many characters and appends "...", so the result
	 * can reach longitudMaxima plus 3. Example: names "Ana" and "Luis" give "Ana, Luis" (9 chars);
	 * with longitudMaxima 5 it becomes "Ana, ...". An empty admin list gives "".
	 */
	public String getListaAdministradoresMostrar(int longitudMaxima)
	{
		StringBuilder texto=new StringBuilder();
		
		for(ClaseJugadorSimplificado jugador:administradores)
		{
			// The separator goes only before the second and later names, so there is no leading
			// comma.
			if(texto.length()>0)
				texto.append(", ");
			texto.append(jugador.getNombreCompleto());
		}
		// The cut counts characters, so it can split a name in the middle.
		if(texto.length()>longitudMaxima)
		{
			texto=new StringBuilder(texto.substring(0, longitudMaxima));
			texto.append("...");
		}
		return texto.toString();
	}

	public int getFuncionalidadBotonHeader()
	{
		return funcionalidadBotonHeader;
	}

	public void setFuncionalidadBotonHeader(int funcionalidadBotonHeader)
	{
		this.funcionalidadBotonHeader = funcionalidadBotonHeader;
	}

	public int getNumeroEventosOrganizados()
	{
		return numeroEventosOrganizados;
	}

	public void setNumeroEventosOrganizados(int numeroEventosOrganizados)
	{
		this.numeroEventosOrganizados = numeroEventosOrganizados;
	}

	public boolean isMember()
	{
		return isMember;
	}

	public void setMember(boolean isMember)
	{
		this.isMember = isMember;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public LinkedList<ClaseDeporte> getDeportes()
	{
		return deportes;
	}

	public void setDeportes(LinkedList<ClaseDeporte> deportes)
	{
		this.deportes = deportes;
	}

	public String getNombreMunicipio()
	{
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio)
	{
		this.nombreMunicipio = nombreMunicipio;
	}

	public String getNombreProvincia()
	{
		return nombreProvincia;
	}

	public void setNombreProvincia(String nombreProvincia)
	{
		this.nombreProvincia = nombreProvincia;
	}

	public String getPhotoUrl()
	{
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl)
	{
		this.photoUrl = photoUrl;
	}

	public String getNombrePais()
	{
		return nombrePais;
	}

	public void setNombrePais(String nombrePais)
	{
		this.nombrePais = nombrePais;
	}

	public double getLongitud()
	{
		return longitud;
	}

	public void setLongitud(double longitud)
	{
		this.longitud = longitud;
	}

	public double getLatitud()
	{
		return latitud;
	}

	public void setLatitud(double latitud)
	{
		this.latitud = latitud;
	}

	public boolean isAdmin()
	{
		return isAdmin;
	}

	public void setAdmin(boolean isAdmin)
	{
		this.isAdmin = isAdmin;
	}

	public String getEstatutos()
	{
		return estatutos;
	}

	public void setEstatutos(String estatutos)
	{
		this.estatutos = estatutos;
	}

	public int getNumeroMiembros()
	{
		return numeroMiembros;
	}

	public void setNumeroMiembros(int numeroMiembros)
	{
		this.numeroMiembros = numeroMiembros;
	}
	
	public LinkedList<ClaseJugadorGrupoSimplificado> getMiembros()
	{
		return miembros;
	}

	public void setMiembros(LinkedList<ClaseJugadorGrupoSimplificado> miembros)
	{
		this.miembros = miembros;
	}

	public LinkedList<ClaseEventoSimplificado> getEventos()
	{
		return eventos;
	}

	public void setEventos(LinkedList<ClaseEventoSimplificado> eventos)
	{
		this.eventos = eventos;
	}

	public LinkedList<ClaseComentarioForoGrupo> getForo()
	{
		return foro;
	}

	public void setForo(LinkedList<ClaseComentarioForoGrupo> foro)
	{
		this.foro = foro;
	}

	/**
	 * puedeVerForo, puedeEscribirForo and puedeVerEventos all return isMember, so setMember alone
	 * decides all three.
	 */
	public boolean puedeVerForo()
	{
		return isMember;
	}
	
	public boolean puedeEscribirForo()
	{
		return isMember;
	}
	
	public boolean puedeVerEventos()
	{
		return isMember;
	}

	public static int getFuncionalidadInvisible()
	{
		return funcionalidad_invisible;
	}

	public static int getFuncionalidadSolicitarIngreso()
	{
		return funcionalidad_solicitar_ingreso;
	}

	public static int getFuncionalidadAbandonarGrupo()
	{
		return funcionalidad_abandonar_grupo;
	}

	/**
	 * Scans administradores in order and returns true at the first id match. With an empty list,
	 * or no match, it returns false.
	 */
	public boolean isAdminJugadorPasado(int idJugador)
	{
		for(ClaseJugadorSimplificado jugador:getAdministradores())
		{
			if(jugador.getIdJugador()==idJugador)
				return true;
		}
		return false;
	}

	public byte getUltimaPaginaCargadaElementosForo()
	{
		return ultimaPaginaCargadaElementosForo;
	}

	public void setUltimaPaginaCargadaElementosForo(byte ultimaPaginaCargadaElementosForo)
	{
		this.ultimaPaginaCargadaElementosForo = ultimaPaginaCargadaElementosForo;
	}

	public int getNumeroSolicitudes() {
		return numeroSolicitudes;
	}

	public void setNumeroSolicitudes(int numeroSolicitudes) {
		this.numeroSolicitudes = numeroSolicitudes;
	}

	public byte getTipo()
	{
		return tipo;
	}

	public void setTipo(byte tipo)
	{
		this.tipo = tipo;
	}

	public static int getFuncionalidadEsperarRespuesta()
	{
		return funcionalidad_esperar_respuesta;
	}

	public String getBienvenida()
	{
		return bienvenida;
	}

	public void setBienvenida(String bienvenida)
	{
		this.bienvenida = bienvenida;
	}

	public int getIdUltimoComentarioLeido()
	{
		return idUltimoComentarioLeido;
	}

	public void setIdUltimoComentarioLeido(int idUltimoComentarioLeido)
	{
		this.idUltimoComentarioLeido = idUltimoComentarioLeido;
	}

	/**
	 * A comment counts as new only when a last-read id above 0 has been stored and the comment's
	 * id is larger. Example: last read 40 makes comment 41 new and comment 40 not new; with the
	 * default -1 nothing is new.
	 */
	public boolean isComentarioNuevo(ClaseComentarioForoGrupo c)
	{
		if(getIdUltimoComentarioLeido()>0 && c.getIdComentario()>getIdUltimoComentarioLeido())
			return true;
		return false;
	}

	/**
	 * Finds the first member whose id matches and removes it from the live list, returning whether
	 * one was found. The removal runs after the loop, which ends at the first match, so the list
	 * is not changed while it is being iterated. The stored numeroMiembros count is left
	 * unchanged.
	 */
	public boolean eliminarJugador(int idJugador)
	{
		ClaseJugadorGrupoSimplificado jugadorEliminar=null;
		
		for(ClaseJugadorGrupoSimplificado jugador:getMiembros())
		{
			if(jugador.getId()==idJugador)
			{
				jugadorEliminar=jugador;
				break;
			}
		}
		
		if(jugadorEliminar!=null)
		{
			getMiembros().remove(jugadorEliminar);
			return true;
		}
		else
			return false;
	}

	public boolean isPuedeOrganizarEvento()
	{
		return puedeOrganizarEvento;
	}

	public void setPuedeOrganizarEvento(boolean puedeOrganizarEvento)
	{
		this.puedeOrganizarEvento = puedeOrganizarEvento;
	}

	public int getNumeroProximosEventos()
	{
		return numeroProximosEventos;
	}

	public void setNumeroProximosEventos(int numeroProximosEventos)
	{
		this.numeroProximosEventos = numeroProximosEventos;
	}
	
}
