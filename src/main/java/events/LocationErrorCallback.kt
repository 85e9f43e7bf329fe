package events

/**
 * Told when a location request of the city locator fails, with the error code of the location
 * client.
 */
interface LocationErrorCallback {
    fun onLocationError(errorCode: Int)
}
