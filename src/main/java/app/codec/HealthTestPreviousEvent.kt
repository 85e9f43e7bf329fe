package app.codec

/** Posted on the event bus to move the quiz one question forward (isNext) or back. */
data class HealthTestPreviousEvent(val isNext: Boolean)
