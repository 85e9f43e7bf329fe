package app.codec

/** Posted when a reminder time was changed. */
class ClockUpdatedEvent
