/*
 * Describes one pop-up box that is shown to the user, with a title, text, an optional image and a
 * button. The button's color is chosen from a nested enum. Each color maps to its own button
 * layout and can inflate a new Button from it. The action constants are fixed integer codes.
 */
package com.ixdalia.modelo

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.Button
import com.ixdalia.R

class FancyboxMobile {
    /**
     * This is the only field set by the constructor, and it cannot be changed afterwards.
     */
    @JvmField val idRequerimiento: Int
    @JvmField var titulo: String? = null
    @JvmField var texto: String? = null
    @JvmField var buttonText: String? = null
    @JvmField var buttonColor = FancyboxButtonColor.YELLOW_BUTTON
    @JvmField var idNovedad: Int? = null
    @JvmField var action: Int? = null
    @JvmField var extra: String? = null
    @JvmField var imagen: Bitmap? = null
    @JvmField var urlImagen: String? = null

    companion object {
        const val ACTION_OPEN_CLUB = 17
        const val ACTION_OPEN_EVENT = 8
        const val ACTION_CLOSE = 26
        const val ACTION_INVITE = 27
        const val ACTION_OPEN_CREATE_EVENT = 28
        const val ACTION_OPEN_CREATE_CLUB = 29
        const val ACTION_VERSION_DEPRECATED = 30
        const val ACTION_OPEN_URL = 31
        const val ACTION_OPEN_INTERNAL_URL = 32
        const val ACTION_CHANGE_PHOTO = 33
        const val ACTION_OPEN_PREFERENCES = 34
    }
    
    constructor(idRequerimiento: Int) {
        this.idRequerimiento = idRequerimiento
        this.buttonColor = FancyboxButtonColor.YELLOW_BUTTON
    }

    /**
     * Each color pairs a numeric id, used by fromId, with the layout resource that getButton
     * inflates.
     */
    enum class FancyboxButtonColor(private val id: Int, private val layout: Int) {
        YELLOW_BUTTON(1, R.layout.layout_button_light_yellow_1),
        RED_BUTTON(2, R.layout.layout_button_light_red_2),
        LIGHT_GREEN_BUTTON(3, R.layout.layout_button_light_green_3),
        BLUE_BUTTON(4, R.layout.layout_button_blue_4),
        ORANGE_BUTTON(5, R.layout.layout_button_orange_5),
        BLACK_BUTTON(6, R.layout.layout_button_black_6),
        WHITE_BUTTON(7, R.layout.layout_button_white_7);

        /**
         * Inflates a new Button on every call. Because the parent is null, the root's layout_
         * attributes are not applied, and the caller must add the Button to a parent.
         */
        fun getButton(context: Context): Button {
            return LayoutInflater.from(context).inflate(layout, null) as Button
        }

        companion object {
            @JvmStatic
            fun fromId(id: Int) = entries.find { it.id == id } ?: YELLOW_BUTTON
        }
    }
}
