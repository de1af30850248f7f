/*
 * Pairs two nullable AgrupaEquiposAnotar values as column A and column B of one row.
 */
package com.ixdalia.modelo

class FilaMiembrosAnotar { @JvmField var columnaA: AgrupaEquiposAnotar? = null; @JvmField var columnaB: AgrupaEquiposAnotar? = null }
