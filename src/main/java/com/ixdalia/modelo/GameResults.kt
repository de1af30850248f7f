package com.ixdalia.modelo

/**
 * Pair of scores, one per side, exposed as Java fields.
 */
data class GameResults (
    @JvmField
    var scoreA: Int,
    @JvmField
    var scoreB: Int
)
