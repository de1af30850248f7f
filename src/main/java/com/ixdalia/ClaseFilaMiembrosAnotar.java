/*
 * Same two-column row as ClaseFilaMiembros, but it holds ClaseAgrupaEquiposAnotar values; columnaA
 * and columnaB stay null until set.
 */
package com.ixdalia;

public class ClaseFilaMiembrosAnotar {
	ClaseAgrupaEquiposAnotar columnaA = null;
	ClaseAgrupaEquiposAnotar columnaB = null;
	
	
	public ClaseAgrupaEquiposAnotar getColumnaA() {
		return columnaA;
	}
	public void setColumnaA(ClaseAgrupaEquiposAnotar columnaA) {
		this.columnaA = columnaA;
	}
	public ClaseAgrupaEquiposAnotar getColumnaB() {
		return columnaB;
	}
	public void setColumnaB(ClaseAgrupaEquiposAnotar columnaB) {
		this.columnaB = columnaB;
	}
	
}
