/*
 * Holds a match report: both team results, defaulting to -1, a score type, result entries and
 * per-team scorers.
 */
package com.ixdalia.modelo

data class GameReport(
    @JvmField var resultTeamA: Int = -1,
    @JvmField var resultTeamB: Int = -1,
    @JvmField var scoreType: Int = 0,
    @JvmField var resutls: ArrayList<GameResults> = arrayListOf(),
    @JvmField var scorersA: ArrayList<Scorer> = arrayListOf(),
    @JvmField var scorersB: ArrayList<Scorer> = arrayListOf()
)
