package app.codec

/** Posted on the event bus after a constellation was chosen; value is 0. */
data class ConstellationChosenEvent(val value: Int)
