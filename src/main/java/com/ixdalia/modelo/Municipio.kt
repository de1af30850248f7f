package com.ixdalia.modelo

/**
 * Data class, so two instances with equal idMunicipio and nombre compare equal.
 */
data class Municipio(val idMunicipio: Int, val nombre: String)
