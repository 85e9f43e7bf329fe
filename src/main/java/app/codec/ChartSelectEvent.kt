package app.codec

/** Posted on the event bus when the chart tab is chosen; [position] is the bottom bar height the chart is laid out against. */
data class ChartSelectEvent(val position: Int)
