package app.math

import app.log.AdPreferenceCodec

object NumberUtils {
    /** Walking distance in km for [steps], from the stored step length, to two decimals. */
    fun round(steps: Float): Float = AdPreferenceCodec.calculateStepLength(steps)
}
