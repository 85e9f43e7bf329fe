package app.codec

/** Asks the indicator to select the tab at index. */
data class IndicatorRefreshEvent(val index: Int)
