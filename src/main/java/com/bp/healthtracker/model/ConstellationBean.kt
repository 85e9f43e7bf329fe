/*
 * Describes one zodiac sign chosen by a 1-based index, and works out its small icon, large
 * picture, localized name and date range on every read through when-blocks that share the same
 * index order. The selection flag is the only mutable state; because it is a constructor property
 * of a data class, it takes part in equals, hashCode and copy.
 */
package com.bp.healthtracker.model

import com.bp.healthtracker.R
import com.frame.mvvm.base.Ktx

/**
 * Index 1 is Aries through 11 for Aquarius; every other value, including 0, 12 or negatives, falls
 * to the else branches, which give the Pisces icon, picture and date and the Horoscope14 name.
 */
data class ConstellationBean(val index: Int, var isSelect: Boolean = false) {

    /**
     * ICON
     */
    val constellationIcon: Int
        get() = when (index) {
            1 -> R.drawable.svg_constellation_aries
            2 -> R.drawable.svg_constellation_taurus
            3 -> R.drawable.svg_constellation_gemini
            4 -> R.drawable.svg_constellation_cancer
            5 -> R.drawable.svg_constellation_leo
            6 -> R.drawable.svg_constellation_virgo
            7 -> R.drawable.svg_constellation_libra
            8 -> R.drawable.svg_constellation_scorpio
            9 -> R.drawable.svg_constellation_sagittarius
            10 -> R.drawable.svg_constellation_capricorn
            11 -> R.drawable.svg_constellation_aquarius
            else -> R.drawable.svg_constellation_pisces
        }

    /**
     * 大图
     */
    val constellationBigIcon: Int
        get() = when (index) {
            // Uses the same index order as the icon getter above, so the two when-blocks must be
            // edited together to stay aligned.
            1 -> R.mipmap.constellation_big_aries
            2 -> R.mipmap.constellation_big_taurus
            3 -> R.mipmap.constellation_big_gemini
            4 -> R.mipmap.constellation_big_cancer
            5 -> R.mipmap.constellation_big_leo
            6 -> R.mipmap.constellation_big_virgo
            7 -> R.mipmap.constellation_big_libra
            8 -> R.mipmap.constellation_big_scorpio
            9 -> R.mipmap.constellation_big_sagittarius
            10 -> R.mipmap.constellation_big_capricorn
            11 -> R.mipmap.constellation_big_aquarius
            else -> R.mipmap.constellation_big_pisces
        }

    /**
     * 名字
     */
    val constellationName: String
        get() = when (index) {
            // Index n reads string blood_pressure_Horoscope(n+2), for example 5 reads Horoscope7;
            // getString runs again on every access and nothing is cached.
            1 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope3)
            2 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope4)
            3 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope5)
            4 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope6)
            5 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope7)
            6 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope8)
            7 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope9)
            8 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope10)
            9 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope11)
            10 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope12)
            11 -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope13)
            else -> Ktx.app.applicationContext.getString(R.string.blood_pressure_Horoscope14)
        }

    /**
     * Month.day ranges kept as plain text and never parsed; unlike the name, they are not
     * localized.
     */
    val constellationDate: String
        get() = when (index) {
            1 -> "3.21-4.19"
            2 -> "4.20-5.20"
            3 -> "5.21-6.21"
            4 -> "6.22-7.22"
            5 -> "7.23-8.22"
            6 -> "8.23-9.22"
            7 -> "9.23-10.23"
            8 -> "10.24-11.22"
            9 -> "11.23-12.21"
            // Capricorn's range crosses the year boundary, so its start month is larger than its
            // end month.
            10 -> "12.22-1.19"
            11 -> "1.20-2.18"
            else -> "2.19-3.20"
        }
}
