package app.codec

/** Posted when the wake-up alarm time changed; time is the shown text, e.g. "07:30". */
data class SleepAlarmTimeEvent(val time: String)
