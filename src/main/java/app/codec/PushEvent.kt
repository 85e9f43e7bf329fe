package app.codec

import app.dispatch.ContentSubType
import app.dispatch.TrackerType

/** Asks the main screen to show a tab, and optionally a sub page of it. */
data class PushEvent(val tab: TrackerType, val mode: ContentSubType = ContentSubType.None)
