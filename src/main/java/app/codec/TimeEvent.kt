package app.codec

/** Posted when the clock passed into another day. */
class TimeEvent
