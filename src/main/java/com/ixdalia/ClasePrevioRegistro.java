/*
 * Carries data gathered before registration: a list of sports, location fields prefixed gps_, and
 * municipality values prefixed server_, plus two flags for whether event and player counts are
 * shown. It is a plain holder with no logic. Each getter and setter reads or replaces one field,
 * and the list getter returns the live list.
 */
package com.ixdalia;

import com.ixdalia.modelo.Deporte;

import java.util.LinkedList;

public class ClasePrevioRegistro
{
	/**
	 * Returned as is by getDeportes, so adding to it changes this object; setDeportes swaps the
	 * reference instead of copying.
	 */
	LinkedList<Deporte> deportes=new LinkedList<>();
	/**
	 * Both coordinates are 0 until set, so an unset position reads as 0,0.
	 */
	double gps_lon=0, gps_lat=0;
	/**
	 * All gps_ text fields start as empty strings, not null.
	 */
	String gps_municipio="", gps_pais="", gps_codigoPais="", gps_estado="", gps_zip="";
	/**
	 * The server_ counts and municipality id default to 0 until their setters run.
	 */
	int server_numUsuariosMunicipio=0,server_numEventosMunicipio=0,server_idMunicipio=0;
	String server_nombreMunicipio="", server_cabecera="";
	/**
	 * Both flags start false.
	 */
	boolean mostrarNumeroEventos=false, mostrarNumeroJugadores=false;
	
	public String getServer_cabecera()
	{
		return server_cabecera;
	}

	public void setServer_cabecera(String server_cabecera)
	{
		this.server_cabecera = server_cabecera;
	}

	public LinkedList<Deporte> getDeportes()
	{
		return deportes;
	}

	public void setDeportes(LinkedList<Deporte> deportes)
	{
		this.deportes = deportes;
	}

	public String getGps_municipio()
	{
		return gps_municipio;
	}

	public void setGps_municipio(String gps_municipio)
	{
		this.gps_municipio = gps_municipio;
	}

	public String getGps_pais()
	{
		return gps_pais;
	}

	public void setGps_pais(String gps_pais)
	{
		this.gps_pais = gps_pais;
	}

	public String getGps_codigoPais()
	{
		return gps_codigoPais;
	}

	public void setGps_codigoPais(String gps_codigoPais)
	{
		this.gps_codigoPais = gps_codigoPais;
	}

	public String getGps_estado()
	{
		return gps_estado;
	}

	public void setGps_estado(String gps_estado)
	{
		this.gps_estado = gps_estado;
	}

	public String getGps_zip()
	{
		return gps_zip;
	}

	public void setGps_zip(String gps_zip)
	{
		this.gps_zip = gps_zip;
	}

	public int getServer_numUsuariosMunicipio()
	{
		return server_numUsuariosMunicipio;
	}

	public void setServer_numUsuariosMunicipio(int server_numUsuariosMunicipio)
	{
		this.server_numUsuariosMunicipio = server_numUsuariosMunicipio;
	}

	public int getServer_numEventosMunicipio()
	{
		return server_numEventosMunicipio;
	}

	public void setServer_numEventosMunicipio(int server_numEventosMunicipio)
	{
		this.server_numEventosMunicipio = server_numEventosMunicipio;
	}

	public int getServer_idMunicipio()
	{
		return server_idMunicipio;
	}

	public void setServer_idMunicipio(int server_idMunicipio)
	{
		this.server_idMunicipio = server_idMunicipio;
	}

	public String getServer_nombreMunicipio()
	{
		return server_nombreMunicipio;
	}

	public void setServer_nombreMunicipio(String server_nombreMunicipio)
	{
		this.server_nombreMunicipio = server_nombreMunicipio;
	}

	public double getGps_lon()
	{
		return gps_lon;
	}

	public void setGps_lon(double gps_lon)
	{
		this.gps_lon = gps_lon;
	}

	public double getGps_lat()
	{
		return gps_lat;
	}

	public void setGps_lat(double gps_lat)
	{
		this.gps_lat = gps_lat;
	}

	public boolean isMostrarNumeroEventos()
	{
		return mostrarNumeroEventos;
	}

	public void setMostrarNumeroEventos(boolean mostrarNumeroEventos)
	{
		this.mostrarNumeroEventos = mostrarNumeroEventos;
	}

	public boolean isMostrarNumeroJugadores()
	{
		return mostrarNumeroJugadores;
	}

	public void setMostrarNumeroJugadores(boolean mostrarNumeroJugadores)
	{
		this.mostrarNumeroJugadores = mostrarNumeroJugadores;
	}

	
}
