// Stand-in for an obfuscated library-internal class that com/bumptech/glide/c.kt or d_2.kt names;
// it cannot be had under this name, so it holds just the members those callers use.
package com.google.android.gms.measurement.internal

import android.os.LocaleList
import java.util.Locale

object a_2 {
    /** The first locale of the list. */
    @JvmStatic
    fun n(locales: LocaleList): Locale = locales.get(0)
}
