/*
 * Holds the full state of one sports event, built from a converted property-list map, and turns
 * parts of that state into values the Android UI can show. The companion factory newPartidoInfo
 * reads the map key by key. Keys read with a bare cast are required, while keys behind null checks
 * or try blocks are optional, so the field initializers act as their defaults. The factory also
 * parses fecha into dateEvent and derives a private closing date from hoursToClosed, which
 * getCountdownClosed later reads. The instance methods work from that state: price helpers join
 * amounts with moneda, level helpers build coloured spans, and the team, permission and
 * notification helpers pick strings or drawables, while a few methods change convocados or
 * counters in place.
 */
package com.ixdalia.modelo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.ixdalia.DaoFichero
import com.ixdalia.MyApp
import com.ixdalia.R
import com.ixdalia.util.CustomTypefaceSpan
import com.ixdalia.util.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PartidoInfo {
    @JvmField var idJugadorGanadorMvp: Int = -1
    /**
     * hasResult treats the event as finished only when this equals 1.
     */
    @JvmField var finalizado: Int = 0
    @JvmField var nombreEvento: String = ""
    @JvmField var recordar: Int = 0
    @JvmField var campo: String = ""
    @JvmField var direccion: String = ""
    @JvmField var nombreGrupo: String = ""
    @JvmField var sexo: Int = 0
    @JvmField var inscritos: Int = 0
    @JvmField var idCampo: Int = 0
    @JvmField var provincia: String = ""
    @JvmField var mvp: Int = 0
    @JvmField var normas: String = ""
    /**
     * newPartidoInfo copies this into priceToCharge. The two are kept apart so that
     * getTotalPriceTiketToChargeMoneda can use a charged amount that differs from the listed base
     * price.
     */
    @JvmField var priceBase: Double = 0.0
    @JvmField var priceToCharge: Double = 0.0
    @JvmField var serviceFeeCash: Double = 0.0
    @JvmField var serviceFeeTiket: Double = 0.0
    /**
     * Appended straight after each amount by the price helpers. It stays at its initializer when
     * the map has no moneda key.
     */
    @JvmField var moneda: String = ""
    @JvmField var deporte: String = ""
    @JvmField var tipoDeporte: Int = -1
    @JvmField var invitarAmigos: Int = 0
    @JvmField var publico: Int = 0
    @JvmField var apellidosOrganizador: String = ""
    @JvmField var capacidad: Int = 0
    @JvmField var nombreOrganizador: String = ""
    @JvmField var fecha: String = ""
    @JvmField var telOrganizador: String = ""
    /**
     * Replaced by updateEventPermission. puedeVerForo compares it with
     * Permisos.JUGADOR_APUNTADO.valor.
     */
    @JvmField var permisos: Int = 0
    @JvmField var statusPermission: String? = null
    var numeroComentarios: Int = 0
    @JvmField var imagenOrganizador: String = ""
    /**
     * Stored exactly as received, unlike imagenOrganizador, which the factory prefixes with an
     * image path.
     */
    @JvmField var imagenOrganizador2: String = ""
    @JvmField var idEvento: Int = 0
    @JvmField var nJugadoresEspera: Int = 0
    @JvmField var municipio: String = ""
    @JvmField var libre: Int = 0
    @JvmField var idDeporte: Int = 0
    @JvmField var idOrganizador: Int = 0
    @JvmField var isCanEditPlayersAfterFinish: Boolean = false
    @JvmField var latitud: Double = 0.0
    @JvmField var longitud: Double = 0.0
    /**
     * cambiarEquipo and cambiarEstadollevaBalon change entries of this list in place.
     * getInscripcionJugador searches it by player id.
     */
    @JvmField var convocados: ArrayList<InfoJugadorPartido> = arrayListOf()
    @JvmField var noRegistrados: ArrayList<JugadorNoRegistrado> = arrayListOf()
    /**
     * isComentarioNuevo needs this to be positive, so with the default -1 no comment counts as
     * new.
     */
    @JvmField var idUltimoComentarioLeido: Int = -1
    @JvmField var idGrupo: Int = 0
    @JvmField var isTienePistas: Boolean = false
    /**
     * Read from the map only when isTienePistas is true, and otherwise stays -1.
     */
    @JvmField var idPista: Int = -1
    @JvmField var nombrePista: String = ""
    /**
     * With the defaults 1.0 and 6.0 the spread is exactly 5, so showLevel returns false until
     * narrower levels arrive from the map.
     */
    @JvmField var nivelMinimo: Double = 1.0
    @JvmField var nivelMaximo: Double = 6.0
    /**
     * The level text and its hex colour (written without '#') are rendered by
     * getAlphaLevelSpannable. A null here makes isAlphaLevel return false.
     */
    @JvmField var minAlphaLevel: String? = null
    @JvmField var minAlphaColor: String? = null
    @JvmField var maxAlphaLevel: String? = null
    @JvmField var maxAlphaColor: String? = null
    @JvmField var textoDevolucionNormasCompraTiket: String = ""
    @JvmField var duracionMinutos: Int = 0
    @JvmField var nivelEquipoA: Double = 0.0
    @JvmField var nivelEquipoB: Double = 0.0
    @JvmField var numeroSolicitudesIngresoEvento: Int = 0
    @JvmField var nombreEquipoA: String? = null
    @JvmField var nombreEquipoB: String? = null
    @JvmField var isTieneBotonCompraTiket: Boolean = false
    @JvmField var isTieneBotonUsarMiTiket: Boolean = false
    @JvmField var isTieneBotonApuntarseComprarTiket: Boolean = false
    @JvmField var isTieneBotonApuntarseResusarTiket: Boolean = false
    @JvmField var isTieneBotonApuntarsePagoCash: Boolean = false
    /**
     * setResultado uses resultadoA and resultadoB as 1/0 winner flags.
     */
    @JvmField var resultadoA: Int = 0
    @JvmField var resultadoB: Int = 0
    @JvmField var isNormaTelefono: Boolean = false
    @JvmField var isParejaFija: Boolean = false
    @JvmField var isShowLeavePaidEventWarning: Boolean = false
    /**
     * Nullable flag. isAllowonlinepayment maps null to -1, so only an explicit 1 from the map
     * enables it.
     */
    var allowonlinepayment: Int? = null
    var allowcashpayment: Int? = null
    @JvmField var njugadorespayment: Int? = null
    @JvmField var allowrefundpayment: Int? = null
    @JvmField var hoursrefund: Int? = null
    //periodos
    @JvmField var gameReport: GameReport? = null
    /**
     * Decimal text such as "2.1". getChooseTeamKeyText and getChangeTeamsKeyText parse it and pick
     * string resources, and the default "0.0" selects the 00 variants.
     */
    @JvmField var pointType: String = "0.0"
    @JvmField var mvpType: Int? = 0
    @JvmField var isCanVoteMvpOrRate: Boolean = true
    @JvmField var eventDelegate: EventDelegate? = null
    @JvmField var helpText: String? = null
    @JvmField var idPro: String? = null
    @JvmField var isCanVotePRO: Boolean = false
    @JvmField var isNecessaryPaddleLevel: Boolean = false
    @JvmField var rating: Double = 0.0
    @JvmField var votes: Int = 0
    /**
     * Number of hours before dateEvent at which the event closes. The value 0 turns the countdown
     * off in getCountdownClosed.
     */
    @JvmField var hoursToClosed: Int = 0
    /**
     * Set only inside newPartidoInfo from dateEvent minus hoursToClosed, so it stays null on
     * instances built with the plain constructor.
     */
    private var dateToClosed: Date? = null
    /**
     * Holds the construction time until newPartidoInfo overwrites it with the parsed fecha.
     */
    @JvmField var dateEvent: Date = Date()
    @JvmField var isCanFillAct: Boolean = false
    @JvmField var isCanValidateAct: Boolean = false
    /**
     * Holds an Int code despite its Boolean-style name. getLeveledIcon compares it with the
     * companion constants.
     */
    @JvmField var isGuaranteedLevel: Int = 0
    @JvmField var guaranteedLevelInfo: String? = null
    @JvmField var isPromoPlayFree: Boolean = false
    /**
     * -1 means the map gave no value. getSilenceOptions and getIconSilenceOptions read 1 as active
     * and 0 as muted.
     */
    @JvmField var indoor: Int = -1
    @JvmField var notificationEventActive: Int = -1
    @JvmField var notificationAllEventActive: Int = -1
    @JvmField var notificationProActive: Int = -1
    @JvmField var isTimpikada: Boolean = false
    /**
     * Defaults to true, so events whose map lacks competitivo count as competitive.
     */
    @JvmField var isCompetitivo: Boolean = true
    @JvmField var isLike: Boolean = false
    @JvmField var nlikes: Int = 0
    @JvmField var isFeeCash: Boolean = false
    @JvmField var repeat: Int = 0
    companion object {
        /**
         * Codes for isGuaranteedLevel. Only NIVELADO and NIVELADO_NO_VERIFICADO have their own
         * branch in getLeveledIcon, and every other code takes the else branch.
         */
        private const val NO_NIVELADO = 0
        private const val NIVELADO = 1
        private const val NIVELADO_NO_VERIFICADO = 2

        @JvmStatic
        @Throws(ParseException::class)
        fun newPartidoInfo(plistConvertido: Map<String, Any>): PartidoInfo {

            val partidoInfo = PartidoInfo()
            partidoInfo.idJugadorGanadorMvp = plistConvertido["idJugadorGanadorMvp"] as Int
            partidoInfo.finalizado = plistConvertido["finalizado"] as Int
            partidoInfo.nombreEvento = plistConvertido["nombreEvento"] as String
            partidoInfo.recordar = plistConvertido["recordar"] as Int
            partidoInfo.campo = plistConvertido["campo"] as String
            partidoInfo.direccion = plistConvertido["direccion"] as String
            partidoInfo.sexo = plistConvertido["sexo"] as Int
            partidoInfo.inscritos = plistConvertido["inscritos"] as Int
            partidoInfo.idCampo = plistConvertido["idCampo"] as Int
            // The group is copied only when both keys are non-null. A failing cast is swallowed,
            // so anything assigned before the failure stays set.
            try {
                if (plistConvertido["idGrupo"] != null && plistConvertido["nombreGrupo"] != null) {
                    partidoInfo.idGrupo = plistConvertido["idGrupo"] as Int
                    partidoInfo.nombreGrupo = plistConvertido["nombreGrupo"] as String
                }
            } catch (e: Exception) {

            }

            // If tienePistas is absent, its cast throws, the exception is swallowed and
            // isTienePistas stays false. The court id and name are read only when the flag is
            // true.
            try {
                partidoInfo.isTienePistas = plistConvertido["tienePistas"] as Boolean
                if (partidoInfo.isTienePistas) {
                    partidoInfo.idPista = plistConvertido["idPista"] as Int
                    partidoInfo.nombrePista = plistConvertido["nombrePista"] as String
                }
            } catch (e: Exception) {
            }
            partidoInfo.isCanEditPlayersAfterFinish = plistConvertido["canEditPlayersAfterFinish"] as Boolean
            partidoInfo.provincia = plistConvertido["provincia"] as String
            partidoInfo.mvp = plistConvertido["mvp"] as Int
            partidoInfo.normas = plistConvertido["normas"] as String
            partidoInfo.priceBase = plistConvertido["priceBase"] as Double
            // priceToCharge starts equal to priceBase.
            partidoInfo.priceToCharge = partidoInfo.priceBase
            partidoInfo.serviceFeeCash = plistConvertido["feeCash"] as Double
            partidoInfo.serviceFeeTiket = plistConvertido["feeTiket"] as Double

            if (plistConvertido["moneda"] != null) {
                partidoInfo.moneda = plistConvertido["moneda"] as String
            }
            partidoInfo.deporte = plistConvertido["deporte"] as String
            partidoInfo.invitarAmigos = plistConvertido["invitarAmigos"] as Int
            partidoInfo.publico = plistConvertido["publico"] as Int
            partidoInfo.apellidosOrganizador = plistConvertido["apellidosOrganizador"] as String
            partidoInfo.capacidad = plistConvertido["capacidad"] as Int
            partidoInfo.nombreOrganizador = plistConvertido["nombreOrganizador"] as String
            partidoInfo.fecha = plistConvertido["fecha"] as String
            partidoInfo.telOrganizador = plistConvertido["telOrganizador"] as String
            partidoInfo.permisos = plistConvertido["permission"] as Int
            if (plistConvertido["statusPermission"] != null) {
                partidoInfo.statusPermission = plistConvertido["statusPermission"] as String
            }
            partidoInfo.numeroComentarios = plistConvertido["numeroComentarios"] as Int
            // Built by string concatenation rather than a cast, so a missing key does not throw
            // but appends the text null to the prefix.
            partidoInfo.imagenOrganizador = "https://images.example/PROFILES/players/xxl/" + plistConvertido["imagenOrganizador"]
            if (plistConvertido["imagenOrganizador2"] != null) {
                partidoInfo.imagenOrganizador2 = plistConvertido["imagenOrganizador2"] as String
            }
            partidoInfo.idEvento = plistConvertido["idEvento"] as Int
            partidoInfo.nJugadoresEspera = plistConvertido["nJugadoresEspera"] as Int
            partidoInfo.municipio = plistConvertido["municipio"] as String
            partidoInfo.libre = plistConvertido["libre"] as Int
            partidoInfo.idDeporte = plistConvertido["idDeporte"] as Int
            partidoInfo.idOrganizador = plistConvertido["idOrganizador"] as Int
            partidoInfo.latitud = plistConvertido["latitud"] as Double
            partidoInfo.longitud = plistConvertido["longitud"] as Double
            partidoInfo.tipoDeporte = plistConvertido["tipoDeporte"] as Int
            // Read with a non-null String cast although the fields are nullable, so both team
            // names are required keys.
            partidoInfo.nombreEquipoA = plistConvertido["nombreEquipoA"] as String
            partidoInfo.nombreEquipoB = plistConvertido["nombreEquipoB"] as String
            partidoInfo.nivelEquipoA = plistConvertido["nivelEquipoA"] as Double
            partidoInfo.nivelEquipoB = plistConvertido["nivelEquipoB"] as Double

            partidoInfo.isTieneBotonCompraTiket = plistConvertido["tieneBotonCompraTiket"] as Boolean
            partidoInfo.isTieneBotonUsarMiTiket = plistConvertido["tieneBotonUsarMiTiket"] as Boolean
            partidoInfo.isTieneBotonApuntarseComprarTiket = plistConvertido["tieneBotonApuntarseComprarTiket"] as Boolean
            partidoInfo.isTieneBotonApuntarseResusarTiket = plistConvertido["tieneBotonApuntarseResusarTiket"] as Boolean
            partidoInfo.isTieneBotonApuntarsePagoCash = plistConvertido["tieneBotonApuntarsePagoCash"] as Boolean
            partidoInfo.isShowLeavePaidEventWarning = plistConvertido["showLeavePaidEventWarning"] as Boolean

            if (plistConvertido["isTimpikada"] != null) {
                partidoInfo.isTimpikada = plistConvertido["isTimpikada"] as Boolean
            }

            if (plistConvertido["competitivo"] != null) {
                partidoInfo.isCompetitivo = plistConvertido["competitivo"] as Boolean
            }

            if (plistConvertido["isParejaFija"] != null) {
                partidoInfo.isParejaFija = plistConvertido["isParejaFija"] as Boolean
            }
            if (plistConvertido["allowonlinepayment"] != null)
                partidoInfo.allowonlinepayment = plistConvertido["allowonlinepayment"] as Int

            if (plistConvertido["allowcashpayment"] != null)
                partidoInfo.allowcashpayment = plistConvertido["allowcashpayment"] as Int

            if (plistConvertido["njugadorespayment"] != null)
                partidoInfo.njugadorespayment = plistConvertido["njugadorespayment"] as Int

            if (plistConvertido["allowrefundpayment"] != null)
                partidoInfo.allowrefundpayment = plistConvertido["allowrefundpayment"] as Int

            if (plistConvertido["hoursrefund"] != null)
                partidoInfo.hoursrefund = plistConvertido["hoursrefund"] as Int

            if (plistConvertido["textoDevolucionNormasCompraTiket"] != null)
                partidoInfo.textoDevolucionNormasCompraTiket = plistConvertido["textoDevolucionNormasCompraTiket"] as String

            // Clamps the level range to 1.0–6.0. For example, minLevel 0.5 becomes 1.0 and
            // maxLevel 7.0 becomes 6.0, while 2.5 and 4.0 pass unchanged. If maxLevel fails after
            // minLevel succeeded, only nivelMinimo changes.
            try {
                partidoInfo.nivelMinimo = maxOf(plistConvertido["minLevel"] as Double, 1.0)
                partidoInfo.nivelMaximo = minOf(plistConvertido["maxLevel"] as Double, 6.0)
            } catch (e: Exception) {

            }

            // The presence of minAlphaLevel also makes maxAlphaLevel required. Each is a nested
            // map holding a level text and a color text.
            if (plistConvertido["minAlphaLevel"] != null) {
                val minLevel = plistConvertido["minAlphaLevel"] as Map<*, *>
                partidoInfo.minAlphaLevel = minLevel["level"] as String
                partidoInfo.minAlphaColor = minLevel["color"] as String

                val maxLevel = plistConvertido["maxAlphaLevel"] as Map<*, *>
                partidoInfo.maxAlphaLevel = maxLevel["level"] as String
                partidoInfo.maxAlphaColor = maxLevel["color"] as String
            }

            //Periodo

            partidoInfo.resultadoA = plistConvertido["resultadoA"] as Int
            partidoInfo.resultadoB = plistConvertido["resultadoB"] as Int
            partidoInfo.numeroSolicitudesIngresoEvento = plistConvertido["numeroSolicitudesIngresoEvento"] as Int

            // The map key duracion fills duracionMinutos.
            partidoInfo.duracionMinutos = plistConvertido["duracion"] as Int

            try {
                partidoInfo.isNormaTelefono = plistConvertido["normaTelefono"] as Boolean
            } catch (e: Exception) {
            }

            // Parses the report all or nothing. The object is assigned to partidoInfo only after
            // every result and scorer has been read, so a single bad entry leaves gameReport null.
            try {
                val gameReport = plistConvertido["gameReport"] as HashMap<String, Any?>
                val gameReportObject = GameReport()
                gameReportObject.resultTeamA = gameReport["resultTeamA"] as Int
                gameReportObject.resultTeamB = gameReport["resultTeamB"] as Int
                gameReportObject.scoreType = gameReport["scoreType"] as Int
                val resutls = gameReport["resutls"] as ArrayList<HashMap<String, Any?>>
                // Each entry becomes one GameResults with the scores of both teams, kept in map
                // order.
                for (indexResult in resutls) {
                    val scoreA = indexResult["scoreA"] as Int
                    val scoreB = indexResult["scoreB"] as Int
                    val gameResults = GameResults(scoreA, scoreB)
                    gameReportObject.resutls.add(gameResults)
                }
                val goalsTeamA = gameReport["scorersA"] as ArrayList<HashMap<String, Any?>>
                // Each scorer entry nests the player map, which holds id and nombreCompleto, next
                // to the score.
                for (indexGoal in goalsTeamA) {
                    val player = indexGoal["player"] as HashMap<String, Any?>
                    val id = player["id"] as Int
                    val completeName = player["nombreCompleto"] as String
                    val score = indexGoal["score"] as Int
                    val scorer = Scorer(id, completeName, score)
                    gameReportObject.scorersA.add(scorer)
                }
                val goalsTeamB = gameReport["scorersB"] as ArrayList<HashMap<String, Any?>>
                for (indexGoal in goalsTeamB) {
                    val player = indexGoal["player"] as HashMap<String, Any?>
                    val id = player["id"] as Int
                    val completeName = player["nombreCompleto"] as String
                    val score = indexGoal["score"] as Int
                    val scorer = Scorer(id, completeName, score)
                    gameReportObject.scorersB.add(scorer)
                }
                // This is reached only when every cast above succeeded.
                partidoInfo.gameReport = gameReportObject
            } catch (e: Exception) {
            }

            // ***  fin Periodo

            val infoJugadorPartidosArray: ArrayList<HashMap<String, Any>> = plistConvertido["convocados"] as ArrayList<HashMap<String, Any>>
            // The convocados list is required. Each element is turned into an InfoJugadorPartido
            // by that class's own factory.
            val convocados = ArrayList<InfoJugadorPartido>()
            for (elemento in infoJugadorPartidosArray) {
                convocados.add(InfoJugadorPartido.newInfoJugadorPartidoWithAttributes(elemento))
            }
            partidoInfo.convocados = convocados

            // The noRegistrados list is required. Each entry needs idJugador, nombre and equipo as
            // typed values.
            val infoNoRegistradosArray: ArrayList<HashMap<String, Any?>> = plistConvertido["noRegistrados"] as ArrayList<HashMap<String, Any?>>
            val noRegistrados = ArrayList<JugadorNoRegistrado>()
            for (elemento in infoNoRegistradosArray) {
                val jugadorNoRegistrado = JugadorNoRegistrado()
                jugadorNoRegistrado.idJugador = elemento["idJugador"] as Int
                jugadorNoRegistrado.nombre = elemento["nombre"] as String
                jugadorNoRegistrado.idInscriptor = elemento["idJugador"] as Int  //Es el mismo dato que id jugador
                jugadorNoRegistrado.equipo = elemento["equipo"] as Int
                noRegistrados.add(jugadorNoRegistrado)
            }
            partidoInfo.noRegistrados = noRegistrados

            if (plistConvertido["canVotePRO"] != null) {
                partidoInfo.isCanVotePRO = plistConvertido["canVotePRO"] as Boolean
            }

            if (plistConvertido["rating"] != null) {
                partidoInfo.rating = plistConvertido["rating"] as Double
            }

            if (plistConvertido["votes"] != null) {
                partidoInfo.votes = plistConvertido["votes"] as Int
            }

            if (plistConvertido["pointType"] != null) {
                partidoInfo.pointType = plistConvertido["pointType"] as String
            }

            if (plistConvertido["mvpType"] != null) {
                partidoInfo.mvpType = plistConvertido["mvpType"] as Int
            }

            if (plistConvertido["canVoteMvpOrRate"] != null) {
                partidoInfo.isCanVoteMvpOrRate = plistConvertido["canVoteMvpOrRate"] as Boolean
            }

            if (plistConvertido["delegate"] != null) {
                val delegate = plistConvertido["delegate"] as HashMap<String, Any?>
                partidoInfo.eventDelegate = EventDelegate.newEventDelegateWithAttributes(delegate)
            }

            if (plistConvertido["helpText"] != null) {
                partidoInfo.helpText = plistConvertido["helpText"] as String
            }

            if (plistConvertido["idPro"] != null) {
                // Uses toString instead of a cast, so the id is accepted whether the map holds it
                // as a number or as text.
                partidoInfo.idPro = plistConvertido["idPro"].toString()
            }

            if (plistConvertido["isNecessaryPaddleLevel"] != null) {
                partidoInfo.isNecessaryPaddleLevel = plistConvertido["isNecessaryPaddleLevel"] as Boolean
            }

            if (plistConvertido["hoursToClosed"] != null) {
                partidoInfo.hoursToClosed = plistConvertido["hoursToClosed"] as Int
            }
            // fecha must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
            // A mismatch throws ParseException out of the factory. This runs after hoursToClosed
            // is read so the closing date can use it.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            partidoInfo.dateEvent = simpleDateFormat.parse(partidoInfo.fecha)!!
            val calendar = Calendar.getInstance()
            calendar.time = partidoInfo.dateEvent
            // For example, an event at 20:00 with hoursToClosed 48 gives a closing time of 20:00
            // two days earlier. With hoursToClosed 0 the closing time equals the event time.
            calendar.add(Calendar.HOUR, -partidoInfo.hoursToClosed)
            partidoInfo.dateToClosed = calendar.time

            if (plistConvertido["canFillAct"] != null) {
                partidoInfo.isCanFillAct = plistConvertido["canFillAct"] as Boolean
            }

            if (plistConvertido["canValidateAct"] != null) {
                partidoInfo.isCanValidateAct = plistConvertido["canValidateAct"] as Boolean
            }

            if (plistConvertido["guaranteedLevel"] != null) {
                partidoInfo.isGuaranteedLevel = plistConvertido["guaranteedLevel"] as Int
            }

            if (plistConvertido["guaranteedLevelInfo"] != null) {
                partidoInfo.guaranteedLevelInfo = plistConvertido["guaranteedLevelInfo"] as String
            }

            if (plistConvertido["promoPlayFree"] != null) {
                partidoInfo.isPromoPlayFree = plistConvertido["promoPlayFree"] as Boolean
            }

            if (plistConvertido["indoor"] != null) {
                partidoInfo.indoor = plistConvertido["indoor"] as Int
            }

            if (plistConvertido["notificationEventActive"] != null) {
                partidoInfo.notificationEventActive = plistConvertido["notificationEventActive"] as Int
            }

            if (plistConvertido["notificationAllEventActive"] != null) {
                partidoInfo.notificationAllEventActive = plistConvertido["notificationAllEventActive"] as Int
            }

            if (plistConvertido["notificationProActive"] != null) {
                partidoInfo.notificationProActive = plistConvertido["notificationProActive"] as Int
            }

            if (plistConvertido["like"] != null) {
                partidoInfo.isLike = plistConvertido["like"] as Boolean
            }

            if (plistConvertido["nlikes"] != null) {
                partidoInfo.nlikes = plistConvertido["nlikes"] as Int
            }

            if (plistConvertido["isFeeCash"] != null) {
                partidoInfo.isFeeCash = plistConvertido["isFeeCash"] as Boolean
            }

            if (plistConvertido["repeat"] != null) {
                partidoInfo.repeat = plistConvertido["repeat"] as Int
            }

            return partidoInfo
        }
    }

    /**
     * A null flag becomes -1, so only the value 1 returns true.
     */
    fun isAllowcashpayment(): Boolean {
        return (allowcashpayment ?: -1) == 1
    }

    fun isAllowonlinepayment(): Boolean {
        return (allowonlinepayment ?: -1) == 1
    }

    /**
     * 0 clears both flags, 1 marks team A and 2 marks team B. Any other value leaves both results
     * unchanged.
     */
    fun setResultado(ganador: Int) {
        when (ganador) {
            0 -> {
                resultadoA = 0
                resultadoB = 0
            }
            1 -> {
                resultadoA = 1
                resultadoB = 0
            }
            2 -> {
                resultadoB = 1
                resultadoA = 0
            }
        }
    }

    fun isPaddleEvent(): Boolean {
        return idDeporte == 7   // 7 = padel
    }

    /**
     * Needs a visible level range and alpha level data from the map.
     */
    fun isAlphaLevel(): Boolean {
        return showLevel() && minAlphaLevel != null
    }

    /**
     * Hides the level when the range spans 5 or more. For example, 1.0–6.0 gives a spread of 5 and
     * returns false, while 2.0–4.5 gives 2.5 and returns true. The pair -1.0/-1.0 also hides the
     * level.
     */
    fun showLevel(): Boolean {
        if ((nivelMaximo - nivelMinimo >= 5) || (nivelMaximo == -1.0 && nivelMinimo == -1.0)) {
            return false
        } else {
            return true
        }
    }

    /**
     * Copies the fields into locals so the null checks smart-cast. If either the text or the
     * colour is missing, the result is an empty builder, not null.
     */
    fun getMinAlphaLevelSpannable(): Spannable {
        val minLevel = minAlphaLevel
        val minColor = minAlphaColor
        return if (minLevel != null && minColor != null) {
            getAlphaLevelSpannable(minLevel, minColor)
        } else {
            SpannableStringBuilder()
        }
    }

    fun getMaxAlphaLevelSpannable(): Spannable {
        val maxLevel = maxAlphaLevel
        val maxColor = maxAlphaColor
        return if (maxLevel != null && maxColor != null) {
            getAlphaLevelSpannable(maxLevel, maxColor)
        } else {
            SpannableStringBuilder()
        }
    }

    /**
     * Returns null when there is no closing time or the closing time has passed. Otherwise it
     * returns the formatted time left, coloured by how close closing is: for example, 30 hours
     * left gives red and 40 hours gives dark grey.
     */
    fun getCountdownClosed(context: Context): Spannable? {
        if (hoursToClosed > 0 && dateToClosed != null) {
            val differenceMillis = dateToClosed!!.time - Date().time
            if (differenceMillis > 0) {
                // The countdownClosed resource is a format string, filled with the duration text
                // built by Utils.getDurationBreakdown.
                val text = String.format(context.getString(R.string.countdownClosed), Utils.getDurationBreakdown(differenceMillis, context))
                val spannable: Spannable = SpannableString(text)
                if (differenceMillis < TimeUnit.HOURS.toMillis(36)) {   //A menos de 36 horas del cierre, en rojo
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.rojo)), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gris_oscuro_editar_deportes)), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return spannable
            } else return null
        } else return null
    }

    /**
     * The colour must be hex digits without '#'. Color.parseColor throws IllegalArgumentException
     * on text it cannot parse. The second span uses EXCLUSIVE_INCLUSIVE and applies the typeface
     * from MyApp.getFontTransformers over the whole level text.
     */
    private fun getAlphaLevelSpannable(level: String, color: String): Spannable {
        val builder = SpannableStringBuilder(level)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#$color")), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(CustomTypefaceSpan("", MyApp.getFontTransformers()), 0, builder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return builder
    }

    /**
     * Switches only the first player with a matching id: a team above 1 goes to 1, and any other
     * value, including 0, goes to 2. An unknown id changes nothing.
     */
    fun cambiarEquipo(idJugador: Int) {
        for (miConvocado in convocados) {
            if (miConvocado.id == idJugador) {
                if (miConvocado.equipo > 1) {
                    miConvocado.equipo = 1
                } else {
                    miConvocado.equipo = 2
                }
                break
            }
        }
    }

    /**
     * Toggles the ball flag between 0 and 1 for the first matching player. Any positive value
     * counts as set.
     */
    fun cambiarEstadollevaBalon(idJugador: Int) {
        for (miConvocado in convocados) {
            if (miConvocado.id == idJugador) {
                if (miConvocado.llevaBalon > 0) {
                    miConvocado.llevaBalon = 0
                } else {
                    miConvocado.llevaBalon = 1
                }
                break
            }
        }
    }

    fun showGuaranteedLevelInfo(): Boolean {
        return guaranteedLevelInfo != null
    }

    /**
     * Picks the Spanish drawables when the default locale's language code contains "es", and the
     * English ones otherwise. Codes other than the two verified-level constants get the
     * not-leveled icon.
     */
    fun getLeveledIcon(context: Context): Drawable? {
        val current = Locale.getDefault()
        val language = current.language
        val isSpanish = language.contains("es")
        return when (isGuaranteedLevel) {
            NIVELADO -> {   //Tiene nivelado
                ContextCompat.getDrawable(context, if (isSpanish) R.drawable.nivelado_es else R.drawable.nivelado_en)
            }
            NIVELADO_NO_VERIFICADO -> {   //Tiene prenivelado
                ContextCompat.getDrawable(context, if (isSpanish) R.drawable.no_verificado_nivelado_es else R.drawable.no_verificado_nivelado_en)
            }
            else -> ContextCompat.getDrawable(context, if (isSpanish) R.drawable.no_nivelado_es else R.drawable.no_nivelado_en)
        }
    }

    /**
     * True when either the cash fee or the ticket fee is positive.
     */
    fun isEventWithServiceFee(): Boolean {
        return serviceFeeCash > 0 || serviceFeeTiket > 0
    }

    fun increaseLikes() {
        nlikes += 1
    }

    /**
     * Keeps the counter from going below zero.
     */
    fun decreaseLikes() {
        if (nlikes > 0) nlikes -= 1
    }


    /**
     * A null map is ignored. Otherwise statusPermission is cleared before the optional new value
     * is applied, so a missing status does not keep the old one. The permission key is required,
     * and the status is turned into text by concatenation.
     */
    fun updateEventPermission(newEventPermission: Map<String, Any?>?) {
        if (newEventPermission != null) {
            statusPermission = null
            permisos = newEventPermission["permission"] as Int
            if (newEventPermission["statusPermission"] != null) {
                statusPermission = "" + newEventPermission["statusPermission"]
            }
        }
    }

    /**
     * Uses Double's default text form. For example, 5.0 with moneda "€" gives "5.0€".
     */
    fun getServiceFeeCashMoneda(): String {
        return "" + serviceFeeCash + moneda
    }

    fun getServiceFeeTiketMoneda(): String {
        return "$serviceFeeTiket${moneda}"
    }

    fun getPriceBaseMoneda(): String {
        return "$priceBase${moneda}"
    }

    fun getTotalPriceTiket(): Double {
        return priceBase + serviceFeeTiket
    }

    /**
     * Formats the charged total with moneda and then removes moneda again. For example,
     * priceToCharge 10.0 plus fee 0.5 with "€" gives "10.5€", which becomes "10.5".
     */
    fun getTotalPriceTiketToCharge(): String {
        val price = getTotalPriceTiketToChargeMoneda()
        return price.replace(moneda, "")
    }

    fun getTotalPriceCash(): Double {
        return priceBase + serviceFeeCash
    }

    fun getTotalPriceTiketMoneda(): String {
        return "${getTotalPriceTiket()}${moneda}"
    }

    /**
     * Uses priceToCharge instead of priceBase, so it can differ from getTotalPriceTiketMoneda.
     */
    fun getTotalPriceTiketToChargeMoneda(): String {
        return "${priceToCharge + serviceFeeTiket}${moneda}"
    }

    fun getTotalPriceCashMoneda(): String {
        return "${getTotalPriceCash()}${moneda}"
    }

    /**
     * Reads the stored player through DaoFichero and falls back to -1 when none is stored. The
     * organizer check therefore needs a positive id. Other players can see the forum only if the
     * event is public or their permission equals the registered-player value.
     */
    fun puedeVerForo(contexto: Context): Boolean {
        val myIdJugador = DaoFichero().leerJugador(contexto)?.id ?: -1

        //El organizador puede ver el foro siempre
        if (myIdJugador == idOrganizador && myIdJugador > 0) return true

        return publico == 1 || permisos == Permisos.JUGADOR_APUNTADO.valor
    }

    /**
     * Joins direccion and municipio with a comma and adds provincia in parentheses, with no space
     * before the opening parenthesis.
     */
    fun getDireccionCompleta(): String {
        return "$direccion, $municipio($provincia)"
    }

    /**
     * A comment is new only if its id is greater than the last read id and that id is positive.
     */
    fun isComentarioNuevo(comentario: ComentarioForo): Boolean {
        return idUltimoComentarioLeido > 0 && comentario.idComentario > idUltimoComentarioLeido
    }

    /**
     * Requires both the court flag and a non-blank court name.
     */
    fun isTienePistasNombre(): Boolean {
        return isTienePistas && nombrePista.isNotBlank()
    }

    /**
     * Parses pointType and compares it with exact decimal literals. For example, "2.1" returns
     * gameChooseTeam21. Text that does not parse, or a value not listed such as "3.0", falls
     * through to gameChooseTeam00.
     */
    fun getChooseTeamKeyText(): Int {

        try {

            val pointTypeInt = pointType.toDouble()

            if (pointTypeInt == 0.0)
                return R.string.gameChooseTeam00

            if (pointTypeInt == 0.1)
                return R.string.gameChooseTeam01

            if (pointTypeInt == 1.0)
                return R.string.gameChooseTeam10

            if (pointTypeInt == 1.1)
                return R.string.gameChooseTeam11

            if (pointTypeInt == 2.0)
                return R.string.gameChooseTeam20

            if (pointTypeInt == 2.1)
                return R.string.gameChooseTeam21

            if (pointTypeInt == 2.2)
                return R.string.gameChooseTeam22
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return R.string.gameChooseTeam00
    }

    /**
     * Uses the same pointType mapping as getChooseTeamKeyText, but picks the change-team strings.
     * Unparsable or unlisted values return gameChangeTeam00.
     */
    fun getChangeTeamsKeyText(): Int {

        try {

            val pointTypeInt = pointType.toDouble()

            if (pointTypeInt == 0.0)
                return R.string.gameChangeTeam00

            if (pointTypeInt == 0.1)
                return R.string.gameChangeTeam01

            if (pointTypeInt == 1.0)
                return R.string.gameChangeTeam10

            if (pointTypeInt == 1.1)
                return R.string.gameChangeTeam11

            if (pointTypeInt == 2.0)
                return R.string.gameChangeTeam20

            if (pointTypeInt == 2.1)
                return R.string.gameChangeTeam21

            if (pointTypeInt == 2.2)
                return R.string.gameChangeTeam22
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return R.string.gameChangeTeam00
    }

    /*
    Devuelve el convocado o NULL si no esta en el evento
     */
    fun getInscripcionJugador(idJugador: Int): InfoJugadorPartido? {
        // Linear search through convocados. The enc flag ends the loop at the first matching id.
        var infoJugadorPartido: InfoJugadorPartido? = null
        var enc = false
        var i = 0
        while (i < convocados.size && !enc) {
            if (idJugador == convocados[i].id) {
                enc = true
                infoJugadorPartido = convocados[i]
            }
            i++
        }
        return infoJugadorPartido

    }

    /**
     * Needs finalizado equal to 1, a parsed report, and both team results other than -1. For
     * scoreType 2, at least one entry in resutls is required; for other types, at least one scorer
     * on either team.
     */
    fun hasResult(): Boolean {
        val gameReportObject = gameReport
        if (finalizado == 1 && gameReportObject != null) {
            //Comprobar resultados
            if (gameReportObject.resultTeamA != -1 && gameReportObject.resultTeamB != -1) {
                return if (gameReportObject.scoreType == 2) {
                    !gameReportObject.resutls.isEmpty()
                } else {
                    !gameReportObject.scorersA.isEmpty() || !gameReportObject.scorersB.isEmpty()
                }
            } else return false
        } else return false
    }

    /**
     * 0 selects the outdoor icon and 1 the indoor icon. The default -1 and any other value return
     * null.
     */
    fun getCourtTypeIcon(): Int? {
        return when (indoor) {
            0 -> R.drawable.outdoor
            1 -> R.drawable.indoor
            else -> null
        }
    }

    /**
     * Returns null when neither event flag came from the map. For example, with all events active
     * and a followed organizer the array holds three entries: all events, this event, and
     * organizer. With all events muted and no organizer flag it holds one entry.
     */
    fun getSilenceOptions(context: Context): Array<CharSequence>? {
        return if (notificationEventActive != -1 || notificationAllEventActive != -1) {
            //Opcion activar / desactivar todos los eventos - siempre hay aunque no pertenezca al evento
            //Opcion activar / desactivar este evento - solo si estan activos todos los eventos
            //Opcion activar / desactivar el Pro - solo si lo sigo
            var sizeOptions = 1
            if (notificationAllEventActive == 1)
                sizeOptions++
            if (notificationProActive != -1)
                sizeOptions++

            val options = arrayOfNulls<CharSequence>(sizeOptions)

            options[0] = context.getString(if (notificationAllEventActive == 1) R.string.muteAllEvent else R.string.activateAllEvent)
            if (notificationAllEventActive == 1)
                options[1] = context.getString(if (notificationEventActive == 1) R.string.muteThisEvent else R.string.activateThisEvent)
            if (notificationProActive != -1)
                options[sizeOptions - 1] =
                    context.getString(if (notificationProActive == 1) R.string.muteEventOrganizer else R.string.activateEventOrganize)
            // Every slot is filled in each combination: slot 0 always, slot 1 when all events are
            // active, and the last slot when the organizer flag is set. So the cast array holds no
            // nulls.
            @Suppress("UNCHECKED_CAST")
            return options as Array<CharSequence>?
        } else
            null
    }

    /**
     * The icon is off when all events are muted or this event is muted. Otherwise it is active,
     * which includes the -1 values.
     */
    fun getIconSilenceOptions(): Int {
        return if (notificationAllEventActive == 0) // Opcion activar / desactivar todos los eventos siempre se muestra
            R.drawable.notifications_off
        else if (notificationEventActive == 0)
            R.drawable.notifications_off
        else
            R.drawable.notifications_active
    }
}
