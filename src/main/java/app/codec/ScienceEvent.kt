package app.codec

import app.dispatch.TrackerType

/** Posted when the tab of the science list is selected again. */
data class ScienceEvent(val tab: TrackerType)
