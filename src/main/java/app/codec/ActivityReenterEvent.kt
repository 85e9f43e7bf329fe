package app.codec

import app.dispatch.TrackerType

/** Posted when the main screen is re-entered from a shared-element transition. */
data class ActivityReenterEvent(val tab: TrackerType)
