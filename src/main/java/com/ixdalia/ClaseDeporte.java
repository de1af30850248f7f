/*
 * Describes one sport: its id, name, positions, profile and player counts. A fresh instance has id
 * -1, an empty name and position list, a new PerfilDeporte, mvpType and minPlayers of 0, and
 * numeroJugadores left null until it is set.
 */
package com.ixdalia;

import java.util.LinkedList;

import modelo.PerfilDeporte;
import modelo.Posicion;

public class ClaseDeporte{
    Integer numeroJugadores;
    LinkedList<Posicion> posiciones = new LinkedList<>();
    PerfilDeporte perfilDeporte = new PerfilDeporte();
    int idDeporte = -1;
    String nombre = "";
    /**
     * These are boxed Integers, so unboxing numeroJugadores before setNumeroJugadores has given it
     * a value throws NullPointerException.
     */
    Integer mvpType, minPlayers;

    public ClaseDeporte(){minPlayers = mvpType = 0;}
    public int getIdDeporte() {
        return idDeporte;
    }

    public void setIdDeporte(int idDeporte) {
        this.idDeporte = idDeporte;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public LinkedList<Posicion> getPosiciones() {
        return posiciones;
    }

    public void setPosiciones(LinkedList<Posicion> posiciones) {
        this.posiciones = posiciones;
    }

    public PerfilDeporte getPerfilDeporte() {
        return perfilDeporte;
    }

    public void setPerfilDeporte(PerfilDeporte perfilDeporte) {
        this.perfilDeporte = perfilDeporte;
    }


    public Integer getNumeroJugadores() { return numeroJugadores; }
    public void setNumeroJugadores(Integer numeroJugadores) { this.numeroJugadores = numeroJugadores; }
    public Integer getMvpType() { return mvpType; }
    public void setMvpType(Integer mvpType) { this.mvpType = mvpType; }
    public Integer getMinPlayers() {return minPlayers; }
    public void setMinPlayers(Integer minPlayers) { this.minPlayers = minPlayers; }
}
