/*
 * Serializable holder for the signed-in user's account data: identity and contact fields, match
 * and card counters, token, balance and currency, app-version and feature flags, and a list of
 * extended sport profiles. Nearly every member is a plain getter or setter over one field. The
 * defaults mean an object built without any setter call already reads as an activated account with
 * id -1 and mostly empty strings. The only logic is in accountNoActivated, which tests estado, and
 * isValidPhone, which tests telefono's length. Java serialization also writes the PerfilDeporte
 * list, so its elements must be serializable too.
 */
package com.ixdalia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

import modelo.PerfilDeporte;

public class Login implements Serializable {

    /**
     * The version flags are plain ints; each has both an is-prefixed and a get-prefixed getter
     * that return the same field.
     */
    int hayVersionPuedeContinuar = 0;
    int hayVersionNoPuedeContinuar = 0;
    String shortURL = null;
    /**
     * Starts as an empty list rather than null; the setter replaces the reference wholesale.
     */
    LinkedList<PerfilDeporte> deportesAmpliados = new LinkedList<PerfilDeporte>();
    int jugados = 0;
    int invitaciones = 0;
    int mensajesNuevos = 0;
    String apellidos = "";
    int rojas = 0;
    int sancionado = 0;
    int amarillas = 0;
    int sexo = 0;
    int amigosNuevos = 0;
    int fiabilidad = 0;
    String provincia = "";
    String pais = "";
    String deportes = "";
    int mvp = 0;
    /**
     * getDeportesID returns this same list object, so changes a caller makes to it show up here.
     */
    ArrayList <Integer> deportesID = new ArrayList<Integer>();
    String nombre = "";
    /**
     * -1 until a real id is set.
     */
    int id = -1;
    int organizados = 0;
    String municipio = "";
    String email = "";
    String token = "";
    int nuevo = 0;
    String photoUrl = "";
    double ranking = 0;
    String grupos = "";
    String mensajeError = "";
    int proximos = 0;
    double saldo = 0;
    String moneda = "";
    /**
     * Unlike the other strings it starts null, which isValidPhone treats as invalid.
     */
    String telefono;
    /**
     * Boxed so that null, meaning not set, stays distinct from 0.
     */
    Integer onlyCorporate = null;
    String photoProfilesServer = null;
    boolean isBooking = false;
    boolean isBraintree = false;
    boolean isCalculatePaddleLevel = false;
    /**
     * Defaults to 1, so a new object is not reported as unactivated.
     */
    int estado = 1;
    boolean isEvolutionPaddle;

    public int getJugados() {
        return jugados;
    }

    public void setJugados(int jugados) {
        this.jugados = jugados;
    }

    public int getInvitaciones() {
        return invitaciones;
    }

    public void setInvitaciones(int invitaciones) {
        this.invitaciones = invitaciones;
    }

    public int getMensajesNuevos() {
        return mensajesNuevos;
    }

    public void setMensajesNuevos(int mensajesNuevos) {
        this.mensajesNuevos = mensajesNuevos;
    }

    public String getApellidos() {
        return apellidos;
    }

    public void setApellidos(String apellidos) {
        this.apellidos = apellidos;
    }

    public int getRojas() {
        return rojas;
    }

    public void setRojas(int rojas) {
        this.rojas = rojas;
    }

    public int getSancionado() {
        return sancionado;
    }

    public void setSancionado(int sancionado) {
        this.sancionado = sancionado;
    }

    public int getAmarillas() {
        return amarillas;
    }

    public void setAmarillas(int amarillas) {
        this.amarillas = amarillas;
    }

    public int getSexo() {
        return sexo;
    }

    public void setSexo(int sexo) {
        this.sexo = sexo;
    }

    public int getAmigosNuevos() {
        return amigosNuevos;
    }

    public void setAmigosNuevos(int amigosNuevos) {
        this.amigosNuevos = amigosNuevos;
    }

    public int getFiabilidad() {
        return fiabilidad;
    }

    public void setFiabilidad(int fiabilidad) {
        this.fiabilidad = fiabilidad;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getDeportes() {
        return deportes;
    }

    public void setDeportes(String deportes) {
        this.deportes = deportes;
    }

    public int getMvp() {
        return mvp;
    }

    public void setMvp(int mvp) {
        this.mvp = mvp;
    }

    public ArrayList<Integer> getDeportesID() {
        return deportesID;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setDeportesID(ArrayList<Integer> deportesID) {
        this.deportesID = deportesID;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getNuevo() {
        return nuevo;
    }

    public void setNuevo(int nuevo) {
        this.nuevo = nuevo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public double getRanking() {
        return ranking;
    }

    public void setRanking(double ranking) {
        this.ranking = ranking;
    }

    public String getGrupos() {
        return grupos;
    }

    public void setGrupos(String grupos) {
        this.grupos = grupos;
    }

    public String getMensajeError() {
        return mensajeError;
    }

    public void setMensajeError(String mensajeError) {
        this.mensajeError = mensajeError;
    }

    public int getProximos() {
        return proximos;
    }

    public void setProximos(int proximos) {
        this.proximos = proximos;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    /**
     * Returns the same value as getHayVersionPuedeContinuar below.
     */
    public int isHayVersionPuedeContinuar() {
        return hayVersionPuedeContinuar;
    }


    public int isHayVersionNoPuedeContinuar() {
        return hayVersionNoPuedeContinuar;
    }


    public Integer getOnlyCorporate() {
        return onlyCorporate;
    }

    public void setOnlyCorporate(Integer onlyCorporate) {
        this.onlyCorporate = onlyCorporate;
    }

    public int getHayVersionPuedeContinuar() {
        return hayVersionPuedeContinuar;
    }

    public void setHayVersionPuedeContinuar(int hayVersionPuedeContinuar) {
        this.hayVersionPuedeContinuar = hayVersionPuedeContinuar;
    }

    public int getHayVersionNoPuedeContinuar() {
        return hayVersionNoPuedeContinuar;
    }

    public void setHayVersionNoPuedeContinuar(int hayVersionNoPuedeContinuar) {
        this.hayVersionNoPuedeContinuar = hayVersionNoPuedeContinuar;
    }

    public String getPhotoProfilesServer() {
        return photoProfilesServer;
    }

    public void setPhotoProfilesServer(String photoProfilesServer) {
        this.photoProfilesServer = photoProfilesServer;
    }

    public LinkedList<PerfilDeporte> getDeportesAmpliados() {
        return deportesAmpliados;
    }

    public void setDeportesAmpliados(LinkedList<PerfilDeporte> deportesAmpliados) {
        this.deportesAmpliados = deportesAmpliados;
    }

    public String getShortURL() {

        return shortURL;
    }

    public void setShortURL(String shortURL) {
        this.shortURL = shortURL;
    }


    public boolean isBooking() {
        return isBooking;
    }

    public void setBooking(boolean booking) {
        isBooking = booking;
    }

    public boolean isBraintree() {
        return isBraintree;
    }

    public void setIsBraintree(boolean braintree) {
        isBraintree = braintree;
    }

    public boolean isCalculatePaddleLevel() {
        return isCalculatePaddleLevel;
    }

    public void setIsCalculatePaddleLevel(boolean calculatePadleLevel) {
        isCalculatePaddleLevel = calculatePadleLevel;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    /**
     * True only when estado is exactly 0; any other value, negative included, counts as activated.
     */
    public boolean accountNoActivated () {
        return getEstado() == 0;
    }

    public boolean isEvolutionPaddle() {
        return isEvolutionPaddle;
    }

    public void setEvolutionPaddle(boolean evolutionPaddle) {
        isEvolutionPaddle = evolutionPaddle;
    }

    /**
     * Counts characters only: null fails, eight characters fail, and nine or more pass whatever
     * they are, spaces and plus signs included.
     */
    public boolean isValidPhone(){
        return telefono != null && telefono.length() >= 9;
    }
}
