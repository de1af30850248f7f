/*
 * Maps the numeric type ids stored with notice-board entries to enum values, and each value
 * carries its drawable icon. fromId searches the entries in order and returns UNKNOWN for any id
 * that has no match, so callers never receive null.
 */
package com.ixdalia.modelo

import com.ixdalia.R

enum class ElementosPizarraTipo(private val id: Int, val icono: Int) {
    UNKNOWN(-1, R.drawable.aaaaa_icono_vacio_no_borrar),
    TIPO_EVENTO(1, R.drawable.eventoicon),
    TIPO_GRUPO(2, R.drawable.grupoicon),
    TIPO_AMIGO(3, R.drawable.amigos),
    TIPO_RETO(4, R.drawable.grupoicon),
    TIPO_CREA_GRUPO(5, R.drawable.grupoicon),
    TIPO_CREA_EVENTO(6, R.drawable.grid_organizer),
    TIPO_MVP(7, R.drawable.mvpicon),
    TIPO_FORO_EVENTO(8, R.drawable.eventoicon),
    TIPO_FORO_GRUPO(9, R.drawable.grupoicon),
    TIPO_ALARMA_EVENTO(10, R.drawable.alarmaicon),
    /**
     * No entry has id 11, so fromId(11) returns UNKNOWN.
     */
    TIPO_ESTADO_JUGADOR(12, R.drawable.pizarra),
    TIPO_OTROS(13, R.drawable.aaaaa_icono_vacio_no_borrar),
    TIPO_FANCLUB(14, R.drawable.clubnoti),
    TIPO_SPORTPROFILE(15, R.drawable.sports),
    TIPO_CREA_EVENTO_PRO(16, R.drawable.eventoicon),
    TIPO_CREA_GRUPO_PRO(17, R.drawable.grupoicon),
    TIPO_GANA_MEDALLA(18, R.drawable.medalicon);

    companion object {

        @JvmStatic
        fun fromId(id: Int): ElementosPizarraTipo {
            // Scans every entry on each call; the ids are distinct, so at most one entry can
            // match.
            return entries.find { it.id == id } ?: UNKNOWN
        }

    }

}
