package app.codec

/** Posted on the event bus when a sleep report is shown; [duration] is the time asleep in ms. The report screen posts [flag] false. */
data class SleepDurationEvent(val duration: Long, val flag: Boolean)
