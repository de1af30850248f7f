/*
 * Holds one entry whose numeric tipo, taken from the TIPO_ constants, decides which of the name
 * fields is shown and which icon goes with it. getTextoMostrar builds the visible text from a
 * localized prefix and the matching field, and obtieneIcono maps the same tipo to a drawable. Both
 * methods read tipo at call time, so setTipo and the relevant name setter must be called before
 * either one. The remaining fields are plain values with getters and setters.
 */
package com.ixdalia;

import android.content.Context;

public class ClaseElementosPizarra {
	
	
	/**
	 * These are the values stored in tipo. TIPO_CREA_EVENTO_PRO and TIPO_CREA_GRUPO_PRO have no
	 * case in getTextoMostrar or in obtieneIcono.
	 */
	public static final int TIPO_EVENTO  = 1;
    public static final int TIPO_GRUPO  = 2 ;
    public static final int TIPO_AMIGO  = 3;
    public static final int TIPO_RETO = 4 ;
    public static final int TIPO_CREA_GRUPO  = 5; 
    public static final int TIPO_CREA_EVENTO  = 6 ;
    public static final int TIPO_MVP  = 7;
    public static final int TIPO_FORO_EVENTO  = 8 ;
    public static final int TIPO_FORO_GRUPO  = 9;
    public static final int TIPO_ALARMA_EVENTO  = 10 ;
    public static final int TIPO_ESTADO_JUGADOR = 12 ;
    public static final int TIPO_OTROS = 13;
    public static final int TIPO_FANCLUB = 14;
    public static final int TIPO_SPORTPROFILE = 15;
    public static final int TIPO_CREA_EVENTO_PRO = 16;
    public static final int TIPO_CREA_GRUPO_PRO = 17;
    public static final int TIPO_GANA_MEDALLA = 18;
	
	
	String nombreGrupo = "";
	String nombreEvento = ""; 
	String fecha = "";
	/**
	 * leida and numeroComentarios default to -1 rather than 0 until a setter fills them.
	 */
	int leida = -1;
	/**
	 * Unlike idEvento and idCreador, the group and friend ids are kept as Strings, with "-1" and
	 * an empty string as their defaults.
	 */
	String idGrupo = "-1";
	String apellidosCreador = "";
	int numeroComentarios = -1;
	String nombreCreador = "";
	String imagenCreador = "";
	int idCreador = -1;
	int idEvento = -1;
	String estado = "";
	int idNotificacion = -1;
	String idAmigo = "";
	String deporte = "";
	/**
	 * Starts at -1, which matches no TIPO_ constant, so an entry whose tipo was never set gets
	 * empty text and the default icon.
	 */
	int tipo = -1;
	String club = "";
	int idAccion = -1;
	String nombreAmigo = "";
	String nombreMedalla = "";
	
	
	
	/**
	 * Picks the text by tipo. Most types give a localized string, a space and one name field:
	 * TIPO_GRUPO with nombreGrupo "Padel" gives the bbTipoGrupo text followed by " Padel". Types
	 * with no case, such as the two PRO types or -1, leave aux as the empty string.
	 */
	public String getTextoMostrar (Context context){
		String aux = "";
		switch (tipo){
		case ClaseElementosPizarra.TIPO_EVENTO:
			aux = context.getString(R.string.bbtipoEvento) + " " + nombreEvento;
		break;
		case ClaseElementosPizarra.TIPO_GRUPO:
			aux = context.getString(R.string.bbTipoGrupo) + " " + nombreGrupo;
		break;
		case ClaseElementosPizarra.TIPO_AMIGO:
			aux = context.getString(R.string.bbTipoAmigo) + " " + nombreAmigo;
		break;
		case ClaseElementosPizarra.TIPO_RETO:
			// The challenge type shows nombreEvento, not nombreGrupo, even though obtieneIcono
			// gives it the group icon.
			aux = context.getString(R.string.bbTipoReto) + " " + nombreEvento;
		break;
		case ClaseElementosPizarra.TIPO_CREA_GRUPO:
			aux = context.getString(R.string.bbTipoCreaGrupo) + " " + nombreGrupo;
		break;
		case ClaseElementosPizarra.TIPO_CREA_EVENTO:
			aux = context.getString(R.string.bbTipoCreaEvento) + " " + nombreEvento ;
		break;
		case ClaseElementosPizarra.TIPO_MVP:
			aux = context.getString(R.string.bbTipoMVP) + " " + nombreEvento ;
		break;
		case ClaseElementosPizarra.TIPO_FORO_EVENTO:
			aux = context.getString(R.string.bbTipoForoEvento) + " " + nombreEvento;
		break;
		case ClaseElementosPizarra.TIPO_FORO_GRUPO:
			aux = context.getString(R.string.bbTipoForoGrupo) + " " + nombreGrupo ;
		break;
		case ClaseElementosPizarra.TIPO_ALARMA_EVENTO:
			aux = context.getString(R.string.bbTipoAlarmaEvento) + " " + nombreEvento ;
		break;
		case ClaseElementosPizarra.TIPO_ESTADO_JUGADOR:
			// Player status text is shown as given, with no localized prefix.
			aux = estado;
		break;
		case ClaseElementosPizarra.TIPO_OTROS:
			// Only the localized text is returned; no field is appended.
			aux = context.getString(R.string.bbTipoOtros);
		break;
		case ClaseElementosPizarra.TIPO_FANCLUB:
			aux = context.getString(R.string.bbTipoFanClub) + " " + club;
		break;
		case ClaseElementosPizarra.TIPO_SPORTPROFILE:
			// The sport name sits between two localized fragments, giving prefix, space, deporte,
			// space, suffix.
			aux = context.getString(R.string.bbTipoSportProfile1) + " " + deporte + " " + context.getString(R.string.bbTipoSportProfile2);
		break;
		case ClaseElementosPizarra.TIPO_GANA_MEDALLA:
			// The medal name is wrapped in literal double quotes after the prefix and a space.
			aux = context.getString(R.string.bbTipoMedalla) + " \"" + nombreMedalla + "\"";
		break;
				
		
		
		}
		return aux;
	}
	/**
	 * Returns a drawable resource id for tipo. TIPO_OTROS, the two PRO types and any unknown value
	 * fall back to the empty icon.
	 */
	public int obtieneIcono (){
		int res = R.drawable.aaaaa_icono_vacio_no_borrar;		// icono vacío por defecto
		 
		switch (tipo){
			// Event entries and event-forum entries share one icon.
			case ClaseElementosPizarra.TIPO_EVENTO:
			case ClaseElementosPizarra.TIPO_FORO_EVENTO:
				res = R.drawable.eventoicon;
			break;
			// Group, challenge, group-creation and group-forum entries all fall through to the
			// group icon.
			case ClaseElementosPizarra.TIPO_GRUPO:
			case ClaseElementosPizarra.TIPO_RETO:
			case ClaseElementosPizarra.TIPO_CREA_GRUPO:
			case ClaseElementosPizarra.TIPO_FORO_GRUPO:
				
				res = R.drawable.grupoicon;
				
			break;
			case ClaseElementosPizarra.TIPO_AMIGO:
				res = R.drawable.amigos;
			break;
			case ClaseElementosPizarra.TIPO_CREA_EVENTO:
				res = R.drawable.organizaevento;
			break;
			case ClaseElementosPizarra.TIPO_MVP:
				res = R.drawable.mvpicon;
			break;
			case ClaseElementosPizarra.TIPO_ALARMA_EVENTO:
				res = R.drawable.alarmaicon;
			break;
			case ClaseElementosPizarra.TIPO_ESTADO_JUGADOR:
				res = R.drawable.pizarra;
			break;
			case ClaseElementosPizarra.TIPO_FANCLUB:
				res = R.drawable.clubnoti;
			break;
			case ClaseElementosPizarra.TIPO_GANA_MEDALLA:
				res = R.drawable.medalicon;
			break;
			case ClaseElementosPizarra.TIPO_SPORTPROFILE:
				res = R.drawable.sports;
			break;
			
		}
		return res;
	}
	
	public String getNombreGrupo() {
		return nombreGrupo;
	}
	public void setNombreGrupo(String nombreGrupo) {
		this.nombreGrupo = nombreGrupo;
	}
	public String getNombreEvento() {
		return nombreEvento;
	}
	public void setNombreEvento(String nombreEvento) {
		this.nombreEvento = nombreEvento;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public int getLeida() {
		return leida;
	}
	public void setLeida(int leida) {
		this.leida = leida;
	}
	public String getIdGrupo() {
		return idGrupo;
	}
	public void setIdGrupo(String idGrupo) {
		this.idGrupo = idGrupo;
	}
	public String getApellidosCreador() {
		return apellidosCreador;
	}
	public void setApellidosCreador(String apellidosCreador) {
		this.apellidosCreador = apellidosCreador;
	}
	public int getNumeroComentarios() {
		return numeroComentarios;
	}
	public void setNumeroComentarios(int numeroComentarios) {
		this.numeroComentarios = numeroComentarios;
	}
	public String getNombreCreador() {
		return nombreCreador;
	}
	public void setNombreCreador(String nombreCreador) {
		this.nombreCreador = nombreCreador;
	}
	public String getImagenCreador() {
		return imagenCreador;
	}
	public void setImagenCreador(String imagenCreador) {
		this.imagenCreador = imagenCreador;
	}
	public int getIdCreador() {
		return idCreador;
	}
	public void setIdCreador(int idCreador) {
		this.idCreador = idCreador;
	}
	public int getIdEvento() {
		return idEvento;
	}
	public void setIdEvento(int idEvento) {
		this.idEvento = idEvento;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public int getIdNotificacion() {
		return idNotificacion;
	}
	public void setIdNotificacion(int idNotificacion) {
		this.idNotificacion = idNotificacion;
	}
	public String getIdAmigo() {
		return idAmigo;
	}
	public void setIdAmigo(String idAmigo) {
		this.idAmigo = idAmigo;
	}
	public String getDeporte() {
		return deporte;
	}
	public void setDeporte(String deporte) {
		this.deporte = deporte;
	}
	public int getTipo() {
		return tipo;
	}
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public String getClub() {
		return club;
	}
	public void setClub(String club) {
		this.club = club;
	}
	public int getIdAccion() {
		return idAccion;
	}
	public void setIdAccion(int idAccion) {
		this.idAccion = idAccion;
	}
	public String getNombreAmigo() {
		return nombreAmigo;
	}
	public void setNombreAmigo(String nombreAmigo) {
		this.nombreAmigo = nombreAmigo;
	}
	public String getNombreMedalla() {
		return nombreMedalla;
	}
	public void setNombreMedalla(String nombreMedalla) {
		this.nombreMedalla = nombreMedalla;
	}
	
	
	
	

	
	
}
