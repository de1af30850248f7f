/*
 * Holds one map location in two parts: what the GPS side gives (coordinates and place names) and
 * what the server returns for that place (municipality id and name, user and event counts, a
 * header text), plus two flags on whether to show the counts. Extra address fields and a list of
 * sport ids are also carried. Every member is a plain getter or setter with no derived values.
 */
package com.ixdalia.modelo;

import java.util.LinkedList;

public class ClaseLocalizacionMapa {
    // GPS Latitud/Longitud
    double gps_lon=0;
    /**
     * Coordinates default to 0, which is also a real position, so a zero pair cannot be told apart
     * from one that was never set.
     */
    double gps_lat=0;

    // Locales GPS
    String gps_municipio = "";
    /**
     * GPS place names default to "" rather than null.
     */
    String gps_pais = "";
    String gps_codigoPais = "";
    String gps_estado = "";
    String gps_zip = "";

    // Server
    int server_numUsuariosMunicipio = 0;
    /**
     * Server counts and id default to 0; they are stored as given and are not checked against the
     * mostrarNumero flags.
     */
    int server_numEventosMunicipio = 0;
    int server_idMunicipio = 0;
    String server_nombreMunicipio = "";
    String server_cabecera="";
    /**
     * These flags default to false and are independent of the counts: a count can be non-zero
     * while its flag is false.
     */
    boolean mostrarNumeroEventos=false;
    boolean mostrarNumeroJugadores=false;




    /**
     * Unlike the fields above, these three strings and idDeportes have no initializer, so their
     * getters return null until set.
     */
    String nombreCalle;
    String codigoPostalYCiudad;
    String pais2;


    /**
     * Callers must check idDeportes for null before iterating it; setIdDeportes keeps the given
     * list by reference.
     */
    LinkedList<Integer> idDeportes;




    public String getServer_cabecera() {
        return server_cabecera;
    }

    public void setServer_cabecera(String server_cabecera) {
        this.server_cabecera = server_cabecera;
    }

    public String getNombreCalle() {
        return nombreCalle;
    }

    public void setNombreCalle(String nombreCalle) {
        this.nombreCalle = nombreCalle;
    }

    public String getCodigoPostalYCiudad() {
        return codigoPostalYCiudad;
    }

    public void setCodigoPostalYCiudad(String codigoPostalYCiudad) {
        this.codigoPostalYCiudad = codigoPostalYCiudad;
    }

    public String getPais2() {
        return pais2;
    }

    public void setPais2(String pais2) {
        this.pais2 = pais2;
    }


    public LinkedList<Integer> getIdDeportes() {
        return idDeportes;
    }

    public void setIdDeportes(LinkedList<Integer> idDeportes) {
        this.idDeportes = idDeportes;
    }

    public String getGps_municipio() {
        return gps_municipio;
    }

    public void setGps_municipio(String gps_municipio) {
        this.gps_municipio = gps_municipio;
    }

    public String getGps_pais() {
        return gps_pais;
    }

    public void setGps_pais(String gps_pais) {
        this.gps_pais = gps_pais;
    }

    public String getGps_codigoPais() {
        return gps_codigoPais;
    }

    public void setGps_codigoPais(String gps_codigoPais) {
        this.gps_codigoPais = gps_codigoPais;
    }

    public String getGps_estado() {
        return gps_estado;
    }

    public void setGps_estado(String gps_estado) {
        this.gps_estado = gps_estado;
    }

    public String getGps_zip() {
        return gps_zip;
    }

    public void setGps_zip(String gps_zip) {
        this.gps_zip = gps_zip;
    }

    public int getServer_numUsuariosMunicipio() {
        return server_numUsuariosMunicipio;
    }

    public void setServer_numUsuariosMunicipio(int server_numUsuariosMunicipio) {
        this.server_numUsuariosMunicipio = server_numUsuariosMunicipio;
    }

    public int getServer_numEventosMunicipio() {
        return server_numEventosMunicipio;
    }

    public void setServer_numEventosMunicipio(int server_numEventosMunicipio) {
        this.server_numEventosMunicipio = server_numEventosMunicipio;
    }

    public int getServer_idMunicipio() {
        return server_idMunicipio;
    }

    public void setServer_idMunicipio(int server_idMunicipio) {
        this.server_idMunicipio = server_idMunicipio;
    }

    public String getServer_nombreMunicipio() {
        return server_nombreMunicipio;
    }

    public void setServer_nombreMunicipio(String server_nombreMunicipio) {
        this.server_nombreMunicipio = server_nombreMunicipio;
    }

    public double getGps_lon() {
        return gps_lon;
    }

    public void setGps_lon(double gps_lon) {
        this.gps_lon = gps_lon;
    }

    public double getGps_lat() {
        return gps_lat;
    }

    public void setGps_lat(double gps_lat) {
        this.gps_lat = gps_lat;
    }

    public boolean isMostrarNumeroEventos() {
        return mostrarNumeroEventos;
    }

    public void setMostrarNumeroEventos(boolean mostrarNumeroEventos) {
        this.mostrarNumeroEventos = mostrarNumeroEventos;
    }

    public boolean isMostrarNumeroJugadores() {
        return mostrarNumeroJugadores;
    }

    public void setMostrarNumeroJugadores(boolean mostrarNumeroJugadores) {
        this.mostrarNumeroJugadores = mostrarNumeroJugadores;
    }
}
