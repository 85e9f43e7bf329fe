package app.codec

import app.dispatch.ContentSubType

/** Asks the shown tab to switch to one of its sub pages. */
data class ModeChangeEvent(val subType: ContentSubType)
