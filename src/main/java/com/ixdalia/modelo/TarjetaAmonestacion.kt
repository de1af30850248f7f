/*
 * Pairs two card kinds with numeric ids and drawable icons, which can be resolved by id.
 */
package com.ixdalia.modelo

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixdalia.R

enum class TarjetaAmonestacion(val id:Int, private val icon:Int) {
    AMARILLA(-3, R.drawable.yellowcard),
    ROJA(-5, R.drawable.redcard);

    fun getIcon(context: Context): Drawable {
        // Throws if getDrawable returns null for the resource.
        return ContextCompat.getDrawable(context, icon)!!
    }

    companion object {
        /**
         * Returns null for any id other than -3 or -5.
         */
        @JvmStatic
        fun fromId(id: Int): TarjetaAmonestacion? = entries.firstOrNull{ tarjeta -> tarjeta.id == id }
    }
}
