package app.codec

import app.guide2.ActionType

/** Posted by GuideQueue with the next home guide to show. */
data class DialogPriorityEvent(val priority: ActionType)
