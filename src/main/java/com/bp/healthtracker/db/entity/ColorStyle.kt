/*
 * Five color themes, each with a solid main color, a translucent tint of it and an item background
 * color, parsed from hex strings on every call; getRandom picks one theme at random.
 */
package com.bp.healthtracker.db.entity

import android.graphics.Color

enum class ColorStyle {
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4,
    STYLE_5;

    fun getMainColor(): Int {
        return when (this) {
            STYLE_1 -> Color.parseColor("#10B1AB")
            STYLE_2 -> Color.parseColor("#11A8E0")
            STYLE_3 -> Color.parseColor("#EB8208")
            STYLE_4 -> Color.parseColor("#6572F2")
            STYLE_5 -> Color.parseColor("#E03611")
        }
    }

    /**
     * Each value is the main color's RGB with an alpha byte of 1A in #AARRGGBB form, giving a
     * mostly transparent tint of the same hue.
     */
    fun getSecondColor(): Int {
        return when (this) {
            STYLE_1 -> Color.parseColor("#1A10B1AB")
            STYLE_2 -> Color.parseColor("#1A11A8E0")
            STYLE_3 -> Color.parseColor("#1AEB8208")
            STYLE_4 -> Color.parseColor("#1A6572F2")
            STYLE_5 -> Color.parseColor("#1AE03611")
        }
    }

    /**
     * Returns the same colors as getMainColor for every style.
     */
    fun getItemBg(): Int {
        return when (this) {
            STYLE_1 -> Color.parseColor("#10B1AB")
            STYLE_2 -> Color.parseColor("#11A8E0")
            STYLE_3 -> Color.parseColor("#EB8208")
            STYLE_4 -> Color.parseColor("#6572F2")
            STYLE_5 -> Color.parseColor("#E03611")
        }
    }

    companion object {
        /**
         * Picks from all five values with the default Random, and values() builds a fresh array on
         * each call.
         */
        fun getRandom(): ColorStyle {
            return ColorStyle.values().random()
        }
    }
}
