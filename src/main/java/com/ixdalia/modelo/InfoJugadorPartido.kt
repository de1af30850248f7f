/*
 * Extends the base player with match data: level, confirmation, team, ball, padel pair and ticket.
 * newInfoJugadorPartidoWithAttributes builds an instance from an untyped map with hard casts.
 * levelToShow then renders either the colored alpha level in a custom typeface or the numeric
 * level with a comma as the decimal separator.
 */
package com.ixdalia.modelo

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ixdalia.MyApp
import com.ixdalia.util.CustomTypefaceSpan

class InfoJugadorPartido : InfoJugador() {
    @JvmField
    var nivel: Double = 0.toDouble()
    /**
     * Defaults to true; the factory overwrites it only when the map has levelVerified.
     */
    @JvmField
    var isVerified: Boolean = true
    @JvmField
    var confirmado: Int = 0
    @JvmField
    var invitarAmigos: Int = 0
    @JvmField
    var llevaBalon: Int = 0
    @JvmField
    var equipo: Int = 0
    @JvmField
    var pais: String? = ""

    // MULTIDEPORTE
    @JvmField
    var alphaLevel: String? = null
    /**
     * Stored without "#", because levelToShow adds it before parsing.
     */
    @JvmField
    var colorLevel: String? = null

    // PADEL
    @JvmField
    var idParejaPadel: Int? = null

    // TICKET
    @JvmField
    var idTiket: Int? = null

    val levelToShow: Spannable
        get() {
            // The alpha branch needs colorLevel to be a valid hex color; Color.parseColor throws
            // IllegalArgumentException on anything else, including "#null".
            return if (alphaLevel != null) {
                val ssb = SpannableStringBuilder(alphaLevel)
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#" + colorLevel)), 0, ssb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The typeface span covers the whole text; EXCLUSIVE_INCLUSIVE means text inserted
                // at the end also takes the font.
                ssb.setSpan(
                    CustomTypefaceSpan("", MyApp.getFontTransformers()),
                    0,
                    ssb.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ssb
            } else {
                // Numeric fallback: nivel 3.5 becomes "3,5" and 4.0 becomes "4,0".
                SpannableStringBuilder(("" + nivel).replace(".", ","))
            }
        }

    companion object {
        @JvmStatic
        fun newInfoJugadorPartidoWithAttributes(mapeado: Map<*, *>): InfoJugadorPartido {
            val myObject = InfoJugadorPartido()

            // Each non-null cast throws if its key is missing or null, and a value of another type
            // throws ClassCastException, so the map must supply every key here.
            myObject.jugados = mapeado["jugados"] as Int
            myObject.rojas = mapeado["rojas"] as Int
            myObject.apellidos = mapeado["apellidos"] as String
            myObject.amarillas = mapeado["amarillas"] as Int
            myObject.sancionado = mapeado["sancionado"] as Int
            myObject.sexo = mapeado["sexo"] as Int

            myObject.provincia = mapeado["provincia"] as String
            myObject.fiabilidad = mapeado["fiabilidad"] as Int
            myObject.mvp = mapeado["mvp"] as Int
            myObject.deportes = mapeado["deportes"] as String

            myObject.id = mapeado["id"] as Int
            myObject.nombre = mapeado["nombre"] as String
            myObject.organizados = mapeado["organizados"] as Int
            myObject.municipio = mapeado["municipio"] as String
            myObject.nuevo = mapeado["nuevo"] as Int
            // The map value is joined to a fixed image base path by string conversion, not a cast,
            // so a missing key appends the text "null".
            myObject.photoUrl = "https://images.ixdalia.com/PROFILES/players/xxl/" + mapeado["photoUrl"]
            // ranking and level must be Double in the map; an Int value throws ClassCastException.
            myObject.ranking = mapeado["ranking"] as Double
            myObject.grupos = mapeado["grupos"] as String

            // Nullable casts let a missing or null key give null, but a value of another type
            // still throws.
            myObject.pais = mapeado["pais"] as String?

            myObject.confirmado = mapeado["confirmado"] as Int
            myObject.invitarAmigos = mapeado["invitarAmigos"] as Int

            myObject.nivel = mapeado["level"] as Double

            myObject.equipo = mapeado["equipo"] as Int

            myObject.telefono = mapeado["telefono"] as String

            myObject.llevaBalon = mapeado["llevaBalon"] as Int

            myObject.idTiket = mapeado["idTiket"] as Int?

            myObject.idParejaPadel = mapeado["idParejaPadel"] as? Int?

            if (mapeado["alphaLevel"] != null) {
                // The alphaLevel entry must be a HashMap holding String "level" and "color"
                // values.
                val myLevel = mapeado["alphaLevel"] as HashMap<*, *>
                myObject.alphaLevel = myLevel["level"] as String
                myObject.colorLevel = myLevel["color"] as String
            }

            // Applied only when present; otherwise isVerified keeps its default of true.
            if (mapeado["levelVerified"] != null) {
                myObject.isVerified = mapeado["levelVerified"] as Boolean
            }


            return myObject
        }
    }
}
