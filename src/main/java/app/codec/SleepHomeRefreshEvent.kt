package app.codec

/** Posted when sleep monitoring has started; the sleep home switches to its sleeping state. */
class SleepHomeRefreshEvent
