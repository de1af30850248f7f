/*
 * Pairs two nullable AgrupaEquipos values as column A and column B of one row.
 */
package com.ixdalia.modelo

class FilaMiembros { @JvmField var columnaA: AgrupaEquipos? = null; @JvmField var columnaB: AgrupaEquipos? = null }
