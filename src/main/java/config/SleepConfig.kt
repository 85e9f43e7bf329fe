package config

import app.analytics3.SettingsCache

/** The sleep settings the sleep home reads, as stored in SettingsCache. */
object SleepConfig {
    /** Wake-up alarm time. */
    val alarmTime: Long
        get() = SettingsCache.wakeupAlarmTime

    val isAlarmEnabled: Boolean
        get() = SettingsCache.wakeupAlarmOn

    /** A sleep report exists that the user has not opened yet. */
    val hasNewReport: Boolean
        get() = SettingsCache.sleepReportTipShow

    /** When the last monitored night ended, i.e. the time of the last report. */
    val lastReportTime: Long
        get() = SettingsCache.sleepMonitorEndTime

    val isSleepRecording: Boolean
        get() = SettingsCache.sleepMonitorRunning
}
