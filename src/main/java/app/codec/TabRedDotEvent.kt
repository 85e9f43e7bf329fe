package app.codec

/** Posted on the event bus to show or hide the red dot on the "me" tab. */
data class TabRedDotEvent(val showRed: Boolean)
