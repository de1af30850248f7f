/*
 * Holds a short summary of an event, with mutable fields for its name, organizer, place, level
 * range and alpha levels. The helper methods work out from these fields whether to show a level,
 * whether the level is an alpha level, and whether the event is padel with prizes.
 */
package com.ixdalia.modelo

import java.util.Locale

/**
 * Only idEvento is in the primary constructor, so the generated equals, hashCode and toString use
 * only idEvento.
 */
data class EventoSimplificado(@JvmField val idEvento: Int) {
    @kotlin.jvm.JvmField
    var nombreEvento: String = ""
    @JvmField
    var duracionMinutos: Int = 0
    @JvmField
    var publico: Int = 0
    @JvmField
    var inscritos: Int = 0
    @JvmField
    var capacidad: Int = 0
    
    @kotlin.jvm.JvmField
    var nombreOrganizador: String = ""
    @kotlin.jvm.JvmField
    var apellidosOrganizador: String = ""
    @kotlin.jvm.JvmField
    var imgOrganizador: String = ""
    
    @kotlin.jvm.JvmField
    var deporte: String = ""
    @JvmField
    var idDeporte: Int = 0
    
    @kotlin.jvm.JvmField
    var campo: String = ""
    @kotlin.jvm.JvmField
    var municipio: String = ""
    
    @kotlin.jvm.JvmField
    var fecha: String = ""
    @JvmField
    var isCompetitivo: Boolean = false
    @JvmField
    var isParejaFija: Boolean = false
    /**
     * With the defaults of 1.0 and 6.0, the span is 5, so showLevel returns false until a narrower
     * range is set.
     */
    @JvmField
    var nivelMinimo: Double = 1.0
    @JvmField
    var nivelMaximo: Double = 6.0
    @JvmField
    var sexo: Int = 0
    @JvmField
    var priceBase: Double = 0.0
    
    // Niveles alpha
    @JvmField
    var minAlphaLevel: String? = null
    @JvmField
    var minAlphaColor: String? = null
    @JvmField
    var maxAlphaLevel: String? = null
    @JvmField
    var maxAlphaColor: String? = null

    /**
     * Depends on showLevel, so the alpha level appears only when the normal level range would also
     * be shown.
     */
    fun isAlphaLevel(): Boolean = showLevel() && minAlphaLevel != null

    /**
     * Returns true for a span under 5, unless both ends are -1. Example: 2.0 to 4.5 gives 2.5, so
     * it returns true. 1.0 to 6.0 gives 5.0, so it returns false.
     */
    fun showLevel(): Boolean {
        val diff = nivelMaximo - nivelMinimo
        return diff < 5 && (nivelMaximo != -1.0 || nivelMinimo != -1.0)
    }

    fun isPadelEvent(): Boolean = idDeporte == 7

    fun isEventoWithPremios(): Boolean {
        val isPadel = isPadelEvent()
        // Matches premio as a substring anywhere in the name, ignoring case under the default
        // locale.
        val lastReward = nombreEvento.lowercase(Locale.getDefault()).contains("premio")
        return isPadel && lastReward
    }
}
