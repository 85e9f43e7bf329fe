package app.codec

/** Posted when a sleep report was written. */
data class SleepReportReadyEvent(val sleepDuration: Long, val hasNewReport: Boolean)
