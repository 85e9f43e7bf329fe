package app.event

/**
 * Posted when a location lookup ends: refreshType 0 on success, otherwise the error code, with its
 * message.
 */
data class LocationEvent(val refreshType: Int, val msg: String)
