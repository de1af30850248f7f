/*
 * Holds everything shown about one group: its identity and location, sports, administrators,
 * members, events and forum comments, plus flags for how the current viewer relates to it. The
 * viewer flags drive the rest: isMember alone decides the three forum and event permission checks,
 * and funcionalidadBotonHeader holds one of the four funcionalidad_* codes. Forum paging and the
 * last-read comment id are tracked here so isComentarioNuevo can mark unread comments. Lists are
 * stored and returned by reference, so changes made through getters or eliminarJugador act on the
 * caller's own list.
 */
package com.ixdalia.modelo;

import java.util.LinkedList;

public class ClaseGrupoTodaInfo {
    /**
     * Forum page counter, starting at 1; as a byte it can only hold values from -128 to 127.
     */
    byte ultimaPaginaCargadaElementosForo = 1;

    byte tipo = 0;

    /**
     * Codes for the header button; funcionalidadBotonHeader starts at funcionalidad_invisible, and
     * its setter accepts any int without checking it against these four values.
     */
    public static final int funcionalidad_invisible = 0;
    public static final int funcionalidad_solicitar_ingreso = 1;
    public static final int funcionalidad_abandonar_grupo = 2;
    public static final int funcionalidad_esperar_respuesta = 3;

    int idGrupo = -1;
    String nombre = "";
    LinkedList<ClaseDeporte> deportes = new LinkedList<ClaseDeporte>();
    String nombreMunicipio = "";
    String nombreProvincia = "";
    String photoUrl = "";
    String nombrePais = "";
    double longitud = 0;
    double latitud = 0;

    boolean isAdmin = false;
    boolean isMember = false;
    LinkedList<ClaseJugadorSimplificado> administradores = new LinkedList<ClaseJugadorSimplificado>();

    /**
     * Unlike the other strings, bienvenida has no initializer, so getBienvenida returns null until
     * it is set.
     */
    String bienvenida;
    String estatutos = "";
    /**
     * numeroMiembros is a stored count, separate from miembros.size(); nothing here keeps the two
     * in step, and eliminarJugador does not lower it.
     */
    int numeroMiembros = 0;
    int numeroSolicitudes = 0;
    int numeroEventosOrganizados = 0;

    LinkedList<ClaseJugadorGrupoSimplificado> miembros = new LinkedList<ClaseJugadorGrupoSimplificado>();
    LinkedList<ClaseEventoSimplificado> eventos = new LinkedList<ClaseEventoSimplificado>();
    LinkedList<ClaseComentarioForoGrupo> foro = new LinkedList<ClaseComentarioForoGrupo>();
    int funcionalidadBotonHeader = funcionalidad_invisible;
    /**
     * Starts at -1; isComentarioNuevo only reports new comments once this is above 0.
     */
    int idUltimoComentarioLeido = -1;
    boolean puedeOrganizarEvento = false;
    int numeroProximosEventos = 0;


    public int getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(int idGrupo) {
        this.idGrupo = idGrupo;
    }

    public LinkedList<ClaseJugadorSimplificado> getAdministradores() {
        return administradores;
    }

    public void setAdministradores(LinkedList<ClaseJugadorSimplificado> administradores) {
        this.administradores = administradores;
    }

    /**
     * Joins the administrators' full names with ", " and, when the result is longer than
     * max_longitud, keeps the first max_longitud characters and adds "...", so the output can be
     * up to three characters longer than the limit. For admins "Ana" and "Luis" the joined text is
     * "Ana, Luis" (9 chars); with max_longitud 5 it becomes "Ana, ...". No administrators gives
     * "". A negative max_longitud makes substring throw.
     */
    public String getListaAdministradoresMostrar(int max_longitud) {
        StringBuilder sb = new StringBuilder();

        for(ClaseJugadorSimplificado jugador : administradores){
            // Adds the separator only after the first name, so there is no leading or trailing
            // comma.
            if(sb.length() > 0){
                sb.append(", ");
            }

            sb.append(jugador.getNombreCompleto());
        }

        if(sb.length()>max_longitud){
            sb = new StringBuilder((sb.substring(0, max_longitud)));
            sb.append("...");
        }

        return sb.toString();
    }

    public int getFuncionalidadBotonHeader() {
        return funcionalidadBotonHeader;
    }

    public void setFuncionalidadBotonHeader(int funcionalidadBotonHeader) {
        this.funcionalidadBotonHeader = funcionalidadBotonHeader;
    }

    public int getNumeroEventosOrganizados() {
        return numeroEventosOrganizados;
    }

    public void setNumeroEventosOrganizados(int numeroEventosOrganizados) {
        this.numeroEventosOrganizados = numeroEventosOrganizados;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }


    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public LinkedList<ClaseDeporte> getDeportes() {
        return deportes;
    }

    public void setDeportes(LinkedList<ClaseDeporte> deportes) {
        this.deportes = deportes;
    }

    public String getNombreMunicipio() {
        return nombreMunicipio;
    }

    public void setNombreMunicipio(String nombreMunicipio) {
        this.nombreMunicipio = nombreMunicipio;
    }

    public String getNombreProvincia() {
        return nombreProvincia;
    }

    public void setNombreProvincia(String nombreProvincia) {
        this.nombreProvincia = nombreProvincia;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getNombrePais() {
        return nombrePais;
    }

    public void setNombrePais(String nombrePais) {
        this.nombrePais = nombrePais;
    }

    public double getLongitud() {
        return longitud;
    }

    public void setLongitud(double longitud) {
        this.longitud = longitud;
    }

    public double getLatitud() {
        return latitud;
    }

    public void setLatitud(double latitud) {
        this.latitud = latitud;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getEstatutos() {
        return estatutos;
    }

    public void setEstatutos(String estatutos) {
        this.estatutos = estatutos;
    }

    public int getNumeroMiembros() {
        return numeroMiembros;
    }

    public void setNumeroMiembros(int numeroMiembros) {
        this.numeroMiembros = numeroMiembros;
    }

    public LinkedList<ClaseJugadorGrupoSimplificado> getMiembros() {
        return miembros;
    }

    public void setMiembros(LinkedList<ClaseJugadorGrupoSimplificado> miembros) {
        this.miembros = miembros;
    }

    public LinkedList<ClaseEventoSimplificado> getEventos() {
        return eventos;
    }

    public void setEventos(LinkedList<ClaseEventoSimplificado> eventos) {
        this.eventos = eventos;
    }

    public LinkedList<ClaseComentarioForoGrupo> getForo() {
        return foro;
    }

    public void setForo(LinkedList<ClaseComentarioForoGrupo> foro) {
        this.foro = foro;
    }


    /**
     * All three permission checks return isMember only; isAdmin is not consulted, so an admin with
     * isMember false gets false from puedeVerForo, puedeEscribirForo and puedeVerEventos.
     */
    public boolean puedeVerForo(){
        return(isMember);
    }

    public boolean puedeEscribirForo(){
        return(isMember);
    }

    public boolean puedeVerEventos(){

        return(isMember);
    }

    /**
     * Linear search of administradores by player id; returns true at the first match and false for
     * an empty list.
     */
    public boolean isAdminJugadorPasado(int idJugador){
        for(ClaseJugadorSimplificado j : getAdministradores()){
            if(j.getIdJugador()==idJugador){
                return true;
            }
        }
        return false;
    }

    public byte getUltimaPaginaCargadaElementosForo() {
        return ultimaPaginaCargadaElementosForo;
    }

    public void setUltimaPaginaCargadaElementosForo(byte ultimaPaginaCargadaElementosForo) {
        this.ultimaPaginaCargadaElementosForo = ultimaPaginaCargadaElementosForo;
    }

    public int getNumeroSolicitudes() {
        return numeroSolicitudes;
    }

    public void setNumeroSolicitudes(int numeroSolicitudes) {
        this.numeroSolicitudes = numeroSolicitudes;
    }

    public byte getTipo() {
        return tipo;
    }

    public void setTipo(byte tipo) {
        this.tipo = tipo;
    }

    public String getBienvenida() {
        return bienvenida;
    }

    public void setBienvenida(String bienvenida) {
        this.bienvenida = bienvenida;
    }

    public int getIdUltimoComentarioLeido() {
        return idUltimoComentarioLeido;
    }

    public void setIdUltimoComentarioLeido(int idUltimoComentarioLeido) {
        this.idUltimoComentarioLeido = idUltimoComentarioLeido;
    }

    /**
     * A comment counts as new only if a last-read id is known (above 0) and the comment's id is
     * greater. With idUltimoComentarioLeido 40, comment 41 is new and 40 is not; with the default
     * -1, no comment is new.
     */
    public boolean isComentarioNuevo(ClaseComentarioForoGrupo cfg){

        if(getIdUltimoComentarioLeido()>0 && cfg.getIdComentario()>getIdUltimoComentarioLeido()){
            return(true);
        }

        return(false);
    }

    /**
     * Removes the first member whose id equals idJugador and reports whether one was found; the
     * list is left unchanged when it returns false.
     */
    public boolean eliminarJugador(int idJugador) {

        ClaseJugadorGrupoSimplificado elemento = null;

        // The match is found first and removed after the loop, because removing from the list
        // inside a for-each over it would throw ConcurrentModificationException.
        for(ClaseJugadorGrupoSimplificado j : getMiembros()){
            if(j.getId()==idJugador){
                elemento=j;
                break;
            }
        }
        if(elemento!=null){
            getMiembros().remove(elemento);
            return true;
        }
        return false;
    }

    public boolean isPuedeOrganizarEvento() {
        return puedeOrganizarEvento;
    }

    public void setPuedeOrganizarEvento(boolean puedeOrganizarEvento) {
        this.puedeOrganizarEvento = puedeOrganizarEvento;
    }

    public int getNumeroProximosEventos() {
        return numeroProximosEventos;
    }

    public void setNumeroProximosEventos(int numeroProximosEventos) {
        this.numeroProximosEventos = numeroProximosEventos;
    }

    /**
     * These static accessors return the same four funcionalidad_* codes as the public constants.
     */
    public static int getFuncionalidadAbandonarGrupo() {
        return funcionalidad_abandonar_grupo;
    }

    public static int getFuncionalidadEsperarRespuesta() {
        return funcionalidad_esperar_respuesta;
    }

    public static int getFuncionalidadInvisible() {
        return funcionalidad_invisible;
    }

    public static int getFuncionalidadSolicitarIngreso() {
        return funcionalidad_solicitar_ingreso;
    }
}
