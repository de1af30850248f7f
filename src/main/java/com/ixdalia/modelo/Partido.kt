/*
 * Holds one event built from a decoded key-value map and turns its fields into display values.
 * newPartido is the only code here that fills every field, parses the date and derives the private
 * closing time. A Partido made with the bare constructor keeps the defaults, so its countdown is
 * always null and its 1-to-6 level range is hidden by showLevel. The computed properties and the
 * Context-taking methods read the fields at call time. They return coloured Spannable text or a
 * drawable id from Android resources and never change state.
 */
package com.ixdalia.modelo

import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.ixdalia.R
import com.ixdalia.util.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

open class Partido {
    @JvmField var idEvento: Int = 0
    @JvmField var nombreEvento = ""
    @JvmField var fecha = ""
    /**
     * Holds the construction time until newPartido replaces it with the parsed fecha.
     */
    @JvmField var dateEvent = Date()
    /**
     * Stays -1 when the map has no indoor entry, and getCourtTypeIcon then returns null.
     */
    @JvmField var indoor = -1
    /**
     * Only newPartido sets this, to dateEvent minus hoursToClosed hours; while it is null,
     * getCountdownClosed returns null.
     */
    private var dateToClosed: Date? = null
    @JvmField var hoursToClosed: Int = 0
    @JvmField var finalizado: Int = 0
    @JvmField var campo = ""
    @JvmField var direccion = ""
    @JvmField var telOrganizador = ""
    @JvmField var sexo: Int = 0
    @JvmField var inscritos: Int = 0
    @JvmField var provincia = ""
    @JvmField var imagenOrganizador = ""
    @JvmField var imagenOrganizador2 = ""
    @JvmField var municipio = ""
    @JvmField var deporte = ""
    @JvmField var idCampo: Int = 0
    @JvmField var duracionMinutos: Int = 0
    @JvmField var latitud: Double = 0.toDouble()
    @JvmField var longitud: Double = 0.toDouble()
    @JvmField var nombreOrganizador = ""
    @JvmField var capacidad: Int = 0
    @JvmField var apellidosOrganizador = ""
    @JvmField var idOrganizador: Int = 0
    @JvmField var priceBase: Double = 0.0
    @JvmField var minAlphaLevel: String? = null
    @JvmField var maxAlphaLevel: String? = null
    @JvmField var minAlphaColor: String? = null
    @JvmField var maxAlphaColor: String? = null
    /**
     * These defaults differ by exactly 5, so showLevel is false until a narrower range is loaded.
     */
    @JvmField var nivelMinimo = 1.0
    @JvmField var nivelMaximo = 6.0
    @JvmField var imagenSpecial: Bitmap? = null
    @JvmField var publico: Int = 0
    /**
     * Nullable; isAllowonlinepayment is true only for exactly 1, so null or any other value reads
     * as not allowed.
     */
    @JvmField var allowonlinepayment: Int? = 0
    @JvmField var idDeporte: Int = 0
    @JvmField var special: String? = null
    @JvmField var isTimpikada = false
    @JvmField var isCompetitivo = true
    @JvmField var isParejaFija = false
    @JvmField var isLike = false

    /**
     * Joins address, municipality and province as "A, B (C)"; empty parts leave their separators
     * in place.
     */
    val direccionCompleta: String
        get() = "$direccion, $municipio ($provincia)"

    val isSpecial: Boolean
        get() = special != null

    val isAllowonlinepayment: Boolean
        get() = allowonlinepayment == 1

    /**
     * Returns null when no closing offset was loaded, the closing time was never derived, or the
     * closing moment has already passed; otherwise it formats the remaining milliseconds through
     * Utils.getDurationBreakdown inside the countdownClosed string.
     */
    fun getCountdownClosed(context: Context): Spannable? {
        if (hoursToClosed <= 0 || dateToClosed == null) return null

        val diff = dateToClosed!!.time - Date().time
        if (diff <= 0) return null

        val countdownString =
            String.format(context.getString(R.string.countdownClosed), Utils.getDurationBreakdown(diff, context))
        val spannableText = SpannableString(countdownString)

        // Take an event on day D at 20:00 with hoursToClosed 48, so it closes on D-2 at 20:00. At
        // 10:00 on D-3, 34 hours remain, which is under 36, so the whole text is red. With 36
        // hours or more left it is dark grey.
        return if (diff < TimeUnit.HOURS.toMillis(36)) {
            val colorRojo = ContextCompat.getColor(context, R.color.rojo)
            spannableText.setSpan(
                ForegroundColorSpan(colorRojo),
                0,
                spannableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText
        } else {
            val colorGrisOscuro =
                ContextCompat.getColor(context, R.color.gris_oscuro_editar_deportes)
            spannableText.setSpan(
                ForegroundColorSpan(colorGrisOscuro),
                0,
                spannableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText
        }
    }

    val isPadelEvent: Boolean
        get() = idDeporte == 7

    /**
     * True only for sport id 7 events whose name, lowercased with the default locale, contains
     * "premio", which also matches "Premios"; every other sport gives false.
     */
    val isEventoWithPremios: Boolean
        get() {
            if (isPadelEvent) {
                val text = nombreEvento.lowercase(Locale.getDefault())
                return text.contains("premio")
            }
            return false
        }

    /**
     * For example, 7 registered out of 10 gives 70.0.
     */
    private val percentCapacity: Float
        get() = (inscritos.toFloat() / capacidad.toFloat()) * 100f

    private val plazasLibres: Int
        get() = capacidad - inscritos

    /**
     * The warning threshold depends on capacity: 0–4 gives 50%, 5–14 gives 70%, and anything else
     * gives 75%. Between the threshold and 100%, the remaining-places text is shown in
     * colorPrimary, using the singular string for one place. At capacity 10, 7 registered shows "3
     * places", 6 shows the plain "6/10", and 10 shows the grey completed text.
     */
    fun getInfoCapacity(context: Context): Spannable {
        val percentToColour = if (capacidad in 0..4) {
            50f
        } else if (capacidad in 5..14) {
            70f
        } else {
            75f
        }

        if (percentCapacity >= percentToColour && percentCapacity < 100f) {
            val text = if (plazasLibres == 1) {
                String.format(context.getString(R.string.only1Place), plazasLibres, inscritos, capacidad)
            } else {
                String.format(context.getString(R.string.onlyXPlaces), plazasLibres, inscritos, capacidad)
            }

            val spannable = SpannableString(text)
            val rojo = ContextCompat.getColor(context, R.color.colorPrimary)
            spannable.setSpan(
                ForegroundColorSpan(rojo),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        // Also covers more registrations than capacity, for example 11 of 10, which is 110%.
        if (percentCapacity >= 100) {
            val text = String.format(context.getString(R.string.completed), inscritos, capacidad)
            val spannable = SpannableString(text)
            val grisColor = ContextCompat.getColor(context, R.color.gris_oscuro_editar_deportes)
            spannable.setSpan(
                ForegroundColorSpan(grisColor),
                0,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        return SpannableString("$inscritos/$capacidad")
    }

    /**
     * Requires only minAlphaLevel beyond showLevel; newPartido always sets both alpha levels
     * together.
     */
    fun isAlphaLevel(): Boolean {
        return showLevel() && minAlphaLevel != null
    }

    /**
     * For example, 2.0–4.5 has a gap of 2.5 and is shown. newPartido raises nivelMinimo to at
     * least 1, so both being -1 can only come from setting the fields directly.
     */
    fun showLevel(): Boolean {
        // No se muestra con 5 o más niveles de diferencia ni si ambos niveles son -1
        return !(nivelMaximo - nivelMinimo >= 5.0) && (nivelMaximo != -1.0 || nivelMinimo != -1.0)
    }

    /**
     * 0 gives outdoor and 1 gives indoor; any other value, including the default -1, gives null.
     */
    fun getCourtTypeIcon(context: Context): Int? {
        return when (indoor) {
            0 -> R.drawable.outdoor
            1 -> R.drawable.indoor
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun newPartido(mapeadoPartido: HashMap<String, Any>): Partido {
            val partido = Partido()

            partido.finalizado = mapeadoPartido["finalizado"] as Int
            partido.nombreEvento = mapeadoPartido["nombreEvento"] as String
            partido.nombreOrganizador = mapeadoPartido["nombreOrganizador"] as String

            val fechaPartidoString = mapeadoPartido["fecha"] as String
            partido.fecha = fechaPartidoString

            // Se utiliza para calcular cuando es la fecha en la que se debe cerrar el evento
            if (mapeadoPartido["hoursToClosed"] != null) {
                // This must be read before dateToClosed is computed below. Without the entry the
                // offset stays 0, closing equals the event time, and the countdown stays null.
                partido.hoursToClosed = mapeadoPartido["hoursToClosed"] as Int
            }
            // fecha must match this pattern; otherwise parse throws ParseException and nothing is
            // built.
            partido.dateEvent = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(fechaPartidoString)!!
            val calendar = Calendar.getInstance().apply {
                time = partido.dateEvent
                add(Calendar.HOUR, -partido.hoursToClosed)
            }
            partido.dateToClosed = calendar.time

            partido.idEvento = mapeadoPartido["idEvento"] as Int
            partido.campo = mapeadoPartido["campo"] as String
            partido.direccion = mapeadoPartido["direccion"] as String
            partido.telOrganizador = mapeadoPartido["telOrganizador"] as String
            partido.sexo = mapeadoPartido["sexo"] as Int
            partido.inscritos = mapeadoPartido["inscritos"] as Int
            partido.idCampo = mapeadoPartido["idCampo"] as Int
            partido.duracionMinutos = mapeadoPartido["duracion"] as Int
            partido.provincia = mapeadoPartido["provincia"] as String
            // Quita la barra doble delante de la carpeta PROFILES
            partido.imagenOrganizador = ("https://images.appdomain.example" + (mapeadoPartido["imagenOrganizador2"] as String)).replace("//PROFILES", "/PROFILES", false)
            partido.priceBase = mapeadoPartido["priceBase"] as Double
            partido.municipio = mapeadoPartido["municipio"] as String
            partido.latitud = mapeadoPartido["latitud"] as Double
            partido.longitud = mapeadoPartido["longitud"] as Double
            partido.deporte = mapeadoPartido["deporte"] as String
            partido.publico = mapeadoPartido["publico"] as Int
            partido.idDeporte = mapeadoPartido["idDeporte"] as Int
            partido.capacidad = mapeadoPartido["capacidad"] as Int
            partido.apellidosOrganizador = mapeadoPartido["apellidosOrganizador"] as String
            partido.idOrganizador = mapeadoPartido["idOrganizador"] as Int

            if (mapeadoPartido["allowonlinepayment"] != null) {
                partido.allowonlinepayment = mapeadoPartido["allowonlinepayment"] as Int
            }

            // Para sacar los minLevel y maxLevel
            try {
                // If minLevel is missing or not a Double, the cast throws before either assignment
                // and both defaults stay. If only maxLevel fails, the minimum is already stored.
                // For example, 0.5 becomes 1.0 and 7.5 becomes 6.0.
                partido.nivelMinimo = (mapeadoPartido["minLevel"] as Double).coerceAtLeast(1.0)
                partido.nivelMaximo = (mapeadoPartido["maxLevel"] as Double).coerceAtMost(6.0)
            } catch (e: Exception) {
                // Do nothing
            }

            // Para sacar los minAlphaLevel maxAlphaLevel
            if (mapeadoPartido["minAlphaLevel"] != null && mapeadoPartido["maxAlphaLevel"] != null) {
                val minAlphaLevelMap = mapeadoPartido["minAlphaLevel"] as Map<*, *>
                partido.minAlphaLevel = minAlphaLevelMap["level"] as String
                partido.minAlphaColor = minAlphaLevelMap["color"] as String
                val maxAlphaLevelMap = mapeadoPartido["maxAlphaLevel"] as Map<*, *>
                partido.maxAlphaLevel = maxAlphaLevelMap["level"] as String
                partido.maxAlphaColor = maxAlphaLevelMap["color"] as String
            }

            // Special
            if (mapeadoPartido["special"] != null) {
                partido.special = mapeadoPartido["special"] as String
            }

            if (mapeadoPartido["isTimpikada"] != null) {
                partido.isTimpikada = mapeadoPartido["isTimpikada"] as Boolean
            }

            if (mapeadoPartido["competitivo"] != null) {
                // The map key is "competitivo"; when it is absent the field keeps its default of
                // true.
                partido.isCompetitivo = mapeadoPartido["competitivo"] as Boolean
            }

            if (mapeadoPartido["isParejaFija"] != null) {
                partido.isParejaFija = mapeadoPartido["isParejaFija"] as Boolean
            }

            if (mapeadoPartido["indoor"] != null) {
                partido.indoor = mapeadoPartido["indoor"] as Int
            }

            return partido
        }
    }
}
