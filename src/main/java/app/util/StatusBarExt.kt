package app.util

import android.app.Activity
import app.log.AdPreferenceCodec

/** Dark status bar icons when [isLight] is true. */
fun Activity.setLightStatusBar(isLight: Boolean) {
    AdPreferenceCodec.setLightStatusBar(this, isLight)
}
