/*
 * Holds ranking figures as mutable public fields that all start at zero. jugador starts as an
 * InfoJugadorSimplificado built from -1 and two empty strings, so it is never null.
 */
package com.ixdalia.modelo

class RankingPRO {
    @JvmField var evolucionUltimaSemana = 0
    @JvmField var idPowerseller = 0
    @JvmField var nivel = 0.0
    @JvmField var nivelMedioAdversarios = 0.0
    @JvmField var partEmpatados = 0
    @JvmField var partGanados = 0
    @JvmField var partJugados = 0
    @JvmField var partPerdidos = 0
    @JvmField var partSinResultado = 0
    @JvmField var porcJuegosGanados = 0.0
    @JvmField var porcSetGanados = 0.0
    @JvmField var porcVictorias = 0.0
    @JvmField var posicion = 0
    @JvmField var puntos = 0
    @JvmField var puntosUltimaSemana = 0
    @JvmField var jugador = InfoJugadorSimplificado(-1, "", "")

}
