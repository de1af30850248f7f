/*
 * Pairs two ClaseAgrupaEquipos values as column A and column B of one row; each stays null until
 * its setter is called.
 */
package com.ixdalia;

public class ClaseFilaMiembros {
	ClaseAgrupaEquipos columnaA = null;
	ClaseAgrupaEquipos columnaB = null;
	
	
	public ClaseAgrupaEquipos getColumnaA() {
		return columnaA;
	}
	public void setColumnaA(ClaseAgrupaEquipos columnaA) {
		this.columnaA = columnaA;
	}
	public ClaseAgrupaEquipos getColumnaB() {
		return columnaB;
	}
	public void setColumnaB(ClaseAgrupaEquipos columnaB) {
		this.columnaB = columnaB;
	}
}
