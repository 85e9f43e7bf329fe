package app.codec

/** Posted on the event bus when the wake-up alarm time of the sleep settings was changed. */
class SleepAlarmSetEvent(val type: Int)
