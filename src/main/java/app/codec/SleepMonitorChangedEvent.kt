package app.codec

/** Posted when sleep monitoring starts or stops. */
class SleepMonitorChangedEvent
