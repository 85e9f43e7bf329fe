package app.codec

/** Posted on each tick of the sleep status timer. */
class SleepTimerTickEvent
