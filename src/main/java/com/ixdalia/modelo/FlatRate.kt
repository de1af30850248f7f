/*
 * Subscription rate model whose only logic turns durationMonths into localized text.
 */
package com.ixdalia.modelo

import android.content.Context
import com.ixdalia.R
import java.util.Locale

class FlatRate {
    @JvmField
    var idFlatRate: Int = 0
    @JvmField
    var title: String? = null//Nombre con el que identificas tu tarifa.
    @JvmField
    var subtitle: String? = null
    @JvmField
    var description: String? = null
    @JvmField
    var price: Double = 0.0
    @JvmField
    var durationMonths: Int = 0
    @JvmField
    var expirationDate: String? = null
    @JvmField
    var img: String? = null

    /**
     * Zero or negative gives the invalid-duration string, 1 gives the singular month text, and 2
     * to 11 give the count plus the plural month text.
     */
    fun getDurationString(context: Context): String {

        if (durationMonths <= 0) {
            return context.getString(R.string.invalidDuration)
        } else if (durationMonths == 1) {
            return "1 ${context.getString(R.string.month)}"
        } else if (durationMonths < 12) {
            return "$durationMonths ${context.getString(R.string.months)}"
        } else {
            // For example, 14 gives years 1 and months 2, producing the singular year text, then "
            // y 2 ", then the plural month text.
            val years = durationMonths / 12
            val months = durationMonths % 12

            // Only this branch is lowercased with the default locale, and exact multiples of 12
            // leave out the months part.
            return buildString {
                append("$years ${context.getString(if (years == 1) R.string.year else R.string.years)}")
                if (months > 0) {
                    append(" y $months ${if (months == 1) context.getString(R.string.month) else context.getString(R.string.months)}")
                }
            }.lowercase(Locale.getDefault())
        }
    }
}
