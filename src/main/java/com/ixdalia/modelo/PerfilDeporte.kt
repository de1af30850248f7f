/*
 * Holds one sport profile for a player: ids, a numeric level, flags and several level texts. Each
 * level text is kept raw and may be null, and its public property shows "-" in place of null.
 * Setting averageLevel also parses it into averageLevelDouble. The display methods show the alpha
 * level, coloured by colorLevel, when mvpType is 1 and alphaLevel is set, and the average level
 * otherwise. Instances are built from an attribute map by the companion factory and passed between
 * components as a Parcelable, whose write and read order must match field for field.
 */
package com.ixdalia.modelo

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.ixdalia.MyApp
import com.ixdalia.R
import com.ixdalia.util.CustomTypefaceSpan
import java.io.Serializable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class PerfilDeporte : Serializable, Parcelable {

    @JvmField var idPerfil             = -1
    @JvmField var idPosicionElegida    = -1
    @JvmField var nivel                = 2.0f
    @JvmField var isNecesarioDescargar      = true
    @JvmField var idDeporte                 = -1
    @JvmField var nombreDeporte        = ""
    /**
     * Nullable, but writeToParcel force-unwraps it, so it must be non-null before parcelling; the
     * value 1 selects the alpha-level display.
     */
    @JvmField var mvpType                : Int?  = 0
    @JvmField var isVerified             = true
    @JvmField var buscaEquipos              = false
    @JvmField var hayQueMandarlo            = false

    /**
     * Null means the level is absent; the public properties below turn that into "-" on read,
     * while the parcel carries the raw null.
     */
    private var personalLevelRaw:      String? = null
    private var playersLevelRaw:  String? = null
    private var prosLevelRaw:     String? = null
    private var ixdaliaLevelRaw:   String? = null
    private var averageLevelRaw:  String? = null
    @JvmField var averageLevelDouble     = 0.0
    var alphaLevel: String? = null
    @JvmField var colorLevel: String? = null

    constructor()

    var personalLevel: String?
        get() = personalLevelRaw ?: "-"
        set(value) {
            personalLevelRaw = value
        }

    var playersLevel: String?
        get() = playersLevelRaw ?: "-"
        set(value) {
            playersLevelRaw = value
        }

    var prosLevel: String?
        get() = prosLevelRaw ?: "-"
        set(value) {
            prosLevelRaw = value
        }

    /**
     * The setter also refreshes averageLevelDouble: "4,5" becomes 4.5. Null, "-" (any case) and
     * unparseable text leave the previous double untouched, and the parse error is swallowed.
     */
    var averageLevel: String?
        get() = averageLevelRaw ?: "-"
        set(value) {
            averageLevelRaw = value
            if (value != null) {
                if (!value.equals("-", ignoreCase = true)) {
                    try {
                        averageLevelDouble = value
                            .replace(",".toRegex(), ".")
                            .toDouble()
                    } catch (e: Exception) {
                    }
                }
            }
        }

    var ixdaliaLevel: String?
        get() = ixdaliaLevelRaw ?: "-"
        set(value) {
            ixdaliaLevelRaw = value
        }

    /**
     * Builds the level text for display: the styled alphaLevel when mvpType is 1 and alphaLevel is
     * non-null, otherwise plain averageLevel, which may be "-".
     */
    fun getAverageLevelSpannable(): Spannable {
        val result: Spannable
        if (mvpType != null && mvpType == 1 && alphaLevel != null) {
            result = SpannableStringBuilder(alphaLevel)
            // Span to set text color
            val fcs = ForegroundColorSpan(Color.parseColor("#$colorLevel"))
            result.setSpan(fcs, 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Span to set text typeface
            result.setSpan(
                CustomTypefaceSpan("", MyApp.getFontTransformers()),
                0,
                result.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            result.setSpan(RelativeSizeSpan(1.1f), 0, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            result = SpannableStringBuilder(averageLevel)
        }
        return result
    }

    /**
     * True for mvpType 1 even when alphaLevel is null, unlike the two display methods, which also
     * need alphaLevel.
     */
    val isAlphaLevel: Boolean
        get() = mvpType != null && mvpType == 1

    /**
     * The level_sport resource must take two string arguments: the sport name, then the chosen
     * level text.
     */
    fun getLevelInfo(context: Context): String =
        if (mvpType != null && mvpType == 1 && alphaLevel != null) {
            String.format(
                context.getString(R.string.level_sport),
                nombreDeporte,
                alphaLevel
            )
        } else {
            String.format(
                context.getString(R.string.level_sport),
                nombreDeporte,
                averageLevel
            )
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as bytes 1 or 0, and null alphaLevel and colorLevel are written as "". The
     * order here is the exact order the private constructor reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idPerfil)
        dest.writeInt(idPosicionElegida)
        dest.writeByte((if (buscaEquipos) 1 else 0).toByte())
        dest.writeFloat(nivel)
        dest.writeByte((if (isNecesarioDescargar) 1 else 0).toByte())
        dest.writeByte((if (hayQueMandarlo) 1 else 0).toByte())
        dest.writeInt(idDeporte)
        dest.writeString(nombreDeporte)
        dest.writeString(personalLevelRaw)
        dest.writeString(playersLevelRaw)
        dest.writeString(prosLevelRaw)
        dest.writeString(ixdaliaLevelRaw)
        dest.writeString(averageLevelRaw)
        // Throws NullPointerException if mvpType is null.
        dest.writeInt(mvpType!!)
        dest.writeDouble(averageLevelDouble)
        dest.writeByte((if (isVerified) 1 else 0).toByte())
        dest.writeString(alphaLevel ?: "")
        dest.writeString(colorLevel ?: "")
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any change to one side must be
     * mirrored in the other.
     */
    private constructor(parcel: Parcel) : this() {
        idPerfil = parcel.readInt()
        idPosicionElegida = parcel.readInt()
        buscaEquipos = parcel.readByte().toInt() != 0
        nivel = parcel.readFloat()
        isNecesarioDescargar = parcel.readByte().toInt() != 0
        hayQueMandarlo = parcel.readByte().toInt() != 0
        idDeporte = parcel.readInt()
        nombreDeporte = parcel.readString().toString()
        personalLevelRaw = parcel.readString()
        playersLevelRaw = parcel.readString()
        prosLevelRaw = parcel.readString()
        ixdaliaLevelRaw = parcel.readString()
        averageLevelRaw = parcel.readString()
        mvpType = parcel.readInt()
        averageLevelDouble = parcel.readDouble()
        isVerified = parcel.readByte().toInt() != 0
        alphaLevel = parcel.readString()
        // Turns the "" written for a null back into null, so the alpha display check behaves as it
        // did before parcelling.
        if (alphaLevel != null && alphaLevel!!.isEmpty()) {
            alphaLevel = null
        }
        colorLevel = parcel.readString()
        if (colorLevel != null && colorLevel!!.isEmpty()) {
            colorLevel = null
        }
    }

    companion object {
        /**
         * Android recreates instances from a Parcel through this field.
         */
        @JvmField val CREATOR: Parcelable.Creator<PerfilDeporte> = object : Parcelable.Creator<PerfilDeporte> {
            override fun createFromParcel(parcel: Parcel): PerfilDeporte {
                return PerfilDeporte(parcel)
            }

            override fun newArray(size: Int): Array<PerfilDeporte?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun newSportProfileWithAttributes(attributes: Map<String, Any?>): PerfilDeporte {
            val deporte = PerfilDeporte()
            deporte.idPerfil = attributes["idPerfil"]  as Int
            deporte.idDeporte = attributes["idDeporte"] as Int
            deporte.nombreDeporte = attributes["nombreDeporte"] as String
            deporte.nivel = (attributes["nivel"] as Double).toFloat()
            if (attributes["posicion"]  != null) deporte.idPosicionElegida = attributes["posicion"] as Int
            deporte.buscaEquipos = attributes["buscoEquipo"] as Int == 1
            // An absent level is stored as a null raw value, so the getter shows "-".
            deporte.personalLevel = attributes["personalLevel"]?.toString()
            deporte.playersLevel = attributes["playersLevel"]?.toString()
            deporte.prosLevel = attributes["prosLevel"]?.toString()
            deporte.ixdaliaLevel = attributes["ixdaliaLevel"]?.toString()
            // Goes through the setter, so averageLevelDouble is filled too.
            deporte.averageLevel = attributes["averageLevel"]?.toString()
            deporte.mvpType = attributes["mvpType"] as Int
            if (attributes["alphaLevel"]  != null) {
                // alphaLevel must be a HashMap whose "level" and "color" entries are Strings.
                val level = attributes["alphaLevel"] as HashMap<*, *>
                deporte.alphaLevel = level["level"] as String
                deporte.colorLevel = level["color"] as String
            }
            // When the key is absent, isVerified keeps its default of true.
            if (attributes["verified"] != null) {
                deporte.isVerified = attributes["verified"] as Boolean
            }
            return deporte
        }
    }
}
