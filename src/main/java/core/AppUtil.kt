package core

import app.analytics3.SettingsCache

object AppUtil {

    /** When the app was first installed, in epoch milliseconds. */
    @JvmStatic
    fun getAppFirstInstallTime(): Long = SettingsCache.appFirstInstallTime
}
