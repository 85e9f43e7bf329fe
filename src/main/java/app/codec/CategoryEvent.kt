package app.codec

import app.dispatch.TrackerType

/** Posted on the event bus when a category tab of the given type is picked at position. */
data class CategoryEvent(val type: TrackerType, val position: Int)
