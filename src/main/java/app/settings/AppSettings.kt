package app.settings

import app.analytics3.SettingsCache

/** Sleep-related settings as stored in SettingsCache. */
object AppSettings {
    /** When the last monitored night ended, i.e. the time of the last sleep report. */
    val lastSleepReportTime: Long
        get() = SettingsCache.sleepMonitorEndTime

    /** Stores the chosen sleep timer by its MusicTimerMode name. */
    fun setMusicTimerMode(name: String) {
        SettingsCache.setMusicTimerType(name)
    }
}
