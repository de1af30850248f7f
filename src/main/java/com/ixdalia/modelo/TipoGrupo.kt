/*
 * Group type record; defaults are id -1 and an empty name.
 */
package com.ixdalia.modelo

data class TipoGrupo (@JvmField val idTipo:Int = -1, @JvmField val nombre:String = ""){

}
