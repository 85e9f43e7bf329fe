package app.codec

import app.dispatch.TrackerType

/** Posted when a news tab is selected again. */
data class NewsEvent(val trackerType: TrackerType)
