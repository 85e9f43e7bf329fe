package app.codec

/** Posted when a sleep report was written. */
data class ItemEvent3(val sleepDuration: Long, val hasNewReport: Boolean)
