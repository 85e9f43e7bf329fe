package app.codec

/**
 * Sets the news tab of the main screen's bottom bar to its refresh look (true) or back to its own
 * icon and title (false); MainActivityEventHandler kind 6 reads it.
 */
data class LoadingStateEvent(val refreshing: Boolean)
