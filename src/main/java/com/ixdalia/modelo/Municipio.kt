/*
 * An immutable municipality whose data-class equality compares both id and name.
 */
package com.ixdalia.modelo

data class Municipio(@JvmField val idMunicipio: Int, @JvmField val nombre: String)
