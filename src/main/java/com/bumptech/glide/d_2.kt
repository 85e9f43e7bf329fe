/*
 * Groups unrelated static helpers: a fine-level log line, and two builders that run a block on a
 * new gj.a_2 and pass its result to gj.h. The rest are a throwing null check, a nanosecond
 * duration formatter, an ad platform name mapping, a system locale lookup, a Long hash, and
 * wrapping of l8.n_2 values. Nothing here reads the field a.
 */
package com.bumptech.glide

import android.content.res.Resources
import android.os.Build
import com.jalvator.ads.optAdApi.bean.OptAdPlatform
import java.io.Serializable
import java.util.Locale
import l8.p_2

object d_2 {

    @JvmField
    var a: Boolean = false

    /**
     * Pads text left-aligned to 22 characters so the following column lines up; a null text is
     * printed as "null".
     */
    @JvmStatic
    fun a(date: uj.a_2, converter: uj.b_2, text: String?) {
        uj.c.h.logger.fine("${converter.b} ${String.format("%-22s", text)}: ${date.a}")
    }

    /**
     * Rejects blank names, then runs builderAction on a fresh gj.a_2. It always passes the kind
     * gj.n_2.h and uses the size of the builder's b list as the count.
     */
    @JvmStatic
    inline fun b(
        serialName: String,
        typeParameters: Array<gj.g>,
        builderAction: gj.a_2.() -> Unit
    ): gj.h {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        val sdBuilder = gj.a_2(serialName)
        sdBuilder.builderAction()
        return gj.h(serialName, gj.n_2.h, sdBuilder.b.size, typeParameters.toList(), sdBuilder)
    }

    /**
     * Works like b but takes the kind from the caller. It refuses gj.n_2.h, so that kind can only
     * be built through b.
     */
    @JvmStatic
    inline fun c(
        serialName: String,
        kind: e,
        typeParameters: Array<gj.g>,
        builder: gj.a_2.() -> Unit
    ): gj.h {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        require(kind != gj.n_2.h) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }

        val sdBuilder = gj.a_2(serialName)
        sdBuilder.builder()
        return gj.h(
            serialName, kind, sdBuilder.b.size,
            typeParameters.toList(), sdBuilder
        )
    }

    /**
     * Throws NullPointerException with the given message when instance is null; otherwise it does
     * nothing.
     */
    @JvmStatic
    fun d(instance: Any?, message: String) {
        if (instance == null) {
            throw NullPointerException(message)
        }
    }

    /**
     * Rounds to the nearest whole unit, chosen by magnitude, and right-aligns the result in six
     * characters. For example, 1500 gives "  2 µs" and 2400000 gives "  2 ms". The seconds text
     * ends in a space so it matches the width of "ms".
     */
    @JvmStatic
    fun e(ns: Long): String {
        val ms = 1_000_000L
        val s = 1_000_000_000L
        val bits64: Array<Any> = arrayOf(
            when {
                ns <= -999_500_000 -> "${(ns - 500_000_000) / s} s "
                ns <= -999_500 -> "${(ns - 500_000) / ms} ms"
                ns <= 0 -> "${(ns - 500) / 1_000L} \u00b5s"
                // The cut-offs sit at 999.5 of the smaller unit, so a value that would round to
                // 1000 moves up a unit. For example, 999600 gives 1 ms instead of 1000 µs.
                ns < 999_500 -> "${(ns + 500) / 1_000L} \u00b5s"
                ns < 999_500_000 -> "${(ns + 500_000) / ms} ms"
                else -> "${(ns + 500_000_000) / s} s "
            }
        )

        return String.format("%6s", *bits64)
    }

    @JvmStatic
    fun f(): r8.h {
        return r8.h.c()
    }

    /**
     * Takes the name from OptAdPlatform except for a few ids that map to fixed short names. For
     * example, 9 and 20 both give "applovin".
     */
    @JvmStatic
    fun g(platform: Int): String? {
        val name = OptAdPlatform.getPlatFormName(platform)
        return when (platform) {
            7 -> "is"
            9,
            20 -> "applovin"
            4 -> "admob"
            11 -> "fb"
            else -> name
        }
    }

    /**
     * Reads the system-wide configuration, not the app's own. On API 24 and later both paths
     * return a_2.n applied to the locale list. Older versions return the deprecated single locale.
     */
    @JvmStatic
    fun h(): Locale {
        val res = Resources.getSystem()
        val config = res.configuration
        val candidate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            com.google.android.gms.measurement.internal.a_2.n(config.locales)
        } else {
            @Suppress("DEPRECATION")
            config.locale
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = config.locales
            if (locales.size() > 0) {
                return com.google.android.gms.measurement.internal.a_2.n(locales)
            }
        }
        return candidate
    }

    /**
     * Folds the high 32 bits into the low 32 with xor. For example, (1L shl 32) or 1 gives 0.
     */
    @JvmStatic
    fun i(n: Long): Int = (n xor (n ushr 32)).toInt()

    /**
     * Values that are already l8.o or p_2 pass through unchanged. Other Serializable values are
     * wrapped in l8.o, and everything else is stored in the n field of a new p_2.
     */
    @JvmStatic
    fun j(this_: l8.n_2): l8.n_2 = when (this_) {
        is l8.o, is p_2 -> this_
        // Wrap to serializable if possible
        is Serializable -> l8.o(this_)
        else -> p_2().apply { n = this_ }
    }
}
