package app.codec

/** Posted when the wake-up alarm was switched on or off; [show] is the new state. */
class WakeAlarmSwitchEvent(val show: Boolean)
