package app.codec

/** Posted when the bedtime reminder was switched on or off. */
class SleepSleepAlarmEvent
