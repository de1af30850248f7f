/*
 * Holds one player's profile: counters such as games played, cards, MVPs and organized events;
 * text fields for name, location, sports, groups and phone; a ranking; relationship flags; and a
 * list of per-sport profiles. It is filled and read through getters and setters, and each setter
 * stores its argument unchanged. The list getter returns the live list. isPro is the only derived
 * value, and it depends solely on the id.
 */
package com.ixdalia;

import java.util.LinkedList;

import modelo.PerfilDeporte;

public class InfoJugador
{
	/**
	 * Returned as is by getDeportesAmpliados, so changes made through the getter alter this
	 * object.
	 */
	LinkedList<PerfilDeporte> deportesAmpliados=new LinkedList<PerfilDeporte>();
	/**
	 * id starts at -1 and the other counters at 0. With that default id, isPro returns true until
	 * setId stores 0 or more.
	 */
	int jugados=0, amarillas=0, rojas=0, sexo=0, fiabilidad=0, mvp=0, id=-1, sancionado=0, nuevo=0, organizados=0;
	/**
	 * Text fields start empty. deportes and grupos here are single strings, apart from the
	 * deportesAmpliados list.
	 */
	String nombre="",apellidos="",deportes="",provincia="",municipio="", photoUrl="", telefono="", grupos="";
	double ranking=0;
	/**
	 * All three relationship flags start false.
	 */
	boolean esAmigo=false, esBaneado=false, isFollower=false;
	
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public int getJugados()
	{
		return jugados;
	}
	public void setJugados(int jugados)
	{
		this.jugados = jugados;
	}
	public int getRojas()
	{
		return rojas;
	}
	public void setRojas(int rojas)
	{
		this.rojas = rojas;
	}
	public String getApellidos() {
		return apellidos;
	}
	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}
	public int getAmarillas() {
		return amarillas;
	}
	public void setAmarillas(int amarillas) {
		this.amarillas = amarillas;
	}
	public int getSancionado() {
		return sancionado;
	}
	public void setSancionado(int sancionado) {
		this.sancionado = sancionado;
	}
	public int getSexo() {
		return sexo;
	}
	public void setSexo(int sexo) {
		this.sexo = sexo;
	}
	public String getProvincia() {
		return provincia;
	}
	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}
	public int getFiabilidad() {
		return fiabilidad;
	}
	public void setFiabilidad(int fiabilidad) {
		this.fiabilidad = fiabilidad;
	}
	public int getMvp() {
		return mvp;
	}
	public void setMvp(int mvp) {
		this.mvp = mvp;
	}
	public String getDeportes() {
		return deportes;
	}
	public void setDeportes(String deportes) {
		this.deportes = deportes;
	}
	public int getId() {
		return id;
	}
	/**
	 * The parameter is named idJugador but is stored into id, the value that isPro checks.
	 */
	public void setId(int idJugador) {
		this.id = idJugador;
	}
	public String getNombre() {
		return nombre;
	}
	/**
	 * The parameter is named nombreCompleto but only fills nombre; apellidos is set separately.
	 */
	public void setNombre(String nombreCompleto) {
		this.nombre = nombreCompleto;
	}
	public int getOrganizados() {
		return organizados;
	}
	public void setOrganizados(int organizados) {
		this.organizados = organizados;
	}
	public String getMunicipio() {
		return municipio;
	}
	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}
	public boolean isEsAmigo() {
		return esAmigo;
	}
	public void setEsAmigo(boolean esAmigo) {
		this.esAmigo = esAmigo;
	}
	public int getNuevo() {
		return nuevo;
	}
	public void setNuevo(int nuevo) {
		this.nuevo = nuevo;
	}
	public String getPhotoUrl()
	{
		return photoUrl;
	}
	public void setPhotoUrl(String photoUrl)
	{
		this.photoUrl = photoUrl;
	}
	public double getRanking()
	{
		return ranking;
	}
	public void setRanking(double ranking)
	{
		this.ranking = ranking;
	}
	public String getGrupos() {
		return grupos;
	}
	public void setGrupos(String grupos) {
		this.grupos = grupos;
	}
	public LinkedList<PerfilDeporte> getDeportesAmpliados() {
		return deportesAmpliados;
	}
	public void setDeportesAmpliados(LinkedList<PerfilDeporte> deportesAmpliados) {
		this.deportesAmpliados = deportesAmpliados;
	}
	public boolean isEsBaneado() {
		return esBaneado;
	}
	public void setEsBaneado(boolean esBaneado) {
		this.esBaneado = esBaneado;
	}
	
	/**
	 * Package-private; it returns true exactly when the id is negative. Example: -1 gives true,
	 * while 0 or 5 give false.
	 */
	boolean isPro()
	{
		if(getId()<0)
			return true;
		return false;
	}
	public boolean isFollower() {
		return isFollower;
	}
	public void setFollower(boolean follower) {
		isFollower = follower;
	}

	
	
}
