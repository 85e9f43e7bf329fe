package util

import android.content.res.Resources

/** Pixel offsets of the weather charts. */
object DimenUtils {

    /** [value] in pixels plus [dp] converted with the system display density. */
    fun plusDp(value: Number, dp: Int): Float =
        value.toFloat() + dp * Resources.getSystem().displayMetrics.density
}
