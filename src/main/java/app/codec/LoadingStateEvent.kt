package app.codec

/** Shows or hides the main screen's loading state. */
data class LoadingStateEvent(val loading: Boolean)
