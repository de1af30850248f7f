/*
 * Pairs a list of member objects with a list of non-member ids held as Strings; both start as
 * empty lists, and the setters replace them by reference.
 */
package com.ixdalia.modelo;

import java.util.LinkedList;

public class ClaseMiembrosNoMiembros {
    LinkedList<ClaseJugadorGrupoSimplificado> miembros = new LinkedList<ClaseJugadorGrupoSimplificado>();
    LinkedList<String> idsNoMiembros = new LinkedList<String>();

    public LinkedList<ClaseJugadorGrupoSimplificado> getMiembros() {
        return miembros;
    }

    public void setMiembros(LinkedList<ClaseJugadorGrupoSimplificado> miembros) {
        this.miembros = miembros;
    }

    public LinkedList<String> getIdsNoMiembros() {
        return idsNoMiembros;
    }

    public void setIdsNoMiembros(LinkedList<String> idsNoMiembros) {
        this.idsNoMiembros = idsNoMiembros;
    }
}
