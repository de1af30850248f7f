/*
 * Holds one notice-board entry as mutable fields and turns it into one display line whose wording
 * depends on its type. Both text methods switch on tipo. For most types they join a localized
 * string resource, a single space and the name field that fits that type. getTextoMostrarMe uses
 * the resources ending in Me where they exist. Callers fill the fields first; unset numbers stay
 * -1 and unset strings stay empty.
 */
package com.ixdalia.modelo

import android.content.Context
import com.ixdalia.R
import java.util.Locale

class ElementosPizarra {
    @JvmField var nombreGrupo: String? = ""
    @JvmField var nombreEvento: String? = ""
    @JvmField var fecha: String? = ""
    /**
     * Like the other numeric fields, leida starts at -1, and idGrupo starts at the string "-1".
     */
    @JvmField var leida = -1
    @JvmField var idGrupo = "-1"
    @JvmField var apellidosCreador: String? = ""
    @JvmField var numeroComentarios = -1
    @JvmField var nombreCreador: String? = ""
    @JvmField var imagenCreador: String? = ""
    @JvmField var idCreador = -1
    @JvmField var idEvento = -1
    @JvmField var estado: String = ""
    @JvmField var idNotificacion = -1
    @JvmField var idAmigo: String? = ""
    @JvmField var deporte: String? = ""
    /**
     * While tipo is left at UNKNOWN, both text methods return an empty string.
     */
    @JvmField var tipo: ElementosPizarraTipo = ElementosPizarraTipo.UNKNOWN
    @JvmField var club: String? = ""
    @JvmField var idAccion = -1
    @JvmField var nombreAmigo: String? = ""
    @JvmField var nombreMedalla: String? = ""

    /**
     * String concatenation appends a null name field as the text null. The else branch also covers
     * TIPO_CREA_EVENTO_PRO and TIPO_CREA_GRUPO_PRO, so those types produce "".
     */
    fun getTextoMostrar(contexto: Context): String = when (tipo) {
        ElementosPizarraTipo.TIPO_EVENTO -> contexto.getString(R.string.bbtipoEvento) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_GRUPO -> contexto.getString(R.string.bbTipoGrupo) + " " + nombreGrupo
        // The surname is taken from apellidosCreador and placed after nombreAmigo.
        ElementosPizarraTipo.TIPO_AMIGO -> contexto.getString(R.string.bbTipoAmigo) + " " + nombreAmigo + " " + apellidosCreador
        ElementosPizarraTipo.TIPO_RETO -> contexto.getString(R.string.bbTipoReto) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_CREA_GRUPO -> contexto.getString(R.string.bbTipoCreaGrupo) + " " + nombreGrupo
        ElementosPizarraTipo.TIPO_CREA_EVENTO -> contexto.getString(R.string.bbTipoCreaEvento) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_MVP -> contexto.getString(R.string.bbTipoMVP) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_FORO_EVENTO -> contexto.getString(R.string.bbTipoForoEvento) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_FORO_GRUPO -> contexto.getString(R.string.bbTipoForoGrupo) + " " + nombreGrupo
        ElementosPizarraTipo.TIPO_ALARMA_EVENTO -> contexto.getString(R.string.bbTipoAlarmaEvento) + " " + nombreEvento
        // Returns estado as it is, with no resource prefix.
        ElementosPizarraTipo.TIPO_ESTADO_JUGADOR -> estado
        ElementosPizarraTipo.TIPO_OTROS -> contexto.getString(R.string.bbTipoOtros)
        ElementosPizarraTipo.TIPO_FANCLUB -> contexto.getString(R.string.bbTipoFanClub) + " " + club
        // The sport sits between two resources, giving first resource, space, deporte, space,
        // second resource.
        ElementosPizarraTipo.TIPO_SPORTPROFILE -> contexto.getString(R.string.bbTipoSportProfile1) + " " + deporte + " " + contexto.getString(R.string.bbTipoSportProfile2)
        // The medal name is quoted; for nombreMedalla Oro the result ends with a space followed by
        // "Oro" in double quotes.
        ElementosPizarraTipo.TIPO_GANA_MEDALLA -> contexto.getString(R.string.bbTipoMedalla) + " \"" + nombreMedalla + "\""
        else -> ""
    }

    /**
     * Uses the same branches as getTextoMostrar, so a new type must be added to both methods.
     */
    fun getTextoMostrarMe(contexto: Context): String = when (tipo) {
        ElementosPizarraTipo.TIPO_EVENTO -> contexto.getString(R.string.bbtipoEventoMe) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_GRUPO -> contexto.getString(R.string.bbTipoGrupoMe) + " " + nombreGrupo
        // The order is reversed: name, surname, then the resource lowercased in the default
        // locale. For a resource "Es Tu Amigo" this gives "Ana Ruiz es tu amigo".
        ElementosPizarraTipo.TIPO_AMIGO -> contexto.getString(R.string.bbTipoAmigoMe).lowercase(Locale.getDefault()).let { minuscula -> nombreAmigo + " " + apellidosCreador + " " + minuscula }
        ElementosPizarraTipo.TIPO_RETO -> contexto.getString(R.string.bbTipoRetoMe) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_CREA_GRUPO -> contexto.getString(R.string.bbTipoCreaGrupoMe) + " " + nombreGrupo
        ElementosPizarraTipo.TIPO_CREA_EVENTO -> contexto.getString(R.string.bbTipoCreaEventoMe) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_MVP -> contexto.getString(R.string.bbTipoMVPMe) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_FORO_EVENTO -> contexto.getString(R.string.bbTipoForoEventoMe) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_FORO_GRUPO -> contexto.getString(R.string.bbTipoForoGrupoMe) + " " + nombreGrupo
        // The alarm and TIPO_OTROS branches use the same resources as getTextoMostrar.
        ElementosPizarraTipo.TIPO_ALARMA_EVENTO -> contexto.getString(R.string.bbTipoAlarmaEvento) + " " + nombreEvento
        ElementosPizarraTipo.TIPO_ESTADO_JUGADOR -> estado
        ElementosPizarraTipo.TIPO_OTROS -> contexto.getString(R.string.bbTipoOtros)
        ElementosPizarraTipo.TIPO_FANCLUB -> contexto.getString(R.string.bbTipoFanClubMe) + " " + club
        ElementosPizarraTipo.TIPO_SPORTPROFILE -> contexto.getString(R.string.bbTipoSportProfile1Me) + " " + deporte + " " + contexto.getString(R.string.bbTipoSportProfile2Me)
        ElementosPizarraTipo.TIPO_GANA_MEDALLA -> contexto.getString(R.string.bbTipoMedallaMe) + " \"" + nombreMedalla + "\""
        else -> ""
    }
}
